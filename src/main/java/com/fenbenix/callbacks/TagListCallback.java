package com.fenbenix.callbacks;

import com.fenbenix.model.Broadcast;

import java.util.List;

/**
 * Delivers a List of Broadcast items, plus load-start and error signals.
 */
public interface TagListCallback {
    void onLoadStart();
    void onError(String error);

    void onLoaded(List<Broadcast> broadcasts);
}
