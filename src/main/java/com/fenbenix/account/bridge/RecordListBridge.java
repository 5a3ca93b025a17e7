package com.fenbenix.account.bridge;

import com.fenbenix.contract.SearchCallbacks;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Paged loading of the buyers of an album or voice; picks empty, result or error display.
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
    public void load(long userId, long timeType , long relType, long relId, int page, int pageSize, boolean showLoading) {
        // Only a pull shows the spinner; other loads run without one.
        if (showLoading) {
            view.onStart();
        }

        model.load(userId, timeType, relType, relId, page, pageSize, new SearchCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int page, long totalCount, long pageCount, List<SongDetail> items) {
                // The empty view shows only when page is 1 and no items came back; other empty
                // pages still go to showPage.
                if (page == 1 && items.isEmpty()) {
                    view.onResume2();
                } else {
                    view.showPage(page, totalCount, pageCount, items);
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
