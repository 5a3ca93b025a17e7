/*
 * Contracts for a paged list of TaskProgress entries. Request.load reports to a Result, and
 * Sync.load takes the same values with a showProgress flag instead of the Result. Result.onResult
 * and Sender.showPage take page, totalCount, pageCount and the list in the same order.
 */
package com.fenbenix.contract;

import com.fenbenix.model.TaskProgress;

import java.util.List;

public interface ReplyCallbacks {

    /**
     * onConnected is called once the request has been sent.
     */
    interface Result {
        void onConnected();
        void onResult(int page, long totalCount, long pageCount, List<TaskProgress> progressList);
        void onError(int code, String errMessage);
    }

    interface Request {
        void load(long userId, int page, int pageSize, Result result);
    }


    interface Sync {
        void load(long userId, int page, int pageSize, boolean showProgress);
    }


    interface Sender extends ActionCallbacks {
        void showPage(int page, long totalCount, long pageCount, List<TaskProgress> progressList);
        /**
         * Redeclares ActionCallbacks.showMessage(String) unchanged.
         */
        @Override
        void showMessage(String message);
    }

}
