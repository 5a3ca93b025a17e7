/*
 * Collects the Alipay account for withdrawals, showing the real name and ID number passed in, and
 * saves it through a ReportBridge presenter that answers via showMessage or showSuccess. The
 * firstSet extra decides both which button is visible and what happens after a save. On first
 * setup a save opens SetWithdrawPwdActivity; otherwise it toasts, posts Flag(true) and finishes.
 * The activity is registered on EventBus from onCreate to onDestroy, so a Flag(true), including
 * the one SetWithdrawPwdActivity posts when the password step ends, closes it.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.account.bridge.ReportBridge;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.SessionCallbacks;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Flag;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

/**
 * 提现账户设置
 */
public class SetWithdrawAccountActivity extends Activity implements View.OnClickListener,
        SessionCallbacks.Sender {

    private TextView titleView;
    private Button backButton;

    private TextView realNameView;
    private TextView idNumView;
    private EditText accountInput;
    private Button nextButton;
    private Button completeButton;

    /**
     * Defaults to true when the extra is missing, so the screen follows the first-time flow unless
     * the caller passes false.
     */
    private boolean firstSet;
    private String realName;
    private String idNum;

    private SessionCallbacks.Close presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_set_withdraw_account);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        Intent intent = getIntent();
        firstSet = intent.getBooleanExtra("firstSet", true);
        realName = intent.getStringExtra("realName");
        idNum = intent.getStringExtra("idNum");

        initViews();
        setListeners();
        presenter = new ReportBridge(this,
                ScreenUtil.createFavoriteService(this));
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
            case R.id.btn_next:
            // Both buttons share one path; only their visibility differs, and initViews sets that
            // from firstSet.
            case R.id.btn_complete:
                String account = accountInput.getText().toString().trim();
                // The input is trimmed first, so whitespace-only text counts as empty and is never
                // sent.
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showToast(this, "请输入支付宝账号");
                } else {
                    presenter.saveAccount(AppApplication.currentUser.getUserId(), account);
                }
            default:
                break;
        }
    }

    @Override
    public void showMessage(String errMsg) {
        // Null and empty messages are ignored, so the presenter can call this without a blank
        // toast appearing.
        if (errMsg != null && !"".equals(errMsg)) {
            ToastUtil.showToast(this, errMsg);
        }
    }

    @Override
    public void showSuccess() {
        // In the first-time flow this screen stays open under the password screen and closes when
        // that screen posts Flag(true).
        if (firstSet) {
            // 新设置，下一步
            Intent intent = new Intent(this, SetWithdrawPwdActivity.class);
            startActivity(intent);
        } else {
            // 修改完成
            ToastUtil.showToast(this, "修改成功");
            // Flag(true) also finishes the other registered screens in this flow, such as
            // VerifyPhoneActivity and WithdrawAccountActivity.
            EventBus.getDefault().post(new Flag(true));
            finish();
        }
    }

    /**
     * 结束事件
     */
    public void onEventMainThread(Flag flag) {
        // A Flag carrying false is ignored.
        if (flag.isEnabled()) {
            finish();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);

        titleView.setText("账户设置");

        realNameView = (TextView) findViewById(R.id.tv_real_name);
        idNumView = (TextView) findViewById(R.id.tv_id_num);
        accountInput = (EditText) findViewById(R.id.et_alipay_account);
        nextButton = (Button) findViewById(R.id.btn_next);
        completeButton = (Button) findViewById(R.id.btn_complete);

        if (firstSet) {
            nextButton.setVisibility(View.VISIBLE);
            completeButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.GONE);
            completeButton.setVisibility(View.VISIBLE);
        }

        realNameView.setText(realName);
        idNumView.setText(idNum);

    }

    /**
     * 设置监听
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

}
