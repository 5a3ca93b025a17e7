package com.fenbenix.callbacks;

import com.fenbenix.model.Group;

/**
 * Delivers a single Group on success, plus load-start and error signals.
 */
public interface ItemCallback {
    void onLoadStart();
    void onSuccess(Group group);

    void onError(String error);
}
