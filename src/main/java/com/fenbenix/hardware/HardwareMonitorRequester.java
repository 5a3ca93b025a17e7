/*
 * Opens monitoring, closes monitoring and fetches the stream address for one hardware device, each
 * as a request-reply exchange over the shared SessionManager. All three methods follow the same
 * path: build a request from serial number and user ID, send it with a method-specific message
 * type, call Result.onStart when the session reports a connection, then parse a reply frame of the
 * matching type. A 200 state ends in onSuccess or onAddress. Any other state is fed into the
 * callback's own onError, so server states and transport error codes share one table that turns a
 * code into a message for Result.onFailure. Only the Context is held, for the session lookup and
 * string resources.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwMonitorCloseReq;
import Jjd.messagePush.vo.hardware.req.HwMonitorOpenReq;
import Jjd.messagePush.vo.hardware.req.PullAddressReq;
import Jjd.messagePush.vo.hardware.resp.HwMonitorCloseResp;
import Jjd.messagePush.vo.hardware.resp.HwMonitorOpenResp;
import Jjd.messagePush.vo.hardware.resp.PullAddressResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.RateCallbacks.Request;
import com.fenbenix.contract.RateCallbacks.Result;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 硬件监控请求器
 * 负责处理硬件监控相关的所有网络通信
 */
public class HardwareMonitorRequester implements Request {

    /**
     * Used for the SessionManager lookup and for the localized strings of codes 501, 503 and 504.
     */
    private Context context;

    /**
     * 构造函数
     * @param context 上下文
     */
    public HardwareMonitorRequester(Context context) {
        this.context = context;
    }

    /**
     * 打开硬件监控
     * 向服务器发送打开硬件监控请求
     *
     * @param hwGroupId 硬件群组ID，即硬件的序列号
     * @param userId 用户ID
     * @param callback 结果回调
     */
    @Override
    public void openMonitor(String hwGroupId, long userId, Result callback) {
        //构建打开硬件监控请求对象
        HwMonitorOpenReq req = new HwMonitorOpenReq.Builder()
                .serialNum(hwGroupId)           //设置硬件序列号
                .userId(userId)                  //设置用户ID
                .build();                        //构建请求对象

        //通过SessionManager发送请求到服务器
        SessionManager.getInstance(context).sendBytes(-267259865,  //消息类型：打开硬件监控
                req.toByteArray(),              //将请求对象序列化为字节数组
                new MessageCallback() {
                    // onStart fires when the session reports a connection, ahead of the reply; a
                    // parse failure or a frame of another type yields neither onSuccess nor
                    // onFailure afterwards.
                    @Override
                    public void onConnected() {
                        //连接成功回调
                        callback.onStart();
                    }

                    /**
                     * 监听服务器回复的消息
                     * @param resp 从服务器发来的响应
                     */
                    @Override
                    public void onMessage(Frame resp) {
                        // Only IOException from parsing is caught; frames whose type differs from
                        // the open-monitor code are skipped without a callback.
                        try {
                            //检查响应消息类型是否为打开监控响应
                            if (resp.getMsgType() == -267259865) {
                                //解析服务器返回的响应数据
                                HwMonitorOpenResp hwOpenMonitorResp = PushHandler
                                        .getInstance().wire.parseFrom(resp.getMsg(),
                                                HwMonitorOpenResp.class);

                                //判断状态码，200表示成功
                                if (hwOpenMonitorResp.state == 200) {
                                    //成功开启，回调通知成功
                                    callback.onSuccess();
                                } else {
                                    //一般错误，调用onError处理
                                    int code = hwOpenMonitorResp.state.intValue();
                                    // This calls the anonymous callback's own onError, so a
                                    // non-200 state such as 302 goes through the same switch as a
                                    // transport error and arrives at Result.onFailure with its
                                    // message.
                                    onError(code);
                                }
                            }
                        } catch (IOException e) {
                            //解析异常，打印堆栈
                            e.printStackTrace();
                        }
                    }

                    /**
                     * 监听错误
                     * @param code 错误代码
                     */
                    @Override
                    public void onError(int code) {
                        //根据错误代码回调相应的错误信息
                        switch (code) {
                            // Codes 301, 302 and 400 carry messages specific to opening; for
                            // example a reply state of 302 gives onFailure(302,
                            // "硬件处于视频对讲状态，无法监控").
                            case 301:
                                callback.onFailure(code, "硬件不在线");
                                break;
                            case 302:
                                // 硬件处于视频对讲状态
                                callback.onFailure(code, "硬件处于视频对讲状态，无法监控");
                                break;
                            case 400:
                                callback.onFailure(code, "用户不在硬件群组内");
                                break;
                            case 501:
                                // Codes 501, 503 and 504 take their text from string resources and
                                // so follow the app's locale, while the other codes use fixed
                                // strings.
                                callback.onFailure(code, context.getResources().getString(R.string.connectFail));
                                break;
                            case 503:
                                callback.onFailure(code, context.getResources().getString(R.string.overTime));
                                break;
                            case 504:
                                callback.onFailure(code, context.getResources().getString(R.string.noNetwork));
                                break;
                            // Any code not listed, for example a server state of 500, falls back
                            // to the generic server failure text.
                            default:
                                callback.onFailure(code, "服务器连接失败");
                                break;
                        }
                    }
                });
    }

