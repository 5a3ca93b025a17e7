/*
 * Presenter for a follow list. Searches go to the model, whose callback maps success, empty, error
 * message and failure to view.onSuccess, onResume2, showMessage and onFinish. Follow and unfollow
 * go to a FollowManager, and friend requests to a FriendRequestManager, both made from the
 * constructor's context. Their results reach the callbacks the caller supplies, not the view.
 */
package com.fenbenix.j.presenter;

import android.content.Context;

import com.fenbenix.adapter.UserListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.model.SongDetail;
import com.fenbenix.ad.callback.PayCallbacks;

import java.util.Map;

public class SyncPresenter implements PayCallbacks.FollowPresenter {
	private PayCallbacks.PayLifecycleCallbacks model;
	private PayCallbacks.FollowView view;
	private FollowManager cache;
	private FriendRequestManager client;
	public SyncPresenter(
			PayCallbacks.FollowView view,
			PayCallbacks.PayLifecycleCallbacks model,
			Context context){
		cache = new FollowManager(context);
		client = new FriendRequestManager(context);
		this.view = view;
		this.model = model;
	}
	@Override
	public void search(String keyword, boolean isRefresh, boolean showProgress) {
		// With showProgress false the view gets no onStart, yet onFinish still arrives if the
		// search fails.
		if (showProgress) {
			view.onStart();
		}
		model.search(keyword, isRefresh, new PayCallbacks.PayConnectCallbacks() {
			@Override
			public void onSuccess(Map<String, Object> result)
			{
				view.onSuccess(result);
			}
			@Override
			public void onEmpty()
			{
				view.onResume2();
			}
			@Override
			public void onErrorMessage(String message)
			{
				view.showMessage(message);
			}
			@Override
			public void onFailed()
			{
				view.onFinish();
			}

		});

	}
	@Override
	public void sendFriendRequest(SongDetail user, long type, String message, FriendRequestManager.FriendRequestCallback callback) {
		// The sender id comes from AppApplication.currentUser, which must be non-null here; the
		// fifth argument is always null.
		client.sendFriendRequest(AppApplication.currentUser.getUserId(),
				user, type, message, null, callback);


	}

	@Override
	public void setAdapter(UserListAdapter item) {
		model.setAdapter(item);

	}
	@Override
	public void follow(long userId, SongDetail user, FollowManager.FollowCallback callback) {
		cache.follow(userId, user, callback);

	}
	@Override
	public void unfollow(long userId, SongDetail user, FollowManager.FollowCallback callBack) {
		cache.unfollow(userId, user, callBack);

	}
	@Override
	public void release() {
		model.release();
	}

}
