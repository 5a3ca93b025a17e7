package com.fenbenix.ad.callback;

import com.fenbenix.contract.LifecycleCallbacks;
import com.fenbenix.contract.RefreshCallbacks;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Groups the contract, request, load and view interfaces for a user's profile page (profile, banners,
 * friend and follow actions) in one place.
 */
public interface CommentCallbacks {

    // Contract callbacks
    interface CommentActionCallback extends RefreshCallbacks {
        void loadProfile(SongDetail user);

        /**
         * A friend request needs the sender's id, the user and the request text.
         */
        void addFriend(long userId, SongDetail user, String content);

        void deleteFriend(long userId, SongDetail user);

        void loadBanners(long userId, long bannerType);

        void follow(long userId, SongDetail user);

        void unfollow(long userId, SongDetail user);
    }

    interface CommentRequestCallback extends LifecycleCallbacks {
        void loadBanners(long userId, long bannerType, CommentLoadCallback callback);

        void loadProfile(SongDetail user, CommentLoadCallback callback);
    }

    interface CommentLoadCallback {

        void onStart();

        void onError(int code, String error);

        void onProfileLoaded(SongDetail user);

        void onBannersLoaded(List<DownloadTask2> banners);
    }

    // View callbacks

    interface CommentViewCallback {
        void onError(String error);

        void onProfileLoaded(SongDetail user);

        void onBannersLoaded(List<DownloadTask2> banners);

        void onFollowChanged();

        /**
         * state 0: friend request sent; 1: friend deleted.
         */
        void onFriendStateChanged(int state);
    }
}
