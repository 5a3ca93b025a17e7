/*
 * Adds or removes a wish entry for a user, identified by a relation type and id, over the socket
 * session and reports the outcome through WishCallback. Both methods store the callback, send a
 * built request with their own message type, and decode the matching response frame. State 200
 * calls onSuccess, and every other state calls onFailure with the server message. Decode and
 * transport errors give onFailure a fixed failure text instead.
 */
package com.fenbenix.album;

import Jjd.messagePush.vo.payservice.req.WishAddReq;
import Jjd.messagePush.vo.payservice.req.WishDeleteReq;
import Jjd.messagePush.vo.payservice.resp.WishAddResp;
import Jjd.messagePush.vo.payservice.resp.WishDeleteResp;

import android.content.Context;

import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class WishApi {
    private Context context;
    /**
     * Replaced on each call and read when the response arrives, so a result goes to the callback
     * stored by the most recent call.
     */
    private WishCallback callback;

    public interface WishCallback {
        void onSuccess();
        void onFailure(String msg);
    }

    public WishApi(Context context) {
        this.context = context;
    }

    /**
     * Frames whose type differs from this request's type are ignored with no callback.
     */
    public void addWish(long userId, long relType, long relId, WishCallback callback) {
        this.callback = callback;
        WishAddReq req = new WishAddReq.Builder()
                .userId(userId)
                .relType(relType)
                .relId(relId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267128823, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267128823) {
                    try {
                        WishAddResp resp = PushHandler.getInstance().wire
                                .parseFrom(frame.getMsg(), WishAddResp.class);
                        if (resp.state == 200) {
                            WishApi.this.callback.onSuccess();
                        } else {
                            WishApi.this.callback.onFailure(resp.msg);
                        }
                    } catch (IOException e) {
                        WishApi.this.callback.onFailure("操作失败");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError3(int errorType) {
                // The errorType is not passed on; every transport error yields the same fixed
                // text.
                WishApi.this.callback.onFailure("操作失败");
            }
        });
    }

    /**
     * Follows the same steps as addWish, with the delete request and its own message type; the
     * shared callback field receives the result.
     */
    public void deleteWish(long userId, long relType, long relId, WishCallback callback) {
        this.callback = callback;
        WishDeleteReq req = new WishDeleteReq.Builder()
                .userId(userId)
                .relType(relType)
                .relId(relId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267128816, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267128816) {
                    try {
                        WishDeleteResp resp = PushHandler.getInstance().wire
                                .parseFrom(frame.getMsg(), WishDeleteResp.class);
                        if (resp.state == 200) {
                            WishApi.this.callback.onSuccess();
                        } else {
                            WishApi.this.callback.onFailure(resp.msg);
                        }
                    } catch (IOException e) {
                        WishApi.this.callback.onFailure("操作失败");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError3(int errorType) {
                WishApi.this.callback.onFailure("操作失败");
            }
        });
    }
}
