/*
 * Password-change contracts keyed by user id, old and new password. Stop.savePassword takes the
 * same three values as Start.savePassword but no Status, and Sender shows either a message or
 * success.
 */
package com.fenbenix.contract;

public interface DownloadCallbacks {

    interface Start {
        /**
         * The Status argument receives the outcome of this call.
         */
        void savePassword(long userId, String oldPassword, String newPassword, Status status);

    }
    interface Stop {
        void savePassword(long userId, String oldPassword, String newPassword);

    }
    interface Sender {
        void showMessage(String message);
        void showSuccess();
    }

    /**
     * Besides success and error, Status has onConnected, the same three hooks as
     * SessionCallbacks.Status.
     */
    interface Status {
        void onError(int code ,String message);
        void onSuccess();
        void onConnected();
    }

}
