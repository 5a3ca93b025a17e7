package com.fenbenix.contract;

import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Request and Sync share the same six-parameter list, so changes to one usually need the other.
 */
public interface GiftCallbacks {

    interface Result {
        void onError(int code, String errMessage);

        void onResult(List<Audio> audioList, long pageSize);
    }

    interface Request extends LifecycleCallbacks {
        /**
         * startTime is long but endTime is int, so a long end time needs a cast.
         */
        void load(long startTime, Album album, int trackId, int pageNum, long startPosition, int endTime, Result result);
    }

    interface Sync extends RefreshCallbacks {
        void sync(long startTime, Album album, int trackId, int pageNum, long startPosition, int endTime);

    }

    interface Sender extends ActionCallbacks {
        /**
         * The second parameter is long here, while the Request's endTime is int.
         */
        void send(List<Audio> audioList, long endTime);
    }

}
