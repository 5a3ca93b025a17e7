/*
 * Fetches the recommended-app list for the current user and hands it to an AppListView.
 * loadRecommendedApps sends the request over SessionManager. The reply is parsed on a new
 * background thread, each app record is copied into a Song, and results reach the view through a
 * Handler. Handler code 200 means success, 100 is a connection event, and any other value is an
 * error carrying a text. The apps list is shared by the parsing thread and the handler, and is
 * cleared and refilled on every successful reply.
 */
package com.fenbenix.login;

import Jjd.messagePush.vo.user.req.RecommendedAppReq;
import Jjd.messagePush.vo.user.resp.RecommendedAppResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.listener.AppListView;
import com.fenbenix.model.Song;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.UploadError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecommendedAppPresenter {

    private String appListPath = "system/recommend_app_list";

    private AppListView view;

    private Handler handler;
    private Context context;

    public long requestTime;
    public int pageCount;

    private ArrayList<Song> apps;

    /**
     * Shared by the session error callback and the parsing thread. Each of them obtains a new
     * Message into this field just before sending it.
     */
    Message pendingMessage;

    public RecommendedAppPresenter(Context context, AppListView view) {
        apps = new ArrayList<>();
        // A Handler built without a Looper binds to the constructing thread, so the constructor
        // must run on a thread with a Looper. The view callbacks then run on that thread.
        handler = new Handler() {

            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Connection events are received but produce no view update.
                    case 100:// tcp连接成功
                        break;
                    case 200://推荐应用获取成功
                        view.onAppsLoaded(apps);
                        break;
                    default://失败
                        // Covers both session error codes and non-200 server states. obj holds the
                        // text, or null when no text was set.
                        String result = (String) msg.obj;
                        // Every failure is reported with the request's message type and
                        // NETWORK_CONNECT_FAILURE, whatever the actual code was. The code-specific
                        // detail is only in the text.
                        view.onError(-268111807, UploadError.NETWORK_CONNECT_FAILURE, result);
                        break;

                }
                super.handleMessage(msg);
            }

        };
        this.context = context;
        this.view = view;
    }

    public void loadRecommendedApps(int type) {

        // The request carries only the current user's track id.
        RecommendedAppReq req = new RecommendedAppReq.Builder()
                .userId(AppApplication.currentUser.getTrackId())
                .build();

        SessionManager.getInstance(context).sendBytes(-268111807, req.toByteArray(),
                new MessageCallback() {
                    @Override
                    public void onConnected() {
                        if (handler != null) {
                            handler.sendEmptyMessage(100);
                        }
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        handleResponse(frame);
                    }

                    @Override
                    public void onError3(final int code) {
                        //处理会话错误
                        if (handler != null) {
                            // Session errors 503, 504 and 501 get the overTime, noNetwork and
                            // connectFail strings. Any other code is sent with a null obj.
                            pendingMessage = handler.obtainMessage();
                            pendingMessage.what = code;
                            if (code == 503) {
                                pendingMessage.obj = context.getResources().getString(R.string.overTime);
                            } else if (code == 504) {
                                pendingMessage.obj = context.getResources().getString(R.string.noNetwork);
                            } else if (code == 501) {
                                pendingMessage.obj = context.getResources().getString(R.string.connectFail);
                            }
                            handler.sendMessage(pendingMessage);
                        }
                    }
                });
    }
    /**
     * 处理推荐应用应答
     */
    private void handleResponse(final Frame frame) {

        // A null frame is dropped without telling the view.
        if (frame == null)
            return;

        // Parsing happens off the handler's thread, and results return only through handler
        // messages.
        new Thread() {
            @Override
            public void run() {
                try {

                    // Frames of any other message type are ignored.
                    if (frame.getMsgType() == -268111807) {
                        RecommendedAppResp response =
                                PushHandler.getInstance().wire.parseFrom(frame.getMsg(), RecommendedAppResp.class);
                        long state = response.state;
                        if (state == 200) {
                            List<RecommendedAppResp.ObjApp> objApp = response.objApp;
                            // Cleared before refilling so a repeated load replaces the list rather
                            // than appending duplicates. An empty objApp leaves an empty list,
                            // which is still reported as success.
                            apps.clear();
                            Song song;
                            // Fields are stored in Song slots by position: name to title, size to
                            // genre, version to artist, package to summary, brief description to
                            // duration. The logo and download paths are appended to a fixed base
                            // address and stored in album and url.
                            for (RecommendedAppResp.ObjApp app : objApp) {
                                song = new Song();
                                song.setTitle(app.appName);
                                song.setGenre(app.appSize);
                                song.setArtist(app.appVersion);
                                song.setSummary(app.appPackageName);
                                song.setAlbum("https://www.media.example/" + app.appLogo);
                                song.setUrl("https://www.media.example/" + app.downloadUrl);
                                song.setDuration(app.appBriefDesc);
                                apps.add(song);
                            }
                            if (handler != null) {
                                handler.sendEmptyMessage(200);
                            }
                        } else {
                            String msg = response.msg;
                            if (handler != null) {
                                pendingMessage = handler.obtainMessage();
                                // A non-200 state is cast to int and becomes the message code, so
                                // it lands in the handler's default branch together with the
                                // server's msg text.
                                pendingMessage.what = (int) state;
                                pendingMessage.obj = msg;
                                handler.sendMessage(pendingMessage);
                            }
                        }
                    }
                } catch (IOException e) {
                    // Parse failures are only printed, and the view is never told.
                    e.printStackTrace();
                }
            }
        }.start();

    }
}
