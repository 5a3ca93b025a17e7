package com.fenbenix.ad.callback;

import com.fenbenix.adapter.UserListAdapter;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.contract.ActionCallbacks;
import com.fenbenix.contract.ConnectCallbacks;
import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.SongDetail;

import java.util.Map;

/**
 * Groups the follow presenter, the view and the paid-loading interfaces.
 */
public interface PayCallbacks {

    // Contract callbacks
    interface FollowPresenter extends RefreshCallbacks {
        /**
         * The outcome of a follow is reported through FollowManager.FollowCallback.
         */
        void follow(long followId, SongDetail songDetail, FollowManager.FollowCallback callback);

        void unfollow(long id, SongDetail songDetail, FollowManager.FollowCallback callback);

        void update(String keyword, boolean isRecommended, boolean isFollowing);

        /**
         * The outcome is reported through FriendRequestManager.FriendRequestCallback.
         */
        void request(SongDetail songDetail, long id, String keyword, FriendRequestManager.FriendRequestCallback callback);

        void setAdapter(UserListAdapter adapter);
    }

    interface FollowView extends ActionCallbacks {
        void onSuccess(Map<String, Object> extraData);
    }

    // Lifecycle callbacks
    interface PayLifecycleCallbacks extends LifecycleCallbacks {

        void setAdapter(UserListAdapter adapter);

        /**
         * Results come back through the given PayConnectCallbacks.
         */
        void load(String keyword, boolean isRecommended, PayConnectCallbacks callback);

    }

    interface PayConnectCallbacks extends ConnectCallbacks {
        void onSuccess(Map<String, Object> it);

    }
}
