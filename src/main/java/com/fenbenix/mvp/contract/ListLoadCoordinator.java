/*
 * Serves a group member screen: loading and removing a group's members, inviting new ones, and
 * loading the user's friend and fan lists as candidates. Member loads go through
 * GroupMemberManager with this object as the PageCallback, while friend and fan loads use request
 * objects made by ScreenUtil and anonymous result callbacks. Friend results reach the caller as
 * SongDetail lists, fan results are first repacked into GroupMember objects. Member and friend
 * errors become localized strings; fan errors pass on as raw codes.
 */
package com.fenbenix.mvp.contract;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.group.GroupMemberManager;
import com.fenbenix.h.h.callback.ErrorCallback;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.h.h.callback.ActionCallback;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.callbacks.BookListCallback;
import com.fenbenix.callbacks.CancelCallback;
import com.fenbenix.callbacks.ChapterListCallback;
import com.fenbenix.callbacks.RetryCallback;
import com.fenbenix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Member loading results arrive through this class's PageCallback methods and go to the listener
 * stored by loadMembers.
 */
public class ListLoadCoordinator implements PageCallback {

    private Context context;

    private GroupMemberManager listService;
    private BookmarkCallbacks.Request friendService;
    private BookmarkCallbacks.Request fanService;
    /**
     * Set by each loadMembers call and read by the PageCallback methods below, which assume
     * loadMembers ran first.
     */
    private ChapterListCallback listener;

    public ListLoadCoordinator(Context context) {
        this.context = context;
        this.listService = new GroupMemberManager(context);
        this.friendService = ScreenUtil.createFriendListPresenter(context);
        this.fanService = ScreenUtil.createFansListModel(context);
    }

    public void loadMembers(long userId, Group group, ChapterListCallback callback) {
        listener = callback;
        listService.loadMembers(userId, group, this);
    }

    public void removeMembers(Group group, List<GroupMember> members, final RetryCallback callback) {
        // The acting user is the global current user rather than a parameter, so it must be set
        // before a removal.
        listService.removeMembers(group, AppApplication.currentUser.getUserId(), members, new ActionCallback() {
            @Override
            public void onStart() {
                callback.showProgress();
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }

            @Override
            public void onMessage(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void loadFriends(long userId, int page, final BookListCallback callback) {
        // Asks for up to 300 friends per page. Cached lists and the completion event are ignored,
        // so the caller sees only start, the final result or a mapped error.
        friendService.load(userId, page, 300, new BookmarkCallbacks.Result() {
            @Override
            public void onResult(int count, long itemCount, long itemId, ArrayList<SongDetail> songDetails, boolean isDetail) {
                // Only the SongDetail list is forwarded; count, item totals, item id and the
                // detail flag are dropped.
                callback.onLoaded(songDetails);
            }

            @Override
            public void onCachedList(ArrayList<SongDetail> songDetails) {
            }

            @Override
            public void onError(int errCode, String msg) {
                // A code outside 501, 503 and 504, or a null context, leads to no callback for
                // this error.
                switch (errCode) {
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

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
                callback.onLoadStart();
            }
        });
    }

    public void loadFans(long userId, int page, final PageCallback callback) {
        // Same page size as loadFriends, but nothing is reported on start.
        fanService.load(userId, page, 300, new BookmarkCallbacks.Result() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int count, long itemCount, long itemId, ArrayList<SongDetail> songDetails, boolean isDetail) {
                // Repacks each SongDetail into a GroupMember field by field: id becomes the join
                // time, title the nickname, subtitle the avatar and bitrate the last-active value.
                // A null input yields an empty list, so onLoaded is always called with a list.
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
                // The code is handed on as is; no string lookup happens here, unlike loadFriends.
                callback.onError(errCode);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void inviteMembers(long userId, Group group, List<GroupMember> members, final CancelCallback callback) {
        // Invites report through the same showProgress, onComplete and onError trio as
        // removeMembers.
        listService.inviteMembers(userId, group, members, new ErrorCallback() {
            @Override
            public void onStart() {
                callback.showProgress();
            }

            @Override
            public void onFinish() {
                callback.onComplete();
            }

            @Override
            public void onMessage(String msg) {
                callback.onError(msg);
            }
        });
    }

    @Override
    public void onStart() {
        listener.onLoadStart();
    }

    @Override
    public void onLoaded(List<GroupMember> list) {
        listener.onLoaded(list);
    }

    @Override
    public void onError(int errCode) {
        // Only three codes are translated; any other code reaches no listener method.
        switch (errCode) {
            case 501:
                listener.onError(context.getString(R.string.connectFail));
                break;
            case 503:
                listener.onError(context.getString(R.string.overTime));
                break;
            case 504:
                listener.onError(context.getString(R.string.noNetwork));
                break;
        }
    }

}
