package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Callback for a record page, carrying two audio lists and the page number.
 */
public interface RecordListener {
    void onRecordsReady(List<Audio> list, List<Audio> audios, Long page);

    void onStatus(int status);
}
