/*
 * Fetches friend details for a list of user IDs in batches of up to 50 and writes them to one of
 * three local stores chosen by type: friends, a full fan list, or field updates to existing fans.
 * requestFriends sends userIds[offset, end) through SessionManager with this object as the
 * callback. onMessage handles only frames whose type matches that request code, stores the batch,
 * and then starts a new loader at end until the list is used up. Unlike FollowSyncTask it has no
 * thread of its own, so requestFriends runs on the caller's thread. After the last batch it marks
 * friends as initialised only for type 0, but sends message 400 to the handler for every type.
 */
package com.fenbenix.sync;

import Jjd.messagePush.vo.user.req.UserListFriendInitReq;
import Jjd.messagePush.vo.user.resp.UserListFriendResp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.FansDao;
import com.fenbenix.database.FriendDao;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FollowerUserListLoader implements MessageCallback {

    private Context context;
    private Handler handler;

    private List<Long> userIds;
    private int offset;
    private int end;
    /**
     * Any other value stores nothing and sets no update time, yet still walks the whole list and
     * sends 400 at the end.
     */
    private int type; // 0 朋友 1 粉丝列表 2 粉丝动态更新

    private CacheController syncPrefs;
    private FriendDao friendDao;
    private FansDao fansDao;

    public FollowerUserListLoader(Context context, Handler handler, int offset, List<Long> userIds, int type) {

        this.context = context;
        this.handler = handler;
        this.type = type;

        syncPrefs = CacheController.getInstance(context);
        friendDao = new FriendDao(context);
        fansDao = FansDao.getInstance(context);

        this.offset = offset;
        this.userIds = userIds;

        // The batch bounds match FollowSyncTask; for example, 30 IDs at offset 0 give end 30, so
        // the whole list is sent in one request.
        if (this.offset + 50 >= this.userIds.size()) {
            end = this.userIds.size();
        } else {
            end = this.offset + 50;
        }
    }

    public void requestFriends() {

        UserListFriendInitReq req = new UserListFriendInitReq.Builder()
                .userId(AppApplication.currentUser.getUserId())
                .userIdArray(userIds.subList(offset, end))
                .build();

        SessionManager.getInstance(context).sendBytes(-268111849, req.toByteArray(), this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(Frame frame) {
        if (frame != null) {
            // Frames with any other message type are dropped silently, without a retry or a
            // handler message.
            if (frame.getMsgType() == -268111849) {
                try {
                    UserListFriendResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UserListFriendResp.class);
                    if (resp.state == 200) {
                        long updateTime = resp.result.lastReqTime;
                        List<UserListFriendResp.ObjFriend> friends = resp.result.objFriend;

                        if (type == 0) {
                            // Each type records its own update time key: "friend", "fans_add" or
                            // "fans_aupdate".
                            syncPrefs.setUpdateTime("friend", updateTime);
                            List<RankedItem> friendList = new ArrayList<>();

                            for (UserListFriendResp.ObjFriend friend : friends) {
                                // A friend is held in RankedItem's generic fields: title is the
                                // nickname, subtitle the avatar URL, count the level, url the
                                // signature, score the common friend count, sortOrder the friend
                                // state, createdTime the owner's user ID, updatedTime the batch
                                // time, and rank the friend time.
                                RankedItem item = new RankedItem();
                                item.setId(friend.userId); //用户id
                                item.setTitle(friend.nickname);
                                item.setSubtitle(AppUtils.toImageUrl(friend.avatar));
                                item.setCount(friend.level);
                                item.setUrl(friend.signature);
                                item.setScore(friend.commonFriendCount);
                                item.setSortOrder(friend.friendState);
                                // When followState is absent, the item keeps whatever default
                                // value it already has.
                                if (friend.followState != null) {
                                    item.setEnabled(friend.followState);
                                }
                                item.setCreatedTime(AppApplication.currentUser.getUserId());
                                item.setUpdatedTime(updateTime);
                                item.setRank(friend.friendTime);
                                friendList.add(item);
                            }

                            if (friendList.size() > 0) {
                                // The batch is sorted by RankedItem's own ordering before it is
                                // saved.
                                Collections.sort(friendList);
                                friendDao.saveFriends(friendList);
                            }
                        } else if (type == 1) {
                            syncPrefs.setUpdateTime("fans_add", updateTime);
                            List<SongDetail> fans = new ArrayList<>();

                            for (UserListFriendResp.ObjFriend friend : friends) {
                                // A fan is held in SongDetail's fields: bitrate is the level, hash
                                // the signature, updateTime the common friend count, count the
                                // friend state, and hidden the follow state when present.
                                SongDetail fan = new SongDetail();
                                fan.setId(friend.userId);
                                fan.setTitle(friend.nickname);
                                fan.setSubtitle(AppUtils.toImageUrl(friend.avatar));
                                fan.setBitrate(friend.level);
                                fan.setHash(friend.signature);
                                fan.setUpdateTime(friend.commonFriendCount);
                                fan.setCount(friend.friendState);
                                if (friend.followState != null) {
                                    fan.setHidden(friend.followState);
                                }
                                fans.add(fan);
                            }

                            if (fans.size() > 0) {
                                fansDao.saveAll(AppApplication.currentUser.getUserId(), fans);
                            }
                        } else if (type == 2) {
                            syncPrefs.setUpdateTime("fans_aupdate", updateTime);
                            for (UserListFriendResp.ObjFriend friend : friends) {
                                // fields and values are parallel arrays, and the followState
                                // column is included only when it is present, written as "1" or
                                // "0". For example, true with level 3 and friend state 2 gives the
                                // values ending "1", "3", "2". Unlike types 0 and 1, the avatar is
                                // stored raw, without toImageUrl.
                                String[] fields = friend.followState != null
                                        ? new String[] {"nickname", "avatar", "signature",
                                        "followState", "level", "friendState"}
                                        : new String[] {"nickname", "avatar", "signature", "level", "friendState"};
                                String[] values = friend.followState != null
                                        ? new String[] {friend.nickname, friend.avatar, friend.signature,
                                        (friend.followState?1:0)+"", friend.level+"", friend.friendState+""}
                                        : new String[] {friend.nickname, friend.avatar, friend.signature,
                                        friend.level+"", friend.friendState+""};
                                // Each fan is updated one at a time, keyed by the owner's ID and
                                // the fan's ID.
                                fansDao.updateFields(AppApplication.currentUser.getUserId(), friend.userId, fields, values);
                            }
                        }

                        if (end < userIds.size()) {
                            // The next loader begins at this batch's end and keeps the same type
                            // and handler.
                            new FollowerUserListLoader(context, handler, end, userIds, type).requestFriends();
                        } else {
                            // Only a friends sync sets the per-user "friendInited" flag.
                            if (type == 0) {
                                SharedPreferences.Editor editor = context.getSharedPreferences("yishuo", Context.MODE_PRIVATE).edit();
                                editor.putBoolean(AppApplication.currentUser.getUserId() + "friendInited", true);
                                editor.apply();
                            }
                            if (handler != null) {
                                handler.sendEmptyMessage(400);
                            }
                        }
                    } else {
                        // A non-200 state resends the same batch through a new loader at the same
                        // offset.
                        new FollowerUserListLoader(context, handler, offset, userIds, type).requestFriends();
                    }

                } catch (IOException e) {
                    // A parse failure ends the chain with no flag and no handler message.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onError(int reason) {
        // A transport error ends the chain with no handler message, like a parse failure.
    }
}
