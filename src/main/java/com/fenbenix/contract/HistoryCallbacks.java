package com.fenbenix.contract;

import com.fenbenix.model.Album;

import java.util.List;

/**
 * Result.onLoad depends on AlbumCallbacks.Result, so changing that interface affects implementers
 * here.
 */
public interface HistoryCallbacks {

    interface Request {
        /**
         * remove(id, type) and remove(userHomeId) are told apart by arity alone.
         */
        void remove(long id, long type);
        void remove(long userHomeId);
    }

    interface Result {
        void onCount(long orgId, long seqNo);
        void onLoad(long lastModified,  AlbumCallbacks.Result result);
    }

    interface Sync {
        void sync(List<Album> recording_count);
    }

}
