package com.fenbenix.customview.pullrefreshdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenbenix.customview.PullToRefreshLayout;

/**
 * 只能下拉刷新的布局，刷新完调用 finishRefresh 收起
 */
public class TapeRotateLayout extends PullToRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public TapeRotateLayout(Context context) {
        super(context);
    }

    public TapeRotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scrollView 布局里的列表，它滚到顶部时才能下拉
     */
    public void setOnRefreshListener(final OnRefreshListener listener, View scrollView) {
        // Stored in the parent's pullableView field. The listener must be non-null because it runs
        // on every refresh.
        pullableView = scrollView;
        super.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                listener.onRefresh();
            }

            // Never reached, since canPullUp always returns false.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
    }

    public void finishRefresh() {
        // Always reports success to the parent layout.
        refreshFinish(SUCCEED);
    }

    @Override
    protected boolean canPullUp() {
        // Disables pulling up, so only pull-to-refresh works.
        return false;
    }
}
