package com.fenbenix.contract;

/**
 * Request, Sender, Status and Result are independent; none inherits lifecycle methods.
 */
public interface LocationCallbacks {

    interface Request {
        /**
         * Requests a withdrawal of amount, checked against the withdrawal password.
         */
        void withdraw(long userId, double amount, String password);
    }

    interface Sender {
        void showSuccess();
        void showMessage(String message);
    }

    interface Status {
        void onConnected();
        void onSuccess();
        void onError(int code, String errMessage);
    }

    interface Result {
        /**
         * The Status argument delivers onConnected, onSuccess or onError for this result.
         */
        void withdraw(long userId, double amount, String password, Status status);
    }

}
