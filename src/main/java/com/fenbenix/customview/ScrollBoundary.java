package com.fenbenix.customview;

/**
 * State queries a scrolling view can use to decide whether it can be pulled to refresh or to load more.
 */
public interface ScrollBoundary {

    /**
     * 是否觸頂
     */
    boolean isAtTop();

    /**
     * 是否觸底
     */
    boolean isAtBottom();
}
