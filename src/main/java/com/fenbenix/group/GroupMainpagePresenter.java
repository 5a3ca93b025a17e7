/*
 * Loads a group's main page from the server and passes the result to a SelectionCallback.
 * loadMainpage sends the request with this presenter as callback. The reply is parsed into a Group
 * with name, description, logo, counts and members, which goes to listener.onItem. Meanwhile a
 * background thread writes the same values to the local group row and each member's position. A
 * reply whose state is not 200, or which cannot be parsed, reaches onItem as null.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.GroupMainpageReq;
import Jjd.messagePush.vo.group.resp.GroupMainpageResp;

import android.content.Context;

import com.fenbenix.database.GroupDao;
import com.fenbenix.database.GroupMemberDao2;
import com.fenbenix.h.h.callback.SelectionCallback;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupMainpagePresenter implements MessageCallback{

    private Context context;
    private SelectionCallback listener;


    /**
     * Kept from loadMainpage because parseMainpage, which runs later on the reply, uses it as the
     * database key.
     */
    private long groupId;
    private GroupDao groupDao;
    private GroupMemberDao2 memberDao;


    public GroupMainpagePresenter(Context context){
        this.context = context;
        groupDao = GroupDao.getInstance(context);
        memberDao = GroupMemberDao2.getInstance(context);
    }

    /**
     * groupId and listener are stored before sending, since the reply handlers read them.
     */
    public void loadMainpage(long userId,long groupId,SelectionCallback listener){
        this.groupId = groupId;
        this.listener = listener;

        GroupMainpageReq groupMainpageReq = new GroupMainpageReq.Builder()
                .groupId(groupId)
                .userId(userId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267980791, groupMainpageReq.toByteArray(), this);
    }


    @Override
    public void onConnected() {
        listener.onStart();
    }

    @Override
    public void onMessage(Frame frame) {
        // onItem is called even when parseMainpage returns null.
        listener.onItem(parseMainpage(frame));
    }

    @Override
    public void onError(int errorCode) {
        // A network failure is passed on as the raw error code.
        listener.onError(errorCode);
    }

    private Group parseMainpage(Frame frame){
        Group groupInfo = null;
        try {
            final GroupMainpageResp groupMainpageResp = PushHandler.getInstance().wire
                    .parseFrom(frame.getMsg(),GroupMainpageResp.class);
            if (groupMainpageResp.state == 200){
                final Group group = new Group();
                group.setGroupName(groupMainpageResp.result.groupName);
                group.setGroupDesc(groupMainpageResp.result.groupDesc);
                group.setPicturePath(groupMainpageResp.result.groupLogo);
                group.setGroupMembers(groupMainpageResp.result.memberCount.longValue());
                group.setVoiceCount(groupMainpageResp.result.voiceCount.longValue());

                final List<GroupMember> members = new ArrayList<>();
                for (GroupMainpageResp.ObjMember member: groupMainpageResp.result.objMember){
                    GroupMember groupMember = new GroupMember();
                    // The member's user id is kept in the joinTime field, and the position update
                    // reads it back from there as the member key.
                    groupMember.setJoinTime(member.userId.longValue());
                    groupMember.setAvatar(member.avatar);
                    members.add(groupMember);
                }

                group.setMemberList(members);


                //更新数据
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String[] edit = new String[]{"groupName","groupDesc",
                                "groupImage","soundCount","memberCount"};
                        String[] update = new String[]{group.getGroupName(),group.getGroupDesc(),group.getPicturePath(),
                                group.getVoiceCount()+"",group.getGroupMembers()+""};
                        groupDao.updateGroup(edit,update,groupId + "");

                        //更新成员列表
                        for (int i = 0;i < members.size();i++){
                            String[] memberEdit = new String[]{"position"};
                            String[] memberUpdate = new String[]{(i + 1) +""};
                            memberDao.updateMember(memberEdit,memberUpdate,groupId+"",members.get(i).getJoinTime()+"");
                        }
                    }
                }).start();

                groupInfo = group;

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return groupInfo;
    }
}
