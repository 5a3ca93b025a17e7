package com.fenbenix.presenter4;

import com.fenbenix.collect.FollowManager;
import com.fenbenix.contract.BookmarkCallbacks;

/**
 * 热门电台列表：与关注列表相同，只是没有网络与空列表用的视图回调不同
 */
public class UserFollowPresenter extends FollowPresenter {

    public UserFollowPresenter(BookmarkCallbacks.Sender view, BookmarkCallbacks.Request listService, FollowManager followService) {
        super(view, listService, followService);
    }

    /**
     * Only the views for no network and an empty list change; loading and following stay in
     * FollowPresenter.
     */
    @Override
    protected void showNetworkError() {
        view.onResume2();
    }

    @Override
    protected void showEmpty() {
        view.onFinish();
    }
}
