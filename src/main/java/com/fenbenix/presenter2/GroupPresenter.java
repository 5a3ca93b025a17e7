/*
 * Relays HotAudioListLoader results. The loader is built with this presenter as its GroupListener,
 * and each page of voices with its page number and page count, or a status code, is passed to the
 * GroupCallback unchanged.
 */
package com.fenbenix.presenter2;

import android.content.Context;

import com.fenbenix.feed.HotAudioListLoader;
import com.fenbenix.model.Audio;

import java.util.List;

public class GroupPresenter implements GroupListener {
    private HotAudioListLoader loader;
    private GroupCallback callback;

    public GroupPresenter(GroupCallback callback, Context context) {
        this.callback = callback;
        this.loader =new HotAudioListLoader(this, context);
    }

    /**
     * The section type and parent type go unchanged to loadSectionPage, which requests the next page.
     */
    public void loadPage(int sectionType, int sectionParentType) {
        loader.loadSectionPage(sectionType, sectionParentType);
    }
    @Override
    public void onVoiceList(List<Audio> voices, int page, int pageCount) {
        // No paging state is kept here, and page and pageCount come from the loader.
        callback.onVoiceList(voices,page,pageCount);
    }

    @Override
    public void onStatus(int code) {
        callback.onStatus(code);
    }
}
