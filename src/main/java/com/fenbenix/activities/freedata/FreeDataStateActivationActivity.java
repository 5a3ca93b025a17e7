/*
 * Looks up an existing free-data subscription for a typed phone number. A tap on the activation
 * button checks the network, validates the number and derives the operator (1 telecom, 2 unicom).
 * It then asks a new RebindPhonePresenter to look the number up while a loading dialog shows. The
 * presenter answers through BindingResultListener: a Notice opens FreeDataStateActivity in inquiry
 * mode, onSuccess offers to go to FreeDataActionActivity for ordering, and the error and hint
 * callbacks close the dialog and toast.
 */
package com.fenbenix.activities.freedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.CommonUtil;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Notice;
import com.fenbenix.presenter.binding.BindingResultListener;
import com.fenbenix.presenter.binding.RebindPhonePresenter;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.UploadError;

public class FreeDataStateActivationActivity extends Activity implements View.OnClickListener, BindingResultListener {
    private EditText et_cellphone;
    /**
     * Set on each lookup from the number's carrier and read later by showOrderPrompt, so the order
     * page opens with the same carrier.
     */
    private int operator;
    private String cellPhone;
    private RebindPhonePresenter activationPresenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freedata_activation);
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(FreeDataStateActivationActivity.this, -1);
        loadingDialog = new LoadingDialog(this);
        et_cellphone = (EditText) this.findViewById(R.id.et_cellphone);
        Button btn_back = (Button) this.findViewById(R.id.btn_freeFlowactivationback);

        btn_back.setOnClickListener(this);

        Button btn_activation = (Button) this.findViewById(R.id.btn_activation);
        btn_activation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_freeFlowactivationback:
                finish();
                break;
            case R.id.btn_activation:
                //检测网络
                if (!NetworkUtil2.isNetworkAvailable(FreeDataStateActivationActivity.this)) {
                    // With no network the request is never sent, and the same onError path used
                    // for presenter errors shows the message "网络连接失败!".
                    onError(0, UploadError.NETWORK_CONNECT_FAILURE, "网络连接失败!");
                    return;
                }

                if (TextUtils.isEmpty(et_cellphone.getText().toString().trim())) {
                    ToastUtil.show(FreeDataStateActivationActivity.this, "手机号码不能为空!");
                } else {
                    cellPhone = et_cellphone.getText().toString().trim();
                    // Validation runs before the carrier check. A malformed number stops with one
                    // toast, and a number that is neither telecom nor unicom stops with another;
                    // for example, a valid number from a third carrier gets "请输入电信/联通手机号码!".
                    if (!CommonUtil.isMobileNumber(cellPhone)) {
                        showToast("请输入正确的手机号码!");
                        return;
                    }
                    if (CommonUtil.isTelecomNumber(cellPhone)) {
                        operator = 1;
                    } else if (CommonUtil.isUnicomNumber(cellPhone)) {
                        operator = 2;
                    } else {
                        showToast("请输入电信/联通手机号码!");
                        return;
                    }
                    if (loadingDialog != null){
                        loadingDialog.setMessage("正在查询中...");
                        loadingDialog.show();
                    }
                    // A new presenter is built per lookup because the operator it receives can
                    // change between taps.
                    activationPresenter = new RebindPhonePresenter(FreeDataStateActivationActivity.this, FreeDataStateActivationActivity.this, operator);
                    activationPresenter.requestBinding(cellPhone);
                }
                break;
        }
    }

    /**
     * Shown when the lookup finds no order. Confirming passes the stored operator as the
     * "operator" extra, which FreeDataActionActivity uses to choose its layout.
     */
    private void showOrderPrompt() {
        PublicConfirmDialog dialog = new PublicConfirmDialog(FreeDataStateActivationActivity.this);
        dialog.setTitleText("提示");
        dialog.setMessageText("抱歉,未查询到订购记录,是否直接前往订购?");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("operator", operator);
                intent.setClass(FreeDataStateActivationActivity.this, FreeDataActionActivity.class);
                FreeDataStateActivationActivity.this.startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Also closes the loading dialog, which does nothing harmful when the validation toasts fire
     * before the dialog was shown.
     */
    public void showToast(String hint) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtil.show(FreeDataStateActivationActivity.this, hint);
    }

    @Override
    public void showHint(String hint) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        // The hint argument is ignored and a fixed message is shown instead.
        ToastUtil.show(FreeDataStateActivationActivity.this, "验证失败，请使用本机正在使用的电信4G号码订购！");
    }

    @Override
    public void onSuccess(String message) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        showOrderPrompt();
    }

    @Override
    public void onResult(Notice notice) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.putExtra("freeFlowMessage",notice);
        // isInquiry tells FreeDataStateActivity that this Notice came from a lookup, which hides
        // its unsubscribe button for an active plan.
        intent.putExtra("isInquiry",true);
        intent.setClass(FreeDataStateActivationActivity.this, FreeDataStateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(int code, UploadError error, String msg) {
        // The loading dialog is dismissed for every reported error.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        // Only network failures show msg; other error kinds close the dialog without a toast.
        if (error == UploadError.NETWORK_CONNECT_FAILURE) {
            ToastUtil.show(FreeDataStateActivationActivity.this, msg);
        }
    }

    @Override
    protected void onDestroy() {
        if (activationPresenter != null) {
            activationPresenter.release();
        }
        activationPresenter = null;
        super.onDestroy();
    }
}
