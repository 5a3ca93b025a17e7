/*
 * Runs a phone-number product subscription against a REST service: requesting an order code,
 * placing the order, querying order status and unsubscribing. Each public entry point stores its
 * argument in an inherited field and hands one of four Runnables to the inherited executor. Each
 * Runnable builds a signed GET URL, reads the body and passes it to a Handler under a message code
 * (900, 920, 930 or 910). The Handler parses the body as JSON, reports through the callback, and
 * saves notices or starts a resend countdown where the outcome calls for it. confirmPayment's
 * argument is sent as the order's ordercode, so it follows a findMdn call that produced a code.
 */
package com.fenbenix.flowpacket.purchase;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.fenbenix.model.Notice;
import com.fenbenix.util.PasswordEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * 爱阅读产品购买策略分支
 */
public class ProductOrderPresenter extends BasePurchase {
    /**
     * Length of the resend countdown: 90 * 1000 = 90000 ms, which with the one-second interval
     * used below gives about 90 ticks.
     */
    private final int timeoutMillis = 90 * 1000;
    /**
     * Created in a field initializer, so the no-argument Handler constructor binds it to the
     * Looper of whatever thread builds the presenter. That thread needs a Looper or construction
     * fails, and every callback triggered by a response runs there.
     */
    private ResponseHandler resultHandler = new ResponseHandler();
    /**
     * Only one countdown is kept; each successful code request cancels and replaces it.
     */
    private ResendCountdown countDownTimer;

    /**
     * Only stores the context and callback; no request is sent until an entry point runs.
     */
    public ProductOrderPresenter(Context _context, PurchaseCallback callback) {
        this.context = _context;
        this.callback = callback;
    }

    @Override
    public void findMdn(String phone) {
        // All four requests share this number, and it is read again when the response is handled.
        // A later call with another number before then changes the number used in saved records.
        this.phone = phone;
        executor.execute(codeRequest);
    }

    @Override
    public void confirmPayment(String code) {
        // The code goes into the inherited channel field and is sent as the ordercode query
        // parameter, not as channelid.
        channel = code;
        executor.execute(orderRequest);
    }

    @Override
    public void queryPackages(String phone) {
        this.phone = phone;
        executor.execute(statusRequest);
    }

    @Override
    public void unsubscribe(String phone) {
        this.phone = phone;
        executor.execute(unsubscribeRequest);
    }

    @Override
    public void release() {

    }

    /**
     * 发送验证码请求
     */
    private Runnable codeRequest = new Runnable() {
        @Override
        public void run() {
            // Message code 900 routes the reply to the code branch of ResponseHandler. arg1 keeps
            // its default unless the request fails, and that branch treats only -1 as failure.
            Message msg = new Message();
            msg.what = 900;
            Date now = new Date();
            try {
                // The timestamp is a 14-digit local-time string. It appears in the path and,
                // joined to a fixed key, is encoded into the signature segment, so the signature
                // changes every second.
                String nowt = formatTimestamp(new Date());
                StringBuilder sb = new StringBuilder(160);
                sb.append(host).append("/rest/openread/fee/getOrdercode/");
                sb.append(11).append("/");
                sb.append(nowt).append("/");
                sb.append(2023).append("/");
                sb.append(1).append("/");
                sb.append(PasswordEncoder.encode(nowt + "YOUR_SIGN_KEY")).append("/");
                sb.append("?productid=").append(3149);
                // Here the number goes only in the query string, while the status and unsubscribe
                // requests also put it in the path.
                sb.append("&usernumber=").append(phone);

                URL url = new URL(sb.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                String response = "";
                // Only a 200 status reads the body; any other status leaves the empty string,
                // which is still stored and posted as a non-failure.
                if (conn.getResponseCode() == 200) {
                    InputStreamReader isr = new InputStreamReader(conn.getInputStream());
                    BufferedReader br = new BufferedReader(isr);
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        // Each line is rejoined with a newline, so the stored text ends with one
                        // extra newline, which JSON parsing skips as whitespace.
                        response = response + line + "\n";
                    }
                    isr.close();
                }
                // The body is stored before the message is sent, so handleMessage, which may run
                // at once on the other thread, finds it in the table.
                resultHandler.storeResult(900, response);
                resultHandler.sendMessage(msg);
            } catch (IOException io) {
                io.printStackTrace();
                msg.arg1 = -1;
                resultHandler.sendMessage(msg);
            }
        }
    };

