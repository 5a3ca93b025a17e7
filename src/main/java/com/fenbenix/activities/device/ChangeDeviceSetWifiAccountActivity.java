/*
 * Shows whether a device is on Wi-Fi or 4G and lets the user switch between the two tabs. onCreate
 * and every onResume request the device's Wi-Fi config. A matching Frame arriving on EventBus is
 * parsed by onEventMainThread into HwWifiToAppPush, which sets the flags, keeps the account and
 * password, and picks the visible page. Tab taps slide the underline through switchToWifiPage or
 * switchTo4gPage. Going from Wi-Fi to 4G needs confirmation, after which connectDevice resends the
 * kept account and password. Tapping the Wi-Fi area opens ConnDeviceSetWifiAccountActivity in mode
 * 3.
 */
package com.fenbenix.activities.device;

import Jjd.messagePush.vo.hardware.push.HwWifiToAppPush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.mvp.presenter.DeviceCallback;
import com.fenbenix.mvp.presenter.DeviceManager;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class ChangeDeviceSetWifiAccountActivity extends Activity implements View.OnClickListener {

	/**
	 * wifiTabShown is true while the Wi-Fi tab is shown; isWifiMode and has4G come from the device's
	 * last Wi-Fi push.
	 */
	private boolean wifiTabShown, isWifiMode, has4G;
	/**
	 * serialNum comes from the launching intent; account and password hold the values from the
	 * last push so connectDevice can send them back.
	 */
	private String serialNum, account, password;

	private TextView wifiTab, dataTab, networkLabel, statusText, networkDeviceText, switchHint;
	private View wifiView, dataView;
	private LinearLayout dataLayout;
	private RelativeLayout wifiLayout;
	private Button btnBack;

	// 数据 model
	private DeviceManager deviceConnector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connect_device);
		// Registered here and unregistered in onDestroy, so frames are handled only while this
		// activity exists.
		EventBus.getDefault().register(this);

		// 获取数据
		serialNum = getIntent().getStringExtra("serialNum");

		bindViews();
		bindListeners();

		deviceConnector = new DeviceManager(this);
		// No callback is passed, so nothing here reacts to the call directly; the screen changes
		// only when onEventMainThread receives a frame.
		deviceConnector.getWifiConfig(serialNum, null);
	}

	/**
	 * 声明并初始化视图信息
	 */
	private void bindViews() {
		wifiTab = (TextView)findViewById(R.id.tv_wifi);
		dataTab = (TextView)findViewById(R.id.tv_data);
		wifiLayout = (RelativeLayout)findViewById(R.id.rl_connect_wifi);
		dataLayout = (LinearLayout)findViewById(R.id.rl_connect_date);
		switchHint = (TextView)findViewById(R.id.tv_change);
		networkLabel = (TextView)findViewById(R.id.tv_network);
		networkDeviceText = (TextView)findViewById(R.id.tv_network_device);
		btnBack = (Button)findViewById(R.id.btn_back);
		wifiView = findViewById(R.id.view_wifi);
		dataView = findViewById(R.id.view_date);
		statusText = (TextView)findViewById(R.id.tv_connect);
	}

	private void bindListeners() {
		wifiTab.setOnClickListener(this);
		dataTab.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		wifiLayout.setOnClickListener(this);
	}

	public void onEventMainThread(Frame frame) {
		// 设备上报的 Wi-Fi 信息推送
		if (frame.getMsgType() == -267259822) {
			try {
				HwWifiToAppPush push = PushHandler.getInstance().wire.parseFrom(
						frame.getMsg(),
						HwWifiToAppPush.class);

				has4G = push.has4G;
				account = push.account;
				password = push.password;

				networkLabel.setText("当前连接网络：");
				networkDeviceText.setVisibility(View.VISIBLE);

				// When is4G is true, both flags are cleared and the 4G layout shows with status
				// 未连接. Otherwise both flags are set, and the account appears as the current
				// network and as the status.
				if (push.is4G) { // 在4G页面
					isWifiMode = false;
					wifiTabShown = false;

					switchHint.setText("如需切换，请点击Wi-Fi");
					networkDeviceText.setText("4G");
					wifiLayout.setVisibility(View.GONE);
					dataLayout.setVisibility(View.VISIBLE);
					statusText.setText("未连接");

					wifiTab.setTextColor(getResources().getColor(R.color.bg_bfbfbf));
					dataTab.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
					wifiView.setVisibility(View.GONE);
					dataView.setVisibility(View.VISIBLE);
				} else {
					isWifiMode = true;
					wifiTabShown = true;

					networkDeviceText.setText(account);
					wifiLayout.setVisibility(View.VISIBLE);
					dataLayout.setVisibility(View.GONE);
					statusText.setText(push.account);

					dataTab.setTextColor(getResources().getColor(R.color.bg_bfbfbf));
					wifiTab.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
					dataView.setVisibility(View.GONE);
					wifiView.setVisibility(View.VISIBLE);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back: {
				finish();
				break;
			}
			case R.id.tv_wifi: {
				// Tapping the tab that is already shown does nothing.
				if (!wifiTabShown) {
					wifiTabShown = true; // 切换到Wi-FI页面
					switchToWifiPage();
				}
				break;
			}
			case R.id.tv_data: {
				if (wifiTabShown) { // 切换到4G页面
					// wifiTabShown is cleared before the 4G support check, so on a device without 4G
					// the flag no longer matches the Wi-Fi page still on screen.
					wifiTabShown = false;
					// Without 4G support, only a toast appears and the Wi-Fi views stay on screen.
					if (!has4G) {
						ToastUtil.showToast(this, "当前设备不支持4G网络哦~");
						return;
					}

					// Confirmation is asked only when the last push reported Wi-Fi mode. If the
					// device was already on 4G, the page just slides back to 4G without contacting
					// the device.
					if (isWifiMode) {
						NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(ChangeDeviceSetWifiAccountActivity.this);
						dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
							@Override
							public void onConfirm() {
								switchTo4gPage();
								// Sends the kept account and password with the flag true. Only
								// failure is handled, and it sets the status to 未连接.
								connectDevice();
							}
						});
						dialog.setMessageText("是否切换到4G网络？");
					} else {
						switchTo4gPage();
					}

				}
				break;
			}
			case R.id.rl_connect_wifi: {
				Intent i = new Intent();
				i.setClass(ChangeDeviceSetWifiAccountActivity.this, ConnDeviceSetWifiAccountActivity.class);
				// Passes mode 3 and the serial from HomePageActivity.deviceSerial, not serialNum,
				// to the Wi-Fi setup screen.
				i.putExtra("mode", 3);
				i.putExtra("serialNum", HomePageActivity.deviceSerial);
				startActivity(i);
				break;
			}
		}
	}

	private void connectDevice() {
		deviceConnector.setWifiConfig(serialNum, account, password, true, new DeviceCallback() {
			@Override
			public void onStart() {}

			@Override
			public void onFailure(String message) {
				statusText.setText("未连接");
			}

			@Override
			public void onSuccess(String message) {}

			@Override
			public void onStatus(int status) {}
		});
	}

	private void switchTo4gPage() {
		// Slides the Wi-Fi underline 262 pixels right over 500 ms. Views, texts and colors swap
		// only in onAnimationEnd, so the page changes after the slide finishes.
		TranslateAnimation mAnimation = new TranslateAnimation(0, 262, 0, 0);
		mAnimation.setDuration(500);
		wifiView.startAnimation(mAnimation);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				dataView.setVisibility(View.VISIBLE);
				wifiView.setVisibility(View.GONE);

				wifiLayout.setVisibility(View.GONE);
				dataLayout.setVisibility(View.VISIBLE);

				switchHint.setText("如需切换，请点击Wi-Fi");
				networkDeviceText.setText("4G");

				dataTab.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
				wifiTab.setTextColor(getResources().getColor(R.color.bg_bfbfbf));
			}
		});
	}

	private void switchToWifiPage() {
		// Mirrors switchTo4gPage by moving the 4G underline 262 pixels left, then showing the
		// Wi-Fi views. networkDeviceText is not reset here, so it keeps whatever it showed last.
		TranslateAnimation mAnimation = new TranslateAnimation(0, -262, 0, 0);
		mAnimation.setDuration(500);
		dataView.startAnimation(mAnimation);
		mAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				dataView.setVisibility(View.GONE);
				wifiView.setVisibility(View.VISIBLE);

				wifiLayout.setVisibility(View.VISIBLE);
				dataLayout.setVisibility(View.GONE);

				switchHint.setText("如需切换，请点击 ● 4G");

				dataTab.setTextColor(getResources().getColor(R.color.bg_bfbfbf));
				wifiTab.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
			}
		});
	}

	// 每次页面激活时重新获取设备网络信息
	@Override
	protected void onResume() {
		super.onResume();

		// onResume also runs right after onCreate, so the first visit sends two config requests.
		if (deviceConnector != null) {
			deviceConnector.getWifiConfig(serialNum,null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
