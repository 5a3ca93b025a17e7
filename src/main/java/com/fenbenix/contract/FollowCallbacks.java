/*
 * Contracts for loading a Group and applying to join it. Request.loadGroup reports to a Result
 * while Request.applyToJoin takes none, and Sync repeats both without a Result. Result.onStatus
 * and onResult take the same argument types as Sender.onJoinRequested and onGroupLoaded.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Group;

public interface FollowCallbacks {

    interface Sync {
        void loadGroup(long userId, long groupId, int page, int pageSize);
        void applyToJoin(long userId, long groupId, String reason);
    }

    interface Result {
        void onStatus(int state);
        void onResult(Group group);
    }

    interface Request {
        void loadGroup(long userId, long groupId, int page, int pageSize, Result result);
        /**
         * The outcome goes to the Result passed to the last loadGroup.
         */
        void applyToJoin(long userId, long groupId, String reason);
    }

   interface Sender extends ActionCallbacks {
       void onJoinRequested(int state);
       void onGroupLoaded(Group group);
   }

}
