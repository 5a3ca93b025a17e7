package com.fenbenix.contract;

import com.fenbenix.model.TaskProgress;

import java.util.List;

/**
 * Only Sender inherits from ActionCallbacks.
 */
public interface ReplyCallbacks {

    /**
     * onEmpty is separate from onResult, so implementers must handle both paths.
     */
    interface Result {
        void onEmpty();
        void onResult(int id, long time, long length, List<TaskProgress> progressList);
        void onError(int code, String errMessage);
    }

    interface Request {
        void load(long id, int limit, int cityId, Result result);
    }


    interface Sync {
        void sync(long id, int code, int limit, boolean filed);
    }


    interface Sender extends ActionCallbacks {
        void send(int id, long showUserId, long upperTrackId, List<TaskProgress> progressList);
        /**
         * Redeclares ActionCallbacks.showMessage(String) unchanged.
         */
        @Override
        void showMessage(String message);
    }

}
