/*
 * Wraps GroupListModel with fixed arguments: every call asks for 100 items per page and passes
 * false, while the user id, page, type and callback pass through unchanged.
 */
package com.fenbenix.presenter;

import android.content.Context;

import com.fenbenix.group.GroupListModel;
import com.fenbenix.h.h.callback.ItemsCallback;

/**
 * 分页加载我的群组(type 1)或设备群组(其他值)
 */
public class DownloadHelper {

    private GroupListModel service;

    public DownloadHelper(Context context) {
        this.service = new GroupListModel(context);
    }

    public void loadGroups(long userId, int page, int type, ItemsCallback callback) {
        service.loadGroupsByView(userId, page, 100, false, type, callback);
    }
}
