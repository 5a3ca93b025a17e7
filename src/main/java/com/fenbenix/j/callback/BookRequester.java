package com.fenbenix.j.callback;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.topic.TopicDiscussUserLoader;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Holds three clients: the user loader whose results it relays, a friend-request manager and a
 * follow manager.
 */
public class BookRequester implements BookListListener
{
    private TopicDiscussUserLoader client;
    private BookListCallback callback;
    private FriendRequestManager bookClient;
    private FollowManager commentClient;
    public BookRequester(BookListCallback callback, Context context)
    {
        client = new TopicDiscussUserLoader(this, context);
        bookClient = new FriendRequestManager(context);
        commentClient = new FollowManager(context);
        this.callback = callback;
    }

    public void cancel(long content)
    {
        // Whatever the method name says, this loads discussion users for the content id. Results
        // arrive in onBooks or onError.
        client.loadDiscussUsers(content);
    }

    public void upload(SongDetail item,
                       long content,
                       String resId,
                       FriendRequestManager.FriendRequestCallback mRequestCallback)
    {

        // The request is sent as AppApplication.currentUser, which must be set. The fifth argument
        // is always null.
        bookClient.sendFriendRequest(AppApplication.currentUser.getUserId(),
                item, content, resId, null, mRequestCallback);
    }

    public void loadComments(long mContent, SongDetail mMasterDetail, FollowManager.FollowCallback callBack2)
    {
        // Whatever the method name says, this calls follow on the follow manager.
        commentClient.follow(mContent, mMasterDetail, callBack2);
    }

    public void postComment(long mContent, SongDetail searchResult, FollowManager.FollowCallback callBack)
    {
        // Whatever the method name says, this calls unfollow on the follow manager.
        commentClient.unfollow(mContent, searchResult, callBack);
    }



    @Override
    public void onBooks(List<SongDetail> response, int code, long id)
    {
        callback.onBooks(response, code, id);
    }

    @Override
    public void onError(int error)
    {
        callback.onError(error);
    }
}
