package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.DeviceInfoModel;
import com.fenbenix.model.Group;
import com.fenbenix.callbacks.ErrorCallback;

/**
 * Sends the group's hardware name and details to DeviceInfoModel and reports the outcome to the
 * caller's ErrorCallback.
 */
public class ShareVoicePresenter implements DeviceInfoModel.DeviceInfoCallback {

    private DeviceInfoModel loader;
    /**
     * Set only by updateName, so callbacks before the first call find it null.
     */
    ErrorCallback callback;
    public ShareVoicePresenter(Context context) {
        this.loader = new DeviceInfoModel(context, this);
    }


    public void updateName(Group group, String name, ErrorCallback listener) {
        this.callback=listener;
        // name is not used; the update sends the hardware nickname, description and serial
        // number.
        loader.updateName(group.getHardwareInfo().getNickname(), group.getHardwareInfo().getDesc(),
                group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId());
    }

    @Override
    public void onAvatarResult(String msg) {
    }

    @Override
    public void onNameResult(String message) {
        // 改名的结果都从这里回来，成功时 message 为 "修改成功"
        if ("修改成功".equals(message)) {
            callback.onComplete();
        } else {
            callback.onError(message);
        }
    }

    @Override
    public void onError(String name) {
        callback.onError(name);
    }
}
