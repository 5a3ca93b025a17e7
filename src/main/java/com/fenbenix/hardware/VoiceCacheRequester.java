/*
 * Sends three voice operations to a device (caching voices, deleting downloaded voices and
 * deleting SD-card voices) and reports replies to an HwVoiceCacheListener. Each public method
 * builds its message and sends it through SessionManager under its own type code. Every reply goes
 * to handleVoiceOperationResponse, which picks the response class from the frame's type. The cache
 * reply is passed on whatever its state, while the two delete replies reach onDeleteResult only
 * with state 200, and state 301 shows a hardware-offline toast instead.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwCacheVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteDownloadedVoiceReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteSDVoiceReq;
import Jjd.messagePush.vo.hardware.resp.HwCacheVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteDownloadedVoiceResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteSDVoiceResp;

import android.content.Context;

import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.HwVoiceCacheListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * 声音资源下载，删除 请求类
 */
public class VoiceCacheRequester {

    private Context context;
    /**
     * Nullable; it is checked before each listener call.
     */
    private HwVoiceCacheListener listener;

    public VoiceCacheRequester(Context context, HwVoiceCacheListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 向硬件发送下载请求
     */
    public void cacheVoices(String serialNum, Long userId,
                            List<Long> topicIdArray,
                            List<HwCacheVoiceReq.ObjVoice> objVoiceList) {

        // objVoiceList is sent as given, so callers build the HwCacheVoiceReq entries themselves,
        // whereas deleteDownloadedVoices builds its entries from Audio objects.
        HwCacheVoiceReq requestBody = new HwCacheVoiceReq.Builder()
                .serialNum(serialNum)
                .userId(userId)
                .objVoice(objVoiceList)
                .build();
        byte[] bytes = requestBody.toByteArray();
        SessionManager.getInstance(context).sendBytes(-267259869, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                handleVoiceOperationResponse(msg);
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
     * 删除硬件下载的声音资源
     *
     * @param serialNum
     * @param userId
     * @param voiceWrapperList
     */
    public void deleteDownloadedVoices(String serialNum, Long userId, List<Audio> voiceWrapperList) {
        // Each entry holds only voice id and popularity, in list order, and an empty list sends a
        // request with no entries.
        List<HwDeleteDownloadedVoiceReq.ObjVoice> objVoiceList = new ArrayList<HwDeleteDownloadedVoiceReq.ObjVoice>();
        for (int i = 0; i < voiceWrapperList.size(); i++) {
            HwDeleteDownloadedVoiceReq.ObjVoice objVoice = new HwDeleteDownloadedVoiceReq.ObjVoice(
                    (voiceWrapperList.get(i).getVoiceId()),
                    (voiceWrapperList.get(i).getPopularity()));
            objVoiceList.add(objVoice);
        }

        HwDeleteDownloadedVoiceReq requestBody = new HwDeleteDownloadedVoiceReq.Builder()
                .userId(userId)
                .serialNum(serialNum)
                .objVoice(objVoiceList)
                .build();
        byte[] bytes = requestBody.toByteArray();
        // handleVoiceOperationResponse uses this type code to parse the reply as a
        // downloaded-voice delete result.
        SessionManager.getInstance(context).sendBytes(-267259837, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                handleVoiceOperationResponse(msg);
            }

            @Override
            public void onError(int resqCode) {
            }
        });
    }

    /**
     * 删除硬件SD卡中的声音资源
     *
     * @param serialNum
     * @param userId
     * @param voiceIds
     */
    public void deleteSdVoices(String serialNum, Long userId, List<Long> voiceIds) {
        // voiceIds are sent as a plain id list with no entry wrapping, and the reply is told apart
        // by the type code below.
        HwDeleteSDVoiceReq requestBody = new HwDeleteSDVoiceReq.Builder()
                .userId(userId)
                .serialNum(serialNum)
                .voiceIds(voiceIds)
                .build();
        byte[] bytes = requestBody.toByteArray();
        SessionManager.getInstance(context).sendBytes(-267259773, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                handleVoiceOperationResponse(msg);
            }

            @Override
            public void onError(int resqCode) {
            }
        });
    }

    /***
     *   处理本地声音的缓存请求消息(缓存，删除硬件下载过的)
     */
    private void handleVoiceOperationResponse(Frame msg) {
        try {
            // On a cache reply, state and msg are forwarded whatever the state, so the listener
            // must tell success from failure itself.
            if (msg.getMsgType() == -267259869) {
                HwCacheVoiceResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwCacheVoiceResp.class);
                Long state = resp.state;
                String showMsg = resp.msg;
                if (listener != null) {
                    listener.onCacheResult(state, showMsg);
                }
            } else if (msg.getMsgType() == -267259837) {
                HwDeleteDownloadedVoiceResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwDeleteDownloadedVoiceResp.class);

                // Only state 200 with a listener reaches onDeleteResult, and 301 shows the offline
                // toast; other states, or 200 with no listener, are dropped.
                if (listener != null && resp.state == 200) {
                    listener.onDeleteResult(resp.state, resp.msg);
                } else if (resp.state == 301) {
                    ToastUtil.showToast(context, "硬件不在线");
                }
            } else if (msg.getMsgType() == -267259773) {
                HwDeleteSDVoiceResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwDeleteSDVoiceResp.class);

                // This reuses onDeleteResult, so the listener cannot tell an SD-card delete from a
                // downloaded-voice delete by the call alone.
                if (listener != null && resp.state == 200) {
                    listener.onDeleteResult(resp.state, resp.msg);
                } else if (resp.state == 301) {
                    ToastUtil.showToast(context, "硬件不在线");
                }
            }
        } catch (Exception e) {
            // Any parse failure is printed and nothing is reported.
            e.printStackTrace();
        }
    }

}
