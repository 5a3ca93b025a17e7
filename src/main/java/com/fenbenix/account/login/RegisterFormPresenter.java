/*
 * Checks a registration form and, if it passes, registers through the repository with itself as
 * the callback. Those callbacks are then forwarded to the form view stored by register.
 */
package com.fenbenix.account.login;

import android.content.Context;
import android.text.TextUtils;

import com.fenbenix.account.AccountRegister;

public class RegisterFormPresenter implements AuthView {

    private AccountRegister repository;
    private FormView view;

    public RegisterFormPresenter(Context context) {
        repository = new AccountRegister(context);
    }

    public void register(String username, String nickname, String password, String confirm, FormView view) {

        this.view = view;

        // Checks run in order and only the first failure is shown. The int marks the field: 1 for
        // nickname, 2 for password, 3 for the confirmation.
        if (TextUtils.isEmpty(nickname)) {
            view.showError("昵称不能为空哦", 1);
        } else if (nickname.length() < 2) {
            view.showError("昵称不能少于两个字哦", 1);
        } else if (TextUtils.isEmpty(password)) {
            view.showError("密码不能为空哦", 2);
        }  else if (password.length() < 6) {
            // Example: the five-character password "abcde" stops here with action 2.
            view.showError("密码不能少于六个字哦", 2);
        } else if (!password.equals(confirm)) {
            view.showError("密码两次输入不一致哦", 3);
        } else {

            repository.register(username, nickname, password, this);
        }
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void showError(String msg) {
        // Repository errors use action 0, which keeps them apart from the field codes.
        view.showError(msg, 0);
    }

    @Override
    public void onComplete() {
        view.onComplete();
    }

}
