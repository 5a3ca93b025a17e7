package com.fenbenix.j.callback;

import android.content.Context;

import com.fenbenix.topic.TopicDiscussLoader;
import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Wraps TopicDiscussLoader and forwards its list, error and empty results unchanged to the
 * callback.
 */
public class ListRequester implements ListListener
{
    private TopicDiscussLoader client;
    private ListCallback callback;
    public ListRequester(ListCallback callback, Context context)
    {
        this.client = new TopicDiscussLoader(this, context);
        this.callback = callback;
    }

    public void request(long id, int minu2, int delay)
    {
        client.loadDiscussions(id, minu2, delay);
    }

    public void request(long message, String timeMode, long group)
    {
        // Posts with the loader's last argument fixed at 0.
        client.postDiscuss(message, timeMode, group, 0L);
    }

    public void requestMore(long voiceId, String discussId, long userId)
    {
        client.uploadFile(voiceId, discussId, userId);
    }

    public void toggle(long id, int type)
    {
        // Type 0 likes the discussion, and any other value cancels the like.
        if(type == 0)
        {
            client.likeDiscuss(id);
        }else{
            client.cancelLikeDiscuss(id);
        }
    }

    public void cancel(long id)
    {
        client.deleteDiscuss(id);
    }

    @Override
    public void onList(List<ResourceInfo> resource, List<SongDetail> list, int minu2, int delay)
    {
        callback.onList(resource, list, minu2, delay);
    }

    @Override
    public void onError(int error)
    {
        callback.onError(error);
    }

    @Override
    public void onEmpty(int error2)
    {
        callback.onEmpty(error2);
    }
}
