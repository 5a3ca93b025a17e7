/*
 * Turns three power actions into one device request. cancelShutdown, shutdown and scheduleShutdown
 * each call applyShutdown with a fixed time code of -2, 0 and -1. applyShutdown logs the call and
 * hands it to the ShutdownModel given at construction. The model's success, error and failure
 * callbacks map one-to-one onto the view.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.fenbenix.mvp.presenter.ShutdownContract.ShutdownCallback;
import com.fenbenix.mvp.presenter.ShutdownContract.ShutdownContractPresenter;
import com.fenbenix.mvp.presenter.ShutdownContract.ShutdownContractView;
import com.fenbenix.mvp.presenter.ShutdownContract.ShutdownModel;

public class DevicePowerPresenter implements ShutdownContractPresenter {
    private final Context context;
    private final ShutdownContractView view;
    private final ShutdownModel model;

    public DevicePowerPresenter(
            Context context,
            ShutdownContractView view,
            ShutdownModel model) {
        this.context = context;
        this.view = view;
        this.model = model;
    }

    public void cancelShutdown(String serialNum, long userId) {
        applyShutdown(serialNum, userId, -2);
    }

    @Override
    public void shutdown(String serialNum, long userId) {
        applyShutdown(serialNum, userId, 0);
    }

    public void scheduleShutdown(String serialNum, long userId) {
        applyShutdown(serialNum, userId, -1);
    }

    /**
     * time is sent to the model as given; only the three wrappers above fix its value, so a direct
     * caller of this public method may pass any other int.
     */
    public void applyShutdown(String serialNum, long userId, int time) {
        Log.d("ShutdownDebug", "DeviceShutdownSettingPresenter" + "shutdown" + "(serialNum=" + serialNum + ", userId=" + userId + ", timing=" + time + ")");
        model.applyShutdown(context, serialNum, userId, time, new ShutdownCallback() {
            @Override
            public void onSuccess() {
                Log.d("ShutdownDebug", "shutdown() return onSuccess");
                view.onSuccess();
            }

            @Override
            public void onError() {
                Log.d("ShutdownDebug", "shutdown() return onFailure");

                // onError carries no message, unlike onFailure, which passes the model's text on
                // to the view.
                view.onError();
            }

            @Override
            public void onFailure(String errMsg) {
                Log.d("ShutdownDebug", "shutdown() return onFailure");

                view.onFailure(errMsg);
            }
        });
    }
}
