/*
 * Fetches one page of a device's permission members through a PermissionMemberModel. The manager
 * is the model's PlayListListener, so the model's results and status codes pass unchanged to the
 * PlayListCallback given in the constructor.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.PermissionMemberModel;
import com.fenbenix.model.DetailInfo;

import java.util.List;

public class PlayListManager implements PlayListListener {
    private final PermissionMemberModel memberModel;
    private Context context;
    private PlayListCallback callback;

    public PlayListManager(Context context, PlayListCallback callback) {
        this.context = context;
        // context must already be set, because the model is built with it.
        this.memberModel = new PermissionMemberModel(this.context, this);
        this.callback = callback;
    }

    public void fetchMembers(String serialNum, Long userId, int page, int pageSize) {
        memberModel.fetchMembers(serialNum, userId, page, pageSize);
    }

    @Override
    public void onMembersLoaded(List<DetailInfo> members, int totalCount) {
        callback.onMembersLoaded(members, totalCount);
    }

    @Override
    public void onStatus(int status) {
        callback.onStatus(status);
    }

    /**
     * Has the same shape as PlayListListener, so each argument is forwarded as it was received.
     */
    public interface PlayListCallback {
        void onMembersLoaded(List<DetailInfo> members, int totalCount);

        void onStatus(int status);
    }
}
