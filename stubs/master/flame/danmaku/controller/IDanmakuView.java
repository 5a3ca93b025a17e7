package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): IDanmakuView, the same as master.flame.danmaku.a.f, with its click listener.
 */
public interface IDanmakuView extends master.flame.danmaku.a.f {

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    interface OnDanmakuClickListener {

        void onDanmakuClick(BaseDanmaku danmaku);

        void onDanmakuClick(IDanmakus danmakus);
    }
}
