package com.fenbenix.contract;

import com.fenbenix.model.DynamicStats;

/**
 * Every nested interface has one abstract method, so each can be implemented with a lambda.
 */
public interface ResourceCallbacks {

    interface Sync {
        void sync(long limit, int status);
    }
    interface Sender {
        void send(DynamicStats stats);
    }

    /**
     * This one has two methods, so it needs a full implementation.
     */
    interface Result {
        void onResult(DynamicStats stats);
        void onError(String errMessage);
    }

    interface Request {
        void load(long id, int status, Result result);
    }

}
