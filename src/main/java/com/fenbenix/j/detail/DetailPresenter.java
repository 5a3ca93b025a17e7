package com.fenbenix.j.detail;

import com.fenbenix.album.AlbumCommentApi;
import com.fenbenix.contract.TrackCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;

import java.util.List;

/**
 * Routes comment and reply loading and editing to the repository or the AlbumCommentApi, and sends
 * the results to the Sender view.
 */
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
    public void sync(long userId, long albumId, int position, int limit) {
        // Passes this as the callback, so results arrive in onTrackPage, onTracks or onError
        // below.
        repository.loadPage(userId, albumId, position, limit, this);
    }

    @Override
    public void syncWithTime(long albumId, long userId, int position, int limit, long time) {
        // Argument order here is albumId before userId, unlike sync.
        repository.load(albumId, userId, position, limit, time, this);
    }

    @Override
    public void syncNamed(long albumId, long userId, long replyId, String content, long time, long commentId) {
        // On success the created Reply goes to the view. A failure reaches no view method.
        client.addReply(albumId, userId, replyId, content, time, commentId, new AlbumCommentApi.AlbumCommentCallback(){

            @Override
            public void onSuccess(Reply reply) {
                view.send(reply);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    @Override
    public void syncRange(long albumId, long userId, long commentId, long replyId, final int type) {
        //删除点评　删除回复　type值不同
        if(type == 0){
            // The same type value is captured and handed back with the result so the view can tell
            // the two deletions apart.
            client.deleteComment(albumId, userId, commentId, new AlbumCommentApi.AlbumCommentCallback() {
                @Override
                public void onSuccess(Reply reply) {
                    view.sendWithIndex(reply, type);
                }

                @Override
                public void onFailure(String error) {
                }
            });
        }else if(type == 1){
            client.deleteReply(albumId, userId, commentId, replyId, new AlbumCommentApi.AlbumCommentCallback() {
                @Override
                public void onSuccess(Reply reply) {
                    view.sendWithIndex(reply, type);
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
    public void onTrackPage(List<Comment> list, Album album, int listViewType) {
        view.sendListPage(list, album, listViewType);
    }

    @Override
    public void onTracks(List<Reply> list, int listViewType) {
        view.sendList(list, listViewType);
    }

    @Override
    public void onError(int errorCode, String error) {
        // Error code 504 alone is reported as a timeout. Every other code becomes a plain failure.
        if(errorCode == 504){
            view.onPause2();
        }else{
            view.onFinish();
        }
    }

}
