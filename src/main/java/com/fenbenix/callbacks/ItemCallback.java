package com.fenbenix.callbacks;

import com.fenbenix.model.Group;

/**
 * Delivers a single Group on success, plus completion and error signals.
 */
public interface ItemCallback {
    void onComplete();
    void onSuccess(Group group);

    void onError(String error);
}
