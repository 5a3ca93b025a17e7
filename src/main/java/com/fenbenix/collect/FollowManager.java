/*
 * Sends follow and unfollow requests over the push session and handles the server's replies in
 * onMessage, updating local stores and reporting to a FollowCallback. follow and unfollow each
 * build a PlayRecord of the target from a SongDetail. They store that record, the callback and the
 * acting user id in fields, and onMessage reads those fields when a reply with the matching type
 * number arrives. A successful follow saves the record and also stores one notice entry built from
 * it. A successful unfollow deletes the local records, and session errors and decode failures
 * reach the callback as a fixed failure text.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.user.req.FollowUserReq;
import Jjd.messagePush.vo.user.req.UnFollowUserReq;
import Jjd.messagePush.vo.user.resp.FollowUserResp;
import Jjd.messagePush.vo.user.resp.UnFollowUserResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.RadioNoticeDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.DownloadTask;
import com.fenbenix.model.PlayRecord;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowManager implements MessageCallback {

    /**
     * Notice store obtained once at construction; the unfollow path deletes from it, while the
     * follow path saves through its own getInstance call on AppApplication.context.
     */
    private RadioNoticeDao userStore;
    private Context context;
    /**
     * callback, targetUserId and relation hold the state of the latest follow or unfollow call, so
     * a second call made before the first reply arrives replaces what that reply will use.
     */
    private FollowCallback callback;
    private long targetUserId;
    private PlayRecord relation;
    private AttentionDao relationStore;

    public FollowManager(Context context) {
        this.context = context;
        this.relationStore = new AttentionDao(context);
        this.userStore = RadioNoticeDao.getInstance(context);
    }

    /**
     * The first argument is sent as userId and the song's id as followUserId, so song describes
     * the user being followed; the outcome arrives later through onMessage.
     */
    public void follow(long userId, SongDetail song, FollowCallback callback) {
        if (userId == song.getId()) {
            ToastUtil.show(context, "不能关注自己哦~");
        }
        this.callback = callback;
        this.targetUserId = userId;
        // The record copies the target's SongDetail: id, title as name, subtitle as path, bitrate
        // as size and hash as type; finished true marks a follow and duration holds the acting
        // user's id.
        relation = new PlayRecord();
        relation.setId(song.getId());
        relation.setName(song.getTitle());
        relation.setPath(song.getSubtitle());
        relation.setSize(song.getBitrate());
        relation.setType(song.getHash());
        relation.setFinished(true);
        relation.setDuration(userId);
        // Unix time in seconds; for example 1,234,567,890,123 ms divided by 1000 gives
        // 1,234,567,890.
        relation.setPosition(new Date().getTime() / 1000);
        FollowUserReq msg = new FollowUserReq.Builder()
                .userId(userId)
                .followUserId(relation.getId())
                .build();
        // The reply carries the same type number, which is how onMessage tells a follow reply from
        // an unfollow reply.
        SessionManager.getInstance(this.context).sendBytes(-268111863, msg.toByteArray(), this);
    }

    public void unfollow(long userId, SongDetail song, FollowCallback callback) {
        this.callback = callback;
        this.targetUserId = userId;
        relation = new PlayRecord();
        relation.setId(song.getId());
        relation.setName(song.getTitle());
        relation.setPath(song.getSubtitle());
        relation.setSize(song.getBitrate());
        relation.setType(song.getHash());
        // Same record as in follow but with finished false; the unfollow reply path only reads its
        // id back.
        relation.setFinished(false);
        relation.setDuration(userId);
        relation.setPosition(new Date().getTime() / 1000);

        UnFollowUserReq msg = new UnFollowUserReq.Builder()
                .userId(userId)
                .followUserId(relation.getId())
                .build();
        SessionManager.getInstance(this.context).sendBytes(-268111856, msg.toByteArray(), this);
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onMessage(Frame frame) {
        try {
            // Both replies are decoded with the shared wire parser from PushHandler, and a decode
            // failure lands in the IOException handler below.
            if (frame.getMsgType() == -268111863) {
                FollowUserResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), FollowUserResp.class);
                if (response.state == 200) {
                    relationStore.saveUser(relation);

                    RadioNoticeDao noticeDao = RadioNoticeDao.getInstance(AppApplication.context);
                    DownloadTask task = new DownloadTask();
                    task.setTitle(relation.getPath());
                    // A null type leaves the description unset, an empty type gets a fixed
                    // placeholder text, and any other value is used as it is.
                    if (relation.getType() != null) {
                        if (relation.getType().equals("")) {
                            task.setDescription("TA很含蓄，都没有介绍自己");
                        } else {
                            task.setDescription(relation.getType());
                        }
                    }
                    // The notice takes the target's id, bitrate value, title and subtitle from the
                    // relation, plus the current user's id and two stamps of the current Unix
                    // time.
                    task.setSize(relation.getId());
                    task.setOffset(DateUtils.currentUnixTime());
                    task.setFinishTime(DateUtils.currentUnixTime());
                    task.setModifiedTime(AppApplication.currentUser.getUserId());
                    task.setCount(1);
                    task.setCreateTime(relation.getSize());
                    task.setUrl(relation.getName());
                    task.setTitle(relation.getPath());
                    List<DownloadTask> list = new ArrayList<>();
                    list.add(task);
                    noticeDao.saveRadioNotices(list, false);

                    callback.onSuccess();
                } else {
                    callback.onError(response.msg);
                }
            } else if (frame.getMsgType() == -268111856) {
                UnFollowUserResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), UnFollowUserResp.class);
                if (response.state == 200) {
                    // Removes the (acting user, target) pair from the attention table and deletes
                    // the target's notices.
                    relationStore.unfollow(targetUserId, relation.getId());
                    userStore.deleteByUser(relation.getId());
                    callback.onSuccess();
                } else if (response.state == 401) {
                    // A 401 with this one server message clears the same local records as a
                    // success before reporting the message as an error; any other 401 message
                    // changes nothing locally.
                    if (response.msg.equals("你还没有关注他(她)哦")) {
                        relationStore.unfollow(targetUserId, relation.getId());
                        userStore.deleteByUser(relation.getId());
                        callback.onError(response.msg);
                    } else {
                        callback.onError(response.msg);
                    }
                } else {
                    callback.onError(response.msg);
                }
            }
        } catch (IOException e) {
            // Decode failures are reported with the same fixed failure text as session errors.
            e.printStackTrace();
            callback.onError("操作失败");
        }
    }

    /**
     * A session-level failure; the numeric code is not passed on to the callback.
     */
    @Override
    public void onError(int i) {
        callback.onError("操作失败");
    }

    public interface FollowCallback {
        void onSuccess();

        void onError(String error);
    }
}
