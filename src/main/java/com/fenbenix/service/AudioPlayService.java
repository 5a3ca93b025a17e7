/*
 * Plays audio through a single MediaPlayer inside an Android service and posts each state change
 * as a LoadState event on the EventBus. Clients pass a request mode to the play methods.
 * startPlayback drops duplicate and offline requests, chooses a downloaded file, a proxied stream
 * or the plain path, and prepares the player asynchronously, after which onPrepared starts it and
 * a progress thread samples its position. Most playback state sits in public static fields shared
 * by the listeners, the progress thread and the countdown handler. Modes 0 and 3 are tracked items
 * whose position is saved, and a clip requested in mode 1 or 4 while one of them plays can hand
 * playback back to it when the clip pauses or ends.
 */
package com.fenbenix.service;

import Jjd.messagePush.vo.voice.req.PlayReq;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.fenbenix.activities.RecordAudioActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TextHolder;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.LoadState.Stage;
import com.fenbenix.broadcast.EarPhoneButtonReceiver;
import com.fenbenix.database.AudioDao;
import com.fenbenix.database.AudioOrderDao;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.net.SessionManager;
import com.fenbenix.proxy.StreamProxy;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.notification.AudioPlayNotification;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Registers itself as the player's buffering, completion, error, info and prepared listener, so
 * every callback below acts on the one current mediaPlayer and on the shared static state.
 */
public class AudioPlayService extends Service implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {
    private MediaPlayer mediaPlayer;
    private LoadState playStateEvent;
    private StreamProxy streamProxy;
    private ProgressThread progressThread = null;
    private boolean errorOccurred = false;
    private boolean resumingAudio = false;
    /**
     * playList and playIndex form the play list that onCompletion walks when playlistEnabled is
     * set. playIndex stays -1 until updatePlayIndex finds the current item in the list.
     */
    public static ArrayList<Audio> playList = new ArrayList<Audio>();
    public static int playIndex = -1;
    public static boolean playlistEnabled = false;
    private AudioFocusListener focusListener;
    private AudioManager audioManager;
    private TelephonyManager telephonyManager;
    private PhoneCallListener phoneListener;
    /**
     * Request mode of the current playback, or -1 after resetPlayer. Modes 0 and 3 keep their
     * position in positionMs and save it. Any other mode keeps its position in pausePositionMs, so
     * a clip never overwrites the tracked item's position.
     */
    public static int playMode = -1;
    // -1 error or idle, 0 preparing or buffering, 1 playing, 2 paused, 3 completed
    public static int playState = -1;
    public static Audio currentItem;
    public static String currentPath = null;
    public static int durationMs = 0;
    public static int positionMs = 0;
    public static int pausePositionMs = 0;
    public static int progressPercent = 0;
    public static int bufferPercent = 0;
    /**
     * resumeAfterClip is set when a mode 1 or 4 request interrupts a playing mode 0 or 3 item.
     * skipResume is set when a mode 1 request arrives while mode 1 is current, and it cancels the
     * next hand-back on pause.
     */
    public static boolean resumeAfterClip = false;
    public static boolean skipResume = false;
    public static boolean skipNextStart = false;
    /**
     * countdownSeconds holds the last value given to startCountdown, and remainingSeconds is what
     * the handler decrements once a second. When countdownEnabled is set, completion of a mode 0
     * or 3 item clears it and sets countdownFinished.
     */
    public static int countdownSeconds = -1;
    public static int remainingSeconds = -1;
    public static boolean countdownEnabled = false;
    public static boolean countdownFinished = false;
    private AudioPlayNotification playNotification;
    /**
     * Millisecond offset that onPrepared seeks to after starting. Each play method sets it before
     * calling startPlayback: 0, except in playItemFrom.
     */
    private int startOffset;
    /**
     * Set when pausePlayback is called while state is 0. onPrepared then leaves the prepared
     * player unstarted.
     */
    private boolean pauseRequested;
    private LocalBinder binder;
    /**
     * Last buffering percent. Once it reaches 100, onBufferingUpdate ignores further updates until
     * startPlayback or resetPlayer sets it back to 0.
     */
    private int bufferProgress;
    /**
     * Time and path of the last accepted request. isDuplicateRequest uses both, and onError
     * restarts lastPath when the media server dies.
     */
    private long lastRequestTime;
    private String lastPath;
    /**
     * These flags mark only the pauses that the call and focus listeners may undo. A pause by the
     * user or a permanent focus loss leaves them false, so that playback does not resume
     * automatically.
     */
    private boolean pausedByCall;
    private boolean pausedByFocus = false;
    /**
     * Milliseconds the progress thread sleeps between samples. startPlayback puts it back to 500
     * for every mode except 4, which keeps whatever setProgressInterval last set.
     */
    private int progressInterval = 500;

