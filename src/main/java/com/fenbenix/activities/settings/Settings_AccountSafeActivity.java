/*
 * Account and security screen. Each time it resumes, it requests the bind status through
 * BindStatusModel. The status arrives in showBindStatus, which stores it and shows the masked
 * phone number. Taps open phone binding or phone change, password change, social binding, or
 * another binding screen; the phone and password choices depend on whether a number is bound. The
 * social binding screen is opened for a result and returns an updated status.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.bind.BindStatusModel;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter.ResultView;
import com.fenbenix.util.StatusBarUtils;

/**
 * 账号与安全：绑定/更换手机号、修改密码、第三方账号绑定
 */
public class Settings_AccountSafeActivity extends Activity implements View.OnClickListener, ResultView {

    /**
     * Matched in onActivityResult to pick up the social binding result.
     */
    private static final int REQUEST_SOCIAL_BIND = 1;

    //退出登录时由其他设置界面关闭
    public static Settings_AccountSafeActivity instance;

    private TextView phoneText;
    private BindStatusModel bindStatusModel;
    //绑定状态：url 为手机号，cached 微博，loaded 微信，pinned QQ（见 BindStatusModel）
    private SongDetail bindStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_accountsafe);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        instance = this;

        phoneText = (TextView) findViewById(R.id.tv_accountsafe_phone_value);
        int[] items = {R.id.btn_accountsafe_back, R.id.tv_accountsafe_phone, R.id.tv_accountsafe_password,
                R.id.tv_accountsafe_social, R.id.tv_accountsafe_binding};
        for (int id : items) {
            findViewById(id).setOnClickListener(this);
        }
        bindStatusModel = new BindStatusModel(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on every resume, so changes made in screens opened from here show on
        // return.
        bindStatusModel.requestBindStatus();
    }

    @Override
    public void showBindStatus(final SongDetail detail) {
        // Stores the status and updates the view on the main thread, whichever thread the model
        // calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bindStatus = detail;
                showPhone();
            }
        });
    }

    /**
     * Failures are ignored; the phone row keeps whatever it showed before.
     */
    @Override
    public void showBindStatusError(int errorCode) {
    }

    private void showPhone() {
        String phone = bindStatus.getUrl();
        if (TextUtils.isEmpty(phone)) {
            phoneText.setText(R.string.accountsafe_phone_unbound);
        } else {
            // Masks four digits after the first three of an 11-digit run: "13812345678" becomes
            // "138****5678". A value with no run of eleven digits is shown unchanged.
            phoneText.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    private String boundPhone() {
        // Null until the first status arrives, and every caller treats null like an unbound phone.
        return bindStatus == null ? null : bindStatus.getUrl();
    }

    @Override
    public void onClick(View v) {
        // Built before the switch. Cases that start nothing return early; the others break to the
        // shared startActivity at the end.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_accountsafe_back:
                finish();
                return;
            case R.id.tv_accountsafe_phone:
                if (TextUtils.isEmpty(boundPhone())) {
                    // 未绑定：输入手机号，短信验证后设置密码并绑定
                    intent.setClass(this, Setting_BindingPhone_OneActivity.class);
                    // This screen receives dataFrom as an int, while the validation screen
                    // receives a string naming the flow.
                    intent.putExtra("dataFrom", 0);
                    intent.putExtra("isThird", false);
                } else {
                    // 已绑定：先验证原手机号，再更换
                    intent.setClass(this, Setting_SafeValidateActivity.class);
                    intent.putExtra("cellPhone", boundPhone());
                    intent.putExtra("dataFrom", "phone");
                }
                break;
            case R.id.tv_accountsafe_password:
                if (TextUtils.isEmpty(boundPhone())) {
                    // Password change needs a bound number, because the validation screen is given
                    // that number.
                    ToastUtil.show(this, getString(R.string.accountsafe_bind_phone_first));
                    return;
                }
                intent.setClass(this, Setting_SafeValidateActivity.class);
                intent.putExtra("cellPhone", boundPhone());
                intent.putExtra("dataFrom", "password");
                break;
            case R.id.tv_accountsafe_social:
                // Nothing opens until the status has loaded, because the whole status object is
                // passed on.
                if (bindStatus == null) {
                    return;
                }
                intent.setClass(this, Account_socialbindActivity.class);
                intent.putExtra("user", bindStatus);
                // Opened for a result, so the returned status replaces bindStatus without waiting
                // for the next resume.
                startActivityForResult(intent, REQUEST_SOCIAL_BIND);
                return;
            case R.id.tv_accountsafe_binding:
                intent.setClass(this, Settings_BindingAccountActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SOCIAL_BIND && resultCode == RESULT_OK && data != null) {
            // Only the field changes here; the phone text is redrawn when the next status request
            // answers.
            bindStatus = (SongDetail) data.getSerializableExtra("user");
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
