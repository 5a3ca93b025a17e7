/*
 * Loads a page of voices for a tag type through a TagVoiceListRequester, passing the type id,
 * serial number, keyword, sort and page; no page size is passed. The requester calls back into
 * this presenter, which hands the list with its total count, or the status code, to the
 * VoiceListView.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.TagVoiceListRequester;
import com.fenbenix.model.Audio;

import java.util.List;

public class VoiceListPresenter2 implements AudioListCallback {
    private Context context;
    private VoiceListView view;
    private TagVoiceListRequester model;

    public VoiceListPresenter2(Context context, VoiceListView view) {
        this.context = context;
        this.view = view;
        this.model = new TagVoiceListRequester(context, this);
    }

    public void loadTagVoices(Long typeId, String serialNum, String keyword, Long sort, Long page) {
        model.requestTagVoiceList(typeId, serialNum, keyword, sort, page);
    }

    @Override
    public void onVoiceList(List<Audio> audioList, Long allCount) {
        view.onVoiceList(audioList, allCount);
    }

    @Override
    public void onStatus(int statusType) {
        view.onStatus(statusType);
    }
}
