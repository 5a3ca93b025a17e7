package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 PullToRefreshLayout 里的列表：滚到顶部可下拉刷新，滚到底部且还有下一页时可上拉加载更多
 */
public class PullableListView extends ListView implements ScrollBoundary {

    private boolean cancelPullDown;
    private int pageIndex;
    private int pageCount;

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param cancel true 时不能下拉刷新
     */
    public void setCancelPullDown(boolean cancel) {
        this.cancelPullDown = cancel;
    }

    /**
     * 设置页面信息：当前页小于总页数时才能上拉加载更多
     *
     * @param pageIndex 页码索引
     * @param pageCount 页码总数
     */
    public void setPageInfo(int pageIndex, int pageCount) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
    }

    @Override
    public boolean isAtTop() {
        // With cancelPullDown true, pull-down stays off even at the top.
        return !cancelPullDown && !canScrollVertically(-1);
    }

    @Override
    public boolean isAtBottom() {
        // Load more is allowed only while pageCount > pageIndex. For example, 2 and 3 allow it,
        // but 3 and 3 do not. Both start at 0, so it stays off until setPageInfo is called.
        return pageCount > pageIndex && !canScrollVertically(1);
    }
}
