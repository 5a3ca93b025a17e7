/*
 * Receives a list of hardware devices, or a numeric status code.
 */
package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Hardware;

import java.util.List;

public interface DeviceStateListener {
    void onStatus(int statusType);
    void onDeviceList(List<Hardware> hardwareList);
}
