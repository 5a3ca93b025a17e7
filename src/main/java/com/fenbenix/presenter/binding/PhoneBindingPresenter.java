/*
 * Binds a phone number in two steps through the carrier-specific BasePurchase. submitPhone checks
 * the number and starts a findMdn request, and verifyPhone then sends the code through
 * confirmPayment. Before that request, an account with no phone, or with a different phone, stops
 * at a dialog that leads to the binding or safe-verify screen. Purchase callbacks go to the
 * BindingPhoneView, except final records and query replies, which go to the BindingResultListener.
 * verifyPhone compares its phone with newPhone, so submitPhone must run first.
 */
package com.fenbenix.presenter.binding;

import android.content.Context;
import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.settings.Setting_BindingPhone_OneActivity;
import com.fenbenix.activities.settings.Setting_SafeVerify_Activity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.TitleOneButtonDialog;
import com.fenbenix.flowpacket.purchase.BasePurchase;
import com.fenbenix.flowpacket.purchase.FlowPacketPurchase;
import com.fenbenix.flowpacket.purchase.ProductOrderPresenter;
import com.fenbenix.flowpacket.purchase.PurchaseCallback;
import com.fenbenix.library.util.CommonUtil;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Notice;
import com.fenbenix.presenter.BasePresenter;
import com.fenbenix.util.ImsiChecker;
import com.fenbenix.util.MdnChecker;
import com.fenbenix.util.UploadError;

/**
 * 手机绑定
 */

public class PhoneBindingPresenter extends BasePresenter implements PurchaseCallback {
    /**
     * mode is the carrier (1 电信, 2 联通): 1 uses FlowPacketPurchase, 2 uses ProductOrderPresenter. Any
     * other value leaves phoneBinder null, so later calls into it fail.
     */
    private Context context;
    private BindingPhoneView view;
    private BindingResultListener resultListener;
    private final int mode;
    private BasePurchase phoneBinder;
    /**
     * Holds the last number given to submitPhone, even an invalid one; retryBinding and showRecord
     * both reuse it.
     */
    private String inputPhone;
    /**
     * Kept in a field so the anonymous click listener can dismiss it.
     */
    private TitleOneButtonDialog dialog;
    /**
     * Set only after the number passes the format check; verifyPhone compares against it.
     */
    private String newPhone;

    public PhoneBindingPresenter(int mode, Context context, BindingPhoneView view, BindingResultListener resultListener) {
        this.mode = mode;
        this.context = context;
        this.view = view;
        this.resultListener = resultListener;
        // Runs after context is assigned, because both binder types are built with it.
        createBinder(this.mode);
    }

    // 创建绑定方式
    private void createBinder(int type) {
        switch (type) {
            case 1:
                phoneBinder = new FlowPacketPurchase(context, this);
                break;
            case 2:
                phoneBinder = new ProductOrderPresenter(context, this);
                break;
        }
    }

