/*
 * Runs a group edit through GroupEditPresenter and reports back on the caller's ErrorCallback,
 * mapping failure to onError with the presenter's message and success to onComplete.
 */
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
     * The logo path and edit type are passed through to editGroup unchanged.
     */
    public void editGroup(Group group, String logoPath, int editType, final ErrorCallback callback) {
        // The presenter's TextCallback has only these two outcomes; no start or progress event
        // reaches the caller.
        service.editGroup(group, logoPath, editType, new TextCallback() {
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
