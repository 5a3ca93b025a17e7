package com.fenbenix.mvp.contract;

import com.fenbenix.contract.FollowCallbacks;
import com.fenbenix.model.Group;

/**
 * Wraps FollowCallbacks.Request and reports results to the Sender.
 */
public class SoundActionProxy implements FollowCallbacks.Sync {

    private FollowCallbacks.Request service;
    private FollowCallbacks.Sender listener;

    public SoundActionProxy(FollowCallbacks.Sender sender, FollowCallbacks.Request request) {
        this.listener = sender;
        this.service = request;
    }

    @Override
    public void sync(final long groupId, long userId, int bookmarkId, final int total) {
        service.load(groupId, userId, bookmarkId, total, new FollowCallbacks.Result() {
            @Override
            public void onResult(Group group) {
                listener.send(group);
            }

            // Every failure is reported as 200, whatever errCode arrived.
            @Override
            public void onStatus(int errCode) {
                listener.send(200);
            }
        });
    }

    @Override
    public void sync(final long resId, final long ownerId, String name) {
        // No result is reported for this request.
        service.load(resId, ownerId, name);
    }

}
