/*
 * Hands a group to GroupMemberLoader for a member load; nothing is returned and no callback is
 * taken, so any results stay with the loader.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.group.GroupMemberLoader;
import com.fenbenix.model.Group;

public class SoundUploader {

    private GroupMemberLoader service;

    public SoundUploader(Context context) {
        this.service = new GroupMemberLoader(context);
    }

    public void loadMembers(Group group) {
        service.loadMembers(group);
    }

}
