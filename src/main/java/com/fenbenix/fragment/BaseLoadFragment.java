/*
 * Base for fragments that show an optional title bar over a FrameLoadLayout, whose content, retry
 * and update hooks call createContentView, onRetry and loadData. onCreateView reuses one
 * FrameLoadLayout for the fragment's life, runs initData before attaching anything, then calls
 * reload. Subclasses turn results into states with resolveLoadState and showLoadState.
 */
package com.fenbenix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.FrameLoadLayout;

import java.util.List;

public abstract class BaseLoadFragment extends Fragment {

	protected LayoutInflater layoutInflater;
	protected FrameLoadLayout loadLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.layoutInflater = inflater;

		if (this.loadLayout == null) {
			this.loadLayout = new FrameLoadLayout(getActivity()) {
				@Override
				public View createStateView() {
					return createContentView();
				}

				@Override
				public void onStateViewReused() {
					onRetry();
				}

				@Override
				public void onStateUpdated() {
					loadData();
				}
			};
		} else {
			// When the view is rebuilt, the kept layout is detached from its old parent first,
			// because Android refuses to add a view that already has a parent.
			ViewParent viewParent = this.loadLayout.getParent();
			if (viewParent instanceof ViewGroup) {
				((ViewGroup) viewParent).removeView(this.loadLayout);
			}
		}

		if (this.uiHandler == null) {
			// The handler is made on the thread running onCreateView, so its messages are handled
			// there and passed on to onHandleMessage.
			this.uiHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					onHandleMessage(msg);
				}
			};
		}

		View rootView = inflater.inflate(R.layout.activity_base_new, null);

		// Runs once loadLayout exists but before it is attached or reloaded, so subclasses can set
		// up its views and their presenters here.
		initData();

		FrameLayout baseTitle = (FrameLayout) rootView.findViewById(R.id.fl_base_title);
		FrameLayout baseContent = (FrameLayout) rootView.findViewById(R.id.fl_base_content);

		View titleView = createTitleView(inflater);
		if (titleView != null) {
			baseTitle.addView(titleView);
		} else {
			baseTitle.setVisibility(View.GONE);
		}
		baseContent.addView(this.loadLayout, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		this.loadLayout.reload();

		return rootView;
	}

	protected abstract void initData();

	protected abstract View createContentView();

	// 重新请求加载
	protected abstract void onRetry();

	protected abstract View createTitleView(LayoutInflater inflater);

	protected void loadData() {

	}

	protected Handler uiHandler;

	protected void onHandleMessage(Message message) {
	}

	/**
	 * A null list counts as an error and an empty one as empty; anything else is success.
	 */
	public FrameLoadLayout.LoadState resolveLoadState(List items) {
		if (items == null) {
			return FrameLoadLayout.LoadState.error;
		}
		if (items.size() == 0) {
			return FrameLoadLayout.LoadState.empty;
		}
		return FrameLoadLayout.LoadState.success;
	}

	/**
	 * A null state is ignored. loadLayout must already exist, which holds once onCreateView has
	 * run.
	 */
	protected void showLoadState(FrameLoadLayout.LoadState state) {
		if (state != null) {
			this.loadLayout.setState(state.getCode());
			this.loadLayout.updateVisibility();
		}
	}

	protected void reload() {
		if (this.loadLayout != null) {
			this.loadLayout.reload();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		if (this.uiHandler != null) {
			// Drops pending messages so none reach onHandleMessage after destruction; nulling the
			// field lets a later onCreateView build a fresh handler.
			this.uiHandler.removeCallbacksAndMessages(null);
			this.uiHandler = null;
		}
	}
}
