package com.fenbenix.j.callback;

import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Receives the resource and song lists for one page, the state of a successful post, or the
 * error code of a failed load.
 */
public interface ListCallback
{
    void onList(List<ResourceInfo> resources, List<SongDetail> songs, int page, int pageCount);
    
    void onDiscussPosted(int state);

    void onLoadError(int code);
}
