/*
 * Sends a leave-group request or a group-dismiss request over the session connection, then clears
 * the group's local data once the server accepts it. exitGroup stores the mode, group and
 * listener, and then sends the request with this instance as the MessageCallback. onMessage parses
 * the reply according to the stored mode. A 200 state runs afterRequest on a new thread, which
 * deletes the local member, discussion, voice and group rows, resets the voice update time and
 * adjusts join-request notices. The thread then posts to the handler so that listener.onFinish
 * runs on the handler's thread rather than the worker.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.DelMemberReq;
import Jjd.messagePush.vo.group.req.GroupDismissReq;
import Jjd.messagePush.vo.group.resp.DelMemberResp;
import Jjd.messagePush.vo.group.resp.GroupDismissResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao2;
import com.fenbenix.database.GroupDao;
import com.fenbenix.database.GroupMemberDao2;
import com.fenbenix.database.GroupVoiceDao;
import com.fenbenix.database.SystemNoticeDao;
import com.fenbenix.h.h.callback.RetryCallback;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

/**
 * 退出群组，解散群组
 */

public class ExitGroupModel implements MessageCallback {
    private Group group;
    private long userId;
    private Context context;
    private RetryCallback listener;
    /**
     * 0 means leave the group and any other value means dismiss it; onMessage and afterRequest
     * both branch on it.
     */
    private int mode;
    private GroupDao groupDao;
    private GroupVoiceDao voiceDao;
    private GroupMemberDao2 memberDao;
    private DiscussDao2 friendDao;
    private SystemNoticeDao noticeDao;
    private CacheController cacheController;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that created this instance; it carries onFinish back from the worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message content is not inspected; any message sent here means cleanup has
            // finished.
            listener.onFinish();
        }
    };

    public ExitGroupModel(Context context) {
        this.context = context;
        groupDao = GroupDao.getInstance(context);
        voiceDao = GroupVoiceDao.getInstance(context);
        memberDao = GroupMemberDao2.getInstance(context);
        friendDao = DiscussDao2.getInstance(context);
        noticeDao = SystemNoticeDao.getInstance(context);
        // The current user's id is captured once at construction and is used both as the requester
        // and as the member being removed.
        userId = AppApplication.currentUser.getUserId();
        cacheController = CacheController.getInstance(context);
    }

    /**
     * @param mode 0 退出该群 1 解散该群(群主专属)
     */
    public void exitGroup(int mode, Group group, RetryCallback callback) {
        this.listener = callback;
        this.mode = mode;
        this.group = group;
        // Leaving sends a delete-member request in which the current user removes themselves.
        if (mode == 0) {
            DelMemberReq req = new DelMemberReq.Builder()
                    .groupId(group.getGroupId())
                    .userId(userId)
                    .delUserId(userId)
                    .build();
            // 删除群成员请求的消息类型
            SessionManager.getInstance(context).sendBytes(-267980796, req.toByteArray(), this);
        } else {
            GroupDismissReq req = new GroupDismissReq.Builder()
                    .userId(userId)
                    .groupId(group.getGroupId())
                    .build();
            // 解散群请求的消息类型
            SessionManager.getInstance(context).sendBytes(-267980798, req.toByteArray(), this);
        }
    }

    @Override
    public void onConnected() {
        listener.onStart();
    }

    @Override
    public void onMessage(Frame frame) {
        // The frame is parsed by the stored mode; its message type is not checked here.
        if (mode == 0) {
            try {
                DelMemberResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), DelMemberResp.class);
                // Only 200 triggers cleanup and only 501 produces a message; other states and
                // parse failures leave the listener uncalled.
                if (resp.state == 200) {
                    new Thread(afterRequest).start();
                } else if (resp.state == 501) {
                    listener.onMessage("退出失败，请稍后再试");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                GroupDismissResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupDismissResp.class);
                if (resp.state == 200) {
                    new Thread(afterRequest).start();
                } else if (resp.state == 501) {
                    listener.onMessage("你不是群主，不能解散此群");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int code) {
        // Only codes 501, 503 and 504 are turned into messages, and only while a context is
        // present; all other codes are silent.
        switch (code) {
            case 501:
                if (context != null)
                    listener.onMessage(context.getString(R.string.connectFail));
                break;
            case 503:
                if (context != null) {
                    listener.onMessage(context.getString(R.string.overTime));
                }
                break;
            case 504:
                if (context != null) {
                    listener.onMessage(context.getString(R.string.noNetwork));
                }
                break;
        }
    }

    // 删除该群、成员、消息等
    private Runnable afterRequest = new Runnable() {
        @Override
        public void run() {
            // The ids are passed to the DAOs as decimal strings, for example groupId 42 becomes
            // "42".
            memberDao.deleteMembersByGroup(userId + "", group.getGroupId() + "");
            friendDao.deleteDiscussesByGroup(group.getGroupId() + "", userId + "");
            voiceDao.deleteByGroupAndOwner(group.getGroupId() + "", userId + "");
            groupDao.deleteGroup(group.getGroupId() + "", userId + "");
            // The group's "group_voice" update time is reset to 0 after its voice rows are
            // deleted.
            cacheController.setGroupUpdateTime("group_voice", 0, group.getGroupId());
            if (mode == 0) {
                // When leaving, an existing notice of type 20 for this group is kept, but its
                // agreest column is set to "0".
                if (noticeDao.exists(userId, group.getGroupId(), 20L)) {
                    String[] names = new String[]{"agreest"};
                    String[] values = new String[]{"0"};
                    noticeDao.updateNotice(AppApplication.currentUser.getUserId(), group.getGroupId(), names, values);
                }
            } else {
                // 解散后，删除申请记录
                noticeDao.deleteNotice(AppApplication.currentUser.getUserId(), group.getGroupId());
            }
            // The what value 101 is not read by handleMessage.
            handler.sendEmptyMessage(101);
        }
    };
}
