/*
 * Feeds a group-creation flow: it pages through the current user's friends and any user's fans as
 * candidate members, then builds and submits the new Group. Both list loads repack SongDetail
 * entries into GroupMember objects the same way, so each member's join time field carries the
 * source id. createGroup collects those ids into the member id list and hands the group to
 * CreateGroupModel with this object as the ItemCallback, and the outcome comes back through onItem
 * or onMessage to the listener stored by that call.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.group.CreateGroupModel;
import com.fenbenix.h.h.callback.ItemCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.callbacks.ActionCallback;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 建群：加载好友和粉丝列表，创建群组。
 */
public class VoiceListFetcher implements ItemCallback {

    private Context context;

    private BookmarkCallbacks.Request friendService;
    private BookmarkCallbacks.Request fanService;
    private CreateGroupModel createGroupModel;
    /**
     * Set by createGroup and read by onItem and onMessage, which assume createGroup ran first.
     */
    private ActionCallback listener;

    public VoiceListFetcher(Context context) {
        this.context = context;
        this.friendService = ScreenUtil.createFriendListPresenter(context);
        this.fanService = ScreenUtil.createFansListModel(context);
        this.createGroupModel = new CreateGroupModel(context);
    }

    public void loadFriends(int page, final PageCallback callback) {
        // Always loads for the global current user, at 500 entries per page; that user must be set
        // before the call.
        friendService.load(AppApplication.currentUser.getUserId(), page, 500, new BookmarkCallbacks.Result() {
            @Override
            public void onResult(int count, long itemCount, long itemId, ArrayList<SongDetail> songDetails, boolean isDetail) {
                // SongDetail id goes to joinTime, title to nickname, subtitle to avatar and
                // bitrate to lastActive; createGroup later reads joinTime as the member's user id.
                // A null input gives an empty list, so onLoaded is always called with a list.
                List<GroupMember> list = new ArrayList<>();
                if (songDetails != null) {
                    for (SongDetail songDetail : songDetails) {
                        GroupMember member = new GroupMember();
                        member.setJoinTime(songDetail.getId());
                        member.setNickname(songDetail.getTitle());
                        member.setAvatar(songDetail.getSubtitle());
                        member.setLastActive(songDetail.getBitrate());
                        list.add(member);
                    }
                }
                callback.onLoaded(list);
            }

            @Override
            public void onCachedList(ArrayList<SongDetail> songDetails) {
            }

            @Override
            public void onError(int errCode, String msg) {
                // Errors pass on as raw codes with the message dropped; cached lists and the
                // completion event are ignored.
                callback.onError(errCode);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    /**
     * Same mapping as loadFriends, but for the fans of any user, with 50 entries per page and no
     * onStart forwarded to the callback.
     */
    public void loadFans(long userId, int page, final PageCallback callback) {
        fanService.load(userId, page, 50, new BookmarkCallbacks.Result() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int count, long itemCount, long itemId, ArrayList<SongDetail> songDetails, boolean isDetail) {
                List<GroupMember> list = new ArrayList<>();
                if (songDetails != null) {
                    for (SongDetail songDetail : songDetails) {
                        GroupMember member = new GroupMember();
                        member.setJoinTime(songDetail.getId());
                        member.setNickname(songDetail.getTitle());
                        member.setAvatar(songDetail.getSubtitle());
                        member.setLastActive(songDetail.getBitrate());
                        list.add(member);
                    }
                }
                callback.onLoaded(list);
            }

            @Override
            public void onCachedList(ArrayList<SongDetail> songDetails) {
            }

            @Override
            public void onError(int errCode, String msg) {
                callback.onError(errCode);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void createGroup(String picturePath, String groupName, long groupType, String groupDesc, List<GroupMember> members, ActionCallback listener) {
        // Overwritten on every call, so overlapping creates report to the last listener only.
        this.listener = listener;
        Group group = new Group();
        group.setGroupName(groupName);
        group.setPicturePath(picturePath);
        group.setGroupType(groupType);
        // New groups are always created with join audit turned off.
        group.setJoinAudit(false);
        group.setGroupDesc(groupDesc);
        // Example: selected members whose joinTime values are 11 and 42 give memberUserIds [11,
        // 42], in selection order; an empty selection gives an empty id list.
        List<Long> contactIds = new ArrayList<>();
        for (GroupMember groupMember : members) {
            contactIds.add(groupMember.getJoinTime());
        }
        group.setMemberUserIds(contactIds);
        // Passing this as the callback routes the result through onItem and onMessage to the
        // stored listener rather than to the caller directly.
        createGroupModel.create(group, this);
    }

    @Override
    public void onItem(Group group) {
        listener.onSuccess(group);
    }

    @Override
    public void onMessage(String msg) {
        listener.onError(msg);
    }

}
