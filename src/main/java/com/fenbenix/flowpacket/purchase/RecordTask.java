package com.fenbenix.flowpacket.purchase;

import com.fenbenix.application.AppApplication;
import com.fenbenix.util.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 把订购（type 1）或退订（type 2）报给服务器记录，code 为运营商：1 电信，2 联通
 */
public class RecordTask implements Runnable {

    private String phone;
    private int type;
    private int code;

    public RecordTask(String phone, int type, int code) {
        this.phone = phone;
        this.type = type;
        this.code = code;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        // The current user is read when the task runs on the executor, not when it is created.
        params.put("userId", AppApplication.currentUser.getUserId());
        params.put("phone", phone);
        params.put("type", type);
        params.put("operator", code);
        // The record is sent through ErrorReporter's request to the record path.
        new ErrorReporter(AppApplication.context).request("/freeflow/record", params);
    }
}
