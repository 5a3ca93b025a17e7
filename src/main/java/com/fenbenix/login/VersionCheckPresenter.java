/*
 * Asks the server for the latest app version and reports it to a DataListener. checkVersion
 * creates a fresh Banner, sends a VersionDescReq for terminal 0x8000, and fills the Banner from a
 * successful reply. Its fields are reused: id holds the version code, title the version name,
 * cover the update text, and description the APK download address. Results cross to the Handler's
 * thread as message 0, which passes the Banner, or message 1, which passes null. detach drops the
 * handler, Banner and view so that late replies are ignored.
 */
package com.fenbenix.login;

import Jjd.messagePush.vo.common.req.VersionDescReq;
import Jjd.messagePush.vo.common.req.VersionDescResp;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.hardware.listener.DataListener;
import com.fenbenix.model.Banner;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter.BasePresenter;

/**
 * 功能：版本校验Presenter
 */

public class VersionCheckPresenter extends BasePresenter {

    private Context context;
    private DataListener view;
    private Handler handler;
    private Banner versionInfo;

    public VersionCheckPresenter(Context context, DataListener view) {
        super();
        this.context = context;
        this.view = view;
        // Bound to the constructing thread's Looper, so listener calls arrive on that thread.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0://版本校验成功
                        // The view is checked on every message because detach may have cleared it
                        // while a reply was in flight.
                        if (VersionCheckPresenter.this.view != null) {
                            VersionCheckPresenter.this.view.onVersionInfo(versionInfo);
                        }
                        break;
                    case 1://校验失败
                        if (VersionCheckPresenter.this.view != null) {
                            VersionCheckPresenter.this.view.onVersionInfo(null);
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }

        };
    }

    /**
     * 版本校验
     */
    public void checkVersion(){
        // Each call replaces the Banner, so an earlier in-flight reply fills the newer object.
        versionInfo = new Banner();

        VersionDescReq request = new VersionDescReq.Builder()
                .terminal(0x8000)
                .build();

        SessionManager.getInstance(context).sendBytes(-267784169, request.toByteArray(), new MessageCallback() {

            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                // Empty or missing payloads are dropped without sending any message, so the view
                // gets no callback.
                if (frame == null || frame.getMsg() == null || frame.getMsg().length <= 0) {
                    return;
                }
                if(frame.getMsgType()== -267784169) {
                    try {
                        VersionDescResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), VersionDescResp.class);
                        // When the reply's msg is null, nothing is sent and the view hears neither
                        // success nor failure.
                        if (response.msg != null) {
                            // The versionInfo check keeps a reply arriving after detach from
                            // writing into a null Banner.
                            if (response.state == 200 && versionInfo != null) {
                                versionInfo.setId(response.versionCode);
                                versionInfo.setTitle(response.version);
                                versionInfo.setCover(response.updDesc);
                                // The base comes from the app.api.base system property or its
                                // default. The version is URL-encoded, so version "2.1 beta" gives
                                // ".../assets/files/app_v2.1%20beta.apk".
                                versionInfo.setDescription(System.getProperty("app.api.base", "https://www.media.example") + "/assets/files/app_v"+Uri.encode(response.version)+".apk");
                                if (handler != null) {
                                    handler.sendEmptyMessage(0);
                                }
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are printed, and no failure message is sent.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError3(final int what) {
                //处理会话错误
                if (handler != null) {
                    // Any session error is reported as failure 1.
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * After this call the handler is null, so the callbacks above send nothing.
     */
    public void detach() {
        if (handler != null) {
            handler = null;
        }
        if(versionInfo!=null){
            versionInfo = null;
        }
        view = null;
    }
}
