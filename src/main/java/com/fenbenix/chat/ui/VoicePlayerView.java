/*
 * Drives voice message playback on a chat screen and the speaker animation on each message bubble.
 * It also fronts history loading, deleting, sending and read marking. Playback decisions read the
 * static state of AudioPlayService (current path, item, mode and play state) and act through
 * AppApplication.audioPlayService. previousAnim, currentAnim, currentLayout and currentSide are
 * shared by play, startAnimation and onEventMainThread, which reacts to LoadState events once the
 * constructor has registered on EventBus. Call setListener before deleteRecord, and call release
 * to unregister.
 */
package com.fenbenix.chat.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.callback.ErrorCallback;
import com.fenbenix.callback.MessageCallback;
import com.fenbenix.callback.PrivateMessagePresenter;
import com.fenbenix.callback.PrivateMsgCallback;
import com.fenbenix.callback.VoiceMessageSender;
import com.fenbenix.group.DiscussPresenter;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.ItemPage;
import com.fenbenix.model.LoadState;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

public class VoicePlayerView {
    private Context context;
    private PrivateMessagePresenter historyPresenter;
    /**
     * Upper page bound for fetchRecords. It starts at 20 and is replaced by the code of each
     * loaded page.
     */
    private int maxCount = 20;
    private VoiceMessageSender messageSender;
    private DiscussPresenter discussPresenter;
    Boolean isFriend;
    FriendRequestManager friendRequestManager;
    private ErrorCallback listener;
    /**
     * Time of the last play tap in milliseconds, updated on every tap, whether it is accepted or
     * not.
     */
    private long lastTapTime;
    private boolean canTap;
    private AnimationDrawable previousAnim, currentAnim; // 动画切换
    private int currentSide; // 当前播放的那方
    private RelativeLayout currentLayout; // 切换背景切换

    public VoicePlayerView(Context context) {
        this.context = context;
        historyPresenter = new PrivateMessagePresenter();
        messageSender = new VoiceMessageSender();
        EventBus.getDefault().register(this);
        discussPresenter = new DiscussPresenter(context);
        friendRequestManager = new FriendRequestManager(context);
    }

    public VoicePlayerView(Context context, long friendId) {
        this(context);
        // AppApplication.currentUser must be set. sendMessage unboxes isFriend, so it needs this
        // constructor to have run.
        isFriend = friendRequestManager.isFriend(AppApplication.currentUser.getUserId(), friendId);

    }
    public void play(Broadcast chatVoice, ImageView animView, RelativeLayout layout, int side) {
        // 标记已读
        discussPresenter.markRead(chatVoice.getCreatedAt(), chatVoice.getId(), 1L);
        // 当前动画
        switchAnimation(side, layout, animView);
        String filePath = AppUtils.toImageUrl(chatVoice.getAnchorName());
        // 及时更新点击时间，防重复
        updateClickTime();
        // The read marking and the animation switch above run before this check. A tap within 500
        // ms therefore still updates them but changes no playback.
        if (canTap) {
            // The same file in mode 1 toggles: play state 1 pauses and stops the previous
            // animation, and any other state plays the path again. A different file, or any other
            // mode, starts the new path.
            if (filePath.equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 1) {
                if (AudioPlayService.playState == 1) {
                    AppApplication.audioPlayService.pausePlayback();
                    // 停止动画
                    stopAnimation(previousAnim);
                } else {
                    AppApplication.audioPlayService.playPath(filePath, 1);
                }
            } else {
                AppApplication.audioPlayService.playPath(filePath, 1);
            }
        }
    }

    public void startAnimation(ImageView animView, RelativeLayout layout, int side) {
        switchAnimation(side, layout, animView);
        // 开始动画
        currentAnim.start();
    }

