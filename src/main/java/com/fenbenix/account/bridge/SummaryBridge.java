/*
 * Loads pages of a user's records through the model and maps each answer onto the view's paging
 * states. load optionally calls onStart and then hands the model a fresh callback. A result either
 * shows the empty state or the page. An error shows its message followed by onPause2 for code 504
 * or onFinish for any other code.
 */
package com.fenbenix.account.bridge;

import com.fenbenix.contract.ReplyCallbacks;
import com.fenbenix.model.TaskProgress;

import java.util.List;

/**
 * Paged loading of a user's withdrawal records.
 */
public class SummaryBridge implements ReplyCallbacks.Sync {

    private ReplyCallbacks.Sender view;
    private ReplyCallbacks.Request model;

    public SummaryBridge(ReplyCallbacks.Sender view,
                              ReplyCallbacks.Request model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void load(long userId, int page, int pageSize, boolean showLoading) {
        if (showLoading) {
            view.onStart();
        }

        // The model gets only the user id and paging values here, with no time filter.
        model.load(userId, page, pageSize, new ReplyCallbacks.Result() {

            // Left empty, so nothing reaches the view when the request connects.
            @Override
            public void onConnected() {

            }

            @Override
            public void onResult(int page, long totalCount, long pageCount, List<TaskProgress> items) {
                // Shows the empty view only when page is 1 and the list is empty.
                if (page == 1 && items.isEmpty()) {
                    view.onResume2();
                } else {
                    // Example: page 2 with an empty list comes here rather than to onResume2.
                    view.showPage(page, totalCount, pageCount, items);
                }
            }

            @Override
            public void onError(int code, String message) {

                view.showMessage(message);

                // A 504 calls onPause2; every other code calls onFinish after the message.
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
