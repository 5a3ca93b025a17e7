package com.fenbenix.h.h.callback;

import com.fenbenix.model.GroupMember;

import java.util.List;

/**
 * Listener for member lists: onLoaded carries the members, onError a state or error code.
 */
public interface PageCallback {
    void onStart();

    void onLoaded(List<GroupMember> items);

    void onError(int code);
}
