package com.handmark.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Chris Banes' Android-PullToRefresh PullToRefreshBase (modified and obfuscated in the
 * app's build; served only as an apklib under another package): a refreshable view with a loading
 * row below it. Views declared inside it in a layout go into the refreshable view. When a load
 * starts the row shows the refreshing label and the listener's onPullUpToRefresh is called;
 * onRefreshComplete hides the row again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    protected final T refreshableView;

    private final TextView loadingRow;

    private CharSequence pullLabel = "";

    private CharSequence refreshingLabel = "";

    private boolean refreshing;

    private OnRefreshListener2<T> refreshListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        loadingRow = new TextView(context);
        loadingRow.setGravity(Gravity.CENTER);
        loadingRow.setVisibility(GONE);
        super.addView(loadingRow, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            // This stub adds the child beside the refreshable view; the library throws
            // UnsupportedOperationException when the refreshable view is not a ViewGroup.
            super.addView(child, index, params);
        }
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                pullLabel = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                refreshingLabel = label;
            }

            // Ignored in this stub; the library shows this label once the pull has gone far enough
            // to refresh on release.
            @Override
            public void setReleaseLabel(CharSequence label) {
            }
        };
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    /**
     * Starts a pull-up load unless one is going on.
     */
    protected void startLoading() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        loadingRow.setText(refreshingLabel);
        loadingRow.setVisibility(VISIBLE);
        refreshListener.onPullUpToRefresh(this);
    }

    public void onRefreshComplete() {
        refreshing = false;
        loadingRow.setText(pullLabel);
        loadingRow.setVisibility(GONE);
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}
