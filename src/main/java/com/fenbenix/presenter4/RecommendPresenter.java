/*
 * Presenter for a paged list of local items. loadPage hands draftService the shared draftView,
 * whose callbacks choose between the view's empty, loaded and error states. Playback and deletion
 * pass straight to draftService. The listener set in the constructor makes the view redraw
 * whenever draftService reports an update. Deletion is split: requestDelete only asks the view to
 * confirm, and the view then calls delete.
 */
package com.fenbenix.presenter4;

import com.fenbenix.ad.callback.QuizCallbacks;
import com.fenbenix.model.ProgramInfo;

import java.util.ArrayList;

/**
 * 草稿箱：分页加载本地草稿、播放、删除
 */
public class RecommendPresenter implements QuizCallbacks.Presenter {

    private QuizCallbacks.View2 view;
    private QuizCallbacks.VoiceListPresenter draftService;

    public RecommendPresenter(QuizCallbacks.View2 view, QuizCallbacks.VoiceListPresenter draftService) {
        this.view = view;
        this.draftService = draftService;
        // 播放状态变化时刷新列表
        this.draftService.setUpdateListener(new QuizCallbacks.VoiceListUpdateListener() {
            @Override
            public void onUpdate() {
                // The outer class is named explicitly because this is an anonymous listener class.
                // The view field is read at each update.
                RecommendPresenter.this.view.refreshList();
            }
        });
    }

    private QuizCallbacks.VoiceListView draftView = new QuizCallbacks.VoiceListView() {
        @Override
        public void onLoaded(int page, int pageCount, int totalCount, ArrayList<ProgramInfo> voices) {
            // Only an empty first page counts as no data. The page number itself is not passed on
            // to view.onLoaded.
            if (page == 1 && (voices == null || voices.isEmpty())) {
                view.onFinish();
            } else {
                view.onLoaded(pageCount, totalCount, voices);
            }
        }

        @Override
        public void onError(int code, String message) {
            view.showMessage(message);
            // 504 没有网络，其余为获取数据失败
            if (code == 504) {
                view.onPause2();
            } else {
                view.onResume2();
            }
        }

        // This uses the same view method as the error branch for codes other than 504.
        @Override
        public void onComplete() {
            view.onResume2();
        }
    };

    /** 加载一页草稿 */
    @Override
    public void loadPage(long userId, int page, int pageSize, boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        draftService.load(userId, page, pageSize, draftView);
    }

    /** 播放或暂停第 position 条草稿 */
    @Override
    public void togglePlay(int position) {
        draftService.togglePlay(position);
    }

    /** 请求删除：先让用户确认 */
    @Override
    public void requestDelete(ProgramInfo programInfo) {
        view.confirmDelete(programInfo);
    }

    /** 删除草稿（记录和文件），然后重新加载当前页 */
    @Override
    public void delete(ProgramInfo programInfo) {
        draftService.delete(programInfo);
    }

    @Override
    public void release() {
        draftService.release();
    }
}
