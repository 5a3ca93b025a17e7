package com.fenbenix.account.bridge;

import com.fenbenix.contract.SearchCallbacks;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Connects a search view to its request model and picks empty, result or error display.
 */
public class RecordListBridge implements SearchCallbacks.Sync {

    private SearchCallbacks.Sender view;
    private SearchCallbacks.Request model;

    public RecordListBridge(SearchCallbacks.Sender view,
                                 SearchCallbacks.Request model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void sync(long offset, long limit , long offsetId, long limitId, int type, int count, boolean isPull) {
        // Only a pull shows the spinner; other loads run without one.
        if (isPull) {
            view.showLoading();
        }

        model.request(offset, limit, offsetId, limitId, type, count, new SearchCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int loadMore, long offset, long limit, List<SongDetail> items) {
                // The empty view shows only when loadMore is 1 and no items came back; other empty
                // pages still go to showResult.
                if (loadMore == 1 && items.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showResult(loadMore, offset, limit, items);
                }
            }

            @Override
            public void onError(int code, String message) {

                // The error message shows first; a 504 then calls onTimeout instead of
                // hideLoading.
                view.showError(message);

                switch (code) {
                    case 504:
                        view.onTimeout();
                        break;
                    default:
                        view.hideLoading();
                        break;
                }

            }

        });
    }

}
