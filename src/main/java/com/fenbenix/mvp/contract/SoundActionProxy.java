/*
 * Forwards group loading and join applications from the Sync interface to the Request service,
 * with results going to the Sender. A loaded group goes to onGroupLoaded, any status from the
 * service leads to onJoinRequested with 200 whatever code arrived, and applyToJoin reports nothing
 * back to the sender itself.
 */
package com.fenbenix.mvp.contract;

import com.fenbenix.contract.FollowCallbacks;
import com.fenbenix.model.Group;

public class SoundActionProxy implements FollowCallbacks.Sync {

    private FollowCallbacks.Request service;
    private FollowCallbacks.Sender listener;

    public SoundActionProxy(FollowCallbacks.Sender sender, FollowCallbacks.Request request) {
        this.listener = sender;
        this.service = request;
    }

    @Override
    public void loadGroup(final long userId, long groupId, int page, final int pageSize) {
        service.loadGroup(userId, groupId, page, pageSize, new FollowCallbacks.Result() {
            @Override
            public void onResult(Group group) {
                listener.onGroupLoaded(group);
            }

            @Override
            public void onStatus(int errCode) {
                listener.onJoinRequested(200);
            }
        });
    }

    @Override
    public void applyToJoin(final long userId, final long groupId, String reason) {
        service.applyToJoin(userId, groupId, reason);
    }

}
