/*
 * Loads a paged list of DownloadTask items through a RadioNoticeManager and keeps a local copy in
 * items. The manager gets this presenter as its ProgressCallback, so results come back through
 * onSuccess and onError, which update items and then notify the view. Removals and read changes go
 * to the manager and are applied to items at once.
 */
package com.fenbenix.chat.ui;

import com.fenbenix.ad.callback.FeedCallback;
import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.notify.RadioNoticeManager;
import com.fenbenix.model.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载列表并转发给视图
 */
public class FriendListPresenter implements ProgressCallback {

    private RadioNoticeManager dataSource;
    private List<DownloadTask> items = new ArrayList<>();
    private FeedCallback view;
    /**
     * Set to 1 by the constructor and by resetPage, and changed nowhere else in this class, so
     * each onSuccess clears items before adding.
     */
    private int page;

    public FriendListPresenter(FeedCallback view) {
        page = 1;
        this.view = view;
        dataSource = new RadioNoticeManager(this);
    }

    public int getPage() {
        return page;
    }

    public List<DownloadTask> getItems() {
        return items;
    }

    public int getPageCount() {
        return dataSource.getPageCount();
    }

    public void resetPage() {
        page = 1;
    }

    public void fetchPage() {
        dataSource.reloadFrom(page);
    }


    public void removeItem(long radioUserId, int position) {
        dataSource.deleteRadio(radioUserId);
        // position indexes the local list and must be in range. The local entry is removed right
        // away, without waiting for the manager.
        items.remove(position);
    }

    public void setReadState(long radioUserId, int state, int index) {
        dataSource.setRadioRead(radioUserId, state);
        // The item at index is set to status 0 whatever the state; that index must be valid.
        items.get(index).setStatus(0);
    }

    @Override
    public void onSuccess(Object data, boolean isRefresh) {
        if (page == 1) {
            items.clear();
        }
        items.addAll((List<DownloadTask>) data);
        // The view gets only the newly loaded batch, not the accumulated items.
        view.onLoaded((List) data, isRefresh);
    }

    @Override
    public void onGroupApplyDealt(int current) {

    }

    @Override
    public void onError(int code, String msg) {
        view.onError(code, msg);
    }

    public void release() {
        // After release the data source is gone, so fetchPage, getPageCount and the item updates
        // can no longer be used.
        dataSource.close();
        dataSource = null;
    }

}
