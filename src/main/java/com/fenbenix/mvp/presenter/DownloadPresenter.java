package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.contract.share.ShareRequest;
import com.fenbenix.contract.share.ShareResult;
import com.fenbenix.contract.share.ShareSender;
import com.fenbenix.contract.share.ShareSync;

/**
 * Passes share progress to the ShareRequest and failures to the ShareSender.
 */
public class DownloadPresenter implements ShareSync, ShareResult {

    private Context context;
    private ShareSender view;
    private ShareRequest callback;

    public DownloadPresenter(Context context, ShareSender view, ShareRequest callback) {
        this.context = context;
        this.view = view;
        this.callback = callback;
    }


    @Override
    public void onStart(String name) {
        // All three request overloads pass this object in, so replies come back to it as a
        // ShareResult.
        callback.request(name, this);
    }

    @Override
    public void onProgress(String name, long progress, String text) {
        callback.request(name, progress, text, this);
    }

    @Override
    public void onFinish(String localPath, long voiceId) {
        callback.request(localPath, voiceId, this);
    }

    @Override
    public void onCancel() {
        
    }

    @Override
    public void onFail(String message) {
        view.onFail(message);
    }

    @Override
    public void onRetry() {
        view.onRetry();
    }

    @Override
    public void onPause() {
        view.onPause();
    }

    /**
     * Only the name reaches the view; the error code is dropped.
     */
    @Override
    public void onError(int code, String name) {
        view.onError(name);
    }
}
