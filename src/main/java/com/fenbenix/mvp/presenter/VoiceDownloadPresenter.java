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
 * Loads voices for a hardware key, either from the remote list service or from recent local
 * voices.
 */
public class VoiceDownloadPresenter {
    private Request callback;
    private RecentVoiceModel loader;

    public VoiceDownloadPresenter(Context context) {
        this.callback =ScreenUtil.createOrderService(context);
        this.loader = new RecentVoiceModel(context);
    }

    public void loadVoices(long hardwareKey, int pageNo, final LoadCallback loadCallback) {
        // The page size is fixed at 20; paging and total-count data in the reply are not used.
        callback.load(hardwareKey, pageNo, 20, 1L, new Result() {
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

    public void loadVoiceDetail(long hardwareKey, int pageNo, LoadCallback loadCallback) {
        // The local path does not use a page size; only the page number is passed on.
        loader.loadCollectedVoices(hardwareKey,pageNo,loadCallback);

    }
}
