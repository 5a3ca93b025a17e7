package com.fenbenix.presenter;

/**
 * 第三方账号绑定/解绑的结果回调：onFileAdded 为绑定结果，onFileRemoved 为解绑结果，
 * 都是先说明后状态码；onProgress 和 onError2 分别为绑定和解绑的网络错误码。
 */
public interface TransferListener {

    /**
     * The message comes first, then the state; state is a boxed Long.
     */
    void onFileAdded(String msg, Long state);

    void onFileRemoved(String msg, Long state);

    void onProgress(int errorCode);

    void onError2(int errorCode);
}
