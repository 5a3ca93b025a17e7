/*
 * Fetches a page of the voices in one album stored on a hardware device and hands them, with the
 * server's total count, to a TrackListCallback. fetchAlbumVoices sends the request by serial
 * number and album id. Replies go to handleResponse, which maps each entry to an Audio, while send
 * errors go to onStatus.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwLocalAlbumVoiceListReq;
import Jjd.messagePush.vo.hardware.resp.HwLocalAlbumVoiceListResp;

import android.content.Context;

import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.TrackListCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbumVoiceListModel {

    private Context context;
    private TrackListCallback listener;

    public LocalAlbumVoiceListModel(Context context, TrackListCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Results arrive only through the listener; page and pageSize are sent unchanged.
     */
    public void fetchAlbumVoices(Long userId, String serialNum, Long albumId, Long page, Long pageSize) {
        HwLocalAlbumVoiceListReq req = new HwLocalAlbumVoiceListReq.Builder()
                .userId(userId)
                .serialNum(serialNum)
                .albumId(albumId)
                .page(page)
                .pageSize(pageSize)
                .build();
        SessionManager.getInstance(context).sendBytes(
                -267259839, req.toByteArray(),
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

    private void handleResponse(Frame frame) {
        // The type check keeps replies to other requests from being parsed as a voice list.
        if (frame.getMsgType() == -267259839) {
            try {
                List<Audio> audios = new ArrayList<>();
                HwLocalAlbumVoiceListResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwLocalAlbumVoiceListResp.class);
                Long allCount=response.allCount;
                for (HwLocalAlbumVoiceListResp.ObjVoice objVoice : response.objVoice) {
                    Audio audio=new Audio();
                    audio.setVoiceId(objVoice.voiceId.longValue());
                    audio.setVoiceName(objVoice.voiceName);
                    audio.setVoicePath(objVoice.voicePath);
                    audio.setVoiceLength(objVoice.voiceLength.longValue());
                    audio.setVoiceDesc(objVoice.voiceDesc);
                    audio.setVoiceSize(objVoice.voiceSize.longValue());
                    // isCustom becomes the Audio's enabled flag and dlStatus its order value.
                    // Unboxing a null isCustom or numeric field throws NullPointerException, which
                    // the IOException catch below does not handle.
                    audio.setEnabled(objVoice.isCustom.booleanValue());
                    audio.setOrderBy(objVoice.dlStatus);
                    // Only the first picture is kept; a null or empty picture list leaves the
                    // image unset rather than failing.
                    List<String> pic = objVoice.voicePic;
                    if (pic != null && !pic.isEmpty()) {
                        audio.setAudioImage(pic.get(0));
                    }
                    audios.add(audio);
                }
                if (listener != null) {
                    listener.onTrackList(audios,allCount);
                }
            } catch (IOException e) {
                // A malformed frame is only printed, and the listener receives neither a list nor
                // a status.
                e.printStackTrace();
            }
        }
    }
}
