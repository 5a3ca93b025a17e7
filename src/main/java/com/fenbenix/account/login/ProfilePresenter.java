/*
 * Checks a profile form and hands it to the login helper. The helper's loading, error and
 * completion calls are relayed unchanged to the caller's view, and cancel ends the helper's login.
 */
package com.fenbenix.account.login;

import android.content.Context;

import com.fenbenix.account.LoginHelper;
import com.fenbenix.model.AudioInfo;

public class ProfilePresenter {
    
    private LoginHelper client;

    public ProfilePresenter(Context context) {
        client = new LoginHelper(context);
    }

    public void saveProfile(AudioInfo audio, String avatarPath, boolean skip, AuthView callback) {

        // Blocks saving without a nickname (the form keeps it in fileUrl) unless skip is set.
        if (audio.getFileUrl().isEmpty() && !skip) {
            callback.showError("亲,请填写昵称！");
            // Returning here means the helper is never contacted and no loading state appears.
            return;
        }

        // The wrapper forwards each callback one to one, so the caller sees exactly the helper's
        // sequence.
        client.login(audio, avatarPath, skip, new AuthView() {

            @Override
            public void showLoading() {
                callback.showLoading();
            }

            @Override
            public void showError(String msg) {
                callback.showError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }

    public void cancel() {
        client.onLoginComplete();
    }

}
