/*
 * Neither method takes a parameter, so no data or error code travels with them.
 */
package com.fenbenix.mvp.bind;

/**
 * 用户数据同步（bind/UserDataLoader）的回调：onLoaded 为数据已返回，onFailed 为失败。
 */
public interface BindCallback {

    void onLoaded();

    void onFailed();
}
