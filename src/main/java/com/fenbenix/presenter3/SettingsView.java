package com.fenbenix.presenter3;

import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Results of the discover page's four loaders (DiscoverBannerModel, DissertationCacheModel,
 * SectionLoader, DiscoverHotAnchorModel): each list comes with a boolean flag, and each loader
 * reports its error code through its own method.
 */
public interface SettingsView {
    void onBannersLoaded(List<DownloadTask2> list, boolean result);

    void onDissertationsLoaded(List<FavoriteItem> list, boolean result);

    void onSectionsLoaded(List<FindMoreType> list, boolean result);

    void onHotAnchorsLoaded(List<SongDetail> list, boolean result);

    void onBannerError(int status);

    void onDissertationError(int status);

    void onSectionError(int status);

    void onHotAnchorError(int status);
}
