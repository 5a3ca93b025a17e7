package com.fenbenix.contract;

import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Every nested interface except Result inherits from a base contract.
 */
public interface VoteCallbacks {

    interface Sync extends RefreshCallbacks {
        void sync(long userId, long dataId, int dataId2, int pageNum, long playCount);
        /**
         * With pageNum and pageSize as int, sync(u, d, 1, 2) picks this overload over the
         * five-argument ones.
         */
        void sync(long userId, long dataId, int pageNum, int pageSize);
        void sync(SongDetail songDetail);
        void sync(long userId, long dataId, long favoriteStatus, long stalkCount, int pageNumber);
        void sync(long userId, long dataId, long pageNum, String fromId, long playCount);

        /**
         * Nine positional parameters, seven of them long; order is not checked by the type system.
         */
        void sync(long userId, long dataId, long pageSize, long pageNum, long playCount, long importScope, String fromId, long time, String dataType);
    }

    interface Result {
        void onResult(List<Comment> commentList, int playCount);
        void onReplies(List<Reply> replyList, int playCount);
    }

    interface Request extends LifecycleCallbacks {
        /**
         * Both loads take six parameters. They differ at the third (int versus long for the user
         * id), so literal types decide which is called.
         */
        void load(long upperTrackId, long accountId, int dataId, int dataId2, long toUserId, Result result);
        void load(long userId, long dataId, int homePageUserId, int pageNum, Result result);
    }

    interface Sender extends ActionCallbacks {
        /**
         * send(SongDetail) and send(Reply) each take one reference, so send(null) is ambiguous and
         * must be cast.
         */
        void send(SongDetail songDetail);

        void sendComments(List<Comment> commentList, int pageSize);

        void send(Reply reply);

        void sendReplies(List<Reply> replyList, int pageSize);

        /**
         * The (Reply, int) form differs from send(Reply) by arity.
         */
        void send(Reply reply, int playCount);
    }



}
