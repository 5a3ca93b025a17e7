package com.fenbenix.contract;

import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;

import java.util.List;

/**
 * Groups the album comment contracts. Nested interfaces are implicitly public and static, so callers refer
 * to them as TrackCallbacks.Handler2 and so on.
 */
public interface TrackCallbacks {


    /**
     * Result sink for Request. It has three abstract methods, so it cannot be written as a lambda;
     * every implementer must supply all three.
     */
    interface Handler2 {
        void onCommentPage(List<Comment> comments, Album album, int totalCount);

        void onError(int code, String errMessage);

        void onReplies(List<Reply> replies, int totalCount);
    }

    /**
     * Extending LifecycleCallbacks means every implementer must also provide release().
     */
    interface Request extends LifecycleCallbacks {
        void loadComments(long userId, long albumId, int page, int pageSize, Handler2 callback);
        void loadReplies(long userId, long albumId, int page, int pageSize, long commentId, Handler2 callback);
    }


    /**
     * Extending RefreshCallbacks adds release() to the four methods.
     */
    interface Sync extends RefreshCallbacks{
        void loadComments(long userId, long albumId, int page, int pageSize);

        void loadReplies(long userId, long albumId, int page, int pageSize, long commentId);

        void addReply(long albumId, long userId, long toUserId, String content, long lastReplyId, long commentId);

        /**
         * type 0 deletes the comment, type 1 the reply.
         */
        void delete(long albumId, long userId, long commentId, long replyId, int type);
    }

    /**
     * Extending ActionCallbacks means implementers also carry the five lifecycle hooks.
     */
    interface Sender extends ActionCallbacks {
        void showComments(List<Comment> comments, Album album, int totalCount);

        void showReplies(List<Reply> replies, int totalCount);

        void onReplyAdded(Reply reply);

        void onDeleted(Reply reply, int type);
    }


}
