/*
 * Loads Statistics items page by page through a FriendRequestManager that reports back to this
 * presenter, keeps them in items, and answers individual requests. onSuccess hands the view the
 * whole accumulated list each time, not just the new batch.
 */
package com.fenbenix.chat.ui;

import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.social.callback.ResultCallback;
import com.fenbenix.notify.FriendRequestManager;
import com.fenbenix.model.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理分页加载的通知
 */
public class PagedListPresenter implements ProgressCallback {

    private FriendRequestManager dataSource;
    private ResultCallback view;
    private int page = 1;
    private List<Statistics> items = new ArrayList<>();

    public PagedListPresenter(ResultCallback view) {
        this.view = view;
        dataSource = new FriendRequestManager(this);
    }

    public int getPageCount() {
        return dataSource.getPageCount();
    }

    public void replyToRequest(int index, int status) {
        // Status 3 becomes 2 when the item's sum is 2 or 0. For example, status 3 with sum 1 stays
        // 3, and any other status is sent unchanged.
        int newStatus = status == 3 && (items.get(index).getSum() == 2 || items.get(index).getSum() == 0) ? 2 : status;
        // index must be valid in items, and an empty string is sent as the third argument.
        dataSource.replyToRequest(items.get(index), newStatus, "");
    }

    public void loadPage(int page) {
        // The page must be stored before loading, because onSuccess checks it to decide whether
        // to replace or append.
        this.page = page;
        dataSource.reloadFrom(page);
    }

    @Override
    public void onSuccess(Object data, boolean isRefresh) {
        if (page == 1) {
            items.clear();
        }
        items.addAll((List<Statistics>) data);
        view.onResult(items, isRefresh);
    }

    @Override
    public void onGroupApplyDealt(int current) {

    }

    @Override
    public void onError(int code, String msg) {
        view.onFailure(code, msg);
    }

    public void release() {
        // After release the data source is gone, so no further loads or replies can be made.
        dataSource.close();
        dataSource = null;
    }
}