    private class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        private AudioFocusListener() {
        }

        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // Transient losses (-3 may duck, -2 transient) pause playing or preparing audio
                // and flag the pause, so regaining focus (1) resumes it. A permanent loss (-1)
                // pauses without the flag, so the audio stays paused.
                case -3:
                case -2:
                    if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
                        AudioPlayService.this.pausePlayback();
                        AudioPlayService.this.pausedByFocus = true;
                    }
                    break;
                case -1:
                    if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
                        AudioPlayService.this.pausePlayback();
                    }
                    break;
                case 1:
                    // Resumes only audio that this listener paused. Audio paused by the user or by
                    // a call is left paused.
                    if (AudioPlayService.playState == 2 && AudioPlayService.this.pausedByFocus) {
                        AudioPlayService.this.resumePlayback();
                        AudioPlayService.this.pausedByFocus = false;
                    }
                    break;
                default:
            }
        }
    }

    private class PhoneCallListener extends PhoneStateListener {
        private PhoneCallListener() {
        }

        public void onCallStateChanged(int state, String incomingNumber) {
            // TelephonyManager call states: 0 idle, 1 ringing, 2 off hook. Example: a call rings
            // during playback, so playback pauses and pausedByCall is set. When the call is
            // answered, state is already 2 (paused), so nothing happens, and hanging up (0)
            // resumes. An outgoing call goes straight to 2 and pauses without the flag, so
            // playback stays paused after hang-up.
            switch (state) {
                case 0:
                    if (AudioPlayService.playState == 2 && AudioPlayService.this.pausedByCall) {
                        AudioPlayService.this.resumePlayback();
                        AudioPlayService.this.pausedByCall = false;
                    }
                    break;
                case 1:
                    if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
                        AudioPlayService.this.pausePlayback();
                        AudioPlayService.this.pausedByCall = true;
                        break;
                    }
                case 2:
                    if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
                        AudioPlayService.this.pausePlayback();
                        break;
                    }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    public class LocalBinder extends Binder implements IBinder {
        public AudioPlayService getService() {
            return AudioPlayService.this;
        }
    }

    /**
     * Samples the player every progressInterval ms while state is 1 and posts PROGRESS_UPDATA.
     * pauseUpdates makes it block after its current sleep, and resumeUpdates wakes it with notify.
     */
    class ProgressThread extends Thread {
        private boolean paused = false;
        private boolean running = true;
        private int tickCount = 1;

        ProgressThread() {
        }

        public void stopRunning() {
            this.running = false;
        }

        public void pauseUpdates() {
            this.paused = true;
        }

        public synchronized void resumeUpdates() {
            this.paused = false;
            notify();
        }

        public void run() {
            while (this.running) {
                if (AudioPlayService.playState == 1 && AudioPlayService.this.mediaPlayer != null) {
                    if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) {
                        AudioPlayService.positionMs = AudioPlayService.this.mediaPlayer.getCurrentPosition();
                        if (AudioPlayService.durationMs != 0) {
                            // Example: position 45000 of 180000 ms gives 25. The check skips the
                            // division while durationMs is still 0.
                            AudioPlayService.progressPercent = (AudioPlayService.positionMs * 100) / AudioPlayService.durationMs;
                        }
                        // tickCount starts at 1 and triggers a save when it reaches 5, then goes
                        // back to 1. Progress is therefore written every fourth tick, about every
                        // 2 s at the default 500 ms.
                        this.tickCount++;
                        if (this.tickCount % 5 == 0) {
                            this.tickCount = 1;
                            AudioPlayService.this.savePlayProgress(AudioPlayService.currentItem, AudioPlayService.positionMs);
                        }
                    } else {
                        // For untracked modes only pausePositionMs follows the player, leaving
                        // positionMs intact for the interrupted item.
                        AudioPlayService.pausePositionMs = AudioPlayService.this.mediaPlayer.getCurrentPosition();
                    }
                    AudioPlayService.this.notifyState(Stage.PROGRESS_UPDATA, null);
                }
                try {
                    Thread.sleep(AudioPlayService.this.progressInterval);
                    // The wait comes after the sleep, so a paused thread still finishes its
                    // current interval before blocking, and it checks paused again after each
                    // wake-up.
                    synchronized (this) {
                        while (this.paused) {
                            wait();
                        }
                    }
                } catch (InterruptedException e) {
                }
                super.run();
            }
        }
    }

    public void onCreate() {
        this.playStateEvent = new LoadState();
        this.playNotification = new AudioPlayNotification(this);
        this.telephonyManager = (TelephonyManager) getSystemService("phone");
        this.phoneListener = new PhoneCallListener();
        // 32 is LISTEN_CALL_STATE, so the listener receives only call state changes.
        this.telephonyManager.listen(this.phoneListener, 32);
        this.audioManager = (AudioManager) getApplicationContext().getSystemService("audio");
        this.focusListener = new AudioFocusListener();
        // Routes media button presses, such as headset buttons, to EarPhoneButtonReceiver.
        this.audioManager.registerMediaButtonEventReceiver(new ComponentName(getPackageName(), EarPhoneButtonReceiver.class.getName()));
        // Starts the stream proxy up front when a free traffic mode is active, so the first
        // request can already use it.
        initStreamProxy();
        super.onCreate();
    }

    /**
     * Handles action extras from start intents. "stopPlay" pauses only while playing. "startPlay"
     * and "playNext" are ignored while RecordAudioActivity.recordState is 1. "playNext" plays the
     * play list entry at index "sx", and -1 means none was given.
     */
    public void onStart(Intent intent, int startId) {
        if (intent != null) {
            String action = intent.getStringExtra("action");
            if ("stopPlay".equals(action)) {
                if (playState == 1) {
                    pausePlayback();
                }
            } else if ("startPlay".equals(action)) {
                if (RecordAudioActivity.recordState != 1) {
                    resumePlayback();
                }
            } else if ("playNext".equals(action) && RecordAudioActivity.recordState != 1) {
                int sx = intent.getIntExtra("sx", -1);
                if (sx != -1) {
                    playAt(sx);
                }
            }
            super.onStart(intent, startId);
        }
    }

    public void setProgressInterval(int interval) {
        this.progressInterval = interval;
    }

    /**
     * isDuplicateRequest runs before the null check. For a null path it reports a duplicate, so a
     * null path is dropped. An accepted path also updates lastPath and lastRequestTime.
     */
    public void playPath(String path, int requestMode) {
        if (!isDuplicateRequest(path) && path != null) {
            this.startOffset = 0;
            startPlayback(path, null, requestMode);
        }
    }

    /**
     * Drops a null audio or a null path and always starts from offset 0.
     */
    public void playItem(Audio audio, int requestMode) {
        if (audio != null && audio.getVoicePath() != null && !isDuplicateRequest(audio.getVoicePath())) {
            this.startOffset = 0;
            startPlayback(audio.getVoicePath(), audio, requestMode);
        }
    }

    /**
     * Same filtering as playItem, but onPrepared seeks to progressMs once the player has started.
     */
    public void playItemFrom(Audio audio, int requestMode, int progressMs) {
        if (audio != null && audio.getVoicePath() != null && !isDuplicateRequest(audio.getVoicePath())) {
            this.startOffset = progressMs;
            startPlayback(audio.getVoicePath(), audio, requestMode);
        }
    }

    /**
     * Acts only when the item is null, its popularity is not 1, it is ordered, or it is free. Any
     * other item is dropped without an event. The method is synchronized, so onError's restart and
     * client requests build players one at a time.
     */
    private synchronized void startPlayback(String path, Audio item, int requestMode) {
        if (item == null || item.getPopularity() != 1 || item.isOrder() || item.isFree()) {
            // Example: a mode 1 clip requested while a mode 0 item plays sets resumeAfterClip. A
            // second mode 1 request while the clip is current also sets skipResume.
            if (requestMode == 1 || requestMode == 4) {
                if ((playMode == 0 || playMode == 3) && playState == 1) {
                    resumeAfterClip = true;
                }
                if (playMode == 1 && requestMode == 1) {
                    skipResume = true;
                }
            }
            // skipNextStart swallows exactly one start request and is cleared here, so the next
            // call plays normally.
            if (skipNextStart) {
                skipNextStart = false;
            } else {
                initStreamProxy();
                // Pausing the old player first stores its position in positionMs or
                // pausePositionMs before it is released and replaced by a fresh player.
                if (playState == 1) {
                    pausePlayback();
                }
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setOnCompletionListener(this);
                this.mediaPlayer.setOnInfoListener(this);
                // Stream type 3 is STREAM_MUSIC, the same stream that audio focus is requested for
                // below.
                this.mediaPlayer.setAudioStreamType(3);
                this.mediaPlayer.setOnBufferingUpdateListener(this);
                if (this.mediaPlayer != null && path != null) {
                    if (requestMode != 4) {
                        setProgressInterval(500);
                    }
                    if (this.playNotification != null) {
                        this.playNotification.cancel();
                    }
                    String saveFile = null;
                    // A downloaded copy is looked up only for modes 3 and 0. Its local path
                    // replaces the remote one and also lets the offline check pass.
                    if (requestMode == 3 || requestMode == 0) {
                        if (item != null) {
                            DownloadAudioDao dao = new DownloadAudioDao(this);
                            Audio tempRecord = dao.getDownloadedAudio((int) item.getVoiceId());
                            if (tempRecord != null) {
                                saveFile = tempRecord.getVoicePath();
                            }
                        }
                    }
                    // With no local copy and no network, modes 0, 1 and 5 end here with a toast,
                    // before focus is requested. The new player stays unprepared and playState
                    // keeps its previous value.
                    if (saveFile == null && !NetworkUtil2.isConnected(this) && (requestMode == 0 || requestMode == 1 || requestMode == 5)) {
                        ToastUtil.show(this, "\u7f51\u7edc\u5f02\u5e38\uff0c\u64ad\u653e\u5931\u8d25");
                        return;
                    }
                    // Requests focus on stream 3 with gain type 1 (AUDIOFOCUS_GAIN), so
                    // focusListener receives the later loss and gain changes.
                    this.audioManager.requestAudioFocus(this.focusListener, 3, 1);
                    bufferPercent = 0;
                    this.pauseRequested = false;
                    this.errorOccurred = false;
                    this.bufferProgress = 0;
                    // State 0 is set before prepareAsync so pausePlayback() during preparation only
                    // records pauseRequested, and onPrepared then declines to start.
                    playState = 0;
                    playMode = requestMode;
                    try {
                        this.mediaPlayer.reset();
                        // Source order: the downloaded file first, then the proxy branch when free
                        // traffic mode is 1 or 2 and a proxy exists, then the plain path. In the
                        // proxy branch only modes 0, 1 and 5 get a proxy URL, and other modes pass
                        // the raw path.
                        if (saveFile != null) {
                            this.mediaPlayer.setDataSource(saveFile);
                        } else if ((AppUtils.freeTrafficMode == 1 || AppUtils.freeTrafficMode == 2) && this.streamProxy != null) {
                            String streamPath = path;
                            if (playMode == 0 || playMode == 1 || playMode == 5) {
                                streamPath = this.streamProxy.getProxyUrl(path);
                            }
                            Logger2.debug("\u5b9a\u5411\u6d41\u91cf" + streamPath, new Object[0]);
                            this.mediaPlayer.setDataSource(streamPath);
                        } else {
                            this.mediaPlayer.setDataSource(path);
                        }
                        // Both listeners are attached before prepareAsync, so an asynchronous
                        // failure or success of this preparation reaches onError or onPrepared.
                        this.mediaPlayer.setOnErrorListener(this);
                        this.mediaPlayer.setOnPreparedListener(this);
                        this.mediaPlayer.prepareAsync();
                        // Only modes 0 and 3 become currentItem, take its start offset as
                        // positionMs, and are saved and reported. Any other mode resets
                        // pausePositionMs so the clip starts from 0.
                        if (playMode == 0 || playMode == 3) {
                            if (item != null) {
                                currentItem = item;
                                positionMs = this.startOffset;
                                if (currentItem.getVoiceId() != 0) {
                                    savePlayProgress(currentItem, positionMs);
                                    reportPlay(currentItem.getVoiceId(), item.getPopularity());
                                }
                            }
                        } else {
                            pausePositionMs = 0;
                        }
                        // currentPath is set for every mode. The STATE_UPDATA event carries state
                        // 0, and updatePlayIndex aligns playIndex with the new currentItem.
                        currentPath = path;
                        notifyState(Stage.STATE_UPDATA, null);
                        updatePlayIndex();
                    } catch (IOException e) {
                        notifyState(Stage.ERROR, "\u64ad\u653e\u5931\u8d25\uff0c\u8be5\u58f0\u97f3\u4e0d\u5b58\u5728\uff01");
                        if (playMode == 0 || playMode == 3) {
                            currentItem = item;
                        } else {
                            currentPath = null;
                        }
                        playState = -1;
                    } catch (Exception e2) {
                        notifyState(Stage.ERROR, "\u64ad\u653e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
                        if (playMode == 0 || playMode == 3) {
                            currentItem = item;
                        } else {
                            currentPath = null;
                        }
                        playState = -1;
                    }
                }
            }
        }
    }

    /**
     * Does nothing when already paused. Calling it in state 0 only defers the pause to onPrepared.
     */
    public void pausePlayback() {
        if (playState != 2) {
            if (playState == 0) {
                this.pauseRequested = true;
                return;
            }
            playState = 2;
            if (this.mediaPlayer != null) {
                this.mediaPlayer.pause();
            }
            // The position goes to the field that belongs to the mode, matching the field that
            // resumePlayback later seeks to.
            if (playMode == 0 || playMode == 3) {
                positionMs = this.mediaPlayer.getCurrentPosition();
            } else {
                pausePositionMs = this.mediaPlayer.getCurrentPosition();
            }
            if (this.progressThread != null) {
                this.progressThread.pauseUpdates();
            }
            notifyState(Stage.STATE_UPDATA, null);
            // Only tracked modes show the notification while paused.
            if (playMode == 0 || playMode == 3) {
                if (this.playNotification != null) {
                    this.playNotification.show();
                }
            }
            // A paused mode 1 clip hands back to the interrupted item at its saved positionMs,
            // unless skipResume was set by a second mode 1 request. skipResume is consumed either
            // way.
            if (playMode == 1 && resumeAfterClip && !skipResume) {
                resumeAfterClip = false;
                if (currentItem != null) {
                    AppApplication.audioPlayService.playItemFrom(currentItem, 0, positionMs);
                }
            } else {
                skipResume = false;
            }
        }
    }

    /**
     * Does nothing while already playing. It asks for focus again because a pause may have
     * followed a focus loss.
     */
    public void resumePlayback() {
        if (playState != 1) {
            this.audioManager.requestAudioFocus(this.focusListener, 3, 1);
            if (playMode == 0 || playMode == 3) {
                // Seeking before start restores the position saved by pausePlayback(): positionMs for
                // modes 0 and 3, pausePositionMs otherwise.
                this.mediaPlayer.seekTo(positionMs);
            } else {
                this.mediaPlayer.seekTo(pausePositionMs);
            }
            this.mediaPlayer.start();
            playState = 1;
            // Mode 1 clips get no progress updates, because the progress thread stays paused for
            // them.
            if (playMode == 0 || playMode == 3 || playMode == 4 || playMode == 5) {
                if (this.progressThread != null) {
                    this.progressThread.resumeUpdates();
                }
            }
            notifyState(Stage.STATE_UPDATA, null);
            if (playMode == 0 || playMode == 3) {
                if (this.playNotification != null) {
                    this.playNotification.show();
                }
                // Restarts the countdown with the remaining whole seconds. Example: 180000 − 45000
                // ms gives 135.
                if (countdownEnabled) {
                    startCountdown((durationMs - positionMs) / 1000);
                }
            }
        }
    }

    /**
     * Pauses if playing, then clears the tracking state and sets state 0 with mode -1. The
     * MediaPlayer itself is kept. A new LoadState drops any earlier error message from later
     * events.
     */
    public void resetPlayer() {
        if (playState == 1) {
            pausePlayback();
        }
        this.playStateEvent = new LoadState();
        bufferPercent = 0;
        this.pauseRequested = false;
        this.errorOccurred = false;
        this.bufferProgress = 0;
        playState = 0;
        playMode = -1;
        currentItem = null;
        pausePositionMs = 0;
        positionMs = 0;
        if (this.playNotification != null) {
            this.playNotification.cancel();
        }
    }

    /**
     * Example: duration 200000 ms and 30 percent store 60000 as the position, while the player
     * seeks to 61000. Playback starts whatever the previous state was, and no STATE_UPDATA event
     * is posted here.
     */
    public void seekToPercent(int percent) {
        int msec = (this.mediaPlayer.getDuration() * percent) / 100;
        if (playMode == 0 || playMode == 3) {
            positionMs = msec;
        } else {
            pausePositionMs = msec;
        }
        this.mediaPlayer.seekTo(msec + 1000);
        this.mediaPlayer.start();
        playState = 1;
        if (playMode == 0 || playMode == 3) {
            if (this.progressThread != null) {
                this.progressThread.resumeUpdates();
            }
        }
        if (playMode == 0 || playMode == 3) {
            if (this.playNotification != null) {
                this.playNotification.show();
            }
            if (countdownEnabled) {
                startCountdown((durationMs - positionMs) / 1000);
            }
        }
    }

    /**
     * Seeks and starts without updating any position field or posting an event. The progress
     * thread is resumed for any mode.
     */
    public void seekAndPlay(int msec) {
        this.mediaPlayer.seekTo(msec);
        this.mediaPlayer.start();
        playState = 1;
        if (this.progressThread != null) {
            this.progressThread.resumeUpdates();
        }
    }

    public void onPrepared(MediaPlayer mp) {
        // Nothing starts when a pause was requested during preparation. playState stays 0 and the
        // prepared player waits for resumePlayback().
        if (!this.pauseRequested) {
            // While AppUtils.isInitialized is true, the prepared player is not started and state
            // becomes -1.
            if (AppUtils.isInitialized) {
                playState = -1;
                return;
            }
            playState = 1;
            mp.start();
            // Duration is read only after preparation. durationMs therefore stays 0 or holds the
            // previous item's value until this point.
            durationMs = mp.getDuration();
            notifyState(Stage.STATE_UPDATA, null);
            // Example: playItemFrom with 45000 starts the player at 0 and then jumps to 45000 ms.
            if (this.startOffset > 0) {
                mp.seekTo(this.startOffset);
            }
            // The thread is created on the first preparation in mode 0, 3, 4 or 5 and reused
            // afterwards. Later preparations in those modes only resume it.
            if (this.progressThread == null) {
                if (playMode == 0 || playMode == 3 || playMode == 4 || playMode == 5) {
                    this.progressThread = new ProgressThread();
                    this.progressThread.start();
                }
            } else if (playMode == 0 || playMode == 3 || playMode == 4 || playMode == 5) {
                this.progressThread.resumeUpdates();
            }
            if (playMode == 0 || playMode == 3) {
                if (this.playNotification != null) {
                    this.playNotification.show();
                }
                if (countdownEnabled) {
                    startCountdown((durationMs - positionMs) / 1000);
                }
            }
        }
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // 701 (MEDIA_INFO_BUFFERING_START) reports state 0 while data is loading, and 702
            // (MEDIA_INFO_BUFFERING_END) reports state 1 again.
            case 701:
                playState = 0;
                notifyState(Stage.STATE_UPDATA, null);
                break;
            case 702:
                playState = 1;
                notifyState(Stage.STATE_UPDATA, null);
                break;
        }
        return true;
    }

    /**
     * Returning true marks the error as handled. errorOccurred makes onCompletion skip its work
     * for this playback.
     */
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.errorOccurred = true;
        String errorMsg = "\u64ad\u653e\u5931\u8d25,\u8bf7\u91cd\u8bd5!";
        switch (what) {
            // Known platform codes (unsupported, malformed, IO, timed out, unknown) each get their
            // own message. Any other code keeps the default message.
            case -1010:
                errorMsg = "\u62b1\u6b49\uff0c\u8be5\u683c\u5f0f\u6682\u4e0d\u652f\u6301\u64ad\u653e!";
                break;
            case -1007:
                errorMsg = "\u64ad\u653e\u5f02\u5e38!";
                break;
            case -1004:
                errorMsg = "\u64ad\u653e\u5931\u8d25!";
                break;
            case -110:
                errorMsg = "\u64ad\u653e\u5931\u8d25!";
                break;
            case 1:
                errorMsg = "\u64ad\u653e\u5931\u8d25,\u6587\u4ef6\u4e0d\u5b58\u5728\u6216\u8005\u4e0d\u652f\u6301\u64ad\u653e!";
                break;
            // 100 is MEDIA_ERROR_SERVER_DIED. A new player is built for lastPath with the current
            // item and mode, and no error state or event is set.
            case 100:
                startPlayback(this.lastPath, currentItem, playMode);
                return true;
        }
        playState = -1;
        notifyState(Stage.ERROR, errorMsg);
        if (this.playNotification != null) {
            this.playNotification.cancel();
        }
        return true;
    }

    public void onCompletion(MediaPlayer mp) {
        if (!this.errorOccurred) {
            // State 3 is posted through the STATE_UPDATA event below, with progressPercent reset
            // to 0.
            playState = 3;
            if (countdownEnabled && (playMode == 0 || playMode == 3)) {
                // countdownFinished tells observers that playback ended by the
                // stop-after-current option rather than normally.
                countdownEnabled = false;
                countdownFinished = true;
            }
            if (this.progressThread != null) {
                this.progressThread.pauseUpdates();
            }
            if (!this.errorOccurred) {
                progressPercent = 0;
                notifyState(Stage.STATE_UPDATA, null);
            }
            // A finished clip resumes the interrupted item at positionMs. resumingAudio then
            // stops the play list from also advancing.
            if (playMode == 1 || playMode == 4 || playMode == 5) {
                pausePositionMs = 0;
                if (currentItem != null && resumeAfterClip) {
                    resumingAudio = true;
                    resumeAfterClip = false;
                    AppApplication.audioPlayService.playItemFrom(currentItem, 0, positionMs);
                }
            } else if (playMode == 0 || playMode == 3) {
                // A finished tracked item starts from 0 the next time it is resumed.
                positionMs = 0;
            }
            // resumingAudio is cleared here, so it blocks advancing for this one completion only.
            // Example: with 3 entries and playIndex 1, entry 2 plays next. At playIndex 2 the
            // check 3 < 3 fails and playback stops.
            if (playList.isEmpty() || !playlistEnabled || resumingAudio) {
                resumingAudio = false;
            } else if ((playMode == 0 || playMode == 3) && playIndex + 1 < playList.size()) {
                playIndex++;
                playItem(playList.get(playIndex), 0);
            }
            if (this.playNotification != null) {
                this.playNotification.cancel();
            }
        }
    }

    /**
     * Only the upper bound is checked. The onStart caller filters out -1 before calling.
     */
    private void playAt(int index) {
        if (playState == 1) {
            pausePlayback();
        }
        if (playList.size() > 0 && index < playList.size()) {
            playItem(playList.get(index), 0);
        }
    }

    /**
     * Each bind creates a new LocalBinder, whose getService gives clients in the same process
     * direct access to this instance.
     */
    public IBinder onBind(Intent intent) {
        this.binder = new LocalBinder();
        return this.binder;
    }

    /**
     * A match needs both voiceId and forwardUserId to be equal, and the first match wins. With no
     * match, playIndex keeps its old value. Only tracked modes are looked up.
     */
    private void updatePlayIndex() {
        if (!playList.isEmpty() && currentItem != null) {
            if (playMode == 0 || playMode == 3) {
                int index = 0;
                for (Audio my_audio : playList) {
                    if (my_audio.getVoiceId() != currentItem.getVoiceId() || my_audio.getForwardUserId() != currentItem.getForwardUserId()) {
                        index++;
                    } else {
                        playIndex = index;
                        return;
                    }
                }
            }
        }
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (this.bufferProgress != 100) {
            this.bufferProgress = percent;
            bufferPercent = percent;
            notifyState(Stage.BUFFER_UPDATA, null);
        }
    }

    /**
     * Requires AppApplication.currentUser and currentItem; startPlayback sets currentItem just
     * before calling. Sends a PlayReq through SessionManager, then writes playCount + 1 as text
     * into each local table that holds the voice. Example: playCount 7 stores "8" in the release,
     * order and download tables.
     */
    private void reportPlay(long voiceId, long popularity) {
        PlayReq req = new PlayReq.Builder().userId(AppApplication.currentUser.getUserId()).voiceId(voiceId).voiceType(currentItem.getPopularity()).build();
        SessionManager.getInstance(this).sendBytes(-268046318, req.toByteArray(), null);
        ReleaseVoiceDao releaseVoiceDao = new ReleaseVoiceDao(this);
        if (releaseVoiceDao.exists(AppApplication.currentUser.getUserId(), voiceId, popularity)) {
            releaseVoiceDao.updateVoice(AppApplication.currentUser.getUserId(), voiceId, new String[]{"playCount"}, new String[]{"" + (currentItem.getPlayCount() + 1)});
        }
        AudioOrderDao audioOrderDao = new AudioOrderDao(this);
        if (audioOrderDao.isOrdered(AppApplication.currentUser.getUserId(), voiceId)) {
            audioOrderDao.updateOrder(AppApplication.currentUser.getUserId(), voiceId, new String[]{"playCount"}, new String[]{"" + (currentItem.getPlayCount() + 1)});
        }
        DownloadAudioDao downloadDao = new DownloadAudioDao(this);
        if (downloadDao.exists(voiceId, currentItem.getPopularity())) {
            downloadDao.updateFields(voiceId, currentItem.getPopularity(), new String[]{"play_count"}, new String[]{"" + (currentItem.getPlayCount() + 1)});
        }
    }

    /**
     * Creates the proxy at most once, and only in free traffic mode 1 or 2. A failed start is
     * printed, and the proxy object is kept anyway.
     */
    private void initStreamProxy() {
        if ((AppUtils.freeTrafficMode == 1 || AppUtils.freeTrafficMode == 2) && this.streamProxy == null) {
            this.streamProxy = new StreamProxy();
            try {
                this.streamProxy.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes nothing when curTime or durationMs is 0. Example: startPlayback's call with offset 0
     * saves nothing. A successful save also refreshes playIndex first.
     */
    private void savePlayProgress(Audio audio, int curTime) {
        if ((playMode == 0 || playMode == 3) && audio != null && audio.getVoiceId() != 0) {
            if (curTime != 0 && durationMs != 0) {
                updatePlayIndex();
                new AudioDao(this).saveAudio(audio, curTime);
            }
        }
    }

    // True when another path is requested within 500 ms while the previous one is still preparing
    private boolean isDuplicateRequest(String path) {
        boolean duplicate = true;
        if (path != null) {
            long now = System.currentTimeMillis();
            // Accepted when the clock shows no forward time since the last request, when at least
            // 500 ms have passed, when the path equals lastPath, or when state is not 0. Example:
            // path B requested 200 ms after A while A still prepares is rejected, and lastPath
            // stays A.
            if (0 >= now - this.lastRequestTime || now - this.lastRequestTime >= 500 || this.lastPath.equals(path) || playState != 0) {
                this.lastRequestTime = now;
                this.lastPath = path;
                duplicate = false;
            }
        }
        return duplicate;
    }

    /**
     * One LoadState instance is reused for every post. A message is only overwritten when a
     * non-null one is given, so earlier error text can ride along with later events. The progress
     * field carries playIndex.
     */
    private synchronized void notifyState(Stage stage, String errorMsg) {
        if (errorMsg != null) {
            this.playStateEvent.setMessage(errorMsg);
        }
        this.playStateEvent.setProgress(playIndex);
        this.playStateEvent.setStage(stage);
        de.greenrobot.event.EventBus.getDefault().post(this.playStateEvent);
    }

    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onDestroy() {
        // Progress is saved before the player is released, while positionMs still holds the last
        // known position.
        savePlayProgress(currentItem, positionMs);
        if (this.playNotification != null) {
            this.playNotification.cancel();
        }
        if (this.telephonyManager != null) {
            try {
                // Mask 0 (LISTEN_NONE) removes the call listener registered in onCreate.
                this.telephonyManager.listen(this.phoneListener, 0);
            } catch (Exception e) {
            }
        }
        if (!(this.audioManager == null || this.focusListener == null)) {
            try {
                this.audioManager.abandonAudioFocus(this.focusListener);
            } catch (Exception e2) {
            }
        }
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                if (this.progressThread != null) {
                    // resumeUpdates wakes a thread blocked in wait so that it can see running set
                    // to false and leave its loop after the current pass. The thread is stopped
                    // only when a player exists.
                    this.progressThread.resumeUpdates();
                    this.progressThread.stopRunning();
                    this.progressThread = null;
                }
            }
        } catch (Exception e3) {
        }
        super.onDestroy();
    }

    /**
     * A new countdown starts only when the value differs from the last one or the previous
     * countdown reached 0, so repeated calls with the same seconds do not restart it. The ticker
     * thread is created once and never replaced.
     */
    public void startCountdown(int second) {
        if (countdownSeconds != second || remainingSeconds == 0) {
            countdownSeconds = second;
            remainingSeconds = second;
            if (this.countdownTicker == null) {
                this.countdownTicker = new PlayProgressTicker();
                new Thread(this.countdownTicker).start();
            }
        }
    }

    /**
     * Sends message 1 to countdownHandler every second without end. The counting itself happens in
     * the handler, not on this thread.
     */
    class PlayProgressTicker implements Runnable {
        PlayProgressTicker() {
        }

        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    AudioPlayService.this.countdownHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private PlayProgressTicker countdownTicker;
    /**
     * Built without a Looper argument, the Handler binds to the thread that creates the service,
     * which for a Service is the main thread, so handleMessage runs there.
     */
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With countdownEnabled set, a tick counts only while a tracked item is
                    // playing. Otherwise every tick counts. Each tick with time left posts the
                    // formatted remaining time in a TextHolder, and nothing more is posted at 0.
                    if (AudioPlayService.remainingSeconds > 0) {
                        if (!AudioPlayService.countdownEnabled) {
                            AudioPlayService.remainingSeconds--;
                        } else if (AudioPlayService.currentItem != null && ((AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) && AudioPlayService.playState == 1)) {
                            AudioPlayService.remainingSeconds--;
                        }
                        de.greenrobot.event.EventBus.getDefault().post(new TextHolder(DateUtils.formatDuration(AudioPlayService.remainingSeconds)));
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
