/*
 * Wraps LocalAlbumListModel for an AlbumListener. The constructor registers this presenter as the
 * model's AlbumCallback, so each reply to fetchAlbums comes back here and is passed on unchanged.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.LocalAlbumListModel;
import com.fenbenix.model.Album;

import java.util.List;

/**
 * Forwards LocalAlbumListModel results to an AlbumListener; the view must not be null.
 */
public class AlbumPresenter implements AlbumCallback {
    private final LocalAlbumListModel loader;
    private Context context;
    private AlbumListener callback;

    public AlbumPresenter(Context context, AlbumListener callback) {
        this.context = context;
        this.callback = callback;
        loader = new LocalAlbumListModel(context, this);
    }

    public void loadAlbum(Long typeId,Long pageNo,Long pageSize,Long parentId, String title) {
        // The five arguments keep their order, and no defaults or checks are added here.
        loader.fetchAlbums(typeId,pageNo,pageSize,parentId,title);
    }

    @Override
    public void onAlbumList(List<Album> albums, Long allCount) {
        callback.onAlbumList(albums, allCount);
    }

    @Override
    public void onStatus(int code) {
        // Status codes are relayed as given and are not read here.
        callback.onStatus(code);
    }

}
