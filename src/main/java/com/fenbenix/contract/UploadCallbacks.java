package com.fenbenix.contract;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Only Sender inherits, from ActionCallbacks.
 */
public interface UploadCallbacks {

    interface Result {
        void onStart();
        /**
         * One int, then three longs, then the list; this matches Sender.send's type order.
         */
        void onResult(int maximumInt, long position2, long length, long homePageUserId, List<Audio> audioList);

        void onError(int code, String errMessage);
    }

    interface Request {
        void load(long otherUserId, long id, int pageNum, int playCount, Result result);

    }

    interface Sync {
        /**
         * The trailing boolean is the only non-numeric flag; the other four are positional
         * numbers.
         */
        void sync(long trackId, long userId, int pageNum, int pageSize, boolean renewalQuantity);
    }

    interface Sender extends ActionCallbacks{
        void send(int count, long position, long maxCount, long id, List<Audio> audioList);
        /**
         * Redeclares ActionCallbacks.showMessage(String) unchanged.
         */
        @Override
        void showMessage(String message);
    }

}
