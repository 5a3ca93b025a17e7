/*
 * Runs paged album searches and a recommended-album load over the socket session, and reports both
 * to an AccountCallbacks.AccountConnectCallbacks view. Both reply callbacks feed the frame to
 * onEventMainThread, which switches on the message type. Search results are stored in fields and
 * delivered by posting codes to the Handler, whose handleMessage builds the map for the view.
 * Recommended albums go straight to view.onSuccess. The view, page, pageCount, lastReqTime and
 * album list are state shared across calls, so one instance serves one search at a time.
 */
package com.fenbenix.search;

import Jjd.messagePush.vo.album.req.SearchAlbumReq;
import Jjd.messagePush.vo.album.resp.SearchAlbumResp;
import Jjd.messagePush.vo.common.req.RecommendAlbumReq;
import Jjd.messagePush.vo.common.resp.RecommendAlbumResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.ad.callback.AccountCallbacks;
import com.fenbenix.adapter.SubscribeRecommendedAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Album;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.UserConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumSearchPresenter implements AccountCallbacks.AccountLifecycleCallbacks {
    private Context context;
    private AccountCallbacks.AccountConnectCallbacks view;
    /**
     * Guards against overlapping searches; it is cleared when a search reply arrives, the search
     * request reports an error, or the offline delay ends.
     */
    private boolean searching;
    /**
     * Holds the number of the page last requested. search increments it before sending, so it is 1
     * on the first request after a refresh.
     */
    private int page = 0;
    private int pageSize = 10;
    private long pageCount;
    private String keyword;
    /**
     * Holds the server value from the last successful search reply. It is sent back with the next
     * page request and reset to 0 on refresh.
     */
    private long lastReqTime = 0;
    /**
     * Set just before loadRecommended is retried, so the retried call knows it is the retry and
     * does not retry again.
     */
    private boolean recommendRetry = false;
    private ArrayList<Album> albums = new ArrayList<>();
    private SubscribeRecommendedAdapter listener;

    public AlbumSearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setAdapter(SubscribeRecommendedAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void search(final String keyword, boolean isRefresh, final AccountCallbacks.AccountConnectCallbacks view) {
        if (!searching) {
            searching = true;
            this.view = view;
            this.keyword = keyword;
            // The list is cleared on every call, refresh or not. Each page is therefore delivered
            // on its own rather than appended, and a reply that does not replace the list leaves
            // it empty.
            albums.clear();
            if (isRefresh) {
                page = 0;
                pageCount = 0;
                lastReqTime = 0;
            }
            // When offline, no request is sent. After a 2000 ms delay the view gets onFailed and
            // searching is cleared, so calls made during that window are ignored.
            if (!NetworkUtil2.isNetworkAvailable(context)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.onFailed();
                        searching = false;
                    }
                }, 2000);
            } else {
                // page is incremented before the request and not rolled back on error. For
                // example, a refresh resets page to 0 and this sends page 1. A failed page 2
                // leaves page at 2, so the next non-refresh call asks for page 3.
                page++;
                SearchAlbumReq req = new SearchAlbumReq.Builder()
                        .userId(AppApplication.currentUser.getUserId())
                        .keywords(keyword)
                        .lastReqTime(lastReqTime)
                        .page(page)
                        .pageSize(pageSize)
                        .isHwApp(true)
                        .build();
                SessionManager.getInstance(context).sendBytes(-267849705, req.toByteArray(), new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        onEventMainThread(frame);
                    }

                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onError(int state) {
                        // The flag is cleared before posting 400, so the view can start a new
                        // search as soon as it shows the failure.
                        searching = false;
                        handler.sendEmptyMessage(400);
                    }
                });
            }
        }
    }

    @Override
    public void loadRecommended(final AccountCallbacks.AccountConnectCallbacks view) {
        this.view = view;
        // The flag is read and reset before sending, so only the call made from the error path
        // below sees true.
        final boolean isRetry = recommendRetry;
        recommendRetry = false;
        RecommendAlbumReq req = new RecommendAlbumReq.Builder()
                .reqNum(20)
                .userId(AppApplication.currentUser.getUserId()).build();
        // No network check is made here, unlike search. A failed request is retried at most once
        // and otherwise reports nothing to the view.
        SessionManager.getInstance(context).sendBytes(-267784159, req.toByteArray(),
                new MessageCallback() {

                    @Override
                    public void onMessage(Frame frame) {
                        onEventMainThread(frame);
                    }

                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onError(int state) {
                        // retry on connection failure or timeout
                        if ((state == 501 || state == 503) && !isRetry) {
                            // Only one retry is made, so a server that stays unreachable is not
                            // asked again.
                            recommendRetry = true;
                            loadRecommended(AlbumSearchPresenter.this.view);
                        }

                    }
                });
    }

    @Override
    public void release() {
    }

    /**
     * Handles replies for both request types. Any parse or mapping exception is caught at the end
     * and only logged.
     */
    public void onEventMainThread(Frame frame) {
        try {
            if (frame != null) {
                switch (frame.getMsgType()) {
                    case -267784159:
                        RecommendAlbumResp recommend = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), RecommendAlbumResp.class);
                        if (recommend.state == 200) {
                            List<RecommendAlbumResp.ObjAlbum> list = recommend.result.objAlbum;
                            ArrayList<Album> recommendAlbums = new ArrayList<>();
                            // Each recommended album is copied into an Album through its setters
                            // as they stand; for example, the album name goes to setAuthor and the
                            // voice count to setRank. The cover is converted with
                            // AppUtils.toImageUrl only when it is non-empty.
                            for (int i = 0; i < list.size(); i++) {
                                Album album = new Album();
                                album.setLength(0);
                                album.setId(list.get(i).albumId);
                                album.setAuthor(list.get(i).albumName);
                                if (list.get(i).albumCover != null && list.get(i).albumCover.length() > 0) {
                                    album.setShareUrl(AppUtils.toImageUrl(list.get(i).albumCover));
                                }
                                album.setTotalCount(list.get(i).subscribeCount);
                                album.setRank(list.get(i).albumVoiceCount);
                                album.setNewFlag(list.get(i).subscribeState);
                                album.setBanner(list.get(i).albumDesc);
                                recommendAlbums.add(album);
                            }
                            Map<String, Object> map = new HashMap<>();
                            map.put("list", recommendAlbums);
                            // The recommended map carries only the list key, with no page or
                            // page_count. It is delivered directly rather than through the
                            // handler.
                            view.onSuccess(map);
                        }
                        break;
                    case -267849705:
                        // The flag is cleared before parsing, so it is released even if the reply
                        // fails to parse.
                        searching = false;
                        SearchAlbumResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SearchAlbumResp.class);
                        if (resp.state == 200) {
                            List<SearchAlbumResp.ObjAlbum> list = resp.result.objAlbum;
                            // Stored for the next page request. pageCount is taken from the server
                            // here rather than computed.
                            lastReqTime = resp.result.lastReqTime;
                            pageCount = resp.result.pageCount;
                            albums = UserConverter.convertSearchAlbums(list);
                        } else {
                            // A failed search posts the server text, then 400, and then the 200
                            // below as well. Because search cleared albums, a failed first page
                            // ends at onEmpty after onFailed.
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 1;
                                message.obj = resp.msg;
                                handler.sendMessage(message);
                                handler.sendEmptyMessage(400);
                            }
                        }
                        if (handler != null) {
                            handler.sendEmptyMessage(200);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // what: 1 shows an error text, 200 shows the loaded page, 400 shows a failure
    private Handler handler = new Handler() {
        // The field uses the no-argument Handler constructor, so the view callbacks run on the
        // looper of the thread that created the presenter.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 400:
                    view.onFailed();
                    break;
                case 1:
                    String state = (String) msg.obj;
                    view.onErrorMessage(state);
                    break;
                case 200:
                    // Only an empty first page counts as empty. An empty later page still goes to
                    // onSuccess; for example, page 3 with no albums gives page 3, the server
                    // pageCount and an empty list.
                    if (page == 1 && albums.isEmpty()) {
                        view.onEmpty();
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("page", page);
                        map.put("page_count", pageCount);
                        map.put("list", albums);
                        view.onSuccess(map);
                    }
                    break;
            }
        }
    };
}
