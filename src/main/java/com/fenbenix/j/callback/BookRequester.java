/*
 * Connects a TopicDiscussUserLoader to a BookListCallback. The loader is built with this object as
 * its listener, so a loadDiscussUsers call comes back through onBooks or onError, and both pass
 * their arguments unchanged to the caller's callback. It also holds a FriendRequestManager and a
 * FollowManager, both made from the same context, for friend requests and follow changes.
 */
package com.fenbenix.j.callback;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.topic.TopicDiscussUserLoader;
import com.fenbenix.model.SongDetail;

import java.util.List;

public class BookRequester implements BookListListener
{
    private TopicDiscussUserLoader client;
    private BookListCallback callback;
    private FriendRequestManager friendRequestManager;
    private FollowManager followManager;
    public BookRequester(BookListCallback callback, Context context)
    {
        client = new TopicDiscussUserLoader(this, context);
        friendRequestManager = new FriendRequestManager(context);
        followManager = new FollowManager(context);
        this.callback = callback;
    }

    public void loadDiscussUsers(long topicId)
    {
        // Results arrive in onBooks or onError.
        client.loadDiscussUsers(topicId);
    }

    public void sendFriendRequest(SongDetail user,
                                  long type,
                                  String msg,
                                  FriendRequestManager.FriendRequestCallback mRequestCallback)
    {

        // The sender is always AppApplication.currentUser, which must be set before this is
        // called, and the fifth argument is always null.
        friendRequestManager.sendFriendRequest(AppApplication.currentUser.getUserId(),
                user, type, msg, null, mRequestCallback);
    }

    /**
     * userId is passed through as given; unlike sendFriendRequest, this does not read the current
     * user.
     */
    public void follow(long userId, SongDetail user, FollowManager.FollowCallback callBack2)
    {
        followManager.follow(userId, user, callBack2);
    }

    public void unfollow(long userId, SongDetail user, FollowManager.FollowCallback callBack)
    {
        followManager.unfollow(userId, user, callBack);
    }



    @Override
    public void onBooks(List<SongDetail> users, int page, long pageCount)
    {
        callback.onBooks(users, page, pageCount);
    }

    @Override
    public void onError(int error)
    {
        callback.onError(error);
    }
}
