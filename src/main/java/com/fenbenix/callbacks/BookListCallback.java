package com.fenbenix.callbacks;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Delivers a List of SongDetail items, plus load-start and error signals.
 */
public interface BookListCallback {
    void onLoadStart();
    void onError(String error);

    void onLoaded(List<SongDetail> cloud);
}
