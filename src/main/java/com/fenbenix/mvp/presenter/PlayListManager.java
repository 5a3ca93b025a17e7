package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.PermissionMemberModel;
import com.fenbenix.model.DetailInfo;

import java.util.List;

/**
 * Relays PermissionMemberModel results to PlayListCallback without changing them.
 */
public class PlayListManager implements PlayListListener {
    private final PermissionMemberModel playHelper;
    private Context context;
    private PlayListCallback callback;

    public PlayListManager(Context context, PlayListCallback callback) {
        this.context = context;
        // The helper is built before callback is assigned, so a result delivered during
        // construction would find callback still null.
        this.playHelper = new PermissionMemberModel(this.context, this);
        this.callback = callback;
    }

    public void play(String status, Long bid, int page, int id) {
        playHelper.fetchMembers(status, bid, page, id);
    }

    @Override
    public void onPlayListChanged(List<DetailInfo> list, int page) {
        callback.onPlayListChanged(list, page);
    }

    @Override
    public void onStatus(int status) {
        callback.onStatus(status);
    }

    /**
     * Outward callback, mirroring PlayListListener, implemented by the owner of this manager.
     */
    public interface PlayListCallback {
        void onPlayListChanged(List<DetailInfo> list, int page);

        void onStatus(int status);
    }
}
