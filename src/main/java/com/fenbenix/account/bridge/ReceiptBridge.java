package com.fenbenix.account.bridge;

import com.fenbenix.contract.DownloadCallbacks;

/**
 * Forwards stop to the model's start call with id, title and content.
 */
public class ReceiptBridge implements DownloadCallbacks.Stop {

    private DownloadCallbacks.Sender view;
    private DownloadCallbacks.Start callback;

    public ReceiptBridge(DownloadCallbacks.Sender view,
                             DownloadCallbacks.Start callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void stop(long id, String title, String content) {
        // Only success or the error message reaches the view; onClosed is ignored.
        callback.start(id, title, content, new DownloadCallbacks.Status() {

            @Override
            public void onClosed() {

            }

            @Override
            public void onReady() {
                view.ping();
            }

            @Override
            public void onError(int code, String message) {
                view.sendText(message);
            }

        });
    }

}
