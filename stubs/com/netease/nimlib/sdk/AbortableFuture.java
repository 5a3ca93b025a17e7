package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase NIM SDK's AbortableFuture: a pending request whose answer goes to the
 * callback that the app sets.
 */
public interface AbortableFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
