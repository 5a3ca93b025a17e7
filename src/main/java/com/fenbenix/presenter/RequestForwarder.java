/*
 * Forwards one page load to the injected Request and hands whatever stats come back to the Sender
 * view.
 */
package com.fenbenix.presenter;

import com.fenbenix.contract.ResourceCallbacks;
import com.fenbenix.model.DynamicStats;

/**
 * 把电台动态的加载结果转给视图；失败时交给视图 null，由视图沿用已有列表
 */
public class RequestForwarder implements ResourceCallbacks.Sync {

    private ResourceCallbacks.Sender view;
    private ResourceCallbacks.Request request;

    public RequestForwarder(ResourceCallbacks.Sender view, ResourceCallbacks.Request request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public void load(long userId, int page) {
        request.load(userId, page, new ResourceCallbacks.Result() {
            @Override
            public void onResult(DynamicStats stats) {
                view.showStats(stats);
            }

            @Override
            public void onError(String errMessage) {
                // The error text is dropped; the view learns of the failure only from the null it
                // receives.
                view.showStats(null);
            }
        });
    }
}
