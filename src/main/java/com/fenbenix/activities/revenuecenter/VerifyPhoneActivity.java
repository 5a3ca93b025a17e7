/*
 * Confirms the user's phone by SMS code and then the account password, then opens
 * SetWithdrawAccountActivity with the real name, ID number and firstSet passed through. The
 * AuthBridge presenter drives the steps: verifyCode leads to onCodeVerified, which calls
 * verifyPassword with the stored pwd, and that leads to onPasswordVerified. showError resets the
 * send-code button. Once a code has passed, phoneVerified and verifiedCode let a retry with the
 * same code go straight to the password check, until the resend timer runs out. Flag(true)
 * finishes this screen with RESULT_OK, and onDestroy releases the presenter and unregisters from
 * EventBus.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.account.bridge.AuthBridge;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.CommentCallbacks;
import com.fenbenix.library.util.CommonUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Flag;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

/**
 * 手机号账户校验
 */
public class VerifyPhoneActivity extends Activity implements View.OnClickListener, CommentCallbacks.Sender {

    private TextView titleView;
    private Button backButton;

    private TextView phonePromptView;
    private EditText codeInput;
    private EditText pwdInput;
    private Button getCodeButton;
    private Button nextButton;

    // 获取验证码倒计时
    private ResendCountDownTimer countDownTimer = new ResendCountDownTimer(90000, 1000);

    private boolean firstSet;
    private String realName;
    private String idNum;
    private String phoneNum;
    /**
     * True only between a successful code check and the end of the countdown.
     */
    private boolean phoneVerified = false;
    /**
     * The code that passed verification; a later click skips the code check only if the typed code
     * still equals it.
     */
    private String verifiedCode;
    private String code;
    private String pwd;

    private CommentCallbacks.Sync presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_verify_phone);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        Intent intent = getIntent();
        firstSet = intent.getBooleanExtra("firstSet", true);
        realName = intent.getStringExtra("realName");
        idNum = intent.getStringExtra("idNum");
        phoneNum = intent.getStringExtra("phoneNum");

        initViews();
        setListeners();

        presenter = new AuthBridge(this, ScreenUtil.createPlaylistService(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                // code and pwd are stored in fields because send() reads them later.
                code = codeInput.getText().toString().trim();
                pwd = pwdInput.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(this, "请输入验证码");
                } else {
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtil.showToast(this, "请输入密码");
                    } else {
                        //判断手机是否已经验证
                        boolean isVerified = phoneVerified && code.equals(verifiedCode);
                        if (isVerified){
                            presenter.verifyPassword(AppApplication.currentUser.getUserId(), pwd);
                        }else {
                            presenter.verifyCode(phoneNum, code);
                        }
                    }
                }
                break;
            case R.id.btn_code:
                // The button is disabled right after the request so repeated taps cannot send more
                // codes during the countdown; onFinish or showError enables it again.
                presenter.sendCode(phoneNum);
                getCodeButton.setBackgroundResource(R.drawable.shape_revenue_center_edittext);
                getCodeButton.setTextColor(getResources().getColor(R.color.text_black_333333));
                getCodeButton.setClickable(false);
                countDownTimer.start();
            default:
                break;
        }
    }

    @Override
    public void showMessage(String errMsg) {
        if (errMsg != null && !"".equals(errMsg)) {
            ToastUtil.showToast(this, errMsg);
        }
    }

    @Override
    public void showError(String errMsg) {
        showMessage(errMsg);
        // Cancelling stops further onTick calls that would overwrite the restored label.
        countDownTimer.cancel();
        getCodeButton.setBackgroundResource(R.drawable.bg_revenue_center_btn);
        getCodeButton.setText(getResources().getText(R.string.verify_get_code));
        getCodeButton.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
        getCodeButton.setClickable(true);
    }

    @Override
    public void onCodeVerified() {
        // Both values are set before verifyPassword so a failed password attempt can be retried
        // without checking the code again.
        phoneVerified = true;
        verifiedCode = code;
        // Uses the pwd captured in onClick when verifyCode was requested, not the field's current
        // text.
        presenter.verifyPassword(AppApplication.currentUser.getUserId(), pwd);
    }

    @Override
    public void onPasswordVerified() {
        // This screen is not finished here; it stays until a Flag(true) arrives, so pressing back
        // on the account screen returns to it.
        Intent intent = new Intent(this, SetWithdrawAccountActivity.class);
        intent.putExtra("firstSet", firstSet);
        intent.putExtra("realName", realName);
        intent.putExtra("idNum", idNum);
        startActivity(intent);
    }

    /**
     * 结束事件
     */
    public void onEventMainThread(Flag flag) {
        if (flag.isEnabled()) {
            // RESULT_OK lets a caller that started this screen for a result learn that the flow
            // completed.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);

        titleView.setText("验证手机号");
        phonePromptView = (TextView) findViewById(R.id.tv_phone_prompt);
        // Only the displayed number is masked; sendCode and verifyCode still receive the unmasked
        // phoneNum.
        phonePromptView.setText(getString(R.string.verify_prompt,
                CommonUtil.maskPhoneNumber(phoneNum)));

        codeInput = (EditText) findViewById(R.id.et_code);
        pwdInput = (EditText) findViewById(R.id.et_yishuo_pwd);
        getCodeButton = (Button) findViewById(R.id.btn_code);
        nextButton = (Button) findViewById(R.id.btn_next);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * 重发验证码计时器
     */
    private class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds; for example 45 300 ms remaining displays as
            // "45s".
            getCodeButton.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the flag means a code that was checked before the countdown ended must be
            // verified again.
            phoneVerified = false;
            getCodeButton.setBackgroundResource(R.drawable.bg_revenue_center_red_btn);
            getCodeButton.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
            getCodeButton.setText("重新发送");
            getCodeButton.setClickable(true);
        }
    }

}
