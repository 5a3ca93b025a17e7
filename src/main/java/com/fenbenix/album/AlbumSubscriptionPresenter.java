/*
 * Sends subscribe and unsubscribe requests for an album and reports each outcome through
 * onSubscribeResult, with 0 for subscribe and 1 for unsubscribe. Each request method first stores
 * what the reply will need, the album or its id. The session callback then passes the reply frame
 * to handleResponse, which picks the response type by message type. On success it sets
 * TrendsFragment.needRefresh and updates the local SubscribeAlbumDao store. A transport error
 * reports the same code with an empty message.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.album.req.CancelSubscriptionReq;
import Jjd.messagePush.vo.album.req.SubscribeAlbumReq;
import Jjd.messagePush.vo.album.resp.CancelSubscriptionResp;
import Jjd.messagePush.vo.album.resp.SubscribeAlbumResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.ad.callback.MessageCallback;
import com.fenbenix.database.SubscribeAlbumDao;
import com.fenbenix.fragment.TrendsFragment;
import com.fenbenix.model.Album;
import com.fenbenix.net.message.Frame;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;

public class AlbumSubscriptionPresenter {

    private MessageCallback listener;
    /**
     * Holds the album from the last subscribe call; a successful subscribe reply saves this album,
     * so only the latest request's album is recorded.
     */
    private Album album;
    /**
     * Holds the id from the last unsubscribe call, used to delete the local row when the cancel
     * reply succeeds.
     */
    private long albumId;
    private SubscribeAlbumDao subscriptionDao;

    public AlbumSubscriptionPresenter(final MessageCallback callback, Context context) {
        this.listener = callback;
        subscriptionDao = new SubscribeAlbumDao(context);
    }

    /**
     * frame must not be null, since getMsgType is called with no check. Parse failures and
     * exceptions from the listener are only printed.
     */
    public void handleResponse(Frame frame) {
        // 在此处处理socket发来的数据
        try {
            if (frame.getMsgType() == -267849719) {
                SubscribeAlbumResp subscribeAlbumResq = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SubscribeAlbumResp.class);
                if (subscribeAlbumResq.state == 200L) {
                    TrendsFragment.needRefresh = true;
                    listener.onSubscribeResult(0, "成功");
                    // The current user's id is put into the album's shareCount before the album is
                    // saved locally.
                    album.setShareCount(AppApplication.currentUser.getUserId());
                    subscriptionDao.saveAlbum(album);
                } else {
                    listener.onSubscribeResult(0, subscribeAlbumResq.msg);
                }
            } else if (frame.getMsgType() == -267849712) {
                CancelSubscriptionResp cancelSubscriptionResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), CancelSubscriptionResp.class);
                if (cancelSubscriptionResp.state == 200L) {
                    TrendsFragment.needRefresh = true;
                    listener.onSubscribeResult(1, "成功");
                    // The local row is removed by album id and current user id, both passed as
                    // strings.
                    subscriptionDao.removeAlbum(albumId+"", AppApplication.currentUser.getUserId()+"");
                } else {
                    listener.onSubscribeResult(1, cancelSubscriptionResp.msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void subscribe(final Album albumBean) {
        this.album = albumBean;
        SubscribeAlbumReq subscribeAlbumReq = new SubscribeAlbumReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .albumId(albumBean.getId()).build();
        //-267849719：订阅专辑请求的消息类型
        SessionManager.getInstance(AppApplication.context).sendBytes(-267849719, subscribeAlbumReq.toByteArray(), new com.fenbenix.net.MessageCallback() {
            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onError(int err) {
                // Code 0 with an empty message tells the listener the subscribe failed; the error
                // code itself is not passed on.
                listener.onSubscribeResult(0, "");
            }
        });
    }

    public void unsubscribe(final long albumId){
        this.albumId = albumId;
        CancelSubscriptionReq cancelSubscriptionReq = new CancelSubscriptionReq.Builder().userId(AppApplication.currentUser.getUserId()).albumId(albumId).build();
        //-267849712：取消订阅请求的消息类型
        SessionManager.getInstance(AppApplication.context).sendBytes(-267849712, cancelSubscriptionReq.toByteArray(), new com.fenbenix.net.MessageCallback() {
            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onError(int err) {
                // Code 1 with an empty message tells the listener the unsubscribe failed, and err
                // is dropped.
                listener.onSubscribeResult(1, "");
            }
        });
    }
}
