package com.fenbenix.presenter;

/**
 * 新用户首次登录 / 首次购买优惠的回调（PromoManager）
 */
public interface LocationListener {

    // 首次登录优惠：活动截止时间
    void onReady(long endTime);

    // 首次购买优惠：截止时间、优惠价、原限价
    void onReady(long endTime, double promoPrice, double limitPrice);

    // 首次购买优惠没有取到
    void onTick();
}
