/*
 * Turns headset and media-button broadcasts into pause or resume calls on the shared playback
 * service. It acts only on key-down events of four media keys and picks the call from
 * AudioPlayService.playState. States 0 and 1 lead to pausePlayback and state 2 leads to
 * resumePlayback; any other state leaves playback alone.
 */
package com.fenbenix.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.fenbenix.application.AppApplication;
import com.fenbenix.service.AudioPlayService;

/**
 * 监听耳机按键广播
 */
public class EarPhoneButtonReceiver extends BroadcastReceiver {

    /**
     * Runs once per broadcast and returns without doing anything unless the action is
     * ACTION_MEDIA_BUTTON and the event is a key-down.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        // The key event is read before the action is checked, so a broadcast without
        // EXTRA_KEY_EVENT is ignored here.
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) {
            return;
        }
        int keyCode = event.getKeyCode();
        int keyAction = event.getAction();
        // Other actions that still carry a key event reach this check and fall through with no
        // effect.
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            // A single button press delivers both a down and an up event, so acting only on
            // ACTION_DOWN keeps one press from toggling twice.
            if (keyAction == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    // Play/pause toggles: pauses from states 0 and 1, resumes from state 2.
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        if (AudioPlayService.playState==0 || AudioPlayService.playState==1) {
                            AppApplication.audioPlayService.pausePlayback();
                        } else if (AudioPlayService.playState == 2) {
                            AppApplication.audioPlayService.resumePlayback();
                        }
                        break;
                    // The headset hook button uses the same toggle rule as the play/pause key, so
                    // it pauses from states 0 and 1 and resumes from state 2.
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        if (AudioPlayService.playState==0 || AudioPlayService.playState==1) {
                            AppApplication.audioPlayService.pausePlayback();
                        } else if (AudioPlayService.playState == 2) {
                            AppApplication.audioPlayService.resumePlayback();
                        }
                        break;
                    // The play key only resumes. It does nothing in states 0 and 1, so pressing it
                    // while already playing cannot restart playback.
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        if (AudioPlayService.playState == 2) {
                            AppApplication.audioPlayService.resumePlayback();
                        }
                        break;
                    // The pause key only pauses; it does nothing when playState is 2.
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (AudioPlayService.playState==0 || AudioPlayService.playState==1) {
                            AppApplication.audioPlayService.pausePlayback();
                        }
                        break;
                }
            }
        }

    }

}
