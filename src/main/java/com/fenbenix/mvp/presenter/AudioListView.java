/*
 * Receives one page of audio with its total count, or a status code.
 */
package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

public interface AudioListView {
    void onStatus(int statusType);
    void onAudioList(List<Audio> audioList, Long allCount);
}
