/*
 * Same shape as ListCallback; ListRequester implements this and forwards each of its three calls
 * there.
 */
package com.fenbenix.j.callback;

import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;

import java.util.List;

public interface ListListener
{
    void onList(List<ResourceInfo> resources, List<SongDetail> songs, int page, int pageCount);

    void onDiscussPosted(int state);

    void onLoadError(int code);
}
