package com.fenbenix.mvp.presenter;

public interface MasterAlterCallback {
    /**
     * Gives a result code with the serial number it applies to.
     */
    void onResult(Long resultType, String serialNum);
    void onStatus(int statusType);
}
