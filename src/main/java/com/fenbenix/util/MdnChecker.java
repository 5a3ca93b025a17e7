package com.fenbenix.util;

import android.content.Context;

import com.fenbenix.model.HttpHeaders;

/**
 * 电信免流量（按手机号 MDN）。运营商的免流量接口在这里不可用：只记下号码，
 * 不开通免流量，取不到代理请求头。
 */
public class MdnChecker {

    private static String mdn;

    public MdnChecker(String mdn, boolean enable, Context context) {
        if (enable) {
            // Static, so the last enabled number is shared by all instances.
            MdnChecker.mdn = mdn;
        }
    }

    /**
     * 免流量代理的请求头；未开通时为 null
     */
    public static HttpHeaders getHeaders(int type) {
        // Always null here, so callers must handle missing headers.
        return null;
    }
}
