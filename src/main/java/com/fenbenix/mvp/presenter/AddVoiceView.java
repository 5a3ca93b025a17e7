package com.fenbenix.mvp.presenter;

import com.fenbenix.model.Audio;

import java.util.List;

public interface AddVoiceView {
    void onStatus(int statusType);
    /**
     * Gives one page of voices together with its page id.
     */
    void onVoiceList(List<Audio> audioList, Long pageId);
}
