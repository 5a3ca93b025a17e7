/*
 * Sends a reordered audio list for one hardware device as a single push message and reports the
 * reply to a ChangeListOrderListener. changeListOrder turns each Audio into a protocol ObjVoice,
 * builds the request and sends it through the shared SessionManager. The reply frame goes to
 * handleChangeListOrderResponse, which parses it only when its message type equals the one used
 * for sending. Context and listener are fixed at construction and shared by every call.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwChangeListOrderReq;
import Jjd.messagePush.vo.hardware.resp.HwChangeListOrderResp;

import android.content.Context;

import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 改变列表顺序请求器
 * 负责处理改变音频列表顺序相关的所有网络通信
 */
public class ChangeListOrderRequester {

    private Context context;
    /**
     * Called without a null check on both success and transport error, so it must be non-null.
     */
    private ChangeListOrderListener listener;

    /**
     * 构造函数
     * @param context 上下文
     * @param listener 改变列表顺序监听器
     */
    public ChangeListOrderRequester(Context context, ChangeListOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 改变列表顺序
     * 发送改变列表顺序请求到硬件端
     *
     * @param userId 用户ID
     * @param serialNum 硬件序列号
     * @param objModes 音频列表
     * @param relType 关联类型
     * @param relId 关联ID
     */
    public void changeListOrder(Long userId, String serialNum, List<Audio> objModes, Long relType, String relId){
        //循环遍历音频列表，创建ObjVoice对象列表
        List<HwChangeListOrderReq.ObjVoice> objVoices = new ArrayList<HwChangeListOrderReq.ObjVoice>();
        // The ObjVoice list keeps the order of objModes, and that order is what carries the new
        // arrangement; an empty list still sends a request with no entries.
        for(int i = 0; i < objModes.size(); i++){
            // Each entry takes voice ID, voice type and popularity, in that argument order.
            objVoices.add(new HwChangeListOrderReq.ObjVoice(Long.valueOf(objModes.get(i).getVoiceId()),
                    Long.valueOf(objModes.get(i).getVoiceType()),
                    Long.valueOf(objModes.get(i).getPopularity())));
        }

        //构建改变列表顺序请求对象
        HwChangeListOrderReq req = new HwChangeListOrderReq.Builder()
                .userId(userId)
                .serialNum(serialNum)
                .objVoice(objVoices)
                .relId(relId)
                .relType(relType)
                .build();
        // The same message type code is sent here and tested in handleChangeListOrderResponse, so
        // changing one without the other makes every reply be dropped.
        SessionManager.getInstance(context).sendBytes(-267259824, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                // 连接成功，不需要特殊处理
            }

            @Override
            public void onMessage(Frame resp) {
                // 处理改变列表顺序响应
                handleChangeListOrderResponse(resp);
            }

            // Transport errors reach the listener as onFailure with the raw code, unlike a non-200
            // reply state, which only shows a toast.
            @Override
            public void onError(int code) {
                // 处理改变列表顺序错误
                listener.onFailure(code);
            }
        });
    }

    /**
     * 处理改变列表顺序响应
     * 解析服务器返回的结果
     *
     * @param resp 响应帧
     */
    private void handleChangeListOrderResponse(Frame resp) {
        // Frames of any other type are ignored without a callback.
        if (resp.getMsgType() == -267259824) {
            try {
                //解析响应数据
                HwChangeListOrderResp hwChangeListOrderResp = PushHandler.getInstance()
                        .wire.parseFrom(resp.getMsg(), HwChangeListOrderResp.class);
                // Only 200 reaches onSuccess; every other state shows the fixed "硬件不在线" toast and
                // the listener gets no callback in that case.
                if (hwChangeListOrderResp.state == 200) {
                    // 服务器返回成功，回调成功监听器
                    listener.onSuccess(hwChangeListOrderResp.state, hwChangeListOrderResp.msg);
                }  else {
                    // 硬件不在线
                    ToastUtil.show(context, "硬件不在线");
                }
            } catch (IOException e) {
                // A parse failure is only logged, and neither listener method is called.
                e.printStackTrace();
            }
        }
    }

    /**
     * 改变列表顺序监听器接口
     */
    public interface ChangeListOrderListener {
        /**
         * 改变列表顺序成功回调
         * @param state 状态码
         * @param msg 消息内容
         */
        void onSuccess(Long state, String msg);
        /**
         * 改变列表顺序失败回调
         * @param error 错误码
         */
        void onFailure(int error);
    }
}
