package com.fenbenix.contract;

/**
 * Sync, Sender and Request use distinct method names, so no overload resolution applies within
 * them.
 */
public interface RateCallbacks {

    interface Sync {
        void requestStartPush(String t, long time);

        void requestOpenMonitor(String digestAlgorithm, long averageTarget);

        void requestCloseMonitor(String kind, long position);
    }



    /**
     * Each send method takes a single argument, but the names differ, so a null argument never
     * becomes ambiguous.
     */
    interface Sender {
        void showMessage(String s);

        void showLoading(int keep);

        void showReply(String userId);

        void hideLoading(int playCount);

        void showSuccess(int sortType);

        void showError(int code);
    }



    interface Result {
        void onStart();
        void onAddress(String userId);
        /**
         * The second parameter is the error text, paired with code just as in the other Result
         * interfaces.
         */
        void onFailure(int code, String httpCacheStorageCode);
        void onSuccess();
    }

    /**
     * All three methods take (String, long, Result); only the name selects the operation.
     */
    interface Request {
        void openMonitor(String emailAddress, long articleId, Result result);

        void pullAddress(String categoryId, long size, Result result);

        void closeMonitor(String value, long size, Result result);
    }

}
