/*
 * Checks account data through the push session: whether a number is already taken, requesting and
 * verifying phone and email codes, and resetting a password. Each method builds a request, sends
 * it with SessionManager.sendBytes under a type code, and handles only the reply frame with that
 * same code. Only checkNumber tests connectivity first and routes its result through the Handler
 * and the callback field. The other methods take their callback as a parameter and call it
 * directly from the reply callback. In those methods a rejected reply, a parse failure and a
 * transport error all produce the same error text.
 */
package com.fenbenix.account;

import Jjd.messagePush.vo.account.req.EmailCodeReq;
import Jjd.messagePush.vo.account.req.EmailVerifyReq;
import Jjd.messagePush.vo.account.req.NumVeriFyReq;
import Jjd.messagePush.vo.account.req.PhoneCodeReq;
import Jjd.messagePush.vo.account.req.PhoneVerifyReq;
import Jjd.messagePush.vo.account.req.ResetPasswordReq;
import Jjd.messagePush.vo.account.resp.EmailCodeResp;
import Jjd.messagePush.vo.account.resp.EmailVerifyResp;
import Jjd.messagePush.vo.account.resp.NumVerifyResp;
import Jjd.messagePush.vo.account.resp.PhoneCodeResp;
import Jjd.messagePush.vo.account.resp.PhoneVerifyResp;
import Jjd.messagePush.vo.account.resp.ResetPasswordResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.fenbenix.account.login.AuthView;
import com.fenbenix.account.login.CheckCallback;
import com.fenbenix.account.login.CodeCallback;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 账户信息校验
 */
public class AccountVerifier {

    private Context context;
    /**
     * Holds only the latest checkNumber callback, so if a second check starts before the first
     * reply arrives, both results go to the newer callback.
     */
    private CheckCallback callback;

    public AccountVerifier(Context context) {
        this.context = context;
    }

    /**
     * When offline, onError runs at once on the calling thread and no request is sent. Otherwise
     * the answer arrives later on the handler's thread.
     */
    public void checkNumber(String num, int type, CheckCallback callback) {
        this.callback = callback;
        if (NetworkUtil2.isConnected(context)) {
            requestNumberCheck(num, type);
        } else {
            callback.onError("网络连接失败");
        }
    }