    /**
     * 拉取音视频流地址
     * 向服务器发送拉取直播音视频流地址请求
     *
     * @param hwGroupId 硬件群组ID，即硬件的序列号
     * @param userId 用户ID
     * @param callback 结果回调
     */
    @Override
    public void pullAddress(String hwGroupId, long userId, Result callback) {
        //构建拉取音视频流地址请求对象
        PullAddressReq req = new PullAddressReq.Builder()
                .serialNum(hwGroupId)            //设置硬件序列号
                .userId(userId)                   //设置用户ID
                .build();                         //构建请求对象

        //通过SessionManager发送请求到服务器
        SessionManager.getInstance(context).sendBytes(-267259852,  //消息类型：拉取音视频流地址
                req.toByteArray(),               //将请求对象序列化为字节数组
                new MessageCallback() {
                    // Same start signal as in openMonitor, sent before any reply is parsed.
                    @Override
                    public void onConnected() {
                        //连接成功回调
                        callback.onStart();
                    }

                    /**
                     * 监听服务器回复的消息
                     * @param resp 从服务器发来的响应
                     */
                    @Override
                    public void onMessage(Frame resp) {
                        // Unlike the other two methods this catch takes any Exception, so a
                        // runtime failure while parsing, or one thrown inside callback.onAddress
                        // or onFailure, is also only logged.
                        try {
                            //检查响应消息类型是否为拉取音视频流地址响应
                            if (resp.getMsgType() == -267259852) {
                                //解析服务器返回的响应数据
                                PullAddressResp hwResultOpenResp = PushHandler
                                        .getInstance().wire.parseFrom(resp.getMsg(),
                                                PullAddressResp.class);

                                //判断状态码，200表示成功
                                if (hwResultOpenResp.state == 200) {
                                    //成功获取，回调流地址
                                    callback.onAddress(hwResultOpenResp.pullAddress);
                                } else {
                                    //一般错误，调用onError处理
                                    int code = hwResultOpenResp.state.intValue();
                                    // The state goes through this callback's switch; here 302
                                    // means the user is not in the group and there is no 400 case,
                                    // so a reply of 400 gets the generic text.
                                    onError(code);
                                }
                            }
                        } catch (Exception e) {
                            //解析异常，打印堆栈
                            e.printStackTrace();
                        }
                    }

                    /**
                     * 监听错误
                     * @param code 错误代码
                     */
                    @Override
                    public void onError(int code) {
                        //根据错误代码回调相应的错误信息
                        switch (code) {
                            // This table is separate from the other two, and a code can carry a
                            // different message per operation: 302 here reads as not in the group,
                            // while opening and closing give it their own meanings.
                            case 301:
                                callback.onFailure(code, "硬件不在线");
                                break;
                            case 302:
                                callback.onFailure(code, "用户不在硬件群组内");
                                break;
                            case 501:
                                callback.onFailure(code, context.getResources().getString(R.string.connectFail));
                                break;
                            case 503:
                                callback.onFailure(code, context.getResources().getString(R.string.overTime));
                                break;
                            case 504:
                                callback.onFailure(code, context.getResources().getString(R.string.noNetwork));
                                break;
                            default:
                                // Unlisted codes, 400 among them, get the generic failure text.
                                callback.onFailure(code, "服务器连接失败");
                                break;
                        }
                    }
                });
    }

