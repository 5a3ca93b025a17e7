package com.fenbenix.util;

import android.content.Context;

/**
 * 联通免流量（按 IMSI）。运营商的免流量接口在这里不可用：只记下订购信息，不开通免流量。
 */
public class ImsiChecker {

    private static String order;

    public ImsiChecker(String order, boolean enable, Context context) {
        if (enable) {
            // Stored only when enable is true; otherwise any earlier value stays.
            ImsiChecker.order = order;
        }
    }
}
