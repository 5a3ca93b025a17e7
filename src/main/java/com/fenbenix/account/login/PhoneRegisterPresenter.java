/*
 * Drives sending and checking verification codes for phone or e-mail accounts. sendCode stores the
 * view and number, checks the format, and asks the verifier whether the account is registered.
 * Depending on serverAction it then either rejects the account or requests a phone or e-mail code.
 * verifyCode, verifyEmailCode and resetPassword pass straight through to the verifier.
 * isPhoneValid reads the stored phone field, so it works only after sendCode has set it.
 */
package com.fenbenix.account.login;

import android.content.Context;

import com.fenbenix.account.AccountVerifier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneRegisterPresenter {
    
    private Context context;

    private AccountVerifier client;

    private String phone;
    private String countryCode = "86";

    private AuthView view;

    public PhoneRegisterPresenter(Context context) {
        this.context = context;
        this.client = new AccountVerifier(context);
    }

    public void sendCode(String phone, int serverAction, int accountType, AuthView view) {
        this.view = view;

        // An empty phone returns without any view call, so neither loading nor an error is shown.
        if (!phone.isEmpty()) {
            view.showLoading();

            this.phone = phone;

            // serverAction 3 skips the format check, which lets an e-mail address through when
            // accountType is 0.
            if (isPhoneValid() || serverAction == 3) {
                client.checkNumber(phone, accountType, new CheckCallback() {

                    @Override
                    public void onChecked(boolean registed) {

                        // Actions 1 and 5 need an unregistered number. A registered one is
                        // refused; otherwise a phone code is requested with the view as its
                        // callback.
                        if (serverAction == 1 || serverAction == 5) {
                            if (registed) {
                                view.showError("这个手机号码已经注册过了哦");
                            } else {
                                client.requestPhoneCode(phone, view);
                            }
                        } else if (serverAction == 3) {
                            // Action 3 needs an existing account, and the error wording depends on
                            // whether accountType is 0 or any other type.
                            if (!registed) {
                                if (accountType == 0) {
                                    view.showError("这个邮箱还未注册哦");
                                } else {
                                    view.showError("这个手机号码还未注册哦");
                                }
                            } else {
                                // account type 0 receives the code by e-mail
                                if (accountType == 0) {

                                    client.requestEmailCode(phone, new CodeCallback() {

                                        @Override
                                        public void onSuccess() {
                                            if (view != null) {
                                                view.onComplete();
                                            }
                                        }

                                        // An e-mail send failure is reported to the view.
                                        @Override
                                        public void onError(String msg) {
                                            if (view != null) {
                                                view.showError(msg);
                                            }
                                        }
                                    });

                                } else {
                                    client.requestPhoneCode(phone, view);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        view.showError(msg);
                    }
                });
            } else {
                view.showError("手机号码格式不正确哦");
            }
        }
    }

    public void verifyCode(String phone, String code, AuthView view) {
        // Loading is shown before the empty check, so an empty code shows loading and then the
        // error.
        view.showLoading();

        if (code.isEmpty()) {
            view.showError("验证码不能为空！");
        } else {
            client.verifyPhoneCode(phone, code, view);
        }
    }

    public void verifyEmailCode(String email, String code, CodeCallback callback) {
        client.verifyEmailCode(email, code, callback);
    }

    public void resetPassword(String account, String password, int accountType, CodeCallback callback) {
        client.resetPassword(account, password, accountType, callback);
    }

    /**
     * Example: 13912345678 matches as 1, then 3, then nine more digits. 12912345678 fails at the
     * second digit, as does any string of 10 or 12 digits. phone must be set first, since matcher
     * is given the field.
     */
    public boolean isPhoneValid() {
        boolean isValid = false;
        String expression = "[1][3578]\\d{9}";
        CharSequence inputStr = phone;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

}
