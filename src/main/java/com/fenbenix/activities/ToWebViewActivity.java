/*
 * Shows a web page whose address comes from the url intent extra, in a WebView with JavaScript
 * enabled, and keeps followed links inside that view. The int extra type (default 0) sets the look
 * and the back behaviour: 1 returns to MainPagerActivity, 2 sets a FAQ title, 3 shows a share
 * button and steps back through web history before closing, and any other value simply closes.
 * onKeyDown and onClick apply the same back logic to the hardware key and the on-screen button.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Audio;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StatusBarUtils;

public class ToWebViewActivity extends Activity implements View.OnClickListener {
	
	private WebView webView;
	private Button backButton;
	private ImageView shareButton;
	private int type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_main);
		// 设置状态栏背景颜色
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		
		String url = (String) getIntent().getSerializableExtra("url");
		type = getIntent().getIntExtra("type", 0);
		
		webView = (WebView) findViewById(R.id.webView);
		shareButton = (ImageView) findViewById(R.id.iv_share);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setVerticalScrollBarEnabled(false);    // scroll bar
		
		webView.loadUrl(url);   
		TextView title = (TextView) findViewById(R.id.tv_title);
		// Type 3 leaves the title view showing its layout text; types other than 2 and 3 hide it.
		if(type == 2){
			title.setText("常见问题");
		}else if (type == 3) {
			shareButton.setVisibility(View.VISIBLE);
		}else {
			title.setVisibility(View.GONE);
		}
		webView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //在当前WebView中打开链接
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);                                           
                return true;
            }
		});
		
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:  // 监听back按键 
			// Acts only on the first key event and ignores auto-repeats while the key is held.
			if (event.getRepeatCount() == 0) {
				if(type == 1){
					Intent intent = new Intent();
					intent.setClass(ToWebViewActivity.this, MainPagerActivity.class);
					startActivity(intent);
					finish();
				}else if (type == 3) {
					if(webView.canGoBack()){
						webView.goBack();
					}else{
						finish();
					}
					// Only type 3 consumes the key; the other branches finish and then fall
					// through to super.onKeyDown.
					return true;
				}else {
					finish();
				}
			}
			break;
		default:

			break;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.btn_back:
			if(type == 1){
				Intent intent = new Intent();
				intent.setClass(ToWebViewActivity.this, MainPagerActivity.class);
				startActivity(intent);
				finish();
			}else if (type == 3) {
				if(webView.canGoBack()){
					webView.goBack();
				}else{
					finish();
				}
			}else {
				finish();
			}
			break;
		case R.id.iv_share:
			// Wraps the page as an Audio for ShareHelper, using the current page title as the name
			// and the current URL as the path.
			Audio audio = new Audio();
			audio.setVoiceName(webView.getTitle());
			audio.setVoicePath(webView.getUrl());
			ShareHelper.shareVoiceText(audio);
			break;
		default:
			break;
		}
	}
}
