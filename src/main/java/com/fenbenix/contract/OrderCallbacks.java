/*
 * Contracts for loading a TrackMetadata from a user id, three lists of longs and an int.
 * Request.load reports to a Result and inherits release() from LifecycleCallbacks; Sync.sync takes
 * a user id, three lists and an int without a Result and inherits release() from RefreshCallbacks.
 */
package com.fenbenix.contract;

import com.fenbenix.model.TrackMetadata;

import java.util.List;

public interface OrderCallbacks {

    interface Result {
        void onError(int code, String errMessage);
        void onResult(TrackMetadata trackMetadata);
    }

    interface Request extends LifecycleCallbacks {
        void load(long userId, List<Long> difficulty, List<Long> sender, List<Long> userId2, int version, Result result);
    }

    interface Sender {
        void send(TrackMetadata trackMetadata);
        void sendText(String toUserId);
    }

    interface Sync extends RefreshCallbacks {
        void sync(long userId, List<Long> priority, List<Long> showName, List<Long> categoryId,  int categoryTwoId);
    }

}
