/*
 * Shares one voice into a group. shareVoice stores the ClearCallback, fills in a default note when
 * the note is empty, and calls ShareVoiceRequester with this presenter as the CountCallback. The
 * three overrides turn start, share state and error code into progress, completion or error text.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.clickcoo.fenbenix.R;
import com.fenbenix.h.h.callback.CountCallback;
import com.fenbenix.hardware.ShareVoiceRequester;
import com.fenbenix.model.Audio;
import com.fenbenix.callbacks.ClearCallback;

public class ShareVoicePresenter2 implements CountCallback {
    private Context context;
    private ShareVoiceRequester requester;
    /**
     * Replaced on each shareVoice call, so with two shares in flight both replies reach the latest
     * callback; it is null before the first share.
     */
    private ClearCallback callback;

    public ShareVoicePresenter2(Context context) {
        this.context = context;
        requester = new ShareVoiceRequester(context);
    }

    public void shareVoice(String groupNumber, long userId, Audio audio, String note, ClearCallback callback){
        this.callback = callback;
        // TextUtils.isEmpty is true for both null and "", so either one gets the default note.
        if (TextUtils.isEmpty(note)){
            note = "分享声音";
        }
        requester.shareVoice(groupNumber, userId, audio, note, this);
    }
    
    @Override
    public void onStart() {
        callback.showProgress();
    }

    @Override
    public void onShareState(long state) {
        // A state of 201 means the voice is already in the group; any other state counts as
        // finished.
        if (state == 201){
            callback.onError("声音已经存在于此群中.");
        }else{
            callback.onComplete();
        }
    }

    @Override
    public void onError(int code) {
        // Only 501, 503 and 504 give a message, and only with a non-null context; other codes
        // leave the callback without any end signal.
        switch (code) {
            case 501:
                if (context != null) {
                    callback.onError(context.getString(R.string.connectFail));
                }
                break;
            case 503:
                if (context != null) {
                    callback.onError(context.getString(R.string.overTime));
                }
                break;
            case 504:
                if (context != null) {
                    callback.onError(context.getString(R.string.noNetwork));
                }
                break;
        }
    }
}
