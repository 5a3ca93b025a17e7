package com.fenbenix.presenter;

/**
 * 绑定手机等请求的结果回调：onResult 带服务器返回的状态码和说明，onStatus 带网络错误码。
 */
public interface StatusListener {

    void onStatus(int status);

    /**
     * Unlike ResultListener, code is a primitive long and is never null.
     */
    void onResult(long code, String desc);
}
