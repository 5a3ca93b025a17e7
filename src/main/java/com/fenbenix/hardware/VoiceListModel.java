/*
 * Fetches one page of a hardware device's voices from one of two sources chosen by listType:
 * downloaded voices or voices on the device's SD card. It reports them as Audio lists to an
 * AudioListListener. fetchVoices sends the matching request, and both callbacks route replies to
 * the shared handleResponse, which tells the two reply kinds apart by message type. Send errors go
 * to onStatus from either branch. Each Audio is tagged with voice type 1 or 2 according to its
 * source.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwDownloadedVoiceListReq;
import Jjd.messagePush.vo.hardware.req.HwSdVoiceListReq;
import Jjd.messagePush.vo.hardware.resp.HwDownloadedVoiceListResp;
import Jjd.messagePush.vo.hardware.resp.HwSdVoiceListResp;

import android.content.Context;

import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.AudioListListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.List;

public class VoiceListModel {

    private Context context;
    private AudioListListener listener;


    public VoiceListModel(Context context, AudioListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchVoices(Long userId, String serialNum, int page, Long pageSize, final int listType) {
        // listType 1 selects the downloaded list; any other value, such as 0 or 2, selects the SD
        // list.
        if (listType == 1) {
            // This branch sends the caller's pageSize and widens page to long.
            HwDownloadedVoiceListReq req = new HwDownloadedVoiceListReq.Builder()
                    .userId(userId)
                    .serialNum(serialNum)
                    .page((long) page)
                    .pageSize(pageSize)
                    .build();
            SessionManager.getInstance(context).sendBytes(
                    -267259838, req.toByteArray(),
                    new MessageCallback() {
                        @Override
                        public void onConnected() {

                        }

                        @Override
                        public void onMessage(Frame frame) {
                            handleResponse(frame);
                        }

                        @Override
                        public void onError( int errorCode) {
                            if (listener != null) {
                                listener.onStatus(errorCode);
                            }
                        }
                    });

        } else {
            // The SD request always asks for 20 entries per page, whatever pageSize is.
            HwSdVoiceListReq req = new HwSdVoiceListReq.Builder()
                    .userId(userId)
                    .page(page)
                    .pageSize(20)
                    .serialNum(serialNum)
                    .build();
            SessionManager.getInstance(context).sendBytes(
                    -267259787, req.toByteArray(),
                    new MessageCallback() {
                        @Override
                        public void onConnected() {
                        }

                        @Override
                        public void onMessage(Frame frame) {
                            handleResponse(frame);
                        }

                        @Override
                        public void onError( int errorCode) {
                            if (listener != null) {
                                listener.onStatus(errorCode);
                            }
                        }

                    });
        }
    }

    private void handleResponse(Frame frame) {
        // Both callbacks share this method, so each frame is handled by the branch for its type,
        // whichever request produced it.
        if (frame.getMsgType() == -267259838) {
            try {
                List<Audio> audios = new ArrayList<>();
                HwDownloadedVoiceListResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDownloadedVoiceListResp.class);
                Long allCount = response.allCount;
                List<HwDownloadedVoiceListResp.ObjVoice> list = response.objVoice;
                for (HwDownloadedVoiceListResp.ObjVoice objVoice : list) {
                    Audio audio = new Audio();
                    audio.setVoiceId(objVoice.voiceId.longValue());
                    audio.setVoiceName(objVoice.voiceName);
                    audio.setVoicePath(objVoice.voicePath);
                    // Only the first picture is used; a null or empty list leaves the image unset.
                    if (objVoice.voicePic != null && !objVoice.voicePic.isEmpty()) {
                        audio.setAudioImage(objVoice.voicePic.get(0));
                    }
                    audio.setVoiceLength(objVoice.voiceLength.longValue());
                    audio.setVoiceDesc(objVoice.voiceDesc);
                    audio.setVoiceSize(objVoice.voiceSize.longValue());
                    audio.setEnabled(objVoice.isCustom.booleanValue());
                    // appVoiceType is stored as popularity, and voice type 1 marks the entry as
                    // coming from the downloaded list.
                    audio.setPopularity(objVoice.appVoiceType.longValue());
                    audio.setVoiceType(1L);
                    audios.add(audio);
                }
                if (listener != null) {
                    listener.onVoiceList(audios, allCount);
                }
            } catch (Exception e) {
                // Failures in the downloaded branch are only printed, so the listener gets neither
                // a list nor a status.
                e.printStackTrace();
            }
        } else if (frame.getMsgType() == -267259787) {
            List<Audio> audios = new ArrayList<>();
            HwSdVoiceListResp response;
            try {
                response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwSdVoiceListResp.class);
                long state = response.state;
                // Only the SD reply is checked for a state; the downloaded reply is used as it
                // comes.
                if (response.state == 200) {
                    // This count is an int inside result and is widened to Long for onVoiceList
                    // below; 45 arrives as 45L.
                    int allCount = response.result.allCount;
                    List<HwSdVoiceListResp.ObjVoice> list = response.result.objVoice;
                    for (HwSdVoiceListResp.ObjVoice objVoice : list) {
                        Audio audio = new Audio();
                        audio.setVoiceId(objVoice.voiceId.longValue());
                        audio.setVoiceName(objVoice.voiceName);
                        audio.setVoiceLength(objVoice.voiceLength.longValue());
                        audio.setEnabled(objVoice.isCustom.booleanValue());
                        // SD entries carry only id, name, length and the custom flag. Path, image,
                        // size and description stay unset, and type 2 marks the SD source.
                        audio.setVoiceType(2L);
                        audios.add(audio);
                    }
                    if (listener != null) {
                        listener.onVoiceList(audios, Long.valueOf(allCount));
                    }
                } else {
                    if (listener != null) {
                        // The server state is passed on, narrowed from long to int.
                        listener.onStatus((int) state);
                    }
                }
            } catch (Exception e) {
                //解析失败
                if (listener != null) {
                    // In this branch any parse or mapping failure is reported to the listener as
                    // status 404.
                    listener.onStatus(404);
                }
                e.printStackTrace();
            }
        }
    }

}
