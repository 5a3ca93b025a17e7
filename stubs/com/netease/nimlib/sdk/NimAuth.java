package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase NIM SDK's login service (AuthService and AuthServiceObserver, reached
 * through NIMClient.getService). No NetEase server exists: a login with an account and a token is
 * taken as it is, answered on the main thread, and the observers see the new status.
 */
final class NimAuth implements AuthService, AuthServiceObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    private LoginInfo loginInfo;

    void autoLogin(LoginInfo info) {
        loginInfo = info;
    }

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        return new AbortableFuture<LoginInfo>() {
            @Override
            public void setCallback(final RequestCallback<LoginInfo> callback) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loginInfo = info;
                        setStatus(StatusCode.LOGINED);
                        callback.onSuccess(info);
                    }
                });
            }
        };
    }

    @Override
    public void logout() {
        loginInfo = null;
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            if (!statusObservers.contains(observer)) {
                statusObservers.add(observer);
            }
        } else {
            statusObservers.remove(observer);
        }
    }

    private void setStatus(StatusCode code) {
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(code);
        }
    }
}
