package com.fenbenix.presenter2;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Receives the user lists passed on by VoiceListPresenter.
 */
public interface VoiceListCallback {

    void onUserList(List<SongDetail> users, int page, int pageCount);

    void onStatus(int code);

}
