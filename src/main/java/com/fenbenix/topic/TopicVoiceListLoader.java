/*
 * Fetches one page of a topic's voice recordings together with the topic's own details and hands
 * them to an ItemListener as a ChartInfo holding Audio items. loadVoices sends page mode plus one
 * with the stored lastReqTime, and frames of the matching type go to parseResponse. On state 200
 * it saves pageCount and lastReqTime, fills the ChartInfo from the topic fields and adds one Audio
 * per voice. A reply whose state is not 200 is reported as error 402, and session errors pass the
 * session state on.
 */
package com.fenbenix.topic;

import Jjd.messagePush.vo.topic.req.TopicVoiceListReq;
import Jjd.messagePush.vo.topic.resp.TopicVoiceListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.j.callback.ItemListener;
import com.fenbenix.model.Audio;
import com.fenbenix.model.ChartInfo;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicVoiceListLoader {
    private ItemListener view;
    private Context context;

    private long lastReqTime = 0;
    private int page = 0;
    private long pageCount = 0;

    public TopicVoiceListLoader(ItemListener view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadVoices(long topicId, int mode) {
        // Mode 0 asks for page 1 and mode 1 for page 2; no page count carries over between calls.
        page = mode + 1;
        TopicVoiceListReq req = new TopicVoiceListReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .topicId(topicId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(20)
                .build();
        SessionManager.getInstance(context).sendBytes(-267915263, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267915263) {
                    parseResponse(frame.getMsg());
                }
            }

            @Override
            public void onError3(int state) {
                view.onError(state);
            }
        });
    }

    public void parseResponse(byte data[]) {
        try {
            TopicVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(data, TopicVoiceListResp.class);

            if (resp.state != 200) {
                // A reply with any other state reaches the view as the fixed code 402 instead of
                // the server's state, and the paging fields keep their old values.
                view.onError(402);
                return;
            }


            TopicVoiceListResp.Result result;
            ChartInfo info = new ChartInfo();
            result = resp.result;
            pageCount = result.pageCount;
            lastReqTime = result.lastReqTime;
            // Topic fields reuse ChartInfo slots: the topic name goes in coverUrl, the total count
            // in rank, the discussion count in playCount, the description in tag and the picture
            // URL in name.
            info.setCoverUrl(result.topicName);
            info.setCreateTime(result.createTime);
            info.setRank(result.totalCount);
            info.setPlayCount(result.discussCount);
            info.setTag(result.topicDesc);
            info.setName("http://www.voicetopics.example/uploads/images/topic/md5/" + result.topicPic);

            List<TopicVoiceListResp.ObjVoice> voices = result.objVoice;
            List<Audio> audios = new ArrayList<>();
            for (int i=0; i < voices.size(); i++) {
                Audio audio = new Audio();
                audio.setVoiceId(voices.get(i).voiceId);
                audio.setVoiceName(voices.get(i).voiceName);
                audio.setVoiceLength(voices.get(i).voiceLength);
                // Every voice from this list is marked public.
                audio.setPublic(true);
                audio.setVoicePath(AppUtils.toAudioUrl(voices.get(i).voicePath));
                // Only the first picture is used; a voice with no pictures keeps no audio image.
                if (voices.get(i).voicePic.size() > 0) {
                    audio.setAudioImage(AppUtils.toImageUrl(voices.get(i).voicePic.get(0)));
                }
                audios.add(audio);
            }
            info.setItems(audios);

            view.onItem(info, page, pageCount);

        } catch (Exception e) {
            // Any failure, such as a missing result or voice list, is printed and the view gets no
            // callback.
            e.printStackTrace();
        }
    }
}
