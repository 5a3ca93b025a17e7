package com.fenbenix.j.presenter;

import com.fenbenix.ad.callback.LoginCallbacks;

import java.util.Map;

/**
 * Registers itself with the model in the constructor so the model can report playback state
 * changes back through onPlayStateChanged.
 */
public class MessagePresenter implements LoginCallbacks.LoginRefreshCallbacks, LoginCallbacks.LoginDoneCallbacks {
	private LoginCallbacks.LoginLifecycleCallbacks model;
	private LoginCallbacks.LoginActionCallbacks view;
	public MessagePresenter(LoginCallbacks.LoginActionCallbacks view, LoginCallbacks.LoginLifecycleCallbacks model) {
		this.view = view;
		this.model = model;
		model.setListener(this);
	}

	@Override
	public void search(String keyword, boolean isRefresh, boolean showProgress) {

		if (showProgress) {
			view.onStart();
		}
		model.search(keyword, isRefresh, new LoginCallbacks.LoginConnectCallbacks() {
			@Override
			public void onSuccess( Map<String, Object> info) {
				view.onSuccess(info);
			}
			@Override
			public void onEmpty() {
				view.onResume2();
			}
			@Override
			public void onErrorMessage(String message) {
				view.showMessage(message);
			}
			@Override
			public void onFailed() {
				view.onFinish();
			}
		});

	}
	@Override
	public void release() {
		model.release();
	}

	@Override
	public void onPlayStateChanged() {
		// A playback state change redraws the result list.
		view.refreshList();
	}
}
