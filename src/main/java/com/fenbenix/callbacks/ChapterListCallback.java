package com.fenbenix.callbacks;

import com.fenbenix.model.GroupMember;

import java.util.List;

/**
 * Delivers a List of GroupMember items, plus completion and error signals.
 */
public interface ChapterListCallback {
    void onComplete();
    void onError(String error);

    void onLoaded(List<GroupMember> chapters);
}
