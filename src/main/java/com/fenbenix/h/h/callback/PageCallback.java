package com.fenbenix.h.h.callback;

import com.fenbenix.model.GroupMember;

import java.util.List;

/**
 * Listener for paged member lists; onPage reports a page number alongside the loaded items.
 */
public interface PageCallback {
    void onStart();

    void onLoaded(List<GroupMember> items);

    void onPage(int page);
}
