/*
 * A vertical layout that scrolls itself to collapse a top header above a float bar and a
 * ViewPager, with its scroll offset clamped between 0 and maxScroll. Touch handling is split three
 * ways. onInterceptTouchEvent claims vertical drags past the touch slop when the header is
 * expanded, or when the current page's list is at its top and the finger moves down. onTouchEvent
 * scrolls by each move and flings through an OverScroller on release. dispatchTouchEvent can
 * cancel and restart a gesture with a fresh down so control passes between the child list and this
 * layout mid-drag. The scrollable child is found by a fixed id in the current FragmentPagerAdapter
 * page, and scrollTo reports every offset in dp to the OnHeadChangeListener.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.library.util.DensityUtil;

public class FloatLayout extends LinearLayout {

    /**
     * 头部已滚动到最大距离的标志
     */
    private boolean headerCollapsed;
    /**
     * 顶部布局
     */
    private RelativeLayout topLayout;
    /**
     * 悬浮布局
     */
    private RelativeLayout floatLayout;
    /**
     * 滚动器
     */
    private OverScroller scroller;
    /**
     * 最小滑动速度
     */
    private int minFlingVelocity;
    /**
     * 最大滑动速度
     */
    private int maxFlingVelocity;
    /**
     * 是否开始检测Touch状态，一旦检测到，则进行拦截，不拦截子View的事件
     */
    private boolean dragging;
    /**
     * 前一个点的纵坐标
     */
    private float lastTouchY;
    /**
     * 最大滑动距离，顶部布局高度减去70dp
     */
    private int maxScroll;
    /**
     * 当前ViewPager中包含的View
     */
    private ViewGroup currentScrollView;
    /**
     * 高度变化监听器
     */
    private OnHeadChangeListener headListener;
    /**
     * 滑动速度追踪器
     */
    private VelocityTracker velocityTracker;
    /**
     * ViewPager容器
     */
    private ViewPager contentPager;

    /**
     * 检测touch时系统允许的最小滚动距离
     */
    private int touchSlop;

    /**
     * down时的纵坐标
     */
    int touchDownY = 0;

    /**
     * 是否拦截了该事件
     */
    private boolean intercepted = false;

    /**
     * 目标到达的纵坐标
     */
    private int scrollTarget;

    /**
     * 供子View第一次down时判断的横坐标
     */
    int lastRawX;

    /**
     * 供子View第一次down时判断的纵坐标
     */
    int lastRawY;

    /**
     * The other constructors delegate here, so the scroller and the touch thresholds are always
     * initialised.
     */
    public FloatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topLayout = (RelativeLayout) findViewById(R.id.float_layout_top);
        floatLayout = (RelativeLayout) findViewById(R.id.float_layout_float);
        contentPager = (ViewPager) findViewById(R.id.float_layout_content);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After the normal measure, the pager height is set from the measured sizes so the pager
        // fills the space left under the collapsed header.
        updateContentHeight();
    }

    /**
     * 重新确定ViewPager的高度
     */
    private void updateContentHeight() {
        getCurrentScrollView();
        if (currentScrollView != null) {
            // Example: measured height 1920, float bar 150, and 70dp = 210 px at density 3 give a
            // pager height of 1560.
            contentPager.getLayoutParams().height = getMeasuredHeight() - floatLayout.getMeasuredHeight() - DensityUtil.dpToPxInt(getContext(), 70.0F);
        } else {
            contentPager.getLayoutParams().height = getMeasuredHeight() - topLayout.getMeasuredHeight();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: top layout 600 px minus 70dp (210 px) gives maxScroll 390, the offset at which
        // the header counts as collapsed.
        maxScroll = topLayout.getMeasuredHeight() - DensityUtil.dpToPxInt(getContext(), 70.0F);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a move, this decides whether to restart the gesture so the other party takes over. dy
        // uses lastTouchY, which the intercept and touch handlers also update.
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float dy = (y - lastTouchY);
                boolean intercept = false;
                getCurrentScrollView();
                if (currentScrollView instanceof ScrollView) {
                    // Scroll-view case: the content is at its top, the header is collapsed and the
                    // finger moves down, so the gesture is restarted so this layout can expand the
                    // header.
                    if ((currentScrollView).getScrollY() == 0) {
                        if (headerCollapsed && dy > 0 && !intercepted) {
                            intercepted = true;
                            intercept = true;
                        }
                    }
                } else if (currentScrollView instanceof ListView) {
                    // List case: once the last requested scroll, in dp, reaches 238, the stored
                    // target is cleared and the gesture is restarted.
                    if (DensityUtil.pxToDp(getContext(), scrollTarget) >= 238) {
                        scrollTarget = 0;
                        intercept = true;
                    }
                }
                if (intercept) {
                    return redispatchTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getY();
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
                int touchY = (int) ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 先取消当前事件，再以down重新分发
     */
    private boolean redispatchTouchEvent(MotionEvent ev) {
        // The cancel goes through the whole dispatch first so children end their current gesture.
        // The copy then becomes a down at the same point, starting a new gesture that the
        // intercept logic evaluates from scratch.
        ev.setAction(MotionEvent.ACTION_CANCEL);
        MotionEvent e = MotionEvent.obtain(ev);
        dispatchTouchEvent(ev);
        e.setAction(MotionEvent.ACTION_DOWN);
        return dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the rest of the gesture from the children; returning false leaves
        // it with them.
        int action = ev.getAction();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float dy = y - lastTouchY;
                getCurrentScrollView();
                //排除横向滑动的冲突，如果为横向滑动，立即停止拦截，使子类能够正常进行toucheEvent事件的处理
                int curRawX = (int) ev.getRawX();
                int curRawY = (int) ev.getRawY();
                int differX = Math.abs(curRawX - lastRawX);
                int differY = Math.abs(curRawY - lastRawY);
                boolean isTouch = false;
                // Moves at least as wide as they are tall release the drag so the pager can swipe
                // pages. For example, 40 px across and 10 px down is not intercepted.
                if (differX < differY) {
                    if (Math.abs(dy) > touchSlop) {
                        dragging = true;
                        if (currentScrollView instanceof ScrollView) {
                            isTouch = true;
                            // When collapsed, the drag is only claimed if the child is at its top
                            // and the finger moves down; any upward move stays with the child.
                            if (headerCollapsed) {
                                if ((currentScrollView).getScrollY() != 0 || headerCollapsed == false || dy <= 0) {
                                    isTouch = false;
                                }
                            }

                        } else if (currentScrollView instanceof ListView) {
                            isTouch = true;
                            ListView listView = (ListView) currentScrollView;
                            View view = listView.getChildAt(listView.getFirstVisiblePosition());
                            if (headerCollapsed) {
                                // For a list, "at its top" means the view at that child index
                                // exists and its top edge is at 0.
                                if (view == null || view.getTop() != 0 || dy <= 0) {
                                    isTouch = false;
                                }
                            }
                        }
                        // Once claimed, velocity tracking starts with this event and lastTouchY is
                        // reset so onTouchEvent scrolls from here without a jump.
                        if (isTouch) {
                            ensureVelocityTracker();
                            velocityTracker.addMovement(ev);
                            lastTouchY = y;
                            return true;
                        } else {
                            dragging = false;
                            recycleVelocityTracker();
                        }
                    } else {
                        return false;
                    }
                } else {
                    dragging = false;
                    recycleVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                lastRawX = (int) ev.getRawX();
                lastRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // On list pages, the child is never allowed to block interception, so this layout can
        // still take drags from the list.
        getCurrentScrollView();
        if (currentScrollView instanceof ListView) {
            super.requestDisallowInterceptTouchEvent(false);
        } else {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, including the down, feeds the velocity tracker used for the fling on
        // release.
        ensureVelocityTracker();
        velocityTracker.addMovement(event);
        int action = event.getAction();
        float y = event.getY();
        boolean result = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Consuming the down keeps the rest of the gesture coming here; a running fling is
                // stopped so the finger takes over.
                result = true;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float curY = y;
                float dy = curY - lastTouchY;

                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }

                if (dragging) {
                    // Scrolling by -dy moves content with the finger. A finger moving up 30 px
                    // gives dy -30 and scrolls by +30, collapsing the header further.
                    scrollBy(0, (int) -dy);
                }
                lastTouchY = curY;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Velocity is in pixels per second, capped at maxFlingVelocity, and negated for
                // the fling because scroll direction is opposite to finger direction.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int yVelocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(yVelocity) > minFlingVelocity) {
                    fling(-yVelocity);
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
        }
        return result || super.onTouchEvent(event);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps y to 0..maxScroll. With maxScroll 390, 450 becomes 390 and headerCollapsed turns
        // true, while -20 becomes 0. The listener is told on every call, even when nothing moves.
        scrollTarget = y;
        if (y < 0) {
            y = 0;
        }
        if (y > maxScroll) {
            y = maxScroll;
        }
        if (null != headListener) {
            headListener.onHeadChanged(DensityUtil.pxToDpInt(getContext(), y));
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        headerCollapsed = (getScrollY() == maxScroll);
    }

    @Override
    public void computeScroll() {
        // Each frame of a running fling goes through scrollTo, so clamping and listener reports
        // also apply during flings; invalidate schedules the next frame until the scroller
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    public void fling(int velocityY) {
        // Fling bounds are 0..maxScroll for y and 0 for x, so a fling can never collapse the
        // header past maxScroll.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, maxScroll);
        invalidate();
    }

    /**
     * 提取当前ViewPager中的View
     */
    private void getCurrentScrollView() {
        // Only FragmentPagerAdapter pages are inspected, via getItem for the current position. If
        // none is found, currentScrollView keeps its previous value, which starts as null.
        int currentItem = contentPager.getCurrentItem();
        PagerAdapter adapter = contentPager.getAdapter();
        if (adapter instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter fadapter = (FragmentPagerAdapter) adapter;
            Fragment item = fadapter.getItem(currentItem);
            View v = item.getView();
            if (item != null && (v != null)) {
                currentScrollView = (ViewGroup) v.findViewById(R.id.trendsFollowList);
            }
        }
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            // Trackers come from a pool; recycling also nulls the field so the next ensure call
            // obtains a new one.
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setOnHeadChange(OnHeadChangeListener listener) {
        headListener = listener;
    }

    /**
     * 头部View高度变化监听
     */
    public interface OnHeadChangeListener {
        /**
         * 头部View高度改变了
         *
         * @param size 滚动距离（dp）
         */
        void onHeadChanged(int size);
    }

}
