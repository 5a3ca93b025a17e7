package com.fenbenix.ad.callback;

import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Each list type has its own method, and isLoadMore tells whether to append or replace.
 */
public interface SyncCallback {
    void onCount(int size);

    void onFindMoreLoaded(List<FindMoreType> data,boolean isLoadMore);

    void onFavoritesLoaded(List<FavoriteItem> data,boolean isLoadMore);

    void onDeleted(int deletedCount);

    void onSongsLoaded(List<SongDetail> data,boolean isLoadMore);

    void onLoaded(List<DownloadTask2> data,boolean isLoadMore);


    /**
     * Passes the maxRetry value when syncing fails.
     */
    void onFailed(int maxRetry);

    void onSynced(int success);
}
