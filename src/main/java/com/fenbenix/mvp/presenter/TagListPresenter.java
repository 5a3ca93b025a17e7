/*
 * Loads a user's tag lists through a TagListRequester that calls back into this presenter. The
 * presenter passes the lists, or the status code, straight to the TagListView given at
 * construction, without a null check.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.TagListRequester;
import com.fenbenix.model.TagList;

import java.util.List;

public class TagListPresenter implements TagListListener {
    private Context context;
    private TagListView view;
    private final TagListRequester model;

    public TagListPresenter(Context context, TagListView view) {
        this.context = context;
        this.view = view;
        this.model = new TagListRequester(context, this);
    }

    public void loadTags(Long userId) {
        model.requestTagList(userId);
    }

    @Override
    public void onTagList(List<TagList> tags) {
        view.onTagList(tags);
    }

    @Override
    public void onStatus(int statusType) {
        view.onStatus(statusType);
    }

}
