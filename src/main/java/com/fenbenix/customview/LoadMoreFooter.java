/*
 * Wraps an inflated list footer whose spinner and text switch between loading, hidden and
 * tap-to-retry states. The owner adds getView() to its list and calls showLoading, hide or
 * showRetry as loading progresses.
 */
package com.fenbenix.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;

public class LoadMoreFooter {
    private Context context;
    private View view;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Optional handler for the retry state; while it is null, showRetry falls back to the loading
     * display.
     */
    private View.OnClickListener retryListener;

    public LoadMoreFooter(Context context) {
        super();
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_listview_refreshmorefoot, null);
        progressBar=(ProgressBar) view.findViewById(R.id.pr_refreshpree);
        textView=(TextView) view.findViewById(R.id.tv_refreshmore);
    }

    public View getView() {
        return view;
    }

    public void showLoading() {
        view.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在加载中....");
        // Clears any retry handler so that taps on the footer do nothing while a load runs.
        view.setOnClickListener(null);
    }

    public void hide() {
        view.setOnClickListener(null);
        view.setVisibility(View.GONE);
    }

    public void showRetry() {
        if (retryListener == null) {
            showLoading();
        } else {
            view.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            textView.setText("网络异常,点击重试");
            view.setOnClickListener(retryListener);
        }
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }
}
