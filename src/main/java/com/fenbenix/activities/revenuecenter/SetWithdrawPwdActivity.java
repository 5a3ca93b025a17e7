/*
 * Sets the withdrawal password: it checks the two inputs, sends the password through a
 * ReceiptBridge presenter, and on success toasts, posts Flag(true) and finishes. Unlike the other
 * screens in this flow it never registers on EventBus; it only posts. The Flag(true) it sends
 * closes the registered screens, such as SetWithdrawAccountActivity and VerifyPhoneActivity. A
 * single click listener handles back, submit and the show-password toggle.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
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
import com.fenbenix.account.bridge.ReceiptBridge;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.DownloadCallbacks;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Flag;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

/**
 * 提现密码设置
 */
public class SetWithdrawPwdActivity extends Activity implements View.OnClickListener,
        DownloadCallbacks.Sender {

    private TextView titleView;
    private Button backButton;

    private EditText pwdInput;
    private EditText repeatPwdInput;
    private RadioButton showPwdCheck;
    private Button completeButton;

    private DownloadCallbacks.Stop presenter;
    /**
     * The toggle state is kept here rather than read from the RadioButton, because a RadioButton
     * does not uncheck on a second click; onClick flips this flag and pushes it to the button.
     */
    boolean showPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_withdraw_pwd);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        initViews();
        setListeners();
        presenter = new ReceiptBridge(this,
                ScreenUtil.createBlockService(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_complete:
                String pwd = pwdInput.getText().toString().trim();
                String repeatPwd = repeatPwdInput.getText().toString().trim();
                // Checks run in order: empty password, empty confirmation, a length of 6 to 16
                // after trimming, then equality. The first check that fails shows its toast and
                // stops. For example "12345" fails the length check even when both fields match,
                // while "123456" and "123456 " pass because both are trimmed.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToast(this, "请输入密码");
                } else {
                    if (TextUtils.isEmpty(repeatPwd)) {
                        ToastUtil.showToast(this, "请确认密码");
                    } else if (pwd.length() < 6 || pwd.length() > 16) {
                        showMessage("密码仅支持6~16位字符");
                    } else {
                        if (pwd.equals(repeatPwd)) {
                            // The user ID comes from the logged-in user, and the middle argument
                            // is an empty string on this screen.
                            presenter.savePassword(AppApplication.currentUser.getUserId(), "", pwd);
                        } else {
                            ToastUtil.showToast(this, "两次输入不一致");
                        }
                    }
                }
                break;

            case R.id.rb_show_pwd:
                showPwd = !showPwd;
                showPwdCheck.setChecked(showPwd);
                if (showPwd) {
                    // Both fields switch together, so the password and its confirmation always
                    // share the same visibility.
                    pwdInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    repeatPwdInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    pwdInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    repeatPwdInput.setInputType(
                            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //保持光标在最后位置
                Editable editablePwd = pwdInput.getText();
                // The text length is the end position; for an 8-character password the cursor is
                // placed at 8.
                int cursorPwdPos = editablePwd.length();
                pwdInput.setSelection(cursorPwdPos);
                Editable editableRepeatPwd = repeatPwdInput.getText();
                int cursorRepeatPos = editableRepeatPwd.length();
                repeatPwdInput.setSelection(cursorRepeatPos);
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
        // Posting Flag(true) before finishing lets the screens that led here close as well, so the
        // user leaves the whole setup flow at once.
        ToastUtil.showToast(this, "设置完成");
        EventBus.getDefault().post(new Flag(true));
        finish();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);

        titleView.setText("提现密码设置");

        pwdInput = (EditText) findViewById(R.id.et_input_pwd);
        repeatPwdInput = (EditText) findViewById(R.id.et_repeat_pwd);
        showPwdCheck = (RadioButton) findViewById(R.id.rb_show_pwd);
        completeButton = (Button) findViewById(R.id.btn_complete);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        showPwdCheck.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

}
