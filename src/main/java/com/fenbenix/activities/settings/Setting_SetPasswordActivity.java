/*
 * Collects a new password twice, checks it, encodes it with PasswordEncoder and submits it in one
 * of two ways: as a password reset over the SessionManager socket, or as a phone binding through
 * BindPhoneModel. loadIntentData reads cellPhone, dataFrom and isThird and creates the presenter.
 * When the finish button is tapped, dataFrom equal to 1 selects resetPassword, and any other value
 * calls presenter.bindPhone for the current user. Binding outcomes come back through onResult or
 * onStatus. A 200 or 401 result goes through navigateNext, which records the phone on the current
 * user and opens the next screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.fenbenix.activities.settings;

import Jjd.messagePush.vo.account.req.ResetPasswordReq;
import Jjd.messagePush.vo.account.resp.ResetPasswordResp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.bind.BindPhoneModel;
import com.fenbenix.customview.ClearEditText;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.presenter.StatusListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.PasswordEncoder;
import com.fenbenix.util.StatusBarUtils;

import java.io.IOException;

public class Setting_SetPasswordActivity extends Activity implements
        View.OnClickListener, StatusListener {
    private Button finishButton;

    private ClearEditText passwordInput;

    private ClearEditText confirmInput;

    /**
     * Holds first the trimmed text of the second field, then its encoded form; resetPassword and
     * bindPhone both read the encoded value.
     */
    private String password;

    /**
     * 1 selects the reset path; the default -1 and any other value select binding.
     */
    private int dataFrom;

    private boolean isThird;

    private String cellPhone;

    private LoadingDialog loadingDialog;

    private BindPhoneModel presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpassword_main);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.initView(false);
        loadingDialog.setMessage("正在提交中");

        initViews();
        loadIntentData();
    }

    private void loadIntentData() {
        cellPhone = getIntent().getStringExtra("cellPhone");
        Log.d("Setting_SetPasswordActi", cellPhone);
        dataFrom = getIntent().getIntExtra("dataFrom", -1);
        isThird = getIntent().getBooleanExtra("isThird", false);
        // This Activity implements StatusListener and is handed to the presenter, and its onResult
        // and onStatus below handle the binding outcome.
        presenter = new BindPhoneModel(this, this);
    }

    private void initViews() {
        passwordInput = (ClearEditText) findViewById(R.id.edt_setpassword);

        confirmInput = (ClearEditText) findViewById(R.id.edt_setpassword_again);

        finishButton = (Button) findViewById(R.id.btn_setpassword_finish);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_setpassword_finish:

                // Checks run in this order: trimmed mismatch, then empty raw text, then trimmed
                // length under 6. Two fields holding only spaces trim to equal strings and are not
                // empty, so they reach the length check and fail it at length 0.
                if (!passwordInput.getText().toString().trim()
                        .equals(confirmInput.getText().toString().trim())) {
                    ToastUtil.show(this, "输入密码不一致，请重试");
                }

                else if (TextUtils.isEmpty(passwordInput.getText())
                        || TextUtils.isEmpty(confirmInput.getText())) {
                    ToastUtil.show(this, "密码不能为空");
                } else {
                    // The two fields are equal once trimmed, so reading the second is enough; e.g.
                    // "abc123 " and "abc123" both yield "abc123", length 6, which passes.
                    password = confirmInput.getText().toString().trim();
                    if (password.length() < 6) {
                        ToastUtil.show(this, "密码不能小于6位数");
                        return;
                    }

                    // Encoding comes after the length check, so the 6-character minimum applies to
                    // the plain text.
                    password = PasswordEncoder.encode(password);
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    if (dataFrom == 1) {
                        resetPassword();
                    } else {
                        // AppApplication.currentUser must be set at this point, because its user
                        // id is read directly.
                        presenter.bindPhone(AppApplication.currentUser.getUserId(),
                                cellPhone, password);
                    }

                }
                break;

            default:
                break;
        }

    }

    /**
     * 200 and 401 both lead on to navigateNext, with 401 showing the server's message instead of
     * the success text; any other status only closes the dialog.
     */
    @Override
    public void onResult(long status, String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (status == 200) {
            ToastUtil.show(this, "绑定成功");
            navigateNext();
        } else if (status == 401) {
            ToastUtil.show(this, message);
            navigateNext();
        }
    }

    /**
     * Stores the new number on the current user before leaving. isThird chooses the
     * contact-friends screen with fromPage set; otherwise the account-safety screen opens, with
     * the number under the lowercase key cellphone. finish() then closes this screen.
     */
    private void navigateNext() {
        AppApplication.currentUser.setCellPhone(cellPhone);
        if (isThird) {
            Intent i = new Intent();
            i.putExtra("fromPage", "NewUserRecommendActivity");
            i.setClass(Setting_SetPasswordActivity.this,
                    Settings_GetContactFriendActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(
                    Setting_SetPasswordActivity.this,
                    Settings_AccountSafeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("cellphone", cellPhone);
            startActivity(i);
            finish();
        }
    }

    /**
     * A bind failure closes the dialog and stays here, without storing the phone.
     */
    @Override
    public void onStatus(int errorStatus) {
        loadingDialog.dismiss();
        ToastUtil.show(this, "绑定失败,请稍后重试");
    }

    /**
     * The empty body swallows the Back key.
     */
    @Override
    public void onBackPressed() {
    }

    private void resetPassword() {
        // The reset request carries the phone number, type 2 and the encoded password; it is
        // serialised with toByteArray and sent under message type -268308446.
        ResetPasswordReq req = new ResetPasswordReq.Builder().num(cellPhone)
                .type(2).pwd(password).build();
        SessionManager.getInstance(this).sendBytes(-268308446, req.toByteArray(), new MessageCallback() {
            @Override
            public void onMessage(final Frame frame) {
                int type = frame.getMsgType();

                try {
                    // Replies are matched by the same type value used for sending; a frame of any
                    // other type is ignored and leaves the dialog showing.
                    if(type == -268308446) {
                        ResetPasswordResp respond = PushHandler.getInstance().wire.parseFrom(
                                frame.getMsg(), ResetPasswordResp.class);
                        // State 200 opens the account-safety screen with CLEAR_TOP and the number.
                        // Any other state is appended to the failure text, e.g. a state of 500
                        // shows 修改失败500.
                        if (respond.state == 200) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.show(Setting_SetPasswordActivity.this, "修改成功");

                            Intent i = new Intent(
                                    Setting_SetPasswordActivity.this,
                                    Settings_AccountSafeActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("cellphone", cellPhone);
                            startActivity(i);
                        } else {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.show(Setting_SetPasswordActivity.this, "修改失败"
                                    + respond.state);
                        }
                    }
                } catch (IOException e) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.show(Setting_SetPasswordActivity.this, "修改失败");
                }
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onError3(int ret) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtil.show(Setting_SetPasswordActivity.this, "修改失败" + ret);
            }
        });
    }
}
