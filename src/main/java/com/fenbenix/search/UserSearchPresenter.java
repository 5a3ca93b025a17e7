/*
 * Runs paged user searches over the socket session for a PayCallbacks.PayConnectCallbacks view and
 * shares its reply path with follow results. search sends a SearchUserReq through SessionManager,
 * and the reply callback passes the frame to onEventMainThread. That method stores the page in
 * fields and posts codes to the Handler, and handleMessage builds the map for the view. A follow
 * reply arriving at onEventMainThread is turned into a text message. The searching flag keeps one
 * search in flight, and page, pageCount, lastReqTime and users carry over between calls until a
 * refresh.
 */
package com.fenbenix.search;

import Jjd.messagePush.vo.user.req.SearchUserReq;
import Jjd.messagePush.vo.user.resp.FollowUserResp;
import Jjd.messagePush.vo.user.resp.SearchUserResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.ad.callback.PayCallbacks;
import com.fenbenix.adapter.UserListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.UserConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSearchPresenter implements PayCallbacks.PayLifecycleCallbacks {
    private Context context;
    private PayCallbacks.PayConnectCallbacks view;
    private boolean searching;
    private int page = 0;
    private int pageSize = 20;
    private long pageCount;
    private String keyword;
    private long lastReqTime = 0;
    private ArrayList<SongDetail> users = new ArrayList<>();
    private UserListAdapter listener;

    public UserSearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setAdapter(UserListAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void search(final String keyword, boolean isRefresh, final PayCallbacks.PayConnectCallbacks view) {
        if (!searching) {
            searching = true;
            this.view = view;
            this.keyword = keyword;
            // The list is emptied on every call, so each delivered page holds only that reply's
            // users, or none if the reply does not replace them.
            users.clear();
            if (isRefresh) {
                page = 0;
                pageCount = 0;
                lastReqTime = 0;
            }
            // When offline, the view gets onFailed after 2000 ms, and only then is searching
            // cleared.
            if (!NetworkUtil2.isNetworkAvailable(context)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.onFailed();
                        searching = false;
                    }
                }, 2000);
            } else {
                // page is advanced before sending, so the first request after a refresh asks for
                // page 1.
                page++;
                if (this.keyword == null) {
                    return;
                }
                SearchUserReq req = new SearchUserReq.Builder()
                        .userId(AppApplication.currentUser.getUserId())
                        .keywords(keyword)
                        .lastReqTime(lastReqTime)
                        .page(page)
                        .pageSize(pageSize)
                        .build();
                SessionManager.getInstance(context).sendBytes(-268111871, req.toByteArray(), new
                        MessageCallback() {

                            @Override
                            public void onMessage(Frame frame) {
                                onEventMainThread(frame);
                            }

                            @Override
                            public void onConnected() {

                            }

                            @Override
                            public void onError(int state) {
                                // Any transport error shows the empty state and ends the search.
                                searching = false;
                                UserSearchPresenter.this.view.onEmpty();
                            }
                        });

            }
        }
    }

    @Override
    public void release() {
    }

    public void onEventMainThread(Frame frame) {
        if (frame != null) {
            try {
                switch (frame.getMsgType()) {
                    case -268111871:
                        // The flag is released before parsing, so a reply that fails to parse
                        // still frees it for the next search.
                        searching = false;
                        SearchUserResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SearchUserResp.class);
                        if (resp.state == 200) {
                            // A success with no result posts 200 while users is still empty from
                            // search. A first page then ends at onEmpty, and a later page at
                            // onSuccess with an empty list.
                            if (resp.result == null) {
                                if (handler != null) {
                                    handler.sendEmptyMessage(200);
                                }
                                return;
                            }
                            List<SearchUserResp.ObjUser> list = resp.result.objUser;
                            lastReqTime = resp.result.lastReqTime;
                            pageCount = resp.result.pageCount;
                            // Stored for the next non-refresh call, which sends lastReqTime back
                            // and asks for page + 1.
                            users = UserConverter.convertSearchUsers(list);
                        }
                        // This is posted for a non-200 state too, with no error text, so a failed
                        // first page shows as empty.
                        if (handler != null) {
                            handler.sendEmptyMessage(200);
                        }
                        break;
                    // A follow reply can arrive through this path; only success gets text, and a
                    // failure passes null to onErrorMessage.
                    case -268111863:
                        FollowUserResp followResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), FollowUserResp.class);
                        String state = null;
                        if (followResp.state == 200) {
                            state = "关注成功";
                        }
                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = state;
                            handler.sendMessage(message);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // what: 1 shows a text, 200 shows the loaded page, 400 shows a failure
    private Handler handler = new Handler() {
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
                    // Only the first page may end at onEmpty. For example, page 1 with no users
                    // calls onEmpty, while page 2 with none still calls onSuccess.
                    if (page == 1 && users.isEmpty()) {
                        view.onEmpty();
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("page", page);
                        map.put("page_count", pageCount);
                        map.put("list", users);
                        view.onSuccess(map);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
