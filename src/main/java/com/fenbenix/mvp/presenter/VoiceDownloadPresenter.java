package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.contract.ListenCallbacks.Request;
import com.fenbenix.contract.ListenCallbacks.Result;
import com.fenbenix.hardware.RecentVoiceModel;
import com.fenbenix.model.Audio;
import com.fenbenix.callbacks.LoadCallback;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Loads a user's voices, either the released ones through the voice list service or the
 * collected ones from the local database.
 */
public class VoiceDownloadPresenter {
    private Request releasedService;
    private RecentVoiceModel collectedService;

    public VoiceDownloadPresenter(Context context) {
        this.releasedService =ScreenUtil.createVoiceListLoader(context);
        this.collectedService = new RecentVoiceModel(context);
    }

    public void loadReleasedVoices(long userId, int pageNo, final LoadCallback loadCallback) {
        // The page size is fixed at 20; paging and total-count data in the reply are not used.
        releasedService.load(userId, pageNo, 20, 1L, new Result() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                // loadCallback.onComplete is called from onComplete, separately from onResult, so callers must
                // not expect it only after a load.
                loadCallback.onComplete();
            }

            @Override
            public void onResult(int resultCount, long currentPage, long nextPage, ArrayList<Audio> remoteVoiceList, boolean hasNext) {
                loadCallback.onLoaded(remoteVoiceList);
            }

            @Override
            public void onError(int code, String message) {
                loadCallback.onError(message);
            }
        });
    }

    public void loadCollectedVoices(long userId, int pageNo, LoadCallback loadCallback) {
        // The local path does not use a page size; only the page number is passed on.
        collectedService.loadCollectedVoices(userId,pageNo,loadCallback);

    }
}
