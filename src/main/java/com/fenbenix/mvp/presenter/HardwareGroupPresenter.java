/*
 * Loads one hardware group's details and lets the current user leave the group. loadGroupDetail
 * adapts HardwareGroupApi's SelectionCallback to an ItemCallback and turns status codes into text.
 * signOff chooses between signing the device off and removing the user as a member, depending on
 * whether the user is the group master.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.h.h.callback.SelectionCallback;
import com.fenbenix.hardware.HardwareGroupApi;
import com.fenbenix.model.Group;
import com.fenbenix.callbacks.ItemCallback;
import com.fenbenix.callbacks.RetryCallback;

public class HardwareGroupPresenter {
    private Context context;
    private HardwareGroupApi api;

    public HardwareGroupPresenter(Context context) {
        this.context = context;
        api = new HardwareGroupApi(context);
    }

    public void loadGroupDetail(long userId, Group group ,ItemCallback callback){
        api.loadGroupDetail(userId, group, new SelectionCallback() {
            @Override
            public void onStart() {
                callback.onLoadStart();
            }

            @Override
            public void onItem(Group group) {
                callback.onSuccess(group);
            }

            @Override
            public void onError(int status) {
                // 301 gets a fixed Chinese message, while 501, 503 and 504 use string resources.
                // Each is sent only with a non-null context, and any other status sends nothing to
                // the callback.
                switch (status) {
                    case 301:
                        if (context != null) {
                            callback.onError("你不在该硬件群中");
                        }
                        break;
                    case 501:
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
        });
    }

    public void signOff(Group group, RetryCallback callback){
        // Compares the current user's id with the group master id. A null currentUser throws here,
        // and a group without hardware info throws on the next call.
        boolean isMaster = AppApplication.currentUser.getUserId() == group.getGroupMasterId();
        if (isMaster){
            api.signOff(group.getHardwareInfo().getSerialNum(), callback);
        }else{
            // A non-master leaves by being removed, with the current user id passed for both user
            // arguments.
            api.removeMember(group.getHardwareInfo().getSerialNum(),
                    AppApplication.currentUser.getUserId(), AppApplication.currentUser.getUserId(), callback);
        }
    }
}
