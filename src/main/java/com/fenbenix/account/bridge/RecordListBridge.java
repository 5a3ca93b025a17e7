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
    public void load(long offset, long limit , long offsetId, long limitId, int type, int count, boolean isPull) {
        // Only a pull shows the spinner; other loads run without one.
        if (isPull) {
            view.onStart();
        }

        model.load(offset, limit, offsetId, limitId, type, count, new SearchCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int loadMore, long offset, long limit, List<SongDetail> items) {
                // The empty view shows only when loadMore is 1 and no items came back; other empty
                // pages still go to showPage.
                if (loadMore == 1 && items.isEmpty()) {
                    view.onResume2();
                } else {
                    view.showPage(loadMore, offset, limit, items);
                }
            }

            @Override
            public void onError(int code, String message) {

                // The error message shows first; a 504 then calls onPause2 instead of
                // onFinish.
                view.showMessage(message);

                switch (code) {
                    case 504:
                        view.onPause2();
                        break;
                    default:
                        view.onFinish();
                        break;
                }

            }

        });
    }

}