    /**
     * Maps what codes to CheckCallback calls: 400 gives onError with msg.obj as text, 101 gives
     * onChecked(true), and 102 gives onChecked(false).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 400:
                    callback.onError(msg.obj.toString());
                    break;
                case 101:
                    callback.onChecked(true);
                    break;
                case 102:
                    callback.onChecked(false);
                    break;
            }
        }
    };

    private void requestNumberCheck(String num, int type) {
        // Maps the caller's type to the wire type: 0 becomes 1, and every other value, negatives
        // included, becomes 2.
        int t = 1;
        int a = type;

        if (a == 0) {
            t = 1;
        } else {
            t = 2;
        }
        NumVeriFyReq pReq = new NumVeriFyReq.Builder().num(num).type(t).build();
        SessionManager.getInstance(context).sendBytes(-268308448, pReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                handleNumberCheckResponse(frame);
            }

            @Override
            public void onError3(int exception) {
            }
        });
    }


    private void handleNumberCheckResponse(Frame resp) {
        switch (resp.getMsgType()) {
            case -268308448: {
                try {
                    Message msg = new Message();
                    NumVerifyResp pParrsed = PushHandler.getInstance().wire.parseFrom(resp.getMsg(), NumVerifyResp.class);
                    // State 200 is reported as onChecked(false) through what 102, and any other
                    // state as onChecked(true) through what 101. So true means the server did not
                    // answer 200.
                    if (pParrsed.state == 200) {
                        msg.obj = "验证码发送中...";
                        msg.what = 102;
                        handler.sendEmptyMessage(msg.what);
                    } else {

                        msg.obj = "这个手机号码已经注册过了哦";
                        msg.what = 101;
                        handler.sendEmptyMessage(msg.what);
                    }


                } catch (IOException e) {
                    // A parse failure is only logged here; the callback is never called for it.
                    e.printStackTrace();
                }
            }
            break;

        }
    }

    //------------------------------------------------请求手机验证码----------------------------

    public void requestPhoneCode(String phone, final AuthView view) {

        // No connectivity check is made before sending, unlike checkNumber.
        PhoneCodeReq pReq = new PhoneCodeReq.Builder().phoneNum(phone).build();
        SessionManager.getInstance(context).sendBytes(-268308443, pReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                switch (frame.getMsgType()) {
                    case -268308443: {
                        try {
                            PhoneCodeResp pParrsed = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PhoneCodeResp.class);
                            // Only state 200 calls onComplete. Any other state, a parse exception
                            // or onError3 shows the same failure text.
                            if (pParrsed.state == 200) {
                                view.onComplete();

                            } else {
                                view.showError("获取验证码失败！");
                            }
                        } catch (Exception e) {
                            view.showError("获取验证码失败！");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }

            @Override
            public void onError3(int exception) {
                view.showError("获取验证码失败！");
            }
        });

    }

    public void verifyPhoneCode(String phone, String code, final AuthView view) {
        // Sends the phone number together with the user's code; the server decides whether it
        // matches, and only state 200 counts as verified.
        PhoneVerifyReq pReq = new PhoneVerifyReq.Builder().phoneNum(phone).code(code).build();
        SessionManager.getInstance(context).sendBytes(-268308442, pReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                switch (frame.getMsgType()) {
                    case -268308442:
                        try {
                            // Catches any Exception, not only IOException, so an unexpected
                            // failure while parsing or in onComplete also ends in showError.
                            PhoneVerifyResp pParrsed = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PhoneVerifyResp.class);
                            if (pParrsed.state == 200) {
                                view.onComplete();
                            } else {
                                view.showError("验证码错误！");
                            }
                        } catch (Exception e) {
                            view.showError("验证码错误！");
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError3(int exception) {
                view.showError("验证码错误！");
            }
        });

    }

    //---------------------------------------申请邮箱验证码------------------------------

    public void requestEmailCode(String email, final CodeCallback callback) {

        // Success shows a toast from this class before callback.onSuccess runs, so the user
        // already sees a message when the caller is notified.
        EmailCodeReq pReq = new EmailCodeReq.Builder().emailAddr(email).build();
        SessionManager.getInstance(context).sendBytes(-268308455, pReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                switch (frame.getMsgType()) {
                    case -268308455: {
                        try {
                            EmailCodeResp pParrsed = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), EmailCodeResp.class);
                            if (pParrsed.state == 200) {
                                ToastUtil.show(context, "申请成功！请留意邮件新信息");
                                callback.onSuccess();
                            } else {
                                callback.onError("获取验证码失败！");
                            }
                        } catch (Exception e) {
                            callback.onError("获取验证码失败！");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }

            @Override
            public void onError3(int exception) {
                callback.onError("获取验证码失败！");
            }
        });

    }


    //---------------------------------------验证邮箱---------------------------------------


    public void verifyEmailCode(String email, String code, final CodeCallback callback) {
        // Every failure path shows a toast here and passes an empty string to onError, so callers
        // get no message text of their own.
        EmailVerifyReq pReq = new EmailVerifyReq.Builder().emailAddr(email).code(code).build();
        SessionManager.getInstance(context).sendBytes(-268308447, pReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                switch (frame.getMsgType()) {
                    case -268308447:
                        try {
                            EmailVerifyResp pParrsed = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), EmailVerifyResp.class);
                            if (pParrsed.state == 200) {
                                callback.onSuccess();
                            } else {
                                ToastUtil.show(context, "验证失败！");
                                callback.onError("");
                            }

                        } catch (Exception e) {
                            ToastUtil.show(context, "验证失败！");
                            callback.onError("");
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError3(int exception) {
                ToastUtil.show(context, "验证失败！");
                callback.onError("");
            }
        });
    }

    /**
     * 根据手机号/邮箱重置密码
     *
     * @param num      手机号/邮箱
     * @param password 密码
     * @param type     手机号/邮箱
     * @param callback 成功后回调
     */
    public void resetPassword(String num, String password, int type, final CodeCallback callback) {
        // Uses the same 0 to 1, otherwise 2 type mapping as requestNumberCheck.
        int t = 1;
        int a = type;

        if (a == 0) {
            t = 1;
        } else {
            t = 2;
        }
        // The password goes into the request exactly as the caller passes it.
        ResetPasswordReq pReq = new ResetPasswordReq.Builder().num(num).type(t).pwd(password).build();
        SessionManager.getInstance(context).sendBytes(-268308446, pReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                switch (frame.getMsgType()) {
                    case -268308446:
                        try {
                            ResetPasswordResp pParrsed = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ResetPasswordResp.class);

                            // Only state 200 calls onSuccess. Other states, any exception and
                            // onError3 all pass an empty string, so the callback cannot tell a
                            // rejected reset from a parse or transport failure.
                            if (pParrsed.state == 200) {
                                callback.onSuccess();
                            } else {
                                callback.onError("");
                            }
                        } catch (Exception e) {
                            callback.onError("");
                        }
                        break;
                }
            }

            @Override
            public void onError3(int exception) {
                callback.onError("");
            }
        });
    }


}
