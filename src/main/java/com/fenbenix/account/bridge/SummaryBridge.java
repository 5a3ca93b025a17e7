package com.fenbenix.account.bridge;

import com.fenbenix.contract.ReplyCallbacks;
import com.fenbenix.model.TaskProgress;

import java.util.List;

/**
 * Paged task progress loading keyed by taskId, page and size.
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
    public void sync(long taskId, int page, int size, boolean isPull) {
        if (isPull) {
            view.showLoading();
        }

        model.request(taskId, page, size, new ReplyCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int loadMore, long newCollectionNum, long allCollectionNUm, List<TaskProgress> items) {
                // Shows the empty view only when loadMore is 1 and the list is empty.
                if (loadMore == 1 && items.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showResult(loadMore, newCollectionNum, allCollectionNUm, items);
                }
            }

            @Override
            public void onError(int code, String message) {

                view.showError(message);

                // A 504 calls onTimeout; every other code hides the spinner after the message.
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
