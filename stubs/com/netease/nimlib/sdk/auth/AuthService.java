package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * Stand-in for the NetEase NIM SDK's AuthService (got from NIMClient.getService): log in and out.
 */
public interface AuthService {

    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
