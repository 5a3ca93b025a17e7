/*
 * Runs one screen with three panels: password or third-party login, the first step of phone
 * registration, and password reset by verification code. showPanel switches between them so
 * exactly one is visible and the title matches it. Login goes through LoginModel, whose outcome
 * arrives in onLoggedIn or onLoginFailed. Code sending and checking go through
 * PhoneRegisterPresenter, whose callbacks may come from another thread, so every result is moved
 * to the UI thread before it touches the shared loading dialog or the views. The static instance
 * field is set on each creation and cleared on destroy only while it still points at this object.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.login.AuthView;
import com.fenbenix.account.login.CodeCallback;
import com.fenbenix.account.login.PhoneRegisterPresenter;
import com.fenbenix.activities.recommend.NewUserRecommendActivity;
import com.fenbenix.activities.register.RegisterActivity_Two;
import com.fenbenix.activities.settings.Setting_BindingPhone_OneActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.hardware.listener.ProgressListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.login.LoginModel;
import com.fenbenix.util.PasswordEncoder;
import com.fenbenix.util.StatusBarUtils;

/**
 * 登录界面，同时包含手机注册第一步和找回密码。
 * into_type 1：需要登录的操作打开，登录后回到原界面；0：从引导页打开，登录后进入主页。
 */
public class LoginActivity extends Activity implements View.OnClickListener, ProgressListener {

    //其他界面在进入主页前会关闭登录界面
    public static LoginActivity instance;

    private TextView titleView;
    private LinearLayout loginPanel, registerPanel, forgetPanel;
    private EditText accountEdit, passwordEdit;
    private EditText registerPhoneEdit, registerCodeEdit;
    private EditText forgetAccountEdit, forgetCodeEdit, forgetPasswordEdit;

    /**
     * Read once from the into_type extra, defaulting to 0 when absent; only the value 1 stops
     * onLoggedIn from opening the main page.
     */
    private int intoType;
    /**
     * May be null; the exact value GuideActivityToRegister opens the register panel first, and any
     * value starting with GuideActivity makes leaving via back open the main page.
     */
    private String fromPage;
    /**
     * One dialog shared by every request on this screen; each success and failure path below
     * dismisses it.
     */
    private LoadingDialog loadingDialog;
    private LoginModel loginModel;
    private PhoneRegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // A newer LoginActivity overwrites this reference; onDestroy clears it only if it still
        // refers to this object.
        instance = this;

        intoType = getIntent().getIntExtra("into_type", 0);
        fromPage = getIntent().getStringExtra("fromPage");

        loadingDialog = new LoadingDialog(this);
        // This activity is passed as both arguments and implements ProgressListener; onLoggedIn
        // and onLoginFailed below handle the login outcome.
        loginModel = new LoginModel(this, this);
        registerPresenter = new PhoneRegisterPresenter(this);

        // Must run before the account field is filled and before showPanel, because both use the
        // views looked up in initViews.
        initViews();
        // 上次登录的账号
        accountEdit.setText(loginModel.getLastAccount());
        // Calling equals on the constant lets a null fromPage fall through to the login panel.
        if ("GuideActivityToRegister".equals(fromPage)) {
            showPanel(registerPanel, R.string.login_register_title);
        } else {
            showPanel(loginPanel, R.string.login_title);
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_login_title);
        loginPanel = (LinearLayout) findViewById(R.id.ll_login_panel);
        registerPanel = (LinearLayout) findViewById(R.id.ll_register_panel);
        forgetPanel = (LinearLayout) findViewById(R.id.ll_forget_panel);

        accountEdit = (EditText) findViewById(R.id.et_login_account);
        passwordEdit = (EditText) findViewById(R.id.et_login_password);
        registerPhoneEdit = (EditText) findViewById(R.id.et_register_phone);
        registerCodeEdit = (EditText) findViewById(R.id.et_register_code);
        forgetAccountEdit = (EditText) findViewById(R.id.et_forget_account);
        forgetCodeEdit = (EditText) findViewById(R.id.et_forget_code);
        forgetPasswordEdit = (EditText) findViewById(R.id.et_forget_password);

