package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的布局，里面放一个列表(PullableListView 等 ScrollBoundary)或其他可滚动的View。
 * 内容在顶部时下拉松手刷新，在底部时上拉松手加载更多；加载完后调用 refreshFinish / loadMoreFinish 收起。
 */
public class PullToRefreshLayout extends LinearLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private TextView headView;
    private TextView loadMoreView;
    private View contentView;
    protected View pullableView; // 判断能否下拉、上拉的View，默认是内容
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private float pullY; // 下拉为正，上拉为负
    private int touchSlop;
    private int releaseDistance;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, e.g. 180 px at density 3. pullY is half the finger travel, so the
        // finger must move 120 dp.
        releaseDistance = (int) (60 * getResources().getDisplayMetrics().density);
        headView = createStateView(context);
        loadMoreView = createStateView(context);
    }

    private TextView createStateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的第一个子View是内容，占满头尾之间的空间
        contentView = getChildAt(0);
        if (contentView != null) {
            contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        // A subclass may set pullableView before inflation finishes. Only when it hasn't does the
        // content take that role.
        if (pullableView == null) {
            pullableView = contentView;
        }
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(loadMoreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * 刷新结束
     * @param refreshResult SUCCEED 或 FAIL
     */
    public void refreshFinish(int refreshResult) {
        refreshing = false;
        headView.setVisibility(GONE);
    }

    /**
     * 加载更多结束
     * @param loadMoreResult SUCCEED 或 FAIL
     */
    public void loadMoreFinish(int loadMoreResult) {
        loadingMore = false;
        loadMoreView.setVisibility(GONE);
    }

    /**
     * A ScrollBoundary view decides for itself (PullableListView adds its own rules). Any other
     * view counts as at the top when it cannot scroll up.
     */
    protected boolean canPullDown() {
        if (pullableView instanceof ScrollBoundary) {
            return ((ScrollBoundary) pullableView).isAtTop();
        }
        return pullableView != null && !pullableView.canScrollVertically(-1);
    }

    protected boolean canPullUp() {
        if (pullableView instanceof ScrollBoundary) {
            return ((ScrollBoundary) pullableView).isAtBottom();
        }
        return pullableView != null && !pullableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // downY is recorded here because, when a child takes the DOWN, onTouchEvent never
                // sees it.
                downY = ev.getY();
                pullY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loadingMore || listener == null) {
                    break;
                }
                float dy = ev.getY() - downY;
                // The gesture is taken only past touch slop and only in a direction the content
                // allows. Until then the child keeps the events.
                return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullY = 0;
                // Returning true on DOWN keeps MOVE and UP coming here when no child consumed the
                // DOWN.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loadingMore || listener == null) {
                    break;
                }
                // The pull is half the finger travel: a 120 dp drag gives 60 dp.
                pullY = (ev.getY() - downY) / 2;
                if (pullY > 0 && canPullDown()) {
                    showState(headView, pullY >= releaseDistance ? "松开刷新" : "下拉刷新");
                } else if (pullY < 0 && canPullUp()) {
                    showState(loadMoreView, -pullY >= releaseDistance ? "松开加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (refreshing || loadingMore || listener == null) {
                    break;
                }
                // The boundary is checked again on release. The flag is set before the listener is
                // called, so new gestures are ignored until refreshFinish or loadMoreFinish.
                if (pullY >= releaseDistance && canPullDown()) {
                    refreshing = true;
                    showState(headView, "正在刷新...");
                    listener.onRefresh(this);
                } else if (-pullY >= releaseDistance && canPullUp()) {
                    loadingMore = true;
                    showState(loadMoreView, "正在加载...");
                    listener.onLoadMore(this);
                } else {
                    // A release short of releaseDistance just hides both state views.
                    headView.setVisibility(GONE);
                    loadMoreView.setVisibility(GONE);
                }
                pullY = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void showState(TextView view, String text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
    }
}
