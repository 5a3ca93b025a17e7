package com.fenbenix.h.h.callback;

/**
 * Listener for deleting a group voice: onStart when connected, then onDeleted after the local row
 * is removed, or onFailure with a state code and message.
 */
public interface StatusCallback {
    void onStart();

    void onFailure(int code, String msg);

    void onDeleted();
}
