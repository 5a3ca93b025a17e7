package master.flame.danmaku.b.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DanmakuFlameMaster (bilibili's danmaku library, served by no registry; the app calls it partly under obfuscated names): DanmakuContext under its obfuscated name, the settings of a danmaku view.
 * a() = create; a(style, values); a(boolean) = merge duplicates; b(float) = scroll speed factor;
 * a(float) = text scale; a(stuffer, proxy); a(map) = maximum lines per type; b(map) = types kept
 * from overlapping. t is the factory: t.a(type) makes an item.
 */
public class c_2 {

    public final Factory t = new Factory();

    public b_2 stuffer = new j();
    public b_2.a_2 proxy;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public final Map<Integer, Integer> maxLines = new HashMap<>();

    public static c_2 a() {
        return new c_2();
    }

    /**
     * Ignored in this stub; the library applies the stroke or shadow style.
     */
    public c_2 a(int style, float[] values) {
        return this;
    }

    /**
     * Ignored in this stub; the library merges duplicate items when this is on.
     */
    public c_2 a(boolean mergeDuplicates) {
        return this;
    }

    public c_2 b(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public c_2 a(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public c_2 a(b_2 stuffer, b_2.a_2 proxy) {
        this.stuffer = stuffer;
        this.proxy = proxy;
        return this;
    }

    public c_2 a(HashMap<Integer, Integer> maxLinesPerType) {
        maxLines.putAll(maxLinesPerType);
        return this;
    }

    /**
     * Ignored in this stub; the library keeps these types from overlapping.
     */
    public c_2 b(HashMap<Integer, Boolean> preventOverlapping) {
        return this;
    }

    /**
     * DanmakuFactory: a(type) makes an item (type 1 scrolls from right to left).
     */
    public static class Factory {

        public master.flame.danmaku.b.a.c_2 a(int type) {
            return new master.flame.danmaku.b.a.c_2();
        }
    }
}
