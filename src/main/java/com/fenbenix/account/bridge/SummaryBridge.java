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
    public void load(long taskId, int page, int size, boolean isPull) {
        if (isPull) {
            view.onStart();
        }

        model.load(taskId, page, size, new ReplyCallbacks.Result() {

            @Override
            public void onConnected() {

            }

            @Override
            public void onResult(int loadMore, long newCollectionNum, long allCollectionNUm, List<TaskProgress> items) {
                // Shows the empty view only when loadMore is 1 and the list is empty.
                if (loadMore == 1 && items.isEmpty()) {
                    view.onResume2();
                } else {
                    view.showPage(loadMore, newCollectionNum, allCollectionNUm, items);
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
