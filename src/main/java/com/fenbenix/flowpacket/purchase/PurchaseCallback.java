package com.fenbenix.flowpacket.purchase;

import com.fenbenix.model.Notice;

/**
 * 免流量业务订购的结果回调
 */
public interface PurchaseCallback {

    /**
     * Used when sending the verification code fails.
     */
    void showError(String msg);

    void showMessage(String msg);

    /** 验证码已发送 */
    void onCodeSent();

    /** 订购成功 */
    void onRetryRequired();

    /** 验证码倒计时结束 */
    void onTimeout();

    /** 验证码倒计时，单位秒 */
    void onCountdown(int seconds);

    /**
     * FlowPacketPurchase passes code 9999 and a null record.
     */
    void onPurchaseFailed(int code, String msg, Notice record);

    void onUnsubscribeFailed(String msg);

    void onUnsubscribed();

    void onQueryFailed(String msg);

    /** 查询到的订购记录 */
    void showRecord(Notice record);
}
