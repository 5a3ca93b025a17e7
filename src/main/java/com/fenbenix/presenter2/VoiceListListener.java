package com.fenbenix.presenter2;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Receives a page of broadcast details, with page and turn values, from the loader.
 */
public interface VoiceListListener {
    void onVoiceList(List<SongDetail> broadcastList, int page, int turn);

    void onStatus(int code);

}
