/*
 * Drives an album's comment screen. Comment and reply pages load through the
 * TrackCallbacks.Request repository, with this presenter as the callback. Adding replies and
 * deleting comments or replies go straight to AlbumCommentApi with one-off callbacks. Each success
 * is forwarded to the TrackCallbacks.Sender view. Repository errors become onPause2 or onFinish
 * depending on the code. No state is kept beyond the three collaborators.
 */
package com.fenbenix.j.detail;

import com.fenbenix.album.AlbumCommentApi;
import com.fenbenix.contract.TrackCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;

import java.util.List;

public class DetailPresenter implements TrackCallbacks.Handler2, TrackCallbacks.Sync {

    private TrackCallbacks.Sender view;
    private TrackCallbacks.Request repository;
    private AlbumCommentApi client;

    public DetailPresenter(TrackCallbacks.Sender view, TrackCallbacks.Request repository, AlbumCommentApi client){
        this.view = view;
        this.repository = repository;
        this.client = client;
    }

    @Override
    public void loadComments(long userId, long albumId, int page, int pageSize) {
        // Passes this as the callback, so results arrive in onCommentPage, onReplies or onError
        // below.
        repository.loadComments(userId, albumId, page, pageSize, this);
    }

    @Override
    public void loadReplies(long userId, long albumId, int page, int pageSize, long commentId) {
        // As in loadComments, results return to onReplies or onError on this object.
        repository.loadReplies(userId, albumId, page, pageSize, commentId, this);
    }

    @Override
    public void addReply(long albumId, long fromUserId, long toUserId, String content, long lastReplyId, long commentId) {
        // All ids and the content are passed through unchanged. On success, the Reply the client
        // returns goes to the view so it can be shown.
        client.addReply(albumId, fromUserId, toUserId, content, lastReplyId, commentId, new AlbumCommentApi.AlbumCommentCallback(){

            @Override
            public void onSuccess(Reply reply) {
                view.onReplyAdded(reply);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    public void delete(long albumId, long userId, long commentId, long replyId, final int type) {
        //删除点评　删除回复　type值不同
        if(type == 0){
            // type 0 deletes a whole comment; replyId is not sent on this path.
            client.deleteComment(albumId, userId, commentId, new AlbumCommentApi.AlbumCommentCallback() {
                @Override
                public void onSuccess(Reply reply) {
                    // type is handed back so the view can tell which kind of item was removed.
                    view.onDeleted(reply, type);
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }else if(type == 1){
            // type 1 deletes one reply, named by both commentId and replyId. Any other type value
            // sends no request and reaches no callback.
            client.deleteReply(albumId, userId, commentId, replyId, new AlbumCommentApi.AlbumCommentCallback() {
                @Override
                public void onSuccess(Reply reply) {
                    view.onDeleted(reply, type);
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void onCommentPage(List<Comment> list, Album album, int totalCount) {
        // The page, its album and the total count go to the view as received, with no filtering.
        view.showComments(list, album, totalCount);
    }

    @Override
    public void onReplies(List<Reply> list, int totalCount) {
        view.showReplies(list, totalCount);
    }

    @Override
    public void onError(int errorCode, String error) {
        // Error code 504 (no network) alone goes to onPause2. Every other code goes to onFinish.
        if(errorCode == 504){
            view.onPause2();
        }else{
            view.onFinish();
        }
    }

}
