/*
 * Shows the saved withdrawal account details passed in by intent and offers two ways to edit them.
 * Changing the account goes through VerifyPhoneActivity with firstSet false, and changing the
 * password opens ModifyWithdrawPwdActivity. The activity stays registered on EventBus while alive,
 * so when the edit flow posts Flag(true) it finishes with RESULT_OK instead of showing the old
 * details.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.model.Flag;
import com.fenbenix.util.StatusBarUtils;

/**
 * 提现账户
 */
public class WithdrawAccountActivity extends Activity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;

    private TextView realNameView;
    private TextView idNumView;
    private TextView accountView;
    private Button modifyAccountButton;
    private Button modifyPwdButton;

    private String realName;
    private String idNum;
    private String account;
    /**
     * Never displayed; it is only forwarded to VerifyPhoneActivity, which sends the code to this
     * number.
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_withdraw_account);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        Intent intent = getIntent();
        realName = intent.getStringExtra("realName");
        idNum = intent.getStringExtra("idNum");
        account = intent.getStringExtra("account");
        phoneNum = intent.getStringExtra("phoneNum");

        initViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_modify_account:
                //重新验证手机号码
                Intent intent = new Intent(this, VerifyPhoneActivity.class);
                // false makes the later account screen show its complete button and finish after
                // saving, instead of moving on to password setup.
                intent.putExtra("firstSet", false);
                intent.putExtra("realName", realName);
                intent.putExtra("idNum", idNum);
                intent.putExtra("phoneNum", phoneNum);
                startActivity(intent);
                break;
            case R.id.btn_modify_withdraw_pwd:
                // Reuses the intent variable declared in the previous case, which stays in scope
                // across the whole switch.
                intent = new Intent(this, ModifyWithdrawPwdActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 结束事件
     */
    public void onEventMainThread(Flag flag) {
        // The fields are read only in onCreate, so finishing here means the updated account is
        // seen only when the screen is opened again.
        if (flag.isEnabled()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);

        titleView.setText("提现账户");

        realNameView = (TextView) findViewById(R.id.tv_real_name);
        idNumView = (TextView) findViewById(R.id.tv_id_num);
        accountView = (TextView) findViewById(R.id.tv_alipay_account);
        modifyAccountButton = (Button) findViewById(R.id.btn_modify_account);
        modifyPwdButton = (Button) findViewById(R.id.btn_modify_withdraw_pwd);

        realNameView.setText(realName);
        idNumView.setText(idNum);
        accountView.setText(account);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        modifyAccountButton.setOnClickListener(this);
        modifyPwdButton.setOnClickListener(this);
    }

}
