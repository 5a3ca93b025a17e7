package com.fenbenix.mvp.presenter;

import com.fenbenix.model.DetailInfo;

import java.util.List;

/**
 * Callback for a page of a device's permission members with their total count, or a status code.
 */
public interface PlayListListener {
    void onMembersLoaded(List<DetailInfo> members, int totalCount);

    void onStatus(int status);
}
