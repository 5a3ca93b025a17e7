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
    public void forwardSound(final long groupId, long userId, int bookmarkId, final int total) {
        service.forward(groupId, userId, bookmarkId, total, new FollowCallbacks.Result() {
            @Override
            public void onSuccess(Group group) {
                listener.onForwarded(group);
            }

            // Every failure is reported as 200, whatever errCode arrived.
            @Override
            public void onFailure(int errCode) {
                listener.onResult(200);
            }
        });
    }

    @Override
    public void forwardSoundByName(final long resId, final long ownerId, String name) {
        // No result is reported for this request.
        service.forwardByName(resId, ownerId, name);
    }

}
