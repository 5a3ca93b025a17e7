package com.fenbenix.presenter;

/**
 * 请求的结果回调：onMessage 带服务器返回的状态码和说明，onCode 带网络错误码。
 */
public interface ResultListener {
    void onCode(int code);
    /**
     * state is a boxed Long, so it may be null.
     */
    void onMessage(Long state, String msg);
}
