package com.fenbenix.finance;

import Jjd.messagePush.vo.payservice.req.VoiceSalesListReq;
import Jjd.messagePush.vo.payservice.resp.VoiceSalesListResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.UploadCallbacks;
import com.fenbenix.model.Audio;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 声音销售列表，按时间段（全部、本月、今日）分页加载
 */
public class VoiceSalesLoader implements UploadCallbacks.Request {
    private Context context;
    /**
     * Sent with each request and replaced by the server's value after every successful reply. It
     * starts at 0 for each new loader.
     */
    private long lastReqTime = 0;

    public VoiceSalesLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, long timeType, final int page, final int pageSize, final UploadCallbacks.Result callback) {
        VoiceSalesListReq req = new VoiceSalesListReq.Builder()
                .userId(userId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(pageSize)
                .timeType(timeType)
                .build();
        // Frames of any other message type are ignored.
        SessionManager.getInstance(context).sendBytes(-267128778, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame != null && frame.getMsgType() == -267128778) {
                            try {
                                VoiceSalesListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), VoiceSalesListResp.class);
                                if (resp.state == 200) {
                                    long totalCount = resp.result.totalCount;
                                    // Pages are rounded up. For example, 45 voices at pageSize 20
                                    // gives 3 pages.
                                    long pageCount = (int) Math.ceil((double) totalCount / pageSize);
                                    lastReqTime = resp.result.lastReqTime;

                                    List<Audio> voices = new ArrayList<>();
                                    for (VoiceSalesListResp.Result.ObjVoice objVoice : resp.result.objVoice) {
                                        Audio audio = new Audio();
                                        // 卖出的声音都是当前用户自己的
                                        audio.setUserId(AppApplication.currentUser.getUserId());
                                        audio.setVoiceId(objVoice.voiceId);
                                        audio.setVoiceName(objVoice.voiceName);
                                        audio.setVoiceLength(objVoice.voiceLength);
                                        audio.setPlayCount(objVoice.playCount);
                                        // The stored path is turned into a playable URL.
                                        audio.setVoicePath(AppUtils.toAudioUrl(objVoice.voicePath));
                                        // Only the first picture is used. A null or empty list
                                        // leaves the image unset.
                                        if (objVoice.voicePic != null && objVoice.voicePic.size() > 0) {
                                            audio.setAudioImage(AppUtils.toImageUrl(objVoice.voicePic.get(0)));
                                        }
                                        audio.setVoicePrice(AppUtils.formatDecimal(objVoice.voicePrice));
                                        audio.setPayCount(objVoice.payCount);
                                        // Every voice in this list is marked public.
                                        audio.setPublic(true);
                                        voices.add(audio);
                                    }
                                    // totalCount fills both the total argument and the fourth
                                    // argument.
                                    callback.onResult(page, totalCount, pageCount, totalCount, voices);
                                } else {
                                    // A non-200 server state is reported through the same onError
                                    // as transport failures.
                                    onError(resp.state.intValue());
                                }
                            } catch (IOException e) {
                                // If parsing fails, the callback gets neither a result nor an
                                // error.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onConnected() {
                        callback.onStart();
                    }

                    @Override
                    public void onError(int state) {
                        // Codes not listed below are reported with an empty message.
                        String message = "";
                        switch (state) {
                            case 501:
                                message = context.getResources().getString(R.string.connectFail);
                                break;
                            case 503:
                                message = context.getResources().getString(R.string.overTime);
                                break;
                            case 504:
                                message = context.getResources().getString(R.string.noNetwork);
                                break;
                            case 301:
                                message = "数据获取失败";
                                break;
                            default:
                                break;
                        }
                        callback.onError(state, message);
                    }
                });
    }
}
