/*
 * Lets the user open a free-data plan by phone number and SMS code, using the telecom or unicom
 * layout chosen by the "operator" extra. Button taps go to a PhoneBindingPresenter, which reports
 * back through the BindingPhoneView and BindingResultListener callbacks below. Those callbacks
 * close the loading dialog and toggle the buttons, and once a Notice is available they open
 * FreeDataStateActivity and finish. The sendStatus flag ties the two steps together: the complete
 * button is refused until showLoading has reported a code send.
 */
package com.fenbenix.activities.freedata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.database.FreeFlowDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Notice;
import com.fenbenix.presenter.binding.BindingPhoneView;
import com.fenbenix.presenter.binding.BindingResultListener;
import com.fenbenix.presenter.binding.PhoneBindingPresenter;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.UploadError;

/**
 * 页面名称:免流量开通页面
 */
public class FreeDataActionActivity extends Activity implements View.OnClickListener, BindingPhoneView, BindingResultListener {
    private Button btn_back;
    private Button btn_getverifycode;
    private Button btn_complete;
    private EditText et_cellphone;
    private EditText et_verifycode;
    private LoadingDialog dialog;
    /**
     * Carrier code read from the launching intent. 1 selects the telecom layout and any other
     * value the unicom layout, and the same value is handed to the presenter.
     */
    private int operator;
    //获取到的手机号及验证码
    private String cellphonestring;
    private String verifystring;
    // 判断是否已经发送获取验证码
    private boolean sendStatus;
    private PhoneBindingPresenter simBindingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra defaults to 1, so the telecom page is shown.
        operator = intent.getIntExtra("operator", 1);// 1电信 2联通

        if (operator == 1) {
            setContentView(R.layout.activity_freedata_action_telecom);
        } else {
            setContentView(R.layout.activity_freedata_action_unicom);
        }


        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(FreeDataActionActivity.this, -1);
        btn_back = (Button) this.findViewById(R.id.btn_freeDataActionback);
        btn_back.setOnClickListener(this);

        // 创建终端自定义加载对话框
        dialog = new LoadingDialog(this);
        // 输入手机号
        et_cellphone = (EditText) this.findViewById(R.id.et_cellphone);
        // 输入验证码
        et_verifycode = (EditText) this.findViewById(R.id.et_verifycode);
        // 获取验证码
        btn_getverifycode = (Button) this.findViewById(R.id.btn_getverifycode);
        btn_getverifycode.setOnClickListener(this);
        // 完成
        btn_complete = (Button) this.findViewById(R.id.btn_complete);
        btn_complete.setOnClickListener(this);


