/*
 * Sends add and delete requests for a user's custom voices on one device and reports the replies
 * to an AudioPlayListener. Both public methods turn each Audio into a request entry of voice id,
 * voice type and popularity, kept in list order, build the message and send it through
 * SessionManager under its own type code. Both reply callbacks feed handleVoiceResponse, which
 * picks the response class from the frame's type. Send errors go to listener.onStatus, while reply
 * states other than 200 never reach the listener and some of them are shown as toasts instead.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwAddCustomVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteCustomVoiceReq;
import Jjd.messagePush.vo.hardware.resp.HwAddCustomVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteCustomVoiceResp;

import android.content.Context;

import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.AudioPlayListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 向硬件发送 自定义声音 请求
 */
public class CustomVoiceRequester {

    private Context context;
    /**
     * Nullable; it is checked before each listener call.
     */
    private AudioPlayListener listener;

    public CustomVoiceRequester(Context context, AudioPlayListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 删除自定义声音
     *
     * @param userId
     * @param serialNum
     * @param voiceWrapperList
     */
    public void deleteCustomVoices(Long userId, String serialNum, List<Audio> voiceWrapperList) {
        // An empty input list still sends a request with no entries, while a null list throws
        // before anything is sent.
        List<HwDeleteCustomVoiceReq.ObjVoice> objVoiceList = new ArrayList<>();
        for (int i = 0; i < voiceWrapperList.size(); i++) {
            // Entries are built from voice id, voice type and popularity in that argument order,
            // the same order addCustomVoices uses.
            HwDeleteCustomVoiceReq.ObjVoice objVoice = new HwDeleteCustomVoiceReq.ObjVoice(
                    (voiceWrapperList.get(i).getVoiceId()),
                    (voiceWrapperList.get(i).getVoiceType()),
                    (voiceWrapperList.get(i).getPopularity()));
            objVoiceList.add(objVoice);
        }

        HwDeleteCustomVoiceReq msg = new HwDeleteCustomVoiceReq.Builder()
                .userId(userId)
                .serialNum(serialNum)
                .objVoice(objVoiceList)
                .build();
        byte[] bytes = msg.toByteArray();
        // handleVoiceResponse checks this same type code to read the reply as a delete result.
        SessionManager.getInstance(context).sendBytes(-267259834, bytes, new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame msg) {
                handleVoiceResponse(msg);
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
     * 发送添加自定义声音请求
     *
     * @param userId
     * @param serialNum
     * @param voiceWrapperList
     */
    public void addCustomVoices(Long userId, String serialNum, List<Audio> voiceWrapperList) {
        List<HwAddCustomVoiceReq.ObjVoice> objVoiceList = new ArrayList<>();
        for (int i = 0; i < voiceWrapperList.size(); i++) {
            HwAddCustomVoiceReq.ObjVoice objVoice = new HwAddCustomVoiceReq.ObjVoice((voiceWrapperList.get(i).getVoiceId()),
                    (voiceWrapperList.get(i).getVoiceType()),
                    (voiceWrapperList.get(i).getPopularity()));
            objVoiceList.add(objVoice);
        }

        HwAddCustomVoiceReq msg = new HwAddCustomVoiceReq.Builder()
                .userId(userId)
                .serialNum(serialNum)
                .objVoice(objVoiceList)
                .build();
        byte[] bytes = msg.toByteArray();
        // handleVoiceResponse checks this same type code to read the reply as an add result.
        SessionManager.getInstance(context).sendBytes(-267259835, bytes, new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame msg) {
                handleVoiceResponse(msg);
            }

            @Override
            public void onError(int resqCode) {
                if (listener != null) {
                    listener.onStatus(resqCode);
                }
            }
        });
    }


    /***
     * 处理添加删除自定义声音消息/response
     */
    private void handleVoiceResponse(Frame msg) {
        // On a delete reply, the listener hears only state 200, and state 301 shows the
        // hardware-offline toast; any other state, or 200 with no listener, is dropped.
        if (msg.getMsgType() == -267259834) { //自定义声音删除资源包返回

            try {
                HwDeleteCustomVoiceResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwDeleteCustomVoiceResp.class);
                if (listener != null && resp.state == 200) {
                    listener.onCustomVoicesDeleted(resp.msg, resp.state);
                } else if (resp.state == 301) {
                    ToastUtil.showToast(context, "硬件不在线");
                }

            } catch (IOException e) {
                // Only IOException is caught here, whereas the add branch catches any Exception.
                e.printStackTrace();
            }
        } else if (msg.getMsgType() == -267259835) { //自定义声音添加资源包返回
            try {
                HwAddCustomVoiceResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwAddCustomVoiceResp.class);
                List<HwAddCustomVoiceResp.ObjVoice> objVoiceList = resp.objVoice;
                ArrayList<Audio> voiceWrappers = new ArrayList<>();
                // On an add reply with state 200, each returned voice becomes an Audio and the
                // whole list goes to onCustomVoicesAdded; any other state shows the server's msg
                // text as a toast.
                if (resp.state == 200) {
                    for (HwAddCustomVoiceResp.ObjVoice objVoice : objVoiceList) {
                        Audio voiceWrapper = new Audio();
                        voiceWrapper.setVoiceId(objVoice.voiceId);
                        voiceWrapper.setVoiceType(objVoice.voiceType);
                        // Values pass through their string form into int, so orderBy 3 becomes "3"
                        // and then 3, while a null gives "null" and throws NumberFormatException.
                        // voiceTime is stored through setViewType.
                        voiceWrapper.setOrderBy(Integer.parseInt(objVoice.orderBy + ""));
                        voiceWrapper.setViewType(Integer.parseInt(objVoice.voiceTime + ""));
                        voiceWrappers.add(voiceWrapper);
                    }
                    if (listener != null) {
                        listener.onCustomVoicesAdded(resp.msg, resp.state, voiceWrappers);
                    }
                } else { //添加失败
                    ToastUtil.showToast(context, resp.msg);
                }

            } catch (Exception e) {
                // Any failure, including a NumberFormatException from the conversions above,
                // abandons the whole reply with no listener call.
                e.printStackTrace();
            }
        }
    }

}
