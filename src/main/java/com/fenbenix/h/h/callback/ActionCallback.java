/*
 * Listener with start, message and finish hooks around one operation.
 */
package com.fenbenix.h.h.callback;

public interface ActionCallback {
    void onStart();

    void onMessage(String msg);

    void onFinish();
}
