/*
 * Contracts for the comments and replies of a live, plus a user's info. Request loads comment and
 * reply pages into a Result and inherits release(). Sync repeats those loads without a Result and
 * adds loadUserInfo, delete, addComment and addReply. Sender receives pages, user info, and Reply
 * objects that were added or deleted.
 */
package com.fenbenix.contract;

import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.model.SongDetail;

import java.util.List;

public interface VoteCallbacks {

    /**
     * Most methods here take userId before liveId, but delete takes liveId first; both are long,
     * so a swap compiles.
     */
    interface Sync extends RefreshCallbacks {
        void loadReplies(long userId, long liveId, int page, int pageSize, long commentId);
        void loadComments(long userId, long liveId, int page, int pageSize);
        void loadUserInfo(SongDetail user);
        /**
         * type 0 deletes the comment, type 1 the reply.
         */
        void delete(long liveId, long userId, long commentId, long replyId, int type);
        void addComment(long userId, long liveId, long commentType, String commentText, long commentLength);
        /**
         * The first six parameters are long, so passing any two of them in the wrong order still
         * compiles.
         */
        void addReply(long userId, long liveId, long commentId, long replyType, long replyLength, long toUserId, String content, long lastReplyId, String toNickname);
    }

    interface Result {
        void onComments(List<Comment> commentList, int totalCount);
        void onReplies(List<Reply> replyList, int totalCount);
    }

    interface Request extends LifecycleCallbacks {
        void loadReplies(long userId, long liveId, int page, int pageSize, long commentId, Result result);
        void loadComments(long userId, long liveId, int page, int pageSize, Result result);
    }

    interface Sender extends ActionCallbacks {
        void showUserInfo(SongDetail user);

        void showComments(List<Comment> commentList, int totalCount);

        /**
         * A new comment or a new reply.
         */
        void onAdded(Reply reply);

        void showReplies(List<Reply> replyList, int totalCount);

        void onDeleted(Reply reply, int type);
    }



}
