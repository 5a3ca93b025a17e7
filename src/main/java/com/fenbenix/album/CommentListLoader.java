/*
 * Fetches paged album comments, and the replies under a single comment, from the server, converts
 * them to Comment and Reply models, and delivers them through a TrackCallbacks.Handler2.
 * loadComments and loadReplies each store the handler and send a request that echoes the last
 * server timestamp for that list. The matching response frame goes to parseComments or
 * parseReplies. Each parser reuses one list, clearing it before refilling, and both write the
 * shared totalCount field. Transport failures from either request pass through reportError, which
 * turns known error codes into string-resource messages for the stored handler.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.PayAlbumCommentListReq;
import Jjd.messagePush.vo.payservice.req.PayAlbumReplyListReq;
import Jjd.messagePush.vo.payservice.resp.PayAlbumCommentListResp;
import Jjd.messagePush.vo.payservice.resp.PayAlbumReplyListResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.TrackCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CommentListLoader implements TrackCallbacks.Request {

    private Context context;
    /**
     * Shared by both request kinds and replaced by each call, so results and errors go to the
     * handler passed most recently.
     */
    private TrackCallbacks.Handler2 callback;

    /**
     * Replaced with a new list for each comment that carries embedded replies, so each Comment
     * keeps its own list.
     */
    private ArrayList<Reply> replyBuffer;
    /**
     * Cleared and refilled on every successful comment page; onCommentPage receives the same
     * instance each time.
     */
    private List<Comment> comments = new ArrayList<>();
    private List<Reply> replies = new ArrayList<>();
    /**
     * Written by both parsers, so it holds the total from whichever list response arrived last.
     */
    private long totalCount;
    /**
     * Sent as lastReqTime in comment requests; reset on page one and replaced from each successful
     * comment response.
     */
    private long lastCommentTime = 0;
    /**
     * Server timestamp sent back with the next reply page request; reset when page one is
     * requested.
     */
    private long lastReplyTime = 0;

    public CommentListLoader(Context context) {
        this.context = context;
    }

    // 获取评论列表
    @Override
    public void loadComments(final long userId, final long albumId, int page,
                         int pageSize, final TrackCallbacks.Handler2 handler) {
        // Page one sends 0. Later pages send the timestamp from the previous successful response;
        // for example, after a page-1 response carrying 42, the page-2 request sends 42.
        if (page == 1) {
            lastCommentTime = 0;
        }

        this.callback = handler;
        PayAlbumCommentListReq req = new PayAlbumCommentListReq.Builder()
                .userId(userId)
                .albumId(albumId)
                .lastReqTime(lastCommentTime)
                .page(page)
                .pageSize(pageSize)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267128808, req.toByteArray(), new MessageCallback() {

                    @Override
                    public void onConnected() {}

                    @Override
                    public void onMessage(Frame frame) {
                        if (null != frame) {
                            if (frame.getMsgType() == -267128808) {
                                parseComments(frame);
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        reportError(errorType);
                    }
                });
    }

    /**
     * Maps 503, 504 and 501 to the overTime, noNetwork and connectFail string resources. Any other
     * code reaches the handler with an empty message.
     */
    private void reportError(int errorType) {
        String msg = "";
        if(errorType == 503){
            msg = context.getResources().getString(R.string.overTime);
        }else if(errorType == 504){
            msg = context.getResources().getString(R.string.noNetwork);
        }else if(errorType == 501){
            msg = context.getResources().getString(R.string.connectFail);
        }
        callback.onError(errorType,msg);
    }

    @Override
    public void release() {

    }

    // 获取回复列表
    @Override
    public void loadReplies(long userId, long albumId, int page, int pageSize,
                     long commentId, TrackCallbacks.Handler2 handler) {
        // Pages through the replies of one comment. It keeps a separate timestamp, so comment
        // paging and reply paging do not overwrite each other's value.
        if (page == 1) {
            lastReplyTime = 0;
        }
        this.callback = handler;

        PayAlbumReplyListReq req = new PayAlbumReplyListReq.Builder()
                .userId(userId)
                .albumId(albumId)
                .lastReqTime(lastReplyTime)
                .page(page)
                .pageSize(pageSize)
                .commentId(commentId)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267128794, req.toByteArray(), new MessageCallback() {

                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (null != frame) {
                            if (frame.getMsgType() == -267128794) {
                                parseReplies(frame);
                            }
                        }
                    }

                    @Override
                    public void onError3(int errorType) {
                        reportError(errorType);
                    }
                });
    }

    /**
     * Handles only state 200; other states produce no callback. Along with the comment list it
     * builds an Album header from the response, then calls onCommentPage with the total narrowed
     * to int.
     */
    private void parseComments(Frame frame) {
        try {
            PayAlbumCommentListResp resp = PushHandler.getInstance().wire
                    .parseFrom(frame.getMsg(), PayAlbumCommentListResp.class);
            if (resp.state == 200) {
                lastCommentTime = resp.result.lastReqTime;
                totalCount = resp.result.totalCount;
                if (comments.size() > 0) {
                    comments.clear();
                }

                // 评论列表
                List<PayAlbumCommentListResp.ObjComment> objComment = resp.result.objComment;
                // 专辑信息
                Album album = new Album();
                // The album header uses general Album setters: the response's userId goes into
                // length and the album name into author.
                album.setLength(resp.result.userId);
                album.setAuthor(resp.result.albumName);
                // The share URL is a fixed media path followed by the album picture name from the
                // response.
                album.setShareUrl("http://media.example/uploads/audio/voice_album/" + resp.result.albumPic);
                for (int i=0; i<objComment.size(); i++) {
                    Comment comment = new Comment();
                    comment.setUserId(objComment.get(i).userId);
                    // Comments written by the signed-in user get commenterState 1; all others keep
                    // the model's default value.
                    if (objComment.get(i).userId == AppApplication.currentUser.getUserId()) {
                        comment.setCommenterState(1);
                    }
                    comment.setNickname(objComment.get(i).nickname);
                    comment.setAvatar(AppUtils.toImageUrl(objComment.get(i).avatar));
                    comment.setLevel(objComment.get(i).level);
                    comment.setCommentId(objComment.get(i).commentId);
                    comment.setContent(objComment.get(i).comment);
                    comment.setTime(DateUtils.formatDateTime(objComment.get(i).commentTime));

                    // 回复列表
                    PayAlbumCommentListResp.ObjCommentReply objCommentReply = objComment.get(i).objCommentReply;
                    // A comment with no reply block gets no reply list and no reply total.
                    if (null != objCommentReply) {
                        comment.setTotalReplies(objCommentReply.totalCount);
                        replyBuffer = new ArrayList<>();

                        List<PayAlbumCommentListResp.ObjReply> objReply = objCommentReply.objReply;
                        for (int j=0; j<objReply.size(); j++) {
                            Reply reply = new Reply();
                            reply.setFromUserId(objReply.get(j).fromUserId);
                            reply.setFromNickname(objReply.get(j).fromNickname);
                            reply.setFromAvatar(AppUtils.toImageUrl(objReply.get(j).fromAvatar));
                            reply.setFromLevel(objReply.get(j).fromLevel);
                            reply.setToUserId(objReply.get(j).toUserId);
                            reply.setToNickname(objReply.get(j).toNickname);
                            reply.setToAvatar(AppUtils.toImageUrl(objReply.get(j).toAvatar));
                            reply.setToLevel(objReply.get(j).toLevel);
                            reply.setReplyId(objReply.get(j).replyId);
                            reply.setReplyContent(objReply.get(j).replyContent);
                            reply.setReplyTime(DateUtils.formatDateTime(objReply.get(j).replyTime));
                            reply.setLastReplyId(objReply.get(j).lastReplyId);
                            replyBuffer.add(reply);
                        }
                        comment.setReplies(replyBuffer);
                    }
                    comments.add(comment);
                }

                callback.onCommentPage(comments, album, (int) totalCount);
            }
        } catch (IOException e) {
            // Only IOException is caught here; a decode failure reports code 404 with a fixed
            // message.
            callback.onError(404, "未知");
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as parseComments for a reply page: it updates lastReplyTime and
     * totalCount, clears and refills the reused replies list, then calls onReplies. Here a decode
     * IOException is only printed and the handler is not told.
     */
    private void parseReplies(Frame frame) {
        try {
            PayAlbumReplyListResp resp = PushHandler.getInstance().wire
                    .parseFrom(frame.getMsg(), PayAlbumReplyListResp.class);
            if (resp.state == 200) {
                lastReplyTime = resp.result.lastReqTime;
                totalCount = resp.result.totalCount;
                List<PayAlbumReplyListResp.ObjReply> objReplies = resp.result.objReply;
                if (replies.size() > 0) {
                    replies.clear();
                }
                for (int i=0; i<objReplies.size(); i++) {
                    Reply reply = new Reply();
                    reply.setReplyId(objReplies.get(i).replyId);
                    reply.setFromUserId(objReplies.get(i).fromUserId);
                    reply.setFromNickname(objReplies.get(i).fromNickname);
                    reply.setFromAvatar(AppUtils.toImageUrl(objReplies.get(i).fromAvatar));
                    reply.setFromLevel(objReplies.get(i).fromLevel);
                    reply.setToUserId(objReplies.get(i).toUserId);
                    reply.setToNickname(objReplies.get(i).toNickname);
                    reply.setToAvatar(AppUtils.toImageUrl(objReplies.get(i).toAvatar));
                    reply.setToLevel(objReplies.get(i).toLevel);
                    reply.setReplyContent(objReplies.get(i).content);
                    reply.setReplyTime(DateUtils.formatDateTime(objReplies.get(i).replyTime));
                    reply.setLastReplyId(objReplies.get(i).lastReplyId);
                    replies.add(reply);
                }
                callback.onReplies(replies, (int) totalCount);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
