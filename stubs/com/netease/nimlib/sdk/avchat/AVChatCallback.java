package com.netease.nimlib.sdk.avchat;

/**
 * Stand-in for the NetEase NIM SDK's AVChatCallback: the answer to a call request.
 */
public interface AVChatCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
