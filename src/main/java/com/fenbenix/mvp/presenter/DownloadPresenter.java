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
    public void sync(String accid) {
        // All three request overloads pass this object in, so replies come back to it as a
        // Result.
        talkbackModel.requestImToken(accid, this);
    }

    @Override
    public void sync(String serialNum, long userId, String streamAddress) {
        talkbackModel.openTalkback(serialNum, userId, streamAddress, this);
    }

    @Override
    public void sync(String serialNum, long userId) {
        talkbackModel.closeTalkback(serialNum, userId, this);
    }

    @Override
    public void onCancel() {
        
    }

    @Override
    public void onComplete(String message) {
        view.retry(message);
    }

    @Override
    public void onComplete() {
        view.retry();
    }

    @Override
    public void onStart() {
        view.cancel();
    }

    /**
     * Only the message reaches the view; the error code is dropped.
     */
    @Override
    public void onError(int code, String msg) {
        view.send(msg);
    }
}
