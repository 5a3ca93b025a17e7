/*
 * Groups the shutdown MVP interfaces. A presenter calls ShutdownModel.applyShutdown with a
 * ShutdownCallback, and that callback's success, error and failure-with-message results map
 * one-to-one onto ShutdownContractView, as DevicePowerPresenter does.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

public interface ShutdownContract {
    interface ShutdownCallback {
        void onSuccess();
        void onError();
        void onFailure(String message);
    }

    interface ShutdownModel {
        void applyShutdown(Context context, String serialNum, long userId, int time, ShutdownCallback callback);
    }

    interface ShutdownContractPresenter {
        void shutdown(String serialNum, long userId);
    }

    interface ShutdownContractView {
        void onSuccess();
        void onError();
        void onFailure(String message);
    }
}
