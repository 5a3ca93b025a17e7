/*
 * Lets the current user change their withdrawal password. The three fields are checked when the
 * complete button is pressed, and if all pass, the old and new values go to the DownloadCallbacks
 * presenter's savePassword. The presenter answers through showMessage for notices or through
 * showSuccess. showSuccess shows a toast, posts a Flag(true) event on the default EventBus and
 * closes this screen. A show-password button switches all three fields between hidden and visible
 * text together.
 */
package com.fenbenix.activities.revenuecenter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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

public class ModifyWithdrawPwdActivity extends Activity implements View.OnClickListener, DownloadCallbacks.Sender {
    private TextView titleText;
    private Button backButton;
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText repeatPwdEdit;
    private RadioButton showPwdCheckBox;
    private Button completeButton;

    private DownloadCallbacks.Stop presenter;
    /**
     * The visible state is kept here rather than read back from the RadioButton, because a click
     * can check a RadioButton but cannot uncheck it. The click handler flips this flag and writes
     * it back to the button.
     */
    private boolean showPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_withdraw_pwd);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initViews();
        bindListeners();
        presenter = new ReceiptBridge(this, ScreenUtil.createBlockService(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_complete:
                // Inputs are trimmed, so leading and trailing spaces are neither counted nor sent.
                String oldPwd = oldPwdEdit.getText().toString().trim();
                String newPwd = newPwdEdit.getText().toString().trim();
                String repeatPwd = repeatPwdEdit.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty fields, then a
                // new-password length of 6 to 16, then a match. Example: a new password "abc12" (5
                // characters) fails on length before the match is checked. The old password is
                // only checked for being non-empty.
                if(TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.show(this, "请输入原密码");
                } else if(TextUtils.isEmpty(newPwd)) {
                    ToastUtil.show(this, "请输入新密码");
                } else if(TextUtils.isEmpty(repeatPwd)) {
                    ToastUtil.show(this, "请确认新密码");
                } else if(newPwd.length() < 6 || newPwd.length() > 16) {
                    showMessage("密码仅支持6~16位字符");
                } else if(!newPwd.equals(repeatPwd)) {
                    ToastUtil.show(this, "两次输入不一致");
                } else {
                    // Requires a logged-in currentUser; nothing more happens here until the
                    // presenter calls back.
                    presenter.savePassword(AppApplication.currentUser.getUserId(), oldPwd, newPwd);
                }
                break;
            case R.id.rb_show_pwd:
                showPwd = !showPwd;
                showPwdCheckBox.setChecked(showPwd);

                if(showPwd) {
                    // The visible variation is set with TYPE_CLASS_TEXT, as the hidden case below.
                    oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    repeatPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    repeatPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // After the input type changes, the caret is placed at the end of each field's
                // text.
                oldPwdEdit.setSelection(oldPwdEdit.getText().length());
                newPwdEdit.setSelection(newPwdEdit.getText().length());
                repeatPwdEdit.setSelection(repeatPwdEdit.getText().length());
                break;
        }
    }

    @Override
    public void showMessage(String tip) {
        if(tip != null && !"".equals(tip)) {
            ToastUtil.show(this,tip);
        }
    }

    @Override
    public void showSuccess() {
        ToastUtil.show(this, "修改成功");
        // Posted on the default EventBus before finish; which screens react depends on their
        // subscriptions.
        EventBus.getDefault().post(new Flag(true));
        finish();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);
        titleText.setText("修改密码");
        oldPwdEdit = (EditText) findViewById(R.id.et_old_pwd);
        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        repeatPwdEdit = (EditText) findViewById(R.id.et_repeat_pwd);
        showPwdCheckBox = (RadioButton) findViewById(R.id.rb_show_pwd);
        completeButton = (Button) findViewById(R.id.btn_complete);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        showPwdCheckBox.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }
}
