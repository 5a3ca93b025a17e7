/*
 * Collects a Wi-Fi name and password for a device and sends them either over Bluetooth through
 * DeviceManager.writeAccount (modes 1 and 2) or by serial number through setWifiConfig (mode 3).
 * On success it saves them to a SharedPreferences file named after the serial or device id, then
 * opens the home or nickname screen. onCreate loads any saved credentials for the passed serial,
 * wires views and listeners, and starts a one-time guide and a location-permission request. A scan
 * listener fills a shared wifiList that the list dialog's adapter reads. EventBus events supply
 * the device's current Wi-Fi settings and a Flag that closes the screen. DeviceManager is created
 * in bindListeners, so onResume and every flow that uses it depend on onCreate having run
 * initViews and bindListeners first.
 */
package com.fenbenix.activities.device;

import Jjd.messagePush.vo.hardware.push.HwWifiToAppPush;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Flag;
import com.fenbenix.customview.dialog.TitleTwoButtonDialog;
import com.fenbenix.hardware.WifiModel;
import com.fenbenix.hardware.BleManager;
import com.fenbenix.mvp.presenter.DeviceManager;
import com.fenbenix.mvp.presenter.DeviceCallback;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for entering the Wi-Fi name and password a device should use. It can also pair over
 * Bluetooth. The "mode" extra picks the flow: 1 and 2 send the account over Bluetooth
 * (writeAccount), and 3 sends it through the server (setWifiConfig) for an already known serial
 * number.
 */
public class ConnDeviceSetWifiAccountActivity extends Activity implements View.OnClickListener {

    /**
     * The activity itself, assigned first in onCreate because the DeviceManager, the dialogs and
     * every started intent are built from it.
     */
    private Context activityContext;

    /**
     * UI控件
     */
    private Button backButton, nextStepButton, connectButton;
    private EditText wifiNameInput, wifiPasswordInput;
    private TextView hidePasswordText, wifiTabText, dateTabText;
    /**
     * Underline views for the Wi-Fi and date tabs; onClick shows only the one for the selected
     * tab.
     */
    private View wifiView, dateView;
    private ImageView showWifiListIcon, signalIcon;
    private LinearLayout dateLinearLayout;
    /**
     * contentMainLayout holds the form and contentConnectLayout the progress view with the signal
     * animation; every flow swaps their visibility so exactly one of them shows.
     */
    private RelativeLayout contentMainLayout, contentConnectLayout, rootRelativeLayout;

    /**
     * Per-device credential file. It is named by the serialNum extra in onCreate, or stays null
     * until a success callback names it by device id; the Frame handler reads a fallback password
     * from it only once it is set.
     */
    private SharedPreferences preferences;

    /**
     * Decides where a successful writeAccount goes. 1 opens the home page, and any other value
     * opens the nickname screen. It starts at 1 in onCreate and is then overwritten by whatever
     * onStatus reports.
     */
    private int nextAction;
    /**
     * Set just before writeAccount and cleared by the first onSuccess, so a repeated success
     * callback cannot save and navigate twice.
     */
    private boolean connecting;

    /**
     * Starts false, so the password is masked first; togglePasswordVisibility flips it after
     * swapping the transformation.
     */
    private boolean passwordVisible; // 密码可见
    /**
     * Hold the saved values at start, then the trimmed field values from submitWifiConfig, which
     * the success callbacks write back to preferences; a Wi-Fi Frame event also overwrites them.
     */
    private String wifiName, wifiPassword, serialNumber;

    /**
     * Created in bindListeners and used for scanning, the Bluetooth writes and the server config;
     * release is called before leaving for the home page and when a true Flag arrives.
     */
    private DeviceManager deviceManager;

    /**
     * wifi列表
     */
    List<String> wifiList = new ArrayList<String>();
    /**
     * Rebuilt on each opening of the list dialog around the same wifiList object, so the scan
     * listener's notifyDataSetChanged always refreshes the newest dialog.
     */
    private WifiListAdapter wifiListAdapter;

