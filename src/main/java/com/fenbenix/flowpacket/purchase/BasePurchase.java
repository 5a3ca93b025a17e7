package com.fenbenix.flowpacket.purchase;

import android.content.Context;

import com.fenbenix.database.FreeFlowDao;
import com.fenbenix.model.Notice;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 免流量业务订购：发送验证码、订购、查询、退订。子类对应各运营商的接口
 */
public abstract class BasePurchase {

    /** 运营商接口地址，可由系统属性 app.freedata.base 指定 */
    protected String host = System.getProperty("app.freedata.base", "http://iread.wo.com.cn");
    protected Context context;
    protected PurchaseCallback callback;
    protected String phone;
    protected String channel;
    /**
     * A single thread, so requests and RecordTask uploads run one at a time in submit order.
     */
    protected Executor executor = Executors.newSingleThreadExecutor();

    /** 为号码申请验证码 */
    public abstract void findMdn(String phone);

    /** 提交验证码，订购 */
    public abstract void confirmPayment(String code);

    /** 查询号码的订购状态 */
    public abstract void queryPackages(String phone);

    /** 退订 */
    public abstract void unsubscribe(String phone);

    public abstract void release();

    /**
     * 生成当前号码已开通的记录并保存，status 0 为刚订购，1 为之前已订购
     */
    protected Notice createRecord(int status, int code) {
        // Uses the current phone field, so phone must be set before this is called. Level is
        // always 1 and detail is empty.
        Notice notice = new Notice();
        notice.setMessage(phone);
        notice.setCode(code);
        notice.setStatus(status);
        notice.setLevel(1);
        notice.setDetail("");
        saveRecord(notice);
        return notice;
    }

    protected void saveRecord(Notice notice) {
        // A new FreeFlowDao is created for every save.
        new FreeFlowDao(context).save(notice);
    }
}
