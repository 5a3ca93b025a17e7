package master.flame.danmaku.b.a;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): IDanmakus under its obfuscated name.
 */
public interface l extends IDanmakus {
}
