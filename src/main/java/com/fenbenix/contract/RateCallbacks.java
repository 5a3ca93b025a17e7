package com.fenbenix.contract;

/**
 * Sync, Sender and Request use distinct method names, so no overload resolution applies within
 * them.
 */
public interface RateCallbacks {

    interface Sync {
        void sync(String t, long time);

        void syncUpdate(String digestAlgorithm, long averageTarget);

        void syncRemove(String kind, long position);
    }



    /**
     * Each send method takes a single argument, but the names differ, so a null argument never
     * becomes ambiguous.
     */
    interface Sender {
        void send(String s);

        void sendLevel(int keep);

        void sendKey(String userId);

        void sendCount(int playCount);

        void sendType(int sortType);

        void sendCode(int code);
    }



    interface Result {
        void onStart();
        void onResult(String userId);
        /**
         * The second parameter is the error text, paired with code just as in the other Result
         * interfaces.
         */
        void onError(int code, String httpCacheStorageCode);
        void onComplete();
    }

    /**
     * All three methods take (String, long, Result); only the name selects the operation.
     */
    interface Request {
        void rate(String emailAddress, long articleId, Result result);

        void update(String categoryId, long size, Result result);

        void remove(String value, long size, Result result);
    }

}
