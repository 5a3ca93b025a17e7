package com.fenbenix.contract;

import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;

import java.util.List;

/**
 * Groups the track contracts. Nested interfaces are implicitly public and static, so callers refer
 * to them as TrackCallbacks.Handler2 and so on.
 */
public interface TrackCallbacks {


    /**
     * Result sink for Request. It has three abstract methods, so it cannot be written as a lambda;
     * every implementer must supply all three.
     */
    interface Handler2 {
        void onTrackPage(List<Comment> comments, Album album, int pageNum);

        void onError(int code, String errMessage);

        void onTracks(List<Reply> replies, int pageNum);
    }

    /**
     * Extending LifecycleCallbacks means every implementer must also provide release().
     */
    interface Request extends LifecycleCallbacks {
        void loadPage(long userId, long showUserId, int page, int maxId, Handler2 callback);
        /**
         * Same arity as loadPage, but the argument types differ (long, long, int, int, long), so
         * calls resolve by type, not by name.
         */
        void load(long userId, long parentId, int trackId, int id, long time, Handler2 callback);
    }


    /**
     * Extending RefreshCallbacks adds release() to the four sync methods.
     */
    interface Sync extends RefreshCallbacks{
        void sync(long userId, long parentId, int trackId, int page);

        void syncWithTime(long userId, long parentId, int trackId, int maxId, long time);

        void syncNamed(long userId, long parentId, long oneId, String twoId, long currentPage, long pageSize);

        void syncRange(long userId, long organizerId, long startTime, long endTime, int page);
    }

    /**
     * Extending ActionCallbacks means implementers also carry the five lifecycle hooks.
     */
    interface Sender extends ActionCallbacks {
        void sendListPage(List<Comment> comments, Album album, int pageNum);

        void sendList(List<Reply> tracks, int id);

        void send(Reply reply);

        void sendWithIndex(Reply reply, int index);
    }


}
