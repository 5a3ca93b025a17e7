package com.fenbenix.callbacks;

import com.fenbenix.model.Broadcast;

import java.util.List;

/**
 * Delivers a List of Broadcast items, plus completion and error signals.
 */
public interface TagListCallback {
    void onComplete();
    void onError(String error);

    void onLoaded(List<Broadcast> broadcasts);
}
