/*
 * Loads "more" album lists for a caller through AlbumCallbacks: a topic's albums when beginTime is
 * 1, otherwise a section's albums. Each branch sends one request over the session. When the
 * matching reply arrives with state 200, it builds a fresh list of Album objects and passes it to
 * callback.onResult. The server's lastReqTime from each successful reply is kept in one field
 * shared by both branches and sent with the next request of either kind. Non-200 replies, parse
 * failures and session errors never reach the callback.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.discover.req.HwAppDissertationAlbumListReq;
import Jjd.messagePush.vo.discover.resp.HwAppDissertationAlbumListResp;
import Jjd.messagePush.vo.payservice.req.SectionListReq;
import Jjd.messagePush.vo.payservice.resp.SectionListResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.contract.AlbumCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 更多专题专辑列表、更多栏目专辑列表
 *
 */
public class MoreAlbumListModel implements AlbumCallbacks.Request {
    /**
     * Cursor time from the last successful reply of either kind; starts at 0.
     */
    private long lastReqTime = 0;
    private Context context;

    public MoreAlbumListModel(Context context) {
        this.context = context;

    }



    @Override
    public void load(int beginTime, long userId, long id, int page, int pageSize, final AlbumCallbacks.Result callback) {

        // beginTime acts as a mode switch: 1 selects the topic list and any other value the
        // section list, and id is read as the topic id or the section type to match.
        if (beginTime == 1) {   //专题下的专辑列表
            HwAppDissertationAlbumListReq req = new HwAppDissertationAlbumListReq.Builder()
                    .dissertationId(id)
                    .userId(userId)
                    .lastReqTime(lastReqTime)
                    .page(page)
                    .pageSize(pageSize)
                    .build();


            SessionManager.getInstance(context).sendBytes(-268242919, req.toByteArray(),
                    new MessageCallback() {
                        @Override
                        public void onConnected() {

                        }

                        @Override
                        public void onMessage(Frame frame) {
                            // Only the reply whose type matches this request is parsed; other
                            // frames are dropped.
                            if (frame.getMsgType() == -268242919) {

                                try {
                                    HwAppDissertationAlbumListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwAppDissertationAlbumListResp.class);
                                    if (resp.state == 200) {
                                        lastReqTime = resp.result.lastReqTime;
                                        List<HwAppDissertationAlbumListResp.ObjAlbum> objAlbum = resp.result.objAlbum;
                                        // Each reply builds its own list, so the callback receives
                                        // only this page's albums.
                                        List<Album> albums = new ArrayList<>();
                                        for (int i = 0; i < objAlbum.size(); i++) {

                                            Album album = new Album();
                                            // Topic albums are marked neither free nor VIP and not
                                            // downloadable, and get fixed formatted values from -1
                                            // and 0 for category and title, because no price is
                                            // read from the topic reply.
                                            album.setFree(false);
                                            album.setVip(false);
                                            album.setId(objAlbum.get(i).albumId);
                                            album.setAuthor(objAlbum.get(i).albumName);
                                            album.setBanner(objAlbum.get(i).albumDesc);
                                            album.setRank(objAlbum.get(i).albumVoiceCount);
                                            album.setShareUrl(AppUtils.toImageUrl(objAlbum.get(i).albumCover));


                                            album.setCategory(AppUtils.formatDecimal(-1D));
                                            album.setTitle(AppUtils.formatDecimal(0D));
                                            album.setDownloadable(false);
                                            // beginTime 1 tags these albums as topic albums, the
                                            // same mode value that load takes.
                                            album.setBeginTime(1L);
                                            albums.add(album);
                                        }

                                        callback.onResult(albums);

                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onError3(int respCode) {
                            // Session errors are only logged; the callback is not told.
                            Log.d("MoreAlbumListModel","respCode:"+respCode);
                        }
                    });
        } else {   //栏目下的专辑列表

            SectionListReq req = new SectionListReq.Builder()
                    .userId(userId)
                    .secType(id)
                    .lastReqTime(lastReqTime)
                    .page(page)
                    .pageSize(pageSize)
                    .build();


            SessionManager.getInstance(context).sendBytes(-267128829, req.toByteArray(),
                    new MessageCallback() {
                        @Override
                        public void onConnected() {

                        }

                        @Override
                        public void onMessage(Frame frame) {
                            if (frame.getMsgType() == -267128829) {

                                try {
                                    SectionListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SectionListResp.class);
                                    if (resp.state == 200) {
                                        lastReqTime = resp.result.lastReqTime;
                                        List<SectionListResp.Result.ObjSecRel> objSecRels = resp.result.objSecRel;
                                        List<Album> albumArrayList = new ArrayList<>();
                                        for (int i = 0; i < objSecRels.size(); i++) {

                                            Album album = new Album();
                                            // The free and VIP flags come from the reply as a
                                            // whole, so every album on the page is marked the same
                                            // way. isSpecial takes precedence, and if neither is
                                            // set both flags keep their defaults.
                                            if (resp.result.isSpecial) {

                                                album.setFree(true);  //免费

                                            } else if (resp.result.isFine) {

                                                album.setVip(true);    //Vip

                                            }
                                            album.setId(objSecRels.get(i).secRelId);
                                            album.setAuthor(objSecRels.get(i).secRelName);
                                            album.setBanner(objSecRels.get(i).secRelDesc);
                                            album.setRank(objSecRels.get(i).secRelVoiceCount);
                                            // The cover path is appended to a fixed upload base
                                            // address instead of going through toImageUrl.
                                            album.setShareUrl("http://www.appserver.example/uploads/audio/voice_album/" + objSecRels.get(i).secRelPic);
                                            // category holds the formatted price and title holds
                                            // the formatted special value.
                                            album.setCategory(AppUtils.formatDecimal(objSecRels.get(i).secRelPrice));
                                            album.setTitle(AppUtils.formatDecimal(objSecRels.get(i).secRelSpecial));

                                            // userId on an entry may be null, and this check
                                            // avoids unboxing a null Long. An entry owned by the
                                            // requesting user is always downloadable; otherwise
                                            // isOrder decides. For example, owner 7 requesting as
                                            // user 7 can download without an order.
                                            if (objSecRels.get(i).userId != null) {

                                                if (objSecRels.get(i).userId == userId) {

                                                    album.setDownloadable(true);
                                                } else {
                                                    album.setDownloadable(objSecRels.get(i).isOrder);
                                                }

                                            } else {
                                                album.setDownloadable(objSecRels.get(i).isOrder);

                                            }
                                            // beginTime 2 tags these albums as section albums.
                                            album.setBeginTime(2L);
                                            albumArrayList.add(album);
                                        }

                                        callback.onResult(albumArrayList);   //接口回调到view层

                                    }

                                } catch (IOException e) {
                                    // The second catch also covers runtime failures such as a
                                    // missing result, so a bad reply only prints a trace.
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onError3(int respCode) {

                        }
                    });
        }
    }

}
