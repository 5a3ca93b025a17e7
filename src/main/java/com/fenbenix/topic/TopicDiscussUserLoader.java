/*
 * Pages through the users who discussed a topic, 30 per page, and hands them to a BookListListener
 * as SongDetail items. loadDiscussUsers advances the page before sending. A session error, a reply
 * without a result, or a state other than 200 each step it back, so the next call asks for the
 * same page again. lastReqTime and pageCount are saved from any reply that has a result, even one
 * whose state is not 200.
 */
package com.fenbenix.topic;

import Jjd.messagePush.vo.topic.req.TopicDiscussUserReq;
import Jjd.messagePush.vo.topic.resp.TopicDiscussUserResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.j.callback.BookListListener;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TopicDiscussUserLoader {
    private BookListListener view;
    private Context context;

    /**
     * Counts pages already taken; it starts at 0, so the first call asks for page 1.
     */
    private int page = 0;
    private long pageCount = 0;
    private long lastReqTime = 0;

    public TopicDiscussUserLoader(BookListListener view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * page is only stepped back when a load fails, so a fresh first page needs a new loader instance.
     */
    public void loadDiscussUsers(long topicId) {
        // For example, the first call sends page 1; if that fails, page drops back to 0 and the
        // next call sends page 1 again.
        page = page + 1;
        TopicDiscussUserReq req = new TopicDiscussUserReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .topicId(topicId)
                .lastReqTime(lastReqTime)
                .page(page)
                .pageSize(30)
                .build();
        SessionManager.getInstance(context).sendBytes(-267915260, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {}

            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }

            @Override
            public void onError3(int state) {
                // Undo the advance so the failed page is requested again.
                page = page - 1;
                view.onError(state);
            }
        });
    }

    private void handleResponse(Frame frame) {
        // Frames of another type are ignored and page is left as it is.
        if (frame.getMsgType() == -267915260) {
            try {
                TopicDiscussUserResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), TopicDiscussUserResp.class);
                TopicDiscussUserResp.Result result;
                result = resp.result;
                if (result == null) {
                    page = page - 1;
                    return;
                }
                // Saved before the state check, so a non-200 reply still updates the paging
                // timestamp and count.
                lastReqTime = result.lastReqTime;
                pageCount = result.pageCount;
                List<TopicDiscussUserResp.ObjUser> users = result.objUser;
                List<SongDetail> details = new ArrayList<>();
                if (resp.state == 200) {
                    for (int i=0; i<users.size(); i++) {
                        SongDetail detail = new SongDetail();
                        detail.setId(users.get(i).userId);
                        detail.setBitrate(users.get(i).level);
                        detail.setSubtitle(AppUtils.toImageUrl(users.get(i).avatar));
                        // Fields are reused: the nickname goes in the title and the signature in
                        // the hash.
                        detail.setTitle(users.get(i).nickname);
                        detail.setHash(users.get(i).signature);
                        // level 0 users report a friend state, others a follow state
                        if (users.get(i).level == 0) {
                            detail.setCount(users.get(i).friendState);
                        } else {
                            detail.setHidden(users.get(i).followState);
                        }
                        details.add(detail);
                    }

                    // The page handed over is the one just confirmed by a 200 reply.
                    view.onBooks(details, page, pageCount);
                } else {
                    page = page - 1;
                }
            } catch (IOException e) {
                // A decode failure is printed and page is not stepped back.
                e.printStackTrace();
            }
        }
    }
}
