/*
 * Callback receiving an ObservableScrollView's new and previous scroll offsets.
 */
package com.fenbenix.customview;

/**
 * ObservableScrollView滚动变化的监听接口
 */

public interface ScrollViewListener {
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
