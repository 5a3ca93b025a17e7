/*
 * Signs a device off by serial number through a SignOffRequester that reports back to this
 * presenter. The presenter passes the sign-off result type unchanged to the FirmwareUpdateView.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.SignOffRequester;

public class UnregisterPresenter implements SignOffListener {

    private FirmwareUpdateView view;
    private Context context;
    private SignOffRequester unregisterDeviceModel;

    public UnregisterPresenter(Context context,FirmwareUpdateView view) {
        this.view = view;
        this.context = context;
        unregisterDeviceModel = new SignOffRequester(context, this);
    }

    public void signOff(String serialNum) {
        unregisterDeviceModel.signOff(serialNum);
    }

    @Override
    public void onSignOff(Long signOffType) {
        view.onSignOff(signOffType);
    }
}
