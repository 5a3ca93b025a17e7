/*
 * Presenter for the list of favorite folders. loadFavorites remembers the user id and asks
 * collectService for the folders, and loadCallback keeps the latest list in collects and forwards
 * it to the view. Create, rename and remove each show a processing state, call their own model and
 * finish through onDone, which reloads the list with the remembered user id on success. Adding
 * audios also shows processing but only reports the outcome. requestDelete reads collects, so it
 * depends on a load having completed.
 */
package com.fenbenix.presenter4;

import com.fenbenix.ad.callback.NoteCallbacks;
import com.fenbenix.collect.AddFavoriteModel;
import com.fenbenix.collect.AddFavoriteVoicesModel;
import com.fenbenix.collect.DeleteFavoriteModel;
import com.fenbenix.collect.EditFavoriteNameModel;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TransferInfo;

import java.util.ArrayList;

/**
 * 收藏夹列表：加载、创建、重命名、删除收藏夹，把声音加入收藏夹
 */
public class GroupPresenter implements NoteCallbacks.CollectPresenter {

    private NoteCallbacks.CollectView view;
    private NoteCallbacks.NoteRequestCallback collectService;
    private AddFavoriteModel addService;
    private DeleteFavoriteModel deleteService;
    private EditFavoriteNameModel renameService;
    private AddFavoriteVoicesModel voiceService;
    /**
     * Holds the last list delivered by loadCallback. It starts empty, so requestDelete works
     * before the first load. It becomes null if the service delivers null.
     */
    private ArrayList<TransferInfo> collects = new ArrayList<>();
    /**
     * Set by loadFavorites and reused by onDone's reload. It stays 0 until loadFavorites runs,
     * even though create, rename and remove take their own userId.
     */
    private long userId;

    public GroupPresenter(NoteCallbacks.CollectView view, NoteCallbacks.NoteRequestCallback collectService,
                          AddFavoriteModel addService, DeleteFavoriteModel deleteService,
                          EditFavoriteNameModel renameService, AddFavoriteVoicesModel voiceService) {
        this.view = view;
        this.collectService = collectService;
        this.addService = addService;
        this.deleteService = deleteService;
        this.renameService = renameService;
        this.voiceService = voiceService;
    }

    private NoteCallbacks.NoteLoadCallback loadCallback = new NoteCallbacks.NoteLoadCallback() {
        @Override
        public void onError(int code, String error) {
            // 504 没有网络，其余为获取数据失败
            if (code == 504) {
                view.onPause2();
            } else {
                view.onFinish();
            }
        }

        @Override
        public void onLoaded(ArrayList<TransferInfo> transfers) {
            // The list is stored before the empty check, so an empty or null result also replaces
            // the previous list.
            collects = transfers;
            if (transfers == null || transfers.isEmpty()) {
                view.onResume2();
            } else {
                view.onLoaded(transfers);
            }
        }

        @Override
        public void onComplete() {
        }
    };

    /** 操作结束：关闭进度框，提示，成功时重新加载 */
    private void onDone(boolean success, String msg) {
        // The reload uses the stored userId, not the one passed to the action, and happens only on
        // success. A failure just shows the text from the model.
        view.onStart();
        view.showMessage(msg);
        if (success) {
            collectService.load(userId, loadCallback);
        }
    }

    /** 加载收藏夹，first 为首次加载时显示加载中 */
    @Override
    public void loadFavorites(long userId, boolean first) {
        this.userId = userId;
        if (first) {
            view.showLoading();
        }
        collectService.load(userId, loadCallback);
    }

    /** 请求创建收藏夹 */
    @Override
    public void requestCreate() {
        view.showCreateDialog();
    }

    /** 请求删除收藏夹，默认收藏夹不能删除 */
    @Override
    public void requestDelete(int position) {
        // The name check applies only to a position inside collects. With three folders, for
        // example, position 3 skips the check and goes straight to confirmDelete. Protection goes
        // by the folder's name, so any folder with that exact name is refused.
        if (position < collects.size() && "默认收藏夹".equals(collects.get(position).getName())) {
            view.showMessage("默认收藏夹不能删除");
        } else {
            view.confirmDelete(position);
        }
    }

    /** 创建收藏夹 */
    @Override
    public void create(long userId, String name) {
        view.showProcessing();
        addService.addFavorite(userId, name, new AddFavoriteModel.AddFavoriteCallback() {
            @Override
            public void onSuccess() {
                onDone(true, "创建成功");
            }

            @Override
            public void onFailure(String text) {
                onDone(false, text);
            }
        });
    }

    /** 修改收藏夹名称 */
    @Override
    public void rename(long userId, long collectId, String name) {
        view.showProcessing();
        renameService.editName(userId, collectId, name, new EditFavoriteNameModel.EditNameCallback() {
            @Override
            public void onSuccess() {
                onDone(true, "修改成功");
            }

            @Override
            public void onFailure(String text) {
                onDone(false, text);
            }
        });
    }

    /** 删除收藏夹 */
    @Override
    public void remove(long userId, long collectId) {
        view.showProcessing();
        deleteService.deleteFavorite(userId, collectId, new DeleteFavoriteModel.DeleteFavoriteCallback() {
            @Override
            public void onSuccess() {
                onDone(true, "删除成功");
            }

            @Override
            public void onFailure(String text) {
                onDone(false, text);
            }
        });
    }

    /** 把声音加入收藏夹，成功时提示“添加成功” */
    @Override
    public void add(long userId, long collectId, ArrayList<Audio> audios) {
        view.showProcessing();
        voiceService.addVoices(userId, collectId, audios, new AddFavoriteVoicesModel.AddVoicesCallback() {
            @Override
            public void onSuccess() {
                // Unlike create, rename and remove, this success path does not reload the folder
                // list.
                view.onStart();
                view.showMessage("添加成功");
            }

            @Override
            public void onFailure(String text) {
                view.onStart();
                view.showMessage(text);
            }
        });
    }

    @Override
    public void release() {
        collectService.release();
    }
}
