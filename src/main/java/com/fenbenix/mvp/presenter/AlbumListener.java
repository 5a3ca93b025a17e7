package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Album;

import java.util.List;

public interface AlbumListener {
    /**
     * Gives one page of albums and the total count.
     */
    void onAlbumList(List<Album> albums, Long allCount);
    void onStatus(int statusType);
}
