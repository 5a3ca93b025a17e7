package com.fenbenix.j.presenter;

import android.content.Context;

import com.fenbenix.adapter.SubscribeRecommendedAdapter;
import com.fenbenix.album.AlbumSubscriptionPresenter;
import com.fenbenix.model.Album;
import com.fenbenix.ad.callback.AccountCallbacks;
import com.fenbenix.mvp.contract.MessageCallback;

import java.util.Map;

/**
 * Presenter that sends list loading to the model and subscription changes to an
 * AlbumSubscriptionPresenter built from the given callback and context.
 */
public class ContentPresenter implements AccountCallbacks.ResultPresenter {
	private AccountCallbacks.ResultModel model;
	private AccountCallbacks.ResultView view;
	private AlbumSubscriptionPresenter helper;
	public ContentPresenter(AccountCallbacks.ResultView view,AccountCallbacks.ResultModel model, MessageCallback callback, Context context) {
		this.view = view;
		this.model = model;
		helper = new AlbumSubscriptionPresenter(callback, context);
	}
	@Override
	public void loadItem(SubscribeRecommendedAdapter message) {
		model.loadItem(message);

	}
	@Override

	public void loadData(String url, boolean flag, boolean showProgress) {
		if (showProgress) {
			view.showLoading();
		}
		// The loading indicator is shown only when showProgress is true, but hideLoading runs on
		// every onComplete, so the view must allow a hide when nothing is showing.
		model.loadData(url, flag, new AccountCallbacks.ResultCallback() {
			@Override
			public void onSuccess( Map<String, Object> result) {
				view.showResult(result);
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
	public void refresh() {
		// Unlike loadData, this never calls showLoading itself, yet onComplete still hides the
		// indicator.
		model.loadAll(new AccountCallbacks.ResultCallback() {
			@Override
			public void onError(String message) {
				view.showError(message);
			}
			@Override
			public void onComplete() {
				view.hideLoading();
			}
			@Override
			public void onSuccess(Map<String, Object> result) {
				view.showResult(result);
			}
			@Override
			public void onEmpty() {
				view.showEmpty();
			}

		});

	}
	@Override
	public void saveRecord(Album item) {
		helper.subscribe(item);
	}
	@Override
	public void onRefresh() {
		model.refresh();

	}

	@Override
	public void syncRecord(Album item) {
		// Unsubscribing goes by album id alone, so item must not be null.
		helper.unsubscribe(item.getId());

	}
}
