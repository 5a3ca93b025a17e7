/*
 * Shares one audio into a group through VoiceShareModel, with this object as the model's
 * CountCallback relaying events to the caller's ClearCallback stored per call. Start becomes
 * showProgress, transport error codes become localized strings, and the share-state code picks
 * between a fixed error text and onComplete.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;
import android.text.TextUtils;

import com.clickcoo.fenbenix.R;
import com.fenbenix.group.VoiceShareModel;
import com.fenbenix.h.h.callback.CountCallback;
import com.fenbenix.model.Audio;
import com.fenbenix.callbacks.ClearCallback;

/**
 * 分享声音业务逻辑管理器。
 */
public class ShareVoiceController implements CountCallback {

    private Context context;

    private VoiceShareModel service;
    private ClearCallback listener;

    public ShareVoiceController(Context context) {
        this.context = context;
        this.service = new VoiceShareModel(context);
    }

    public void shareVoice(long groupId, long userId, Audio audio, String desc, ClearCallback callback) {
        listener = callback;
        // An empty or null description is replaced by a fixed default text before sending.
        if (TextUtils.isEmpty(desc)) {
            desc = "分享声音";
        }
        service.shareVoice(groupId, userId, audio, desc, this);
    }

    @Override
    public void onStart() {
        listener.showProgress();
    }

    @Override
    public void onError(int code) {
        // Codes other than 501, 503 and 504, or a null context, send nothing to the listener.
        switch (code) {
            case 501:
                if (context != null) {
                    listener.onError(context.getString(R.string.connectFail));
                }
                break;
            case 503:
                if (context != null) {
                    listener.onError(context.getString(R.string.overTime));
                }
                break;
            case 504:
                if (context != null) {
                    listener.onError(context.getString(R.string.noNetwork));
                }
                break;
        }
    }

    @Override
    public void onShareState(long state) {
        // Here 501 and 502 are share states, not transport errors: 501 means the voice is another
        // user's private one, 502 that it is already in this group; any other state counts as
        // success, e.g. 200 calls onComplete.
        if (state == 501L) {
            listener.onError("声音属于别人的私密声音，不能分享");
        } else if (state == 502L) {
            listener.onError("声音已经存在于此群中.");
        } else {
            listener.onComplete();
        }
    }

}
