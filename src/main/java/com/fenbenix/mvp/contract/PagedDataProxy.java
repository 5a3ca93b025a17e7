/*
 * Thin front for GroupListModel that fixes the page size at 20 for both group list loads and
 * forwards the clearing of new-message marks and the stale-group cleanup. Callbacks pass through
 * untouched, so results reach the caller directly from the model.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.group.GroupListModel;
import com.fenbenix.h.h.callback.ItemsCallback;

public class PagedDataProxy {

    private GroupListModel service;

    public PagedDataProxy(Context context) {
        this.service = new GroupListModel(context);
    }

    public void loadGroups(long userId, int page, boolean forceRefresh, ItemsCallback callback) {
        service.loadGroups(userId, page, 20, forceRefresh, callback);
    }

    public void loadGroupsByView(long userId, int page, boolean forceRefresh, int viewType, ItemsCallback callback) {
        service.loadGroupsByView(userId, page, 20, forceRefresh, viewType, callback);
    }

    public void clearGroupNewMessage(long groupId, long userId) {
        // The numeric id is turned into its decimal string, e.g. 1024 becomes "1024", because the
        // model takes the id as text.
        service.clearGroupNewMessage(groupId + "", userId);
    }

    public void clearHardwareNewMessage(String groupId, long userId) {
        service.clearHardwareNewMessage(groupId + "");
    }

    public void cleanupStaleGroups() {
        service.cleanupStaleGroups();
    }

}
