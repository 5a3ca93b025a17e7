/*
 * Request methods take a Result, and Sync methods repeat their arguments without one; Request
 * inherits release() from LifecycleCallbacks and Sync from RefreshCallbacks. Result's
 * onCodeVerified and onPasswordVerified share names with Sender's, but Sender has no onCodeSent or
 * onError, only showMessage and showError.
 */
package com.fenbenix.contract;

/**
 * Phone code and password verification: send a code, check it, then check the password.
 */
public interface CommentCallbacks {

    interface Result {
        void onCodeSent(String message);
        void onError(int code, String errMessage);
        void onCodeVerified();
        void onPasswordVerified();
    }

    interface Request extends LifecycleCallbacks {
        void verifyPassword(long userId, String password, Result result);
        void sendCode(String phone, Result result);
        void verifyCode(String phone, String code, Result result);
    }

    interface Sender {
        void onCodeVerified();
        void showMessage(String message);
        void onPasswordVerified();
        void showError(String message);
    }


    interface Sync extends RefreshCallbacks {
        void verifyPassword(long userId, String password);
        void sendCode(String phone);
        void verifyCode(String phone, String code);
    }

}
