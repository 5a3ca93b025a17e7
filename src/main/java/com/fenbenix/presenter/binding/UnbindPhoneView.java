package com.fenbenix.presenter.binding;

import com.fenbenix.model.Notice;
import com.fenbenix.ad.callback.ShareCallback;

/**
 * 解绑手机
 */

public interface UnbindPhoneView extends ShareCallback {
    /**
     * View for unbinding; onUnbindSuccess is the callback that follows a successful unsubscribe.
     */
    void onUnbindSuccess();

    void onSuccess(String canceled);

    void onResult(Notice record);

    void onFailure(String result);
}
