/*
 * Puts the running Android device into a category from Build.MANUFACTURER and Build.MODEL. The
 * category starts at 3 and becomes 2 for a fixed set of models. The checks form four independent
 * groups, and every match only ever sets 2, so a device matching any group ends at 2 whatever the
 * other groups decide.
 */
package com.netease.nrtc.voice.device.compat;

import android.os.Build;

import com.netease.nrtc.base.Trace;

public final class AudioDeviceCompatibility {
    /**
     * 3 means no listed model matched, and 2 marks a listed model.
     */
    public int deviceCategory = 3;

    AudioDeviceCompatibility()
    {
        Trace.debug("AudioDeviceCompatibility", "AudioDeviceCompatibility ctor");
        deviceCategory = 3;
        // Manufacturer names are compared ignoring case, and models only inside the matching
        // manufacturer branch.
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi"))
        {
            if (Build.MODEL.equalsIgnoreCase("MI 3C")) {
                deviceCategory = 2;
            } else if (Build.MODEL.equalsIgnoreCase("MI 5")) {
                deviceCategory = 2;
            }
        }
        else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI"))
        {
            if (Build.MODEL.equalsIgnoreCase("HUAWEI G510-0010")) {
                deviceCategory = 2;
            } else if (Build.MODEL.equalsIgnoreCase("HUAWEI A199")) {
                deviceCategory = 2;
            }
        }
        else if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {}
        // Starts a new if chain separate from the one above, so its manufacturer is tested even
        // after an earlier branch matched.
        if (Build.MANUFACTURER.equalsIgnoreCase("LENOVO"))
        {
            if (Build.MODEL.equalsIgnoreCase("Lenovo K910e")) {
                deviceCategory = 2;
            } else if (Build.MODEL.equalsIgnoreCase("Lenovo S860e")) {
                deviceCategory = 2;
            } else if (Build.MODEL.equalsIgnoreCase("Lenovo A750e")) {
                deviceCategory = 2;
            }
        }
        else if ((Build.MANUFACTURER.equalsIgnoreCase("YuLong")) && (Build.MODEL.equals("9070"))) {
            deviceCategory = 2;
        }
        // These models are matched whatever the manufacturer. The first model compares
        // case-sensitively and the rest ignore case.
        if (Build.MODEL.equals("SM701")) {
            deviceCategory = 2;
        }
        else if (Build.MODEL.equalsIgnoreCase("A0001")) {
            deviceCategory = 2;
        }
        else if ((Build.MODEL.equalsIgnoreCase("XT1058")) || (Build.MODEL.equalsIgnoreCase("XT1053")) || (Build.MODEL.equalsIgnoreCase("XT1060"))) {
            deviceCategory = 2;
        }
        // Needs both the manufacturer and the model to match, each ignoring case.
        if ((Build.MANUFACTURER.equalsIgnoreCase("Sony")) && (Build.MODEL.equalsIgnoreCase("L39h"))) {
            deviceCategory = 2;
        }
    }
}