    private void switchAnimation(int side, RelativeLayout layout, ImageView animView) {
        // 停止上一次动画
        if (currentAnim != null) {
            // The old animation is kept in previousAnim so later events can still stop it.
            // currentLayout and currentSide change only after stopAnimation, so the old bubble's
            // background is restored, not the new one's.
            previousAnim = currentAnim;
            stopAnimation(currentAnim);
        }
        // 切换背景+换图片id,返回动画
        currentAnim = applyBackground(side, layout, animView);
        currentLayout = layout;
        currentSide = side;
    }

    public void onEventMainThread(LoadState state) {
        // For update and error stages there are three cases. Play states 0 or 1 stop the previous
        // animation in modes 0 and 3 and restart the current one in other modes. State 2 stops
        // both animations, and any other state stops the current one.
        if (state.getStage() == LoadState.Stage.STATE_UPDATA || state.getStage() == LoadState.Stage.ERROR) {
            if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
                if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) {
                    stopAnimation(previousAnim);
                } else {
                    if (currentAnim != null) {
                        currentAnim.start();
                    }
                }
            } else {
                if (AudioPlayService.playState == 2) {
                    stopAnimation(previousAnim);
                    stopAnimation(currentAnim);
                } else {
                    stopAnimation(currentAnim);
                }
            }
        } else {
            // For other stages only mode 1 acts: both animations stop when AppUtils.isInitialized
            // is set, and otherwise the current one restarts.
            if (AudioPlayService.playMode == 1) {
                if (AppUtils.isInitialized) {
                    stopAnimation(previousAnim);
                    stopAnimation(currentAnim);
                } else if (currentAnim != null) {
                    currentAnim.start();
                }

            }
        }
    }

    private AnimationDrawable applyBackground(int pos, RelativeLayout layout, ImageView view) {

        // Side 1 gets the other party's drawables; any other side gets the user's own.
        if (pos == 1) {
            view.setBackgroundResource(R.drawable.iv_privateletter_othersvoiceplay);
            layout.setBackgroundResource(R.drawable.bg_lettermessage_others_press);
        } else {

            view.setBackgroundResource(R.drawable.iv_privateletter_oneselfvoiceplay);
            layout.setBackgroundResource(R.drawable.bg_lettermessage_oneself_press);
        }
        // The cast requires the background just set to be an AnimationDrawable.
        return (AnimationDrawable) view.getBackground();
    }

    private void stopAnimation(AnimationDrawable anim) {
        if (anim != null) {
            // 停止动画，且还原图片
            anim.stop();
            anim.selectDrawable(0);
            // The layout restored is whichever one currentLayout holds at call time. Side 0 gets
            // the user's own normal background, and any other side gets the other party's.
            if (currentSide == 0) {
                currentLayout.setBackgroundResource(R.drawable.bg_lettermessage_oneself_normal);
            } else {
                currentLayout.setBackgroundResource(R.drawable.bg_lettermessage_others_normal);
            }
        }
    }

    // 停止播放
    public void stopPlayback() {
        if (AudioPlayService.playState == 1 && AudioPlayService.playMode == 1) {
            AppApplication.audioPlayService.pausePlayback();
        }
    }

    // 点击间隔是否大于500ms
    private void updateClickTime() {
        long tap2 = System.currentTimeMillis();
        // Taps at 1000 ms and 1300 ms differ by 300, so canTap is false. A tap at 1900 ms is 600
        // after the last one and is accepted. A rejected tap still moves lastTapTime, so steady
        // rapid tapping stays blocked.
        canTap = tap2 - lastTapTime > 500L;
        // 对点击时间进行赋值
        lastTapTime = tap2;
    }

    // 加载历史消息
    public void fetchRecords(int page, int messageIndex, long friendId, final MessageCallback callback) {
        // Pages past maxCount return null at once, with no request. For example, after a page
        // whose code is 5, asking for page 6 returns null.
        if (page > maxCount) {
            callback.onHistoryLoaded(null);
            return;
        }
        historyPresenter.loadHistory(friendId, page, new MessageCallback() {
            @Override
            public void onHistoryLoaded(ItemPage listSer) {
                // A null page keeps the previous bound, and the callback still receives the null.
                if (listSer != null) {
                    maxCount = listSer.getCode();
                }
                callback.onHistoryLoaded(listSer);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onMessageReceived(Broadcast broadcast) {
                callback.onMessageReceived(broadcast);
            }
        });
    }

    // 删除
    public void deleteRecord(final LinkedList<Broadcast> records, Broadcast chatVoice) {
        // Playback is paused before deleting in two cases: the message is the file playing in mode
        // 1, or, in mode 0, the current item's resource id equals this message's id. In both cases
        // only play state 1 pauses.
        if (AppUtils.toImageUrl(chatVoice.getAnchorName()).equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 1) {
            if (AudioPlayService.playState == 1) {
                AppApplication.audioPlayService.pausePlayback();
            }
        } else {
            if (AudioPlayService.currentItem != null) {
                if (AudioPlayService.playMode == 0) {
                    if (AudioPlayService.currentItem.getResourceId() == chatVoice.getId() && AudioPlayService.playState == 1) {
                        AppApplication.audioPlayService.pausePlayback();
                    }
                }
            }
        }
        messageSender.deleteMessage(chatVoice, new ErrorCallback() {
            @Override
            public void onDeleted(int deletedId) {
                // Only the first record with the deleted id is removed. The listener, which must
                // already be set, then gets 1 if records remain and 0 if the list is now empty.
                Iterator<Broadcast> iterator = records.iterator();
                while (iterator.hasNext()) {
                    Broadcast record = iterator.next();
                    if (record.getId() == deletedId) {
                        iterator.remove();
                        break;
                    }
                }
                if (records.size() > 0) {
                    listener.onDeleted(1);
                } else {
                    listener.onDeleted(0);
                }
            }

            @Override
            public void onErrorMessage(String msg) {
                listener.onErrorMessage(msg);
            }
        });
    }

    public void setListener(ErrorCallback listener) {
        this.listener = listener;
    }

    // 发送消息
    public void sendMessage(String message, String path, long length, long toId, int msgType, PrivateMsgCallback listCallback) {
        // The checks run in this order: network, message, friendship, then the file for type 1.
        // The first check that fails decides the error text.
        if (NetworkUtil2.isNetworkAvailable(context)) {
            // Nothing is sent and no callback fires when the message is null and msgType is
            // 2.
            if (message != null || msgType != 2) {
                if (isFriend) {
                    // Type 1 needs a local file at path.
                    if (msgType == 1 && !new File(path).exists()) {
                        listCallback.onError("文件不存在");
                    } else {
                        messageSender.sendVoice(message, path, toId, length, msgType, listCallback);
                    }
                } else {
                    listCallback.onError("你还不是TA好友，请先发送加好友请求，对方通过后才能聊天");
                }
            }
        } else {
            listCallback.onError("没有网络连接");
        }

    }

    // 语音消息标为已读
    public void markVoiceRead(Broadcast chatVoice) {
        // A positive createdAt marks the group discussion read; otherwise the private message is
        // marked read in the dialogue table, unless listenerCount equals the current user id.
        if (chatVoice.getCreatedAt() > 0L) {
            discussPresenter.markRead(chatVoice.getCreatedAt(), chatVoice.getId(), chatVoice.getJoinCount());
        } else {
            if (chatVoice.getListenerCount() != AppApplication.currentUser.getUserId()) {
                messageSender.markRead(chatVoice.getId(), AppApplication.currentUser.getUserId(), chatVoice.getListenerCount());
            }
        }
    }

    public void release() {
        // Stops history loading and unregisters from EventBus, pairing the constructor's register;
        // the audio service itself is not stopped.
        historyPresenter.stop();
        EventBus.getDefault().unregister(this);
    }
}
