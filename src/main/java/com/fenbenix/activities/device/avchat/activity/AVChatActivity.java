package com.fenbenix.activities.device.avchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.avchat.CallSession;
import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.TalkbackModel;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 音视频通话界面。source 1：从设备主页向设备发起通话（先由服务器打开对讲）；
 * source 0：云信来电，接听或挂断。
 */
public class AVChatActivity extends Activity implements View.OnClickListener {

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_CALL_TYPE = "callType";
    private static final String KEY_CALL_DATA = "callData";
    private static final String KEY_SOURCE = "source";

    //通话界面是否在前台，推送通知据此决定是否弹出
    public static boolean isActive = false;

    private TextView nameText;
    private TextView stateText;
    private Button acceptButton;
    private String account;
    private int source;
    private AVChatData callData;

    /**
     * 发起通话
     */
    public static void start(Context context, String account, int callType, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_CALL_TYPE, callType);
        intent.putExtra(KEY_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 来电
     */
    public static void start(Context context, AVChatData data, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(KEY_CALL_DATA, data);
        intent.putExtra(KEY_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole call screen, including ringing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_avchat);
        // Cleared in onDestroy. While true, notifications know the call screen is already showing.
        isActive = true;

        nameText = (TextView) findViewById(R.id.tv_avchat_name);
        stateText = (TextView) findViewById(R.id.tv_avchat_state);
        acceptButton = (Button) findViewById(R.id.btn_avchat_accept);
        acceptButton.setOnClickListener(this);
        findViewById(R.id.btn_avchat_hangup).setOnClickListener(this);

        source = getIntent().getIntExtra(KEY_SOURCE, 0);
        // Outgoing calls have no accept button. Any source other than 1 is treated as an incoming
        // call.
        if (source == 1) {
            account = getIntent().getStringExtra(KEY_ACCOUNT);
            // Defaults to video when no type was passed.
            int callType = getIntent().getIntExtra(KEY_CALL_TYPE, AVChatType.VIDEO.getValue());
            acceptButton.setVisibility(View.GONE);
            stateText.setText(R.string.avchat_calling);
            outgoingCall(callType);
        } else {
            // The incoming path requires the callData extra. Its account is read without a null
            // check.
            callData = (AVChatData) getIntent().getSerializableExtra(KEY_CALL_DATA);
            account = callData.getAccount();
            stateText.setText(R.string.avchat_incoming);
        }
        nameText.setText(account);
    }

    private void outgoingCall(int callType) {
        AVChatManager.getInstance().call(account, AVChatType.typeOfValue(callType), new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                callData = data;
                stateText.setText(R.string.avchat_connected);
            }

            @Override
            public void onFailed(int code) {
                stateText.setText(R.string.avchat_failed);
                endCall();
            }

            @Override
            public void onException(Throwable exception) {
                stateText.setText(R.string.avchat_failed);
                endCall();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_avchat_accept:
                AVChatManager.getInstance().accept(new AVChatCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        acceptButton.setVisibility(View.GONE);
                        stateText.setText(R.string.avchat_connected);
                    }

                    @Override
                    public void onFailed(int code) {
                        endCall();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        endCall();
                    }
                });
                break;
            case R.id.btn_avchat_hangup:
                hangUp();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back also hangs up, so the screen cannot be left while the call stays open.
        hangUp();
    }

    private void hangUp() {
        // No callback is passed. The screen ends at once whatever the hangup result.
        AVChatManager.getInstance().hangUp(null);
        endCall();
    }

    /**
     * 结束通话：设备对讲需通知服务器关闭，再清除通话状态
     */
    private void endCall() {
        // Only calls started from the device page (source 1) opened a talkback, so only they close
        // one.
        if (source == 1) {
            new TalkbackModel(this).closeTalkback(account, AppApplication.currentUser.getUserId(), null);
        }
        // The shared call flag is cleared on every way out: failure, reject or hangup.
        CallSession.getInstance().setInCall(false);
        finish();
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }
}