        // Every clickable view of all three panels is routed to onClick; an id missing from the
        // layout makes findViewById return null and the loop throws.
        int[] buttons = {R.id.btn_login_back, R.id.btn_login, R.id.tv_login_register, R.id.tv_login_forget,
                R.id.btn_login_weibo, R.id.btn_login_qq, R.id.btn_login_wechat,
                R.id.btn_register_sendcode, R.id.btn_register_next, R.id.tv_register_tologin,
                R.id.btn_forget_sendcode, R.id.btn_forget_finish};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Panels are compared by reference, so only the panel passed in becomes visible; the title is
     * changed in every case.
     */
    private void showPanel(LinearLayout panel, int titleId) {
        loginPanel.setVisibility(panel == loginPanel ? View.VISIBLE : View.GONE);
        registerPanel.setVisibility(panel == registerPanel ? View.VISIBLE : View.GONE);
        forgetPanel.setVisibility(panel == forgetPanel ? View.VISIBLE : View.GONE);
        titleView.setText(titleId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_back:
                onBackPressed();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_register:
                showPanel(registerPanel, R.string.login_register_title);
                break;
            case R.id.tv_login_forget:
                // Copies whatever was typed as the login account, so the reset form starts with
                // the same account.
                forgetAccountEdit.setText(accountEdit.getText());
                showPanel(forgetPanel, R.string.login_forget_title);
                break;
            case R.id.tv_register_tologin:
                showPanel(loginPanel, R.string.login_title);
                break;
            case R.id.btn_login_weibo:
                // The dialog is shown before the third-party request and is closed by onLoggedIn
                // or by onLoginFailed through showErrorOnUi.
                loadingDialog.show();
                loginModel.loginWithSinaWeibo();
                break;
            case R.id.btn_login_qq:
                loadingDialog.show();
                loginModel.loginWithQZone();
                break;
            case R.id.btn_login_wechat:
                loadingDialog.show();
                loginModel.loginWithWechat();
                break;
            case R.id.btn_register_sendcode:
                // 1：注册，要求手机号未注册
                registerPresenter.sendCode(registerPhoneEdit.getText().toString().trim(), 1, 1, new CodeSentView());
                break;
            case R.id.btn_register_next:
                // Kept final so the callback passes on the same trimmed phone that was verified,
                // not the field's text at a later time.
                final String phone = registerPhoneEdit.getText().toString().trim();
                // onDone runs on the UI thread after the dialog is dismissed, so the second
                // registration step opens only after the code is accepted.
                registerPresenter.verifyCode(phone, registerCodeEdit.getText().toString().trim(), new UiAuthView() {
                    @Override
                    void onDone() {
                        Intent intent = new Intent(LoginActivity.this, RegisterActivity_Two.class);
                        intent.putExtra("cellPhone", phone);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.btn_forget_sendcode:
                String account = forgetAccountEdit.getText().toString().trim();
                // 3：找回密码，要求账号已注册；邮箱收邮件验证码
                registerPresenter.sendCode(account, 3, accountType(account), new CodeSentView());
                break;
            case R.id.btn_forget_finish:
                verifyAndReset();
                break;
            default:
                break;
        }
    }

    /**
     * The account is checked before the password, so with both empty only the account toast
     * appears; unlike reset, no minimum length is checked here.
     */
    private void login() {
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(this, getString(R.string.login_account_empty));
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, getString(R.string.login_password_empty));
        } else {
            loadingDialog.setMessage(getString(R.string.login_loading));
            loadingDialog.show();
            try {
                // A synchronous throw only closes the dialog, with no message; asynchronous
                // failures arrive through onLoginFailed.
                loginModel.login(account, password);
            } catch (Exception e) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 验证码校验通过后重置密码（手机号或邮箱）
     */
    private void verifyAndReset() {
        final String account = forgetAccountEdit.getText().toString().trim();
        String code = forgetCodeEdit.getText().toString().trim();
        final String password = forgetPasswordEdit.getText().toString().trim();
        // The length check runs before anything else, so a short password stops the flow before
        // any request: "12345" is rejected, "123456" passes.
        if (password.length() < 6) {
            ToastUtil.show(this, getString(R.string.login_password_short));
            return;
        }
        // Computed once; it picks the branch below and is passed to resetPassword.
        final int type = accountType(account);
        // Shared by both branches. On success it returns to the login panel with the account
        // filled in and the password cleared; on failure it shows the generic reset-failed text
        // and ignores the server message.
        final CodeCallback resetCallback = new CodeCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtil.show(LoginActivity.this, getString(R.string.login_reset_done));
                        accountEdit.setText(account);
                        passwordEdit.setText("");
                        showPanel(loginPanel, R.string.login_title);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                showErrorOnUi(getString(R.string.login_reset_failed));
            }
        };
        // The email path checks for an empty code here and shows the dialog up front. The phone
        // path lets verifyCode drive the dialog through UiAuthView and shows it again only for the
        // reset request.
        if (type == 0) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show(this, getString(R.string.login_code_empty));
                return;
            }
            loadingDialog.show();
            registerPresenter.verifyEmailCode(account, code, new CodeCallback() {
                @Override
                public void onSuccess() {
                    // The encoded password is sent only after the email code is accepted;
                    // resetCallback moves its outcome to the UI thread itself.
                    registerPresenter.resetPassword(account, PasswordEncoder.encode(password), type, resetCallback);
                }

                @Override
                public void onError(String msg) {
                    // Any error from email verification is shown as a wrong-code message, whatever
                    // msg says.
                    showErrorOnUi(getString(R.string.login_code_wrong));
                }
            });
        } else {
            // No local empty-code check on this path; the code goes to verifyCode as typed, even
            // if empty.
            registerPresenter.verifyCode(account, code, new UiAuthView() {
                @Override
                void onDone() {
                    loadingDialog.show();
                    registerPresenter.resetPassword(account, PasswordEncoder.encode(password), type, resetCallback);
                }
            });
        }
    }

    //含@的为邮箱(0)，其余按手机号(1)
    private int accountType(String account) {
        // An @ anywhere counts as email; an empty string yields 1.
        return account.contains("@") ? 0 : 1;
    }

    /**
     * Every failure path ends here: it dismisses the shared dialog, then toasts, both on the main
     * thread, so callers on any thread may use it.
     */
    private void showErrorOnUi(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                ToastUtil.show(LoginActivity.this, msg);
            }
        });
    }

    /**
     * 验证码请求和校验的回调可能来自网络线程，统一切回主线程
     */
    private abstract class UiAuthView implements AuthView {

        /**
         * Hook for subclasses, run on the UI thread after the dialog is dismissed once the
         * presenter reports completion.
         */
        abstract void onDone();

        @Override
        public void showLoading() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.show();
                }
            });
        }

        @Override
        public void showError(String msg) {
            // The presenter's text is shown as given, unlike the reset flow, which substitutes its
            // own strings.
            showErrorOnUi(msg);
        }

        @Override
        public void onComplete() {
            // The dialog is dismissed before onDone, which matters in verifyAndReset, where onDone
            // shows the dialog again for the reset request.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    onDone();
                }
            });
        }
    }

    /**
     * Used by both send-code buttons; its only effect on success is a toast.
     */
    private class CodeSentView extends UiAuthView {
        @Override
        void onDone() {
            ToastUtil.show(LoginActivity.this, getString(R.string.login_code_sent));
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoggedIn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                // Reads the shared current user as it stands when this runnable runs.
                int loginType = AppApplication.currentUser.getFileType();
                // 第三方账号第一次登录：未绑定手机先去绑定，已绑定则看推荐
                if ((loginType == 1 || loginType == 2 || loginType == 3) && AppApplication.currentUser.isVip()) {
                    Intent intent = new Intent();
                    if (TextUtils.isEmpty(AppApplication.currentUser.getTags())) {
                        intent.setClass(LoginActivity.this, Setting_BindingPhone_OneActivity.class);
                        intent.putExtra("dataFrom", 0);
                    } else {
                        intent.setClass(LoginActivity.this, NewUserRecommendActivity.class);
                        intent.putExtra("isBinding", false);
                    }
                    intent.putExtra("isThird", true);
                    startActivity(intent);
                    return;
                }
                // With intoType 1 this screen only finishes and returns to the screen that opened
                // it; otherwise the main page is started first.
                if (intoType != 1) {
                    startActivity(new Intent(LoginActivity.this, MainPagerActivity.class));
                }
                finish();
            }
        });
    }

    /**
     * 登录失败，code 见 LoginModel：1/2/6 为服务器状态位 0x10/0x20/0x40，3 第三方授权失败，4 取消
     */
    @Override
    public void onLoginFailed(final int code) {
        int msgId;
        // Example: 6 gives the locked text, 504 the network text, and an unlisted code such as 5
        // the generic text.
        switch (code) {
            case 1:
                msgId = R.string.login_error_no_account;
                break;
            case 2:
                msgId = R.string.login_error_password;
                break;
            case 6:
                msgId = R.string.login_error_locked;
                break;
            case 3:
                msgId = R.string.login_error_auth;
                break;
            case 4:
                msgId = R.string.login_cancelled;
                break;
            case 504:
                msgId = R.string.login_error_network;
                break;
            default:
                msgId = R.string.login_error_other;
                break;
        }
        // May be called off the main thread; showErrorOnUi switches threads and closes the dialog.
        showErrorOnUi(getString(msgId));
    }

    @Override
    public void onBackPressed() {
        // Back first returns from the register or reset panel to the login panel instead of
        // leaving the screen.
        if (loginPanel.getVisibility() != View.VISIBLE) {
            showPanel(loginPanel, R.string.login_title);
            return;
        }
        // 引导页已关闭，返回时进入主页
        if (fromPage != null && fromPage.startsWith("GuideActivity")) {
            startActivity(new Intent(this, MainPagerActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginModel.release();
        // Destroying an older instance after a newer one has been created must not clear the newer
        // reference.
        if (instance == this) {
            instance = null;
        }
    }
}
