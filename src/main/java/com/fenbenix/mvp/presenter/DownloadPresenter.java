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
    public void sync(String name) {
        // All three request overloads pass this object in, so replies come back to it as a
        // Result.
        callback.requestImToken(name, this);
    }

    @Override
    public void sync(String name, long progress, String text) {
        callback.openTalkback(name, progress, text, this);
    }

    @Override
    public void sync(String localPath, long voiceId) {
        callback.closeTalkback(localPath, voiceId, this);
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
     * Only the name reaches the view; the error code is dropped.
     */
    @Override
    public void onError(int code, String name) {
        view.send(name);
    }
}
