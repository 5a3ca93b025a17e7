/*
 * Shutdown-timer screen for the current device: it marks the stored option, sends a newly chosen
 * one through DevicePowerPresenter, and shows a live countdown for minute-based timers. A click
 * changes timerMillis and selectedView before the request is sent. Only onSuccess writes the
 * choice to RobotPrefs, and every callback then calls refreshState, which rebuilds both fields
 * from RobotPrefs, so a failed request falls back to the saved choice. CountdownTimer ticks arrive
 * over EventBus between onStart and onStop and are written into the selected option's text.
 */
package com.fenbenix.activities.device;

import Jjd.messagePush.vo.hardware.push.HwPowerStatusPush;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.mvp.presenter.DevicePowerPresenter;
import com.fenbenix.mvp.presenter.ShutdownContract;
import com.fenbenix.hardware.DeviceCloseRequester;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.CountdownTimer;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.prefs.RobotPrefs;

/**
 * 关机定时Activity
 */
public class DeviceShutdownSetTimeActivity extends Activity implements View.OnClickListener, ShutdownContract.ShutdownContractView {

    private TextView noOpenView;  //不开启
    private TextView afterAudioEndView;  //听完当前音频
    private TextView tenMinuteView;  //10分钟
    private TextView twentyMinuteView;  //20分钟
    private TextView thirtyMinuteView;  //30分钟
    private TextView sixtyMinuteView;  //60分钟
    private TextView ninetyMinuteView;  //90分钟

    // -2: 不开启, -1: 听完当前音频, 其余为定时毫秒数
    private long timerMillis;
    /**
     * The option whose marker is visible. It is hidden before being replaced so that only one
     * marker shows, and it is null until the first refreshState.
     */
    private TextView selectedView;

    private DevicePowerPresenter presenter; //代理执行操作
    private boolean requesting = false; //true时,防止重复触发点击事件和同时设置多个时长造成的错乱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_shutdown_set_time);

