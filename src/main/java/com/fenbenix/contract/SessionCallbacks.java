package com.fenbenix.contract;

/**
 * Nested interfaces are implicitly public and static.
 */
public interface SessionCallbacks {

    interface Open {
        /**
         * The Status passed here is the sink for this session's onError, onReady and onClosed.
         */
        void open(long userId, String eventName, Status status);

    }
    interface Sender {
        void sendText(String text);
        void ping();
    }

    interface Close {
        void close(long userId, String eventName);

    }

    /**
     * It has three abstract methods, so it cannot be a lambda.
     */
    interface Status {
        void onError(int code ,String data);
        void onReady();
        void onClosed();
    }
}
