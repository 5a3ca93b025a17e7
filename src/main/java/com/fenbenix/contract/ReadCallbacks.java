package com.fenbenix.contract;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Only Sender inherits, from ActionCallbacks.
 */
public interface ReadCallbacks {

    interface Result {
        void onStart();
        /**
         * The leading int is followed by three longs in positional order; Sender.send uses a
         * different order (int, long, long, long, List).
         */
        void onResult(int naviContext, long maxCount, long length, long id, List<Album> albumList);
        void onError(int code, String errMessage);
    }

    interface Request {
        void load(long id, long upperTrackId, int pageNum, int playCount, Result result);

    }

    interface Sync {
        void sync(long renewalQuantity, long upperTrackId, int zoneId, int pageNum, boolean emailVerified);
    }

    interface Sender extends ActionCallbacks{
        void send(int pageNum, long upperTrackId, long time, long catformat, List<Album> dataList);
        /**
         * Redeclares ActionCallbacks.showMessage(String) unchanged.
         */
        @Override
        void showMessage(String message);
    }
}
