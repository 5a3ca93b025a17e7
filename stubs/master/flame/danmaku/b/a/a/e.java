package master.flame.danmaku.b.a.a;

import master.flame.danmaku.b.a.l;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): Danmakus (an empty set of items) under its obfuscated name.
 */
public class e implements l {
}
