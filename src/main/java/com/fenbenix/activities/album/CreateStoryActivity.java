/*
 * Loads a story web page for the album from the intent into a WebView with JavaScript and DOM
 * storage enabled, and offers share and buy actions. Buying first passes through needLogin, then
 * opens AlbumOrdersActivity for a result. A result of 104 sets isRenewed and hides the buy button.
 * isRenewed is then returned as isRenew=true when the user leaves by the back button or the back
 * key.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateStoryActivity extends Activity implements View.OnClickListener {

	private Album album;
	private List<Long> albumIds;
	private boolean isRenewed;
	private String storyUrl;
	private LinearLayout shareLayout;
	private LinearLayout buyLayout;
	private Button backButton;
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_createstory);
		StatusBarUtils.setStatusBarColor(this, 0xffffffff);
		album = (Album) getIntent().getSerializableExtra("album");
		initViews();
		// The album id picks the page; the same URL is the one handed to ShareHelper when sharing.
		storyUrl = "http://www.story-site.example/mobile/ourStory/ourStory.html?albumId=" + album.getId()
				+ "&isWeb=0";
		WebView web = (WebView) findViewById(R.id.webview_createstory);
		WebSettings settings = web.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		web.setVerticalScrollBarEnabled(false);
		web.setWebChromeClient(new WebChromeClient() {

			// JavaScript alerts become toasts; cancel() resolves the pending alert, and returning
			// true stops WebView from showing its own dialog.
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				ToastUtil.show(CreateStoryActivity.this, message);
				result.cancel();
				return true;
			}

		});
		web.loadUrl(storyUrl);
		// Returning true after loadUrl keeps every link the page navigates to inside this WebView;
		// it is set after the first loadUrl, so it applies to later navigations.
		web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_titlename);
		shareLayout = (LinearLayout) findViewById(R.id.layout_share);
		buyLayout = (LinearLayout) findViewById(R.id.layout_buy);
		backButton = (Button) findViewById(R.id.btn_back);
		shareLayout.setOnClickListener(this);
		buyLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		albumIds = new ArrayList<Long>();
		if (album != null) {
			albumIds.add(album.getId());
			titleText.setText(album.getName());
		}
		// Albums already bought get no buy button.
		if (album.isPurchased()) {
			buyLayout.setVisibility(View.GONE);
		} else {
			buyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			if (isRenewed) {
				Intent data = new Intent();
				data.putExtra("isRenew", true);
				setResult(104, data);
			}
			finish();
			break;
		case R.id.layout_share:
			ShareHelper.shareAlbumWithText(storyUrl, album);
			break;
		case R.id.layout_buy:
			if (!needLogin()) {
				Intent intent = new Intent();
				List<Album> list = new ArrayList<Album>();
				list.add(album);
				intent.putExtra("albumList", (Serializable) list);
				// The total is parsed from the sale price when on sale, otherwise from
				// getCategory(); a string that is not a number makes parseDouble throw
				// NumberFormatException.
				intent.putExtra("totalprice", album.isOnSale() ? Double.parseDouble(album.getSalePrice()) : Double.parseDouble(album.getCategory()));
				intent.setClass(this, AlbumOrdersActivity.class);
				// Request code 104 matches the result code onActivityResult looks for.
				startActivityForResult(intent, 104);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// Only result 104 with a non-null data intent counts as a purchase; the buy button is
			// then hidden for the rest of this screen.
			if (resultCode == 104) {
				isRenewed = true;
				buyLayout.setVisibility(View.GONE);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && isRenewed) {
			Intent data = new Intent();
			data.putExtra("isRenew", true);
			setResult(104, data);
		}
		return super.onKeyDown(keyCode, event);
	}

	// 购买按钮点击判断，未登录时跳转登录页
	private boolean needLogin() {
		boolean isNoLogin = true;
		// Login counts as done only if AppUtils.isLoggedIn is set and the user id is not 0;
		// otherwise the login page opens and true is returned, which blocks the purchase.
		if (AppUtils.isLoggedIn && 0L != AppApplication.currentUser.getUserId()) {
			isNoLogin = false;
		} else {
			Intent intent = new Intent();
			// into_type 1 is passed to LoginActivity unchanged; the login screen is not started
			// for a result, so the user has to tap buy again after logging in.
			intent.putExtra("into_type", 1);
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
		return isNoLogin;
	}

}
