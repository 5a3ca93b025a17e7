/*
 * Syncs a user's media items. The four-argument sync loads through FavoriteCallbacks.Request and
 * routes a full list, a single timestamped item or an error code to the FavoriteCallbacks.Sender.
 * The two-argument sync passes only uid and type with no callback, so nothing from it reaches the
 * sender.
 */
package com.fenbenix.j.detail;

import com.fenbenix.contract.FavoriteCallbacks;
import com.fenbenix.model.MediaMeta;

import java.util.List;

public class NotifyPresenter implements FavoriteCallbacks.Sync {

    private FavoriteCallbacks.Sender sender;
    private FavoriteCallbacks.Request request;

    public NotifyPresenter(FavoriteCallbacks.Sender sender, FavoriteCallbacks.Request request){
        this.sender = sender;
        this.request = request;
    }

    @Override
    public void sync(long uid, int page, int type, int is_refresh) {
         // page, type and is_refresh are passed through unchanged; this class does not read them.
         request.load(uid, page, type, is_refresh, new FavoriteCallbacks.Result(){

             @Override
             public void onResult(List<MediaMeta> infos) {
                 sender.send(infos);
             }

             @Override
             public void onResult(long timestamp, MediaMeta info) {
                 // A single item arrives with a timestamp, which is sent along with it.
                 sender.send(timestamp, info);
             }

             @Override
             public void onError(int errorCode, String error) {
                 // Only code 504 (no network) goes to onPause2. Every other code goes to onFinish.
                 if(errorCode == 504){
                     sender.onPause2();
                 }else{
                     sender.onFinish();
                 }
             }
         });
    }

    @Override
    public void sync(long uid, String type) {
        request.load(uid, type);
    }
}
