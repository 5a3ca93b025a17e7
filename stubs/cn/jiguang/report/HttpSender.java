package cn.jiguang.report;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the JPush core (JCore) internals (served by no registry; only the embedded cn.jiguang copies use them): posts a report to JiGuang's report server, which can't be had; -1 (not
 * sent), so the embedded ReportCache keeps the report.
 */
final class HttpSender {

    static int post(Context context, JSONObject json, boolean gzip) {
        return -1;
    }
}
