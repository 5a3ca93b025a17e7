package com.fenbenix.j.presenter;

import com.fenbenix.ad.callback.LoginCallbacks;

import java.util.Map;

/**
 * Registers itself with the model in the constructor so the model can report refresh and empty
 * events back through the Listener methods.
 */
public class MessagePresenter implements LoginCallbacks.Presenter, LoginCallbacks.Listener {
	private LoginCallbacks.Model model;
	private LoginCallbacks.View view;
	public MessagePresenter(LoginCallbacks.View view, LoginCallbacks.Model model) {
		this.view = view;
		this.model = model;
		model.setPresenter(this);
	}

	@Override
	public void loadMessages(String url, boolean type, boolean showProgress) {

		if (showProgress) {
			view.showLoading();
		}
		model.loadMessages(url, type, new LoginCallbacks.Callback() {
			@Override
			public void onSuccess( Map<String, Object> info) {
				view.showResult(info);
			}
			@Override
			public void onEmpty() {
				view.showEmpty();
			}
			@Override
			public void onError(String message) {
				view.showError(message);
			}
			@Override
			public void onComplete() {
				view.hideLoading();
			}
		});

	}
	@Override
	public void onRefresh() {
		model.refresh();
	}

	@Override
	public void onEmpty() {
		// The listener's empty event shows the no-message state, which is separate from the
		// showEmpty used by the loadMessages callback.
		view.showNoMessage();
	}
}