        // 创建订购处理对象
        simBindingPresenter = new PhoneBindingPresenter(operator, FreeDataActionActivity.this, FreeDataActionActivity.this, FreeDataActionActivity.this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_freeDataActionback:
                showExitDialog();
                break;
            case R.id.btn_getverifycode:
                if (TextUtils.isEmpty(et_cellphone.getText().toString().trim())) {
                    ToastUtil.show(FreeDataActionActivity.this, "手机号码不能为空!");
                } else {
                    // Cleared before the request so that a failed or pending send cannot leave an
                    // earlier success in effect.
                    sendStatus = false;
                    cellphonestring = et_cellphone.getText().toString().trim();
                    if (dialog != null) {
                        dialog.setMessage("请稍后...");
                        dialog.show();
                    }
                    // The loading dialog stays up until a callback such as showLoading, showHint,
                    // showMessage or showFailure dismisses it.
                    simBindingPresenter.submitPhone(cellphonestring);
                }
                break;
            case R.id.btn_complete:
                // 手机号为空
                if (TextUtils.isEmpty(et_cellphone.getText().toString().trim())) {
                    ToastUtil.show(FreeDataActionActivity.this, "手机号码不能为空!");
                } else {
                    // The checks run in a fixed order: empty number, then no code sent yet, then
                    // empty code. Only one toast is shown per tap.
                    if (!sendStatus) {
                        ToastUtil.show(FreeDataActionActivity.this, "请先获取验证码!");
                    } else {
                        if (TextUtils.isEmpty(et_verifycode.getText().toString().trim())) {
                            ToastUtil.show(FreeDataActionActivity.this, "请输入验证码");
                        } else {
                            if (dialog != null) {
                                dialog.setMessage("请稍后...");
                                dialog.show();
                            }
                            verifystring = et_verifycode.getText().toString().trim();
                            hideKeyboard(FreeDataActionActivity.this, v);
                            // Disabled to block repeat submissions; it is enabled again by
                            // showBindResult, by a network failure in onError, or by the next
                            // successful send in showLoading.
                            btn_complete.setEnabled(false);
                            // Uses the stored cellphonestring from the code request. The phone
                            // field is disabled once a send is confirmed, so the two normally
                            // match.
                            simBindingPresenter.verifyPhone(cellphonestring, verifystring);
                        }
                    }
                }
                break;

        }
    }

    /**
     * An empty number field closes the page at once, and otherwise a confirm dialog must be
     * accepted first. The local dialog here shadows the loading-dialog field, and its click
     * listener dismisses this confirm dialog.
     */
    private void showExitDialog() {
        String cellphone = et_cellphone.getText().toString().trim();
        if (TextUtils.isEmpty(cellphone)) {
            finish();
        } else {
            PublicConfirmDialog dialog = new PublicConfirmDialog(FreeDataActionActivity.this);
            dialog.setTitleText("温馨提示");
            dialog.setMessageText("是否退出此次开通?");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();

                }
            });
            dialog.show();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm;
        // Any failure while hiding the keyboard is caught and printed, so it cannot stop the
        // verification request that follows.
        try {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String hint) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty hint only dismisses the dialog and shows no toast.
        if (!hint.equals("")) {
            ToastUtil.show(FreeDataActionActivity.this, hint);
        }
    }

    @Override
    public void showHint(String hint) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(FreeDataActionActivity.this, hint);

    }

    @Override
    public void onSuccess(String message) {
        // No UI change happens here; the presenter is asked to run the binding again.
        simBindingPresenter.retryBinding();
    }

    @Override
    public void onResult(Notice notice) {
        Intent intent = new Intent();
        intent.putExtra("freeFlowMessage",notice);
        intent.setClass(FreeDataActionActivity.this, FreeDataStateActivity.class);
        // If a FreeDataStateActivity is already in the task, CLEAR_TOP closes the activities above
        // it instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showFailure(String hint) {
        if (dialog != null) {
            dialog.dismiss();
        }

        // A null or empty hint only closes the dialog.
        if (hint != null && hint.length() > 0) {
            ToastUtil.show(FreeDataActionActivity.this, hint);
        }
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Marks the code as sent, which unlocks the completion check in onClick. It also locks the
        // phone field so the verified number cannot differ from cellphonestring.
        sendStatus = true;
        btn_complete.setEnabled(true);
        et_cellphone.setEnabled(false);
        ToastUtil.show(FreeDataActionActivity.this, "发送验证码成功");
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(FreeDataActionActivity.this, "恭喜你,订购成功!");
        FreeFlowDao freeFlowDao = new FreeFlowDao(FreeDataActionActivity.this);
        // The state page is fed the most recent Notice stored by FreeFlowDao, and
        // FreeDataStateActivity finishes at once if that Notice is null. Unlike onResult, no
        // CLEAR_TOP flag is set here.
        Notice notice = freeFlowDao.getLatest();
        Intent intent = new Intent();
        intent.putExtra("freeFlowMessage",notice);
        intent.setClass(FreeDataActionActivity.this, FreeDataStateActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Resets sendStatus, so after this call the user must request a new code before
        // completing.
        sendStatus = false;
        btn_getverifycode.setText("重新获取");
        btn_getverifycode.setClickable(true);
        btn_getverifycode.setEnabled(true);

    }

    @Override
    public void showErrorCode(int time) {
        // Receives the remaining seconds; for example, 42 shows "42秒" while the button is
        // disabled.
        btn_getverifycode.setClickable(false);
        btn_getverifycode.setEnabled(false);
        btn_getverifycode.setText(time + "秒");
    }

    @Override
    public void showBindResult(int state, String message, Notice notice) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Re-enabled before any navigation, so a bind with a null notice leaves the page ready for
        // another attempt.
        btn_complete.setEnabled(true);
        if (message != null && message.length() > 0) {
            ToastUtil.show(FreeDataActionActivity.this, message);
        }

        // Only a non-null Notice leaves this page; without one the user stays here with the
        // message toast.
        if (notice != null) {
            Intent intent = new Intent();
            intent.putExtra("freeFlowMessage",notice);
            intent.setClass(FreeDataActionActivity.this, FreeDataStateActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onError(int code, UploadError error, String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only network failures show a toast and re-enable the complete button; other error kinds
        // just close the dialog.
        if (error == UploadError.NETWORK_CONNECT_FAILURE) {
            ToastUtil.show(FreeDataActionActivity.this, "网络连接异常!");
            btn_complete.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check together with the reset below keeps release from running twice.
        if (simBindingPresenter != null) {
            simBindingPresenter.release();
            simBindingPresenter = null;
        }
        super.onDestroy();
    }

}
