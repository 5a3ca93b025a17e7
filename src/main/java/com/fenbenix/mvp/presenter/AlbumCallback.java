package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Receives one page of albums with the total count, or a status code.
 */
public interface AlbumCallback {
    void onStatus(int code);

    void onAlbumList(List<Album> albums, Long allCount);
}
