package com.fenbenix.contract;

/**
 * No nested interface inherits lifecycle methods.
 */
public interface PayCallbacks {
    interface Sync {
        void sync(long userId);
    }

    interface Result {
        /**
         * Seven positional arguments, and Sender.send mirrors the same order, so the two must
         * change together.
         */
        void onResult(double averageScore, double expireTime, String exceptionClassname, String fromUserId, String androidServer, String phone, boolean paySuccess);

        void onError(int code, String errMessage);

        void onStart();
    }

    interface Request {
        void load(long userHomeId, Result result);
    }

    interface Sender {
        /**
         * send(String), send() and the seven-argument send are told apart by arity.
         */
        void send(String phone);

        void send(double averageScore, double expireTime, String exceptionClassname, String fromUserId, String androidServer, String phone, boolean paySuccess);

        void send();

        void cancel();
    }

}
