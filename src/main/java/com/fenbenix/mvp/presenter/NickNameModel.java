/*
 * Registers a device with a nickname and description for a user by passing everything, with the
 * RegisterCallback, to a RegisterRequester created in the constructor. Results reach the callback
 * directly, with no handling in this class.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.RegisterRequester;

public class NickNameModel {

    private Context context;
    private RegisterRequester userRegistModel;

    public NickNameModel(Context context) {
        this.context = context;
        userRegistModel = new RegisterRequester(context);
    }

    public void register(String nickName,
                         String desc, String serialNum, long userId, RegisterCallback callback) {
        // userId is forwarded unchanged.
        userRegistModel.register(nickName, desc, serialNum,userId, callback);
    }
}
