/*
 * Posts and deletes comments and replies in a live room over the shared session, reporting each
 * outcome through a LiveCommentCallback. Each public method stores its callback in a field,
 * encodes a request, sends it under a message type and registers an anonymous MessageCallback that
 * parses only frames of that same type. A 200 state becomes onSuccess with a Reply whose filled
 * fields depend on the operation. A parse or transport failure becomes onError with the generic
 * failure text, and one specific state per method (401 for addReply, 301 for the deletes) carries
 * the server's message. The callback and comment fields are shared by all four methods.
 */
package com.fenbenix.h.live;

import Jjd.messagePush.vo.live.req.LiveCommentAddReq;
import Jjd.messagePush.vo.live.req.LiveCommentDeleteReq;
import Jjd.messagePush.vo.live.req.LiveCommentReplyAddReq;
import Jjd.messagePush.vo.live.req.LiveCommentReplyDeleteReq;
import Jjd.messagePush.vo.live.resp.LiveCommentAddResp;
import Jjd.messagePush.vo.live.resp.LiveCommentDeleteResp;
import Jjd.messagePush.vo.live.resp.LiveCommentReplyAddResp;
import Jjd.messagePush.vo.live.resp.LiveCommentReplyDeleteResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Reply;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * One instance can serve many calls, but there is no per-request object, so overlapping requests
 * share the fields below.
 */
public class LiveCommentSender {

    /**
     * Used only to look up the SessionManager on every send.
     */
    private Context context;
    /**
     * Scratch holder for the Reply built by the reply and delete handlers; each successful
     * response overwrites it before handing it to the callback, while addComment builds a local
     * Reply instead.
     */
    private Reply comment;
    /**
     * Replaced by every public method; the handlers read this field when the response arrives
     * rather than their own parameter, so a response is reported to the callback stored by the
     * most recent call on this instance.
     */
    private LiveCommentCallback callback;

    public LiveCommentSender(Context context) {
        this.context = context;
    }

