/*
 * Keeps a user's favorite folders in step between a server and a local database, then hands the
 * stored list to a view. load picks a path from the stored "collect" update time: zero starts
 * either an incremental sync or a paged detail fetch by id, and any other value just reads the
 * database. Replies come back through MessageCallback objects, and each path ends by rewriting
 * rows in CollectDao, possibly creating the default folder, and calling reloadFavorites.
 * reloadFavorites refills the shared favorites list and posts to the handler, which calls the
 * view. The tasks read userId, view, favorites, favoriteIds, firstFavoriteId and syncing from the
 * presenter, so load or refreshFavorites must set userId and view before any task runs.
 */
package com.fenbenix.favorite;

import Jjd.messagePush.vo.user.req.AddFavoritesReq;
import Jjd.messagePush.vo.user.req.FavoritesListForIdReq;
import Jjd.messagePush.vo.user.req.FavoritesListIncReq;
import Jjd.messagePush.vo.user.resp.AddFavoritesResp;
import Jjd.messagePush.vo.user.resp.FavoritesListForIdResp;
import Jjd.messagePush.vo.user.resp.FavoritesListIncResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.ad.callback.NoteCallbacks;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.CollectDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.model.TransferInfo;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FavoritesPresenter implements NoteCallbacks.NoteRequestCallback {

    private Context context;
    private CacheController preferences;

    private CollectDao favoritesDb;
    /**
     * Owner whose rows are read, deleted and saved; set by load or refreshFavorites.
     */
    private long userId;

    private NoteCallbacks.NoteLoadCallback view;
    /**
     * Refilled in place by reloadFavorites, so the view receives the same list object each time.
     * The tasks also read it to carry each folder's url over to rows rebuilt from a reply.
     */
    private ArrayList<TransferInfo> favorites = new ArrayList<>();
    /**
     * Ids to fetch in pages; replaced by the sync reply's favoriteIdArray.
     */
    private List<Long> favoriteIds = new ArrayList<>();

    private CollectVoiceDao cache;
    /**
     * Id of the first stored row at the last reload. The voices cached under it are deleted just
     * before a missing default folder is created.
     */
    private long firstFavoriteId;
    /**
     * True only for a detail fetch started by load. The last page then stores the database's
     * latest update time as the sync mark and clears the flag.
     */
    private boolean syncing = false;

    public FavoritesPresenter(Context context) {
        this.context = context;
        this.favoritesDb = new CollectDao(context);
        this.preferences = CacheController.getInstance(context);
        this.cache = new CollectVoiceDao(context);
    }

    /**
     * An update time of 0 means no sync mark is stored yet. In that case the ids held on the
     * current user decide between a full incremental sync and a paged detail fetch. Otherwise the
     * database is shown as it is.
     */
    @Override
    public void load(long userId, NoteCallbacks.NoteLoadCallback view) {
        this.view = view;
        this.userId = userId;

        long updateTime = Long.parseLong(preferences.getUpdateTime("collect"));
        if (updateTime == 0) {
            favoriteIds = StringUtils.splitToLongList(AppApplication.currentUser.getFavoriteIds());
            // With no known ids, a sync from time 0 runs alongside the request that creates the
            // default folder.
            if (favoriteIds == null || favoriteIds.isEmpty()) {
                new FavoritesSyncTask(updateTime).start();
                createDefaultFavorite();
            } else {
                syncing = true;
                new FavoritesDetailTask(0, favoriteIds).start();
            }
        } else {
            reloadFavorites();
        }
    }

    @Override
    public void release() {

    }

    /**
     * Forces a sync from time 0, whatever mark is stored, so the server sends the full list again.
     */
    public void refreshFavorites(long userId, NoteCallbacks.NoteLoadCallback view) {
        this.view = view;
        this.userId = userId;

        new FavoritesSyncTask(0).start();
    }

    /**
     * Created with no Looper argument, so messages are handled on the looper of the thread that
     * builds the presenter, not on the task threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://同步开始
                    view.onComplete();
                    break;
                case 200://同步完成，数据库获取
                    view.onLoaded(favorites);
                    break;
                // Any other what is an error or state code. sendEmptyMessage leaves obj null, so
                // content is null for every message sent in this class.
                default:
                    String content = (String) msg.obj;
                    view.onError(msg.what, content);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on whichever thread calls it, including network callbacks. It replaces the list with
     * the stored rows and then posts 200 so the view shows them.
     */
    private void reloadFavorites() {
        favorites.clear();
        favorites.addAll(favoritesDb.getCollects(userId));
        if (favorites.size() > 0) {
            firstFavoriteId = favorites.get(0).getId();
        }
        if (handler != null) handler.sendEmptyMessage(200);
    }

    /**
     * Asks for changes since lastReqTime. The reply lists deleted ids, changed folders and the
     * full id list.
     */
    class FavoritesSyncTask extends Thread implements MessageCallback {

        private long lastReqTime;

        public FavoritesSyncTask(long lastReqTime) {
            this.lastReqTime = lastReqTime;
        }

        @Override
        public void run() {
            FavoritesListIncReq req = new FavoritesListIncReq.Builder().userId(userId).lastReqTime(lastReqTime).build();
            // incremental favorites list request
            SessionManager.getInstance(context).sendBytes(-268111786, req.toByteArray(), this);
        }

        /**
         * The 100 message makes the view's onComplete run once the session is connected, before
         * any reply is handled.
         */
        @Override
        public void onConnected() {
            if (handler != null) handler.sendEmptyMessage(100);
        }

        @Override
        public void onMessage(Frame frame) {
            try {
                // Frames with another message type are ignored, and only state 200 changes
                // anything. Any exception is printed, so the view gets no error message from this
                // task.
                if (frame != null && frame.getMsgType() == -268111786) {
                    FavoritesListIncResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), FavoritesListIncResp.class);
                    long state = resp.state;
                    List<Long> delFavIdArray = resp.result.delFavIdArray;
                    List<FavoritesListIncResp.ObjFavorites> objFavorites = resp.result.objFavorites;

                    if (state == 200) {
                        // Each deleted folder is removed from the database together with its
                        // cached voices.
                        if (delFavIdArray != null && !delFavIdArray.isEmpty()) {
                            for (int i = 0; i < delFavIdArray.size(); i++) {
                                favoritesDb.deleteCollect(userId, delFavIdArray.get(i));
                                cache.deleteVoicesByCollect(userId, delFavIdArray.get(i));
                            }
                        }

                        // Storing the server's lastReqTime makes a later load skip the network and
                        // read the database.
                        long lastTime = resp.result.lastReqTime;
                        preferences.setUpdateTime("collect", lastTime);
                        favoriteIds = resp.result.favoriteIdArray;

                        List<TransferInfo> list = new ArrayList<>();
                        if (objFavorites != null && !objFavorites.isEmpty()) {
                            // TransferInfo fields are reused here. label holds the joined voice
                            // ids, size holds the folder update time, offset holds the voice count
                            // and duration holds the current user's id. url is copied from the
                            // in-memory row with the same id.
                            for (FavoritesListIncResp.ObjFavorites favorites : objFavorites) {
                                TransferInfo info = new TransferInfo();
                                info.setId(favorites.favoriteId);
                                info.setName(favorites.favoriteName);
                                info.setLabel(StringUtils.joinLongs(favorites.voiceIdArray));
                                info.setSize(favorites.favoriteUpdTime);//复用字段
                                info.setOffset(favorites.voiceIdArray.size());
                                info.setDuration(AppApplication.currentUser.getUserId());
                                for (int i = 0; i < FavoritesPresenter.this.favorites.size(); i++) {
                                    if (favorites.favoriteId == FavoritesPresenter.this.favorites.get(i).getId()) {
                                        info.setUrl(FavoritesPresenter.this.favorites.get(i).getUrl());
                                    }
                                }
                                list.add(info);
                            }
                            // A non-empty reply replaces all of the user's rows rather than
                            // merging them.
                            if (list.size() > 0) {
                                favoritesDb.deleteCollectsByOwner(userId);
                                favoritesDb.saveCollects(list);
                            }
                            // The in-memory list is reloaded from the database before the view is
                            // told to show favorites.
                            reloadFavorites();
                        } else {
                            // If no folder data came back, the details are fetched by id instead,
                            // 50 ids per request.
                            if (favoriteIds != null && !favoriteIds.isEmpty()) {
                                new FavoritesDetailTask(0, favoriteIds).start();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError3(int err_code) {

        }
    }

    /**
     * Fetches folder details for ids[startIndex, endIndex) and chains a new task for the next
     * slice until the list is covered.
     */
    class FavoritesDetailTask extends Thread implements MessageCallback {

        private int endIndex;
        private int startIndex;
        private List<Long> ids;

        public FavoritesDetailTask(int start, List<Long> ids) {
            this.startIndex = start;
            this.ids = ids;
            // endIndex is capped at the list size. For 120 ids the slices are 0–50, 50–100, then
            // 100–120, because 150 >= 120. An empty list gives 0–0.
            this.endIndex = startIndex + 50 >= this.ids.size() ? this.ids.size() : (startIndex + 50);
        }

        @Override
        public void run() {
            FavoritesListForIdReq req = new FavoritesListForIdReq.Builder().userId(userId).favoriteIdArray(ids.subList(startIndex, endIndex)).build();
            // favorites details by id request
            SessionManager.getInstance(context).sendBytes(-268111785, req.toByteArray(), this);
        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onMessage(Frame frame) {
            try {
                if (frame != null && frame.getMsgType() == -268111785) {
                    // The replies are converted to rows with the same field reuse as the sync
                    // task.
                    FavoritesListForIdResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), FavoritesListForIdResp.class);
                    long state = resp.state;
                    if (state == 200) {
                        long totalCount = resp.result.totalCount;
                        List<TransferInfo> list = new ArrayList<>();
                        for (FavoritesListForIdResp.ObjFavorites favorites : resp.result.objFavorites) {
                            TransferInfo info = new TransferInfo();
                            info.setId(favorites.favoriteId);
                            info.setName(favorites.favoriteName);
                            info.setLabel(StringUtils.joinLongs(favorites.voiceIdArray));
                            info.setSize(favorites.favoriteUpdTime);//复用字段
                            info.setOffset(favorites.voiceIdArray.size());
                            info.setDuration(AppApplication.currentUser.getUserId());
                            for (int i = 0; i < FavoritesPresenter.this.favorites.size(); i++) {
                                if (favorites.favoriteId == FavoritesPresenter.this.favorites.get(i).getId()) {
                                    info.setUrl(FavoritesPresenter.this.favorites.get(i).getUrl());
                                }
                            }
                            list.add(info);
                        }
                        if (list.size() > 0) {
                            // The first page wipes all stored favorites of the user before saving
                            // its own rows, so after paging the database holds every page, and
                            // containsDefaultFavorite below checks the stored rows.
                            if (this.startIndex == 0) favoritesDb.deleteCollectsByOwner(userId);
                            favoritesDb.saveCollects(list);
                        }

                        // The next page starts at this page's endIndex but takes the presenter's
                        // current favoriteIds list, not this task's ids.
                        if (this.endIndex < this.ids.size()) {
                            new FavoritesDetailTask(this.endIndex, favoriteIds).start();
                        } else {
                            // Both branches make the same check for the default folder. Only the
                            // syncing branch first saves the greatest stored update time as the
                            // sync mark.
                            if (syncing) {
                                long mxUpTime = favoritesDb.getMaxUpdateTime(userId);
                                preferences.setUpdateTime("collect", mxUpTime);
                                // If the stored rows have no folder with the default name, one is
                                // created, and its reply triggers the reload. Otherwise the rows
                                // are shown as they are.
                                if (!containsDefaultFavorite(favoritesDb.getCollects(userId))) {
                                    cache.deleteVoicesByCollect(userId, firstFavoriteId);
                                    createDefaultFavorite();
                                } else {
                                    reloadFavorites();
                                }
                                syncing = false;
                            } else {
                                if (!containsDefaultFavorite(favoritesDb.getCollects(userId))) {
                                    cache.deleteVoicesByCollect(userId, firstFavoriteId);
                                    createDefaultFavorite();
                                } else {
                                    reloadFavorites();
                                }
                            }
                        }
                    } else {
                        // Any non-200 state stops paging and is passed to the view through the
                        // handler.
                        if (handler != null) handler.sendEmptyMessage((int) state);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * A 504 and every other code reach the view as handler messages with a null content.
         */
        @Override
        public void onError3(int err_code) {
            if (err_code == 504) {
                if (handler != null) handler.sendEmptyMessage(err_code);
            } else {
                // Every other error also stops paging and is passed to the view through the
                // handler, as a non-200 state is.
                if (handler != null) handler.sendEmptyMessage(err_code);
            }
        }
    }

    /**
     * A linear scan for a row whose name equals the default folder name. An empty list gives
     * false.
     */
    private boolean containsDefaultFavorite(List<TransferInfo> list) {
        boolean flag = false;
        for (TransferInfo info : list) {
            if ("默认收藏夹".equals(info.getName())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Asks the server to create the default folder. On state 200 it stores a single row and shows
     * the list again.
     */
    private void createDefaultFavorite() {
        AddFavoritesReq req = new AddFavoritesReq.Builder().userId(userId).favoriteName("默认收藏夹").build();
        // add favorites folder request
        SessionManager.getInstance(context).sendBytes(-268111789, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    // Unlike the task callbacks, this one does not check frame for null. Non-200
                    // states are dropped without telling the view.
                    if (frame.getMsgType() == -268111789) {
                        AddFavoritesResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AddFavoritesResp.class);
                        if (resp.state == 200) {
                            // The new row has no voices: label is empty and offset is 0. size
                            // holds the server's lastTime, and duration holds the presenter's
                            // userId rather than the current user's id.
                            TransferInfo info = new TransferInfo();
                            info.setId(resp.result.favoriteId);
                            info.setName("默认收藏夹");
                            info.setLabel("");
                            info.setUrl("");
                            info.setSize(resp.result.lastTime);
                            info.setOffset(0);
                            info.setDuration(userId);
                            favoritesDb.saveCollect(info);
                            reloadFavorites();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError3(int err_code) {

            }
        });
    }
}
