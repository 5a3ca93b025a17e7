/*
 * Shows a web guide in a WebView with JavaScript enabled and a JsBridge exposed to the page as
 * "android". Links on the guide's own host stay in the WebView, and any other link is handed to an
 * external browsable activity. Through the bridge the page can ask to start the Bluetooth
 * connection flow, which first requires a login, or to share the guide. The toolbar back button
 * and the hardware back key both step back through web history before leaving, and when the entry
 * type is 1 they open MainPagerActivity on the way out.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Flag;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ShareHelper;

public class FirstConnectDeviceActivity extends Activity {
    private int entryType;
    private WebView webView;
    /**
     * Base address: the page is loaded with 0 appended and shared with 1 appended, and its host
     * decides which links stay in the WebView.
     */
    private String guideUrl = "http://www.toyrobot.example/mobile/robotGuide/robotGuide.html?isWeb=";
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstconnectdevice);

        Intent intent = this.getIntent();
        //1: 返回时打开主页面
        entryType = intent.getIntExtra("type", -1);
        EventBus.getDefault().register(this);

        Button backButton = (Button) findViewById(R.id.btn_back);
        webView = (WebView) findViewById(R.id.wb_fisrtconnectdevice);
        titleView = (TextView) findViewById(R.id.tv_titlename);
        titleView.setText("");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (entryType == 1) {
                        Intent intent = new Intent();
                        intent.setClass(FirstConnectDeviceActivity.this, MainPagerActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            }

        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // JavaScript calls JsBridge methods on a WebView background thread, not on the main
        // thread.
        webView.addJavascriptInterface(new JsBridge(this), "android");
        webView.loadUrl(guideUrl + "0");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isGuidePage(url)) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * True only for http or https links whose host equals the guide's host, ignoring case; a null
     * URL, another host or a custom scheme gives false.
     */
    private boolean isGuidePage(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String scheme = target.getScheme();
        String host = target.getHost();
        String guideHost = Uri.parse(guideUrl).getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(guideHost);
    }

    public class JsBridge {
        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void connectingEquipment() {
            if (redirectToLoginIfNeeded()) {
                return;
            }
            Intent intent = new Intent(context, ConnDeviceOpenBluetoothActivity.class);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void shareHardwareBoot() {
            ShareHelper.shareDevice(guideUrl + "1");
        }

    }

    /**
     * 收到事件且标记为真时关闭页面
     */
    public void onEventMainThread(Flag flag) {
        if (flag.isEnabled()) {
            finish();
        }
    }

    /**
     * 点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the toolbar back button logic, so both must be changed together. Back returns
        // true as handled, and every other key returns false without calling the superclass.
        boolean isDispatch = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (entryType == 1) {
                        Intent intent = new Intent();
                        intent.setClass(FirstConnectDeviceActivity.this, MainPagerActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
                break;

            default:
                isDispatch = false;
                break;
        }
        return isDispatch;
    }

    private boolean redirectToLoginIfNeeded() {
        // Requires both the isLoggedIn flag and a non-zero user id; otherwise it starts
        // LoginActivity with into_type 1 and returns true so the caller stops.
        if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
            return false;

        } else {
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(FirstConnectDeviceActivity.this, LoginActivity.class);
            startActivity(intent);
            return true;
        }
    }
}
