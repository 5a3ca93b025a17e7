/*
 * Wraps two group models behind caller-facing callbacks: loading a group's main page and leaving a
 * group. Both models are built once from the context in the constructor and reused on every call.
 * A loaded group goes straight to ItemCallback, numeric load errors become localized strings, and
 * the exit flow maps the model's start, message and finish events onto showProgress, onError and
 * onComplete.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.group.ExitGroupModel;
import com.fenbenix.group.GroupMainpagePresenter;
import com.fenbenix.h.h.callback.SelectionCallback;
import com.fenbenix.model.Group;
import com.fenbenix.callbacks.ItemCallback;
import com.fenbenix.callbacks.RetryCallback;

public class ErrorHandlingFacade {

    private GroupMainpagePresenter mainpagePresenter;
    private ExitGroupModel exitGroupModel;
    private Context context;

    public ErrorHandlingFacade(Context context) {
        this.context = context;
        this.mainpagePresenter = new GroupMainpagePresenter(context);
        this.exitGroupModel = new ExitGroupModel(context);
    }

    public void loadMainpage(long userId, long groupId, final ItemCallback callback) {
        mainpagePresenter.loadMainpage(userId, groupId, new SelectionCallback() {
            @Override
            public void onItem(Group group) {
                callback.onSuccess(group);
            }

            @Override
            public void onError(int code) {
                // Only 501, 503 and 504 produce a message; any other code falls out of the switch
                // and the caller hears nothing for that error.
                switch (code) {
                    case 501:
                        // Without a context no string resource can be looked up, so the error is
                        // dropped instead of reported.
                        if (context != null) {
                            callback.onError(context.getString(R.string.connectFail));
                        }
                        break;
                    case 503:
                        if (context != null) {
                            callback.onError(context.getString(R.string.overTime));
                        }
                        break;
                    case 504:
                        if (context != null) {
                            callback.onError(context.getString(R.string.noNetwork));
                        }
                        break;
                }
            }

            @Override
            public void onStart() {
                callback.onLoadStart();
            }
        });
    }

    public void exitGroup(Group group, final RetryCallback callback) {
        // 1 when the current user is the group master
        int type = 0;
        // Reads the global current user, which must be set before this call; e.g. user 7 leaving a
        // group whose master id is 7 sends type 1, any other user sends 0.
        if (AppApplication.currentUser.getUserId() == group.getGroupMasterId()) {
            type = 1;
        }
        // Fully qualified because the imported RetryCallback is the caller's type, while the model
        // expects the same-named interface from the other package.
        exitGroupModel.exitGroup(type, group, new com.fenbenix.h.h.callback.RetryCallback() {
            @Override
            public void onMessage(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onStart() {
                callback.showProgress();
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }
        });
    }

}
