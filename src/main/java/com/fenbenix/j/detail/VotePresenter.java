package com.fenbenix.j.detail;

import com.fenbenix.contract.GiftCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Serves as its own Result, so load outcomes come back to onResult or onError below.
 */
public class VotePresenter implements GiftCallbacks.Result, GiftCallbacks.Sync {

    private GiftCallbacks.Sender sender;
    private GiftCallbacks.Request request;

    public VotePresenter(GiftCallbacks.Sender sender, GiftCallbacks.Request request){
        this.sender = sender;
        this.request = request;
    }

    @Override
    public void release() {

    }

    @Override
    public void load(long uid, Album album, int page, int pageSize, long orderBy, int checkFlag) {
        request.load(uid, album, page, pageSize, orderBy, checkFlag, this);
    }

    @Override
    public void onResult(List<Audio> list, long totalCount) {
        sender.showPage(list, totalCount);
    }

    @Override
    public void onError(int errorCode, String error) {
        // Error code 504 (no network) alone goes to onFinish, unlike the other presenters here.
        // All other codes go to onPause2, with no details.
        if(errorCode == 504){
            sender.onFinish();
        }else{
            sender.onPause2();
        }
    }

}
