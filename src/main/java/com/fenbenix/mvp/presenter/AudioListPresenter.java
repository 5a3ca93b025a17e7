package com.fenbenix.mvp.presenter;

public interface AudioListPresenter {
    /**
     * Results are keyed by serial number and file id.
     */
    void onSuccess(String serialNum, Long fileId);
    void onFailure(String serialNum, Long fileId);
    void onStatus(int statusType);
}
