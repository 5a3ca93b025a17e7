package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): DanmakuFactory; createDanmaku(type) makes an item (type 1 scrolls from right to left).
 */
public class DanmakuFactory {

    /**
     * This stub ignores the type and gives a plain item; the library builds the item class that
     * matches the type.
     */
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku();
    }
}
