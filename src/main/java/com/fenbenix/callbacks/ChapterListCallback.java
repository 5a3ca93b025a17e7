package com.fenbenix.callbacks;

import com.fenbenix.model.GroupMember;

import java.util.List;

/**
 * Delivers a List of GroupMember items, plus load-start and error signals.
 */
public interface ChapterListCallback {
    void onLoadStart();
    void onError(String error);

    void onLoaded(List<GroupMember> chapters);
}
