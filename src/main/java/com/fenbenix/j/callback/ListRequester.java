/*
 * Wraps a TopicDiscussLoader that reports back to this object, and forwards its three listener
 * calls unchanged to the ListCallback given at construction. Discussion loads, posts, uploads,
 * likes and deletes are passed straight to the loader.
 */
package com.fenbenix.j.callback;

import android.content.Context;

import com.fenbenix.topic.TopicDiscussLoader;
import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;

import java.util.List;

public class ListRequester implements ListListener
{
    private TopicDiscussLoader client;
    private ListCallback callback;
    public ListRequester(ListCallback callback, Context context)
    {
        this.client = new TopicDiscussLoader(this, context);
        this.callback = callback;
    }

    /**
     * mode and sortType go to the loader as given; the page comes back through onList or
     * onLoadError.
     */
    public void loadDiscussions(long topicId, int mode, int sortType)
    {
        client.loadDiscussions(topicId, mode, sortType);
    }

    public void postDiscuss(long topicId, String content, long discussType)
    {
        // Posts with the loader's last argument (discussLength) fixed at 0.
        client.postDiscuss(topicId, content, discussType, 0L);
    }

    public void uploadFile(long topicId, String path, long duration)
    {
        client.uploadFile(topicId, path, duration);
    }

    /**
     * A type of 0 likes the discussion; any other value, not only 1, cancels the like.
     */
    public void toggleLike(long discussId, int type)
    {
        if(type == 0)
        {
            client.likeDiscuss(discussId);
        }else{
            client.cancelLikeDiscuss(discussId);
        }
    }

    public void deleteDiscuss(long discussId)
    {
        client.deleteDiscuss(discussId);
    }

    @Override
    public void onList(List<ResourceInfo> resources, List<SongDetail> songs, int page, int pageCount)
    {
        callback.onList(resources, songs, page, pageCount);
    }

    @Override
    public void onDiscussPosted(int state)
    {
        callback.onDiscussPosted(state);
    }

    @Override
    public void onLoadError(int code)
    {
        callback.onLoadError(code);
    }
}
