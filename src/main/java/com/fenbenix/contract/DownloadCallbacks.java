package com.fenbenix.contract;

/**
 * Nested interfaces are implicitly public and static.
 */
public interface DownloadCallbacks {

    interface Start {
        /**
         * The Status argument receives the outcome of this start call.
         */
        void start(long userId, String key, String content, Status status);

    }
    interface Stop {
        void stop(long userId, String key, String content);

    }
    interface Sender {
        void sendText(String key);
        void ping();
    }

    /**
     * It has three abstract methods, so it cannot be supplied as a lambda.
     */
    interface Status {
        void onError(int code ,String data);
        void onReady();
        void onClosed();
    }

}
