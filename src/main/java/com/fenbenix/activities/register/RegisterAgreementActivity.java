package com.fenbenix.activities.register;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.StatusBarUtils;

import java.io.InputStream;

/**
 * 使用协议、版权声明界面
 */
public class RegisterAgreementActivity extends Activity {

	private int type;
	private TextView contentText;
	private TextView titleText;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registeragreement_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);

		type = getIntent().getIntExtra("type", -1); // 接收显示类型

		// 初始化UI
		initViews();
		// 设置显示的内容
		setupContent();
	}

	/**
	 * 设置显示的内容
	 */
	private void setupContent() {
		// 显示一说协议
		switch (type) {
		case 0:
			titleText.setText("\u4e00\u8bf4\u4f7f\u7528\u534f\u8bae");
			contentText.setText(Html.fromHtml(readAgreementText()));
			break;

		// 显示版权声明
		case 1:
			titleText.setText("\u7248\u6743\u58f0\u660e");
			contentText.setText(Html.fromHtml(readAgreementText()));
			break;
		default:
			break;

		}

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RegisterAgreementActivity.this.finish();
			}
		});
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {
		contentText = (TextView) findViewById(R.id.tv_greementtext);
		titleText = (TextView) findViewById(R.id.textView1);
		backButton = (Button) findViewById(R.id.btn_agreementback);
	}

	/**
	 * 获取协议或版权声明文本
	 */
	private String readAgreementText() {
		AssetManager assetManager = getResources().getAssets();
		StringBuilder builder = new StringBuilder();
		try {
			InputStream is;
			if (type == 0) {
				is = assetManager.open("agreement.txt");
			} else {
				is = assetManager.open("copyright.txt");
			}
			// Reads in chunks of up to 30000 bytes, turning each chunk into a String with the
			// platform default charset before appending it.
			byte[] buffer = new byte[30000];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				String str = new String(buffer, 0, len);
				builder.append(str);
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return builder.toString();
	}

}
