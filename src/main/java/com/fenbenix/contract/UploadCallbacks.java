/*
 * Contracts for a paged Audio list requested with a timeType and carrying a soldCount.
 * Request.load reports to a Result, and Sync.load takes the same values with a showProgress flag
 * instead. Result.onResult puts totalCount before pageCount, both long, so a swap still compiles;
 * Sender inherits the ActionCallbacks hooks.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Audio;

import java.util.List;

public interface UploadCallbacks {

    interface Result {
        void onStart();
        /**
         * Sender.showPage takes the same values in the same order.
         */
        void onResult(int page, long totalCount, long pageCount, long soldCount, List<Audio> audioList);

        void onError(int code, String errMessage);
    }

    interface Request {
        void load(long userId, long timeType, int page, int pageSize, Result result);

    }

    interface Sync {
        void load(long userId, long timeType, int page, int pageSize, boolean showProgress);
    }

    interface Sender extends ActionCallbacks{
        void showPage(int page, long totalCount, long pageCount, long soldCount, List<Audio> audioList);
        /**
         * Redeclares ActionCallbacks.showMessage(String) unchanged.
         */
        @Override
        void showMessage(String message);
    }

}
