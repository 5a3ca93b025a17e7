/*
 * Settings hub. onCreate wires the rows, hides the account and logout rows for guests, and asks
 * SettingsPresenter for the version name and cache size. The presenter answers through the
 * EditCallback methods, which fill text views or show toasts. Clearing the cache re-queries its
 * size, and a successful logout releases PrivateMsgManager and opens LoginActivity. Update checks
 * run in a separate AppUpdatePresenter, which is recreated on each tap and released on destroy.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AboutWeActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.my.RecommendedAppActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.PrivateMsgManager;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.presenter.AppUpdatePresenter;
import com.fenbenix.presenter.EditCallback;
import com.fenbenix.presenter.SettingsPresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

/**
 * 设置主页：账号与安全、清除缓存、检查更新、精品推荐、关于我们、退出登录
 */
public class SettingsMainActivity extends Activity implements View.OnClickListener, EditCallback {

    //退出登录时由其他设置界面关闭
    public static SettingsMainActivity instance;

    private TextView versionText;
    private TextView cacheSizeText;
    private SettingsPresenter presenter;
    private AppUpdatePresenter updatePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // Each new screen overwrites this; onDestroy clears it only if it still points here.
        instance = this;

        versionText = (TextView) findViewById(R.id.tv_settings_version);
        cacheSizeText = (TextView) findViewById(R.id.tv_settings_cache_size);
        // Every clickable row goes through the single onClick switch.
        int[] items = {R.id.btn_settings_back, R.id.tv_settings_account_safe, R.id.tv_settings_clear_cache,
                R.id.tv_settings_update, R.id.tv_settings_recommend_app, R.id.tv_settings_about, R.id.btn_settings_logout};
        for (int id : items) {
            findViewById(id).setOnClickListener(this);
        }
        // 游客没有账号设置和退出登录
        if (!isLoggedIn()) {
            // These rows still get click listeners above, but cannot be tapped while GONE.
            findViewById(R.id.tv_settings_account_safe).setVisibility(View.GONE);
            findViewById(R.id.btn_settings_logout).setVisibility(View.GONE);
        }

        presenter = new SettingsPresenter(this, this);
        presenter.loadVersionName();
        presenter.loadCacheSize();
    }

    private boolean isLoggedIn() {
        // Both must hold, so a set login flag with a user id of 0 still counts as a guest.
        return AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_settings_back:
                finish();
                break;
            case R.id.tv_settings_account_safe:
                startActivity(new Intent(this, Settings_AccountSafeActivity.class));
                break;
            case R.id.tv_settings_clear_cache:
                presenter.clearCache();
                break;
            case R.id.tv_settings_update:
                // Any earlier checker is released before a new one is created, so only the newest
                // is kept.
                if (updatePresenter != null) {
                    updatePresenter.release(1);
                }
                updatePresenter = new AppUpdatePresenter(this);
                updatePresenter.checkUpdate(1);
                break;
            case R.id.tv_settings_recommend_app:
                startActivity(new Intent(this, RecommendedAppActivity.class));
                break;
            case R.id.tv_settings_about:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.btn_settings_logout:
                presenter.logout();
                break;
            default:
                break;
        }
    }

    @Override
    public void showVersionName(String versionName) {
        versionText.setText(versionName);
    }

    @Override
    public void showCacheSize(String cacheSize) {
        cacheSizeText.setText(cacheSize);
    }

    @Override
    public void onCacheCleared() {
        ToastUtil.show(this, getString(R.string.settings_cache_cleared));
        // Reloads the size so the row reflects the cleared cache.
        presenter.loadCacheSize();
    }

    @Override
    public void showSuccessMessage(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * 退出后回到登录界面
     */
    @Override
    public void onLogoutSuccess() {
        PrivateMsgManager.getInstance().release();
        Intent intent = new Intent(this, LoginActivity.class);
        // If LoginActivity is already in the task, CLEAR_TOP finishes the activities above it
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tells LoginActivity which screen opened it.
        intent.putExtra("fromPage", "SettingsMainActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public void onLogoutFailed() {
        ToastUtil.show(this, getString(R.string.settings_logout_failed));
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter and releases any update checker before the screen goes away.
        presenter.detach();
        if (updatePresenter != null) {
            updatePresenter.release(1);
        }
        // A newer screen may already have replaced the field, so it is cleared only if it still
        // refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