        // Views must be bound here, before onResume calls refreshState, because findOptionView
        // returns these fields and refreshState dereferences its result.
        initViews();
        DeviceCloseRequester requester = new DeviceCloseRequester();
        presenter = new DevicePowerPresenter(this, this, requester);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }

    /**
     * Overwrites any unsaved timerMillis with the value stored for HomePageActivity.deviceSerial.
     * Clearing the text removes a stale countdown string, and the countdown restarts from the
     * stored value only for minute-based options.
     */
    private void refreshState() {
        if (selectedView != null) {
            selectedView.setVisibility(View.INVISIBLE);
        }

        timerMillis = RobotPrefs.getSelectedTime(HomePageActivity.deviceSerial);
        selectedView = findOptionView(timerMillis);
        selectedView.setText("");
        selectedView.setVisibility(View.VISIBLE);

        if (isTimerActive()) {
            CountdownTimer.startCountdown(RobotPrefs.getRemainingTime(HomePageActivity.deviceSerial));
        } else {
            CountdownTimer.stopCountdown();
        }
    }

    /**
     * Any value that matches none of the options, such as 45 minutes (2,700,000), falls back to
     * noOpenView, so the result is never null once initViews has run. Products like 90 * 60 * 1000
     * = 5,400,000 fit in an int and widen to long for the comparison.
     */
    private TextView findOptionView(long millis) {
        TextView option = noOpenView;
        if (millis == -2) {
            option = noOpenView;
        } else if (millis == -1) {
            option = afterAudioEndView;
        } else if (millis == 10 * 60 * 1000) {
            option = tenMinuteView;
        } else if (millis == 20 * 60 * 1000) {
            option = twentyMinuteView;
        } else if (millis == 30 * 60 * 1000) {
            option = thirtyMinuteView;
        } else if (millis == 60 * 60 * 1000) {
            option = sixtyMinuteView;
        } else if (millis == 90 * 60 * 1000) {
            option = ninetyMinuteView;
        }
        return option;
    }

    private void initViews() {
        findViewById(R.id.rl_no_open).setOnClickListener(this);
        findViewById(R.id.rl_after_audio_end).setOnClickListener(this);
        findViewById(R.id.rl_ten_minute).setOnClickListener(this);
        findViewById(R.id.rl_twenty_minute).setOnClickListener(this);
        findViewById(R.id.rl_thirty_minute).setOnClickListener(this);
        findViewById(R.id.rl_sixty_minute).setOnClickListener(this);
        findViewById(R.id.rl_ninety_minute).setOnClickListener(this);

        noOpenView = (TextView) findViewById(R.id.tv_no_open);
        afterAudioEndView = (TextView) findViewById(R.id.tv_after_audio_end);
        tenMinuteView = (TextView) findViewById(R.id.tv_ten_minute);
        twentyMinuteView = (TextView) findViewById(R.id.tv_twenty_minute);
        thirtyMinuteView = (TextView) findViewById(R.id.tv_thirty_minute);
        sixtyMinuteView = (TextView) findViewById(R.id.tv_sixty_minute);
        ninetyMinuteView = (TextView) findViewById(R.id.tv_ninety_minute);

        findViewById(R.id.pv_common_player).setVisibility(View.INVISIBLE);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceShutdownSetTimeActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // While requesting is true an earlier choice is still waiting for its callback, so further
        // clicks are dropped until onSuccess, onError or onFailure clears the flag.
        if (v.getId() == selectedView.getId() || requesting) {
            return;
        }

        requesting = true;
        selectedView.setVisibility(View.INVISIBLE);
        long userId = AppApplication.currentUser.getUserId();
        String deviceSerialNum = HomePageActivity.deviceSerial;
        switch (v.getId()) {
            case R.id.rl_no_open:
                timerMillis = -2;
                selectedView = noOpenView;
                presenter.cancelShutdown(deviceSerialNum, userId);
                break;

            case R.id.rl_after_audio_end:
                // Nothing is sent when no audio is loaded, so requesting is cleared at once;
                // selectedView is unchanged, and the final setVisibility shows the previous marker
                // again.
                if (!isAudioPlaying()) {
                    requesting = false;
                    ToastUtil.showToast(this, "你还没有播放音乐哦");
                    break;
                }
                timerMillis = -1;
                selectedView = afterAudioEndView;
                presenter.scheduleShutdown(deviceSerialNum, userId);
                break;

            case R.id.rl_ten_minute:
                // timerMillis is set before the request so that onSuccess can persist exactly this
                // value; the presenter gets the same duration in minutes.
                timerMillis = 10 * 60 * 1000;
                selectedView = tenMinuteView;
                presenter.applyShutdown(deviceSerialNum, userId, 10);
                break;

            case R.id.rl_twenty_minute:
                timerMillis = 20 * 60 * 1000;
                selectedView = twentyMinuteView;
                presenter.applyShutdown(deviceSerialNum, userId, 20);
                break;

            case R.id.rl_thirty_minute:
                timerMillis = 30 * 60 * 1000;
                selectedView = thirtyMinuteView;
                presenter.applyShutdown(deviceSerialNum, userId, 30);
                break;

            case R.id.rl_sixty_minute:
                timerMillis = 60 * 60 * 1000;
                selectedView = sixtyMinuteView;
                presenter.applyShutdown(deviceSerialNum, userId, 60);
                break;

            case R.id.rl_ninety_minute:
                timerMillis = 90 * 60 * 1000;
                selectedView = ninetyMinuteView;
                presenter.applyShutdown(deviceSerialNum, userId, 90);
                break;
        }
        selectedView.setVisibility(View.VISIBLE);
    }

    /**
     * True only when AppUtils.deviceAudio is set and DevicePlayerViewLinearLayout.playList has at
     * least one entry; both are static state held outside this screen.
     */
    private boolean isAudioPlaying() {
        return AppUtils.deviceAudio != null
                && DevicePlayerViewLinearLayout.playList != null
                && !DevicePlayerViewLinearLayout.playList.isEmpty();
    }

    /**
     * Persists the chosen value, then stores an end time for timed options: choosing 10 minutes at
     * time T stores T + 600,000 - 1,000 = T + 599,000 ms. refreshState then starts the countdown
     * from that stored value.
     */
    @Override
    public void onSuccess() {
        requesting = false;
        RobotPrefs.setSelectedTime(HomePageActivity.deviceSerial, timerMillis);

        if (isTimerActive()) {
            long initRemainingTime = System.currentTimeMillis() + timerMillis - 1000;
            RobotPrefs.setRemainingTime(HomePageActivity.deviceSerial, initRemainingTime);
        }
        refreshState();
    }

    /**
     * Nothing is saved, so refreshState reverts timerMillis and the marker to the value last
     * stored in RobotPrefs.
     */
    @Override
    public void onError() {
        requesting = false;
        Log.d("DeviceShutdownSetTime", "DeviceShutdownSetTimeActivity() " + "setFail");
        ToastUtil.showToast(this, "设置失败");
        refreshState();
    }

    @Override
    public void onFailure(String msg) {
        requesting = false;
        Log.d("DeviceShutdownSetTime", "DeviceShutdownSetTimeActivity() " + "setFail");
        ToastUtil.showToast(this, msg);
        refreshState();
    }

    private boolean isTimerActive() {
        return timerMillis != -2 && timerMillis != -1;
    }

    /**
     * Subscribing only while started means ticks and power pushes are ignored while the screen is
     * hidden; refreshState in onResume resynchronises on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The countdown stops only here, not in onStop, so it keeps running while the screen is in the
     * background.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountdownTimer.stopCountdown();
    }

    /**
     * When no timer is active or it has reached zero, the stored choice is reset to -2 and
     * refreshState selects noOpenView and stops the countdown. Otherwise the milliseconds are cut
     * to whole seconds for formatting, e.g. 125,400 becomes 125.
     */
    public void onEventMainThread(CountdownTimer.CountdownTick event) {
        if (!isTimerActive() || event.remainingMillis == 0) {
            RobotPrefs.setSelectedTime(HomePageActivity.deviceSerial, -2);
            refreshState();
            return;
        }
        String text = "倒计时 " + DateUtils.formatDuration(event.remainingMillis / 1000);
        selectedView.setText(text);
    }

    /**
     * A push with timing 0 only reloads the screen from RobotPrefs; it changes no stored value
     * itself.
     */
    public void onEventMainThread(HwPowerStatusPush data) {
        if (data.timing == 0) {
            refreshState();
        }
    }
}
