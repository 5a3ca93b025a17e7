package com.fenbenix.j.callback;

import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * The loader-facing side, with the same methods as ListCallback, which ListRequester relays.
 */
public interface ListListener
{
    void onList(List<ResourceInfo> resource, List<SongDetail> songs, int code, int id);

    void onError(int error);

    void onEmpty(int error2);
}
