/*
 * Contracts for DynamicStats by user and page: Request.load reports to a Result, Sync.load takes
 * none, and Sender shows the stats.
 */
package com.fenbenix.contract;

import com.fenbenix.model.DynamicStats;

public interface ResourceCallbacks {

    interface Sync {
        void load(long userId, int page);
    }
    interface Sender {
        void showStats(DynamicStats stats);
    }

    interface Result {
        void onResult(DynamicStats stats);
        /**
         * Carries only a message, with no code.
         */
        void onError(String errMessage);
    }

    interface Request {
        void load(long userId, int page, Result result);
    }

}
