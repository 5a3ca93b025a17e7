package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): DrawHandler, here only for its Callback.
 */
public class DrawHandler {

    /**
     * What a danmaku view reports: prepared() once prepare(...) is done, updateTimer(timer) as the
     * clock moves, danmakuShown(item) when an item shows, drawingFinished() when nothing is left.
     */
    public interface Callback {

        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
