/*
 * Loads a user's wish-list albums page by page and reports them as Album lists to a
 * PlayCallbacks.Result. load remembers the callback, sends the request with the lastReqTime from
 * the previous successful reply, and passes matching reply frames to handleResponse. That method
 * maps each returned entry onto an Album and delivers the page with the server's total count.
 * Transport errors become a localized message for codes 501, 503 and 504.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.WishListReq;
import Jjd.messagePush.vo.payservice.resp.WishListResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.PlayCallbacks;
import com.fenbenix.model.Album;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿专辑列表获取
 */
public class WishListPresenter implements PlayCallbacks.Request {
    private Context context;
    /**
     * Replaced on every load, so a reply to an earlier request goes to the most recent callback.
     */
    private PlayCallbacks.Result listener;

    /**
     * 0 until the first successful reply; each later request sends the time that the server
     * returned last.
     */
    private long lastReqTime = 0;
    /**
     * Kept as a long from the reply and cast to int when passed to the callback.
     */
    private long totalCount;
    private List<Album> wishItems;

    public WishListPresenter(Context c) {
        context = c;
    }

    @Override
    public void load(long userId, int page, int pageSize, PlayCallbacks.Result resultCallback) {
        listener = resultCallback;
        WishListReq wishList = new WishListReq.Builder()
                .userId(userId).lastReqTime(lastReqTime).page(page).pageSize(pageSize).build();
        SessionManager.getInstance(context).sendBytes(-267128824, wishList.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame != null) {
                    // Frames of other message types, and null frames, are ignored.
                    if (frame.getMsgType() == -267128824) {
                        // 处理返回数据结果集请求
                        handleResponse(frame);
                    }
                }
            }

            @Override
            public void onError(int i) {
                // Codes other than 501, 503 and 504 reach the callback with an empty message.
                String msg = "";
                if (i == 503) {
                    msg = context.getResources().getString(R.string.overTime);
                } else if (i == 504) {
                    msg = context.getResources().getString(R.string.noNetwork);
                } else if (i == 501) {
                    msg = context.getResources().getString(R.string.connectFail);
                }
                listener.onError(i, msg);
            }
        });
    }

    // 处理返回数据
    private void handleResponse(Frame frame) {
        try {
            // 解析返回数据
            WishListResp wishResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), WishListResp.class);
            // A reply whose state is not 200 goes to onError with that state and an empty message.
            if (wishResp.state == 200) {
                // Saved before the list is mapped, so the next load continues from this reply's
                // time.
                lastReqTime = wishResp.result.lastReqTime;
                totalCount = wishResp.result.totalCount;
                wishItems = new ArrayList<>();
                List<WishListResp.Result.ObjRel> list = wishResp.result.objRel;

                for (int i = 0; i < list.size(); i++) {
                    Album album = new Album();
                    album.setId(list.get(i).relId);
                    album.setAuthor(list.get(i).relName);
                    album.setBanner(list.get(i).relDesc);
                    album.setRank(list.get(i).relVoiceCount);
                    // The cover address is built by appending relPic to a fixed base path.
                    album.setShareUrl("http://www.voiceapp.example/uploads/audio/voice_album/" + list.get(i).relPic);
                    // Prices pass through AppUtils.formatDecimal and are stored as text in the
                    // category and title fields.
                    album.setCategory(AppUtils.formatDecimal(list.get(i).relPrice));// 专辑价格
                    album.setTitle(AppUtils.formatDecimal(list.get(i).relSpecial));
                    album.setFree(list.get(i).isSpecial);
                    album.setVip(list.get(i).isFine); // 精选标识
                    album.setPlayCount(list.get(i).finishedStatus);// 完结状态
                    album.setFinished(list.get(i).isOff);
                    album.setUserId(list.get(i).updCount); // 更新数量
                    album.setCreateTime(list.get(i).onsalesCount);
                    album.setOrderIndex(list.get(i).expectedCount);
                    album.setCover(list.get(i).intro);
                    wishItems.add(album);
                }
                // 处理返回结果
                listener.onResult(wishItems, (int) totalCount);
            } else {
                listener.onError(wishResp.state.intValue(), "");
            }
        } catch (Exception e) {
            // A parse failure is printed and swallowed, so the callback gets neither a result nor
            // an error.
            e.printStackTrace();
        }
    }

    /**
     * Nothing is held that needs freeing, so release has no work to do.
     */
    @Override
    public void release() {

    }
}
