/*
 * Fetches the hot search keywords for the current user and shows them on a
 * TopicCallbacks.TopicConnectCallbacks view. load resets the list and, when the network is
 * available, sends a HotSearchListReq through SessionManager. The reply callback stores the server
 * list and posts code 200 to the Handler. The Handler turns codes into view calls on the looper of
 * the creating thread, and both an empty list and a transport error end at onEmpty.
 */
package com.fenbenix.search;

import Jjd.messagePush.vo.discover.req.HotSearchListReq;
import Jjd.messagePush.vo.discover.resp.HotSearchListResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.ad.callback.TopicCallbacks;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.util.ArrayList;
import java.util.List;

public class HotSearchPresenter implements TopicCallbacks.TopicLifecycleCallbacks {
    private TopicCallbacks.TopicConnectCallbacks view;
    private Context context;
    private List<String> hotSearches = new ArrayList<>();

    public HotSearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void load(TopicCallbacks.TopicConnectCallbacks view) {
        this.view = view;
        // The list is replaced with a new one on every call, so a 200 from this load never shows
        // entries from an earlier one.
        hotSearches = new ArrayList<>();
        // When offline, nothing is sent and the view gets onFailed after 2000 ms. This is the only
        // path in this class that calls onFailed.
        if (!NetworkUtil2.isNetworkAvailable(context)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HotSearchPresenter.this.view.onFailed();
                }
            }, 2000);
        } else {
            HotSearchListReq req = new HotSearchListReq.Builder()
                    .userId(AppApplication.currentUser.getUserId())
                    .displayType(1L)
                    .build();
            SessionManager.getInstance(context).sendBytes(-268242943,
                    req.toByteArray(), new MessageCallback() {

                        @Override
                        public void onMessage(Frame frame) {
                            if (frame.getMsgType() == -268242943) {
                                try {
                                    HotSearchListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(),
                                            HotSearchListResp.class);
                                    // A non-200 state posts nothing, so the view gets no callback
                                    // for that load.
                                    if (resp.state == 200) {
                                        // The server list replaces the field as is and may be null
                                        // or empty. The 200 case treats both as empty.
                                        hotSearches = resp.hotSearch;
                                        if (handler != null) {
                                            handler.sendEmptyMessage(200);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void onConnected() {

                        }

                        @Override
                        public void onError(int state) {
                            if (handler != null) {
                                Message message = handler.obtainMessage();
                                message.what = 1;
                                // obj stays null, so onErrorMessage receives null on a transport error.
                                handler.sendMessage(message);
                                // The error text is posted first, then 400, which this handler
                                // maps to onEmpty rather than onFailed.
                                handler.sendEmptyMessage(400);
                            }
                        }
                    });
        }
    }

    @Override
    public void release() {

    }

    // what: 1 shows an error text, 200 shows the hot searches, 400 shows the empty state
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 400:
                    view.onEmpty();
                    break;
                case 1:
                    String state = (String) msg.obj;
                    view.onErrorMessage(state);
                    break;
                case 200:
                    if (hotSearches != null && !hotSearches.isEmpty()) {
                        view.onSuccess(hotSearches);
                    } else {
                        view.onEmpty();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
