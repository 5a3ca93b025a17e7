package com.fenbenix.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 单行文字从右向左循环滚动的TextView：setText 后调用 startScroll 开始滚动
 */
public class AutoScrollTextView extends TextView implements Runnable {

    private static final int STEP_DELAY = 20; // 每次移动的间隔(毫秒)

    private int scrollSpeed = 50; // 每秒移动的像素
    private int screenWidth;
    private float textWidth;
    private float offset; // 文字向左移动的距离
    private boolean scrolling;

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 用屏幕宽度作为文字重新进入的位置
     */
    public void setWindowManager(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    /**
     * The text width is measured here, so call this after setText. Removing the pending run first
     * keeps a single scroll loop.
     */
    public void startScroll() {
        textWidth = getPaint().measureText(getText().toString());
        offset = 0;
        scrolling = true;
        removeCallbacks(this);
        post(this);
    }

    @Override
    public void run() {
        // Each 20 ms step moves scrollSpeed * 20 / 1000 px. At the default 50 px/s that is 1 px
        // per step.
        offset += scrollSpeed * STEP_DELAY / 1000f;
        if (offset > textWidth) {
            // Once the text has fully left on the left side, it restarts one view width to the
            // right so it re-enters from the right edge. screenWidth is used only before layout,
            // while getWidth() is 0.
            offset = -(getWidth() > 0 ? getWidth() : screenWidth);
        }
        invalidate();
        postDelayed(this, STEP_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        canvas.drawText(getText().toString(), getPaddingLeft() - offset, getBaseline(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops the repost loop. The scrolling flag is left as it is.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