    /**
     * 发表直播间评论
     */
    public void addComment(long userId, long liveId, long commentType,
                           String commentText, long commentLength,
                           final LiveCommentCallback callback) {
        // Stored before sending so the handler below finds it when the response frame arrives.
        this.callback = callback;
        LiveCommentAddReq request = new LiveCommentAddReq.Builder()
                .userId(userId).liveId(liveId)
                .commentType(commentType)
                .comment(commentText)
                .commentLength(commentLength).build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        // The message type passed here is also the case the handler matches, so frames of any
        // other type reaching this callback are ignored.
        sessionManager.sendBytes(-266997744, request
                .toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame msg) {
                switch (msg.getMsgType()) {
                    case -266997744:
                        LiveCommentAddResp result;
                        try {
                            // Only an IOException from parsing is turned into onError here; the
                            // other three methods catch every Exception.
                            result = PushHandler.getInstance().wire
                                    .parseFrom(msg.getMsg(),
                                            LiveCommentAddResp.class);
                            // On success the callback receives an empty Reply with no fields set.
                            // Any other state produces no callback at all; a parse failure reports "操作失败".
                            if (result.state == 200) {
                                Reply reply = new Reply();
                                LiveCommentSender.this.callback.onSuccess(reply);
                            }
                        } catch (IOException e) {
                            LiveCommentSender.this.callback.onError("操作失败");
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError3(int errorType) {
                // Transport failures get the same generic text as a parse failure, so the receiver
                // cannot tell the two apart, and errorType is not passed on.
                LiveCommentSender.this.callback.onError("操作失败");
            }
        });

    }

    /**
     * 发表直播间评论的回复
     */
    public void addReply(long userId, long liveId, long commentId,
                         long replyType, long replyLength, final long toUserId,
                         final String content, final long lastReplyId, final String toNickname,
                         final LiveCommentCallback callback) {
        // Same shared-field handoff as addComment; the callback must be in place before sendBytes.
        this.callback = callback;
        // content, toUserId, lastReplyId and toNickname are final because the handler copies them
        // into the Reply it returns, alongside the replyId assigned by the server.
        LiveCommentReplyAddReq request = new LiveCommentReplyAddReq.Builder()
                .userId(userId).liveId(liveId).replyType(replyType)
                .toUserId(toUserId).content(content)
                .lastReplyId(lastReplyId).replyLength(replyLength)
                .commentId(commentId).build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.sendBytes(-266997742,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame msg) {
                        switch (msg.getMsgType()) {
                            case -266997742:
                                LiveCommentReplyAddResp result;
                                try {
                                    result = PushHandler.getInstance()
                                            .wire.parseFrom(
                                                    msg.getMsg(),
                                                    LiveCommentReplyAddResp.class);
                                    // On 200 the Reply is assembled locally: the response
                                    // contributes only replyId, the sender's id, nickname, avatar
                                    // and level come from AppApplication.currentUser, and the rest
                                    // echoes this call's arguments.
                                    if (result.state == 200) {
                                        comment = new Reply();
                                        comment.setReplyId(result.result.replyId);
                                        // If currentUser is null or the response has no result,
                                        // the NullPointerException is caught below and reported as
                                        // the generic failure text.
                                        comment.setFromUserId(AppApplication.currentUser.getUserId());
                                        comment.setFromNickname(AppApplication.currentUser.getNickname());
                                        comment.setFromAvatar(AppApplication.currentUser.getAvatar());
                                        comment.setFromLevel(AppApplication.currentUser.getLevel());
                                        comment.setLastReplyId(lastReplyId);
                                        comment.setReplyContent(content);
                                        comment.setToUserId(toUserId);
                                        comment.setReplierState(true);
                                        comment.setToNickname(toNickname);
                                        LiveCommentSender.this.callback.onSuccess(comment);
                                    }else if(result.state == 401){
                                        // Only state 401 forwards the server's msg; any other
                                        // non-200 state ends with no callback.
                                        LiveCommentSender.this.callback.onError(result.msg);
                                    }
                                } catch (Exception e) {
                                    // Catching Exception rather than IOException means failures
                                    // while building the Reply land here too, not only parse
                                    // errors.
                                    LiveCommentSender.this.callback.onError("操作失败");
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        LiveCommentSender.this.callback.onError("操作失败");
                    }
                });

    }

    /**
     * 删除直播间评论
     */
    public void deleteComment(long liveId, long userId, final long commentId,
                              final LiveCommentCallback callback) {
        this.callback = callback;
        // Parameters arrive as liveId then userId, the reverse of addComment and addReply, but
        // they are set by name on the builder so the request does not depend on that order.
        LiveCommentDeleteReq request = new LiveCommentDeleteReq.Builder()
                .liveId(liveId).userId(userId).commentId(commentId).build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        // commentId is final so the handler can return it; of the response itself only state and
        // msg are used.
        sessionManager.sendBytes(-266997738,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame msg) {
                        switch (msg.getMsgType()) {
                            case -266997738:
                                LiveCommentDeleteResp result;
                                try {
                                    result = PushHandler.getInstance()
                                            .wire.parseFrom(
                                                    msg.getMsg(),
                                                    LiveCommentDeleteResp.class);
                                    // The Reply holds only the deleted comment id, so the receiver
                                    // has to tell the operations apart by which fields are set.
                                    if (result.state == 200) {
                                        comment = new Reply();
                                        comment.setCommentId(commentId);
                                        LiveCommentSender.this.callback.onSuccess(comment);
                                    }else if(result.state == 301){
                                        // State 301, not the 401 that addReply checks, carries the
                                        // server's message for deletes; other non-200 states give
                                        // no callback.
                                        LiveCommentSender.this.callback.onError(result.msg);
                                    }
                                } catch (Exception e) {
                                    LiveCommentSender.this.callback.onError("操作失败");
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        LiveCommentSender.this.callback.onError("操作失败");
                    }
                });
    }

    /**
     * 删除直播间评论的回复
     */
    public void deleteReply(long liveId, long userId, final long commentId,
                            final long replyId, final LiveCommentCallback callback) {
        this.callback = callback;
        // The reply is identified by both commentId and replyId; both are final so the handler can
        // echo them back on success.
        LiveCommentReplyDeleteReq request = new LiveCommentReplyDeleteReq.Builder()
                .liveId(liveId).userId(userId).commentId(commentId)
                .replyId(replyId).build();
        SessionManager sessionManager = SessionManager.getInstance(context);
        sessionManager.sendBytes(-266997737,
                request.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame msg) {
                        switch (msg.getMsgType()) {
                            case -266997737:
                                LiveCommentReplyDeleteResp result;
                                try {
                                    result = PushHandler.getInstance()
                                            .wire.parseFrom(
                                                    msg.getMsg(),
                                                    LiveCommentReplyDeleteResp.class);
                                    // Success returns a Reply holding only commentId and replyId,
                                    // again through onSuccess.
                                    if (result.state == 200) {
                                        comment = new Reply();
                                        comment.setCommentId(commentId);
                                        comment.setReplyId(replyId);
                                        LiveCommentSender.this.callback.onSuccess(comment);
                                    }else if(result.state == 301){
                                        // Same 301 rule as deleteComment.
                                        LiveCommentSender.this.callback.onError(result.msg);
                                    }
                                } catch (Exception e) {
                                    LiveCommentSender.this.callback.onError("操作失败");
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        LiveCommentSender.this.callback.onError("操作失败");
                    }
                });
    }

    /**
     * onSuccess is used for adds and deletes alike. onError gets either the server's message
     * or the generic failure text.
     */
    public interface LiveCommentCallback {
        void onSuccess(Reply reply);

        void onError(String errMsg);
    }
}
