/*
 * Contracts for a paged list of Group entries: Request.load reports to a Result, Sync.load takes
 * the same values without one and inherits release(), and Sender shows the list.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Group;

import java.util.List;

public interface SubscribeCallbacks {

    interface Sync extends RefreshCallbacks{
        void load(long userId, int page, int pageSize);
    }

    interface Result {
        void onError(int code, String errMessage);
        void onResult(List<Group> groupList);
    }

    interface Request {
        void load(long userId, int page, int pageSize, Result result);
    }

    interface Sender extends ActionCallbacks {
        void showGroups(List<Group> groupList);
    }
}