    // 提交号码 获取手机验证码
    public void submitPhone(final String phone) {
        inputPhone = phone;

        if (!CommonUtil.isMobileNumber(phone)) {
            view.showMessage("请输入正确的手机号码!");
        } else {
            newPhone = phone;

            // A bound phone that is null or empty sends the user to the binding screen with
            // dataFrom 2.
            if (AppApplication.currentUser.getPhone() == null || AppApplication.currentUser.getPhone().equals("")) {
                view.showMessage("");
                dialog = new TitleOneButtonDialog(context);
                dialog.setConfirmButtonText("去绑定");
                dialog.setTitleText("温馨提示");
                dialog.setConfirmButtonTextColor(R.color.text_mgreen_5dc215);
                dialog.setConfirmListener(new TitleOneButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.putExtra("dataFrom", 2);
                        intent.putExtra("isThird", false);
                        intent.setClass(context, Setting_BindingPhone_OneActivity.class);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // setMessage also shows the dialog.
                dialog.setMessage("你的一说账号还没有绑定手机号哦，请先去绑定");
                return;
            }

            // Reached only with a non-empty bound phone. For example, bound A and typed B opens
            // the change-phone dialog, which passes A as cellPhone with dataFrom 3.
            if (!AppApplication.currentUser.getPhone().equals(phone)) {
                view.showMessage("");
                dialog = new TitleOneButtonDialog(context);
                dialog.setConfirmButtonText("更换绑定手机号");
                dialog.setTitleText("温馨提示");
                dialog.setConfirmButtonTextColor(R.color.text_mgreen_5dc215);
                dialog.setConfirmListener(new TitleOneButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent();
                        intent.putExtra("cellPhone", AppApplication.currentUser.getPhone());
                        intent.putExtra("dataFrom", 3);
                        intent.setClass(context, Setting_SafeVerify_Activity.class);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                dialog.setMessage("账号绑定的手机号和需要订购的手机号不一致哦，请更换订购手机号或更换绑定手机号");
                return;
            }

            // The network is checked last, so the account dialogs still appear while offline.
            if (!NetworkUtil2.isNetworkAvailable(context)) {
                view.onError(0, UploadError.NETWORK_CONNECT_FAILURE, "网络连接异常!");
            } else {
                // 申请绑定
                phoneBinder.findMdn(phone);
            }
        }
    }

    // 重新 获取手机验证码
    public void retryBinding() {
        // Only mode 1 retries; in mode 2 this does nothing.
        switch (mode) {
            case 1:
                if (phoneBinder != null)
                    phoneBinder.findMdn(inputPhone);
                break;
        }
    }

    // 提交 手机验证码
    public void verifyPhone(String phone, String code) {
        if (phone != null || code != null) {
            // A mismatch is shown to the user, and no confirmation is attempted.
            if (!phone.equals(newPhone)) {
                view.showFailure("两次使用的手机号码不一致");
                return;
            }
            // 验证手机验证码
            if (!NetworkUtil2.isNetworkAvailable(context)) {
                view.onError(0, UploadError.NETWORK_CONNECT_FAILURE, "网络连接异常!");
            } else {
                // The code is sent without any local check of its format.
                phoneBinder.confirmPayment(code);
            }
        }
    }

    /**
     * Purchase errors reach the view as hints, and purchase messages arrive as failures.
     */
    @Override
    public void showError(String msg) {
        view.showHint(msg);
    }

    @Override
    public void showMessage(String msg) {
        view.showFailure(msg);
    }

    /**
     * onCodeSent shows loading and onRetryRequired hides it.
     */
    @Override
    public void onCodeSent() {
        view.showLoading();
    }

    @Override
    public void onRetryRequired() {
        view.hideLoading();
    }

    /**
     * A timeout is reported as showSuccess, and the countdown value is passed to showErrorCode.
     */
    @Override
    public void onTimeout() {
        view.showSuccess();
    }

    @Override
    public void onCountdown(int page) {
        view.showErrorCode(page);
    }

    /**
     * The mode, code and record are passed whole to showBindResult.
     */
    @Override
    public void onPurchaseFailed(int mode, String code, Notice record) {
        view.showBindResult(mode, code, record);
    }

    /**
     * Unsubscribe callbacks are ignored by this presenter.
     */
    @Override
    public void onUnsubscribeFailed(String msg) {
    }

    @Override
    public void onUnsubscribed() {

    }

    /**
     * The query reply string is forwarded to the result listener's onSuccess.
     */
    @Override
    public void onQueryFailed(String msg) {
        resultListener.onSuccess(msg);
    }

    @Override
    public void showRecord(Notice record) {
        // 状态为 1 时按类型记录号码，否则重新获取验证码
        if (record.getStatus() == 1) {
            new MdnChecker(inputPhone, false, context.getApplicationContext());
            // Code 1 records the number with MdnChecker and code 2 with ImsiChecker, both with the
            // flag false; any other code adds no checker.
            switch (record.getCode()) {
                case 1:
                    new MdnChecker(inputPhone, false, context.getApplicationContext());
                    break;
                case 2:
                    new ImsiChecker(inputPhone, false, context.getApplicationContext());
                    break;
            }
            // Only a record with status 1 reaches the result listener.
            resultListener.onResult(record);
        } else {
            // Any other status asks for a new code, which only takes effect in mode 1.
            retryBinding();
        }
    }

    public void release() {
        // Releases the purchase helper but keeps both the reference and the context.
        phoneBinder.release();
    }

}
