package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumDetail;

import java.util.List;

/**
 * Delivers the sort order as an int, then the sorted AlbumDetail list.
 */
public interface SortCallback {
    void onSort(int order);

    void onLoaded(List<AlbumDetail> albums);
}
