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
 * Fans one loadAll call out to four loaders and relays all their results unchanged to a single
 * SyncCallback.
 */
public class SettingsPresenter extends BasePresenter implements SettingsView {
    private FollowManager followManager;
    private SyncCallback listener;
    private DiscoverBannerModel bannerModel;
    private DissertationCacheModel dissertationModel;
    private SectionLoader sectionLoader;
    private DiscoverHotAnchorModel hotAnchorModel;

    public SettingsPresenter(SyncCallback listener, Context context) {
        this.listener = listener;
        this.bannerModel = new DiscoverBannerModel(this, context);
        this.dissertationModel = new DissertationCacheModel(this, context);
        this.sectionLoader = new SectionLoader(this, context);
        this.hotAnchorModel = new DiscoverHotAnchorModel(this, context);
        this.followManager = new FollowManager(context);
    }

    public void follow(long userId, SongDetail songDetail, FollowManager.FollowCallback callback) {
        followManager.follow(userId, songDetail, callback);
    }

    /**
     * Loaders are started one after another without waiting, so their results may arrive in any
     * order. The banner model always gets 3L, and lastReqTime is passed both to the hot anchor
     * model and to the dissertation model.
     */
    public void loadAll(int lastReqTime, int page, int pageSize) {
        bannerModel.load(3L);
        hotAnchorModel.load(lastReqTime);
        dissertationModel.load(lastReqTime, page, pageSize);
        sectionLoader.load();
    }

    /**
     * Reloads only the hot anchor model, with 0; the other loaders are left alone.
     */
    public void reloadHotAnchors() {
        hotAnchorModel.load(0);
    }

    @Override
    public void onBannersLoaded(List<DownloadTask2> list, boolean result) {
        listener.onBannersLoaded(list, result);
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
        listener.onBannersError(status);
    }

    @Override
    public void onDissertationError(int status) {
        listener.onFavoritesError(status);
    }

    @Override
    public void onSectionError(int status) {
        listener.onFindMoreError(status);
    }

    @Override
    public void onHotAnchorError(int status) {
        listener.onSongsError(status);
    }
}
