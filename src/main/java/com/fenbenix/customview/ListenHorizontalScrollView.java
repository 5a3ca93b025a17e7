package com.fenbenix.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可以监听滚动位置变化的HorizontalScrollView
 */
public class ListenHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollListener {
        /**
         * x and y are the new scroll position, and oldx and oldy the previous one.
         */
        void onScrollChanged(ListenHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollListener scrollListener;

    public ListenHorizontalScrollView(Context context) {
        super(context);
    }

    public ListenHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the view's scroll state is already updated when the listener is
        // called. With no listener, changes go unreported.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
