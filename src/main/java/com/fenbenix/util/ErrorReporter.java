package com.fenbenix.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 崩溃日志上报：把参数以表单方式同步 POST 到接口，返回响应内容，失败时返回 null。
 */
public class ErrorReporter {

    private Context context;

    public ErrorReporter(Context context) {
        this.context = context;
    }

    public String request(String path, Map<String, Object> params) {
        // The base address comes from the app.api.base system property, with a built-in default.
        String base = System.getProperty("app.api.base", "http://api.voiceshare.example:8082");
        HttpURLConnection conn = null;
        try {
            StringBuilder body = new StringBuilder();
            // Keys and values are URL-encoded as UTF-8; a null value is sent as the text "null".
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            // path is appended after /api3.0, so it should start with a slash.
            conn = (HttpURLConnection) new URL(base + "/api3.0" + path).openConnection();
            // 5 s to connect and 10 s to read; the call blocks its thread for that long, so it
            // must not run on the main thread.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
            in.close();
            return result.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
