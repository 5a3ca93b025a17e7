/*
 * Loads albums page by page for a PagedListener: the recommended list when type is 0, otherwise a
 * discover section's list. Each loadAlbums call advances the page counter before building its
 * request. Replies are routed by message type through onResponse, which turns each entry into an
 * Album and appends it to one growing list. After every reply, the accumulated list, the current
 * page and the server's page count go to showAlbums. The lastReqTime returned by the server is
 * kept and sent with the next recommended request, while the section request always sends 0.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.album.req.AlbumListRecommendedReq;
import Jjd.messagePush.vo.album.resp.AlbumListRecommendedResp;
import Jjd.messagePush.vo.discover.req.HwAppSectionRelListReq;
import Jjd.messagePush.vo.discover.resp.HwAppSectionRelListResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.j.detail.PagedListener;
import com.fenbenix.model.Album;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取推荐专辑列表或发现栏目下的专辑列表
 */
public class AlbumListModel {

    /**
     * Collects albums from every page loaded and is never cleared, so each showAlbums call
     * receives all pages so far.
     */
    private List<Album> albums = new ArrayList<>();
    private PagedListener listener;
    private Context context;
    /**
     * lastReqTime is the server's cursor time from the last reply and starts at 0; pageCount holds
     * the total page count from the last reply.
     */
    private long lastReqTime = 0, pageCount;
    // 当前页码
    private int page = 0;

    public AlbumListModel(PagedListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void loadAlbums(int type, int typeParent) {
        Log.d("AlbumListModel","section_type:"+type+":"+typeParent);

        // Incremented before sending, so the first call asks for page 1 and the third call for
        // page 3; the counter rises even if the request then fails.
        page++;

        // type 0 selects the recommended list; any other value is sent as the section type, with
        // typeParent as its parent type.
        if (type == 0) {

            AlbumListRecommendedReq req = new AlbumListRecommendedReq.Builder()
                    .userId(AppApplication.currentUser.getUserId())
                    .lastReqTime(lastReqTime)
                    .page(page)
                    .pageSize(20)
                    .build();

            // Both branches route replies into onResponse, which picks the decoder by the frame's
            // message type.
            SessionManager.getInstance(context).sendBytes(-267849711, req.toByteArray(), new MessageCallback() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onMessage(Frame frame) {

                    onResponse(frame);
                }

                @Override
                public void onError3(int respCode) {
                    listener.showError(respCode);
                }
            });


        }else {

            Log.d("AlbumListModel","走发现专辑列表");
            // lastReqTime is fixed at 0 here, so the stored cursor only affects recommended
            // requests.
            HwAppSectionRelListReq req = new HwAppSectionRelListReq.Builder()
                    .userId(AppApplication.currentUser.getUserId())
                    .sectionParentType((long) typeParent)
                    .sectionType((long) type)
                    .lastReqTime(0L)
                    .page(page)
                    .pageSize(20)
                    .build();

            SessionManager.getInstance(context).sendBytes(-268242911, req.toByteArray(), new MessageCallback() {
                @Override
                public void onConnected() {

                }

                @Override
                public void onMessage(Frame frame) {

                    onResponse(frame);
                }

                @Override
                public void onError3(int respCode) {
                    Log.d("AlbumListModel","respCode:"+respCode);
                    listener.showError(respCode);
                }
            });

        }

    }

    private void onResponse(Frame frame) {

        // A frame with any other message type matches no case and is ignored.
        switch (frame.getMsgType()) {   //获取推荐专辑列表
            case -267849711:
                try {
                    AlbumListRecommendedResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlbumListRecommendedResp.class);

                    List<AlbumListRecommendedResp.ObjAlbum> alb = resp.result.objAlbum;
                    // Stored before the loop because timeAgo below measures each album's last
                    // update against this server time.
                    lastReqTime = resp.result.lastReqTime;

                    pageCount = resp.result.pageCount;
                    for (AlbumListRecommendedResp.ObjAlbum al : alb) {

                        // Albums owned by the logged-in user are left out of the recommended list,
                        // so a page can add fewer than 20 entries.
                        if (al.userId != (AppApplication.currentUser.getUserId())) { //专辑用户不为登陆用户

                            Album album = new Album();
                            album.setId(al.albumId); //id

                            album.setAuthor(al.albumName); //author 专辑名称

                            // Cover and avatar are turned into image URLs only when non-empty;
                            // otherwise the Album keeps its default value.
                            if (al.albumCover != null && al.albumCover.length() > 0) {

                                album.setShareUrl(AppUtils.toImageUrl(al.albumCover));   //封面
                            }
                            album.setLength(al.userId);  //作者id
                            album.setPrice(al.createTime);
                            album.setRank(al.albumVoiceCount); //声音数
                            album.setTotalCount(al.subscribeCount); //订阅数
                            // tag holds relative time text computed from lastUpdTime against the
                            // reply's lastReqTime.
                            album.setTag(DateUtils.timeAgo(al.lastUpdTime, lastReqTime));   //更新时间
                            album.setNewFlag(al.subscribeState);  //订阅状态
                            album.setBanner(al.albumDesc);   //描述
                            album.setStartTime(al.level);

                            album.setNickname(al.nickname);
                            if (al.avatar != null && al.avatar.length() > 0) {

                                album.setAvatar(AppUtils.toImageUrl(al.avatar));

                            }
                            albums.add(album);

                        }
                    }

                    // Passes the whole shared list on every page, not just the entries added by
                    // this reply.
                    listener.showAlbums(albums, page, (int) pageCount);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case -268242911:
                try {

                    HwAppSectionRelListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwAppSectionRelListResp.class);

                    List<HwAppSectionRelListResp.ObjSectionRel>  obj = resp.result.objSectionRel;
                    lastReqTime = resp.result.lastReqTime;

                    pageCount = resp.result.pageCount;

                    Log.d("AlbumListModel","page_count:"+pageCount);
                    for (HwAppSectionRelListResp.ObjSectionRel info : obj){

                        Log.d("AlbumListModel",info.albumName);
                        // The section branch keeps every entry, including the user's own albums,
                        // and converts cover and avatar without an empty check.
                        Album album = new Album();

                        album.setId(info.albumId);  //专辑id

                        album.setAuthor(info.albumName);   //专辑名称

                        album.setShareUrl(AppUtils.toImageUrl(info.albumCover));   //封面

                        album.setLength(info.userId);   //作者id

                        album.setRank(info.albumVoiceCount);  //专辑声音个数

                        album.setTotalCount(info.subscribeCount);   //订阅数量

                        album.setBanner(info.albumDesc);

                        album.setStartTime(info.level);

                        album.setNickname(info.nickname);

                        album.setAvatar(AppUtils.toImageUrl(info.avatar));

                        albums.add(album);

                    }

                    // Parse errors are caught below and skip this call, so the listener hears
                    // nothing for a bad reply.
                    listener.showAlbums(albums, page, (int) pageCount);


                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }

}
