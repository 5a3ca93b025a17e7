/*
 * Contracts for opening and closing talkback by serial number and for requesting an Im token for
 * an account. Request methods report to a Result, and Sync repeats them without one.
 * Result.onImToken passes a String token, the type Sender.loginIm takes, and Sender also has
 * startVideoCall and onConnected.
 */
package com.fenbenix.contract;

public interface ShareCallbacks {

    interface Sync {
        void requestImToken(String accountId);
        void closeTalkback(String serialNum, long userId);
        void openTalkback(String serialNum, long userId, String streamAddress);
    }

    interface Result {
        void onStart();
        void onError(int code, String errMessage);
        void onTalkbackOpened();

        void onTalkbackClosed();

        void onImToken(String token);
    }

    interface Request {
        void closeTalkback(String serialNum, long userId, Result result);
        void openTalkback(String serialNum, long userId, String streamAddress, Result result);
        void requestImToken(String accountId, Result result);
    }


    interface Sender {
        void showMessage(String message);
        void onConnected();
        void startVideoCall();
        void loginIm(String token);
    }

}
