package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.contract.listen.ListenRequest;
import com.fenbenix.contract.listen.ListenResult;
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
    private ListenRequest callback;
    private RecentVoiceModel loader;

    public VoiceDownloadPresenter(Context context) {
        this.callback =ScreenUtil.createOrderService(context);
        this.loader = new RecentVoiceModel(context);
    }

    public void loadVoices(long hardwareKey, int pageNo, final LoadCallback loadCallback) {
        // The page size is fixed at 20; paging and total-count data in the reply are not used.
        callback.loadVoices(hardwareKey, pageNo, 20, 1L, new ListenResult() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFinish() {
                // onComplete is called from onFinish, separately from onLoaded, so callers must
                // not expect it only after a load.
                loadCallback.onComplete();
            }

            @Override
            public void onLoaded(int resultCount, long currentPage, long nextPage, ArrayList<Audio> remoteVoiceList, boolean hasNext) {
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
        loader.loadRecentVoices(hardwareKey,pageNo,loadCallback);

    }
}
