/*
 * Shows the find-friends screen: tapping a row either opens another screen (search, phone
 * contacts, or the list reached from the Sina row) or sends an invitation through QQ or WeChat
 * with ShareSDK. onCreate starts ShareSDK and onDestroy stops it, so sharing works only between
 * the two. A share first shows loadingDialog. The platform's listener then reports the outcome by
 * sending a what=1 Message with the text to handler, which dismisses the dialog and passes the
 * text to showMessage for a toast. StatService is told of each resume and pause.
 */
package com.fenbenix.activities.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.ad.callback.FooterCallback;
import com.fenbenix.activities.settings.Settings_FindFriendsActivity;
import com.fenbenix.activities.settings.Settings_GetContactFriendActivity;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.SyncState;
import com.fenbenix.util.StatusBarUtils;

import java.io.File;
import java.util.HashMap;

/*************************************************************************************************
 * 找朋友
 ************************************************************************************************/

public class FindFriendActivity extends Activity implements View.OnClickListener, FooterCallback {

    /**
     * Player view held only so onDestroy can release it.
     */
    private PlayerViewLinearLayout playerView;
    /**
     * Reused by the contacts and Sina rows; each click builds a fresh Intent, so no extras carry
     * over from an earlier click.
     */
    private Intent navIntent;
    private SyncState userManager;
    /**
     * Shared by both share flows; handleMessage, onResume and the cancel callbacks all dismiss it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the last Message obtained by a share callback; each callback overwrites it, fills it
     * and sends it straight away.
     */
    Message message;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so share results posted here touch the dialog and toast on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed for every message, whatever its code, so the spinner ends
            // with any result.
            if (loadingDialog != null) {
                loadingDialog.dismiss();

            }
            // Only what == 1 carries a result text; other codes just dismiss the dialog.
            switch (msg.what) {
                case 1:
                    String m1 = (String) msg.obj;
                    if (m1 != null && m1.length() > 0) {
                        showMessage(m1);

                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_friend);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        ShareSDK.initSDK(this);

        this.findViewById(R.id.btn_back).setOnClickListener(this);
        this.findViewById(R.id.rl_friend_search).setOnClickListener(this);
        this.findViewById(R.id.rl_find_qq).setOnClickListener(this);
        this.findViewById(R.id.rl_find_sina).setOnClickListener(this);
        this.findViewById(R.id.rl_find_phone).setOnClickListener(this);
        this.findViewById(R.id.rl_find_wx).setOnClickListener(this);

        playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_find_friend);
        loadingDialog = new LoadingDialog(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // StatService.onResume here is paired with StatService.onPause in onPause so each visit to
        // the screen is timed.
        StatService.onResume(this);
        // Returning from the QQ or WeChat client clears a spinner that no callback has dismissed
        // yet.
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onResume();
    }

    @Override
    public void onPause() {
        StatService.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        playerView.release();
        // Paired with ShareSDK.initSDK in onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 207) {
            if (data == null) return;

            SongDetail temp = (SongDetail) data.getSerializableExtra("user");
            if (temp == null) return;

            if (temp.getId() == userManager.getLastSyncTime()) {
                userManager.setDirty(temp.getRelation());

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//回退
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.rl_friend_search://跳转到search界面
                Intent intent1 = new Intent(FindFriendActivity.this, SearchFriendActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_find_phone://跳转到phone界面
                // The contacts row opens Settings_GetContactFriendActivity.
                navIntent = new Intent();
                navIntent.setClass(this, Settings_GetContactFriendActivity.class);
                startActivity(navIntent);
                break;
            case R.id.rl_find_sina://跳转到新浪界面
                navIntent = new Intent();
                navIntent.setClass(this, Settings_FindFriendsActivity.class);
                startActivity(navIntent);
                break;
            case R.id.rl_find_qq: {
                // The spinner is shown before the share starts, and handleMessage hides it when
                // the listener reports back.
                if (loadingDialog != null) {
                    loadingDialog.setMessage("正在发送邀请");
                    loadingDialog.show();

                }
                // The share image is read from a fixed subpath under the external storage root, so
                // the invitation carries that file only if it exists there.
                File file = Environment.getExternalStorageDirectory();
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setTitle("一说:玩转好声音");
                sp.setTitleUrl("http://www.download.example/passport/download_proxy");
                sp.setText("我正在一说，这里可以收听、录制、分享各种好声音，快来参与吧");
                sp.setImagePath(file.getPath() + "/com.clickku/logo.png");//图片
                // The listener is set before share is called, so every outcome of this share
                // reaches it.
                Platform platform = ShareSDK.getPlatform(QQ.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {


                    // Any QQ error is reported with the same failure text.
                    @Override
                    public void onError(Platform platform, int action,
                                        Throwable throwable) {
                        if (handler != null) {
                            message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = "邀请失败";
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onComplete(Platform platform, int action,
                                           HashMap<String, Object> res) {
                        if (handler != null) {

                            message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = "邀请成功";
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        // Cancel dismisses the dialog directly and also sends a what=1 message, so
                        // handleMessage toasts the cancel text.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (handler != null) {
                            message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = "已取消";
                            handler.sendMessage(message);
                        }
                    }
                });
                // The outcome arrives later through the listener, not as a return value.
                platform.share(sp);//分享
                break;
            }
            case R.id.rl_find_wx: {
                if (loadingDialog != null) {
                    loadingDialog.setMessage("正在发送邀请");
                    loadingDialog.show();
                }
                Wechat.ShareParams sp = new Wechat.ShareParams();

                sp.setShareType(4);
                sp.setTitle("一说:玩转好声音");

                sp.setText("我正在一说，这里可以收听、录制、分享各种好声音，快来参与吧");
                sp.setUrl("http://www.download.example/passport/download_proxy");
                // Unlike QQ, WeChat gets its image as a bitmap decoded from an app drawable rather
                // than a file path, and its link through setUrl.
                sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_wechat_share));

                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int action,
                                        Throwable throwable) {
                        // A missing WeChat client gets its own message; every other error gets the
                        // generic failure text.
                        if (throwable instanceof WechatClientNotExistException) {

                            if (handler != null) {
                                message = handler.obtainMessage();
                                message.what = 1;
                                message.obj = "没有安装微信客户端";
                                handler.sendMessage(message);
                            }
                        } else {

                            if (handler != null) {
                                message = handler.obtainMessage();
                                message.what = 1;
                                message.obj = "邀请失败";
                                handler.sendMessage(message);
                            }
                        }

                    }


                    @Override
                    public void onComplete(Platform platform, int action,
                                           HashMap<String, Object> res) {
                        if (handler != null) {
                            message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = "邀请成功";
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        // WeChat cancel only hides the dialog and shows no toast, unlike the QQ
                        // cancel.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
                platform.share(sp);//分享
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The FooterCallback hooks onPause2, onResume2 and onFinish are left empty here.
     */
    @Override
    public void onPause2() {

    }

    @Override
    public void onResume2() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Toasts the text; null or empty text is ignored.
     */
    @Override
    public void showMessage(String msg) {
        if (msg != null && msg.length() > 0) {
            ToastUtil.show(this, msg);
        }
    }
}
