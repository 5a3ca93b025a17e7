/*
 * Requests one page of activities over the push session and turns the reply into AlbumDetail items
 * for the SortCallback. loadPage builds the request and sends it with a callback. A reply of the
 * matching message type goes to handleResponse, which stores the server's lastReqTime and maps
 * each activity, while a send error is passed to view.onError. Because lastReqTime is kept between
 * calls, each page request carries the time returned by the previous parsed reply.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.activity.req.ActivityListReq;
import Jjd.messagePush.vo.activity.resp.ActivityListResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.ad.callback.SortCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityListModel
{

    private SortCallback view;
    private Context      context;

    public ActivityListModel(SortCallback view, Context context)
    {
        this.view = view;
        this.context = context;
    }

    /**
     * Starts at 0 for the first request; every parsed reply overwrites it with
     * resp.result.lastReqTime.
     */
    private long lastReqTime = 0;

    /**
     * 加载页面，从 0 开始
     */
    public void loadPage(int page)
    {
        // Callers count pages from 0 but the server gets them from 1, so loadPage(0) asks for page
        // 1 with 30 items.
        ActivityListReq req = new ActivityListReq.Builder()
            .userId(AppApplication.currentUser.getId())
            .lastReqTime(lastReqTime)
            .page(page + 1)
            .pageSize(30)
            .build();
        
        SessionManager.getInstance(context).sendBytes(-267325439, req.toByteArray(), new MessageCallback() {
            
            @Override
            public void onMessage(Frame frame) {
                handleResponse(frame);
            }
            
            @Override
            public void onError3(int error) {
                view.onError(error);
            }
            
            @Override
            public void onConnected() {
            }
        });
    }

    private void handleResponse(Frame frame)
    {
        // Uses the same message type constant as the send in loadPage, so frames of any other type
        // are ignored.
        if (frame.getMsgType() == -267325439) {
            try {
                ActivityListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ActivityListResp.class);
                lastReqTime = resp.result.lastReqTime;
                List<ActivityListResp.ObjActivity> mFilters = resp.result.objActivity;
                List<AlbumDetail> mItems = new ArrayList<AlbumDetail>();
                for (int i = 0; i < mFilters.size(); i++)
                {
                    AlbumDetail filter = new AlbumDetail();
                    filter.setId(mFilters.get(i).activityId.longValue());
                    filter.setTitle(mFilters.get(i).activityName);
                    // The image URL is set only for a non-empty picture path; otherwise setAuthor
                    // is not called.
                    if (mFilters.get(i).activityPic != null && mFilters.get(i).activityPic.length() > 0) {
                        filter.setAuthor(AppUtils.toImageUrl(mFilters.get(i).activityPic));
                    }
                    filter.setSubtitle(mFilters.get(i).activityBrief);

                    // Start and end times are carried in the play count and comment count fields.
                    filter.setPlayCount(mFilters.get(i).startTime);
                    filter.setCommentCount(mFilters.get(i).endTime);
                    
                    // An activity ending before the current Unix time is finished, e.g. endTime
                    // 100 with now 101; one ending exactly now is not.
                    if (mFilters.get(i).endTime < DateUtils.currentUnixTime()) {
                        filter.setFinished(true);
                    } else {
                        filter.setFinished(false);
                    }
                    
                    mItems.add(filter);
                }
                view.onLoaded(mItems);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