    /**
     * Taken from the signal icon's background in each onStart; stopped on success, on failure and
     * in onDestroy, which is why those places check for null before any start has run.
     */
    AnimationDrawable connectAnimation;
    /**
     * Kept across failures: a failure that arrives while it is showing only replaces its message
     * instead of building a new dialog.
     */
    TitleTwoButtonDialog errorDialog;

    // 当前模式
    private int mode;

    /**
     * Order matters here: saved credentials are loaded before bindListeners copies wifiName and
     * wifiPassword into the fields, and mode is read only after the views and deviceManager exist,
     * since the mode 3 branch uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device_two);
        activityContext = this;

        // Lets the two onEventMainThread handlers receive Flag and Frame events; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // When absent, preferences, wifiName and wifiPassword all stay null, so the later setText
        // calls receive null and the fields start empty.
        serialNumber = getIntent().getStringExtra("serialNum");

        if (serialNumber != null) {
            // One file per serial number, so each device keeps its own last name and password
            // under the keys name and password.
            preferences = getSharedPreferences(serialNumber, MODE_PRIVATE);
            wifiName = preferences.getString("name", "");
            wifiPassword = preferences.getString("password", "");
        }

        nextAction = 1;

        initViews();

        // Must follow initViews, because it attaches listeners to the views found there.
        bindListeners();

        // 模式参数
        mode = getIntent().getIntExtra("mode", 1);

        // Mode 3 changes the Wi-Fi of a known device. The tab bar and date panel are hidden, and
        // the device is asked by serial for its current Wi-Fi settings.
        if (mode == 3) {
            rootRelativeLayout.setVisibility(View.GONE);
            dateLinearLayout.setVisibility(View.GONE);

            // Only onFailure acts here, by showing the error text; the other three callbacks are
            // empty.
            deviceManager.getWifiConfig(serialNumber, new DeviceCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String deviceId) {

                }

                @Override
                public void onFailure(String error) {
                    ToastUtil.show(ConnDeviceSetWifiAccountActivity.this, error);
                }

                @Override
                public void onStatus(int status) {

                }
            });
        }

        // The guide flag lives in the shared "yishuo" file, while "preferences" keeps pointing at
        // the per-serial file used by the saves made in the Wi-Fi callbacks.
        boolean showGuide = getSharedPreferences("yishuo", MODE_PRIVATE)
                .getBoolean("ConnDeviceSetWifiAccountActivity", false);

        // The flag defaults to false, so the guide appears on every launch until it is dismissed
        // with the never-show button checked, which stores true.
        if (!showGuide) {
            showGuideDialog(R.layout.layout_conn_wifi_guide);
        }

        // The boolean is ignored here; this only starts the request or the settings redirect at
        // launch, and the list icon checks again before opening its dialog.
        checkLocationPermission();
    }

    /**
     * Looks up every view and starts with the form visible and the progress panel hidden; the
     * submit flows swap the two later.
     */
    private void initViews() {
        hidePasswordText = (TextView) findViewById(R.id.tv_hide_password);
        wifiNameInput = (EditText) findViewById(R.id.edt_wifi_name);
        connectButton = (Button) findViewById(R.id.btn_connect);
        showWifiListIcon = (ImageView) findViewById(R.id.iv_show_wifi_list);
        wifiPasswordInput = (EditText) findViewById(R.id.edt_wifi_password);
        backButton = (Button) findViewById(R.id.btn_back);
        nextStepButton = (Button) findViewById(R.id.btn_next_step);

        contentMainLayout = (RelativeLayout) findViewById(R.id.rl_content_main);
        contentConnectLayout = (RelativeLayout) findViewById(R.id.rl_content_connect);
        rootRelativeLayout = (RelativeLayout) findViewById(R.id.relativelayout);
        dateLinearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        contentMainLayout.setVisibility(View.VISIBLE);
        contentConnectLayout.setVisibility(View.GONE);

        signalIcon = (ImageView) findViewById(R.id.iv_signal);

        wifiView = findViewById(R.id.view_wifi);
        dateView = findViewById(R.id.view_date);
        wifiTabText = (TextView) findViewById(R.id.tv_wifi);
        dateTabText = (TextView) findViewById(R.id.tv_date);
    }

