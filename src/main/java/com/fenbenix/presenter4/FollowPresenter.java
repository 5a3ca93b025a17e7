/*
 * Presenter for a paged follow list. Page requests go to listService with the one shared
 * listResult, whose callbacks turn results and errors into view calls. Follow and unfollow go to
 * followService with a new ToggleCallback per call, which remembers the row position. Subclasses
 * reach the view through the protected field and may override showNetworkError and showEmpty. The
 * friend and share methods do nothing here; NetFollowPresenter fills them in.
 */
package com.fenbenix.presenter4;

import com.fenbenix.callback.PrivateMsgCallback;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.model.SongDetail;

import java.util.ArrayList;

/**
 * 关注列表：加载列表，关注/取消关注
 */
public class FollowPresenter implements BookmarkCallbacks.Sync {

    protected BookmarkCallbacks.Sender view;
    private BookmarkCallbacks.Request listService;
    private FollowManager followService;

    public FollowPresenter(BookmarkCallbacks.Sender view, BookmarkCallbacks.Request listService, FollowManager followService) {
        this.view = view;
        this.listService = listService;
        this.followService = followService;
    }

    /**
     * One callback object serves load, refresh and loadMore, so the callback cannot tell which
     * request a page answers. Only the page number passed to onResult tells them apart.
     */
    private BookmarkCallbacks.Result listResult = new BookmarkCallbacks.Result() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(int code, String errMessage) {
            view.showMessage(errMessage);
            // 504 没有网络，其余为获取数据失败
            if (code == 504) {
                showNetworkError();
            } else {
                view.onPause2();
            }
        }

        @Override
        public void onCachedList(ArrayList<SongDetail> songDetailList) {
            view.setSearchList(songDetailList);
        }

        @Override
        public void onResult(int pageNum, long pageCount, long totalCount, ArrayList<SongDetail> songDetailList, boolean hasNextPage) {
            // Only an empty first page counts as an empty list. An empty later page, for example
            // pageNum 3 with no rows, still goes to showPage with hasNextPage as given.
            // showMessage receives null in the empty case.
            if (pageNum == 1 && (songDetailList == null || songDetailList.isEmpty())) {
                view.showMessage(null);
                showEmpty();
            } else {
                view.showPage(pageNum, pageCount, totalCount, songDetailList, hasNextPage);
            }
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void load(long userId, int page, int pageSize, boolean showLoading) {
        listService.load(userId, page, pageSize, listResult);
    }

    @Override
    public void refresh(long userId, int page, int pageSize) {
        listService.refresh(userId, page, pageSize, listResult);
    }

    @Override
    public void loadMore(long userId, int page, int pageSize) {
        listService.loadMore(userId, page, pageSize, listResult);
    }

    /** 关注 */
    @Override
    public void follow(long userId, SongDetail song, int position) {
        // Each call gets its own ToggleCallback, so overlapping requests for different rows report
        // back to their own positions.
        followService.follow(userId, song, new ToggleCallback(position));
    }

    /** 取消关注 */
    @Override
    public void unfollow(long userId, SongDetail song, int position) {
        followService.unfollow(userId, song, new ToggleCallback(position));
    }

    @Override
    public void addFriend(long userId, SongDetail song, String reason, int position) {
    }

    @Override
    public void deleteFriend(long userId, SongDetail song, int position) {
    }

    @Override
    public void shareToFriend(String content, long userId, int msgType, PrivateMsgCallback callBack) {
    }

    @Override
    public void confirmDelete(int position) {
        view.showDeleteDialog(position);
    }

    @Override
    public void release() {
        listService.release();
    }

    /**
     * These hooks can be overridden. The base versions map the no-network case to view.onFinish
     * and an empty list to view.onResume2.
     */
    protected void showNetworkError() {
        view.onFinish();
    }

    protected void showEmpty() {
        view.onResume2();
    }

    /**
     * 关注操作结果：成功时切换该行的关注状态
     */
    private class ToggleCallback implements FollowManager.FollowCallback {
        private int position;

        ToggleCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess() {
            // The boolean tells the view whether the toggle at position succeeded. On failure the
            // error text is shown as well.
            view.onFollowDone(position, true);
        }

        @Override
        public void onError(String error) {
            view.onFollowDone(position, false);
            view.showMessage(error);
        }
    }
}
