package com.fenbenix.j.detail;

import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.contract.HistoryCallbacks;
import com.fenbenix.model.Album;

import java.util.List;

/**
 * Loads a user's album history for display and forwards removal requests.
 */
public class SearchPresenter implements HistoryCallbacks.Request {

    private HistoryCallbacks.Result result;
    private HistoryCallbacks.Sync sync;

    public SearchPresenter(HistoryCallbacks.Sync sync, HistoryCallbacks.Result result){
        this.result = result;
        this.sync = sync;
    }

    @Override
    public void remove(long uid) {
        result.onLoad(uid, new AlbumCallbacks.Result(){

            @Override
            public void onResult(List<Album> list) {
                // Only a success result reaches the display; no failure path is handled here.
                sync.sync(list);
            }
        });
    }

    @Override
    public void remove(long uid, long id) {
        // Nothing is reloaded after the removal; the caller must call remove(uid) again to refresh.
        result.onCount(uid, id);
    }


}
