/*
 * Shows the wallet balance and opens RechargeActivity. The balance text is AppUtils.cacheSize
 * passed through AppUtils.formatDecimal. It is set in initViews and again in onResume, so it is
 * current whenever the screen comes back to the front, for example after a recharge.
 */
package com.fenbenix.activities.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

/**
 * 我的钱包
 */
public class MyWalletActivity extends Activity implements View.OnClickListener {

    private Button backButton;
    private ImageView rechargeIcon;    //充值
    private TextView balanceText ; // 余额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet_main);

        //修改状态栏颜色
        StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);

        initViews();
        bindListeners();
    }

    private void initViews(){
        backButton = (Button) findViewById(R.id.btn_back);
        rechargeIcon = (ImageView) findViewById(R.id.iv_recharge);
        balanceText = (TextView)findViewById(R.id.tv_wallet_balance);
        balanceText.setText(AppUtils.formatDecimal(AppUtils.cacheSize) + "");
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        rechargeIcon.setOnClickListener(this);
    }

    /**
     * The back button finishes the activity; the recharge icon starts RechargeActivity with no
     * extras, so there the balance reads as 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_recharge:
                Intent intent = new Intent();
                intent.setClass(this, RechargeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a value changed while another screen was on top is shown on
        // return.
        balanceText.setText(AppUtils.formatDecimal(AppUtils.cacheSize) + "");
    }
}
