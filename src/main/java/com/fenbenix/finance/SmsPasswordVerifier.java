/*
 * Runs three separate server checks: sending a phone code, verifying that code, and verifying the
 * login password. The two code steps hand off to AccountVerifier and turn its AuthView callbacks
 * into CommentCallbacks.Result calls. The password step builds a PasswordVerifyReq itself and
 * sends it through the shared SessionManager. Nothing here enforces the order of the steps, so the
 * caller decides when to call each one, and every outcome reaches the caller only through the
 * Result it passed in.
 */
package com.fenbenix.finance;

import Jjd.messagePush.vo.account.req.PasswordVerifyReq;
import Jjd.messagePush.vo.account.resp.PasswordVerifyResp;

import android.content.Context;

import com.fenbenix.account.AccountVerifier;
import com.fenbenix.account.login.AuthView;
import com.fenbenix.contract.CommentCallbacks;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.PasswordEncoder;

import java.io.IOException;

/**
 * 设置提现账户前的校验：先发送并校验手机验证码，再校验登录密码。
 * 验证码走 AccountVerifier；验证码通过回调 onSuccess()，密码通过回调 onComplete()
 */
public class SmsPasswordVerifier implements CommentCallbacks.Request {
    private Context context;
    private AccountVerifier verifier;

    public SmsPasswordVerifier(Context context) {
        this.context = context;
        // One AccountVerifier per instance, built from the same context, serves both code methods.
        this.verifier = new AccountVerifier(context);
    }

    // 发送验证码
    @Override
    public void sendCode(String phone, final CommentCallbacks.Result result) {
        verifier.requestPhoneCode(phone, new AuthView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void showError(String msg) {
                // AuthView errors carry no code, so the Result always gets 0 as the code here.
                result.onError(0, msg);
            }

            @Override
            public void onComplete() {
                result.onCodeSent("验证码已发送");
            }
        });
    }

    // 校验验证码
    @Override
    public void verifyCode(String phone, String code, final CommentCallbacks.Result result) {
        verifier.verifyPhoneCode(phone, code, new AuthView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void showError(String msg) {
                result.onError(0, msg);
            }

            @Override
            public void onComplete() {
                result.onCodeVerified();
            }
        });
    }

    // 校验登录密码
    @Override
    public void verifyPassword(long userId, String password, final CommentCallbacks.Result result) {
        PasswordVerifyReq req = new PasswordVerifyReq.Builder()
                .userId(userId)
                .password(PasswordEncoder.encode(password))
                .build();
        SessionManager.getInstance(context).sendBytes(-268308444, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                // A reply is accepted only when its type equals the constant used for sending, so
                // null frames and other types are ignored and no callback is made.
                if (frame != null && frame.getMsgType() == -268308444) {
                    try {
                        PasswordVerifyResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), PasswordVerifyResp.class);
                        // Any state other than 200 is reported with that state as the code and a
                        // fixed wrong-password message; if parsing throws an IOException, the
                        // trace is only printed and the Result gets no call.
                        if (resp.state == 200) {
                            result.onPasswordVerified();
                        } else {
                            result.onError(resp.state.intValue(), "密码错误");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int state) {
                // Transport errors pass the session state through with a generic
                // verification-failure message.
                result.onError(state, "密码校验失败");
            }
        });
    }

    @Override
    public void release() {
    }
}
