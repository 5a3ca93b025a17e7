package com.fenbenix.mvp.presenter;

import com.fenbenix.model.FavoriteItem;

import java.util.List;

public interface AlbumView {
    /**
     * Gives the total count and one page of the device's local album types.
     */
    void onFavoriteList(Long allCount, List<FavoriteItem> favorites);
}
