/*
 * Pages through the voices of one local album. fetchAlbumVoices hands the album id, search key,
 * sort, page and page size to a LocalAlbumVoiceListModel built with this presenter as its
 * TrackListCallback. Each list with its total count, or each status code, goes straight to the
 * AddVoiceView. The view is not null-checked, so a null view throws on the first reply.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.LocalAlbumVoiceListModel;
import com.fenbenix.model.Audio;

import java.util.List;

public class AddVoicePresenter implements TrackListCallback {
    private Context context;
    private AddVoiceView view;
    private final LocalAlbumVoiceListModel model;

    public AddVoicePresenter(Context context, AddVoiceView view) {
        this.context = context;
        this.view = view;
        this.model = new LocalAlbumVoiceListModel(context, this);
    }

    public void fetchAlbumVoices(Long albumId, String searchKey, Long sort, Long page, Long pageSize) {
        model.fetchAlbumVoices(albumId, searchKey, sort, page, pageSize);
    }

    @Override
    public void onTrackList(List<Audio> audioList, Long allCount) {
        view.onVoiceList(audioList, allCount);
    }

    @Override
    public void onStatus(int statusType) {
        view.onStatus(statusType);
    }
}
