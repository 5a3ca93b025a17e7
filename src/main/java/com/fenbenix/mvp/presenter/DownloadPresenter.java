package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.contract.ShareCallbacks.Request;
import com.fenbenix.contract.ShareCallbacks.Result;
import com.fenbenix.contract.ShareCallbacks.Sender;
import com.fenbenix.contract.ShareCallbacks.Sync;

/**
 * Requests the IM token and opens and closes a device's talkback through the Request; replies go
 * to the Sender.
 */
public class DownloadPresenter implements Sync, Result {

    private Context context;
    private Sender view;
    private Request talkbackModel;

    public DownloadPresenter(Context context, Sender view, Request talkbackModel) {
        this.context = context;
        this.view = view;
        this.talkbackModel = talkbackModel;
    }


    @Override
    public void requestImToken(String accountId) {
        // All three requests pass this object in, so replies come back to it as a
        // Result.
        talkbackModel.requestImToken(accountId, this);
    }

    @Override
    public void openTalkback(String serialNum, long userId, String streamAddress) {
        talkbackModel.openTalkback(serialNum, userId, streamAddress, this);
    }

    @Override
    public void closeTalkback(String serialNum, long userId) {
        talkbackModel.closeTalkback(serialNum, userId, this);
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
     * Only the message reaches the view; the error code is dropped.
     */
    @Override
    public void onError(int code, String msg) {
        view.showMessage(msg);
    }
}
