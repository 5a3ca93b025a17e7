package com.fenbenix.hardware.listener;

import com.fenbenix.model.Banner;

/**
 * Receives one Banner per call.
 */
public interface DataListener {
    void onData(Banner banner);
}
