package com.fenbenix.callback;

import Jjd.messagePush.vo.common.push.PrivateMsgPush;

import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DialogueDao;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.ItemPage;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class PrivateMessagePresenter {
    /**
     * Codes used by this handler: 103 is a pushed message, 102 is a load failure with text, 101 is
     * loaded history. Other codes are ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 103:
                    Broadcast message2 = (Broadcast) msg.obj;
                    if (callback != null) {
                        callback.onMessageReceived(message2);
                    }
                    break;
                case 102:
                    String error = msg.obj.toString();
                    if (callback != null) {
                        callback.onError(error);
                    }
                    break;
                case 101:
                    ItemPage comments = (ItemPage) msg.obj;
                    if (callback != null) {
                        callback.onHistoryLoaded(comments);
                    }
                    break;
            }
        }

    };

    private MessageCallback callback;
    private DialogueDao messageStore;

    public PrivateMessagePresenter() {
        this.messageStore = DialogueDao.getInstance();
        // Registers with the event bus so onEventMainThread receives frames. Call stop to
        // unregister, or the presenter keeps getting events.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(Frame msg) throws IOException {
        // Only private-message pushes are handled; all other frames are passed over.
        if (-267784176 == msg.getMsgType()) {
            parsePushMessage(msg.getMsg());
        }
    }

    private void parsePushMessage(byte[] message) throws IOException {
        PrivateMsgPush privateMessage = PushHandler.getInstance().wire.parseFrom(message, PrivateMsgPush.class);

        Broadcast msg = new Broadcast();
        msg.setId(privateMessage.msgId);
        // 对方ID
        msg.setListenerCount(privateMessage.fromUserId);
        msg.setMaxUsers(AppApplication.currentUser.getUserId());
        // 消息类型
        long mtype = privateMessage.msgType;
        msg.setLikeCount(mtype);
        msg.setUrl(privateMessage.msgContent);

        // Length is kept only for type 1. Every other type stores 0.
        if (1 == mtype) {
            msg.setAnchorId(privateMessage.msgLength);
        } else {
            msg.setAnchorId(0L);
        }
        // sendTime is stored twice, once as an int and once as a long; the int copy can overflow
        // for large values.
        msg.setSendTime(privateMessage.sendTime.intValue());
        msg.setDuration(privateMessage.sendTime);
        msg.setEndTime(AppApplication.currentUser.getUserId());
        msg.setJoinCount(0L);

        // Type 3 carries a voice object and type 4 a live object, and each is mapped into the same
        // Broadcast fields. Only the first voice picture is used.
        if (3 == mtype) {
            // 说说消息
            PrivateMsgPush.ObjVoice objVoice = privateMessage.objVoice;
            msg.setSortIndex(objVoice.voiceId);
            msg.setPushUrl(objVoice.voiceName);
            if (objVoice.voicePic != null && objVoice.voicePic.size() > 0) {
                msg.setPlayUrl(objVoice.voicePic.get(0));
            }
            msg.setShareUrl(objVoice.voicePath);
        } else if (4 == mtype) {
            PrivateMsgPush.ObjLive objLive = privateMessage.objLive;
            msg.setSortIndex(objLive.liveId);
            msg.setPushUrl(objLive.liveName);
            msg.setPlayUrl(objLive.liveCover);
            msg.setShareUrl(objLive.livePath);
        }
        Message message2 = new Message();
        message2.what = 103;
        message2.obj = msg;
        handler.sendMessage(message2);
    }

    /**
     * Replaces any earlier callback, so a push that arrives later goes to the most recent caller.
     * The query loads 20 rows on a worker thread.
     */
    public void loadHistory(final long sessionId, final int type,
                            final MessageCallback callback) {
        this.callback = callback;
        callback.onStart();
        new Thread() {
            @Override
            public void run() {
                // 从数据库取数据
                ItemPage messages = messageStore.loadDialogues(type, 20, sessionId,
                        AppApplication.currentUser.getUserId());
                // A null result is reported as the "no private message history" text, not as an
                // empty page.
                if (messages == null) {
                    // 获取数据失败
                    Message msg = handler.obtainMessage();
                    msg.what = 102;
                    msg.obj = "暂无私信历史";
                    msg.sendToTarget();
                } else {
                    // 获取私信成功
                    Message msg = handler.obtainMessage();
                    msg.what = 101;
                    msg.obj = messages;
                    msg.sendToTarget();
                }
            }
        }.start();
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
    }
}
