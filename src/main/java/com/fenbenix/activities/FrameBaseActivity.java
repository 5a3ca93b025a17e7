/*
 * Base screen that puts an optional title bar and a state-switching content area into the shared
 * activity_base_new layout. onCreate registers the activity in AppApplication.activities, wraps a
 * FrameLoadLayout around the subclass callbacks, creates a Handler that forwards to
 * onHandlerMessage, calls initData, adds the title view and finally calls reload. Subclasses
 * report results through setLoadState, often with resolveState turning a result list into error,
 * empty or success. onDestroy clears the handler and removes the registration.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.FrameLoadLayout;

import java.util.List;

/**
 * Base for screens whose content sits in a FrameLoadLayout; its callbacks map to
 * createContentView, refreshContent and requestData.
 */
public abstract class FrameBaseActivity extends Activity {
    protected Handler handler;
    protected LayoutInflater inflater;
    protected FrameLoadLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_new);
        AppApplication.activities.add(getActivity());
        contentLayout = new FrameLoadLayout(this) {

            @Override
            public View createStateView() {
                return FrameBaseActivity.this.createContentView();
            }

            @Override
            public void onStateViewReused() {
                FrameBaseActivity.this.refreshContent();
            }

            @Override
            public void onStateUpdated() {
                FrameBaseActivity.this.requestData();
            }
        };
        if (handler == null) {
            handler = new Handler() {
                public void handleMessage(Message msg) {
                    onHandlerMessage(msg);
                }
            };
        }
        // initData runs before the title view is built and before reload, so fields it sets are
        // ready for createTitleView and requestData.
        initData();
        FrameLayout titleLayout = (FrameLayout) findViewById(R.id.fl_base_title);
        // This local contentLayout is the host FrameLayout from the XML and shadows the field; the
        // field's FrameLoadLayout is added into it below at full size.
        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.fl_base_content);
        inflater = LayoutInflater.from(this);
        View titleView = createTitleView(inflater);
        // A null title view hides the whole title bar instead of leaving an empty strip.
        if (titleView != null) {
            titleLayout.addView(titleView);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(this.contentLayout, params);
        // Starts the first load cycle, which ends in requestData.
        this.contentLayout.reload();
    }

    public abstract Activity getActivity();

    protected abstract void initData();

    protected abstract View createTitleView(LayoutInflater inflater);

    protected abstract View createContentView();

    protected abstract void refreshContent();

    protected void onHandlerMessage(Message msg) {
    }

    protected void requestData() {
        // default show
        contentLayout.updateVisibility();
    }

    /**
     * Null counts as a failed request and gives error, an empty list gives empty, and any other
     * list, e.g. one with three items, gives success.
     */
    protected FrameLoadLayout.LoadState resolveState(List data) {
        if (data == null) {
            return FrameLoadLayout.LoadState.error;
        }
        if (data.size() == 0) {
            return FrameLoadLayout.LoadState.empty;
        }
        return FrameLoadLayout.LoadState.success;
    }

    protected void setLoadState(FrameLoadLayout.LoadState state) {
        // A null state is ignored and leaves the current view unchanged; otherwise the code is
        // stored before the visibility update reads it.
        if (state != null) {
            contentLayout.setState(state.getCode());
            contentLayout.updateVisibility();
        }
    }

    protected void showLoading() {
        if (contentLayout != null) {
            contentLayout.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
        AppApplication.activities.remove(getActivity());
        finish();
    }
}
