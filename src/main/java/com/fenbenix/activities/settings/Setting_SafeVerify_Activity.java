/*
 * Asks the SMS service to text a verification code to the number passed in, then moves to the
 * phone-verification screen once that request succeeds. onCreate initialises and registers with
 * SMSSDK, looks up the views, reads the extras and shows the masked number, and only then attaches
 * the click listeners. Tapping the send button shows the loading dialog and calls
 * SMSSDK.getVerificationCode. The SDK reports back through smsEventHandler, which turns each
 * outcome into a Message for uiHandler. uiHandler dismisses the dialog on every message, then
 * either opens Setting_VerifyPhone_activity with cellPhone, isThird and dataFrom forwarded and
 * finishes, or shows the error text carried in msg.obj.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Setting_SafeVerify_Activity extends Activity implements
        View.OnClickListener {
    private String cellPhone;

    private Button backButton;

    private LoadingDialog loadingDialog;

    private RelativeLayout rootLayout;

    private TextView titleText;

    private TextView alertOneText;

    private TextView alertTwoText;

    private TextView phoneText;

    private Button sendCodeButton;

    private int dataFrom;

    private boolean isThird;

    private final int TIMEOUT_MS = 90000;

    /**
     * Starts at 90 to match TIMEOUT_MS of 90000 ms at one tick per 1000 ms; each onTick of
     * countDownTimer lowers it by one.
     */
    private int countdownSeconds = 90;

    /**
     * showPhoneInfo fills in the texts only while this holds 1, its starting value.
     */
    private int state = 1;

    private final int RESEND_LIMIT = 1;

    private final int MAX_PER_MINUTE = 4;

    private final int RETRY_DELAY = 300;

    private CountDownTimer countDownTimer;

    private final int CODE_LENGTH = 5;

    /**
     * Country code passed to SMSSDK.getVerificationCode together with cellPhone on each tap of the
     * send button.
     */
    private String countryCode = "86";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settting_changepassword);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        // The event handler is registered from here until onDestroy removes it, so SMS results
        // reach this screen only while it exists.
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(smsEventHandler);
        countDownTimer = new CountDownTimer(TIMEOUT_MS, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds--;
            }

            @Override
            public void onFinish() {

            }
        };

        // initViews must run before loadIntentData, because loadIntentData ends in showPhoneInfo,
        // which writes into the TextViews that initViews looks up; setListeners likewise needs
        // both buttons already found.
        initViews();
        loadIntentData();
        setListeners();
    }

    private void setListeners() {
        sendCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void loadIntentData() {
        cellPhone = getIntent().getStringExtra("cellPhone");
        // dataFrom defaults to -1 and isThird to false when the caller omits them; in this screen
        // both are only forwarded to the next one.
        dataFrom = getIntent().getIntExtra("dataFrom", -1);
        isThird = getIntent().getBooleanExtra("isThird", false);

        showPhoneInfo();
    }

    /**
     * 显示手机号码信息
     */
    private void showPhoneInfo() {
        if (state == 1) {
            titleText.setText("安全验证手机");
            alertOneText.setText("为保证你的账号安全,请验证身份");
            alertTwoText.setText("验证成功后进行下一步操作");
            // The cellPhone extra must be present, since replaceAll is called on it directly. The
            // regex masks the middle four of the first eleven consecutive digits, e.g. 12345678901
            // becomes 123****8901; a number without eleven digits in a row is shown unchanged.
            phoneText.setText(cellPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})",
                    "$1****$2"));

        }

    }

    private void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.RelativeLayout01);

        backButton = (Button) findViewById(R.id.btn_changepassword_back);

        titleText = (TextView) findViewById(R.id.tv_dataTitle);

        alertOneText = (TextView) findViewById(R.id.tv_alert_one);

        alertTwoText = (TextView) findViewById(R.id.tv_alert_two);

        phoneText = (TextView) findViewById(R.id.tv_changepassword_phone);

        sendCodeButton = (Button) findViewById(R.id.btn_change_sendcode);

        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_changepassword_back:
                finish();
                break;
            case R.id.btn_change_sendcode:
                // The dialog stays up until uiHandler receives a message from smsEventHandler.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                SMSSDK.getVerificationCode(countryCode, cellPhone);
                break;
            default:
                break;
        }
    }

    /**
     * SMSSDK calls this with the event type, the result code and a payload, which on errors is a
     * Throwable whose message is parsed as JSON. Each outcome is handed to uiHandler as a Message,
     * so the views and the dialog are only touched on uiHandler's thread. uiHandler is declared
     * further down, but it is only read when an event arrives, and by then both fields are set.
     */
    private EventHandler smsEventHandler = new EventHandler() {
        public void afterEvent(int event, int result, Object data) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // 提交验证码成功
                    if (uiHandler != null) {
                        // uiHandler has no case for 5, so this only dismisses the loading dialog.
                        uiHandler.sendEmptyMessage(5);
                    }
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    // 发送验证码成功

                    if (uiHandler != null) {
                        // What 4 is the signal that triggers the move to the phone-verification
                        // screen.
                        uiHandler.sendEmptyMessage(4);
                    }
                }
            } else if (result == SMSSDK.RESULT_ERROR) {
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE
                        && uiHandler != null) {
                    Message message;
                    message = uiHandler.obtainMessage();
                    message.what = 1;
                    Throwable throwable = (Throwable) data;
                    try {
                        // If the message is not valid JSON, message.obj stays null and the Message
                        // is still sent, so uiHandler closes the dialog without showing any text.
                        JSONObject object = new JSONObject(
                                throwable.getMessage());
                        String des = object.optString("status");
                        // Status 477 (per-number quota) and 462 (per-minute limit) each get their
                        // own text. Any other status gets the generic retry text, including a
                        // missing one, which optString reads as an empty string.
                        if (des.equals("477")) {
                            message.obj = "当前手机号发送短信的数量超过限额";
                        } else if (des.equals("462")) {
                            message.obj = "每分钟发送次数超限";
                        } else {
                            message.obj = "请求失败，请稍后重试！";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    uiHandler.sendMessage(message);
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    if (uiHandler != null) {
                        Message message;
                        message = uiHandler.obtainMessage();
                        message.what = 1;
                        message.obj = "验证码输入不正确哦";
                        uiHandler.sendMessage(message);
                    }
                }
            } else {
                // For any other result code, the JSON detail field becomes the toast text. An
                // empty detail sends a Message with a null obj, and a message that is not JSON
                // sends nothing.
                if (uiHandler != null) {
                    String errorMsg = null;
                    try {
                        ((Throwable) data).printStackTrace();
                        Throwable throwable = (Throwable) data;

                        JSONObject object = new JSONObject(
                                throwable.getMessage());

                        errorMsg = object.optString("detail");

                        Message message = uiHandler.obtainMessage();
                        message.what = 1;
                        if (!TextUtils.isEmpty(errorMsg)) {
                            message.obj = errorMsg;
                        }
                        uiHandler.sendMessage(message);
                    } catch (JSONException e) {
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // 移除所有监听
        super.onDestroy();
        // Removing the handler stops the SDK from delivering events to this finished Activity.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }

    /**
     * The field is created while the Activity is constructed on the main thread, so this
     * no-argument Handler runs its messages on the main Looper.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            switch (msg.what) {

                case 4:
                    // On success the same three extras are forwarded so the next screen knows the
                    // number and the caller's mode; finish() then closes this send step.
                    ToastUtil.show(Setting_SafeVerify_Activity.this, "申请成功了，请留意短信哦");
                    Intent i = new Intent(Setting_SafeVerify_Activity.this, Setting_VerifyPhone_activity.class);
                    i.putExtra("cellPhone", cellPhone);
                    i.putExtra("isThird", isThird);
                    i.putExtra("dataFrom", dataFrom);
                    startActivity(i);
                    finish();
                    break;
                case 1:
                    // Null or empty text is skipped, so a failed JSON parse in smsEventHandler
                    // only closes the dialog.
                    String note = (String) msg.obj;
                    if (note != null && note.length() > 0) {
                        ToastUtil.show(Setting_SafeVerify_Activity.this, note);
                    }
                default:
                    break;
            }
        }

    };
}
