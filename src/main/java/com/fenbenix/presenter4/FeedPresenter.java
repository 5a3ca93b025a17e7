/*
 * Connects a favorites view to two services: the voice-list service, whose paging and sync both
 * report through one shared CollectVoiceView, and the delete service used to remove single voices.
 * Load results go to the view unchanged, except that an empty first page becomes onFinish. Errors
 * show their text and then choose between onPause2 and onResume2 by code.
 */
package com.fenbenix.presenter4;

import com.fenbenix.ad.callback.HighlightCallbacks;
import com.fenbenix.collect.DeleteFavoriteVoicesModel;
import com.fenbenix.model.Audio;

import java.util.ArrayList;

/**
 * 收藏夹里的声音：分页加载、刷新、移除声音，列出可下载的全部声音
 */
public class FeedPresenter implements HighlightCallbacks.ItemActionListener {

    private HighlightCallbacks.HighlightActionCallbacks view;
    private HighlightCallbacks.CollectVoiceSyncContract voiceService;
    private DeleteFavoriteVoicesModel deleteService;

    public FeedPresenter(HighlightCallbacks.HighlightActionCallbacks view,
                         HighlightCallbacks.CollectVoiceSyncContract voiceService,
                         DeleteFavoriteVoicesModel deleteService) {
        this.view = view;
        this.voiceService = voiceService;
        this.deleteService = deleteService;
    }

    /**
     * Created with the instance and passed to every load and sync call, so the results of every
     * request arrive through this same object.
     */
    private HighlightCallbacks.CollectVoiceView voiceCallback = new HighlightCallbacks.CollectVoiceView() {
        @Override
        public void onError(int code, String error) {
            view.showMessage(error);
            // 504 没有网络，其余为获取数据失败
            if (code == 504) {
                view.onPause2();
            } else {
                view.onResume2();
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onLoaded(int page, long pageCount, long totalCount, ArrayList<Audio> audios) {
            // For page 1, a null or empty list calls onFinish instead; page 2 with no items, for
            // example, still goes to onLoaded.
            if (page == 1 && (audios == null || audios.isEmpty())) {
                view.onFinish();
            } else {
                view.onLoaded(page, pageCount, totalCount, audios);
            }
        }

        @Override
        public void onLoaded(ArrayList<Audio> audios) {
            view.onLoaded(audios);
        }
    };

    /** 加载一页收藏的声音 */
    @Override
    public void loadPage(long userId, long collectId, int page, int pageSize, boolean showProgress) {
        // Only the loading indicator is optional; the request is always sent.
        if (showProgress) {
            view.showLoading();
        }
        voiceService.load(userId, collectId, page, pageSize, voiceCallback);
    }

    /** 下拉刷新：先同步服务器的变化 */
    @Override
    public void sync(long userId, long collectId, int page, int pageSize) {
        voiceService.sync(userId, collectId, page, pageSize, voiceCallback);
    }

    /** 从收藏夹移除一条声音，position 为列表中的位置 */
    @Override
    public void removeVoice(long userId, long voiceId, long collectId, final int position) {
        view.showProcessing();
        ArrayList<Long> voiceIds = new ArrayList<>();
        // The delete service takes a list, so the one id is wrapped in a new list.
        voiceIds.add(voiceId);
        deleteService.deleteVoices(userId, voiceIds, collectId, new DeleteFavoriteVoicesModel.DeleteVoicesCallback() {
            @Override
            public void onSuccess() {
                // onStart runs on both outcomes, after showProcessing at the start; on success,
                // the row at position is then reported as deleted.
                view.onStart();
                view.onAudioDeleted(position);
            }

            @Override
            public void onFailure(String text) {
                view.onStart();
                view.showMessage(text);
            }
        });
    }

    /** 点击列表项的更多按钮 */
    @Override
    public void onItemMoreClick(int position) {
        view.showItemActions(position);
    }

    @Override
    public void release() {
        // Only the voice service is released; the delete service gets no release call here.
        voiceService.release();
    }
}
