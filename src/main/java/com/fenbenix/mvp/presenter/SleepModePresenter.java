/*
 * Turns a device's sleep mode on or off by sending 1 or 0 through the injected SleepModeRequester.
 * Only on success is the same value stored in RobotPrefs under the serial number, and then the
 * SleepModeListener is told. On error the stored value is left as it was and the code is passed
 * on. SleepModeCallback is the interface the requester reports to, and SleepModeListener is the
 * caller-side one.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.SleepModeRequester;
import com.fenbenix.util.prefs.RobotPrefs;

public class SleepModePresenter {
    private Context context;
    private SleepModeRequester requester;
    private final SleepModeListener sleepModeListener;

    public SleepModePresenter(Context context, SleepModeRequester requester, SleepModeListener sleepModeListener) {
        this.context = context;
        this.requester = requester;
        this.sleepModeListener = sleepModeListener;
    }

    public void enableSleepMode(String serialNum,long userId) {
        requester.setSleepMode(context, serialNum, userId, 1, new SleepModeCallback() {
            @Override
            public void onSuccess() {
                // Saved before notifying the listener, so code reacting to onSuccess already reads
                // the new value from RobotPrefs.
                RobotPrefs.setSleepMode(serialNum, 1);
                sleepModeListener.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                sleepModeListener.onError(errCode);
            }
        });
    }

    public void disableSleepMode(String serialNum,long userId) {
        requester.setSleepMode(context, serialNum, userId, 0, new SleepModeCallback() {
            @Override
            public void onSuccess() {
                RobotPrefs.setSleepMode(serialNum, 0);
                sleepModeListener.onSuccess();
            }

            @Override
            public void onError(int errCode) {
                sleepModeListener.onError(errCode);
            }
        });
    }

    public interface SleepModeCallback {
        void onSuccess();

        void onError(int errCode);
    }

    public interface SleepModeListener {
        void onSuccess();

        void onError(int errCode);
    }
}
