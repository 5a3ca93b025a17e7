/*
 * Receives a bind record, a success string or a hint, along with the callbacks from ShareCallback.
 */
package com.fenbenix.presenter.binding;

import com.fenbenix.model.Notice;
import com.fenbenix.ad.callback.ShareCallback;

/**
 * 绑定结果
 */

public interface BindingResultListener extends ShareCallback {
    void onResult(Notice notice);

    void onSuccess(String code);

    void showHint(String msg);
}
