/*
 * Draws a vertical wheel of strings with the selected one centred and its neighbours shrinking and
 * fading with distance, and lets the user drag it. Dragging adds to scrollOffset, and each time
 * the offset passes half an item spacing (the spacing is 2 * minTextSize) the next item becomes
 * centre and one spacing is taken off. In loop mode selectedIndex stays put and the list itself is
 * rotated; otherwise only selectedIndex moves. On release a Timer signals scrollHandler every 10
 * ms until the offset reaches zero, then the centred string goes to the OnSelectListener.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义DatePickerView
 */

public class DatePickerView extends View {

    /**
     * 选中滑动事件监听器
     */
    public interface OnSelectListener {
        /**
         * 选中滑动事件
         *
         * @param text 选中字符
         */
        void onSelected(String text);
    }

    /**
     * 控件上下文
     */
    private Context context;

    /**
     * 数据列表
     */
    private List<String> data;

    /**
     * 是否可以滚动
     */
    private boolean canScroll = true;

    /**
     * 计时器
     */
    private Timer timer;

    /**
     * 滚动任务
     */
    private ScrollTimerTask scrollTask;

    /**
     * 上次滚动Y轴坐标
     */
    private float lastTouchY;

    /**
     * 是否可以循环
     */
    private boolean loop = true;

    /**
     * 选中事件监听器
     */
    private OnSelectListener selectListener;

    /**
     * 最大字符大小
     */
    private float maxTextSize = 80;

    /**
     * 最小字符大小
     */
    private float minTextSize = 80;

    /**
     * 最大透明度
     */
    private float maxAlpha = 255;

    /**
     * 最小透明度
     */
    private float minAlpha = 180;

    /**
     * 重绘坐标大小
     */
    private float scrollOffset = 0;

    /**
     * 完毕视图宽高
     */
    private boolean measured = false;

    /**
     * 当前选中字符串标记
     */
    private int selectedIndex;

    /**
     * view宽度
     */
    private int viewWidth;

    /**
     * view高度
     */
    private int viewHeight;

    /**
     * 中间字符画笔
     */
    private Paint centerPaint;

    /**
     * 其他字符画笔
     */
    private Paint otherPaint;

    /**
     * 消息
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that built the view, so the timer only signals and
            // all offset changes happen here. Each step moves 10 px toward zero, the sign coming
            // from scrollOffset / |scrollOffset|: 37 becomes 27, 17, then 7, which is under 10 and
            // snaps to 0.
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                // The task check makes the listener fire once per snap; messages still queued find
                // it null.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 10;
            }
            invalidate();
        }
    };

    /**
     * 计时任务
     */
    class ScrollTimerTask extends TimerTask {
        /**
         * 消息
         */
        Handler handler;

