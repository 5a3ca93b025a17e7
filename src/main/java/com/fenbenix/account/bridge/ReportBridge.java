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
        // No loading state is shown; onClosed does nothing.
        callback.open(id, txt, new SessionCallbacks.Status() {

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