    /**
     * 关闭硬件监控
     * 向服务器发送关闭硬件监控请求
     *
     * @param hwGroupId 硬件群组ID，即硬件的序列号
     * @param userId 用户ID
     * @param callback 结果回调
     */
    @Override
    public void closeMonitor(String hwGroupId, long userId, Result callback) {
        //构建关闭硬件监控请求对象
        HwMonitorCloseReq closeMonitorReq = new HwMonitorCloseReq.Builder()
                .serialNum(hwGroupId)            //设置硬件序列号
                .userId(userId)                   //设置用户ID
                .build();                         //构建请求对象

        //通过SessionManager发送请求到服务器
        SessionManager.getInstance(context).sendBytes(-267259864,  //消息类型：关闭硬件监控
                closeMonitorReq.toByteArray(),   //将请求对象序列化为字节数组
                new MessageCallback() {
                    // Closing also signals onStart on connection, so a caller sees the same
                    // start-then-result sequence as for opening.
                    @Override
                    public void onConnected() {
                        //连接成功回调
                        callback.onStart();
                    }

                    /**
                     * 监听服务器回复的消息
                     * @param resp 从服务器发来的响应
                     */
                    @Override
                    public void onMessage(Frame resp) {
                        // Replies whose type is not the close-monitor code are skipped without a
                        // callback.
                        try {
                            //检查响应消息类型是否为关闭监控响应
                            if (resp.getMsgType() == -267259864) {
                                //解析服务器返回的响应数据
                                HwMonitorCloseResp hwCloseMonitorResp = PushHandler
                                        .getInstance().wire.parseFrom(resp.getMsg(),
                                                HwMonitorCloseResp.class);

                                //判断状态码，200表示成功
                                if (hwCloseMonitorResp.state == 200) {
                                    //成功关闭，回调通知成功
                                    callback.onSuccess();
                                } else {
                                    //一般错误，调用onError处理
                                    int code = hwCloseMonitorResp.state.intValue();
                                    // A non-200 state goes through the switch below; for example
                                    // state 301 becomes onFailure(301, "硬件不在线").
                                    onError(code);
                                }
                            }
                        } catch (IOException e) {
                            //解析异常，打印堆栈
                            e.printStackTrace();
                        }
                    }

                    /**
                     * 监听错误
                     * @param code 错误代码
                     */
                    @Override
                    public void onError(int code) {
                        //根据错误代码回调相应的错误信息
                        switch (code) {
                            case 301:
                                callback.onFailure(code, "硬件不在线");
                                break;
                            // Same code as the video-call case in openMonitor, but for closing it
                            // has its own message.
                            case 302:
                                // 硬件不在监控状态
                                callback.onFailure(code, "硬件不在监控状态");
                                break;
                            // 400 means the same here as in openMonitor.
                            case 400:
                                callback.onFailure(code, "用户不在硬件群组内");
                                break;
                            case 501:
                                callback.onFailure(code, context.getResources().getString(R.string.connectFail));
                                break;
                            case 503:
                                callback.onFailure(code, context.getResources().getString(R.string.overTime));
                                break;
                            case 504:
                                callback.onFailure(code, context.getResources().getString(R.string.noNetwork));
                                break;
                            // Any other code, such as 500, gets the generic text.
                            default:
                                callback.onFailure(code, "服务器连接失败");
                                break;
                        }
                    }
                });
    }
}
