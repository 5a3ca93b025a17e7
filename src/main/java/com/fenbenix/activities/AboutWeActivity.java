/*
 * Shows a static about screen with a white status bar and a back button that closes the activity;
 * the layout and button are set up before the superclass onCreate runs.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.StatusBarUtils;

/**
 * 关于我们
 */
public class AboutWeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_aboutwe_main);
		StatusBarUtils.setStatusBarColor(this,Color.WHITE);
		Button btn_back = (Button)findViewById(R.id.btn_aboutback);
		// The back button only finishes this activity, returning to whatever screen started it.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		super.onCreate(savedInstanceState);
	}

}
