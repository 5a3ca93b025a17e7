/*
 * Relays a paged group load from the request service to the sender view, turning one result
 * callback into one of four view calls. A non-empty list goes to showGroups, an empty list to
 * onResume2, error code 504 to onPause2 and any other error code to onFinish; release does
 * nothing.
 */
package com.fenbenix.mvp.contract;

import com.fenbenix.contract.SubscribeCallbacks;
import com.fenbenix.model.Group;

import java.util.List;

public class CategoryLoader implements SubscribeCallbacks.Sync {

    private SubscribeCallbacks.Request service;
    private SubscribeCallbacks.Sender view;

    public CategoryLoader(SubscribeCallbacks.Sender sender, SubscribeCallbacks.Request request) {
        this.view = sender;
        this.service = request;
    }

    @Override
    public void load(long userId, int page, int pageSize) {
        service.load(userId, page, pageSize, new SubscribeCallbacks.Result() {
            @Override
            public void onResult(List<Group> groups) {
                if (groups.size() > 0) {
                    view.showGroups(groups);
                } else {
                    view.onResume2();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                // Only 504 is singled out; every other code, including ones the service never
                // documents, ends at onFinish.
                if (errCode == 504) {
                    view.onPause2();
                } else {
                    view.onFinish();
                }
            }
        });
    }

    @Override
    public void release() {

    }
}
