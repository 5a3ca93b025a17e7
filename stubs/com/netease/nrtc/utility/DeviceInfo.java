package com.netease.nrtc.utility;

/**
 * Stand-in for NetEase NRTC's internal DeviceInfo: the device's performance level. The stand-in has
 * no device table: 0, a level it doesn't know.
 */
public final class DeviceInfo {

    public static int getLevel() {
        return 0;
    }
}
