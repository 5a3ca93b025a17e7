/*
 * Relays a TopicVoiceListLoader to an ItemCallback. The loader gets this object as its listener,
 * so loadVoices results arrive in onItem or onError and are passed unchanged to the callback given
 * at construction.
 */
package com.fenbenix.j.callback;

import android.content.Context;

import com.fenbenix.topic.TopicVoiceListLoader;
import com.fenbenix.model.ChartInfo;

public class ItemRequester implements ItemListener
{
    private TopicVoiceListLoader client;
    private ItemCallback callback;
    public ItemRequester(ItemCallback callback, Context context)
    {
        client = new TopicVoiceListLoader(this, context);
        this.callback = callback;
    }

    public void loadVoices(long topicId, int mode)
    {
        client.loadVoices(topicId, mode);
    }

    @Override
    public void onItem(ChartInfo detail, int page, long pageCount)
    {
        callback.onItem(detail, page, pageCount);
    }

    @Override
    public void onError(int error)
    {
        callback.onError(error);
    }
}
