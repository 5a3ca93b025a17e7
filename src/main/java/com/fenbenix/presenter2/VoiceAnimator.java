/*
 * Like changes go to FriendVoiceNewLoader with the current user's id, by group id through
 * updateLikeLocal or by serial number through updateLikeRemote. playSendAnimation keeps its state
 * in public fields. animationSet is the running flight, and isPlaying is true between its start
 * and end. shouldRepeat, reset to true on each start, decides whether the target pulses
 * afterwards.
 */
package com.fenbenix.presenter2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.fenbenix.application.AppApplication;
import com.fenbenix.feed.FriendVoiceNewLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.presenter.BasePresenter;

/**
 * Likes or unlikes voices through FriendVoiceNewLoader and plays the fly-to-target animation
 * after a like.
 */
public class VoiceAnimator extends BasePresenter {
    public AnimationSet animationSet;
    public boolean isPlaying = false;
    public boolean shouldRepeat = true;
    private ChatView view;
    private FriendVoiceNewLoader sender;

    public VoiceAnimator(ChatView view, Context context) {
        this.view = view;
        this.sender = new FriendVoiceNewLoader(context);
    }

    public void stop() {
    }

    public void updateLike(long groupId, int likeAction, Audio audio) {
        // The constant 4 is passed unchanged, the same as in updateLikeBySerialNum.
        this.sender.updateLikeLocal(groupId, AppApplication.currentUser.getUserId(), audio, likeAction, 4);
    }

    public void updateLikeBySerialNum(String serialNum, int likeAction, Audio audio) {
        this.sender.updateLikeRemote(serialNum, AppApplication.currentUser.getUserId(), audio, likeAction, 4);
    }

    public void playSendAnimation(final ImageView sentImage, final ImageView voiceImage, final ImageView cancelImage) {
        int[] voicePos = new int[2];
        sentImage.setVisibility(View.VISIBLE);
        voiceImage.getLocationOnScreen(voicePos);
        // Example: with the voice image at (100, 800) and the target at (300, 200) on screen, the
        // move is 222 pixels right and 578 up, with 22 added to each axis.
        int voiceX = voicePos[0];
        int voiceY = voicePos[1];
        int[] sendPos = new int[2];
        cancelImage.getLocationOnScreen(sendPos);
        int sendX = sendPos[0];
        int sendY = sendPos[1];
        // The animations share the set's interpolator, and setDuration on the set applies the 2000
        // ms to both the scale and the move.
        animationSet = new AnimationSet(true);
        // Moves the voice image onto the target image, shrinking it on the way.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, sendX - voiceX + 22,
                0, sendY - voiceY + 22);
        // Scaling to a tenth pivots on the view's top-left corner, since no pivot is given.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.1f, 1, 0.1f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(2000);
        voiceImage.setAnimation(animationSet);
        voiceImage.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isPlaying = true;
                shouldRepeat = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isPlaying = false;
                // Clearing the animation returns the voice image to its own place and size, and
                // sentImage is hidden before any pulse starts.
                voiceImage.clearAnimation();
                sentImage.setVisibility(View.GONE);
                if (shouldRepeat) {
                    // The pulse grows the target to 1.3 times over 2000 ms. With fill-after off,
                    // it returns to normal size when done.
                    ScaleAnimation scale = new ScaleAnimation(1, 1.3f, 1, 1.3f);
                    scale.setDuration(2000);
                    scale.setFillAfter(false);
                    scale.setRepeatMode(Animation.REVERSE);
                    cancelImage.setAnimation(scale);
                    cancelImage.startAnimation(scale);
                }
            }
        });
    }
}
