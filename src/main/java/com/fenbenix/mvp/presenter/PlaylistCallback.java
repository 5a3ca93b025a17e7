package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Hardware;

import java.util.List;

/**
 * Receives the current user's devices or a status code.
 */
public interface PlaylistCallback {
    void onStatus(int code);


    void onDeviceList(List<Hardware> devices);


}
