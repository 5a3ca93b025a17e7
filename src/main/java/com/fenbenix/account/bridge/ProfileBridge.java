/*
 * Sends a withdrawal for an account id to the callback object and relays only the final outcome.
 * Success calls showSuccess, an error shows its message, and onConnected does nothing.
 */
package com.fenbenix.account.bridge;

import com.fenbenix.contract.LocationCallbacks;

public class ProfileBridge implements LocationCallbacks.Request {

    private LocationCallbacks.Sender view;
    private LocationCallbacks.Result callback;

    public ProfileBridge(LocationCallbacks.Sender view,
                             LocationCallbacks.Result callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * amount and password are passed on unchanged.
     */
    @Override
    public void withdraw(long id, double amount, String password) {
        callback.withdraw(id, amount, password, new LocationCallbacks.Status() {

            @Override
            public void onConnected() {

            }

            @Override
            public void onSuccess() {
                view.showSuccess();
            }

            @Override
            public void onError(int code, String message) {
                // The error code is not passed on.
                view.showMessage(message);
            }

        });
    }

}
