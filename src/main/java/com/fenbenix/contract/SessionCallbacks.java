package com.fenbenix.contract;

/**
 * Nested interfaces are implicitly public and static.
 */
public interface SessionCallbacks {

    interface Open {
        /**
         * The Status passed here receives onError, onSuccess and onConnected for this request.
         */
        void saveAccount(long userId, String account, Status status);

    }
    interface Sender {
        void showMessage(String message);
        void showSuccess();
    }

    interface Close {
        void saveAccount(long userId, String account);

    }

    /**
     * It has three abstract methods, so it cannot be a lambda.
     */
    interface Status {
        void onError(int code ,String message);
        void onSuccess();
        void onConnected();
    }
}
