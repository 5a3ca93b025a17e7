package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

public interface AddVoiceView {
    void onStatus(int statusType);
    /**
     * Gives one page of voices and the total count.
     */
    void onVoiceList(List<Audio> audioList, Long allCount);
}
