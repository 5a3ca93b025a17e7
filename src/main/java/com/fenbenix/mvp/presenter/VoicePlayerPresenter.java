/*
 * Playback itself lives in AudioPlayService, whose static path, mode, state and current item are
 * read here to choose between playing, pausing or leaving things alone. Bubble animations follow
 * those values through LoadState events, which arrive via EventBus because the constructor
 * registers this object, and release unregisters it. Delete results go to the ErrorCallback given
 * to setListener.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.ErrorCallback;
import com.fenbenix.h.h.callback.ResultCallback;
import com.fenbenix.hardware.HardwareDiscussPresenter;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Group;
import com.fenbenix.model.LoadState;
import com.fenbenix.callbacks.TagListCallback;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Loads, sends and deletes a hardware group's discussions, plays their voice messages and keeps
 * the play animation on the tapped bubble in step with the player.
 */
public class VoicePlayerPresenter {

    private HardwareDiscussPresenter loader;
    /**
     * Holds the animation of the bubble tapped most recently. previousAnim holds the one it
     * replaced, and layout and currentViewType describe the current bubble.
     */
    private AnimationDrawable currentAnim;
    private ErrorCallback callback;
    private long lastClickTime;
    private boolean isRecent;
    private AnimationDrawable previousAnim;
    private RelativeLayout layout;
    private int currentViewType;

    public VoicePlayerPresenter(Context context) {
        this.loader = new HardwareDiscussPresenter(context);
        EventBus.getDefault().register(this);
    }

