/*
 * Loads a page of recommended groups from the push server and delivers them to a Result callback.
 * The reply is matched by message type, and each entry becomes a Group whose logo is turned into
 * an image URL. A non-200 state or a transport error is passed to r.onError with an empty message.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.GroupRecommendReq;
import Jjd.messagePush.vo.group.resp.GroupRecommendResp;

import android.content.Context;

import com.fenbenix.contract.SubscribeCallbacks.Request;
import com.fenbenix.contract.SubscribeCallbacks.Result;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupRecommendLoader implements Request {
    private Context context;

    public GroupRecommendLoader(Context context) {
        this.context = context;
    }

    @Override
    public void load(long userId, int page, int pageSize, final Result r) {
        final List<Group> groups = new ArrayList<Group>();
        GroupRecommendReq request = new GroupRecommendReq.Builder().userId(userId).page(page).pageSize(pageSize).build();

        SessionManager.getInstance(context).sendBytes(-267980759, request.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                // Frames of any other type are ignored without calling r.
                if (frame.getMsgType() == -267980759) {
                    try {
                        GroupRecommendResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupRecommendResp.class);
                        // A parse error never calls r, so the caller should not wait for a reply
                        // in that case.
                        if (resp.state == 200) {
                            List<GroupRecommendResp.ObjGroup> allGroups = resp.result.objGroup;
                            for (int i = 0; i < allGroups.size(); i++) {
                                Group group = new Group();
                                group.setGroupId(allGroups.get(i).groupId);
                                group.setGroupName(allGroups.get(i).groupName);
                                group.setIsJoined(allGroups.get(i).isJoined);
                                group.setGroupDesc(allGroups.get(i).groupDesc);
                                group.setPicturePath(AppUtils.toImageUrl(allGroups.get(i).groupLogo));
                                group.setGroupMasterId(allGroups.get(i).groupMasterId);
                                groups.add(group);
                            }

                            r.onResult(groups);
                        } else {
                            // The server state itself becomes the error code, so a state of 500
                            // reaches the caller as onError(500, "").
                            r.onError(resp.state.intValue(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code) {
                r.onError(code, "");
            }
        });
    }
}
