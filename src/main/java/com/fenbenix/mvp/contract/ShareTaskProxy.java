package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.group.GroupEditPresenter;
import com.fenbenix.h.h.callback.TextCallback;
import com.fenbenix.model.Group;
import com.fenbenix.callbacks.ErrorCallback;

public class ShareTaskProxy {

    private GroupEditPresenter service;

    public ShareTaskProxy(Context context) {
        this.service = new GroupEditPresenter(context);
    }

    /**
     * The podcast name and category id are passed through to editGroup unchanged.
     */
    public void shareTask(Group group, String podcastName, int catId, final ErrorCallback callback) {
        service.editGroup(group, podcastName, catId, new TextCallback() {
            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess() {
                callback.onComplete();
            }
        });
    }

}
