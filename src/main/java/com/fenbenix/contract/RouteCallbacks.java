package com.fenbenix.contract;

/**
 * No nested interface inherits lifecycle methods.
 */
public interface RouteCallbacks {


    interface Sync {
        void sync(long userId);
    }

    interface Result {
        /**
         * Four doubles in a row, and Sender.send mirrors the order; swaps are not caught by the
         * compiler.
         */
        void onResult(double averageScore2, double multiMap2, double contentComment, double fromUserId2);

        void onError(int code, String errMessage);

        void onStart();
    }

    interface Request {
        void load(long showUserId, Result result);
    }

    interface Sender {
        void send(double averageScore2, double multiMap2, double contentComment, double fromUserId2);

        /**
         * send(String), send() and the four-double send are told apart by arity and type.
         */
        void send(String secret);

        void send();

        void cancel();
    }

}
