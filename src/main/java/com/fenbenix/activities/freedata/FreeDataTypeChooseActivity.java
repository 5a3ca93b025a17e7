/*
 * Shows a carrier choice screen whose buttons all share one click handler that dispatches on view
 * id. Each of the two carrier buttons starts FreeDataActionActivity with an integer "operator"
 * extra: 1 for the telecom button and 2 for the unicom button. The status button starts
 * FreeDataStateActivationActivity, and the back button closes this screen.
 */
package com.fenbenix.activities.freedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.StatusBarUtils;

/**
 * 功能：选择运营商，进入流量包的开通
 */
public class FreeDataTypeChooseActivity extends Activity implements View.OnClickListener {
	/**
	 * Reused by every click; each branch builds a new Intent and overwrites this field before
	 * starting it.
	 */
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freedatatypechoose);
		// -1 as an ARGB int is 0xFFFFFFFF, so the status bar is set to opaque white.
		StatusBarUtils.setStatusBarColor(this, -1);
		
		initViews();
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		Button mobileButton = (Button) findViewById(R.id.bt_telecom);
		mobileButton.setOnClickListener(this);
		// One local is reused for both carrier buttons, because only the listener registration is
		// needed from each.
		mobileButton = (Button) findViewById(R.id.bt_unicom);
		mobileButton.setOnClickListener(this);
		
		findViewById(R.id.btn_freeFlowback).setOnClickListener(this);
		
		Button stateButton = (Button) findViewById(R.id.btn_activationation);
		// Two font spans give the status button two colours: grey for the first phrase and orange
		// for the query link text.
		stateButton.setText(Html.fromHtml("<font color='#666666'>"
				+ "我已开通畅听包，" + "</font>" + "<font color='#fd8956'>"
				+ "立即查询>"));
		stateButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any id not matched below falls to the default branch and does nothing.
		switch (v.getId()) {
		case R.id.btn_freeFlowback:
			finish();
			break;

		case R.id.bt_telecom:// 电信流量获取
			intent = new Intent(FreeDataTypeChooseActivity.this,
					FreeDataActionActivity.class);
			/* 1为电信 */
			intent.putExtra("operator", 1);
			startActivity(intent);
			break;
		case R.id.bt_unicom:// 联通
			intent = new Intent(FreeDataTypeChooseActivity.this,
					FreeDataActionActivity.class);
			/* 2为联通 */
			intent.putExtra("operator", 2);
			startActivity(intent);
			break;
		case R.id.btn_activationation:// 开通状态

			intent = new Intent(FreeDataTypeChooseActivity.this,
					FreeDataStateActivationActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
