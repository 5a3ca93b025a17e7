package com.fenbenix.presenter3;

import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Each loader result comes as a list plus a boolean flag; the separate status methods let each
 * helper report on its own channel.
 */
public interface SettingsView {
    void onItemsLoaded(List<DownloadTask2> list, boolean result);

    void onDevicesLoaded(List<FavoriteItem> list, boolean result);

    void onAlarmsLoaded(List<FindMoreType> list, boolean result);

    void onScenesLoaded(List<SongDetail> list, boolean result);

    void onStatus(int status);

    void onSyncStatus(int status);

    void onAlarmStatus(int status);

    void onPushStatus(int status);
}
