/*
 * Loads a group's members, ordered by GroupMemberDao for the current user and the group's hardware
 * serial number, on a new thread and stores them on the Group.
 */
package com.fenbenix.hardware;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;

import java.util.List;

public class DeviceVoiceLoader {
    private GroupMemberDao dao;

    public DeviceVoiceLoader(Context context) {
        dao = GroupMemberDao.getInstance(context);
    }

    /**
     * Returns before the members are set, so code reading the group's member list right after this
     * call may still see the old value.
     */
    public void loadMembers(final Group group) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<GroupMember> groupMembers = dao.getOrderedMembers(group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
                group.setMemberList(groupMembers);
            }
        }).start();
    }
}
