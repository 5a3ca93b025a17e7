package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.group.GroupListModel;
import com.fenbenix.h.h.callback.ItemsCallback;

public class PagedDataProxy {

    private GroupListModel service;

    public PagedDataProxy(Context context) {
        this.service = new GroupListModel(context);
    }

    public void loadPage(long userId, int page, boolean needLoad, ItemsCallback callback) {
        // Both loaders use a page size of 20.
        service.loadGroups(userId, page, 20, needLoad, callback);
    }

    public void loadPageWithType(long userId, int page, boolean needLoad, int groupType, ItemsCallback callback) {
        service.loadGroupsByView(userId, page, 20, needLoad, groupType, callback);
    }

    public void follow(long groupId, long userId) {
        // The group id is sent as its decimal string, so 42 becomes "42".
        service.clearGroupNewMessage(groupId + "", userId);
    }

    public void searchByName(String name, long userId) {
        // userId is not used.
        service.clearHardwareNewMessage(name + "");
    }

    public void release() {
        service.cleanupStaleGroups();
    }

}
