package com.fenbenix.customview;

/**
 * State queries a scrolling view can use to decide whether to load more.
 */
public interface ScrollBoundary {

    /**
     * 是否正在加载
     */
    boolean isLoading();

    /**
     * 是否还有更多
     */
    boolean hasMore();
}
