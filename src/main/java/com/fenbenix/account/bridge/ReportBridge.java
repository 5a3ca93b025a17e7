package com.fenbenix.account.bridge;

import com.fenbenix.contract.SessionCallbacks;

/**
 * Forwards saveAccount to the model and reports only success or the error message.
 */
public class ReportBridge implements SessionCallbacks.Close {

    private SessionCallbacks.Sender view;
    private SessionCallbacks.Open callback;

    public ReportBridge(SessionCallbacks.Sender view,
                         SessionCallbacks.Open callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void saveAccount(long id, String account) {
        // No loading state is shown; onConnected does nothing.
        callback.saveAccount(id, account, new SessionCallbacks.Status() {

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
