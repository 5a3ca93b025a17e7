package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): DrawHandler, the same as master.flame.danmaku.a.c_2.
 */
public class DrawHandler extends master.flame.danmaku.a.c_2 {

    /**
     * The callback under its real names; the obfuscated a(timer) and a(item) lead to them.
     */
    public interface Callback extends master.flame.danmaku.a.c_2.a_2 {

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        @Override
        default void a(master.flame.danmaku.b.a.e timer) {
            updateTimer(timer);
        }

        @Override
        default void a(master.flame.danmaku.b.a.c_2 danmaku) {
            danmakuShown(danmaku);
        }
    }
}
