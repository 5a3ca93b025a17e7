package com.fenbenix.contract;

import com.fenbenix.model.Group;

/**
 * Only Sender inherits, from ActionCallbacks.
 */
public interface FollowCallbacks {

    interface Sync {
        void sync(long userId, long userHomepageId, int pageNumber, int pageSize);
        /**
         * The (long, long, String) sync differs from the four-argument one by arity.
         */
        void sync(long userId, long followId, String reason);
    }

    interface Result {
        void onStatus(int count);
        void onResult(Group group);
    }

    interface Request {
        void load(long userId, long partyId, int currentPage, int pageSize, Result result);
        /**
         * This load has no Result and differs from the five-argument form by arity.
         */
        void load(long userId, long showRootDepId, String favoriteId);
    }

   interface Sender extends ActionCallbacks {
       /**
        * send(int) and send(Group) differ by type, so send(null) binds to the Group overload.
        */
       void send(int pageSize);
       void send(Group group);
   }

}
