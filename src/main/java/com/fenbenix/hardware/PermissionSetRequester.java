/*
 * Sends a device's permission entry list to the server in one message and passes the reply's state
 * and text to a ResultListener. setPermissions turns each DetailInfo into an ObjMember and sends
 * the request through SessionManager. The reply frame goes to handlePermissionSetResponse, which
 * parses it only when its type matches the sent type. The listener may be null, and every callback
 * to it is guarded.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwPermissionSetReq;
import Jjd.messagePush.vo.hardware.resp.HwPermissionSetResp;

import android.content.Context;

import com.fenbenix.model.DetailInfo;
import com.fenbenix.presenter.ResultListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限设置请求器
 * 负责处理设置硬件权限数据的所有网络通信
 */
public class PermissionSetRequester {

    // 上下文对象
    private Context context;

    // 结果监听器
    private ResultListener listener;

    /**
     * 构造函数
     * @param context 上下文对象
     * @param listener 结果监听器
     */
    public PermissionSetRequester(Context context, ResultListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * 设置硬件权限数据详情列表
     * 向硬件发送权限数据列表
     *
     * @param serialNum 硬件序列号
     * @param userId 用户ID
     * @param list 权限数据详情列表
     */
    public void setPermissions(String serialNum, Long userId, List<DetailInfo> list ) {
        // Entries keep the input order; an empty list sends a request with no members, and a null
        // list throws before anything is sent.
        List<HwPermissionSetReq.ObjMember> objMemberList = new ArrayList<>();
        // 将业务层的DetailInfo转换为协议层的ObjMember对象
        for(DetailInfo detailInfo : list){
            // The four values go in as timestamp, height, rotation and count, in that order.
            objMemberList.add(new HwPermissionSetReq.ObjMember(
                    Long.valueOf(detailInfo.getTimestamp()),
                    new Long(detailInfo.getHeight()),
                    new Long(detailInfo.getRotation()),
                    new Long(detailInfo.getCount())));
        }
        // 构建设置权限请求对象
        HwPermissionSetReq setReq = new HwPermissionSetReq(serialNum, userId, objMemberList);
        // Response handling depends on this message type code being the one checked in
        // handlePermissionSetResponse.
        SessionManager.getInstance(context).sendBytes(-267259806, setReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame resp) {
                // 处理接收到的响应消息
                handlePermissionSetResponse(resp);
            }

            @Override
            public void onError(int code) {
                // 错误回调，回调监听器通知错误码
                if (listener != null) {
                    // Connection events are ignored above; only transport errors and parsed
                    // replies reach the listener.
                    listener.onCode(code);
                }
            }
        });
    }

    /**
     * 处理权限设置响应
     * 解析硬件返回的权限设置结果
     *
     * @param resp 响应帧
     */
    private void handlePermissionSetResponse(Frame resp) {
        // 检查消息类型是否匹配
        if (resp.getMsgType() == -267259806) {

            try {
                // 解析权限设置响应数据
                HwPermissionSetResp hwPermissionSetResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwPermissionSetResp.class);

                String msg = hwPermissionSetResp.msg;
                // The state is passed on as received, with no check for 200, so the listener
                // decides what counts as success.
                Long state = hwPermissionSetResp.state;

                if (listener != null) {
                    // 回调监听器通知权限设置结果
                    listener.onMessage( state, msg);
                }

            } catch (IOException e) {
                // A parse failure is only logged and the listener gets no callback.
                e.printStackTrace();
            }
        }
    }
}
