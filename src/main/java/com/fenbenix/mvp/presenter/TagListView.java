/*
 * Receives tag lists for display, or a numeric status code.
 */
package com.fenbenix.mvp.presenter;

import com.fenbenix.model.TagList;

import java.util.List;

public interface TagListView {
    void onStatus(int status);
    void onTagList(List<TagList> tagLists);
}
