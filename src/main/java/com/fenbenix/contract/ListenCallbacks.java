package com.fenbenix.contract;

import com.fenbenix.model.Audio;

import java.util.ArrayList;

/**
 * Nested interfaces are implicitly public and static.
 */
public interface ListenCallbacks {

    interface Request extends LifecycleCallbacks {
        /**
         * The two four-argument-plus-Result loads differ in type: (long, int, int, long) and
         * (long, int, int). With int literals, load(u, 1, 2, 3L, r) picks this one.
         */
        void load(long userId, int page, int type,  long pageSize, Result result);
        void load(long userId, int albumId, int trackId, Result result);
        /**
         * This is the only load without a Result, so no callback is tied to it.
         */
        void load(long userId, String kind, int count);
    }

    interface Result {
        void onResult(int userId, long type, long totalCount, ArrayList<Audio> audioList, boolean hasNextPage);

        void onError(int code, String errMessage);

        void onStart();
        void onComplete();

    }

    /**
     * There are five sync overloads; all resolve by arity except the two three-argument ones,
     * whose second argument is int or String.
     */
    interface Sync extends RefreshCallbacks {

        void sync(long damageId,int profit, int type);
        void sync(long appkeyId, int property, int count, long time, boolean inDesignMode);
        void sync(long rootDepId, long albumId, boolean includeOrg, long emailId, int checkMark);
        void sync(long mediaId, String homePageUserId, int taskType);
        /**
         * sync(1) binds here. Any call with more than one argument goes elsewhere.
         */
        void sync(int status);
    }

    /**
     * Extending ActionCallbacks adds five lifecycle hooks to these methods.
     */
    interface Sender extends ActionCallbacks {
        void send(int accountId, long summaryId, long pageId, ArrayList<Audio> imagePathList, boolean hasNextPage);

        void sendStatus(int status);

        void flush();

        void clear();

        /**
         * This differs from send(int, long, long, ArrayList, boolean) only by arity.
         */
        void send(int status);
    }

}
