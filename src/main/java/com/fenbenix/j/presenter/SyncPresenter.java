package com.fenbenix.j.presenter;

import android.content.Context;

import com.fenbenix.adapter.UserListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.model.SongDetail;
import com.fenbenix.ad.callback.PayCallbacks;

import java.util.Map;

/**
 * Combines search loading through the model with follow and friend-request calls handled by
 * managers created from the context.
 */
public class SyncPresenter implements PayCallbacks.FollowPresenter {
	private PayCallbacks.Model model;
	private PayCallbacks.SearchCallback view;
	private FollowManager cache;
	private FriendRequestManager client;
	public SyncPresenter(
			PayCallbacks.SearchCallback view,
			PayCallbacks.Model model,
			Context context){
		cache = new FollowManager(context);
		client = new FriendRequestManager(context);
		this.view = view;
		this.model = model;
	}
	@Override
	public void loadData(String songName, boolean flag, boolean showProgress) {
		if (showProgress) {
			view.showLoading();
		}
		model.loadData(songName, flag, new PayCallbacks.Callback() {
			@Override
			public void onSuccess(Map<String, Object> result)
			{
				view.showResult(result);
			}
			@Override
			public void onEmpty()
			{
				view.showEmpty();
			}
			@Override
			public void onError(String message)
			{
				view.showError(message);
			}
			@Override
			public void onComplete()
			{
				view.hideLoading();
			}

		});

	}
	@Override
	public void uploadFile(SongDetail voice, long content, String resId, FriendRequestManager.FriendRequestCallback callback) {
		// The request is sent as AppApplication.currentUser, which must be set before this is
		// called. The fifth argument is always null.
		client.sendFriendRequest(AppApplication.currentUser.getUserId(),
				voice, content, resId, null, callback);


	}

	@Override
	public void saveBook(UserListAdapter item) {
		model.saveBook(item);

	}
	@Override
	public void loadComments(long mContent, SongDetail voice, FollowManager.FollowCallback callback) {
		// Whatever the method name says, this calls follow on FollowManager.
		cache.follow(mContent, voice, callback);

	}
	@Override
	public void postComment(long mContent, SongDetail searchResult, FollowManager.FollowCallback callBack) {
		// Whatever the method name says, this calls unfollow on FollowManager.
		cache.unfollow(mContent, searchResult, callBack);

	}
	@Override
	public void onRefresh() {
		model.refresh();
	}

}
