package com.fenbenix.account.bridge;

import com.fenbenix.contract.UploadCallbacks;
import com.fenbenix.model.Audio;

import java.util.List;

/**
 * Paged loading of sold voices for a time period; the total count reaches the view twice, as the
 * model sends it.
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
    public void load(long userId, long timeType, int page, int pageSize, boolean showLoading) {
        // The spinner is shown only when showLoading is true.
        if (showLoading) {
            view.onStart();
        }

        model.load(userId, timeType, page, pageSize, new UploadCallbacks.Result() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int page, long totalCount, long pageCount, long soldCount, List<Audio> items) {
                if (page == 1 && items.isEmpty()) {
                    view.onResume2();
                } else {
                    view.showPage(page,  totalCount,  pageCount, soldCount, items);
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
