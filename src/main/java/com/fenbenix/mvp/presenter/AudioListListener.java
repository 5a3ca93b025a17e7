package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Receives one page of a group's voices with the total count, or a status code.
 */
public interface AudioListListener {


    void onVoiceList(List<Audio> albumVoiceList, Long allCount);

    void onStatus(int code);
}
