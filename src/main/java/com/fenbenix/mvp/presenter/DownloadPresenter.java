package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.contract.ShareCallbacks.Request;
import com.fenbenix.contract.ShareCallbacks.Result;
import com.fenbenix.contract.ShareCallbacks.Sender;
import com.fenbenix.contract.ShareCallbacks.Sync;

/**
 * Passes share progress to the Request and failures to the Sender.
 */
public class DownloadPresenter implements Sync, Result {

    private Context context;
    private Sender view;
    private Request callback;

    public DownloadPresenter(Context context, Sender view, Request callback) {
        this.context = context;
        this.view = view;
        this.callback = callback;
    }


    @Override
    public void requestImToken(String accountId) {
        // All three requests pass this object in, so replies come back to it as a
        // Result.
        callback.requestImToken(accountId, this);
    }

    @Override
    public void openTalkback(String serialNum, long userId, String streamAddress) {
        callback.openTalkback(serialNum, userId, streamAddress, this);
    }

    @Override
    public void closeTalkback(String serialNum, long userId) {
        callback.closeTalkback(serialNum, userId, this);
    }

    @Override
    public void onTalkbackClosed() {
        
    }

    @Override
    public void onImToken(String message) {
        view.loginIm(message);
    }

    @Override
    public void onTalkbackOpened() {
        view.startVideoCall();
    }

    @Override
    public void onStart() {
        view.onConnected();
    }

    /**
     * Only the name reaches the view; the error code is dropped.
     */
    @Override
    public void onError(int code, String name) {
        view.showMessage(name);
    }
}
