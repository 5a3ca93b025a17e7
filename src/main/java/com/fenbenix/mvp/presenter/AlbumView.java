package com.fenbenix.mvp.presenter;

import com.fenbenix.model.FavoriteItem;

import java.util.List;

public interface AlbumView {
    /**
     * Gives the favorites for one group.
     */
    void onFavoriteList(Long groupId, List<FavoriteItem> favorites);
}
