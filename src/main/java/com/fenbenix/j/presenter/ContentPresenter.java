/*
 * Presenter between a result view and an account model. Searches and recommended loads go to the
 * model with an anonymous callback that maps each outcome to one view call: success to onSuccess,
 * empty to onResume2, an error message to showMessage and failure to onFinish. Album subscribe and
 * unsubscribe go to an AlbumSubscriptionPresenter built from the given MessageCallback and
 * context, so their results reach that callback, not the view.
 */
package com.fenbenix.j.presenter;

import android.content.Context;

import com.fenbenix.adapter.SubscribeRecommendedAdapter;
import com.fenbenix.album.AlbumSubscriptionPresenter;
import com.fenbenix.model.Album;
import com.fenbenix.ad.callback.AccountCallbacks;
import com.fenbenix.ad.callback.MessageCallback;

import java.util.Map;

public class ContentPresenter implements AccountCallbacks.ResultPresenter {
	private AccountCallbacks.AccountLifecycleCallbacks model;
	private AccountCallbacks.ResultView view;
	private AlbumSubscriptionPresenter helper;
	public ContentPresenter(AccountCallbacks.ResultView view,AccountCallbacks.AccountLifecycleCallbacks model, MessageCallback callback, Context context) {
		this.view = view;
		this.model = model;
		helper = new AlbumSubscriptionPresenter(callback, context);
	}
	@Override
	public void setAdapter(SubscribeRecommendedAdapter message) {
		model.setAdapter(message);

	}
	@Override

	public void search(String keyword, boolean isRefresh, boolean showProgress) {
		if (showProgress) {
			view.onStart();
		}
		// showProgress only decides whether view.onStart() is called first; every result comes
		// back through the callback below.
		model.search(keyword, isRefresh, new AccountCallbacks.AccountConnectCallbacks() {
			@Override
			public void onSuccess( Map<String, Object> result) {
				view.onSuccess(result);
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
	public void loadRecommended() {
		// Unlike search, this never calls view.onStart() first.
		model.loadRecommended(new AccountCallbacks.AccountConnectCallbacks() {
			@Override
			public void onErrorMessage(String message) {
				view.showMessage(message);
			}
			@Override
			public void onFailed() {
				view.onFinish();
			}
			@Override
			public void onSuccess(Map<String, Object> result) {
				view.onSuccess(result);
			}
			@Override
			public void onEmpty() {
				view.onResume2();
			}

		});

	}
	@Override
	public void subscribe(Album item) {
		helper.subscribe(item);
	}
	@Override
	public void release() {
		// Only the model is released; the subscription helper is left as it is.
		model.release();

	}

	@Override
	public void unsubscribe(Album item) {
		// Only the album's id is handed on, while subscribe passes the whole Album.
		helper.unsubscribe(item.getId());

	}
}
