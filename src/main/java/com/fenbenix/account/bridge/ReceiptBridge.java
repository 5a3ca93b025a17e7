package com.fenbenix.account.bridge;

import com.fenbenix.contract.DownloadCallbacks;

/**
 * Forwards savePassword to the model with the user id, old and new password.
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
    public void savePassword(long id, String oldPassword, String newPassword) {
        // Only success or the error message reaches the view; onConnected is ignored.
        callback.savePassword(id, oldPassword, newPassword, new DownloadCallbacks.Status() {

            @Override
            public void onConnected() {

            }

            @Override
            public void onSuccess() {
                view.showSuccess();
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }

        });
    }

}
