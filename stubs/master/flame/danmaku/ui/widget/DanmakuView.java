package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView (served by no registry): the view that layouts
 * declare for the app's IDanmakuView. Items scroll from right to left, each on the next line up to
 * the context's maximum, starting at their time; a tap on an item reaches the click listener.
 */
public class DanmakuView extends View implements IDanmakuView {

    /** 一条弹幕横穿屏幕的时间 */
    private static final long DURATION = 4000;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final Map<BaseDanmaku, RectF> shown = new HashMap<>();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext config = DanmakuContext.create();
    private long startTime = -1;
    private int nextLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public void start() {
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    /**
     * Ignored in this stub; the library turns its drawing cache on or off.
     */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        Integer max = config.maxLines.get(1);
        int lineCount = max != null && max > 0 ? max : 4;
        lines.put(danmaku, nextLine);
        nextLine = (nextLine + 1) % lineCount;
        items.add(danmaku);
        invalidate();
    }

    @Override
    public void release() {
        items.clear();
        lines.clear();
        shown.clear();
        startTime = -1;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (startTime < 0) {
            return;
        }
        long now = getCurrentTime();
        long duration = (long) (DURATION * config.scrollSpeedFactor);
        for (BaseDanmaku item : new ArrayList<>(items)) {
            if (item.time > now) {
                continue;
            }
            if (!shown.containsKey(item)) {
                if (config.proxy != null) {
                    config.proxy.prepareDrawing(item, false);
                }
                item.textSize *= config.scaleTextSize;
                config.stuffer.measure(item, paint, false);
            }
            float left = getWidth() - (now - item.time) * (getWidth() + item.paintWidth) / duration;
            float top = lines.get(item) * item.paintHeight;
            if (now - item.time > duration) {
                items.remove(item);
                shown.remove(item);
                lines.remove(item);
                if (config.proxy != null) {
                    config.proxy.releaseResource(item);
                }
                continue;
            }
            shown.put(item, new RectF(left, top, left + item.paintWidth, top + item.paintHeight));
            config.stuffer.draw(item, canvas, left, top, paint);
        }
        if (!items.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only the one-item onDanmakuClick is ever called in this stub, never the overload that
        // takes IDanmakus.
        for (Map.Entry<BaseDanmaku, RectF> entry : shown.entrySet()) {
            if (entry.getValue().contains(event.getX(), event.getY())) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onDanmakuClick(entry.getKey());
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
