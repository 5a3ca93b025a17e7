/*
 * Bridges the comment screen's requests to three services and hands every result to one Sender
 * listener. Paged comment and reply lists go through the vote Request service, adds and deletes go
 * through the live comment sender, and the profile goes through the comment request callback. Each
 * request gets its own anonymous callback in which only the branch for that request forwards. List
 * callbacks of the other kind are dropped, as is every error from the sender and the profile
 * loader, so the view hears nothing on failure.
 */
package com.fenbenix.chat.bridge;

import com.fenbenix.ad.callback.CommentCallbacks;
import com.fenbenix.h.live.LiveCommentSender;
import com.fenbenix.contract.VoteCallbacks;
import com.fenbenix.model.Comment;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.Reply;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * 将评论与回复的请求结果转发给视图
 */
public class GroupMessageBridge implements VoteCallbacks.Sync {

    /**
     * Receives every forwarded result and is shared by all the callbacks created in this class.
     */
    private VoteCallbacks.Sender listener;
    private VoteCallbacks.Request service;
    /**
     * Handles adding and deleting; its callback reports a single Reply for each success.
     */
    private LiveCommentSender chatService;
    private CommentCallbacks.CommentRequestCallback listService;

    public GroupMessageBridge(VoteCallbacks.Sender listener, VoteCallbacks.Request service, LiveCommentSender chatService, CommentCallbacks.CommentRequestCallback listService) {
        this.listener = listener;
        this.service = service;
        this.chatService = chatService;
        this.listService = listService;
    }

    @Override
    public void loadComments(long userId, long liveId, int page, int pageSize) {
        // The view gets this page's comments together with sum, the total reported by the service;
        // page and pageSize are passed on unchanged.
        service.loadComments(userId, liveId, page, pageSize, new VoteCallbacks.Result() {
            @Override
            public void onComments(List<Comment> comments, int sum) {
                listener.showComments(comments, sum);
            }

            @Override
            public void onReplies(List<Reply> replies, int sum) {

            }
        });
    }

    @Override
    public void loadReplies(long userId, long liveId, int page, int pageSize, long commentId) {
        // commentId selects whose replies are loaded, and only onReplies is forwarded, with its
        // total sum.
        service.loadReplies(userId, liveId, page, pageSize, commentId, new VoteCallbacks.Result() {
            @Override
            public void onComments(List<Comment> comments, int sum) {

            }

            @Override
            public void onReplies(List<Reply> replies, int sum) {
                listener.showReplies(replies, sum);
            }
        });
    }

    @Override
    public void addComment(long userId, long liveId, long commentType, String commentText, long commentLength) {
        // A new comment and a new reply both reach the view through onAdded; errors are ignored.
        chatService.addComment(userId, liveId, commentType, commentText, commentLength, new LiveCommentSender.LiveCommentCallback() {
            @Override
            public void onSuccess(Reply reply) {
                listener.onAdded(reply);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void addReply(long userId, long liveId, long commentId, long replyType, long replyLength, long toUserId, String content, long lastReplyId, String toNickname) {
        // All nine request values reach the sender in the order received, with no checks here. On
        // success the view gets the same onAdded call as for a new comment.
        chatService.addReply(userId, liveId, commentId, replyType, replyLength, toUserId, content, lastReplyId, toNickname, new LiveCommentSender.LiveCommentCallback() {
            @Override
            public void onSuccess(Reply reply) {
                listener.onAdded(reply);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void delete(long liveId, long userId, long commentId, long replyId, final int type) {
        // type chooses the target: 0 deletes a comment, 1 deletes a reply and also uses replyId. Any
        // other value does nothing and gets no callback.
        if (type == 0) {
            // On this branch commentId alone identifies the target, and replyId is not sent.
            chatService.deleteComment(liveId, userId, commentId, new LiveCommentSender.LiveCommentCallback() {
                @Override
                public void onSuccess(Reply reply) {
                    // type is passed back so the view knows whether a comment or a reply was
                    // removed.
                    listener.onDeleted(reply, type);

                }

                @Override
                public void onError(String message) {

                }
            });
        } else if (type == 1) {
            // Both commentId and replyId are sent on this branch.
            chatService.deleteReply(liveId, userId, commentId, replyId, new LiveCommentSender.LiveCommentCallback() {
                @Override
                public void onSuccess(Reply reply) {
                    // type is captured the same way as in the comment branch, so the view receives
                    // 1 here.
                    listener.onDeleted(reply, type);
                }

                @Override
                public void onError(String message) {

                }
            });
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void loadUserInfo(SongDetail song) {
        // Only the loaded profile is forwarded. onStart, the banner list and errors are ignored,
        // so a failed load makes no call to the view.
        listService.loadProfile(song, new CommentCallbacks.CommentLoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProfileLoaded(SongDetail song) {
                listener.showUserInfo(song);
            }

            @Override
            public void onBannersLoaded(List<DownloadTask2> courses) {

            }

            @Override
            public void onError(int coursePosition, String msg) {

            }
        });
    }
}
