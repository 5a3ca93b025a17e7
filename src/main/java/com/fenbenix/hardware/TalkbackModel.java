/*
 * Implements the ShareCallbacks.Request side of talkback: fetching an IM token, and opening and
 * closing talkback on a hardware device. Each method builds a request, sends it through
 * SessionManager and reacts in an anonymous MessageCallback. A reply of the expected type with
 * state 200 triggers the matching success call on ShareCallbacks.Result. Any other state goes to
 * the anonymous callback's own onError, the same path transport errors take, which turns the code
 * into a message. Replies of other types are ignored, and parse failures are only printed.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwTalkbackCloseReq;
import Jjd.messagePush.vo.hardware.req.HwTalkbackOpenReq;
import Jjd.messagePush.vo.hardware.req.ImTokenReq;
import Jjd.messagePush.vo.hardware.resp.HwTalkbackCloseResp;
import Jjd.messagePush.vo.hardware.resp.HwTalkbackOpenResp;
import Jjd.messagePush.vo.hardware.resp.ImTokenResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.ShareCallbacks;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

public class TalkbackModel implements ShareCallbacks.Request {
    /**
     * Used to reach the session and, for token errors, the string resources.
     */
    private Context context;
    public TalkbackModel(Context context) {
        this.context = context;
    }

    @Override
    public void requestImToken(String accid, final ShareCallbacks.Result callback) {
        ImTokenReq req = new ImTokenReq.Builder()
                .accid(accid)
                .build();
        SessionManager.getInstance(context).sendBytes(-267259854, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                // Only the token request reports onStart, once the session reports a connection;
                // open and close leave onConnected empty.
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onMessage(Frame frame) {
                // Any exception while parsing, or while running the Result's methods, is caught
                // and printed, so a malformed reply produces no error call.
                try {
                    if (frame.getMsgType() == -267259854) {
                        ImTokenResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ImTokenResp.class);
                        // state is a boxed field, so this comparison unboxes it; a null state
                        // throws and lands in the catch below.
                        if (response.state == 200) {
                            if (callback != null) {
                                callback.onImToken(response.token);
                            }
                        } else {
                            // This calls the anonymous callback's onError, not the Result's, so a
                            // server state is mapped exactly like a transport error code.
                            onError(response.state.intValue());
                        }
                    }
                } catch (Exception e) {
                    // handle DeserializeException, if necessary.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError( int errorCode) {
                if (callback != null) {
                    // Only 501, 503 and 504 get localized resource texts. Any server state, such
                    // as 400, falls to the fixed token failure text in the default case.
                    switch (errorCode) {
                        case 501:
                            //connect fail
                            callback.onError(errorCode, context.getResources().getString(R.string.connectFail));
                            break;
                        case 503:
                            //over time
                            callback.onError(errorCode, context.getResources().getString(R.string.overTime));
                            break;
                        case 504:
                            //no network
                            callback.onError(errorCode, context.getResources().getString(R.string.noNetwork));
                            break;
                        default:
                            callback.onError(errorCode, "获取token失败");
                            break;
                    }
                }
            }

        });
    }
    @Override
    public void openTalkback(final String serialNum, final long userId, String streamAddress, final ShareCallbacks.Result callback) {
        // Besides the serial number and the user, the request carries streamAddress exactly as
        // given.
        HwTalkbackOpenReq req = new HwTalkbackOpenReq.Builder()
                .serialNum(serialNum)//硬件关联序列号
                .userId(userId)//硬件关联用户
                .streamAddress(streamAddress)
                .build();
        SessionManager.getInstance(context).sendBytes(-267259863, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    // Replies of another type are skipped, and the callback hears nothing.
                    if (frame.getMsgType() == -267259863) {
                        HwTalkbackOpenResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwTalkbackOpenResp.class);
                        if (response.state == 200) {
                            if (callback != null) {
                                // Success carries no data from the reply.
                                callback.onTalkbackOpened();
                            }
                        } else {
                            // A non-200 state is routed through onError below, which has
                            // messages for 400, 301 and 302 and a generic failure text otherwise.
                            onError(response.state.intValue());
                        }
                    }
                } catch (Exception e) {
                    // handle DeserializeException, if necessary.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {
                if (callback != null) {
                    // Codes other than 400, 301 and 302 get a generic open failure text.
                    switch (errorCode) {
                        case 400:
                            //用户不在硬件群组内
                            callback.onError(errorCode, "用户不在硬件群组内");
                            break;
                        case 301:
                            //硬件不在线
                            callback.onError(errorCode, "硬件不在线");
                            break;
                        case 302:
                            //硬件正在视频对讲模式
                            callback.onError(errorCode, "硬件已处于视频对讲或监控状态，无法对讲");
                            break;
                        default:
                            callback.onError(errorCode, "开启对讲失败");
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void closeTalkback(final String serialNum, final long userId, final ShareCallbacks.Result callback) {
        // Closing carries no stream address, only the device serial number and the user id.
        HwTalkbackCloseReq req = new HwTalkbackCloseReq.Builder()
                .serialNum(serialNum)//硬件关联序列号
                .userId(userId)//硬件关联用户
                .build();
        SessionManager.getInstance(context).sendBytes(-267259856, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    if (frame.getMsgType() == -267259856) {
                        HwTalkbackCloseResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwTalkbackCloseResp.class);
                        if (response.state == 200) {
                            if (callback != null) {
                                // Success carries no data from the reply.
                                callback.onTalkbackClosed();
                            }
                        } else {
                            // Same mapping as opening; an unlisted state gives the callback a
                            // generic failure text.
                            onError(response.state.intValue());
                        }
                    }
                } catch (Exception e) {
                    // handle DeserializeException, if necessary.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError( int errorCode) {
                if (callback != null) {
                    // Transport errors arrive here as well, so a connection failure code such as
                    // 501 gets the generic close-failure text.
                    switch (errorCode) {
                        case 400:
                            //用户不在硬件群组内
                            callback.onError(errorCode, "用户不在硬件群组内");
                            break;
                        case 301:
                            //硬件不在线
                            callback.onError(errorCode, "硬件不在线");
                            break;
                        case 302:
                            //硬件正在视频对讲模式
                            callback.onError(errorCode, "硬件已处于视频对讲或监控状态，无法对讲");
                            break;
                        default:
                            callback.onError(errorCode, "关闭对讲失败");
                            break;
                    }
                }
            }
        });
    }
}
