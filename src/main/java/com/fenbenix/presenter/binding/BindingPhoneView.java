package com.fenbenix.presenter.binding;

import com.fenbenix.model.Notice;
import com.fenbenix.ad.callback.ShareCallback;

/**
 * 手机绑定
 */

public interface BindingPhoneView extends ShareCallback {
    /**
     * View for the phone binding screen; network errors arrive through onError from
     * ShareCallback.
     */
    void showLoading();

    void showMessage(String result);

    void showErrorCode(int code);

    void showBindResult(int type, String code, Notice notice);

    void hideLoading();

    void showHint(String message);

    void showSuccess();

    void showFailure(String result);
}
