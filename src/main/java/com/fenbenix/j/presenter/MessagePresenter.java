package com.fenbenix.j.presenter;

import com.fenbenix.ad.callback.LoginCallbacks;

import java.util.Map;

/**
 * Registers itself with the model in the constructor so the model can report refresh and empty
 * events back through the Listener methods.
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
	public void onLogin(String url, boolean type, boolean showProgress) {

		if (showProgress) {
			view.onStart();
		}
		model.login(url, type, new LoginCallbacks.LoginConnectCallbacks() {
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
	public void onDone() {
		// The listener's empty event shows the no-message state, which is separate from the
		// onResume2 used by the onLogin callback.
		view.onDismiss();
	}
}
