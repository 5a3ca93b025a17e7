/*
 * Contracts for a paged list of SongDetail entries, with follow, friend and share actions on its
 * rows. Request does the loading and answers through the Result it is given, and Sync repeats the
 * load, refresh and loadMore arguments without that Result. Result.onResult carries the same five
 * values, in the same order and types, as Sender.showPage, and Result.onCachedList takes the same
 * list type as Sender.setSearchList. Request gets release() from LifecycleCallbacks and Sync from
 * RefreshCallbacks.
 */
package com.fenbenix.contract;

import com.fenbenix.callback.PrivateMsgCallback;
import com.fenbenix.model.SongDetail;

import java.util.ArrayList;

public interface BookmarkCallbacks {

    interface Result {
        void onStart();
        void onError(int code, String errMessage);
        void onCachedList(ArrayList<SongDetail> cachedList);
        /**
         * page is an int while pageCount and totalCount are long, matching Sender.showPage.
         */
        void onResult(int page, long pageCount, long totalCount, ArrayList<SongDetail> songDetailList, boolean refresh);
        void onComplete();
    }

    interface Request extends LifecycleCallbacks {
        void load(long userId, int page, int pageSize, Result result);
        /**
         * refresh and loadMore take the same arguments as load, so only the method chosen tells an
         * implementer which action is meant.
         */
        void refresh(long userId, int page,int pageSize, Result result);
        void loadMore(long userId, int page, int pageSize, Result result);
    }

    /**
     * Extending ActionCallbacks adds onStart, showMessage, onPause2, onResume2 and onFinish to these
     * five methods.
     */
    interface Sender extends ActionCallbacks {
        void showDeleteDialog(int position);
        /**
         * type 0: a friend request was sent; type 1: the friend was deleted.
         */
        void onFriendRequestDone(int type, int position);
        void showPage(int page, long pageCount, long totalCount, ArrayList<SongDetail> songDetailList, boolean refresh);
        void onFollowDone(int position, boolean success);
        void setSearchList(ArrayList<SongDetail> cachedList);
    }


    /**
     * Extending RefreshCallbacks adds release().
     */
    interface Sync extends RefreshCallbacks {
        void confirmDelete(int position);
        void refresh(long userId, int page, int pageSize);
        void load(long userId, int page, int pageSize, boolean showLoading);
        /**
         * follow, addFriend, deleteFriend and unfollow each take a list position, and Sender's
         * onFollowDone and onFriendRequestDone also take one.
         */
        void follow(long userId, SongDetail user, int position);
        void addFriend(long userId, SongDetail user, String reason, int position);
        /**
         * The only Sync method here that takes its own callback, a PrivateMsgCallback.
         */
        void shareToFriend(String content, long userId, int msgType, PrivateMsgCallback callBack);
        void loadMore(long userId, int page, int pageSize);
        void deleteFriend(long userId, SongDetail user, int position);
        void unfollow(long userId, SongDetail user, int position);
    }


}
