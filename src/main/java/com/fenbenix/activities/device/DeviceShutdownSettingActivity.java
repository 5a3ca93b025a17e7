/*
 * Settings page for turning the device off. The back button closes the page, the timing option
 * opens DeviceShutdownSetTimeActivity, and the immediate option builds a confirmation dialog whose
 * confirm callback asks the presenter to shut the device down. Results come back through the three
 * ShutdownContract callbacks, each of which only logs and shows a toast.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.mvp.presenter.DevicePowerPresenter;
import com.fenbenix.mvp.presenter.ShutdownContract;
import com.fenbenix.hardware.DeviceCloseRequester;

/**
 * 关闭设备Activity
 */

public class DeviceShutdownSettingActivity extends Activity implements ShutdownContract.ShutdownContractView {

    /**
     * Held as the contract interface; shutdown is the only call made on it here.
     */
    private ShutdownContract.ShutdownContractPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_shutdown_setting);

        findViewById(R.id.pv_common_player).setVisibility(View.INVISIBLE);

        bindClickListeners();
        DeviceCloseRequester requester = new DeviceCloseRequester();
        presenter = new DevicePowerPresenter(this, this, requester);
    }

    /**
     * 绑定各种点击事件
     */
    private void bindClickListeners() {
        //返回键
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceShutdownSettingActivity.this.finish();
            }
        });
        //立即关机
        findViewById(R.id.ll_shutdown_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShutdownConfirm();
            }
        });
        //定时关机
        findViewById(R.id.ll_shutdown_timing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimerPage();
            }
        });
    }

    /**
     * 打开定时关机页面
     */
    private void openTimerPage() {
        Intent intent = new Intent(this, DeviceShutdownSetTimeActivity.class);
        this.startActivity(intent);
    }

    /**
     * 显示关机的确认对话框
     */
    private void showShutdownConfirm() {
        // Both buttons get the same colour resource.
        NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
        dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
        dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
            // The user id and device serial are read when the user confirms, not when the dialog
            // is built, so they reflect the state at that moment.
            @Override
            public void onConfirm() {
                long userId = AppApplication.currentUser.getUserId();
                String deviceSerialNum = HomePageActivity.deviceSerial;
                presenter.shutdown(deviceSerialNum, userId);
            }
        });
        dialog.setMessageText("确定要关闭一说宝宝吗？");
    }

    /**
     * No state is kept on this page; each result is only reported to the user.
     */
    @Override
    public void onSuccess() {
        Log.d("zuo", "DeviceShutdownSettingActivity() " + "setSuccess");
        ToastUtil.showToast(this, "设置成功");
    }

    @Override
    public void onError() {
        Log.d("zuo", "DeviceShutdownSettingActivity() " + "setFail");
        ToastUtil.showToast(this, "设置失败");
    }

    /**
     * Shows the presenter's message unchanged, while onError uses a fixed text.
     */
    @Override
    public void onFailure(String msg) {
        Log.d("zuo", "DeviceShutdownSettingActivity() " + "setFail" + ":msg" + msg);
        ToastUtil.showToast(this, msg);
    }
}
