package com.fenbenix.account.bridge;

import com.fenbenix.contract.SessionCallbacks;

/**
 * Forwards close to the model's open call and reports only success or the error message.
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
    public void close(long id, String txt) {
        // No loading state is shown; onStart does nothing.
        callback.open(id, txt, new SessionCallbacks.Status() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                view.showSuccess();
            }

            @Override
            public void onError(int code, String message) {
                view.showError(message);
            }

        });
    }

}
