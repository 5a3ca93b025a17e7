/*
 * Fetches the current user's device states through DeviceStateModel, which reports back to this
 * presenter. The device list or status code goes to the PlaylistCallback from the most recent
 * loadDevices call. Each call replaces the callback, so earlier callers stop getting results.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.DeviceStateModel;
import com.fenbenix.model.Hardware;

import java.util.List;

public class PlaylistPresenter implements DeviceStateListener {


    private Context context;

    private PlaylistCallback callback;
    private DeviceStateModel loader;

    public PlaylistPresenter(Context context) {
        this.context = context;
        this.loader = new DeviceStateModel(context, this);
    }

    public void loadDevices(PlaylistCallback callback) {
        this.callback = callback;
        // AppApplication.currentUser is read at call time.
        loader.fetchDeviceStates(AppApplication.currentUser.getUserId());
    }

    @Override
    public void onDeviceList(List<Hardware> devices) {
        // Results that arrive before any loadDevices call are dropped.
        if (callback != null)
            callback.onDeviceList(devices);

    }

    @Override
    public void onStatus(int code) {
        if (callback != null)
            callback.onStatus(code);
    }



}
