package com.fenbenix.ad.callback;

public interface MessageCallback {
    /**
     * Passes a message type code along with the text.
     */
    void onMessage(int type, String text);
}
