/*
 * Asks the device, through SessionManager, for one page of a user's custom voices and turns the
 * reply into Audio lists for a RecordListener. requestCustomVoiceList encodes the request and
 * sends it under one message type code. The reply frame comes back through the anonymous
 * MessageCallback into handleCustomVoiceListResponse, which parses it only when the frame carries
 * that same type. Send errors go to listener.onStatus with the error code. The voiceList field is
 * reused across replies, so each reply clears and refills the same list instance that earlier
 * replies handed out.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwCustomVoiceListReq;
import Jjd.messagePush.vo.hardware.resp.HwCustomVoiceListResp;

import android.content.Context;

import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.RecordListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * 向硬件发送请求 自定义声音列表
 */
public class CustomVoiceListRequester {
    private Context context;
    /**
     * May be null; each callback checks it before use, so a requester without a listener still
     * sends requests but drops their results.
     */
    private RecordListener listener;

    public CustomVoiceListRequester(Context context, RecordListener listener) {
        this.context = context;
        this.listener = listener;
    }

    

    /**
     * 向硬件发送请求 自定义声音列表
     */
    public void requestCustomVoiceList(Long userId,
                                       String serialNum, Long page, Long pageSize) {
        HwCustomVoiceListReq requestBody = new HwCustomVoiceListReq.Builder()
                .userId(userId)
                .page(page)
                .pageSize(pageSize)
                .serialNum(serialNum)
                .build();
        byte[] bytes = requestBody.toByteArray();
        // The same type code tags the request here and filters the reply in
        // handleCustomVoiceListResponse; the two must stay equal or every reply is ignored.
        SessionManager.getInstance(context).sendBytes(-267259836, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                handleCustomVoiceListResponse(msg);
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
     * Created on the first reply and cleared in place on later ones, so a listener that keeps this
     * list sees it emptied and refilled by the next reply.
     */
    List<Audio> voiceList;

    /**
     * 处理自定义声音列表消息/返回response
     */
    private void handleCustomVoiceListResponse(Frame msg) {
        // Frames of any other type are ignored without notice.
        if (msg.getMsgType() == -267259836) {
            try {
                HwCustomVoiceListResp resp =
                        PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwCustomVoiceListResp.class);
                if (voiceList == null) {
                    voiceList = new ArrayList<>();
                } else {
                    voiceList.clear();
                }

                Long allCount = resp.allCount;
                List<HwCustomVoiceListResp.ObjVoice> objVoiceList = resp.objVoice;
                // Each entry becomes one Audio in reply order; voicePic, appVoiceType and
                // downloadStatus are null-checked, and the other fields are copied as they are.
                for (HwCustomVoiceListResp.ObjVoice ObjVoice : objVoiceList) {
                    Audio PlayVoiceWrapper = new Audio();
                    PlayVoiceWrapper.setVoiceId(ObjVoice.voiceId);
                    PlayVoiceWrapper.setVoiceName(ObjVoice.voiceName);
                    PlayVoiceWrapper.setVoicePath(ObjVoice.voicePath);
                    // Only the first picture is kept; a missing or empty picture list leaves the
                    // image unset.
                    if (ObjVoice.voicePic != null && !ObjVoice.voicePic.isEmpty()) {
                        PlayVoiceWrapper.setAudioImage(ObjVoice.voicePic.get(0));
                    }
                    PlayVoiceWrapper.setVoiceLength(ObjVoice.voiceLength);
                    PlayVoiceWrapper.setVoiceDesc(ObjVoice.voiceDesc);
                    PlayVoiceWrapper.setVoiceSize(ObjVoice.voiceSize);

                    if (ObjVoice.appVoiceType != null) {
                        PlayVoiceWrapper.setPopularity(ObjVoice.appVoiceType);
                    }

                    // downloadStatus 2 maps to voice type 2; any other value, including null, maps
                    // to 1, so downloadStatus 0 gives type 1.
                    if (ObjVoice.downloadStatus != null && ObjVoice.downloadStatus == 2) {
                        PlayVoiceWrapper.setVoiceType(2);
                    } else {
                        PlayVoiceWrapper.setVoiceType(1);
                    }
                    voiceList.add(PlayVoiceWrapper);
                }

                // The second list keeps only id, type and appVoiceType per voice, and unlike
                // voiceList it is built fresh on each reply.
                List<HwCustomVoiceListResp.ObjVoiceList> objVoiceList2 = resp.objVoiceList;
                List<Audio> audioWrappers = new ArrayList<>();
                for (HwCustomVoiceListResp.ObjVoiceList objVoice : objVoiceList2) {
                    Audio audioWrapper = new Audio();
                    audioWrapper.setVoiceId(objVoice.voiceId);
                    audioWrapper.setVoiceType(objVoice.voiceType);
                    audioWrapper.setPopularity(objVoice.appVoiceType);
                    audioWrappers.add(audioWrapper);
                }
                if (listener != null) {
                    //获取到数据后通过 listener 将自定义声音列表数据回调出去
                    listener.onVoicesLoaded(voiceList, audioWrappers, allCount);
                }

            } catch (Exception e) {
                // A parse or mapping failure is only printed, so the listener gets no call for
                // that reply.
                e.printStackTrace();
            }
        }
    }

}
