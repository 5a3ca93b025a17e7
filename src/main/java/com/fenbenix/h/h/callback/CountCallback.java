package com.fenbenix.h.h.callback;

/**
 * Listener for sharing a voice to a group: onShareState gets the server's state, onError the
 * transport error code.
 */
public interface CountCallback {
    void onStart();

    void onError(int code);

    void onShareState(long state);
}
