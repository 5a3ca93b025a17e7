/*
 * Receives the tag lists or a status code; TagListPresenter implements it.
 */
package com.fenbenix.mvp.presenter;

import com.fenbenix.model.TagList;

import java.util.List;

public interface TagListListener {
    void onStatus(int status);
    void onTagList(List<TagList> tagLists);
}
