package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumEntry;

import java.util.List;

/**
 * Delivers a count of matches and the AlbumEntry list as separate calls.
 */
public interface SearchCallback {
    void onCount(int count);
    void onLoaded(List<AlbumEntry> albums);
}
