package com.fenbenix.j.callback;

import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;

import java.util.List;

/**
 * Receives the resource and song lists for one load, an error code, or an empty result with its
 * own code.
 */
public interface ListCallback
{
    void onList(List<ResourceInfo> detail1, List<SongDetail> detail2, int code, int id);
    
    void onError(int error);

    void onEmpty(int error2);
}
