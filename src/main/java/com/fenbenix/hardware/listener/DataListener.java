package com.fenbenix.hardware.listener;

import com.fenbenix.model.Banner;

/**
 * Receives the app version info (a Banner), or null when the check failed.
 */
public interface DataListener {
    void onVersionInfo(Banner versionInfo);
}
