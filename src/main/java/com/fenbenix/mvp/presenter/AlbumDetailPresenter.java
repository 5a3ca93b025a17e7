/*
 * Relays album types from LocalAlbumTypeListModel to an AlbumView. The constructor hands this
 * presenter to the model as its callback. loadAlbumTypes passes the user, paging and type
 * arguments straight through, and the model's reply comes back through onAlbumTypesLoaded.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.LocalAlbumTypeListModel;
import com.fenbenix.model.FavoriteItem;

import java.util.List;

/**
 * Loads album types and passes them to an AlbumView through onFavoriteList.
 */
public class AlbumDetailPresenter implements LocalAlbumTypeListModel.AlbumTypeCallback {
    private final LocalAlbumTypeListModel loader;
    private AlbumView callback;
    private Context context;

    public AlbumDetailPresenter(AlbumView callback, Context context) {
        this.callback = callback;
        this.context = context;
        loader = new LocalAlbumTypeListModel(context, this);
    }

    public void loadAlbumTypes(Long userId, Long page, Long pageSize, Long dpType) {
        loader.fetchAlbumTypes(userId, page, pageSize, dpType);
    }

    @Override
    public void onAlbumTypesLoaded(Long allCount, List<FavoriteItem> albumTypes) {
        // The count and list reach the view as received, with no null or empty check.
        callback.onFavoriteList(allCount, albumTypes);
    }
}
