/*
 * Loads a page of a hardware device's members with their permission levels and reports them to a
 * PlayListListener. fetchMembers sends the request, and send errors go to onStatus. The reply goes
 * to handleResponse, which builds DetailInfo objects and keeps them in the members field. It then
 * passes them on with the total count.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwPermissionGetReq;
import Jjd.messagePush.vo.hardware.resp.HwPermissionGetResp;

import android.content.Context;

import com.fenbenix.model.DetailInfo;
import com.fenbenix.mvp.presenter.PlayListListener;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PermissionMemberModel {
    private Context context;
    private PlayListListener callback;
    /**
     * Replaced by a new list on each parsed reply, so it holds only the latest page; it is null
     * until the first reply.
     */
    private ArrayList<DetailInfo> members;

    public PermissionMemberModel(Context context, PlayListListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void fetchMembers(String serialNum, Long userId,  int page, int pageSize) {
        // The request constructor takes the page size before the page, the reverse of this
        // method's parameter order.
        HwPermissionGetReq req = new HwPermissionGetReq(serialNum,userId,pageSize,page);
        SessionManager.getInstance(context).sendBytes(-267259807, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                //receive success message
                handleResponse(frame);
            }


            @Override
            public void onError( int errorCode) {
                // handle error, if necessary.
                if (callback != null) {
                    callback.onStatus(errorCode);
                }
            }
        });
    }

    private void handleResponse(Frame frame) {
        // Other message types are skipped without a callback.
        if (frame.getMsgType() == -267259807) {
            try {
                HwPermissionGetResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwPermissionGetResp.class);
                HwPermissionGetResp.Result result = response.result;
                // The member list and the total count sit inside result, not at the top level of
                // the reply.
                List<HwPermissionGetResp.ObjMember> objMember = result.objMember;
                Long totalCount = result.totalCount;
                members=new ArrayList<>();
                for(HwPermissionGetResp.ObjMember list:objMember){
                    DetailInfo member=new DetailInfo();
                    // Member fields go into DetailInfo setters unrelated by name. The user id
                    // becomes the timestamp, the nickname the title and the avatar the url. The
                    // level becomes the width, and the monitor, play and talk permissions become
                    // the rotation, height and count.
                    member.setTimestamp(list.userId.longValue());
                    member.setTitle(list.nickname);
                    member.setUrl(list.avatar);
                    // String.valueOf then parseInt converts each numeric field to int. A null or
                    // out-of-range value throws NumberFormatException, which the IOException
                    // handler below does not catch.
                    member.setWidth(Integer.parseInt(String.valueOf(list.level)));
                    member.setRotation(Integer.parseInt(String.valueOf(list.monitorPermis)));
                    member.setHeight(Integer.parseInt(String.valueOf(list.playPermis)));
                    member.setCount(Integer.parseInt(String.valueOf(list.talkPermis)));
                    members.add(member);
                }
                if (callback != null) {
                    // The total is narrowed to int the same way; a total of 35 arrives as 35.
                    callback.onMembersLoaded(members, Integer.parseInt(String.valueOf(totalCount)));
                }
            } catch (IOException e) {
                // Only parse errors are caught here, and they are just printed.
                e.printStackTrace();
            }
        }
    }
}
