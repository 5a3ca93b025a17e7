/*
 * Sends album-list requests to the HistoryCallbacks.Result held in result and delivers the loaded
 * albums to the HistoryCallbacks.Sync held in sync. markAlbumRead clears the update count of one
 * album for a user.
 */
package com.fenbenix.j.detail;

import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.contract.HistoryCallbacks;
import com.fenbenix.model.Album;

import java.util.List;

public class SearchPresenter implements HistoryCallbacks.Request {

    private HistoryCallbacks.Result result;
    private HistoryCallbacks.Sync sync;

    /**
     * The arguments come as sync first, then result, the reverse of the field order.
     */
    public SearchPresenter(HistoryCallbacks.Sync sync, HistoryCallbacks.Result result){
        this.result = result;
        this.sync = sync;
    }

    @Override
    public void loadAlbums(long uid) {
        result.loadAlbums(uid, new AlbumCallbacks.Result(){

            @Override
            public void onResult(List<Album> list) {
                sync.showAlbums(list);
            }
        });
    }

    @Override
    public void markAlbumRead(long uid, long id) {
        // Nothing is reloaded; the caller must call loadAlbums(uid) again to refresh.
        result.clearUpdateCount(uid, id);
    }


}
