/*
 * Shows which accounts are bound (Sina Weibo, QZone, phone) by swapping icon images, and lets the
 * user bind or unbind Weibo and QZone by tapping their icons. Binding goes through ShareSDK's
 * showUser with this activity as the listener. onComplete and onError touch no views; they post
 * one of three message codes through UIHandler, and handleMessage, acting as the Handler.Callback,
 * updates the icon or shows the failure toast.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.clickcoo.fenbenix.R;
import com.mob.tools.utils.UIHandler;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.HashMap;

public class Settings_BindingAccountActivity extends Activity implements Handler.Callback , PlatformActionListener{

	/**
	 * Codes passed from the platform callbacks to handleMessage; each one selects a single branch
	 * there.
	 */
	private final int MSG_AUTH_FAILED = 22;
	private final int MSG_SINA_BOUND = 23;
	private final int MSG_QZONE_BOUND = 24;
	private Handler handler = new Handler(this);


	private ImageView sinaBindingIcon;
	private ImageView phoneBindingIcon;
	private ImageView emailBindingIcon;
	private ImageView qqBindingIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ShareSDK is initialised before refreshBindingStatus creates any platform objects.
		ShareSDK.initSDK(this);
		setContentView(R.layout.activity_settings_accountbinding);
		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
		sinaBindingIcon = (ImageView)this.findViewById(R.id.iv_sinabinding);
		phoneBindingIcon = (ImageView)this.findViewById(R.id.iv_phonebinding);
		emailBindingIcon = (ImageView)this.findViewById(R.id.iv_emailbinding);
		qqBindingIcon = (ImageView)this.findViewById(R.id.iv_qqbinding);
		// The icons must already be looked up, because refreshBindingStatus writes into them.
		refreshBindingStatus();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Only ever sets the bound image and never resets it, so an unbound account keeps the layout's
	 * default image. Phone counts as bound only when it is non-null and non-empty. The email icon
	 * is not touched here.
	 */
	public void refreshBindingStatus() {
		SinaWeibo sina = new SinaWeibo(this);
		if (sina.isAuthValid()) {
			sinaBindingIcon.setImageResource(R.drawable.btn_accountbinding_bindingnormal);
		}

		QZone qzon = new QZone(this);
		if (qzon.isAuthValid()) {
			qqBindingIcon.setImageResource(R.drawable.btn_accountbinding_bindingnormal);
		}

		if (AppApplication.currentUser.getPhone() != null && AppApplication.currentUser.getPhone().length() > 0) {
			phoneBindingIcon.setImageResource(R.drawable.btn_accountbinding_bindingnormal);
		}
	}


	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_AUTH_FAILED: {
				ToastUtil.show(this, "授权失败！");
			} break;
			case MSG_SINA_BOUND: {
				sinaBindingIcon.setImageResource(R.drawable.btn_accountbinding_bindingnormal);
			} break;
			case MSG_QZONE_BOUND: {
				qqBindingIcon.setImageResource(R.drawable.btn_accountbinding_bindingnormal);
			} break;
			default: {

			}
		}
		return false;
	}

	@Override
	public void onCancel(Platform platform, int i) {

	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Platform names are compared as literal strings; results from any other platform post
		// nothing.
		if ("SinaWeibo".equals(platform.getName())) {
			UIHandler.sendEmptyMessage(MSG_SINA_BOUND, this);
		} else if ("QZone".equals(platform.getName())) {
			UIHandler.sendEmptyMessage(MSG_QZONE_BOUND, this);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Only errors whose action code is 8 produce the toast; every other error is ignored.
		if (action == 8) {
			UIHandler.sendEmptyMessage(MSG_AUTH_FAILED, this);
		}
	}

	public void onClick_Event(View v)
	{
		switch (v.getId()) 
		{
			case R.id.btn_bingdingback:
			{
				this.finish();
			}
			break;

			// A valid Weibo account is unbound straight away and its icon switches to the
			// highlighted image without waiting for a callback. Otherwise showUser(null) starts
			// authorization, and the result returns through onComplete or onError.
			case R.id.iv_sinabinding:{
				SinaWeibo sina = new SinaWeibo(this);
				if (sina.isValid()) {
					sina.removeAccount(true);
					sinaBindingIcon.setImageResource(R.drawable.btn_accountbinding_bindinghl);
				} else {
					sina.setPlatformActionListener(this);
					sina.SSOSetting(false);
					sina.showUser(null);
				}
			}
			break;

			// Same pattern as the Weibo branch: unbind immediately when valid, otherwise authorize
			// via showUser with this activity as the listener.
			case R.id.iv_qqbinding: {
				QZone qzone = new QZone(this);
				if (qzone.isValid()) {
					qzone.removeAccount(true);
					qqBindingIcon.setImageResource(R.drawable.btn_accountbinding_bindinghl);
				} else {
					qzone.setPlatformActionListener(this);
					qzone.SSOSetting(false);
					qzone.showUser(null);
				}

			}
			break;
		}
	}
}
