package com.fenbenix.ad.callback;

public interface MessageCallback {
    /**
     * Result of a subscribe (action 0) or unsubscribe (action 1) request: "成功" on success,
     * otherwise the server's message or an empty text.
     */
    void onSubscribeResult(int action, String text);
}
