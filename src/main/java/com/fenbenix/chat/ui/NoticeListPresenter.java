/*
 * Loads notices page by page through NotifySync, which reports back to this presenter as its
 * ProgressCallback, and keeps the loaded notices in items. The caller moves between pages with
 * nextPage and resetPage, then calls load. The first page replaces items and later pages append to
 * it. Group apply replies and mark-read requests go straight to the data source.
 */
package com.fenbenix.chat.ui;

import com.fenbenix.ad.callback.ListingCallback;
import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.notify.NotifySync;
import com.fenbenix.model.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页加载通知列表并转发给视图
 */
public class NoticeListPresenter implements ProgressCallback {

    private NotifySync dataSource;
    private List<SearchParams> items = new ArrayList<>();
    private int page = 1;
    private ListingCallback view;

    public NoticeListPresenter(ListingCallback view) {
        this.view = view;
        dataSource = new NotifySync(this);
    }

    public List<SearchParams> getItems() {
        return items;
    }

    public int getPageCount() {
        return dataSource.getPageCount();
    }

    public void load(boolean groupNotices) {
        // groupNotices is passed to the data source with the current page.
        dataSource.reloadNotices(page, groupNotices);
    }

    public int getPage() {
        return page;
    }

    public void resetPage() {
        page = 1;
    }

    /**
     * Only advances the counter; nothing loads until load is called.
     */
    public void nextPage() {
        page++;
    }

    public void removeItem(String releaseTime, int position) {
        dataSource.setLatestNoticeKey(releaseTime);
        // A null releaseTime clears every item; otherwise only the given position is removed.
        if (releaseTime == null) {
            items.clear();
        } else {
            items.remove(position);
        }
    }

    public void replyToGroupApply(SearchParams notice, long acceptStatus) {
        dataSource.dealGroupApply(notice, acceptStatus);
    }

    public void markAllRead(long userId) {
        dataSource.markRead(userId);
    }

    @Override
    public void onSuccess(Object data, boolean isRefresh) {
        if (page == 1) {
            items.clear();
        }
        items.addAll((List<SearchParams>) data);
        // The view receives only this batch, while the full list stays in items.
        view.onLoaded((List) data, isRefresh);
    }

    @Override
    public void onGroupApplyDealt(int state) {
        // The state from the data source is passed to the view unchanged.
        view.onGroupApplyDealt(state);
    }

    @Override
    public void onError(int code, String msg) {
        view.onError(code, msg);
    }

    public void release() {
        // Only drops the reference, without closing it. After this, load, getPageCount and the
        // other data source calls cannot be used.
        dataSource = null;
    }

}
