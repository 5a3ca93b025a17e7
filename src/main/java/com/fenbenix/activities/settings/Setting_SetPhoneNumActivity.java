/*
 * Shows the account's phone number with its middle digits masked and offers a link to change it.
 * The number comes from the cellPhone extra. The back button finishes the screen, and the change
 * link opens Setting_BindingPhoneActivity on top of it.
 */
package com.fenbenix.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.StatusBarUtils;

/**
 * 设置页 - 安全中心 - 手机话
 *
 */
public class Setting_SetPhoneNumActivity extends Activity implements
        View.OnClickListener {

    private Button backButton;

    private TextView phoneText;

    private String maskedPhone;

    private TextView changePhoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountsafe_setphone);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        loadPhone();
        setListeners();
    }

    private void setListeners() {
        changePhoneText.setOnClickListener(this);
    }

    private void loadPhone() {
        String phone = getIntent().getStringExtra("cellPhone");
        if (phone != null) {
            // Without the extra, the TextView keeps its layout text. The regex masks the middle
            // four of the first eleven consecutive digits, e.g. 12345678901 shows as 123****8901;
            // a number without eleven digits in a row appears unchanged.
            maskedPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phoneText.setText(maskedPhone);
        }
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        phoneText = (TextView) findViewById(R.id.tv_accountsafe_phoneNum);
        changePhoneText = (TextView) findViewById(R.id.tv_accountsafe_changePhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_accountsafe_changePhone:
                Intent intent = new Intent(this, Setting_BindingPhoneActivity.class);
                // dataFrom is sent as the String "bind", not as an int. This screen is not
                // finished, so Back returns to it.
                intent.putExtra("dataFrom", "bind");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

}
