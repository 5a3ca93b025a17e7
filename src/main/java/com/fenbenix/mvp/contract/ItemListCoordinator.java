/*
 * Loads a group's voice list page by page and passes delete and record-removal requests straight
 * to GroupVoiceManager. For loading, this object registers itself as the manager's SearchCallback
 * and keeps the caller's PagedCallback, so start, loaded and message events are relayed through
 * that stored listener; loadVoices must run before any of them fire.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.group.GroupVoiceManager;
import com.fenbenix.h.h.callback.SearchCallback;
import com.fenbenix.h.h.callback.StatusCallback;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.callbacks.PagedCallback;

import java.util.List;

public class ItemListCoordinator implements SearchCallback {

    private GroupVoiceManager service;
    private PagedCallback listener;

    public ItemListCoordinator(Context context, Group group) {
        this.service = new GroupVoiceManager(context);
    }

    public void loadVoices(long userId, Group group, int page, PagedCallback callback) {
        // Each call replaces the listener, so overlapping loads all report to the latest caller.
        this.listener = callback;
        this.service.init(userId, group, page, this);
    }

    public void deleteVoice(Group group, long voiceId, long voiceType, StatusCallback callback) {
        service.deleteVoice(group, voiceId, voiceType, callback);
    }

    public void removeVoiceRecord(long voiceId, long voiceType) {
        service.removeVoiceRecord(voiceId, voiceType);
    }

    @Override
    public void onStart() {
        listener.onLoadStart();
    }

    @Override
    public void onLoaded(List<Audio> audios, long itemCount, int currentPage) {
        // The total itemCount is dropped; the listener only gets the audios and the page number.
        listener.onLoaded(audios, currentPage);
    }

    @Override
    public void onMessage(String msg) {
        listener.onError(msg);
    }

}
