package com.fenbenix.h.h.callback;

import com.fenbenix.model.Group;

/**
 * Listener that delivers a group, or a failure state or transport error code.
 */
public interface SelectionCallback {
    void onStart();

    void onItem(Group item);

    void onError(int code);
}