    /**
     * 提交订购请求
     */
    private Runnable orderRequest = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            String response = "";
            Message msg = new Message();
            msg.what = 920;
            try {
                String nowt = formatTimestamp(new Date());
                StringBuilder sb = new StringBuilder(160);
                sb.append(host).append("/rest/openread/fee/orderProduct/");
                sb.append(11).append("/");
                sb.append(nowt).append("/");
                sb.append(2023).append("/");
                sb.append(1).append("/");
                sb.append(PasswordEncoder.encode(nowt + "YOUR_SIGN_KEY")).append("/");
                // channel holds the code passed to confirmPayment.
                sb.append("?ordercode=").append(channel);
                sb.append("&productid=").append(3149);
                sb.append("&usernumber=").append(phone);
                sb.append("&channelid=").append("YOUR_CHANNEL_ID");
                URL url = new URL(sb.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                if (conn.getResponseCode() == 200) {
                    InputStreamReader isr = new InputStreamReader(conn.getInputStream());
                    BufferedReader br = new BufferedReader(isr);
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        response = response + line + "\n";
                    }
                    isr.close();
                }
                conn.disconnect();
                // arg1 1 marks success, though the handler only tests for -1.
                msg.arg1 = 1;
                resultHandler.storeResult(920, response);
                resultHandler.sendMessage(msg);
            } catch (IOException io) {
                io.printStackTrace();
                msg.arg1 = -1;
                resultHandler.sendMessage(msg);
            }
        }
    };

    /**
     * 查询产品状态代码片段
     */
    private Runnable statusRequest = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            Message msg = new Message();
            msg.what = 930;
            try {
                String nowt = formatTimestamp(new Date());
                StringBuilder sb = new StringBuilder(160);
                sb.append(host).append("/rest/openread/fee/getPkgOrderedStatus/");
                sb.append(11).append("/");
                // The status query puts the number in the path after the first fixed segment and
                // sends no usernumber parameter.
                sb.append(phone).append("/");
                sb.append(nowt).append("/");
                sb.append(2023).append("/");
                sb.append(1).append("/");
                sb.append(PasswordEncoder.encode(nowt + "YOUR_SIGN_KEY")).append("/");
                sb.append("?productid=").append(3149);
                sb.append("&channelid=").append("YOUR_CHANNEL_ID");

                URL url = new URL(sb.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                String response = "";
                if (conn.getResponseCode() == 200) {
                    InputStreamReader isr = new InputStreamReader(conn.getInputStream());
                    BufferedReader br = new BufferedReader(isr);
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        response = response + line + "\n";
                    }
                    isr.close();
                }
                msg.arg1 = 1;
                resultHandler.storeResult(930, response);
                resultHandler.sendMessage(msg);
            } catch (IOException io) {
                io.printStackTrace();
                msg.arg1 = -1;
                resultHandler.sendMessage(msg);
            }

        }
    };

    /**
     * 退订产品代码片段
     */
    private Runnable unsubscribeRequest = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            Message msg = new Message();
            msg.what = 910;
            try {
                String nowt = formatTimestamp(new Date());
                StringBuilder sb = new StringBuilder(160);
                sb.append(host).append("/rest/openread/fee/unsubsbyphone/");
                sb.append(11).append("/");
                // The unsubscribe request sends the number both in the path and as usernumber.
                sb.append(phone).append("/");
                sb.append(nowt).append("/");
                sb.append(2023).append("/");
                sb.append(1).append("/");
                sb.append(PasswordEncoder.encode(nowt + "YOUR_SIGN_KEY")).append("/");
                sb.append("?productid=").append(3149);
                sb.append("&usernumber=").append(phone);
                sb.append("&channelid=").append("YOUR_CHANNEL_ID");
                URL url = new URL(sb.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                String response = "";
                if (conn.getResponseCode() == 200) {
                    InputStreamReader isr = new InputStreamReader(conn.getInputStream());
                    BufferedReader br = new BufferedReader(isr);
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        response = response + line + "\n";
                    }
                    isr.close();
                }
                msg.arg1 = 1;
                resultHandler.storeResult(910, response);
                resultHandler.sendMessage(msg);
            } catch (IOException io) {
                io.printStackTrace();
                msg.arg1 = -1;
                resultHandler.sendMessage(msg);
            }

        }
    };

    /**
     * Builds a new SimpleDateFormat on each call, because that class is not thread-safe and this
     * method is called from executor threads. The pattern yyyyMMddHHmmss gives 14 digits in the
     * device's default time zone.
     */
    public String formatTimestamp(Date dt) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(dt);
    }

    /**
     * 定时器，为界面显示验证码倒计时
     */
    private class ResendCountdown extends CountDownTimer {

        /**
         * Built by the code branch of the handler with 90000 ms total and a 1000 ms interval.
         */
        public ResendCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs once after the full 90000 ms unless the timer is cancelled first.
            callback.onTimeout();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45999 ms left is reported as 45.
            callback.onCountdown((int) (millisUntilFinished / 1000));

        }
    }

    /**
     * Receives one message per finished request and turns the stored body into callback calls,
     * chosen by what: 900 code, 920 order, 930 status, 910 unsubscribe.
     */
    private class ResponseHandler extends Handler {
        /**
         * Hashtable is synchronized, so executor threads can write while the handler thread reads.
         * Each message code keeps only its latest body.
         */
        private Hashtable<Integer, String> results = new Hashtable<>();

        public void storeResult(int key, String response) {
            results.put(key, response);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 900:
                    if (msg.arg1 == -1) {
                        callback.showError("发送验证码失败");
                    } else {
                        // Success is a code of "0000". Otherwise the server's message is shown,
                        // except one carrier-restriction text, which is replaced by a shorter
                        // local prompt.
                        JSONObject jsonObject = JSONObject.parseObject(results.get(900));
                        if (jsonObject.getString("code").equals("0000")) {
                            callback.onCodeSent();
                            // 验证码发送成功，开始倒计时
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            countDownTimer = new ResendCountdown(timeoutMillis, 1000);
                            countDownTimer.start();
                        } else if ("仅支持联通手机号码。".equals(jsonObject.getString("message"))) {
                            callback.showError("请输入联通手机号码");
                        } else {
                            callback.showError(jsonObject.getString("message"));
                        }
                    }
                    break;
                case 920:
                    if (msg.arg1 == -1) {
                        // A network failure is reported as 404 with no notice.
                        callback.onPurchaseFailed(404, "订购失败", null);
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(results.get(920));
                        if (jsonObject.getString("code").equals("0000")) {
                            // 订购结束，记录通知
                            createRecord(0, 2);
                            executor.execute(new RecordTask(phone, 1, 2));
                            callback.onRetryRequired();
                        } else if (jsonObject.getString("message").equals("用户已订购")) {
                            // The already-ordered reply also creates a notice, with 1 instead of
                            // 0, and passes it on with code 10131. Unmatched server messages fall
                            // back to code 9999.
                            Notice notice = createRecord(1, 2);
                            callback.onPurchaseFailed(10131, "你已经订购过了,无需重复订购!", notice);
                        } else if ("业务不存在".equals(jsonObject.getString("message"))) {
                            callback.showError("部分手机号暂不支持该业务，敬请见谅");
                        } else {
                            callback.onPurchaseFailed(9999, jsonObject.getString("message"), null);
                        }
                    }
                    break;
                case 930:
                    if (msg.arg1 == -1) {
                        callback.onQueryFailed("查询失败!");
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(results.get(930));
                        // The status reply carries the order state in message, not code. "2" saves
                        // and shows a notice at level 1, "3" at level 2, "0" or "1" means not
                        // ordered, and anything else is reported as unknown.
                        Notice notice = new Notice();
                        notice.setMessage(phone);
                        notice.setCode(2);
                        if (jsonObject.getString("message").equals("2")) {
                            notice.setLevel(1);
                            notice.setDetail("");
                            saveRecord(notice);
                            callback.showRecord(notice);
                        } else if (jsonObject.getString("message").equals("3")) {
                            notice.setLevel(2);
                            notice.setDetail("");
                            saveRecord(notice);
                            callback.showRecord(notice);
                        } else if (jsonObject.getString("message").equals("1") || jsonObject.getString("message").equals("0")) {
                            callback.onQueryFailed("您的号码未订购!");
                        } else {
                            callback.onQueryFailed("未知错误!");
                        }
                    }
                    break;
                case 910:
                    if (msg.arg1 == -1) {
                        callback.onUnsubscribeFailed("退订失败");
                    } else {
                        JSONObject jsonObject = JSONObject.parseObject(results.get(910));
                        if (jsonObject.getString("code").equals("0000")) {
                            Notice notice = new Notice();
                            notice.setMessage(phone);
                            notice.setCode(2);
                            notice.setLevel(2);
                            // Detail records the unsubscribe time as yyyy-MM-dd, two spaces, then
                            // HH:mm.
                            notice.setDetail(new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(new Date()));
                            saveRecord(notice);
                            // The unsubscribe is reported with 2 and 2, where a successful order
                            // used 1 and 2.
                            executor.execute(new RecordTask(phone, 2, 2));
                            callback.onUnsubscribed();
                        } else {
                            callback.onUnsubscribeFailed(jsonObject.getString("message"));
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
