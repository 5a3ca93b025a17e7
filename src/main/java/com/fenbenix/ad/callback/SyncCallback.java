package com.fenbenix.ad.callback;

import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Each list of the find page (banners, favorites, find-more sections, songs) has its own loaded and
 * error method; isLoadMore tells whether to append or replace.
 */
public interface SyncCallback {
    void onBannersError(int code);

    void onFindMoreLoaded(List<FindMoreType> data,boolean isLoadMore);

    void onFavoritesLoaded(List<FavoriteItem> data,boolean isLoadMore);

    void onSongsError(int code);

    void onSongsLoaded(List<SongDetail> data,boolean isLoadMore);

    void onBannersLoaded(List<DownloadTask2> data,boolean isLoadMore);


    void onFindMoreError(int code);

    void onFavoritesError(int code);
}
