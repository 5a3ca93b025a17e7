package com.fenbenix.flowpacket.purchase;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.fenbenix.model.Notice;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 电信流量包购买策略分支：运营商接口返回 JSON，code 为 "0000" 表示成功
 */
public class FlowPacketPurchase extends BasePurchase {

    /**
     * Built without a Looper, so it binds to the thread that creates this object. Create it on the
     * main thread so the callbacks run there.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject json = (JSONObject) msg.obj;
            // A null obj means the request threw, and it takes the failure branch with the default
            // text.
            boolean success = json != null && "0000".equals(json.getString("code"));
            String message = json == null ? null : json.getString("message");
            // 900 is send code, 920 order, 930 status query and 910 unsubscribe, matching the
            // request calls below.
            switch (msg.what) {
                case 900:
                    if (success) {
                        callback.onCodeSent();
                    } else {
                        callback.showError(message == null ? "发送验证码失败" : message);
                    }
                    break;
                case 920:
                    if (success) {
                        // 订购结束，记录通知
                        createRecord(0, 1);
                        // Type 1 reports an order and operator 1 is telecom, as RecordTask
                        // describes.
                        executor.execute(new RecordTask(phone, 1, 1));
                        // The interface documents onRetryRequired as order success.
                        callback.onRetryRequired();
                    } else {
                        // 9999 is the fixed failure code, and no record is passed.
                        callback.onPurchaseFailed(9999, message == null ? "订购失败" : message, null);
                    }
                    break;
                case 930:
                    if (success) {
                        Notice notice = new Notice();
                        notice.setMessage(phone);
                        notice.setCode(1);
                        // Level comes from the response's state. getIntValue gives 0 when the
                        // field is missing.
                        notice.setLevel(json.getIntValue("state"));
                        notice.setDetail(json.getString("duetime") == null ? "" : json.getString("duetime"));
                        saveRecord(notice);
                        callback.showRecord(notice);
                    } else {
                        callback.onQueryFailed(message == null ? "查询失败!" : message);
                    }
                    break;
                case 910:
                    if (success) {
                        Notice notice = new Notice();
                        notice.setMessage(phone);
                        notice.setCode(1);
                        notice.setLevel(2);
                        // Level 2 with the current time as detail marks the number as
                        // unsubscribed.
                        notice.setDetail(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date()));
                        saveRecord(notice);
                        // Type 2 reports an unsubscribe.
                        executor.execute(new RecordTask(phone, 2, 1));
                        callback.onUnsubscribed();
                    } else {
                        callback.onUnsubscribeFailed(message == null ? "退订失败" : message);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public FlowPacketPurchase(Context context, PurchaseCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void findMdn(String phone) {
        this.phone = phone;
        request("sendcode", "", 900);
    }

    @Override
    public void confirmPayment(String code) {
        // The verification code is kept in channel. The order goes to whichever phone was set last
        // by findMdn, queryPackages or unsubscribe.
        channel = code;
        request("order", "&code=" + code, 920);
    }

    @Override
    public void queryPackages(String phone) {
        this.phone = phone;
        request("status", "", 930);
    }

    @Override
    public void unsubscribe(String phone) {
        this.phone = phone;
        request("unsubscribe", "", 910);
    }

    @Override
    public void release() {

    }

    /**
     * 在线程池中请求接口，结果交给 resultHandler；请求失败时 obj 为 null
     */
    private void request(final String action, final String extra, final int what) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // what tells the handler which request this result belongs to.
                Message msg = resultHandler.obtainMessage(what);
                try {
                    URL url = new URL(host + "/rest/flowpacket/" + action + "?usernumber="
                            + URLEncoder.encode(phone, "UTF-8") + extra);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    StringBuilder response = new StringBuilder();
                    // On any status other than 200 the body stays empty.
                    if (conn.getResponseCode() == 200) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        String line;
                        while ((line = br.readLine()) != null) {
                            response.append(line);
                        }
                        br.close();
                    }
                    conn.disconnect();
                    msg.obj = JSONObject.parseObject(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultHandler.sendMessage(msg);
            }
        });
    }
}
