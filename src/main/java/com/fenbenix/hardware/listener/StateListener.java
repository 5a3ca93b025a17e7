package com.fenbenix.hardware.listener;

/**
 * Callbacks for a long-running hardware operation; codes and errors arrive as plain ints with no
 * fixed range.
 */
public interface StateListener {
    void onStart();
    void onCode(int code);
    void onMessage(String msg);
    void onError(int error);
}
