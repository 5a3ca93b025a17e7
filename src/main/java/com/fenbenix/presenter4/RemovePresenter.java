/*
 * Presenter for a user's voice list. load and refresh both go to voiceService with the shared
 * voiceResult, which maps an empty first page, a normal page and errors onto the view. Deleting a
 * voice on the server wraps the request in showProgress and hideProgress and, on success, gives
 * the view the row position. Deleting a local file is handed entirely to voiceService. showMenu
 * only forwards to the view.
 */
package com.fenbenix.presenter4;

import com.fenbenix.collect.DeleteVoiceModel;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.model.Audio;

import java.util.ArrayList;

/**
 * 用户声音列表：加载、刷新、删除声音
 */
public class RemovePresenter implements ListenCallbacks.Sync {

    private ListenCallbacks.Sender view;
    private ListenCallbacks.Request voiceService;
    private DeleteVoiceModel deleteService;

    public RemovePresenter(ListenCallbacks.Sender view, ListenCallbacks.Request voiceService, DeleteVoiceModel deleteService) {
        this.view = view;
        this.voiceService = voiceService;
        this.deleteService = deleteService;
    }

    private ListenCallbacks.Result voiceResult = new ListenCallbacks.Result() {
        @Override
        public void onResult(int page, long pageCount, long totalCount, ArrayList<Audio> audioList, boolean hasNextPage) {
            // Only page 1 with no items is treated as an empty list. As in FollowPresenter,
            // showMessage(null) comes before onResume2.
            if (page == 1 && (audioList == null || audioList.isEmpty())) {
                view.showMessage(null);
                view.onResume2();
            } else {
                view.showPage(page, pageCount, totalCount, audioList, hasNextPage);
            }
        }

        @Override
        public void onError(int code, String errMessage) {
            view.showMessage(errMessage);
            // 504 没有网络，其余为获取数据失败
            if (code == 504) {
                view.onPause2();
            } else {
                view.onFinish();
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onComplete() {
        }
    };

    /** 加载一页声音 */
    @Override
    public void load(long userId, int page, int pageSize, long type, boolean refresh) {
        // The refresh flag is not passed on. load and refresh differ only in which voiceService
        // overload they call: load passes type, refresh does not.
        voiceService.load(userId, page, pageSize, type, voiceResult);
    }

    /** 刷新声音列表 */
    @Override
    public void refresh(long userId, int page, int pageSize) {
        voiceService.load(userId, page, pageSize, voiceResult);
    }

    /** 删除声音，position 为列表中的位置 */
    @Override
    public void deleteVoice(long userId, long voiceId, boolean isForward, long type, final int position) {
        // hideProgress runs in both outcomes, so every showProgress is undone once the callback
        // arrives. The row position, captured when the request was made, is reported only on
        // success.
        view.showProgress();
        deleteService.deleteVoice(userId, voiceId, isForward, type, new DeleteVoiceModel.DeleteVoiceCallback() {
            @Override
            public void onSuccess() {
                view.hideProgress();
                view.onVoiceDeleted(position);
            }

            @Override
            public void onFailure(String text) {
                view.hideProgress();
                view.showMessage(text);
            }
        });
    }

    /** 删除本地的声音文件，然后重新加载列表 */
    @Override
    public void deleteLocalVoice(long userId, String path, int position) {
        voiceService.deleteLocalVoice(userId, path, position);
    }

    @Override
    public void showMenu(int position) {
        view.showMenu(position);
    }

    @Override
    public void release() {
        voiceService.release();
    }
}
