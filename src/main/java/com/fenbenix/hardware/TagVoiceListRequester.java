/*
 * Fetches one page of the voices under a given tag name for a device and passes them, with the
 * total match count, to an AudioListCallback. requestTagVoiceList encodes serial number, tag name,
 * page, page size and user id, then sends them through SessionManager. The reply goes to
 * handleTagVoiceListResponse, which parses frames of the matching type into Audio objects. Send
 * errors reach listener.onStatus.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwTagVoiceListReq;
import Jjd.messagePush.vo.hardware.resp.HwTagVoiceListResp;

import android.content.Context;

import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.AudioListCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 向硬件发送voiceTag list 请求
 */

public class TagVoiceListRequester {

    private Context context;
    private AudioListCallback listener;

    public TagVoiceListRequester(Context context, AudioListCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 向硬件发送TagVoice请求
     */
    public void requestTagVoiceList(Long userId, String serialNum, String tagName, Long page, Long pageSize) {

        HwTagVoiceListReq requestBody = new HwTagVoiceListReq.Builder()
                .serialNum(serialNum)
                .tagName(tagName)
                .page(page)
                .pageSize(pageSize)
                .userId(userId)
                .build();
        byte[] bytes = requestBody.toByteArray();
        // This type code must equal the one handleTagVoiceListResponse checks, or every reply is
        // ignored.
        SessionManager.getInstance(context).sendBytes(-267259831, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                handleTagVoiceListResponse(msg);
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
     * 解析标签的音频列表 消息
     */
    private void handleTagVoiceListResponse(Frame msg) {
        if (msg.getMsgType() == -267259831) {
            try {
                // Built fresh for each reply, so lists already given to the listener stay as they
                // were.
                List<Audio> audios = new ArrayList<>();
                HwTagVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwTagVoiceListResp.class);

                //获取该消息匹配的所有声音的数目
                Long allCount = resp.allCount;

                List<HwTagVoiceListResp.ObjVoice> ObjVoiceList = resp.objVoice;
                // Fields are copied one to one, except the picture list, of which only the first
                // entry is kept when present.
                for (HwTagVoiceListResp.ObjVoice ObjVoice : ObjVoiceList) {
                    Audio audio = new Audio();
                    audio.setVoiceId(ObjVoice.voiceId);
                    audio.setVoiceName(ObjVoice.voiceName);
                    audio.setVoicePath(ObjVoice.voicePath);
                    if (ObjVoice.voicePic != null && !ObjVoice.voicePic.isEmpty()) {
                        audio.setAudioImage(ObjVoice.voicePic.get(0));
                    }
                    audio.setReleaseTime(ObjVoice.releaseTime);
                    audio.setVoiceLength(ObjVoice.voiceLength);
                    audio.setVoiceSize(ObjVoice.voiceSize);
                    // downloadStatus is stored in the orderBy field, so readers of these Audio
                    // objects must look there for it.
                    audio.setOrderBy(ObjVoice.downloadStatus);
                    audios.add(audio);
                }
                if (listener != null) {
                    // allCount counts every match, while audios holds only this page.
                    listener.onVoiceList(audios, allCount);
                }
            } catch (IOException e) {
                // A parse failure is printed and no callback follows.
                e.printStackTrace();
            }
        }
    }
}
