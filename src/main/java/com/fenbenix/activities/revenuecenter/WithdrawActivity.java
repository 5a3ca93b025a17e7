/*
 * Takes a withdrawal amount and password, checks them against the balance passed in by intent, and
 * submits them through a ProfileBridge presenter. On success showSuccess builds a TaskProgress
 * record from the account and the amount field, then opens WithdrawDetailActivity. The screen
 * itself finishes, with RESULT_OK, only when a Flag(true) arrives on EventBus. The amount text is
 * normalized with AppUtils.formatDecimal both on submit and whenever the password field gains
 * focus. The amount field holds the value from the most recent successful parse by either path.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.account.bridge.ProfileBridge;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.LocationCallbacks;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Flag;
import com.fenbenix.model.TaskProgress;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

/**
 * 提现页面
 */
public class WithdrawActivity extends Activity implements View.OnClickListener,
        LocationCallbacks.Sender {

    private TextView titleView;
    private Button backButton;

    private TextView balanceView;
    private EditText amountInput;
    private EditText pwdInput;
    private RadioButton showPwdCheck;
    private Button commitButton;

    private String realName;
    private String account;
    /**
     * Defaults to 0 when the extra is missing, which makes every submit stop at the zero-balance
     * toast.
     */
    private double balance;
    /**
     * amount holds the last parsed and formatted value. send() reads it for the record,
     * so it matches the amount that was sent.
     */
    private double amount;

    private LocationCallbacks.Request presenter;

    private boolean showPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_withdraw);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        Intent intent = getIntent();
        realName = intent.getStringExtra("realName");
        account = intent.getStringExtra("account");
        balance = intent.getDoubleExtra("balance", 0);

        initViews();
        setListeners();

        presenter = new ProfileBridge(this,
                ScreenUtil.createFollowService(this));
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
            case R.id.btn_withdraw_commit:
                try {
                    // The input is parsed, formatted, then parsed again, so the amount that is
                    // compared and sent is the value shown after formatDecimal, not the raw input.
                    amount = Double.parseDouble(amountInput.getText().toString());
                    amountInput.setText(AppUtils.formatDecimal(amount));
                    amount = Double.parseDouble(amountInput.getText().toString());
                    // The checks run in order: a balance of zero or less, an empty password, then
                    // an amount above the balance. An amount equal to the balance passes; for
                    // example, with a balance of 50 an amount of 50 is submitted and 60 is
                    // refused.
                    if (balance <= 0) {
                        ToastUtil.showCenterToast(this, "余额为0，不能提现");
                    } else {
                        // The password is not trimmed, so surrounding spaces are sent as typed.
                        String pwd = pwdInput.getText().toString();
                        if (TextUtils.isEmpty(pwd)) {
                            ToastUtil.showCenterToast(this, "请输入提现密码");
                        } else if (amount > balance) {
                            ToastUtil.showCenterToast(this, "已超过可提现最大金额");
                        } else {
                            presenter.withdraw(AppApplication.currentUser.getUserId(), amount, pwd);
                        }
                    }
                } catch (NumberFormatException e) {
                    // Either parse can throw; an empty field gets the enter-amount prompt and
                    // anything else gets a generic input-error toast.
                    if (TextUtils.isEmpty(amountInput.getText().toString())) {
                        ToastUtil.showToast(this, "请输入提现金额");
                    } else {
                        ToastUtil.showToast(this, "输入错误");
                    }
                }
                break;

            case R.id.rb_show_pwd:
                // The toggle state is kept in this field because a RadioButton does not uncheck on
                // a second click.
                showPwd = !showPwd;
                showPwdCheck.setChecked(showPwd);
                if (showPwd) {
                    pwdInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //保持光标在最后位置
                Editable editable = pwdInput.getText();
                int cursorPos = editable.length();
                pwdInput.setSelection(cursorPos);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String errMsg) {
        if (errMsg != null && !"".equals(errMsg)) {
            ToastUtil.showToast(this, errMsg);
        }
    }

    @Override
    public void showSuccess() {
        // The amount comes from the field set during the submit click. The start time is in
        // seconds since the epoch (milliseconds divided by 1000), and the id, end time and speed
        // are all 0.
        TaskProgress record = new TaskProgress();
        record.setName(account);
        record.setId(0);
        record.setProgress(amount);
        record.setStartTime(System.currentTimeMillis() / 1000);
        record.setEndTime(0);
        record.setSpeed(0);

        Intent intent = new Intent(this, WithdrawDetailActivity.class);
        intent.putExtra("realName", realName);
        intent.putExtra("record", record);
        startActivity(intent);
    }

    /**
     * 结束事件
     */
    public void onEventMainThread(Flag flag) {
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

        titleView.setText("提现到支付宝");

        balanceView = (TextView) findViewById(R.id.tv_balance);
        // The balance is shown through the same formatDecimal used on the amount input.
        balanceView.setText(AppUtils.formatDecimal(balance));
        pwdInput = (EditText) findViewById(R.id.et_withdraw_password);
        amountInput = (EditText) findViewById(R.id.et_withdraw_balance);
        showPwdCheck = (RadioButton) findViewById(R.id.rb_show_pwd);
        commitButton = (Button) findViewById(R.id.btn_withdraw_commit);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        showPwdCheck.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        pwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Formatting on focus lets the user see the normalized amount before typing the
                // password; a failed parse leaves both the text and the amount field unchanged.
                if (hasFocus) {
                    try {
                        amount = Double.parseDouble(amountInput.getText().toString());
                        amountInput.setText(AppUtils.formatDecimal(amount));
                    } catch (NumberFormatException e) {
                        // 金额为空或格式不对时不做格式化
                    }
                }
            }
        });
    }

}
