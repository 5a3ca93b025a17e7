/*
 * Carries out the Sync load by asking the Request service for a user's data and routing the
 * answers to the Sender. Banners and sections go to their own show methods, and failures go to
 * showError.
 */
package com.fenbenix.presenter3;

import com.fenbenix.contract.CollectCallbacks;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.FindMoreType;

import java.util.List;

public class SettingsLoader implements CollectCallbacks.Sync {
    private CollectCallbacks.Request service;
    private CollectCallbacks.Sender listener;

    public SettingsLoader(CollectCallbacks.Sender listener, CollectCallbacks.Request service) {
        this.listener = listener;
        this.service = service;
    }

    @Override
    public void load(long userId, long loginType) {
        // Each call makes a new Result, so overlapping loads all report to the same listener.
        service.load(userId, loginType, new CollectCallbacks.Result() {
            // The start event is ignored, so no loading state is shown here.
            @Override
            public void onStart() {

            }

            @Override
            public void onBanners(List<DownloadTask2> list) {
                listener.showBanners(list);
            }

            @Override
            public void onSections(List<FindMoreType> list) {
                listener.showSections(list);
            }

            // Only the message reaches the listener; the numeric code is dropped.
            @Override
            public void onError(int code, String msg) {
                listener.showError(msg);
            }
        });
    }
}
