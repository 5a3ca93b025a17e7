package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.a.c_2.a_2;
import master.flame.danmaku.b.a.a.c_2;
import master.flame.danmaku.controller.IDanmakuView;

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
    private final List<master.flame.danmaku.b.a.c_2> items = new ArrayList<>();
    private final Map<master.flame.danmaku.b.a.c_2, Integer> lines = new HashMap<>();
    private final Map<master.flame.danmaku.b.a.c_2, RectF> shown = new HashMap<>();
    private a_2 callback;
    private OnDanmakuClickListener clickListener;
    private c_2 config = c_2.a();
    private long startTime = -1;
    private int nextLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only prepared is ever reported in this stub; the library also reports clock updates, shown
     * items and the end of drawing.
     */
    @Override
    public void a(master.flame.danmaku.b.b.a_2 parser, c_2 context) {
        config = context;
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a();
                }
            }
        });
    }

    @Override
    public void a() {
        if (startTime < 0) {
            startTime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    @Override
    public void a(boolean enableCache) {
    }

    @Override
    public void a(master.flame.danmaku.b.a.c_2 danmaku) {
        Integer max = config.maxLines.get(1);
        // With no maximum for type 1 this stub cycles four lines; the library then uses as many
        // lines as fit the view.
        int lineCount = max != null && max > 0 ? max : 4;
        lines.put(danmaku, nextLine);
        nextLine = (nextLine + 1) % lineCount;
        items.add(danmaku);
        invalidate();
    }

    @Override
    public void b() {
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
        for (master.flame.danmaku.b.a.c_2 item : new ArrayList<>(items)) {
            if (item.a > now) {
                continue;
            }
            if (!shown.containsKey(item)) {
                if (config.proxy != null) {
                    config.proxy.a(item, false);
                }
                item.j *= config.scaleTextSize;
                config.stuffer.a(item, paint, false);
            }
            float left = getWidth() - (now - item.a) * (getWidth() + item.n) / duration;
            float top = lines.get(item) * item.o;
            if (now - item.a > duration) {
                items.remove(item);
                shown.remove(item);
                lines.remove(item);
                if (config.proxy != null) {
                    config.proxy.a(item);
                }
                continue;
            }
            shown.put(item, new RectF(left, top, left + item.n, top + item.o));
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
        for (Map.Entry<master.flame.danmaku.b.a.c_2, RectF> entry : shown.entrySet()) {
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
