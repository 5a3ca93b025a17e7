package com.fenbenix.mvp.bind;

/**
 * 用户数据同步（bind/UserDataLoader）的回调：onStart 为数据已返回，onFinish 为失败。
 */
public interface BindCallback {

    void onStart();

    /**
     * Failure path; no error code or message is passed.
     */
    void onFinish();
}
