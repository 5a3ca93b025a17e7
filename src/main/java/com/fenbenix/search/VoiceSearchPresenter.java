/*
 * Runs paged voice searches over the socket session for a LoginCallbacks.LoginConnectCallbacks
 * view, and relays play-state load events to a separate listener. search sends a SearchVoiceReq
 * through SessionManager. The reply goes to onEventMainThread(Frame), which stores the page and
 * posts codes to the Handler that calls the view. The searching flag keeps one search in flight,
 * and page, pageCount, lastReqTime and voices are kept between calls until a refresh resets them.
 */
package com.fenbenix.search;

import Jjd.messagePush.vo.voice.req.SearchVoiceReq;
import Jjd.messagePush.vo.voice.resp.SearchVoiceResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.ad.callback.LoginCallbacks;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.UserConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceSearchPresenter implements LoginCallbacks.LoginLifecycleCallbacks {
    private Context context;
    private LoginCallbacks.LoginConnectCallbacks view;
    /**
     * Set through setListener and used only by the LoadState overload, so it must be set before
     * that event arrives.
     */
    private LoginCallbacks.LoginDoneCallbacks listener;
    private boolean searching;
    private String keyword;
    private int page = 0;
    private int pageSize = 20;
    private long pageCount;
    private long lastReqTime = 0;
    private ArrayList<Audio> voices = new ArrayList<>();

    public VoiceSearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(LoginCallbacks.LoginDoneCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void search(final String keyword, boolean isRefresh, final LoginCallbacks.LoginConnectCallbacks view) {
        if (!searching) {
            searching = true;
            this.view = view;
            this.keyword = keyword;
            // Cleared on every call, so each delivered page holds only that reply's audio.
            voices.clear();
            if (isRefresh) {
                page = 0;
                pageCount = 0;
                lastReqTime = 0;
            }
            // When offline, no request goes out. After 2000 ms the view gets onFailed and the flag
            // is released.
            if (!NetworkUtil2.isNetworkAvailable(context)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.onFailed();
                        searching = false;
                    }
                }, 2000);
            } else {
                // page is advanced before the request and not undone on error. For example, a
                // refresh followed by this call sends page 1.
                page++;
                SearchVoiceReq req = new SearchVoiceReq.Builder()
                        .userId(AppApplication.currentUser.getUserId())
                        .keywords(keyword)
                        .lastReqTime(lastReqTime)
                        .page(page)
                        .pageSize(pageSize)
                        .build();
                SessionManager.getInstance(context).sendBytes(-268046330, req.toByteArray(), new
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
                                // A transport error frees the flag and posts 400, which calls
                                // view.onFailed.
                                searching = false;
                                handler.sendEmptyMessage(400);
                            }
                        });
            }
        }
    }

    @Override
    public void release() {
    }

    public void onEventMainThread(Frame frame) {
        try {
            if (frame != null && frame.getMsgType() == -268046330) {
                // The flag is released before parsing, so a parse failure still allows the next
                // search.
                searching = false;
                SearchVoiceResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SearchVoiceResp.class);
                if (resp.state == 200) {
                    List<SearchVoiceResp.ObjVoice> list = resp.result.objVoice;
                    lastReqTime = resp.result.lastReqTime;
                    pageCount = resp.result.pageCount;
                    voices = UserConverter.convertSearchVoices(list);
                    if (handler != null) {
                        handler.sendEmptyMessage(200);
                    }
                } else {
                    // Unlike the album search, a failed state here posts only the error text and
                    // 400, with no 200 after them.
                    if (handler != null) {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = resp.msg;
                        handler.sendMessage(message);
                        handler.sendEmptyMessage(400);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the STATE_UPDATA stage is forwarded to the listener; other stages are ignored.
     */
    public void onEventMainThread(LoadState state) {
        if (state.getStage() == LoadState.Stage.STATE_UPDATA) {
            listener.onPlayStateChanged();
        }
    }

    // what: 1 shows an error text, 200 shows the loaded page, 400 shows a failure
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
                    // An empty first page gives onEmpty. Later pages always go to onSuccess with
                    // page, the server pageCount and the list.
                    if (page == 1 && voices.isEmpty()) {
                        view.onEmpty();
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("page", page);
                        map.put("page_count", pageCount);
                        map.put("list", voices);
                        view.onSuccess(map);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
