package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Album;

import java.util.List;

public interface AlbumListener {
    /**
     * Gives the album list together with the group it belongs to.
     */
    void onAlbumList(List<Album> albums, Long groupId);
    void onStatus(int statusType);
}
