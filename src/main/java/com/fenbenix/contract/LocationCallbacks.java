package com.fenbenix.contract;

/**
 * Request, Sender, Status and Result are independent; none inherits lifecycle methods.
 */
public interface LocationCallbacks {

    interface Request {
        /**
         * The userId parameter is declared double, not long, so integer ids widen to double on the
         * call.
         */
        void locate(long version, double userId, String province);
    }

    interface Sender {
        void send();
        void send(String province);
    }

    interface Status {
        void onStop();
        void onSuccess();
        void onError(int code, String errMessage);
    }

    interface Result {
        /**
         * The Status argument delivers onStop, onSuccess or onError for this result.
         */
        void onResult(long type, double postType2, String postType, Status status);
    }

}
