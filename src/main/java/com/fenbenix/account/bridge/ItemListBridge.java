package com.fenbenix.account.bridge;

import com.fenbenix.contract.UploadCallbacks;
import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Paged audio loading that also passes the progress value on to the view.
 */
public class ItemListBridge implements UploadCallbacks.Sync {

    private UploadCallbacks.Sender view;
    private UploadCallbacks.Request model;

    public ItemListBridge(UploadCallbacks.Sender view,
                              UploadCallbacks.Request model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void load(long offset, long limit, int offsetId, int limitId, boolean isPull) {
        // The spinner is shown only when isPull is true.
        if (isPull) {
            view.onStart();
        }

        model.load(offset, limit, offsetId, limitId, new UploadCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int loadMore, long offset, long limit, long progress, List<Audio> items) {
                if (loadMore == 1 && items.isEmpty()) {
                    view.onResume2();
                } else {
                    view.showPage(loadMore,  offset,  limit, progress, items);
                }
            }

            @Override
            public void onError(int code, String message) {

                view.showMessage(message);

                // A 504 calls onPause2 instead of onFinish; the view handles the spinner
                // there.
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
