package master.flame.danmaku.b.b;

import master.flame.danmaku.b.a.l;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): BaseDanmakuParser under its obfuscated name; b() gives the items that are
 * there before any is added.
 */
public abstract class a_2 {

    protected abstract l b();
}
