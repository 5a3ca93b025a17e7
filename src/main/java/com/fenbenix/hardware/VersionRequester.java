/*
 * Queries a device's firmware version and asks the device to update, reporting both through a
 * PlayerListener. requestVersion and requestVersionUpdate each send a constructor-built request
 * through SessionManager under its own type code. Both reply callbacks share
 * handleVersionResponse, which picks the response class from the frame's type. The two send paths
 * report errors differently: a failed query goes to onStatus and a failed update request goes to
 * onError.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwVersionReq;
import Jjd.messagePush.vo.hardware.req.HwVersionUpdateReq;
import Jjd.messagePush.vo.hardware.resp.HwVersionResp;
import Jjd.messagePush.vo.hardware.resp.HwVersionUpdateResp;

import android.content.Context;

import com.fenbenix.mvp.presenter.PlayerListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 向硬件发送 版本查询 请求/更新版本请求
 */
public class VersionRequester {
    private Context context;
    private PlayerListener listener;

    public VersionRequester(Context context, PlayerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 向硬件发送版本查询请求
     */
    public void requestVersion(String serialNum, long userId) {
        // Arguments are serial number and then user id, the same order the update request uses.
        HwVersionReq requestBody = new HwVersionReq(serialNum, userId);
        byte[] bytes = requestBody.toByteArray();
        SessionManager.getInstance(context)
                .sendBytes(-267259792, bytes, new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame msg) {
                        handleVersionResponse(msg);
                    }

                    @Override
                    public void onError(int resqCode) {
                        if (listener != null) {
                            listener.onStatus(resqCode);
                        }
                    }
                });
    }


    /**
     * 向硬件发送更新固件请求
     */
    public void requestVersionUpdate(String serialNum, long userId) {
        HwVersionUpdateReq requestBody = new HwVersionUpdateReq(
                serialNum, userId);
        byte[] bytes = requestBody.toByteArray();
        SessionManager.getInstance(context)
                .sendBytes(-267259791, bytes, new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame msg) {
                        handleVersionResponse(msg);
                    }

                    @Override
                    public void onError(int resqCode) {
                        if (listener != null) {
                            listener.onError(resqCode);
                        }
                    }
                });

    }

    /**
     * 处理硬件版本更新信息/response
     */
    private void handleVersionResponse(Frame msg) {

        // One try block covers both branches, so a parse failure in either is printed and no
        // listener call follows.
        try {  //版本查询返回
            // On a query reply, a missing result gives onStatus(302), state 200 with a result
            // gives onVersion, and any other state gives onStatus(301). The result is checked
            // before the state, so a null result gives 302 even when state is 200.
            if (msg.getMsgType() == -267259792) {
                HwVersionResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwVersionResp.class);
                HwVersionResp.Result updateInfo = resp.result;
                if (updateInfo == null) {
                    if (listener != null) {
                        listener.onStatus(302);
                    }
                } else if (resp.state == 200) {
                    // needUpdate and versionCode are read from the result and reported together.
                    Boolean needUpdate = updateInfo.needUpdate;
                    //固件版本
                    long updateData = updateInfo.versionCode;
                    if (listener != null) {  //将版本查询结果回调给 listener
                        listener.onVersion(needUpdate, updateData);
                    }
                } else {
                    if (listener != null) {
                        listener.onStatus(301);
                    }
                }
            } else if (msg.getMsgType() == -267259791) {
                //更新固件  返回的信息
                HwVersionUpdateResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwVersionUpdateResp.class);

                // The update reply is not interpreted; state and msg go to onUpdateResult as
                // received.
                if (listener != null) {
                    listener.onUpdateResult(resp.state, resp.msg); //将解析的固件信息回调给 listener
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
