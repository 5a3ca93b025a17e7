package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.StatusBarUtils;

/**
 * 输入短信验证码的界面。上一个界面已经发送了验证码，验证通过后去设置密码（重置或绑定手机）。
 */
public class Setting_VerifyPhone_activity extends Activity implements View.OnClickListener {

    /**
     * Country code sent with every request and check for this number.
     */
    private final String countryCode = "86";
    private final int msgError = 1;// 错误消息
    private final int msgCodeSent = 4;// 验证码已发送
    private final int msgVerified = 5;// 验证通过

    private String cellPhone;
    private int dataFrom;
    private boolean isThird;
    private EditText codeEdit;
    private Button resendButton;
    private LoadingDialog loadingDialog;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_verifyphone);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // Must be initialised before the handler is registered and before any code is requested or
        // submitted.
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(smsEventHandler);
        loadingDialog = new LoadingDialog(this);

        cellPhone = getIntent().getStringExtra("cellPhone");
        // Defaults are -1 and false. Both are forwarded unchanged to Setting_SetPasswordActivity.
        dataFrom = getIntent().getIntExtra("dataFrom", -1);
        isThird = getIntent().getBooleanExtra("isThird", false);

        TextView phoneText = (TextView) findViewById(R.id.tv_verifyphone_phone);
        // Masks the middle four of an 11-digit run, e.g. "12345678901" becomes "123****8901". A
        // number without such a run is shown unchanged.
        phoneText.setText(cellPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        codeEdit = (EditText) findViewById(R.id.et_verifyphone_code);
        resendButton = (Button) findViewById(R.id.btn_verifyphone_resend);
        resendButton.setOnClickListener(this);
        findViewById(R.id.btn_verifyphone_back).setOnClickListener(this);
        findViewById(R.id.btn_verifyphone_next).setOnClickListener(this);

        // 90 秒内不能重发
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds, e.g. 89500 ms shows "89 秒".
                resendButton.setText(millisUntilFinished / 1000 + " 秒");
            }

            @Override
            public void onFinish() {
                resendButton.setEnabled(true);
                resendButton.setText(R.string.verifyphone_resend);
            }
        };
        // Started right away because the previous screen already sent a code.
        startCountDown();
    }

    private void startCountDown() {
        resendButton.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verifyphone_back:
                finish();
                break;
            case R.id.btn_verifyphone_resend:
                loadingDialog.show();
                // The button stays enabled until this request succeeds. startCountDown then
                // disables it.
                SMSSDK.getVerificationCode(countryCode, cellPhone);
                break;
            case R.id.btn_verifyphone_next:
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(this, getString(R.string.login_code_empty));
                    return;
                }
                loadingDialog.show();
                SMSSDK.submitVerificationCode(countryCode, cellPhone, code);
                break;
            default:
                break;
        }
    }

    /**
     * SMSSDK 在非主线程回调，结果交给 handler 处理
     */
    private EventHandler smsEventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            Message message = handler.obtainMessage();
            if (result == SMSSDK.RESULT_COMPLETE) {
                // Only a successful submit counts as verified. Any other successful event is
                // treated as a code sent.
                message.what = event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE ? msgVerified : msgCodeSent;
            } else {
                message.what = msgError;
                message.obj = getString(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE
                        ? R.string.login_code_wrong : R.string.verifyphone_send_failed);
            }
            handler.sendMessage(message);
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every outcome closes the loading dialog opened by the resend and next buttons.
            loadingDialog.dismiss();
            switch (msg.what) {
                case msgError:
                    ToastUtil.show(Setting_VerifyPhone_activity.this, (String) msg.obj);
                    break;
                case msgCodeSent:
                    ToastUtil.show(Setting_VerifyPhone_activity.this, getString(R.string.login_code_sent));
                    startCountDown();
                    break;
                case msgVerified:
                    Intent intent = new Intent(Setting_VerifyPhone_activity.this, Setting_SetPasswordActivity.class);
                    intent.putExtra("cellPhone", cellPhone);
                    intent.putExtra("dataFrom", dataFrom);
                    intent.putExtra("isThird", isThird);
                    startActivity(intent);
                    // Finished so going back from the password screen skips this one.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled so no tick or finish touches the button after the screen is gone.
        countDownTimer.cancel();
        SMSSDK.unregisterEventHandler(smsEventHandler);
        super.onDestroy();
    }
}
