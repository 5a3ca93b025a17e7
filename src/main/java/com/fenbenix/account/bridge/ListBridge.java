/*
 * Loads a page of albums for a user and time period and maps the model's answer onto the view's
 * paging states. onStart is called only when the caller asks for it. A first page with no albums
 * shows the empty state and any other page goes to showPage. Errors show their message before
 * either onPause2 or onFinish.
 */
package com.fenbenix.account.bridge;

import com.fenbenix.contract.ReadCallbacks;
import com.fenbenix.model.Album;

import java.util.List;

public class ListBridge implements ReadCallbacks.Sync {

    private ReadCallbacks.Sender view;
    private ReadCallbacks.Request model;

    public ListBridge(ReadCallbacks.Sender view,
                           ReadCallbacks.Request model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void load(long userId, long timeType, int page, int pageSize, boolean showLoading) {
        // When showLoading is false onStart is skipped, but an error still calls onFinish or
        // onPause2.
        if (showLoading) {
            view.onStart();
        }

        model.load(userId, timeType, page, pageSize, new ReadCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int page, long totalCount, long pageCount, long soldCount, List<Album> items) {
                // An empty page only counts as empty when it is page 1; otherwise showPage gets
                // the empty list.
                if (page == 1 && items.isEmpty()) {
                    view.onResume2();
                } else {
                    // Example: page 3 with zero items still comes here, along with the model's
                    // totalCount, pageCount and soldCount.
                    view.showPage(page, totalCount, pageCount, soldCount, items);
                }
            }

            @Override
            public void onError(int code, String message) {

                // The message is shown for every error code, before the switch picks the follow-up
                // call.
                view.showMessage(message);

                // A 504 goes to onPause2 and skips onFinish; any other code hides the spinner.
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
