/*
 * Contracts for a live: loading its detail and info, liking, commenting, reporting a pause,
 * exiting and ending it, plus following and befriending a user. Sync repeats each Request method
 * without a Result and adds loadUserInfo, addFriend and follow, which Request lacks. Sync.endLive
 * adds an askReplay flag that Sender.onLiveEnded also takes. Request.reportPaused and exitLive
 * take no Result, so no reply to them reaches one.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;

public interface PlayerCallbacks {

    interface Result {
        /**
         * Reply to endLive or like: state 200, a value (the like status for like) and the live,
         * if any.
         */
        void onActionResult(long state, int value, Live live);
        void onResult(Live live);
        /**
         * Sender.onLiveError keeps code and extra but has no message parameter.
         */
        void onError(int code, String errMessage, int extra);
    }
    interface Request {
        void loadLiveDetail(long userId, long liveId, long liveUserId, Result result);
        /**
         * isPaused is a long, not a boolean, so callers pass a number.
         */
        void reportPaused(long userId, long liveId, long isPaused, long liveTime);
        void exitLive(long userId, long liveId);
        void endLive(long userId, long liveId, String livePath, long liveLength, Result result);
        void addComment(long userId, long liveId, long commentType, String comment, long commentLength, Result result);
        void like(long userId, long liveId, long likeStatus, Result result);
        void loadLiveInfo(long userId, long liveId, long likeCount, Result result);
    }

    interface Sync {
        void endLive(long userId, long liveId, String livePath, long liveLength, boolean askReplay);
        void loadUserInfo(SongDetail user);
        void loadLiveDetail(long userId, long liveId, long liveUserId);
        void addFriend(long userId, SongDetail user, String reason);
        void follow(long userId, SongDetail user);
        void addComment(long userId, long liveId, long commentType, String comment, long commentLength);
        void exitLive(long userId, long liveId);
        void reportPaused(long userId, long liveId, long isPaused, long liveTime);
        void like(long userId, long liveId, long likeStatus);
        void loadLiveInfo(long userId, long liveId, long likeCount);
    }

    interface Sender {
        void onLiveEnded(long state, Live live, boolean askReplay);
        void showLiveDetail(Live live);
        /**
         * likeStatus is an int here, while Request.like and Sync.like take it as a long, so
         * passing that long here needs an explicit cast.
         */
        void showLikeState(int likeStatus);
        void showUserInfo(SongDetail user);
        void showLiveInfo(Live live);
        void onLiveError(int code, int extra);
        void onRelationAdded(int state);
    }


}