    /**
     * Every click routes to onClick. It also creates deviceManager, so it must run before onResume
     * starts scanning.
     */
    private void bindListeners() {
        wifiTabText.setOnClickListener(this);
        dateTabText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        showWifiListIcon.setOnClickListener(this);
        hidePasswordText.setOnClickListener(this);
        connectButton.setOnClickListener(this);

        deviceManager = new DeviceManager(activityContext);

        // Attached to the name field: after each name change the button turns green when both
        // fields hold text and grey otherwise.
        wifiNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!wifiNameInput.getText().toString().isEmpty()
                        && !wifiPasswordInput.getText().toString().isEmpty()) {
                    nextStepButton.setBackgroundColor(
                            getResources().getColor(R.color.text_green_7ce332));
                } else {
                    nextStepButton.setBackgroundColor(
                            getResources().getColor(com.netease.nim.uikit.R.color.color_split_line_cccccc));
                }
            }
        });

        // Also on the name field; it colours the button by the name alone, matching
        // submitWifiConfig, which accepts an empty password.
        wifiNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (wifiNameInput.getText().toString().isEmpty()) {
                    nextStepButton.setBackgroundColor(
                            getResources().getColor(com.netease.nim.uikit.R.color.color_split_line_cccccc));
                } else {
                    nextStepButton.setBackgroundColor(getResources().getColor(R.color.text_green_7ce332));
                }
            }
        });

        // Placed after the watchers, so loading the saved name fires them and the button colour
        // matches the loaded values.
        wifiNameInput.setText(wifiName);
        wifiPasswordInput.setText(wifiPassword);
    }

    /**
     * Scanning runs only while the screen is in front, started here and stopped in onPause, so
     * results keep reaching whatever scan listener the list dialog set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        deviceManager.startWifiScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        deviceManager.stopWifiScan();
    }

    /**
     * One handler for every click, split by view id; the Wi-Fi and date tabs mirror each other,
     * each showing its own panel and underline and dimming the other tab's text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: // 返回
                finish();
                break;

            case R.id.tv_wifi: // 配置面板
                contentMainLayout.setVisibility(View.VISIBLE);
                wifiView.setVisibility(View.VISIBLE);
                dateLinearLayout.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
                wifiTabText.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                dateTabText.setTextColor(getResources().getColor(R.color.sep_smblack_cccccc));
                break;

            case R.id.btn_next_step: // 下一步
                submitWifiConfig();
                break;

            case R.id.iv_show_wifi_list: // 显示WIFI列表
                // On API 23 and up this is false while a location permission is missing; the
                // request starts, and the user taps again after granting.
                if (checkLocationPermission()) {
                    showWifiListDialog();
                }
                break;

            case R.id.tv_hide_password: // 显示密码
                togglePasswordVisibility();
                break;

            case R.id.tv_date:
                dateLinearLayout.setVisibility(View.VISIBLE);
                contentMainLayout.setVisibility(View.GONE);
                wifiView.setVisibility(View.GONE);
                dateView.setVisibility(View.VISIBLE);
                dateTabText.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
                wifiTabText.setTextColor(getResources().getColor(R.color.sep_smblack_cccccc));
                break;

            case R.id.btn_connect: // 蓝牙连接
                // Bluetooth path independent of the form: writeIs4G(true) is sent, and on success
                // the returned id becomes serialNumber and the nickname screen opens; onFailure
                // does nothing, so the screen stays as it is.
                deviceManager.writeIs4G(true, new BleManager.BleCallback() {
                    @Override
                    public void onSuccess(String deviceId) {
                        serialNumber = deviceId;

                        Intent intent = new Intent();
                        intent.setClass(activityContext, ConnDeviceSetNickNameActivity.class);
                        intent.putExtra("deviceId", serialNumber);
                        activityContext.startActivity(intent);
                    }

                    @Override
                    public void onFailure(String errMsg) {

                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * Swaps the password field between plain and masked text along with the matching eye icon.
     * setBounds is needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
     * draws with the drawable's own bounds, which start empty.
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            // 更改EditText显示形式
            Drawable drawableLeft = activityContext.getResources()
                    .getDrawable(R.drawable.icon_wifi_show_password_selected);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            wifiPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            hidePasswordText.setCompoundDrawables(drawableLeft, null, null, null);

        } else {
            Drawable drawableLeft = activityContext.getResources()
                    .getDrawable(R.drawable.icon_wifi_show_password_unselected);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            wifiPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            hidePasswordText.setCompoundDrawables(drawableLeft, null, null, null);
        }

        // Flipped after the swap, so each branch tested the old state: false led to showing the
        // text.
        passwordVisible = !passwordVisible;
        wifiPasswordInput.postInvalidate();
        hidePasswordText.postInvalidate();
    }

    /**
     * 提交WIFI信息
     */
    private void submitWifiConfig() {
        // 分析用户名和密码是否规则
        wifiName = wifiNameInput.getText().toString().trim();
        // Both values are trimmed, so a password with leading or trailing spaces is sent and saved
        // without them.
        wifiPassword = wifiPasswordInput.getText().toString().trim();

        if (wifiName == null || wifiName.length() == 0) {
            ToastUtil.show(ConnDeviceSetWifiAccountActivity.this, "Wifi用户名不能为空");
            return;
        }

        // An empty password passes; only lengths 1 to 7 are rejected, e.g. "abc12" of length 5
        // stops here while "" continues.
        if (wifiPassword != null && !wifiPassword.isEmpty() && wifiPassword.length() < 8) {
            ToastUtil.show(ConnDeviceSetWifiAccountActivity.this, "Wifi密码长度不能小于8位");
            return;
        }

        // 密码为空的处理
        if (wifiPassword == null || wifiPassword.isEmpty()) {
            wifiPassword = "";
        }

        // Modes 1 and 2 write over Bluetooth and mode 3 goes through the server; any other mode
        // passes validation and then sends nothing.
        if (mode == 1 || mode == 2) {
            // Only the first onSuccess clears this; a failure leaves it true, so a later success
            // still saves and navigates.
            connecting = true;
            deviceManager.writeAccount(wifiName, wifiPassword, new DeviceCallback() {
                @Override
                public void onStart() {
                    // Hides the form, shows the progress panel and starts the frame animation; the
                    // icon's background must be an AnimationDrawable for this cast to succeed.
                    contentMainLayout.setVisibility(View.GONE);
                    contentConnectLayout.setVisibility(View.VISIBLE);

                    connectAnimation = (AnimationDrawable) signalIcon.getBackground();
                    connectAnimation.start();
                }

                @Override
                public void onSuccess(String deviceId) {
                    if (connecting) {
                        connecting = false;

                        // Callbacks can arrive after the user has left; nothing on screen is
                        // touched once the activity is finishing.
                        if (!isFinishing()) {
                            if (connectAnimation != null) {
                                connectAnimation.stop();
                            }

                            contentMainLayout.setVisibility(View.VISIBLE);
                            contentConnectLayout.setVisibility(View.GONE);

                            // preferences is null when no serial was passed in. The device-id
                            // file is then used.
                            if (preferences == null) {
                                preferences = getSharedPreferences(deviceId, MODE_PRIVATE);
                            }

                            // apply writes asynchronously, so the navigation that follows does not
                            // wait on disk.
                            SharedPreferences.Editor edit = preferences.edit();
                            edit.putString("name", wifiName);
                            edit.putString("password", wifiPassword);
                            edit.apply();

                            // e.g. no onStatus call, or onStatus(1), keeps 1 and goes home;
                            // onStatus(2) sends the new device to the nickname screen instead.
                            if (nextAction == 1) {
                                Log.d("ConnDeviceSetWifiAccoun", "进入主页");
                                // Released only on this branch; the nickname branch leaves the
                                // manager in use.
                                deviceManager.release();
                                // 进入主页
                                Intent intent = new Intent();
                                intent.setClass(activityContext, HomePageActivity.class);
                                // With CLEAR_TOP an existing HomePageActivity in the task is
                                // brought forward and the activities above it are finished.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The device info comes from the app-wide cache, looked up by the
                                // id this callback returned.
                                intent.putExtra("DeviceInfo", AppApplication.hardwareCache.get(deviceId));
                                activityContext.startActivity(intent);

                                // This activity's own onEventMainThread(Flag) also receives this,
                                // releasing the manager again and finishing the screen.
                                EventBus.getDefault().post(new Flag(true));
                            } else {
                                Log.d("ConnDeviceSetWifiAccoun", "设备已注销");
                                Log.d("ConnDeviceSetWifiAccoun", "进入设置");

                                Intent intent = new Intent();
                                intent.setClass(activityContext, ConnDeviceSetNickNameActivity.class);
                                intent.putExtra("deviceId", deviceId);
                                activityContext.startActivity(intent);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (!isFinishing()) {
                        Log.d("ConnWifi", error);

                        if (connectAnimation != null && connectAnimation.isRunning()) {
                            connectAnimation.stop();
                        }
                        contentMainLayout.setVisibility(View.VISIBLE);
                        contentConnectLayout.setVisibility(View.GONE);

                        if (mode == 1 || mode == 2) {

                            // A new dialog is built only when none exists or the last one is
                            // hidden, so repeated failures while it is up only change its text.
                            if (errorDialog == null || !errorDialog.isShowing()) {
                                errorDialog = new TitleTwoButtonDialog(activityContext);
                                errorDialog.setButtonTexts("重试", "重新配置");
                                errorDialog.setCancelCallback(new TitleTwoButtonDialog.CancelCallback() {
                                    // The cancel callback dismisses and runs submitWifiConfig
                                    // again, reading the fields afresh; the confirm callback only
                                    // dismisses.
                                    @Override
                                    public void onCancel() {
                                        errorDialog.dismiss();
                                        submitWifiConfig();
                                    }
                                });
                                errorDialog.setConfirmCallback(new TitleTwoButtonDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        errorDialog.dismiss();
                                    }
                                });
                            }

                            // Matched by substring and checked in order, so an error text
                            // containing both 400 and 504 gets the 400 message.
                            if (error.contains("400")) {
                                errorDialog.setMessageText("1、WIFI连接超时，请重新尝试。");
                            } else if (error.contains("501")) {
                                errorDialog.setMessageText("网络不给力，请检查网络是否正常");
                            } else if (error.contains("504")) {
                                errorDialog.setMessageText("1、网络不给力，请检查网络是否正常");
                            } else {
                                errorDialog.setMessageText("1、请确认WIFI密码正确;\n2、请确认蓝牙连接正常。");
                            }
                        }
                    }
                }

                // Called any number of times before success; the last status reported picks the
                // branch in onSuccess.
                @Override
                public void onStatus(int status) {
                    nextAction = status;
                }
            });

        } else if (mode == 3) {
            // Sent by serialNumber, which in this mode comes from the serialNum extra; the false
            // argument is passed to DeviceManager as is.
            deviceManager.setWifiConfig(serialNumber, wifiName, wifiPassword, false, new DeviceCallback() {
                @Override
                public void onStart() {
                    contentMainLayout.setVisibility(View.GONE);
                    contentConnectLayout.setVisibility(View.VISIBLE);

                    connectAnimation = (AnimationDrawable) signalIcon.getBackground();
                    connectAnimation.start();
                }

                @Override
                public void onSuccess(String deviceId) {
                    if (!isFinishing()) {

                        if (connectAnimation != null && connectAnimation.isRunning()) {
                            connectAnimation.stop();
                        }

                        // The name and password are saved to the per-serial file that onCreate
                        // assigned, or to the device-id file when none was.
                        if (preferences == null) {
                            preferences = getSharedPreferences(deviceId, MODE_PRIVATE);
                        }
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("name", wifiName);
                        edit.putString("password", wifiPassword);
                        edit.apply();

                        contentMainLayout.setVisibility(View.VISIBLE);
                        contentConnectLayout.setVisibility(View.GONE);

                        deviceManager.release();

                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(activityContext, HomePageActivity.class);
                        // Looked up by serialNumber, while the Bluetooth path uses the id returned
                        // by its callback.
                        intent.putExtra("DeviceInfo", AppApplication.hardwareCache.get(serialNumber));
                        activityContext.startActivity(intent);
                        // An explicit finish follows, so the screen closes even if the Flag
                        // handler has not yet run.
                        EventBus.getDefault().post(new Flag(true));

                        // 启动完毕关闭配置界面
                        finish();
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (!isFinishing()) {
                        Log.d("ConnWifi", error);

                        if (connectAnimation != null && connectAnimation.isRunning()) {
                            connectAnimation.stop();
                        }
                        contentMainLayout.setVisibility(View.VISIBLE);
                        contentConnectLayout.setVisibility(View.GONE);

                        // Unlike the Bluetooth path, the raw error text is also shown as a toast.
                        ToastUtil.show(activityContext, error);

                        if (errorDialog == null || !errorDialog.isShowing()) {
                            errorDialog = new TitleTwoButtonDialog(activityContext);
                            errorDialog.setButtonTexts("重试", "重新配置");
                            errorDialog.setCancelCallback(new TitleTwoButtonDialog.CancelCallback() {
                                @Override
                                public void onCancel() {
                                    errorDialog.dismiss();
                                    submitWifiConfig();
                                }
                            });
                            errorDialog.setConfirmCallback(new TitleTwoButtonDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    errorDialog.dismiss();
                                }
                            });
                        }

                        // Checked in order 504, 503, the offline text, then a password hint; e.g.
                        // an error holding both 503 and 504 gets the 504 message.
                        if (error.contains("504")) {
                            errorDialog.setMessageText("消息发送失败,请检查手机网络是否正常");
                        } else if (error.contains("503")) {
                            errorDialog.setMessageText("服务器连接超时，请稍后再试");
                        } else if (error.contains("硬件不在线")) {
                            errorDialog.setMessageText("消息发送失败,硬件不在线");
                        } else {
                            errorDialog.setMessageText("请确认WIFI密码正确");
                        }
                    }
                }

                // Status is ignored in mode 3; nextAction is used only by the Bluetooth flow.
                @Override
                public void onStatus(int status) {

                }
            });
        }

    }

    /**
     * 判断存入的列表是否包含
     */
    private boolean containsSsid(String ssid, List<String> wifiList) {
        // Exact, case-sensitive equals over the whole list; ssid must not be null, and callers
        // pass scan SSIDs already checked as non-empty.
        for (String name : wifiList) {
            if (ssid.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示WIFI列表
     */
    private void showWifiListDialog() {
        // Each opening builds a new dialog and adapter over the same wifiList, so it first lists
        // the names from the last scan and updates when the next result arrives.
        final Dialog dialog = new Dialog(this);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_wifi_select, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_wifi_list);
        wifiListAdapter = new WifiListAdapter(this, wifiList);
        listView.setAdapter(wifiListAdapter);

        // 搜索周围的WiFi，获取列表
        deviceManager.startWifiScan();
        // Results from here on refresh wifiListAdapter, which always points at the newest dialog's
        // adapter.
        deviceManager.setScanListener(new WifiModel.ScanListener() {
            @Override
            public void onScanResults(List<ScanResult> scanResults) {
                // Rebuilt from scratch on each scan, so networks that have disappeared drop out of
                // the list.
                wifiList.clear();

                // The phone's own network goes first: the hotspot name when the phone is sharing,
                // else the connected network. It is added even when empty, since the filters below
                // apply only to scan results.
                if (isWifiApEnabled(getApplicationContext())) {
                    String ssid = getApWifiSsid();
                    wifiList.add(0, ssid);
                } else {
                    String ssid = getConnectedWifiSsid();
                    wifiList.add(ssid);
                }

                for (ScanResult scanResult : scanResults) {
                    // 过滤掉5G频段/没有名称/重复的结果
                    if (scanResult.frequency > 4900 && scanResult.frequency < 5900) {
                        continue;
                    }
                    if (TextUtils.isEmpty(scanResult.SSID)) {
                        continue;
                    }
                    // Also drops scan repeats of the first entry and SSIDs reported by several
                    // access points.
                    if (containsSsid(scanResult.SSID, wifiList)) {
                        continue;
                    }
                    wifiList.add(scanResult.SSID);
                }

                // The view is refreshed after every scan, including an empty one.
                wifiListAdapter.notifyDataSetChanged();
            }
        });

        // Setting the name fires the name watchers; the password is cleared so the old one is not
        // sent for the newly picked network.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                wifiNameInput.setText(wifiListAdapter.getWifiName(position));
                wifiPasswordInput.setText(null);
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Reads hotspot state through reflection on WifiManager's getWifiApState method and its
     * WIFI_AP_STATE_ENABLED field; if any of the four caught exceptions occurs, it prints the
     * trace and returns false, so the caller lists the connected network instead.
     */
    private boolean isWifiApEnabled(Context c) {
        try {
            WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
            Method method = wifi.getClass().getDeclaredMethod("getWifiApState");
            int apState = (Integer) method.invoke(wifi);
            Field field = wifi.getClass().getDeclaredField("WIFI_AP_STATE_ENABLED");
            int enabledState = (Integer) field.get(wifi);
            if (apState == enabledState) {
                return true;
            } else {
                return false;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gets the hotspot configuration through reflection on getWifiApConfiguration; any of the
     * three caught exceptions leaves the result as the empty string.
     */
    private String getApWifiSsid() {
        String result = "";
        Method getConfigMethod;
        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            getConfigMethod = wifiManager.getClass().getDeclaredMethod("getWifiApConfiguration");
            WifiConfiguration apConfiguration = (WifiConfiguration) getConfigMethod.invoke(wifiManager);
            result = apConfiguration.SSID;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * getSSID wraps a text name in double quotes, so the first and last characters are cut: e.g.
     * "\"Home\"" of length 6 becomes Home. A value of two characters or fewer is returned as it
     * is.
     */
    private String getConnectedWifiSsid() {
        String ssid = "";
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info != null) {
            ssid = info.getSSID();
        }
        if (ssid.length() > 2) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Handles the Flag posted by either success path: the manager is released and the screen
     * closes, while Flag(false) is ignored.
     */
    public void onEventMainThread(Flag flag) {
        if (flag.isEnabled()) {
            deviceManager.release();
            finish();
        }
    }

    /**
     * Only frames of this one message type are parsed, as HwWifiToAppPush through the handler's
     * wire instance, and their account and password then replace the fields.
     */
    public void onEventMainThread(Frame mFrame) {
        if (mFrame.getMsgType() == 0xF011F052) { // WIFI
            try {
                // 推送WIFI信息
                HwWifiToAppPush push = PushHandler.getInstance().wire.
                        parseFrom(mFrame.getMsg(), HwWifiToAppPush.class);
                wifiName = push.account;

                // An empty account leaves the name field unchanged, although wifiName has already
                // been overwritten.
                if (!wifiName.isEmpty()) {
                    // Strips surrounding quotes as getConnectedWifiSsid does: "\"Lab\"" becomes
                    // Lab, while "\"\"" of length 2 is kept.
                    if (wifiName.startsWith("\"") && wifiName.endsWith("\"") && wifiName.length() > 2) {
                        wifiName = wifiName.substring(1, wifiName.length() - 1);
                    }
                    wifiNameInput.setText(wifiName);
                }

                wifiPassword = push.password;
                if (wifiPassword == null || wifiPassword.isEmpty()) {
                    wifiPassword = "";
                }

                // When the device reports no password, the one last saved for this device is
                // shown, provided a preferences file is open.
                if (wifiPassword.isEmpty() && preferences != null) {
                    wifiPassword = preferences.getString("password", "");
                }
                wifiPasswordInput.setText(wifiPassword);

            } catch (IOException e) {
                // A frame that fails to parse is only logged; the throw comes before any field is
                // assigned.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops a running animation and unregisters from EventBus, so events stop reaching a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (connectAnimation != null && connectAnimation.isRunning()) {
            connectAnimation.stop();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * wifi列表Adapter
     */
    private class WifiListAdapter extends BaseAdapter {
        /**
         * Holds the activity's own wifiList, so clearing and refilling it in the scan listener
         * shows after notifyDataSetChanged.
         */
        private List<String> names;
        private LayoutInflater inflater;

        public WifiListAdapter(Context context, List<String> names) {
            this.names = names;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return names != null ? names.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getWifiName(position);
        }

        public String getWifiName(int position) {
            // No range check; positions come from the ListView and stay below getCount.
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id names a different network after a rescan reorders
            // the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Each row is inflated once with its TextView cached in the tag; recycled rows reuse
            // that holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.itemview_device_dialog, null);
                holder = new ViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String name = names.get(position);
            if (name != null && !name.isEmpty()) {
                holder.nameView.setText(name);
            }

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
        }
    }

    /**
     * 遮罩层引导
     */
    private void showGuideDialog(int layoutId) {
        // Full-screen guide overlay. A tap anywhere on it dismisses it, and so does checking the
        // never-show button; the dismiss listener stores the flag only when that button is
        // checked, so a plain tap brings the guide back on the next launch.
        View contentView = View.inflate(this, layoutId, null);
        final Dialog guideDialog = new Dialog(this, R.style.matte_guide_dialog);
        final RadioButton button = (RadioButton) contentView.findViewById(R.id.rb_never_show);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    guideDialog.dismiss();
                }
            }
        });
        // Must precede setContentView, or the framework throws.
        guideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT);
        guideDialog.setContentView(contentView, params);
        guideDialog.setCanceledOnTouchOutside(true);
        guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (button.isChecked()) {
                    SharedPreferences.Editor edit = getSharedPreferences("yishuo", MODE_PRIVATE).edit();
                    edit.putBoolean("ConnDeviceSetWifiAccountActivity", true);
                    edit.apply();
                }
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideDialog.dismiss();
            }
        });

        guideDialog.show();
    }

    /**
     * Returns true only below API 23 or when coarse and fine location are both granted. If a
     * rationale should be shown for either permission, it opens this app's settings page and
     * returns false at once; otherwise the missing ones are requested with request code 0 and it
     * returns false.
     */
    private boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            Intent intent;

            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // True after an earlier denial; in that case the user is sent to the settings page
                // instead of being asked again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    Log.d("ConnDeviceSetWifi", "Show an expanation to the user 1");

                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    //注意就是"package",不用改成自己的包名
                    startActivityForResult(intent, 0);

                    return false;
                } else {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION); // 获取位置权限
                }
            }

            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    Log.d("ConnDeviceSetWifi", "Show an expanation to the user 2");

                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    //注意就是"package",不用改成自己的包名
                    startActivityForResult(intent, 0);

                    return false;
                } else {
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION); // 获取位置权限
                }
            }

            // Coarse and fine are asked in one request, so onRequestPermissionsResult gets both
            // results together.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[permissions.size()]),
                        0);
                return false;
            }
        }
        return true;
    }

    /**
     * 权限申请结果，判断是否允许
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is also passed to the settings redirect, but only requestPermissions reports
        // here. Only grantResults[0] is read, which is coarse location whenever both permissions
        // were missing.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("ConnDeviceSetWifi", "权限获取成功");
                } else {
                    Log.d("ConnDeviceSetWifi", "权限获取失败");
                    // Nothing else changes; the list icon runs checkLocationPermission again on
                    // its next tap.
                    Toast.makeText(activityContext, "获取权限失败,将导致无法获取wifi列表", Toast.LENGTH_LONG).show();
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
