package master.flame.danmaku.b.a;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): DanmakuTimer under its obfuscated name.
 */
public class e extends DanmakuTimer {
}
