package com.fenbenix.callbacks;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Delivers a List of SongDetail items, plus completion and error signals.
 */
public interface BookListCallback {
    void onComplete();
    void onError(String error);

    void onLoaded(List<SongDetail> cloud);
}
