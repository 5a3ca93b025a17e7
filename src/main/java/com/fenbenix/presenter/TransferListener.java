/*
 * Bind and unbind each have one result method and one error method, so every implementer must
 * handle all four.
 */
package com.fenbenix.presenter;

/**
 * 第三方账号绑定/解绑的结果回调：都是先说明后状态码；onBindError 和 onUnbindError 为网络错误码。
 */
public interface TransferListener {

    void onBindResult(String msg, Long state);

    void onUnbindResult(String msg, Long state);

    void onBindError(int errorCode);

    void onUnbindError(int errorCode);
}
