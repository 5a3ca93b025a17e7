/*
 * Loads one page of another user's album list over the shared socket session and hands it to a
 * view through a Handler. load stores the listener and the paging values. It then sends a request
 * that carries the lastReqTime cursor from the previous reply. The session callback passes the
 * reply frame to handleResponse, which parses it on a new thread, refills the shared albums list
 * and posts code 200. Connection and error events are posted as code 100 or as the status code,
 * and handleMessage turns each code into onLoaded, onComplete or onError. The listener stays null
 * until load has run.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.album.req.AlbumListReq;
import Jjd.messagePush.vo.album.resp.AlbumListResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.ad.callback.ReadCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumListFetcher implements ReadCallbacks.AlbumListListener {

    /**
     * Cursor sent back to the server: zero on the first request, then replaced by each successful
     * reply's lastReqTime, so later calls continue from the last reply.
     */
    private long lastReqTime = 0;
    /**
     * Reused for each outgoing error message; it is overwritten every time and read only just
     * before sendMessage.
     */
    Message messageHolder;
    private Context context;
    private ReadCallbacks.AlbumListView listener;
    private int page;
    private long pageCount;
    /**
     * Holds the largest total seen in any reply, so it never goes down for the life of this
     * object.
     */
    private long totalCount;
    private int pageSize;
    /**
     * One list instance is used for every page: it is cleared and refilled by each successful
     * reply, and the same reference goes to onLoaded, so a listener that keeps it sees the next
     * page's contents after a later load.
     */
    private ArrayList<Album> albums = new ArrayList<>();
    private long userId;

    /**
     * Picks the callback from msg.what: 200 after a parsed page, 100 once the connection is up,
     * and any other value, including a non-200 server state, goes to onError with msg.obj as its
     * text.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    listener.onLoaded(page, pageCount, totalCount, albums);
                    break;
                case 100:
                    listener.onComplete();
                    break;
                default:
                    // obj can be null here, because error codes other than 501, 503 and 504 are
                    // sent without text.
                    String errorMsg = (String) msg.obj;
                    listener.onError(msg.what, errorMsg);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public AlbumListFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, int page, int pageSize, ReadCallbacks.AlbumListView listener) {
        this.listener = listener;
        // The viewed user's id is kept so that handleResponse can mark that user's own albums as
        // downloadable.
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
        // The request pairs the signed-in user's id with the viewed user's id and carries the
        // stored cursor and paging values.
        AlbumListReq albumListReq = new AlbumListReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .otherUserId(userId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(pageSize)
                .isHwApp(true)
                .build();
        //-267849722：专辑列表请求的消息类型
        SessionManager.getInstance(context).sendBytes(-267849722,albumListReq.toByteArray(), new MessageCallback() {
            @Override
            public void onMessage(Frame frame) {
                // Runs on whatever thread the session calls back on; handleResponse moves the
                // parsing onto its own thread.
                handleResponse(frame);
            }

            @Override
            public void onConnected() {
                if (handler != null) {
                    handler.sendEmptyMessage(100);//显示等待刷新窗口
                }
            }

            @Override
            public void onError(int statuscode) {

                if (handler != null) {
                    messageHolder = handler.obtainMessage();
                    messageHolder.what = statuscode;
                    // Only 503, 504 and 501 get text, from the overTime, noNetwork and connectFail
                    // string resources; any other code is sent with a null obj.
                    if (statuscode == 503) {
                        messageHolder.obj = context.getResources().getString(R.string.overTime);
                    } else if (statuscode == 504) {
                        messageHolder.obj = context.getResources().getString(R.string.noNetwork);
                    } else if (statuscode == 501) {
                        messageHolder.obj = context.getResources().getString(R.string.connectFail);
                    }
                    handler.sendMessage(messageHolder);
                }
            }
        });

    }

    @Override
    public void release() {
    }

    /**
     * A null frame is dropped, and a frame of another type is ignored inside the thread. Each call
     * starts a new thread, and a parse failure is only printed, so the listener gets no callback
     * for it.
     */
    private void handleResponse(final Frame frame) {
        if (null != frame) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (frame.getMsgType() == -267849722){
                            AlbumListResp albumListResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlbumListResp.class);
                            long state = albumListResp.state;
                            if (state == 200) {
                                long albumTotalCount = albumListResp.result.totalCount;
                                // Keeps the larger of the two counts: with 40 stored and 35 in the
                                // reply it stays 40; with 40 stored and 52 in the reply it becomes
                                // 52.
                                totalCount = totalCount >= albumTotalCount ? totalCount : albumTotalCount;
                                pageCount = albumListResp.result.pageCount;
                                lastReqTime = albumListResp.result.lastReqTime;
                                List<AlbumListResp.ObjAlbum> objAlbums = albumListResp.result.objAlbum;
                                // The list is cleared only on success, so after an error it still
                                // holds the previous page.
                                albums.clear();
                                Album album;
                                for (AlbumListResp.ObjAlbum objRealAlbum : objAlbums) {
                                    album = new Album();
                                    album.setId(objRealAlbum.albumId);
                                    album.setAuthor(objRealAlbum.albumName);
                                    album.setBanner(objRealAlbum.albumDesc);
                                    album.setLength(objRealAlbum.userId);
                                    album.setNickname(objRealAlbum.nickname);
                                    album.setAvatar(AppUtils.toImageUrl(objRealAlbum.avatar));
                                    album.setPrice(objRealAlbum.createTime);
                                    album.setTag(DateUtils.formatChatTime(objRealAlbum.lastUpdTime));
                                    album.setBeginTime(objRealAlbum.albumType);
                                    album.setTotalCount(objRealAlbum.subscribeCount);
                                    album.setRank(objRealAlbum.albumVoiceCount);
                                    album.setNewFlag(objRealAlbum.subscribeState);
                                    // An album owned by the viewed user is always downloadable;
                                    // any other album follows the server's isOrder flag.
                                    if(objRealAlbum.userId==userId)
                                        album.setDownloadable(true);
                                    else
                                        album.setDownloadable(objRealAlbum.isOrder);
                                    // albumType was stored through setBeginTime and is read back
                                    // here: a type 2 cover is joined to a fixed audio upload path,
                                    // and every other type goes through AppUtils.toImageUrl.
                                    if(album.getBeginTime()!=2)
                                        album.setShareUrl(AppUtils.toImageUrl(objRealAlbum.albumCover));
                                    else
                                        album.setShareUrl("http://www.media.example/uploads/audio/voice_album/"+objRealAlbum.albumCover);
                                    albums.add(album);
                                }

                                if (handler != null) {
                                    handler.sendEmptyMessage(200);//解析完成
                                }
                            } else {
                                // For a non-200 state, the state itself becomes the handler code
                                // and the server's msg becomes the text.
                                String msg = albumListResp.msg;
                                if (handler != null) {
                                    messageHolder = handler.obtainMessage();
                                    messageHolder.what = (int) state;
                                    messageHolder.obj = msg;
                                    handler.sendMessage(messageHolder);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }
}
