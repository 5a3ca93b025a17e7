/*
 * Holds one comment on audio content together with its replies, and converts server comment lists
 * into such objects. Several getters are aliases over one field; for example, the head icon, head
 * URL, user avatar and avatar getters all return the same value. parseComments is an instance
 * method that builds new Comment and Reply objects from CommentListResp data and never touches the
 * instance it is called on. toBean turns a comment's author into a SongDetail. Fields without
 * setters, such as authType, authorFlag, type, replyMode and recommendState, keep their default of
 * 0 in objects built here.
 */
package com.fenbenix.model;

import Jjd.messagePush.vo.voice.resp.CommentListResp;
import com.fenbenix.application.AppApplication;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Comment implements Serializable {

    private long authType;
    private long authorFlag;
    private String avatar;
    private long commentId;
    private int commentLength;
    private long commentType;
    private int commenterState;
    private String content;
    private long hotState;
    private long level;
    private int likeCount;
    private String nickname;
    private long recommendState;
    /**
     * Stays null when a parsed comment has no reply block; otherwise it is an ArrayList in server
     * order.
     */
    private List<Reply> replies;
    private long replyCount;
    private int replyIndex;
    private int replyMode;
    private int replyPosition;
    private int selectedIndex;
    private int selectedPosition;
    private String time;
    private long type;
    private long userId;
    private int selectedReply;

    public long getAuthType() {
        return authType;
    }

    public long getAuthorFlag() {
        return authorFlag;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getCommentLength() {
        return commentLength;
    }

    public void setCommentLength(int commentLength) {
        this.commentLength = commentLength;
    }

    /**
     * Returns time, the same text as getTime.
     */
    public String getCommentTime() {
        return time;
    }

    public long getCommentType() {
        return commentType;
    }

    public void setCommentType(long commentType) {
        this.commentType = commentType;
    }

    public int getCommenterState() {
        return commenterState;
    }

    public void setCommenterState(int commenterState) {
        this.commenterState = commenterState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadIconUrl() {
        return avatar;
    }

    public String getHeadUrl() {
        return avatar;
    }

    /**
     * Both hot getters read hotState, which parseComments sets to 1 or 0 from its hot flag.
     */
    public long getHotFlag() {
        return hotState;
    }

    public long getHotState() {
        return hotState;
    }

    /**
     * Same value as getCommentLength.
     */
    public int getLength() {
        return commentLength;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getNickName() {
        return nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getRecommendState() {
        return recommendState;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public int getReplyIndex() {
        return replyIndex;
    }

    public void setReplyIndex(int replyIndex) {
        this.replyIndex = replyIndex;
    }

    public int getReplyMode() {
        return replyMode;
    }

    public int getReplyPosition() {
        return replyPosition;
    }

    public void setReplyPosition(int replyPosition) {
        this.replyPosition = replyPosition;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Returns commenterState, which parseComments sets to 1 only for the current user's own
     * comments and otherwise leaves at 0.
     */
    public int getSelfFlag() {
        return commenterState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Alias for replyCount, like setTotalReplies.
     */
    public long getTotalReplies() {
        return replyCount;
    }

    public void setTotalReplies(long totalReplies) {
        this.replyCount = totalReplies;
    }

    public long getType() {
        return type;
    }

    public String getUserAvatar() {
        return avatar;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return nickname;
    }

    /**
     * Alias for level.
     */
    public long getVipLevel() {
        return level;
    }

    public void setSelectedReply(int selectedReply) {
        this.selectedReply = selectedReply;
    }

    /**
     * 把音频评论列表转为 Comment，hot 为 true 时标为热门评论
     */
    public LinkedList<Comment> parseComments(List<CommentListResp.ObjComment> objComments, boolean hot) {
        LinkedList<Comment> comments = new LinkedList<>();
        // A null list yields an empty, non-null list rather than null.
        if (objComments == null) {
            return comments;
        }
        for (CommentListResp.ObjComment objComment : objComments) {
            Comment comment = new Comment();
            // A missing user id becomes 0 and the current-user check below is skipped, so such a
            // comment is never marked as the user's own.
            comment.setUserId(objComment.userId != null ? objComment.userId : 0L);
            // The current user's id is read on every pass, so AppApplication.currentUser must be
            // set before parsing.
            if (objComment.userId != null && objComment.userId == AppApplication.currentUser.getUserId()) {
                comment.setCommenterState(1);
            }
            comment.setNickname(objComment.nickname);
            // The raw avatar goes through AppUtils.toImageUrl, so avatar holds the converted URL,
            // not the server value.
            comment.setAvatar(AppUtils.toImageUrl(objComment.avatar));
            comment.setLevel(objComment.level);
            comment.setCommentType(objComment.commentType);
            comment.setContent(objComment.comment);
            // commentLength is unboxed here, so it must be present on every server comment.
            comment.setCommentLength(objComment.commentLength.intValue());
            comment.setTime(DateUtils.formatDateTime(objComment.commentTime));
            comment.setCommentId(objComment.commentId);
            // Set on the field directly because there is no setter; hot true gives 1 and false
            // gives 0 for every comment in the list.
            comment.hotState = hot ? 1 : 0;
            CommentListResp.ObjCommentReply objCommentReply = objComment.objCommentReply;
            // Without a reply block, the total reply count and the replies list keep their
            // defaults, 0 and null.
            if (objCommentReply != null) {
                comment.setTotalReplies(objCommentReply.totalCount);
                ArrayList<Reply> replies = new ArrayList<>();
                // Each server reply becomes a Reply whose avatars are converted to image URLs and
                // whose time is formatted, the same way as for the comment.
                for (CommentListResp.ObjReply objReply : objCommentReply.objReply) {
                    Reply reply = new Reply();
                    reply.setReplyId(objReply.replyId);
                    reply.setCommentId(objReply.commentId);
                    reply.setFromUserId(objReply.fromUserId);
                    reply.setFromNickname(objReply.fromNickname);
                    reply.setFromAvatar(AppUtils.toImageUrl(objReply.fromAvatar));
                    reply.setFromLevel(objReply.fromLevel);
                    reply.setToUserId(objReply.toUserId);
                    reply.setToNickname(objReply.toNickname);
                    reply.setToAvatar(AppUtils.toImageUrl(objReply.toAvatar));
                    reply.setToLevel(objReply.toLevel);
                    reply.setReplyType(objReply.replyType);
                    reply.setReplyContent(objReply.replyContent);
                    reply.setReplyTime(DateUtils.formatDateTime(objReply.replyTime));
                    reply.setLastReplyId(objReply.lastReplyId);
                    reply.setReplierState(objReply.replierState);
                    replies.add(reply);
                }
                comment.setReplies(replies);
            }
            comments.add(comment);
        }
        return comments;
    }

    /**
     * 评论者的用户信息（打开用户主页用）
     */
    public SongDetail toBean(Comment comment) {
        // Reads only the comment argument, not this instance; the SongDetail serves as a user
        // record, with id holding the commenter's user id, title the nickname and subtitle the
        // avatar URL.
        SongDetail user = new SongDetail();
        user.setId(comment.getUserId());
        user.setTitle(comment.getNickname());
        user.setSubtitle(comment.getAvatar());
        return user;
    }
}
