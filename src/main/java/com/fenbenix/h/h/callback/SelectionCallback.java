package com.fenbenix.h.h.callback;

import com.fenbenix.model.Group;

/**
 * Listener that delivers a group and, separately, a selected position.
 */
public interface SelectionCallback {
    void onStart();

    void onItem(Group item);

    void onSelected(int position);
}
