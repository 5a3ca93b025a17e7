/*
 * Loads a live stream's comments and the replies under one comment over the push session, and
 * turns each response into Comment and Reply models for a VoteCallbacks.Result. Each load builds a
 * request, sends it with SessionManager under its message type, and waits for a Frame in an
 * anonymous MessageCallback. The callback parses only frames of its own type with PushHandler's
 * wire parser, maps the records field by field, and reports results only when the state is 200.
 * The comment list, the reply list and the reply total are kept in fields, so a later response
 * overwrites what an earlier one stored.
 */
package com.fenbenix.h.live;

import Jjd.messagePush.vo.live.req.LiveCommentListReq;
import Jjd.messagePush.vo.live.req.LiveCommentReplyListReq;
import Jjd.messagePush.vo.live.resp.LiveCommentListResp;
import Jjd.messagePush.vo.live.resp.LiveCommentReplyListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.VoteCallbacks;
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

public class LiveCommentModel implements VoteCallbacks.Request {

    private Context context;
    /**
     * Replaced by a new list on each successful comment response; onComments receives this same
     * list object.
     */
    private List<Comment> comments;//评论的集合
    /**
     * Reassigned once per comment inside the mapping loop, so after a response it holds only the
     * last comment's replies; each Comment keeps its own list.
     */
    private ArrayList<Reply> replies;//回复的集合
    /**
     * Total reply count from the latest successful reply response, narrowed to int when handed to
     * onReplies.
     */
    private long replyTotal;
    /**
     * Reused across reply loads: it is cleared and refilled in place, so the list passed to
     * onReplies changes on the next successful reply response.
     */
    private List<Reply> replyList = new ArrayList<>();

    public LiveCommentModel(Context context) {
        this.context = context;
    }

    @Override
    public void loadComments(long userId, long liveId, int indexPage, int pageSize, final VoteCallbacks.Result callback) {
        LiveCommentListReq commentListReq = new LiveCommentListReq.Builder()
                .userId(userId).liveId(liveId).page(indexPage).pageSize(pageSize)
                .build();
        // -266997752: message type of the live comment list
        SessionManager.getInstance(context).sendBytes(-266997752, commentListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {

            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                // The MessageCallback can see frames of other types; only frames with the
                // comment-list type are parsed here.
                if (frame.getMsgType() == -266997752){
                    try {
                        LiveCommentListResp commentListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveCommentListResp.class);
                        // Only state 200 reaches the callback; other states and parse failures end
                        // here with no call to onComments.
                        if (commentListResp.state == 200){
                            comments = new ArrayList<>();
                            List<LiveCommentListResp.ObjComment> objComment = commentListResp.result.objComment;
                            for (int i = 0; i < objComment.size(); i++) {
                                Comment comment = new Comment();
                                comment.setUserId(objComment.get(i).userId);
                                // Comments by the logged-in user get commenter state 1; all others
                                // keep whatever default Comment has.
                                if (objComment.get(i).userId == AppApplication.currentUser.getUserId()) comment.setCommenterState(1);
                                comment.setNickname(objComment.get(i).nickname);
                                comment.setAvatar(AppUtils.toImageUrl(objComment.get(i).avatar));
                                comment.setLevel(objComment.get(i).level);
                                comment.setCommentId(objComment.get(i).commentId);
                                comment.setContent(objComment.get(i).comment);
                                comment.setTime(DateUtils.formatDateTime(objComment.get(i).commentTime));
                                List<LiveCommentListResp.ObjReply> objReply = objComment.get(i).objReply;
                                comment.setTotalReplies(objComment.get(i).replyCount);
                                replies = new ArrayList<>();
                                // Copies the preview replies that came with this comment; avatars
                                // go through toImageUrl and times through formatDateTime, as for
                                // the comment itself.
                                for (int j = 0; j < objReply.size(); j++) {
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
                                    replies.add(reply);
                                }
                                comment.setReplies(replies);
                                comments.add(comment);
                            }
                            long totalCount = commentListResp.result.totalCount;
                            // totalCount is a long narrowed to int: 150 stays 150, while anything
                            // above 2147483647 wraps to a different value.
                            callback.onComments(comments, (int) totalCount);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void loadReplies(long userId, long liveId, int commentPage, int commentPageSize, long commentId, final VoteCallbacks.Result callback) {
        LiveCommentReplyListReq replyListReq = new LiveCommentReplyListReq.Builder()
                .userId(userId).liveId(liveId).commentId(commentId).page(commentPage).pageSize(commentPageSize).build();
        // -266997751: message type of the live comment reply list
        SessionManager.getInstance(context).sendBytes(-266997751, replyListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onError3(int errorReason) {

            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -266997751){
                    try {
                        LiveCommentReplyListResp replyListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), LiveCommentReplyListResp.class);
                        if (replyListResp.state == 200){
                            // Stored before the list is rebuilt, so it reflects the newest
                            // successful response even when that response has no replies.
                            replyTotal = replyListResp.result.totalCount;
                            List<LiveCommentReplyListResp.ObjReply> objReply = replyListResp.result.objReply;
                            // The shared list is cleared in place, so the list from the previous
                            // onReplies call empties and refills here instead of being replaced.
                            if (replyList.size()>0)replyList.clear();
                            for (int i = 0; i < objReply.size(); i++) {
                                Reply reply = new Reply();
                                reply.setReplyId(objReply.get(i).replyId);
                                reply.setFromUserId(objReply.get(i).fromUserId);
                                reply.setFromNickname(objReply.get(i).fromNickname);
                                reply.setFromAvatar(AppUtils.toImageUrl(objReply.get(i).fromAvatar));
                                reply.setFromLevel(objReply.get(i).fromLevel);
                                reply.setToUserId(objReply.get(i).toUserId);
                                reply.setToNickname(objReply.get(i).toNickname);
                                reply.setToAvatar(AppUtils.toImageUrl(objReply.get(i).toAvatar));
                                reply.setToLevel(objReply.get(i).toLevel);
                                reply.setReplyContent(objReply.get(i).replyContent);
                                reply.setReplyTime(DateUtils.formatDateTime(objReply.get(i).replyTime));
                                reply.setLastReplyId(objReply.get(i).lastReplyId);
                                replyList.add(reply);
                            }
                            callback.onReplies(replyList, (int) replyTotal);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void release() {

    }
}
