package com.fenbenix.presenter2;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Receives broadcast lists passed on by VoiceListPresenter.
 */
public interface VoiceListCallback {

    void onVoiceList(List<SongDetail> broadcastList, int page, int turn);

    void onStatus(int code);

}