    /**
     * onStart is ignored here, unlike sendDiscuss, so tagCallback.onComplete only runs for a
     * send.
     */
    public void loadDiscussions(Group group, long userId, int page, boolean forceSync, boolean networkOnly, final TagListCallback tagCallback) {
        loader.loadDiscussions(group, userId, page, forceSync, networkOnly, new ResultCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onMessage(String message) {
                tagCallback.onError(message);
            }

            @Override
            public void onLoaded(List<Broadcast> remoteBroadcasts) {
                tagCallback.onLoaded(remoteBroadcasts);
            }
        });
    }

    public void sendDiscuss(String message, String voicePath, long length, String serial, int type, final TagListCallback tagCallback) {
        loader.sendDiscuss(message, voicePath, length, serial, type, new ResultCallback() {
            @Override
            public void onStart() {
                // The start of a send is passed on as onLoadStart, and this is the only callback
                // that differs from loadDiscussions.
                tagCallback.onLoadStart();
            }

            @Override
            public void onMessage(String message) {
                tagCallback.onError(message);
            }

            @Override
            public void onLoaded(List<Broadcast> remoteBroadcasts) {
                tagCallback.onLoaded(remoteBroadcasts);
            }
        });
    }

    public void playItem(Broadcast broadcast, ImageView imageView, RelativeLayout layout, int viewType) {
        // The item is marked read with a fixed count of 1 and the bubble's animation is switched,
        // even when the tap comes too soon to affect playback.
        loader.markRead(broadcast.getTitle(), broadcast.getId(), 1);
        switchAnimation(viewType, layout, imageView);
        String file = AppUtils.toImageUrl(broadcast.getAnchorName());
        updateClickTime();
        if (isRecent) {
            // If the same path is loaded in mode 1, state 1 pauses it and any other state calls
            // playPath again. A different path or mode starts this file.
            if (file.equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 1) {
                if (AudioPlayService.playState == 1)
                {
                    AppApplication.audioPlayService.pausePlayback();
                    // previousAnim is the bubble replaced by switchAnimation above. Stopping it
                    // also resets the background of the layout just stored, using the new
                    // viewType.
                    stopAnimation(previousAnim);
                }
                else

                    AppApplication.audioPlayService.playPath(file, 1);
            } else
                AppApplication.audioPlayService.playPath(file, 1);
        }
    }

    public void startAnimation(ImageView imageView, RelativeLayout layout, int viewType) {
        switchAnimation(viewType, layout, imageView);
        currentAnim.start();
    }

    private void switchAnimation(int viewType, RelativeLayout layout, ImageView imageView) {
        // The old animation is stopped while layout and currentViewType still refer to its bubble,
        // so that bubble gets its resting background. They are updated only afterwards.
        if (currentAnim != null) {
            previousAnim = currentAnim;

            stopAnimation(currentAnim);
        }
        currentAnim = buildAnimation(viewType, layout, imageView);
        this.layout = layout;
        currentViewType = viewType;
    }

    public void onEventMainThread(LoadState event) {
        // For update and error stages: state 0 or 1 with mode 0 or 3 stops previousAnim, and other
        // modes restart currentAnim. State 2 stops both, and any other state stops currentAnim.
        if (event.getStage() == LoadState.Stage.STATE_UPDATA||event.getStage()==LoadState.Stage.ERROR) {
            if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
                if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3)
                    stopAnimation(previousAnim);
                else if (currentAnim != null)
                    currentAnim.start();
            } else if (AudioPlayService.playState == 2) {
                stopAnimation(previousAnim);
                stopAnimation(currentAnim);
            } else
                stopAnimation(currentAnim);

        } else if (AudioPlayService.playMode == 1) {
            // Other stages only matter in mode 1, where AppUtils.isInitialized decides between
            // stopping both animations and restarting the current one. In other modes they change
            // nothing.
            if(AppUtils.isInitialized){
                stopAnimation(previousAnim);
                stopAnimation(currentAnim);
            }else if (currentAnim != null)
                currentAnim.start();
        }
    }

    /**
     * viewType 1 uses the other user's bubble drawables, any other value uses the user's own; the
     * background must be an AnimationDrawable or the cast fails.
     */
    private AnimationDrawable buildAnimation(int viewType, RelativeLayout layout, ImageView imageView) {
        if (viewType == 1) {
            imageView.setBackgroundResource(R.drawable.iv_privateletter_othersvoiceplay);
            layout.setBackgroundResource(R.drawable.bg_lettermessage_others_press);
        } else {
            imageView.setBackgroundResource(R.drawable.iv_privateletter_oneselfvoiceplay);
            layout.setBackgroundResource(R.drawable.bg_lettermessage_oneself_press);
        }
        return (AnimationDrawable) imageView.getBackground();
    }


    private void stopAnimation(AnimationDrawable anim) {
        // A null animation is a no-op and leaves the layout's background alone.
        if (anim != null) {
            anim.stop();
            // Frame 0 is selected so a stopped bubble shows its first frame rather than the frame
            // where it stopped.
            anim.selectDrawable(0);
            // Checks viewType 0 here, but buildAnimation checks 1, so values other than 0 and 1 get
            // the own-bubble play image but the others' resting background.
            if (currentViewType == 0)
                layout.setBackgroundResource(R.drawable.bg_lettermessage_oneself_normal);
            else
                layout.setBackgroundResource(R.drawable.bg_lettermessage_others_normal);
        }
    }

    // A click only counts if more than 500 ms passed since the previous one.
    private void updateClickTime() {
        long thisClickTime = System.currentTimeMillis();
        // lastClickTime moves on every call, ignored ones included. After a counted tap at 1000
        // ms, taps at 1300 and 1700 ms give gaps of 300 and 400, so neither counts.
        isRecent = thisClickTime - lastClickTime > 500L;
        lastClickTime = thisClickTime;
    }


    public void deleteDiscuss(final List<Broadcast> broadcastList, final Broadcast broadcast) {
        // Before deleting, this item's playback is paused if it is playing. In mode 1 it is
        // matched by path, and in mode 0 by the current item's voice id.
        if (AppUtils.toImageUrl(broadcast.getAnchorName()).equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 1) {
            if (AudioPlayService.playState == 1)
                AppApplication.audioPlayService.pausePlayback();
        } else if (AudioPlayService.playMode == 0)
            if(AudioPlayService.currentItem.getVoiceId()==broadcast.getId() && AudioPlayService.playState == 1){

                AppApplication.audioPlayService.pausePlayback();
            }

        // The result goes to the listener from setListener, so setListener must have been called
        // before the reply arrives.
        loader.deleteDiscuss(broadcast.getId(), broadcast.getTitle(), AppApplication.currentUser.getUserId(), new ErrorCallback() {

            @Override
            public void onDeleted(int code) {
                // The value is the id of the deleted item; only the first match is
                // removed.
                Iterator<Broadcast> iterator = broadcastList.iterator();
                while (iterator.hasNext())
                    if (iterator.next().getId()==code) {
                        iterator.remove();
                        break;
                    }
                // Example: removing one of three items leaves two, so the listener gets 1, and
                // removing the only item gets 0. If no id matched, the size decides just the same.
                if (broadcastList.size() > 0)
                    callback.onDeleted(1);
                else
                    callback.onDeleted(0);
            }

            @Override
            public void onErrorMessage(String message) {
                callback.onErrorMessage(message);
            }
        });
    }

    public void setListener(ErrorCallback callback) {
        this.callback = callback;
    }


    public void markRead(Broadcast broadcast) {
        // Unlike playItem, which passes 1, this passes the item's join count.
        loader.markRead(broadcast.getTitle(), broadcast.getId(), broadcast.getJoinCount());
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }
}
