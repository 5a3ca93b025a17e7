package com.handmark.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for Chris Banes' Android-PullToRefresh PullToRefreshScrollView (modified and obfuscated
 * in the app's build): a ScrollView that tells its scroll listener (b_2.a = onScrollChanged) and
 * starts a pull-up load when scrolled to the bottom.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    private b_2 scrollListener;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (scrollListener != null) {
                    scrollListener.a(l, t, oldl, oldt);
                }
                // Reaching the bottom starts a load here; the library needs a pull and a release.
                if (getChildCount() > 0 && t > oldt && t + getHeight() >= getChildAt(0).getHeight()) {
                    startLoading();
                }
            }
        };
    }

    public void setOnScrollListener(b_2 listener) {
        scrollListener = listener;
    }

    public interface b_2 {

        void a(int l, int t, int oldl, int oldt);
    }
}
