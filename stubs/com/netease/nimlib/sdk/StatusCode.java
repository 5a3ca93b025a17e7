package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase NIM SDK's StatusCode: the login states the stand-in reports.
 */
public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED;

    /**
     * The stand-in has no state that stops the automatic login (it has no server that could kick
     * the user out or refuse the password).
     */
    public boolean wontAutoLogin() {
        return false;
    }
}
