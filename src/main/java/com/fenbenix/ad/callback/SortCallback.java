package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumDetail;

import java.util.List;

/**
 * Delivers an error code, or the activity list as AlbumDetail items.
 */
public interface SortCallback {
    void onError(int code);

    void onLoaded(List<AlbumDetail> albums);
}
