package com.fenbenix.j.detail;

import com.fenbenix.album.WishApi;
import com.fenbenix.contract.BuyCallbacks;
import com.fenbenix.model.Album;

/**
 * Loads album detail through the request and adds wishes through WishApi, reporting both to the
 * same Sender.
 */
public class LikePresenter implements BuyCallbacks.Result, BuyCallbacks.Sync {

    private BuyCallbacks.Sender sender;
    private BuyCallbacks.Request request;
    private WishApi wishApi;

    public LikePresenter(BuyCallbacks.Sender sender, BuyCallbacks.Request request, WishApi wishApi){
        this.sender = sender;
        this.request = request;
        this.wishApi = wishApi;
    }

    @Override
    public void load(long uid, Album album, long entryType) {
        request.load(uid, album, entryType, this);
    }

    @Override
    public void addWish(long uid, long relType, long relId) {
        wishApi.addWish(uid, relType, relId, new WishApi.WishCallback() {
            @Override
            public void onSuccess() {
                // Wish results use onWishAdded and showMessage, separate from the showAlbum,
                // onPause2 and onFinish calls used for the load.
                sender.onWishAdded();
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
    public void onResult(Album info) {
        sender.showAlbum(info);
    }

    @Override
    public void onError(int errorCode, String error) {
        // Only 504 (no network) goes to onPause2. The message text is dropped on both branches.
        if(errorCode == 504){
            sender.onPause2();
        }else{
            sender.onFinish();
        }
    }

}
