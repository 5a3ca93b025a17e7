package com.fenbenix.presenter3;

import android.content.Context;

import com.fenbenix.collect.FollowManager;
import com.fenbenix.data.cache.DiscoverBannerModel;
import com.fenbenix.data.cache.DiscoverHotAnchorModel;
import com.fenbenix.data.cache.DissertationCacheModel;
import com.fenbenix.data.cache.SectionLoader;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.model.FindMoreType;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter.BasePresenter;
import com.fenbenix.ad.callback.SyncCallback;

import java.util.List;

/**
 * Fans one apply call out to four loaders and relays all their results unchanged to a single
 * SyncCallback.
 */
public class SettingsPresenter extends BasePresenter implements SettingsView {
    private FollowManager settingsHelper;
    private SyncCallback listener;
    private DiscoverBannerModel modeHelper;
    private DissertationCacheModel stateHelper;
    private SectionLoader syncHelper;
    private DiscoverHotAnchorModel pushHelper;

    public SettingsPresenter(SyncCallback listener, Context context) {
        this.listener = listener;
        this.modeHelper = new DiscoverBannerModel(this, context);
        this.stateHelper = new DissertationCacheModel(this, context);
        this.syncHelper = new SectionLoader(this, context);
        this.pushHelper = new DiscoverHotAnchorModel(this, context);
        this.settingsHelper = new FollowManager(context);
    }

    public void requestSettings(long sid, SongDetail songDetail, FollowManager.FollowCallback callback) {
        settingsHelper.follow(sid, songDetail, callback);
    }

    /**
     * Loaders are started one after another without waiting, so their results may arrive in any
     * order. The banner model always gets 3L, and modes is passed both to the push helper and to
     * the state helper.
     */
    public void applySettings(int modes, int langs, int apps) {
        modeHelper.load(3L);
        pushHelper.load(modes);
        stateHelper.load(modes, langs, apps);
        syncHelper.load();
    }

    /**
     * Reloads only the push helper, with 0; the other loaders are left alone.
     */
    public void reset() {
        pushHelper.load(0);
    }

    @Override
    public void onBannersLoaded(List<DownloadTask2> list, boolean result) {
        listener.onLoaded(list, result);
    }

    @Override
    public void onDissertationsLoaded(List<FavoriteItem> list, boolean result) {
        listener.onFavoritesLoaded(list, result);
    }

    @Override
    public void onSectionsLoaded(List<FindMoreType> list, boolean result) {
        listener.onFindMoreLoaded(list, result);
    }

    @Override
    public void onHotAnchorsLoaded(List<SongDetail> list, boolean result) {
        listener.onSongsLoaded(list, result);
    }

    @Override
    public void onBannerError(int status) {
        listener.onCount(status);
    }

    @Override
    public void onDissertationError(int status) {
        listener.onSynced(status);
    }

    @Override
    public void onSectionError(int status) {
        listener.onFailed(status);
    }

    @Override
    public void onHotAnchorError(int status) {
        listener.onDeleted(status);
    }
}
