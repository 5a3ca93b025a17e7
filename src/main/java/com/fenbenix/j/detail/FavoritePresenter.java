/*
 * Handles a user's paged wish list. load goes through PlayCallbacks.Request with this presenter as
 * the callback, while deleteWish calls WishApi directly. Pages and errors are relayed to the
 * PlayCallbacks.Sender. A delete success calls onWishDeleted and a delete failure shows the error
 * text.
 */
package com.fenbenix.j.detail;

import com.fenbenix.album.WishApi;
import com.fenbenix.contract.PlayCallbacks;
import com.fenbenix.model.Album;

import java.util.List;

public class FavoritePresenter implements PlayCallbacks.Result, PlayCallbacks.Sync {

	private  PlayCallbacks.Sender sender;
	private  PlayCallbacks.Request request;
	private WishApi wishApi;

	public FavoritePresenter(PlayCallbacks.Sender sender, PlayCallbacks.Request request, WishApi wishApi){
		this.sender = sender;
		this.request = request;
		this.wishApi = wishApi;
	}

	@Override
	public void load(long uid, int page, int pageSize) {
		// Passes this as the callback, so the page arrives in onResult or onError below.
		request.load(uid, page, pageSize, this);
	}

	@Override
	public void deleteWish(long uid, long relType, long relId) {
		wishApi.deleteWish(uid, relType, relId, new WishApi.WishCallback() {
			@Override
			public void onSuccess() {
				sender.onWishDeleted();
			}

			@Override
			public void onFailure(String error) {
                sender.showMessage(error);
			}
		});
	}

	@Override
	public void release() {

	}

	@Override
	public void onResult(List<Album> list, int totalCount) {
		sender.showPage(list, totalCount);
	}

	@Override
	public void onError(int errorCode, String error) {
		// Code 504 goes to onPause2 and every other code goes to onFinish; the error text is not
		// used on either branch.
		if(errorCode == 504){
			sender.onPause2();
		}else{
			sender.onFinish();
		}
	}





}
