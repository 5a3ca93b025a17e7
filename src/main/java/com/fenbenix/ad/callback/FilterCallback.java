/*
 * Delivers the AlbumEntry list, or an error code instead of data.
 */
package com.fenbenix.ad.callback;

import com.fenbenix.model.AlbumEntry;

import java.util.List;

public interface FilterCallback {
    void onError(int code);
    void onLoaded(List<AlbumEntry> albums);
}
