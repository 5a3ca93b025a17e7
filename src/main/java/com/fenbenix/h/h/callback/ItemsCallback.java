package com.fenbenix.h.h.callback;

import com.fenbenix.model.Group;

import java.util.List;

/**
 * Listener for a list of groups: onLoaded carries a fresh list, onAppended a further batch,
 * onFailure a message and the group list's last sync time.
 */
public interface ItemsCallback {
    void onLoaded(List<Group> items);

    void onAppended(List<Group> items);

    void onFailure(String msg, int syncTime);

    void onComplete();
}
