package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry): DanmakuContext, the settings of a danmaku view. mDanmakuFactory makes the items.
 */
public class DanmakuContext {

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    public BaseCacheStuffer stuffer = new SpannedCacheStuffer();
    public BaseCacheStuffer.Proxy proxy;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public final Map<Integer, Integer> maxLines = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        // Ignored in this stub; the library uses the style, such as stroke or shadow, and its
        // values when drawing text.
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy cacheStufferAdapter) {
        this.stuffer = cacheStuffer;
        this.proxy = cacheStufferAdapter;
        return this;
    }

    /**
     * Maximum lines on screen per danmaku type.
     */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maxLines.putAll(pairs);
        return this;
    }

    /**
     * The danmaku types kept from overlapping.
     */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        // Ignored in this stub; the library keeps items of the listed types from overlapping.
        return this;
    }
}
