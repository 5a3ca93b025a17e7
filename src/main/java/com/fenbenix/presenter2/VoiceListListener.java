package com.fenbenix.presenter2;

import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Receives the users who liked a voice or subscribed to an album, loaded so far, with the page
 * and page count.
 */
public interface VoiceListListener {
    void onUserList(List<SongDetail> users, int page, int pageCount);

    void onStatus(int code);

}
