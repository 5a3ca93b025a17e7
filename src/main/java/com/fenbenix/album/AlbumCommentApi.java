/*
 * Sends album comment and reply writes over the shared socket session and reports each result
 * through one callback interface. Each public method first stores the caller's callback in a
 * field. It then builds a request with its builder, serializes it and passes the bytes to
 * SessionManager with a message type, together with an anonymous MessageCallback. When a response
 * frame arrives, the handler decodes it with PushHandler's wire parser. State 200 leads to
 * onSuccess with a Reply, state 301 to onFailure with the server message, and decode or transport
 * errors to onFailure with a fixed text. Handlers read the callback field when the response
 * arrives, so a response goes to whichever callback the most recent call stored.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.PayAlbumCommentAddReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumCommentDeleteReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumReplyDeleteReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumReplyReq;
import Jjd.messagePush.vo.payservice.resp.PayAlbumCommentAddResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumCommentDeleteResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumReplyDeleteResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumReplyResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Reply;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

public class AlbumCommentApi {
    /**
     * Used only to obtain the SessionManager instance for each send.
     */
    private Context context;
    /**
     * Overwritten by every public method. The response handlers read it through
     * AlbumCommentApi.this at delivery time instead of capturing the method argument.
     */
    private AlbumCommentCallback callback;
    /**
     * Holds the Reply handed to the most recent onSuccess; each success replaces it with a new
     * object.
     */
    private Reply pendingReply;

    /**
     * Result channel shared by all four operations. onSuccess receives a Reply whose filled-in
     * fields depend on the operation, and onFailure receives a message string.
     */
    public interface AlbumCommentCallback {
        void onSuccess(Reply data);
        void onFailure(String msg);
    }

    public AlbumCommentApi(Context context) {
        this.context = context;
    }

    /**
     * Posts a comment with a star value on an album. On state 200 the Reply passed to onSuccess is
     * newly constructed with no fields set, so the comment text and star are not echoed back
     * through it.
     */
    public void addComment(long userId, long albumId,
                           String comment, long star,
                           AlbumCommentCallback callback) {
        this.callback = callback;

        PayAlbumCommentAddReq req = new PayAlbumCommentAddReq.Builder()
                .userId(userId)
                .albumId(albumId)
                .comment(comment)
                .star(star)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267128807, req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        // Frames of any other type that reach this handler are ignored and produce
                        // no callback.
                        if (frame.getMsgType() == -267128807) {
                            try {
                                PayAlbumCommentAddResp resp = PushHandler.getInstance().wire
                                        .parseFrom(frame.getMsg(), PayAlbumCommentAddResp.class);
                                // Only 200 and 301 are handled; any other state returns without
                                // calling either callback method.
                                if (resp.state == 200) {
                                    pendingReply = new Reply();
                                    AlbumCommentApi.this.callback.onSuccess(pendingReply);
                                } else if (resp.state == 301) {
                                    AlbumCommentApi.this.callback.onFailure(resp.msg);
                                }
                            } catch (Exception e) {
                                // A decode failure reports the fixed failure text instead of a
                                // server message.
                                AlbumCommentApi.this.callback.onFailure("操作失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        // The errorType is dropped; every transport error produces the same fixed
                        // failure text.
                        AlbumCommentApi.this.callback.onFailure("操作失败");
                    }
                });
    }

    /**
     * Posts a reply under commentId addressed to toUserId. On success it builds a display-ready
     * Reply from three sources: the reply ids and recipient nickname from the response, the sender
     * details from the signed-in user, and the content and toUserId captured from this call's
     * arguments.
     */
    public void addReply(long albumId, long fromUserId,
                         long toUserId, String content,
                         long lastReplyId, long commentId,
                         AlbumCommentCallback callback) {
        this.callback = callback;

        PayAlbumReplyReq req = new PayAlbumReplyReq.Builder()
                .albumId(albumId)
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .content(content)
                .lastReplyId(lastReplyId)
                .commentId(commentId)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267128799, req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267128799) {
                            try {
                                PayAlbumReplyResp resp = PushHandler.getInstance().wire
                                        .parseFrom(frame.getMsg(), PayAlbumReplyResp.class);
                                Logger2.d("addAlbumComment++"+resp);

                                // As in addComment, only 200 and 301 lead to a callback; other
                                // states are silent.
                                if (resp.state == 200) {
                                    pendingReply = new Reply();
                                    pendingReply.setReplyId(resp.result.replyId);
                                    // Sender fields come from AppApplication.currentUser, not from
                                    // the fromUserId argument, so they always describe the
                                    // signed-in user.
                                    pendingReply.setFromUserId(AppApplication.currentUser.getUserId());
                                    pendingReply.setFromNickname(AppApplication.currentUser.getNickname());
                                    pendingReply.setFromAvatar(AppApplication.currentUser.getAvatar());
                                    pendingReply.setFromLevel(AppApplication.currentUser.getLevel());
                                    // The lastReplyId stored here is the value returned by the
                                    // server, not the lastReplyId argument that was sent.
                                    pendingReply.setLastReplyId(resp.result.lastReplyId);
                                    pendingReply.setReplyContent(content);
                                    pendingReply.setToUserId(toUserId);
                                    pendingReply.setToNickname(resp.result.toNickname);
                                    pendingReply.setReplierState(true);
                                    AlbumCommentApi.this.callback.onSuccess(pendingReply);
                                } else if (resp.state == 301) {
                                    AlbumCommentApi.this.callback.onFailure(resp.msg);
                                }
                            } catch (Exception e) {
                                AlbumCommentApi.this.callback.onFailure("操作失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        AlbumCommentApi.this.callback.onFailure("操作失败");
                    }
                });
    }

    /**
     * Deletes one comment. commentId is final so the anonymous handler can copy it into the Reply,
     * and that id is the only field the success Reply carries.
     */
    public void deleteComment(long albumId, long userId, final long commentId,
                              AlbumCommentCallback callback) {
        this.callback = callback;
        PayAlbumCommentDeleteReq req = new PayAlbumCommentDeleteReq.Builder()
                .userId(userId)
                .albumId(albumId)
                .commentId(commentId)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267128800, req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267128800) {
                            try {
                                PayAlbumCommentDeleteResp resp = PushHandler.getInstance().wire
                                        .parseFrom(frame.getMsg(), PayAlbumCommentDeleteResp.class);
                                if (resp.state == 200) {
                                    pendingReply = new Reply();
                                    pendingReply.setCommentId(commentId);
                                    AlbumCommentApi.this.callback.onSuccess(pendingReply);
                                } else if (resp.state == 301) {
                                    AlbumCommentApi.this.callback.onFailure(resp.msg);
                                }
                            } catch (Exception e) {
                                AlbumCommentApi.this.callback.onFailure("操作失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        AlbumCommentApi.this.callback.onFailure("操作失败");
                    }
                });
    }

    /**
     * Deletes one reply. On success the Reply carries only commentId and replyId, both captured
     * from the arguments.
     */
    public void deleteReply(long albumId, long userId, final long commentId,
                            final long replyId, AlbumCommentCallback callback) {
        this.callback = callback;
        PayAlbumReplyDeleteReq req = new PayAlbumReplyDeleteReq.Builder()
                .userId(userId)
                .albumId(albumId)
                .commentId(commentId)
                .replyId(replyId)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267128798, req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        try {
                            PayAlbumReplyDeleteResp resp = PushHandler.getInstance().wire
                                    .parseFrom(frame.getMsg(), PayAlbumReplyDeleteResp.class);
                            if (resp.state == 200) {
                                pendingReply = new Reply();
                                pendingReply.setCommentId(commentId);
                                pendingReply.setReplyId(replyId);
                                AlbumCommentApi.this.callback.onSuccess(pendingReply);
                            } else if (resp.state == 301) {
                                AlbumCommentApi.this.callback.onFailure(resp.msg);
                            }
                        } catch (Exception e) {
                            AlbumCommentApi.this.callback.onFailure("操作失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        AlbumCommentApi.this.callback.onFailure("操作失败");
                    }
                });
    }
}
