/*
 * Shares one voice to a hardware device and, once the server accepts it, stores that voice locally
 * for the device. shareVoice first stamps the Audio object with device, comment, forwarder and
 * release time, then sends a request built from the same values. The reply's state always goes to
 * the CountCallback, and only state 200 starts a background thread that saves the stamped voice
 * through VoiceDao.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwShareVoiceReq;
import Jjd.messagePush.vo.hardware.resp.HwShareVoiceResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.h.h.callback.CountCallback;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享音频请求器
 * 负责处理分享音频到硬件的网络通信和业务逻辑
 */
public class ShareVoiceRequester {

    private Context context;
    private VoiceDao voiceDao;
    /**
     * Set to the last voice passed to shareVoice.
     */
    private Audio voice;

    /**
     * 构造函数
     * @param context 上下文
     */
    public ShareVoiceRequester(Context context) {
        this.context = context;
        voiceDao = VoiceDao.getInstance(context);
    }

    /**
     * 分享音频
     * 将音频分享到硬件
     *
     * @param hwGroupId 硬件群组ID
     * @param userId 用户ID
     * @param voice 音频对象
     * @param shareContent 分享内容
     * @param callback 回调接口
     */
    public void shareVoice(String hwGroupId, long userId,
                           Audio voice, String shareContent,
                           CountCallback callback) {
        // These setters change the caller's Audio object itself, before the request is sent and
        // whether or not the share succeeds.
        voice.setHwGroupId(hwGroupId);
        voice.setForwardComment(shareContent);
        voice.setForwardUserId(userId);
        voice.setReleaseTime(DateUtils.currentUnixTime());
        // Nickname and avatar come from AppApplication.currentUser, which must be set before this
        // call.
        voice.setForwardNickname(AppApplication.currentUser.getNickname());
        voice.setForwardAvatar(AppApplication.currentUser.getAvatar());
        this.voice = voice;

        // The request's voiceType is filled from getPopularity().
        HwShareVoiceReq req = new HwShareVoiceReq.Builder()
                .serialNum(hwGroupId)
                .userId(userId)
                .voiceId(voice.getVoiceId())
                .shareContent(shareContent)
                .voiceType(voice.getPopularity())
                .build();

        SessionManager.getInstance(context).sendBytes(-267259882, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                callback.onStart();
            }

            @Override
            public void onMessage(Frame resp) {
                if (resp.getMsgType() == -267259882) {
                    try {
                        HwShareVoiceResp shareResp = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), HwShareVoiceResp.class);
                        // Every parsed reply reports its state, failures included; the save below
                        // only follows for 200.
                        callback.onShareState(shareResp.state);
                        if (shareResp.state == 200) {
                            // The save runs on a new thread, so it does not block the thread
                            // delivering the message, and onShareState has already been called
                            // before the save finishes.
                            new Thread() {
                                @Override
                                public void run() {
                                    List<Audio> voices = new ArrayList<>();
                                    voices.add(voice);
                                    // The owner ID comes from currentUser at save time, not from
                                    // the userId argument.
                                    voiceDao.saveVoices(voices, hwGroupId, AppApplication.currentUser.getUserId());
                                }
                            }.start();
                        }
                    } catch (Exception e) {
                        // Any exception, including one thrown by the callback, is only logged.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code) {
                callback.onError(code);
            }
        });
    }
}
