/*
 * Wraps an AlbumCommentApi so that adding an album comment reports only plain success or an error
 * string through RequestCallback2. The Reply that the API hands back on success is dropped.
 */
package com.fenbenix.j.detail;

import com.fenbenix.album.AlbumCommentApi;
import com.fenbenix.model.Reply;

public class BaseRequester {

    private AlbumCommentApi client;

    public BaseRequester(AlbumCommentApi client){
        this.client = client;

    }


    public void addComment(long userId, long albumId, String content, long star, final RequestCallback2 callback){
        client.addComment(userId, albumId, content, star, new AlbumCommentApi.AlbumCommentCallback(){

            @Override
            public void onSuccess(Reply reply) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });
    }

    /**
     * A reduced callback: onSuccess carries no data, and onError gets the failure text exactly as
     * the API gave it.
     */
    public interface RequestCallback2{
        void onSuccess();
        void onError(String error);
    }

}
