/*
 * Requests a user's tag groups from the device and converts the reply into TagList objects for a
 * TagListListener. requestTagList sends only the user id through SessionManager. The reply
 * callback passes frames to handleTagListResponse, which parses those of the matching type. Send
 * errors reach listener.onStatus.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwTagListReq;
import Jjd.messagePush.vo.hardware.resp.HwTagListResp;

import android.content.Context;

import com.fenbenix.model.TagList;
import com.fenbenix.mvp.presenter.TagListListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 向硬件发送 tag列表 请求
 */
public class TagListRequester {

    private Context context;
    private TagListListener listener;

    public TagListRequester(Context context, TagListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 向硬件发送 请求标签列表
     */
    public void requestTagList(Long userId) {
        // Only userId is set, so no serial number goes with this request.
        HwTagListReq requestBody = new HwTagListReq.Builder()
                .userId(userId)
                .build();
        byte[] bytes = requestBody.toByteArray();
        SessionManager.getInstance(context).sendBytes(-267259872, bytes, new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame msg) {
                handleTagListResponse(msg);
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
     * 处理 标签列表 消息/response
     */
    private void handleTagListResponse(Frame msg) {
        if (msg.getMsgType() == -267259872) {
            try {
                // The list is new for each reply, so lists already passed to the listener are not
                // changed later.
                List<TagList> buttonWrappers = new ArrayList<TagList>();
                HwTagListResp resp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), HwTagListResp.class);
                List<HwTagListResp.ObjTag> objTags = resp.objTag;
                // Each tag group gives one TagList with its group name and tag collection, kept in
                // reply order; an empty reply passes an empty list to the listener.
                for (HwTagListResp.ObjTag objTag : objTags) {
                    TagList tagList = new TagList();
                    tagList.setName(objTag.tagGroupName);
                    tagList.setTags(objTag.tag);
                    buttonWrappers.add(tagList);
                }
                if (listener != null) {
                    listener.onTagList(buttonWrappers);
                }

            } catch (IOException e) {
                // A parse failure is printed and the listener gets no call.
                e.printStackTrace();
            }
        }
    }
}
