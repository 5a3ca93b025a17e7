package com.fenbenix.contract;

import com.fenbenix.model.Group;

import java.util.List;

/**
 * Sync extends RefreshCallbacks and Sender extends ActionCallbacks.
 */
public interface SubscribeCallbacks {

    interface Sync extends RefreshCallbacks{
        void sync(long circlePeopleCount, int page, int count);
    }

    interface Result {
        void onError(int code, String errMessage);
        void onResult(List<Group> groupList);
    }

    /**
     * Request has one method, so it can be a lambda.
     */
    interface Request {
        /**
         * userId is declared int here, unlike the long used elsewhere; a long argument needs an
         * explicit cast.
         */
        void load(long rootDepId, int userId, int type, Result result);
    }

    interface Sender extends ActionCallbacks {
        void send(List<Group> groupList);
    }
}
