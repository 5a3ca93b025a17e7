/*
 * Contracts for a paged list of Live entries and for deleting one. Request.load and Request.delete
 * both report to a Result, and Sync.showLives takes the same total and list as Result.onResult,
 * while Sync.showMessage pairs a code with the message.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Live;

import java.util.List;

public interface LoginCallbacks {

    interface Sync {
        void showMessage(int code, String message);
        void showLives(long totalCount, List<Live> lives);
    }

    /**
     * onError reports a failed list load and onDeleteFailed a failed delete.
     */
    interface Result {
        void onError(int code, String errMessage);
        void onResult(long totalCount, List<Live> lives);
        void onDeleteFailed(int code, String msg);
    }

    interface Request {
        void load(long userId, int page, int pageSize, Result result);
        void delete(long userId, long liveId, boolean isForward, Result result);

    }



}
