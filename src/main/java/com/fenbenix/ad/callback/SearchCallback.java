package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumEntry;

import java.util.List;

/**
 * Delivers a request error code, or the AlbumEntry list.
 */
public interface SearchCallback {
    void onError(int code);
    void onLoaded(List<AlbumEntry> albums);
}
