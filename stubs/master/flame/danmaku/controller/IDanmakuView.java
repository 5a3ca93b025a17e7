package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): IDanmakuView, the view that shows danmaku items, with its click listener.
 */
public interface IDanmakuView {

    void addDanmaku(BaseDanmaku item);

    void setCallback(DrawHandler.Callback callback);

    long getCurrentTime();

    void enableDanmakuDrawingCache(boolean enable);

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void start();

    void release();

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    interface OnDanmakuClickListener {

        void onDanmakuClick(BaseDanmaku danmaku);

        void onDanmakuClick(IDanmakus danmakus);
    }
}
