package master.flame.danmaku.b.a;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): BaseDanmaku under its obfuscated name.
 */
public class c_2 extends BaseDanmaku {
}
