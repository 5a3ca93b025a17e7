package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Receives album lists for an account, or a status code.
 */
public interface AlbumCallback {
    void onStatus(int code);

    void onAlbumList(List<Album> albumTypeList, Long accountId);
}
