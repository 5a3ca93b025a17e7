package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.AlbumSalesListReq;
import Jjd.messagePush.vo.payservice.resp.AlbumSalesListResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.ReadCallbacks;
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
 * 专辑销售列表，按时间段（全部、本月、今日）分页加载
 */
public class AlbumSalesLoader implements ReadCallbacks.Request {
    private Context context;
    /**
     * Sent with every request and replaced by the server's value after each successful reply. It
     * is per loader, so a new loader starts from 0.
     */
    private long lastReqTime = 0;

    public AlbumSalesLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, long timeType, final int page, final int pageSize, final ReadCallbacks.Result callback) {
        AlbumSalesListReq req = new AlbumSalesListReq.Builder()
                .userId(userId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(pageSize)
                .timeType(timeType)
                .build();
        // Replies are matched by message type. onMessage drops any frame whose type differs from
        // the request's.
        SessionManager.getInstance(context).sendBytes(-267128784, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame != null && frame.getMsgType() == -267128784) {
                            try {
                                AlbumSalesListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AlbumSalesListResp.class);
                                if (resp.state == 200) {
                                    long totalCount = resp.result.totalCount;
                                    // Pages are rounded up. For example, 45 albums at pageSize 20
                                    // gives 3 pages.
                                    long pageCount = (int) Math.ceil((double) totalCount / pageSize);
                                    lastReqTime = resp.result.lastReqTime;

                                    // 字段的放法与专辑详情一致：原价在 category，特价在 title，
                                    // 售出数量在 updateTime
                                    List<Album> albums = new ArrayList<>();
                                    // The album name goes in author, the description in banner,
                                    // the voice count in rank, the picture URL in shareUrl, and
                                    // isSpecial in free.
                                    for (AlbumSalesListResp.Result.ObjAlbum objAlbum : resp.result.objAlbum) {
                                        Album album = new Album();
                                        album.setId(objAlbum.albumId);
                                        album.setAuthor(objAlbum.albumName);
                                        album.setBanner(objAlbum.albumDesc);
                                        album.setRank(objAlbum.voiceCount);
                                        album.setShareUrl(AppUtils.toImageUrl(objAlbum.albumPic));
                                        album.setCategory(AppUtils.formatDecimal(objAlbum.albumPrice));
                                        album.setTitle(AppUtils.formatDecimal(objAlbum.albumSpecial));
                                        album.setFree(objAlbum.isSpecial);
                                        album.setUpdateTime(objAlbum.payCount);
                                        albums.add(album);
                                    }
                                    // totalCount fills both the total argument and the fourth
                                    // argument.
                                    callback.onResult(page, totalCount, pageCount, totalCount, albums);
                                } else {
                                    // A non-200 server state takes the same path as a transport
                                    // error. Only the listed codes get a message.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                // If parsing fails, the callback gets neither a result nor an
                                // error.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onConnected() {
                        // Fired when the session is connected, before any reply arrives.
                        callback.onStart();
                    }

                    @Override
                    public void onError(int state) {
                        // Codes not listed below are reported with an empty message.
                        String message = "";
                        switch (state) {
                            case 501:
                                message = context.getResources().getString(R.string.connectFail);
                                break;
                            case 503:
                                message = context.getResources().getString(R.string.overTime);
                                break;
                            case 504:
                                message = context.getResources().getString(R.string.noNetwork);
                                break;
                            case 301:
                                message = "数据获取失败";
                                break;
                            default:
                                break;
                        }
                        callback.onError(state, message);
                    }
                });
    }
}
