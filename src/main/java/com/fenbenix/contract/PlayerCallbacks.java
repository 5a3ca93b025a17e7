package com.fenbenix.contract;

import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;

/**
 * No nested interface inherits lifecycle methods.
 */
public interface PlayerCallbacks {

    interface Result {
        /**
         * onResult(userId, pageNum, live) and onResult(live) differ by arity, so both must be
         * implemented.
         */
        void onResult(long userId, int pageNum, Live live);
        void onResult(Live live);
        void onError(int code, String errMessage, int limit);
    }
    interface Request {
        /**
         * The four-long load and this (long, long, long, Result) form differ in their last type.
         * load(u, 1L, 2L, r) binds here.
         */
        void load(long userId, long trackId, long albumId, Result result);
        void load(long userId, long categoryId, long categoryTwoId, long shapeId);
        /**
         * The only two-argument load; it has no Result callback.
         */
        void load(long userId, long praiseCount);
        void load(long userId, long showTrackId, String dataType, long time, Result result);
        void load(long userId, long playCount, long pageSize, String favoriteId, long trackId, Result result);
        void refresh(long userId, long arId, long trackId, Result result);
        void loadMore(long userId, long partyId, long arId, Result result);
    }

    interface Sync {
        /**
         * The eight sync overloads split by arity and type. The two five-argument ones differ at
         * the third argument (String versus long).
         */
        void sync(long userId, long trackId, String dataType, long pageNum, boolean hasNextPage);
        /**
         * The only single-argument sync, so sync(null) resolves here.
         */
        void sync(SongDetail songDetail);
        void sync(long userId, long startTime, long endTime);
        void sync(long userId, SongDetail songDetail, String dataType);
        void sync(long userId, SongDetail songDetail);
        void sync(long userId, long trackId, long dataCount, String dataId, long id);
        /**
         * sync(u, t) with two longs binds here. sync(u, songDetail) binds to the (long,
         * SongDetail) overload.
         */
        void sync(long userId, long trackId);
        void sync(long userId, long trackId, long dataId, long time);

        /**
         * syncRemove and syncAdd share the (long, long, long) shape; only the name tells them
         * apart.
         */
        void syncRemove(long userId, long trackId, long dataCount);
        void syncAdd(long userId, long trackId, long dataCount);
    }

    interface Sender {
        void send(long userId, Live live, boolean hasNextPage);
        /**
         * send(Live) and send(SongDetail) both take one reference, so send(null) needs a cast to
         * compile.
         */
        void send(Live live);
        void sendCode(int code);
        void send(SongDetail songDetail);
        void sendLive(Live live);
        void sendPage(int pageNum, int size);
        void sendType(int type);
    }


}
