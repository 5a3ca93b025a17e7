/*
 * FollowPresenter's follow, unfollow and friend-request calls each take their own manager callback
 * for the outcome, while search results reach the view through onSuccess with a map;
 * PayLifecycleCallbacks.search reports through PayConnectCallbacks, and both the presenter and the
 * lifecycle side accept a UserListAdapter through setAdapter.
 */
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
 * Groups the presenter, view and loader interfaces for user search (follow and friend actions).
 */
public interface PayCallbacks {

    // Contract callbacks
    interface FollowPresenter extends RefreshCallbacks {
        /**
         * The follow outcome goes to the passed FollowManager.FollowCallback, not to FollowView.
         */
        void follow(long userId, SongDetail user, FollowManager.FollowCallback callback);

        void unfollow(long userId, SongDetail user, FollowManager.FollowCallback callback);

        void search(String keyword, boolean isRefresh, boolean showProgress);

        /**
         * type 0 adds a friend, 3 deletes one; the outcome is reported through
         * FriendRequestManager.FriendRequestCallback.
         */
        void sendFriendRequest(SongDetail user, long type, String message, FriendRequestManager.FriendRequestCallback callback);

        void setAdapter(UserListAdapter adapter);
    }

    interface FollowView extends ActionCallbacks {
        void onSuccess(Map<String, Object> extraData);
    }

    // Lifecycle callbacks
    interface PayLifecycleCallbacks extends LifecycleCallbacks {

        void setAdapter(UserListAdapter adapter);

        /**
         * Takes a PayConnectCallbacks in place of the presenter's showProgress flag.
         */
        void search(String keyword, boolean isRefresh, PayConnectCallbacks callback);

    }

    interface PayConnectCallbacks extends ConnectCallbacks {
        /**
         * Same map type as FollowView.onSuccess, so the map can be passed on unchanged.
         */
        void onSuccess(Map<String, Object> it);

    }
}