        /**
         * 构造器
         *
         * @param handler 消息
         */
        public ScrollTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and only posts a message.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * 构造器
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * 设置是否可以滚动
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 设置选中事件监听器
     *
     * @param selectListener 事件监听器
     */
    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 通知选中
     */
    private void notifySelected() {
        if (selectListener != null) {
            selectListener.onSelected(data.get(selectedIndex));
        }
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setData(List<String> data) {
        // The list is kept as given and loop mode rotates it in place. The first selection is a
        // quarter of the way in: 12 items select index 3.
        this.data = data;
        selectedIndex = data.size() / 4;
        invalidate();
    }

    /**
     * 选中指定位置的字符串
     *
     * @param selected 位置
     */
    public void setSelected(int selected) {
        // In loop mode the chosen item is rotated to data.size() / 2: with 10 items and selected
        // 8, distance is -3, and three forward rotations bring that item to index 5 with
        // selectedIndex following it. No listener is notified.
        selectedIndex = selected;
        if (loop) {
            int distance = (data.size() / 2 - selectedIndex);
            if (distance < 0) {
                for (int i = 0; i < -distance; i++) {
                    rotateForward();
                    selectedIndex--;
                }
            } else if (distance > 0) {
                for (int i = 0; i < distance; i++) {
                    rotateBackward();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * 选中指定字符串
     *
     * @param mSelectItem 字符串
     */
    public void setSelected(String mSelectItem) {
        for (int i = 0; i < data.size(); i++) {
            // The first equal entry wins; with no match nothing changes. Entries must be non-null.
            if (data.get(i).equals(mSelectItem)) {
                setSelected(i);
                break;
            }
        }
    }


    /**
     * 上滚
     */
    private void rotateForward() {
        if (loop) {
            // Moves the first item to the end, so every item shifts up one index. Both rotations
            // do nothing outside loop mode.
            String forward = data.get(0);
            data.remove(0);
            data.add(forward);
        }
    }

    /**
     * 下滚
     */
    private void rotateBackward() {
        if (loop) {
            String forward = data.get(data.size() - 1);
            data.remove(data.size() - 1);
            data.add(0, forward);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        //按照View的高度计算字体大小
        maxTextSize = viewHeight / 6.5f;
        minTextSize = maxTextSize / 1.5f;
        // onDraw draws nothing until this is set.
        measured = true;
        invalidate();
    }

    /**
     * 初始化
     */
    private void init() {
        timer = new Timer();
        data = new ArrayList<>();
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context , R.color.black));
        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(ContextCompat.getColor(context , com.clickcoo.fenbenix.R.color.color_black_333333));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured && !data.isEmpty()) {
            drawItems(canvas);
        }
    }

    /**
     * 画选项
     *
     * @param canvas 画布
     */
    private void drawItems(Canvas canvas) {
        // Size and alpha run from their maximum at scale 1 to their minimum at scale 0; the centre
        // item reaches scale 1 only when scrollOffset is 0.
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        centerPaint.setTextSize(size);
        centerPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = centerPaint.getFontMetricsInt();
        // top is negative, so subtracting the midpoint of top and bottom centres the glyphs
        // vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(data.get(selectedIndex), x, baseline, centerPaint);

        // Items above the centre use direction -1 and items below +1, out to both ends of the
        // list.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < data.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * 画单个选项
     *
     * @param canvas    画布
     * @param position  位置
     * @param direction 方向
     */
    private void drawItem(Canvas canvas, int position, int direction) {
        float y;
        float scale;
        float size;
        // y is the distance from the view centre. In the 390 px example the first neighbour at
        // rest has y 80 and scale 1 - (80 / 97.5)^2, about 0.33, giving size about 46.5. The
        // second has y 160, its scale clamps to 0, and it gets minTextSize and minAlpha.
        y = (float) (2.0f * minTextSize * position + direction * scrollOffset);
        scale = computeScale(viewHeight / 4f, y);
        size = (maxTextSize - minTextSize) * scale + minTextSize;
        otherPaint.setTextSize(size);
        otherPaint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float baseY = (float) (viewHeight / 2.0 + y * direction);
        Paint.FontMetricsInt fmi = otherPaint.getFontMetricsInt();
        float baseline = (float) (baseY - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(data.get(selectedIndex + direction * position),
                (float) (viewWidth / 2.0), baseline, otherPaint);
    }

    /**
     * Any item a quarter of the height or more from centre gets scale 0.
     */
    private float computeScale(float max, float y) {
        float scale = (float) (1 - Math.pow((y / max), 2));
        return scale < 0 ? 0 : scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset grows as the finger moves down. Past +minTextSize the item above
                // becomes centre: with minTextSize 40, an offset of 45 becomes -35, so the text
                // stays where it was drawn.
                scrollOffset += event.getY() - lastTouchY;
                if (scrollOffset > minTextSize * 2 / 2) {
                    // Without looping the first item cannot pass below centre; the offset still
                    // follows the finger, and the snap on release returns it to 0.
                    if (!loop && selectedIndex == 0) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!loop) {
                        selectedIndex--;
                    }
                    rotateBackward();
                    scrollOffset -= minTextSize * 2;
                } else if (scrollOffset < -minTextSize * 2 / 2) {
                    if (selectedIndex == data.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }
                    if (!loop) {
                        selectedIndex++;
                    }
                    rotateForward();
                    scrollOffset += minTextSize * 2;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            default:
                break;
        }
        // Always true, so the view keeps receiving MOVE and UP after DOWN.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While scrolling is off or there is no data, every touch is refused before reaching
        // onTouchEvent.
        return canScroll && !data.isEmpty() && super.dispatchTouchEvent(event);
    }

    /**
     * 处理触摸按下事件
     *
     * @param event 事件
     */
    private void handleTouchDown(MotionEvent event) {
        // A new touch stops any running snap, so the finger takes over from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    /**
     * 处理触摸抬起事件
     */
    private void handleTouchUp() {
        // A release with no offset left starts no snap and sends no selection.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTimerTask(scrollHandler);
        // Runs at once, then every 10 ms, until scrollHandler cancels it.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * 设置是否可以循环滚动
     *
     * @param loop 循环标记
     */
    public void setIsLoop(boolean loop) {
        // Affects later rotations and setSelected; the current order of data is kept.
        this.loop = loop;
    }
}
