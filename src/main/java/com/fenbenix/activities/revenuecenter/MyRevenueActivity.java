/*
 * Shows the user's total income and withdrawable balance and leads to withdrawal, account setup
 * and withdrawal records. The DetailBridge presenter loads the figures for the current user on
 * create. It loads them again whenever a child screen started for a result comes back with
 * RESULT_OK. showIncome stores the returned name, account, ID number, phone and account flag in
 * fields, and the click handlers pass these on as intent extras. Withdrawing goes through a
 * confirm dialog that shows the account before WithdrawActivity opens.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.account.bridge.DetailBridge;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.PayCallbacks;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.WithdrawDialog;
import com.fenbenix.library.util.CommonUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.text.DecimalFormat;

public class MyRevenueActivity extends Activity implements View.OnClickListener, PayCallbacks.Sender {
    private TextView titleText;
    private Button backButton;

    private TextView totalIncomeText;
    private TextView balanceText;
    private Button withdrawButton;
    private RelativeLayout setAccountLayout;
    private RelativeLayout recordLayout;

    private WithdrawDialog withdrawDialog;
    private LoadingDialog loadingDialog;

    /**
     * Copies of the latest showIncome result. Until it arrives the strings are null and balance is
     * 0, so the withdraw button reports too little balance.
     */
    private double totalIncome;
    private double balance;
    private String realName;
    private String account;
    private String idNum;
    private String phoneNum;
    /**
     * The code treats true as "no account set yet": withdraw then reports a missing account, and
     * account setup starts phone verification with firstSet. It starts as true, so before the
     * first load both buttons take that path.
     */
    private boolean hasAccount = true;

    private PayCallbacks.Sync presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_revenue);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        bindListeners();
        presenter = new DetailBridge(this, ScreenUtil.createIncomeLoader(this));

        presenter.load(AppApplication.currentUser.getUserId());
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);
        titleText.setText("我的收益");

        totalIncomeText = (TextView) findViewById(R.id.tv_all_income);
        balanceText = (TextView) findViewById(R.id.tv_withdraw_balance);
        withdrawButton = (Button) findViewById(R.id.btn_withdraw);
        setAccountLayout = (RelativeLayout) findViewById(R.id.rl_set_withdraw_account);
        recordLayout = (RelativeLayout) findViewById(R.id.rl_withdraw_record);

        initDialogs();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        setAccountLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
    }

    private void initDialogs() {
        withdrawDialog = new WithdrawDialog(this);
        withdrawDialog.setConfirmListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        withdrawDialog.dismiss();
                        // 进入提现申请界面
                        Intent intent = new Intent(MyRevenueActivity.this, WithdrawActivity.class);
                        intent.putExtra("realName", realName);
                        intent.putExtra("account", account);
                        intent.putExtra("balance", balance);
                        // Request codes 20000, 20001 and 20002 mark the three child screens, and
                        // onActivityResult reloads the figures after any of them.
                        MyRevenueActivity.this.startActivityForResult(intent, 20000);
                    }
                });
        withdrawDialog.setCancelListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        withdrawDialog.dismiss();
                    }
                });
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_withdraw:
                // Balance must be above 1: 1.00 is refused, while 1.01 goes on to the account
                // check. The dialog then shows the account with the real name in brackets.
                if(balance <= 1) {
                    ToastUtil.showToast(this, "余额不足，不能提现");
                } else if(hasAccount) {
                    ToastUtil.show(this,"您还未设置提现账号");
                } else {
                    withdrawDialog.setAccount(account + "(" + realName + ")");
                    withdrawDialog.show();
                }
                break;
            case R.id.rl_set_withdraw_account:
                // The stored phone number must pass CommonUtil.isPhoneNumber before either setup
                // screen opens.
                if(!CommonUtil.isPhoneNumber(phoneNum)) {
                    ToastUtil.show(this, "手机号错误");
                } else {
                    // 首次设置时先验证手机号
                    if(hasAccount) {
                        Intent intent = new Intent(MyRevenueActivity.this, VerifyPhoneActivity.class);
                        intent.putExtra("firstSet", true);
                        intent.putExtra("realName", realName);
                        intent.putExtra("idNum", idNum);
                        intent.putExtra("phoneNum", phoneNum);
                        startActivityForResult(intent, 20001);
                    } else {
                        Intent intent = new Intent(MyRevenueActivity.this, WithdrawAccountActivity.class);
                        intent.putExtra("realName", realName);
                        intent.putExtra("idNum", idNum);
                        intent.putExtra("account", account);
                        intent.putExtra("phoneNum", phoneNum);
                        startActivityForResult(intent, 20002);
                    }
                }
                break;
            case R.id.rl_withdraw_record:
                Intent intent = new Intent(this, WithdrawRecordActivity.class);
                intent.putExtra("realName", realName);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the shown figures as they are.
        if(resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 20000:
            case 20001:
            case 20002:
                presenter.load(AppApplication.currentUser.getUserId());
                break;
        }
    }

    /**
     * Called by the presenter; the one dialog made in initDialogs is reused, and its message is
     * set on each call.
     */
    @Override
    public void showLoading() {
        if(loadingDialog != null) {
            loadingDialog.setMessage("加载中");
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String s) {
        if(s != null && !"".equals(s)) {
            ToastUtil.show(this,s);
        }
    }

    /**
     * allMcoin is shown as total income and manageMcoin as the withdrawable balance, and both are
     * kept with the other values for later clicks.
     */
    @Override
    public void showIncome(double allMcoin, double manageMcoin, String realName, String account,
                                String idNum, String phoneNum, boolean hasAccount) {
        // The pattern gives at least one integer digit and exactly two decimals: 0.5 becomes
        // "0.50" and 1234.567 becomes "1234.57".
        DecimalFormat df = new DecimalFormat("######0.00");
        totalIncomeText.setText(df.format(allMcoin));
        balanceText.setText(df.format(manageMcoin));

        this.totalIncome = allMcoin;
        this.balance = manageMcoin;
        this.realName = realName;
        this.account = account;
        this.idNum = idNum;
        this.phoneNum = phoneNum;
        this.hasAccount = hasAccount;
    }
}
