package com.fenbenix.presenter2;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives a page of voices with the page and page count, or a status code.
 */
public interface GroupListener {
    void onVoiceList(List<Audio> voices, int page, int pageCount);

    void onStatus(int code);
}
