/*
 * Fetches one page of popular topics over the shared push session and hands them to a PageCallback
 * as SongRef items. loadPopularTopics builds a request from the current user, the stored
 * lastReqTime and a page number, then sends it. The reply callback passes frames of the matching
 * type to parseResponse, which saves the server's pageCount and lastReqTime for the next request
 * and maps each topic into a SongRef. Session errors reach the view through onError with the
 * session state.
 */
package com.fenbenix.topic;

import Jjd.messagePush.vo.discover.req.PopularTopicsReq;
import Jjd.messagePush.vo.discover.resp.PopularTopicsResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.j.callback.PageCallback;
import com.fenbenix.model.SongRef;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.List;

public class PopularTopicsLoader {
    private PageCallback view;
    private Context context;

    /**
     * page is derived from the caller's mode on each load; pageCount and lastReqTime are
     * overwritten by every reply that parses.
     */
    private int page = 0;
    private long pageCount = 0;
    private long lastReqTime = 0;

    public PopularTopicsLoader(PageCallback view, Context context) {
        this.context = context;
        this.view = view;
    }

    public void loadPopularTopics(int mode) {
        // The page is simply mode plus one, so mode 0 requests page 1 and mode 1 requests page 2;
        // nothing accumulates between calls.
        page = mode + 1;
        PopularTopicsReq req = new PopularTopicsReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(20)
                .build();
        SessionManager.getInstance(context).sendBytes(-268242941, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                // Frames of any other type delivered to this callback are ignored.
                if (frame.getMsgType() == -268242941) {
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
            PopularTopicsResp resp = PushHandler.getInstance().wire.parseFrom(data, PopularTopicsResp.class);
            PopularTopicsResp.Result result;
            result = resp.result;
            pageCount = result.pageCount;
            // Saved so the next request carries the server's own timestamp back to it.
            lastReqTime = result.lastReqTime;
            List<PopularTopicsResp.ObjTopic> topics = result.objTopic;
            List<SongRef> sourceList = new ArrayList<>();
            SongRef ref;
            for (int i=0; i<topics.size(); i++) {
                ref = new SongRef();
                ref.setId(topics.get(i).topicId);
                // Fields are reused: the picture file name, appended to a fixed image base path,
                // goes into the title, the topic name into the url and the description into the
                // artist.
                ref.setTitle("http://www.voicetopics.example/uploads/images/topic/md5/" + topics.get(i).topicPic);
                ref.setUrl(topics.get(i).topicName);
                ref.setArtist(topics.get(i).topicDesc);
                sourceList.add(ref);
            }

            view.onPage(sourceList, page, pageCount);

        } catch (Exception e) {
            // Any failure while decoding or mapping is printed and the view gets no callback for
            // this load.
            e.printStackTrace();
        }
    }
}
