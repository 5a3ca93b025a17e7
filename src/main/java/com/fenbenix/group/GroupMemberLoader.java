/*
 * Loads the current user's ranked member list for a group from the local database on a new thread
 * and stores it on the Group object; no callback signals completion.
 */
package com.fenbenix.group;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.GroupMemberDao2;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;

import java.util.List;

/**
 * 加载本地的群成员
 */

public class GroupMemberLoader {
	private GroupMemberDao2 memberDao;

	public GroupMemberLoader(Context context){
		memberDao = GroupMemberDao2.getInstance(context);
	}

	public void loadMembers(final Group group){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The group and user ids are passed as decimal strings, and the list is set on the
				// group from the worker thread.
				List<GroupMember> list = memberDao.getRankedMembers(group.getGroupId() + "", AppApplication.currentUser.getUserId() + "");
				group.setMemberList(list);
			}
		}).start();
	}

}
