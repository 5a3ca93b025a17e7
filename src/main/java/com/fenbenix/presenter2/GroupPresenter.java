package com.fenbenix.presenter2;

import android.content.Context;

import com.fenbenix.feed.HotAudioListLoader;
import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Passes HotAudioListLoader results straight to the GroupCallback; the callback must not be null.
 */
public class GroupPresenter implements GroupListener {
    private HotAudioListLoader loader;
    private GroupCallback callback;

    public GroupPresenter(GroupCallback callback, Context context) {
        this.callback = callback;
        this.loader =new HotAudioListLoader(this, context);
    }

    /**
     * The page number and size go unchanged to loadSectionPage.
     */
    public void loadPage(int pageNo, int pageSize) {
        loader.loadSectionPage(pageNo, pageSize);
    }
    @Override
    public void onVoiceList(List<Audio> voices, int page, int pageCount) {
        callback.onVoiceList(voices,page,pageCount);
    }

    @Override
    public void onStatus(int code) {
        callback.onStatus(code);
    }
}
