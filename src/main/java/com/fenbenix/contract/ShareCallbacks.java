package com.fenbenix.contract;

/**
 * No nested interface inherits lifecycle methods.
 */
public interface ShareCallbacks {

    interface Sync {
        /**
         * sync resolves by arity: 1, 2 or 3 arguments.
         */
        void sync(String qrcode);
        void sync(String key, long position);
        void sync(String name, long filename, String localFile);
    }

    /**
     * Implementers must define both onComplete() and onComplete(String).
     */
    interface Result {
        void onStart();
        void onError(int code, String errMessage);
        void onComplete();

        void onCancel();

        void onComplete(String url);
    }

    interface Request {
        void closeTalkback(String c, long id, Result result);
        void openTalkback(String t, long time, String annotation, Result result);
        void requestImToken(String t, Result result);
    }


    interface Sender {
        void send(String errMessage);
        void cancel();
        void retry();
        /**
         * retry() and retry(String) differ by arity, so retry(null) binds here.
         */
        void retry(String status);
    }

}
