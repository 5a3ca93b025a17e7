/*
 * Fetches one album's details over the socket session, turns the reply into an Album with its list
 * of subscribed users, and brings the local subscription table into line with the server's
 * subscribe flag before handing the album to the PostView. requestAlbumInfo sends the request, and
 * its callback passes matching replies to onAlbumInfoReceived, which does the parsing, the
 * database sync and the display. Errors reported by the session go straight to listener.showError.
 * A null body, a non-200 state or a parse exception produce no call to the view.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.album.req.AlbumInfoReq;
import Jjd.messagePush.vo.album.resp.AlbumInfoResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.SubscribeAlbumDao;
import com.fenbenix.j.detail.PostView;
import com.fenbenix.model.Album;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;

public class AlbumInfoModel {

    /**
     * View that receives both the parsed album and any session error codes.
     */
    private PostView listener;
    private Context context;
    /**
     * Local store of the current user's subscribed albums, created once per model from the same
     * context.
     */
    private SubscribeAlbumDao subscriptionStore;

    public AlbumInfoModel(PostView listener, Context context) {
        this.listener = listener;
        this.context = context;
        subscriptionStore = new SubscribeAlbumDao(context);



    }

    //请求专辑信息
    public void requestAlbumInfo(Album album) {
        // The album's beginTime value is sent as the request's albumType, so callers must set it
        // before requesting.
        long albumType = album.getBeginTime();
        AlbumInfoReq req = new AlbumInfoReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .albumId(album.getId())   ///专辑id
                .albumType(albumType)
                .build();

        // Request and reply use the same message type code, and onMessage drops any frame with a
        // different type, so only the matching reply is parsed.
        SessionManager.getInstance(context).sendBytes(-267849709, req.toByteArray(),
                new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267849709)
                            onAlbumInfoReceived(frame.getMsg());

                    }

                    @Override
                    public void onError3(int respCode) {
                        listener.showError(respCode);
                    }
                });

    }

    public void onAlbumInfoReceived(byte[] messageBody) {

        if (messageBody != null){
            try {
                // Wire decodes the protobuf bytes; any decoding or field access failure lands in
                // the catch below and the view is not updated.
                AlbumInfoResp resp = PushHandler.getInstance().wire.parseFrom(messageBody, AlbumInfoResp.class);

                if (resp.state == 200){

                    // Reply fields go into Album setters whose names differ from the data: the
                    // album name goes into author, the description into banner, the voice count
                    // into rank and the author id into length.
                    Album information = new Album();
                    information.setId(resp.result.albumId);   //专辑id
                    information.setAuthor(resp.result.albumName);  //专辑名称
                    information.setBanner(resp.result.albumDesc);
                    information.setRank(resp.result.albumVoiceCount);
                    information.setPrice(resp.result.createTime);
                    information.setShareUrl(AppUtils.toImageUrl(resp.result.albumCover));

                    // level is stored twice, in lastPlayTime here and in startTime below.
                    information.setLastPlayTime(resp.result.level);
                    information.setTotalCount(resp.result.subscribeCount);
                    information.setNewFlag(resp.result.subscribeState);    //用户是否订阅了专辑
                    information.setNickname(resp.result.nickname);
                    information.setAvatar(AppUtils.toImageUrl(resp.result.avatar));
                    information.setLength(resp.result.userId);  //作者id
                    information.setStartTime(resp.result.level);  //专辑评级
                    ArrayList<SongDetail> artists = new ArrayList<>();

                    // Each subscribed user becomes a SongDetail; the optional profile, follow
                    // state and friend state are copied only when the reply carries them,
                    // otherwise the SongDetail defaults stay.
                    for (AlbumInfoResp.SubscribeUser user : resp.result.subscribeUser) {

                        SongDetail subscriber = new SongDetail();
                        subscriber.setId(user.userId);

                        subscriber.setSubtitle(AppUtils.toImageUrl(user.avatar));
                        subscriber.setTitle(user.nickname);
                        subscriber.setBitrate(user.level);
                        subscriber.setHash(user.signature);

                        if (user.profile != null)
                            subscriber.setLyric(user.profile);    //用户简介
                        if (user.followState != null)
                            subscriber.setHidden(user.followState);  //关注状态
                        if (user.friendState != null)
                            subscriber.setCount(user.friendState);  //互关状态

                        artists.add(subscriber);

                    }
                    information.setArtistList(artists);

                    // Keeps the local table matching the server: a subscribed album that is
                    // missing locally is saved, and an unsubscribed one that is stored is removed.
                    // Both lookups pass the album id and the current user id as strings, e.g.
                    // album 42 and user 7 are checked as "42" and "7".
                    if (resp.result.subscribeState){   //传来true 用户是否订阅了专辑   true 订阅

                        if (!subscriptionStore.isSubscribed("" + resp.result.albumId, ""
                                + AppApplication.currentUser.getUserId())) {
                            subscriptionStore.saveAlbum(information);   //如果过数据库没有 该专辑，就插入
                        }

                    }else {
                        if (subscriptionStore.isSubscribed("" + resp.result.albumId, ""
                                + AppApplication.currentUser.getUserId())) {

                            subscriptionStore.removeAlbum(information.getId() + "", ""
                                    + AppApplication.currentUser.getUserId());   //专辑id   用户id
                        }

                    }

                    // The view is told only after the database work finishes, so local state
                    // already agrees with the subscribe flag when the album is shown.
                    listener.showAlbum(information);

                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
