/*
 * Loads two voice lists for a user: the voices they released, through a request object made by
 * ScreenUtil, and the voices they collected, through GroupVoiceLoader. Released voices come back
 * through an anonymous result callback that forwards the audio list and error messages to the
 * caller's LoadCallback, while for collected voices the caller's callback is handed straight to
 * the loader.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.group.GroupVoiceLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.callbacks.LoadCallback;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;

public class RecordListLoader {

    private ListenCallbacks.Request releasedService;
    private GroupVoiceLoader collectedService;

    public RecordListLoader(Context context) {
        this.releasedService = ScreenUtil.createVoiceListLoader(context);
        this.collectedService = new GroupVoiceLoader(context);
    }

    public void loadReleasedVoices(long userId, int page, final LoadCallback callback) {
        // Pages hold 20 entries; 1L shows the local cache first, then syncs the changes.
        releasedService.load(userId, page, 20, 1L, new ListenCallbacks.Result() {
            @Override
            public void onResult(int count, long itemCount, long itemId, ArrayList<Audio> audios, boolean isDetail) {
                callback.onLoaded(audios);
            }

            @Override
            public void onError(int errCode, String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                callback.onComplete();
            }
        });
    }

    public void loadCollectedVoices(long userId, int page, LoadCallback callback) {
        collectedService.loadVoices(userId, page, callback);
    }

}
