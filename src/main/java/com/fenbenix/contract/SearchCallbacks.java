/*
 * Contracts for a paged list of SongDetail buyers, requested by timeType, relType and relId.
 * Request.load reports to a Result, and Sync.load swaps the Result for a showProgress flag.
 * Result.onResult and Sender.showPage share four parameters in one order, totalCount before
 * pageCount.
 */
package com.fenbenix.contract;

import com.fenbenix.model.SongDetail;

import java.util.List;

public interface SearchCallbacks {

    interface Sync {
        void load(long userId, long timeType, long relType, long relId, int page, int pageSize, boolean showProgress);
    }

    interface Result {
        void onStart();
        void onResult(int page, long totalCount, long pageCount, List<SongDetail> buyers);
        void onError(int code, String errMessage);
    }

    interface Request {
        void load(long userId, long timeType, long relType, long relId, int page, int pageSize, Result result);
    }

    interface Sender extends ActionCallbacks {
        void showPage(int page, long totalCount, long pageCount, List<SongDetail> buyers);
        /**
         * Redeclares ActionCallbacks.showMessage(String) unchanged.
         */
        @Override
        void showMessage(String message);
    }

}
