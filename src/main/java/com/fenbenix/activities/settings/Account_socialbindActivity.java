/*
 * Lets the signed-in user bind or unbind WeChat, QQ and Weibo logins through three switches,
 * starting from the user passed in the intent. Turning a switch on clears that platform's stored
 * account and asks ShareSDK for the user. ShareSDK's callback is relayed through the handler to
 * the main thread and then to bindThirdParty with the platform id and bindType. Turning a switch
 * off unbinds it, with a confirmation dialog when it is the last login method, and removing the
 * last method logs out to the login screen. bindType is shared by all paths, and the three
 * toggling flags let restoreSwitchState move a switch back without its listener acting again.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.bind.ThirdPartyBindModel;
import com.fenbenix.callback.PrivateMsgManager;
import com.fenbenix.customview.device.SwitchButton;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.UnbindDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter.SettingsPresenter;
import com.fenbenix.presenter.TransferListener;
import com.fenbenix.presenter.EditCallback;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.util.HashMap;

/**
 * 设置 账号和绑定界面（第三方授权管理）
 *
 */
public class Account_socialbindActivity extends Activity implements
        View.OnClickListener, PlatformActionListener,
        TransferListener, EditCallback {
    /**
     * weixinSwitch mirrors user.isLoaded(), qqSwitch mirrors isPinned() and weiboSwitch mirrors
     * isCached(), the same pairing loadBindState and restoreSwitchState use.
     */
    private SwitchButton weixinSwitch, qqSwitch, weiboSwitch;
    //返回按钮
    private Button backButton;
    //当前用户
    private SongDetail user;
    /**
     * Created in loadBindState only when the intent carries a user; every bind and unbind request
     * goes through it.
     */
    private ThirdPartyBindModel bindPresenter;
    /**
     * Platform id from the last completed authorization: the WeChat unionid, or the database user
     * id for QQ and Weibo.
     */
    private String openId;
    //绑定类型 1:新浪微博,2:QQ,3:微信
    private int bindType;
    private LoadingDialog progressDialog;
    /**
     * Used only to log out once every login method is unbound.
     */
    private SettingsPresenter unbindPresenter;
    //解绑提示dialog
    private UnbindDialog unbindDialog;
    //是否切换微博按钮
    private boolean weiboToggling;
    //是否切换微信按钮
    private boolean weixinToggling;
    //是否切换qq按钮
    private boolean qqToggling;

    /**
     * The message codes 200 to 202 are separate from the state values checked in onBindResult.
     */
    private final int successCode = 200;
    private final int errorCode = 201;
    private final int cancelCode = 202;

    /**
     * Created on the main thread, so messages posted here from ShareSDK callbacks are handled
     * there, where the bind call and dialog changes run.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case successCode:
                    Log.d("Account_socialbindActiv", openId + ":" + AppApplication.currentUser.getUserId() + ":" + bindType);
                    // Sends the stored openId and bindType with the current user's id; the answer
                    // comes back in onBindResult or onBindError.
                    bindPresenter.bindThirdParty(openId, AppApplication.currentUser.getUserId(), bindType);
                    break;
                case errorCode:
                    // Authorization failed, so the dialog closes and the switch returns to the
                    // stored flag.
                    dismissAndRefresh();
                    ToastUtil.show(Account_socialbindActivity.this, "授权失败");
                    break;
                case cancelCode:
                    dismissAndRefresh();
                    ToastUtil.show(Account_socialbindActivity.this, "已取消");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK is initialised before the switch listeners create any platform object.
        ShareSDK.initSDK(this);
        setContentView(R.layout.activity_accountsocialbind);

        StatusBarUtils.setStatusBarColor(this,Color.WHITE);

        unbindPresenter = new SettingsPresenter(this, this);
        initViews();
        // Switch states are set before setCheckListeners attaches the listeners, so loading them
        // starts no bind or unbind.
        loadBindState();
        setCheckListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setCheckListeners() {
        weixinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // bindType is set before the toggling check, so even a skipped programmatic change
                // marks WeChat as the current platform.
                bindType = 3;
                // A set flag means restoreSwitchState made this change; the flag is consumed once
                // and nothing is sent.
                if (weixinToggling) {
                    weixinToggling = false;
                    return;
                }
                if (isChecked) {
                    progressDialog.show();
                    // Starts authorization; the outcome arrives in onComplete, onError or
                    // onCancel.
                    clearPlatformAccount(new Wechat(Account_socialbindActivity.this));
                } else {
                    // When no url is set and QQ and Weibo are both unbound, WeChat is the last
                    // login method, so the user confirms before it is unbound.
                    if (TextUtils.isEmpty(user.getUrl())
                            && !user.isPinned() && !user.isCached()){
                        showUnbindDialog(); return;}
                    progressDialog.show();
                    // Platform id 3 matches bindType for WeChat; the answer arrives in
                    // onUnbindResult or onUnbindError.
                    bindPresenter.unbindThirdParty(AppApplication.currentUser.getUserId(), new Long(3L));
                }
            }
        });
        qqSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                bindType = 2;
                if (qqToggling) {
                    qqToggling = false;
                    return;
                }
                if (isChecked) {
                    progressDialog.show();
                    clearPlatformAccount(new QQ(Account_socialbindActivity.this));
                } else {
                    // Same last-method check for QQ, looking at the WeChat and Weibo flags.
                    if (TextUtils.isEmpty(user.getUrl())
                            && !user.isLoaded() && !user.isCached()){
                        showUnbindDialog(); return;
                    }
                    progressDialog.show();
                    bindPresenter.unbindThirdParty(AppApplication.currentUser.getUserId(), new Long(2L));
                }
            }
        });
        weiboSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                bindType = 1;
                if (weiboToggling) {
                    weiboToggling = false;
                    return;
                }
                if (isChecked) {
                    progressDialog.show();
                    clearPlatformAccount(new SinaWeibo(Account_socialbindActivity.this));
                } else {
                    // Same last-method check for Weibo, looking at the WeChat and QQ flags.
                    if (TextUtils.isEmpty(user.getUrl())
                            && !user.isLoaded() && !user.isPinned()){
                        showUnbindDialog(); return;
                    }
                    progressDialog.show();
                    bindPresenter.unbindThirdParty(AppApplication.currentUser.getUserId(), new Long(1L));
                }
            }
        });
        backButton.setOnClickListener(this);
    }

    //解绑确认提示
    private void showUnbindDialog(){
        // A new dialog is built on each call and kept in the field so its own listeners can
        // dismiss it.
        unbindDialog = new UnbindDialog(this);
        unbindDialog.setCancelListener(new UnbindDialog.OnCancelListener() {
            @Override
            public void onCancel() {
                unbindDialog.dismiss();
                // Cancelling turns the switch back on through restoreSwitchState.
                restoreSwitchState();
            }
        });
        unbindDialog.setConfirmListener(new UnbindDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                unbindDialog.dismiss();
                progressDialog.show();
                // bindType still names the platform whose switch opened the dialog.
                bindPresenter.unbindThirdParty(AppApplication.currentUser.getUserId(), new Long(bindType));
            }
        });
        unbindDialog.show();
    }

    private void loadBindState() {
        Intent data = getIntent();
        user = (SongDetail) data.getSerializableExtra("user");
        if(user!=null){
            // Without a user, the switches stay off and bindPresenter stays null.
            qqSwitch.setChecked(user.isPinned());
            weixinSwitch.setChecked(user.isLoaded());
            weiboSwitch.setChecked(user.isCached());
            bindPresenter = new ThirdPartyBindModel(this, this);
        }

    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        weixinSwitch = (SwitchButton) findViewById(R.id.sw_bind_weixin);
        qqSwitch = (SwitchButton) findViewById(R.id.sw_bind_QQ);
        weiboSwitch = (SwitchButton) findViewById(R.id.sw_bind_weibo);
        progressDialog = new LoadingDialog(this);
        progressDialog.initView(false);

    }

    private void clearPlatformAccount(Platform platform) {
        // Removing the stored account means showUser has to authorize again instead of reusing
        // saved credentials.
        platform.removeAccount();
        platform.SSOSetting(false);
        platform.showUser(null);
        // This activity receives the result through onComplete, onError and onCancel.
        platform.setPlatformActionListener(this);
    }

    @Override
    public void onBindResult(String msg, Long state) {
        Log.d("Account_socialbindActiv", msg);
        // state 200 means bound and 401 means that platform account is already bound elsewhere;
        // anything else is a failure, and the switch goes back.
        if (state == 200) {
            // A successful bind sets the flag matching the switch (Weibo isCached, QQ isPinned,
            // WeChat isLoaded), which leaving the screen then returns.
            if (bindType == 1) {
                user.setCached(true);
                weiboToggling = false;
            } else if (bindType == 2) {
                qqToggling = false;
                user.setPinned(true);
            } else if (bindType == 3) {
                weixinToggling = false;
                user.setLoaded(true);
            }
            progressDialog.dismiss();
            ToastUtil.show(this, "绑定成功");
        } else if (state == 401) {
            // Already bound elsewhere, so the switch is turned back off.
            dismissAndRefresh();
            ToastUtil.show(this, "该平台账号已绑定");
        } else {
            ToastUtil.show(this, "绑定失败");
            dismissAndRefresh();
        }
    }

    @Override
    public void onBindError(int code) {
        Log.d("Account_socialbindActiv", "code:" + code);
        ToastUtil.show(this, "绑定失败");
        dismissAndRefresh();
    }

    private void dismissAndRefresh() {
        progressDialog.dismiss();
        Log.d("Account_socialbindActiv", "user_from:" + bindType);
        restoreSwitchState();
    }

    //失败后的处理
    private void restoreSwitchState(){
        // Each case raises the switch's toggling flag before setChecked so its listener skips the
        // change, then sets the switch from the stored flag; e.g. a failed QQ bind leaves isPinned
        // false and turns qqSwitch back off.
        switch (bindType) {
            case 1:
                weiboToggling = true;
                weiboSwitch.setChecked(user.isCached());
                break;
            case 2:
                qqToggling = true;
                qqSwitch.setChecked(user.isPinned());
                break;
            case 3:
                weixinToggling = true;
                weixinSwitch.setChecked(user.isLoaded());
                break;
        }
    }

    @Override
    public void onUnbindResult(String msg, Long state) {
        // After a successful unbind, the flag matching bindType is cleared on user.
        if (state == 200) {
            progressDialog.dismiss();
            ToastUtil.show(this, "解绑成功");
            if (bindType == 1) {
                weiboToggling = false;
                user.setCached(false);
            } else if (bindType == 2) {
                weixinToggling = false;
                user.setPinned(false);
            } else if (bindType == 3) {
                qqToggling = false;
                user.setLoaded(false);
            }
            // If no url is set and all three flags are now off, no login method is left and logout
            // begins; onLogoutSuccess completes it.
            if(TextUtils.isEmpty(user.getUrl()) && !user.isLoaded() && !user.isPinned() && !user.isCached()){
                unbindPresenter.logout();
            }
        } else {
            ToastUtil.show(this, "解绑失败");
            dismissAndRefresh();
        }
    }

    @Override
    public void onUnbindError(int errorType) {
        ToastUtil.show(this, "解绑失败");
        dismissAndRefresh();
    }

    @Override
    public void onBackPressed() {

        // Returns the possibly changed user with RESULT_OK so the caller can refresh its bind
        // states.
        Intent intent = new Intent(this,Settings_AccountSafeActivity.class);
        intent.putExtra("user", user);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onComplete(Platform platform, int action,
                           HashMap<String, Object> res) {
        // WeChat is identified by the unionid in its platform database, QQ and Weibo by their
        // database user id, and bindType is reset from whichever platform answered.
        if (Wechat.NAME.equals(platform.getName())) {
            PlatformDb db = platform.getDb();
            openId = db.get("unionid");
            bindType = 3;
        } else if (QQ.NAME.equals(platform.getName())){
            openId = platform.getDb().getUserId();
            bindType = 2;
        } else {
            openId = platform.getDb().getUserId();
            bindType = 1;
        }

        // ShareSDK may call back off the main thread, so the bind request is posted through the
        // handler.
        handler.sendEmptyMessage(successCode);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        handler.sendEmptyMessage(errorCode);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        handler.sendEmptyMessage(cancelCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Same result as onBackPressed, so both ways out return the updated user.
                Intent intent = new Intent(this,Settings_AccountSafeActivity.class);
                intent.putExtra("user", user);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        // 未使用
    }

    @Override
    public void showErrorMessage(String message) {
        // 未使用
    }

    /**
     * 所有登录方式都已解绑，退出到登录界面
     */
    @Override
    public void onLogoutSuccess() {
        // Static references to the two settings screens are finished when present, so they are not
        // left beneath the login screen.
        if (Settings_AccountSafeActivity.instance != null){
            Settings_AccountSafeActivity.instance.finish();
        }
        if (SettingsMainActivity.instance != null){
            SettingsMainActivity.instance.finish();
        }
        // Session-bound state is reset before the login screen opens: the pull flag is set and the
        // private message manager is released.
        AppUtils.lettersNeedPull = true;
        PrivateMsgManager.getInstance().release();

        Intent intent = new Intent();
        // Opens LoginActivity with CLEAR_TOP and the fromPage extra, then this activity finishes
        // with the zoom transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, LoginActivity.class);
        intent.putExtra("fromPage", "SettingsMainActivity");
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public void onLogoutFailed() {
        // 未使用
    }
}
