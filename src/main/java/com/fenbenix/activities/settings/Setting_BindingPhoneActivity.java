/*
 * Lets the user enter a mobile number, request an SMS verification code for it through SMSSDK, and
 * submit that code. On success it either opens the set-password screen or binds the number to the
 * current account. Taps go through onClick, and a number is first checked with AccountVerifier so
 * that only an unregistered number gets a code. SMSSDK reports outcomes to smsEventHandler, which
 * posts message codes 4 (code sent), 5 (code accepted) or 1 (show a toast) to messageHandler. A
 * 90-second CountDownTimer locks the number field and the request button after a code is sent, and
 * binding outcomes come back through onResult.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.bind.BindPhoneModel;
import com.fenbenix.account.AccountVerifier;
import com.fenbenix.presenter.StatusListener;
import com.fenbenix.account.login.CheckCallback;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.PasswordEncoder;
import com.fenbenix.util.StatusBarUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号的页面
 */
public class Setting_BindingPhoneActivity extends Activity implements View.OnClickListener, StatusListener {

    /**
     * Length of the resend countdown; with the 1000 ms tick used in initEvent this gives 90 ticks.
     */
    private final int timeoutMillis = 90000;
    /**
     * Passed as the type argument to AccountVerifier.checkNumber when checking whether the number
     * is already registered.
     */
    private final int smsCodeType = 1;
    private final int retryLimit = 4;
    private final int resendDelaySeconds = 300;
    private final int maxAttempts = 5;
    /**
     * Counts down once per timer tick, and afterTextChanged only enables the submit button while
     * it is above 1, so after 89 ticks typing a code no longer enables it.
     */
    private int countdownSeconds = 90;
    private CountDownTimer countDownTimer;
    /**
     * Set to true when a code is requested and cleared only on a failed request or check, so it
     * stays true after a code has been sent; while true, leaving the page shows showExitConfirm
     * first.
     */
    private boolean sending = false;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button requestCodeButton;
    private Button btnProvingCode;
    private Button btnBack;
    /**
     * Captured when the request button is tapped, then reused by code submission and binding, so
     * those use the number from the last request rather than the current field text.
     */
    private String phone;
    private LoadingDialog loadingDialog;
    /**
     * Chooses what happens after a code is accepted: "unBind" goes on to the set-password page,
     * and "bind" calls the bind interface.
     */
    private String dataFrom;
    private BindPhoneModel bindRequest;
    private boolean isThirdParty;
    private TextView firstTipView;
    private TextView secondTipView;
    private TextView nextBindView;
    private AccountVerifier phoneChecker;
    /**
     * Receives the codes posted by smsEventHandler and handles them on the thread that created it,
     * the UI thread where the activity is built, so views can be touched here.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Every outcome ends the wait, so the loading dialog is dismissed before any message
            // is handled.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            switch (msg.what) {
                // Code request succeeded: lock the number so the submitted code matches it, and
                // start the countdown that keeps the request button disabled.
                case 4:
                    phoneEdit.setEnabled(false);
                    requestCodeButton.setEnabled(false);
                    ToastUtil.show(Setting_BindingPhoneActivity.this, "申请成功了，请留意短信哦");
                    requestCodeButton.setTextColor(getResources().getColor(R.color.text_mblack_444444));
                    // Reset before each start so that a resend after onFinish gates the submit
                    // button afresh instead of keeping the old count.
                    countdownSeconds = 90;
                    countDownTimer.start();
                    // The TextWatcher only reacts to new edits, so a code typed before the SMS
                    // arrived has to enable the submit button here.
                    if (!TextUtils.isEmpty(codeEdit.getText())) {
                        btnProvingCode.setEnabled(true);
                    }

                    break;

                // Code verified by SMSSDK: the next step depends on dataFrom as set in onCreate.
                case 5:
                    if (dataFrom.equals("unBind")) {
                        //取消计时
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        //跳转到设置密码页面
                        Intent intent = new Intent();
                        intent.setClass(Setting_BindingPhoneActivity.this, Setting_SetPasswordActivity.class);
                        //把手机号传递过去
                        intent.putExtra("cellPhone", phone);
                        // The receiving screen gets the verified number, the marker "phoneNum" and
                        // the third-party flag.
                        intent.putExtra("dataFrom", "phoneNum");
                        intent.putExtra("isThird", isThirdParty);
                        startActivity(intent);
                        finish();

                    } else {  //使用绑定手机号接口
                        //生成密码字符串
                        String newPassword = PasswordEncoder.encode(AppApplication.currentUser.getPassword());
                        //调用绑定接口
                        bindRequest.bindPhone(AppApplication.currentUser.getUserId(), phone, newPassword);
                    }
                    break;
                // Error or notice: the text in obj is shown only when it is non-empty, and sending
                // is cleared either way so that back and cancel no longer ask for confirmation.
                case 1:
                    String str = (String) msg.obj;
                    if (str != null && str.length() > 0) {
                        ToastUtil.show(Setting_BindingPhoneActivity.this, str);
                    }
                    sending = false;
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Country code sent with every SMSSDK request and submission.
     */
    private String countryCode = "86";
    /**
     * SMSSDK callback: it only turns each result into a handler message, so all UI work stays in
     * messageHandler.
     */
    private EventHandler smsEventHandler = new EventHandler() {

        @Override
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //验证码提交成功
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessage(5);
                    }

                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    //验证码获取成功
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessage(4);
                    }

                }

            } else if (result == SMSSDK.RESULT_ERROR) {
                // The error data is cast to a Throwable whose message is parsed as JSON, and its
                // "status" field selects the toast text.
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    if (messageHandler != null) {
                        Message handlerMsg = messageHandler.obtainMessage();
                        handlerMsg.what = 1;
                        try {
                            String status;
                            Throwable throwable = (Throwable) data;

                            JSONObject object = new JSONObject(throwable.getMessage());

                            status = object.optString("status");

                            // "477" maps to the daily per-number limit message and "462" to the
                            // per-minute limit message; any other status gets the generic retry
                            // text.
                            if (status.equals("477")) {
                                handlerMsg.obj = "当前手机号发送短信的数量超过限额";
                            } else if (status.equals("462")) {
                                handlerMsg.obj = "每分钟发送次数超限";
                            } else {
                                handlerMsg.obj = "请求失败，请稍后重试！";
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        messageHandler.sendMessage(handlerMsg);
                    }

                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    if (messageHandler != null) {
                        Message handlerMsg = messageHandler.obtainMessage();
                        handlerMsg.what = 1;
                        handlerMsg.obj = "验证码输入不正确哦";
                        messageHandler.sendMessage(handlerMsg);
                    }
                }
            } else {
                if (messageHandler != null) {
                    try {
                        Throwable throwable = (Throwable) data;
                        //打印throwable
                        throwable.printStackTrace();
                        JSONObject object = new JSONObject(throwable.getMessage());
                        String des = object.optString("detail");
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 1;
                        if (!TextUtils.isEmpty(des)) {
                            msg.obj = des;
                        }
                        messageHandler.sendMessage(msg);
                    } catch (JSONException e) {
                    }

                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindingphone_main);
        StatusBarUtils.setStatusBarColor(this, 0xffffffff);

        // The handler is registered right after the SDK is initialised and is unregistered in
        // onDestroy, so callbacks stop once the page is gone.
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(smsEventHandler);

        phoneChecker = new AccountVerifier(this);
        isThirdParty = getIntent().getBooleanExtra("isThird", false);
        dataFrom = getIntent().getStringExtra("dataFrom");
        // A missing extra is treated as "unBind".
        if (dataFrom == null) {
            dataFrom = "unBind";
        }
        // Only the "bind" flow creates bindRequest, because only that flow calls bindPhone in
        // message case 5.
        if (dataFrom.equals("bind")) {
            bindRequest = new BindPhoneModel(this, this);
        }
        // 初始化ui控件
        initWidget();

        // 初始化事件
        initEvent();
    }

    /**
     * 初始化ui控件
     */
    private void initWidget() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("请稍后");

        firstTipView = (TextView) findViewById(R.id.tv1);
        secondTipView = (TextView) findViewById(R.id.tv2);
        nextBindView = (TextView) findViewById(R.id.tv_nextbind);
        // The third-party tips and the skip link appear only when the page was opened with isThird
        // set.
        if (isThirdParty) {
            firstTipView.setVisibility(View.VISIBLE);
            secondTipView.setVisibility(View.VISIBLE);
            nextBindView.setVisibility(View.VISIBLE);
        } else {
            firstTipView.setVisibility(View.GONE);
            secondTipView.setVisibility(View.GONE);
            nextBindView.setVisibility(View.GONE);
        }
        btnBack = (Button) findViewById(R.id.btn_registerFirst_back);
        phoneEdit = (EditText) findViewById(R.id.et_registerFirst_cellphone);
        codeEdit = (EditText) findViewById(R.id.et_registerFirst_provingCode);
        btnProvingCode = (Button) findViewById(R.id.btn_registerFirst_finish);

        requestCodeButton = (Button) findViewById(R.id.btn_registerFirst_sendProvingCode);

        btnProvingCode.setOnClickListener(this);
        requestCodeButton.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        nextBindView.setOnClickListener(this);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {

        codeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // The submit button is enabled only if some number is present and the countdown
                // has not run down; typing never disables it again.
                if (phoneEdit.getText().toString().length() > 0 && countdownSeconds > 1) {
                    btnProvingCode.setEnabled(true);
                    btnProvingCode.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                }
            }
        });

        // 初始化验证码倒计时
        countDownTimer = new CountDownTimer(timeoutMillis, 1000) {

            // When the countdown ends, the number can be edited again, submitting is blocked, and
            // the request button turns into a resend button.
            @Override
            public void onFinish() {
                phoneEdit.setEnabled(true);
                btnProvingCode.setEnabled(false);
                btnProvingCode.setTextColor(getResources().getColor(R.color.hoary));
                requestCodeButton.setEnabled(true);
                requestCodeButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
                requestCodeButton.setText("重新发送验证码");
                requestCodeButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
            }

            // The label comes from the timer's remaining time rather than from countdownSeconds;
            // for example, 45000 ms left shows "45 秒".
            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds--;
                requestCodeButton.setText((millisUntilFinished / 1000) + " 秒");
            }
        };

    }

    /**
     * Shown when leaving after a code was requested; on confirm, a third-party user goes to
     * MainPagerActivity (closing LoginActivity if it is still open) and anyone else just closes
     * this page.
     */
    private void showExitConfirm() {
        final PublicConfirmDialog dialog = new PublicConfirmDialog(this);
        dialog.setTitle("提示");
        dialog.setMessageText("验证码短信可能略有延迟，确定取消？");
        dialog.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sets AppUtils.isSyncing before opening the main pager, the same as the back key
                // and the skip link do.
                if (isThirdParty) {
                    Intent intent = new Intent();
                    AppUtils.isSyncing = true;
                    intent.setClass(Setting_BindingPhoneActivity.this, MainPagerActivity.class);
                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish();
                    }
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Only the first back press is handled, because held-key repeats are ignored. Back is always
     * consumed and returns true, and every other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isIntercept = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (sending) {
                showExitConfirm();
            } else {
                if (isThirdParty) {
                    Intent intent = new Intent();
                    AppUtils.isSyncing = true;
                    intent.setClass(Setting_BindingPhoneActivity.this, MainPagerActivity.class);
                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish();
                    }
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
            isIntercept = true;
        }
        return isIntercept;
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    @Override
    public void onClick(View v) {
        String code;
        switch (v.getId()) {
            // Unlike the back key, this button sends third-party users to
            // Settings_GetContactFriendActivity with CLEAR_TOP and does not finish this page.
            case R.id.btn_registerFirst_back:
                if (sending) {
                    showExitConfirm();
                } else {
                    if (isThirdParty) {
                        Intent intent = new Intent();
                        intent.putExtra("fromPage", "NewUserRecommendActivity");
                        intent.setClass(Setting_BindingPhoneActivity.this, Settings_GetContactFriendActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }
                break;

            case R.id.btn_registerFirst_sendProvingCode:
                //显示对话框
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Set before validation, so every early exit below has to clear it again and
                // dismiss the dialog.
                sending = true;
                //获取手机号码
                phone = phoneEdit.getText().toString().trim();
                //如果手机号码为空
                if (TextUtils.isEmpty(phone)) {
                    sending = false;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The number is validated locally first, and only a well-formed number reaches
                    // the server check.
                    if (isPhoneValid()) {
                        //先检查手机号是否已注册，未注册再获取验证码
                        phoneChecker.checkNumber(phone, smsCodeType, new CheckCallback() {

                            @Override
                            public void onChecked(boolean success) {
                                // Here success means the number is already registered, so no code
                                // is requested.
                                if (success) {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    sending = false;
                                    Toast.makeText(Setting_BindingPhoneActivity.this, "该手机号已注册", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The dialog stays open and sending stays true; the result
                                    // returns through smsEventHandler as message 4 or 1.
                                    SMSSDK.getVerificationCode(countryCode, phone);
                                }
                            }

                            @Override
                            public void onError(String message) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                sending = false;
                                Toast.makeText(Setting_BindingPhoneActivity.this, TextUtils.isEmpty(message) ? "请求失败，请稍后重试！" : message, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        sending = false;
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // The submission result arrives in smsEventHandler as message 5 or 1, and the loading
            // dialog stays up until then.
            case R.id.btn_registerFirst_finish:
                //获取输入的验证码
                code = codeEdit.getText().toString().trim();
                //提交验证码，其结果在smsEventHandler中处理
                SMSSDK.submitVerificationCode(countryCode, phone, code);
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                break;
            // Skip link, visible only to third-party users: it goes straight to the main pager
            // without binding.
            case R.id.tv_nextbind:
                Intent intent = new Intent();
                AppUtils.isSyncing = true;
                intent.setClass(Setting_BindingPhoneActivity.this, MainPagerActivity.class);
                if (LoginActivity.instance != null) {
                    LoginActivity.instance.finish();
                }
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the phone field rather than the text box, so it must be called after phone is set.
     * matches() needs the whole string to be an 11-digit number that starts with 1 followed by 3,
     * 5, 7 or 8; a number whose second digit is 2 fails.
     */
    public boolean isPhoneValid() {
        Pattern pattern = Pattern.compile("[1][3578]\\d{9}");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    @Override
    public void onStatus(int status) {

    }

    /**
     * Result of bindPhone: code 200 stops the timer and returns to Settings_AccountSafeActivity
     * with CLEAR_TOP, and any other code shows desc as a toast while leaving the page open.
     */
    @Override
    public void onResult(long code, String desc) {
        if (code == 200) {  //绑定成功
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            Intent intent = new Intent(Setting_BindingPhoneActivity.this, Settings_AccountSafeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {  //绑定失败，提示说明
            Toast.makeText(Setting_BindingPhoneActivity.this, desc, Toast.LENGTH_SHORT).show();
        }

    }

}
