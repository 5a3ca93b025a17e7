/*
 * Records speech into an mp3 file, lets the user pause and resume, plays the take back through the
 * shared AudioPlayService, and then saves it as a draft, publishes it or discards it. The static
 * recordState and the per-instance playState decide what the record and listen buttons do next.
 * The Chronometer's displayed text is parsed into elapsedTime on every tick and into
 * recordedDuration on stop, and those values drive the one-hour limit and the 5-second thresholds.
 * Playback progress arrives as LoadState events on the main thread and feeds the waveform
 * scrolling in updateWaveform. A PCM side file from the first seconds is posted to a speech
 * recognition service on a worker thread, and its text goes to the publish screen.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.yishuo.audiorecorder.AudioRecorder;
import com.fenbenix.activities.square.SquareActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.WaveformRecordView;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.ProgramInfo;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordAudioActivity extends Activity implements OnClickListener, WaveformRecordView.WaveformListener {
    private AudioRecorder         audioRecorder;
    /**
     * Points at the most recently created activity; onCreate assigns it and nothing in this class
     * clears it.
     */
    public static RecordAudioActivity instance              = null;
    private Button                backButton, recordButton, listenButton, publishButton, chooseButton, saveButton;
    private Button                reRecordButton;
    private WaveformRecordView    waveformView;
    private Chronometer           chronometer;
    private String                audioTitle;
    private PowerManager.WakeLock wakeLock;
    private AlbumDetail           squareItem;
    private Intent                intent;
    private Handler               handler;
    /**
     * Message codes for the main-thread handler; msgTimeLimit and msgTimeUpdate have cases in
     * handleMessage, and msgSpeechDone is posted when the recognition thread finishes.
     */
    private final int             msgTimeLimit                  = 100;
    private final int             msgTimeUpdate                 = 101;
    private final int             msgSpeechDone                 = 110;
    private Dialog                saveDialog;
    private SharedPreferences     prefs;
    String                        accessToken;
    /**
     * pcmPath is always the fixed cache file "bd.pcm", audioPath is a timestamped mp3 in the same
     * directory, and pcmResult holds the recognized text; createFilePaths sets both paths
     * together, so a non-null audioPath implies a non-null pcmPath.
     */
    private String                pcmPath, audioPath              = null, pcmResult;
    /**
     * recordedDuration is taken from the chronometer at each stop, in whole seconds as
     * milliseconds; timeLimit is one hour, 60 * 60 * 1000 = 3,600,000 ms.
     */
    private Long                  recordedDuration              = 0L, timeLimit = 60 * 60 * 1000L;
    /**
     * recordState is 0 before any recording, 1 while recording, and 2 when stopped but resumable. It
     * is static, so onDestroy resets it to 0 for the next instance.
     */
    public static int             recordState                   = 0;
    /**
     * Waveform scroll state: scrollOffset is the drawn offset, lastOffset the target that
     * updateWaveform eases toward, startOffset and maxScroll are captured at touch-down,
     * scrollVelocity decays after a fling, and playPosition and durationMs are copied from the
     * playback service.
     */
    private int                   lastOffset, startOffset, scrollOffset, viewWidth, maxScroll, scrollVelocity, playPosition, durationMs;
    /**
     * 0 means nothing played since the last recording, 1 playing, 2 paused; startPlayback restarts
     * from zero in state 0 and resumes in state 2.
     */
    private int                   playState                     = 0;
    private final int             msgUnused                     = 100;
    /**
     * Refreshed on every chronometer tick and reset to 0 by reRecord.
     */
    private Long                  elapsedTime                   = 0L;
    /**
     * Once timeLimitReached is set, recording is refused until reRecord clears it.
     */
    private boolean               timeLimitReached              = false, recording;
    /**
     * saved marks that the current audioPath is already in the draft table; publishable is false
     * while recording or playing back, which blocks the publish click.
     */
    private boolean               saved                         = false, publishable          = true;
    private long                  touchDownTime;
    private float                 touchDownX;
    /**
     * Time of the last accepted record-button tap, compared in isDoubleClick.
     */
    private long                  lastClickTime                 = 0L;
    private boolean               dragging, pausedPlayback;
    private TextView              timeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recordaudio_main);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        // Registering here is what routes LoadState events to onEventMainThread; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        instance = this;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright while this screen is shown; onPause releases it and sets it to
        // null, and onResume creates a new one only in that case.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
        wakeLock.acquire();
        prefs = this.getSharedPreferences("yishuo", Context.MODE_PRIVATE);
        prefs.getBoolean("RecordAudioActivity", false);
        initViews();

        intent = getIntent();
        // May be null; when present it is forwarded to the choose and publish screens and to
        // SquareActivity on back.
        squareItem = (AlbumDetail) intent.getSerializableExtra("square");
        audioRecorder = new AudioRecorder();
        // Created on the main thread, so handleMessage runs on the UI thread and may touch views
        // even when the message comes from the tick listener or the recognition thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case msgTimeLimit:
                        ToastUtil.show(RecordAudioActivity.this, "已达到录音时间限制");
                        // Ticks past the limit can post several msgTimeLimit messages before this
                        // flag is set, so stopRecording runs only for the first.
                        if ( !timeLimitReached) {
                            timeLimitReached = true;
                            stopRecording();
                        }
                        break;
                    case msgTimeUpdate:
                        // Example: playPosition 65000 gives 65 s, shown as "01:05"; the text is
                        // skipped at 0 or once the position passes the recorded seconds.
                        int currentTime = playPosition / 1000;
                        int recordedTime = (int) (elapsedTime / 1000);
                        if (currentTime > 0 && currentTime <= recordedTime) {
                            timeText.setText(formatTime(currentTime));
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the permission request for this screen; if the first permission is
        // denied the screen closes, since recording cannot work.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            RecordAudioActivity.this.finish();
        }
    }

    private void initViews() {
        reRecordButton = ((Button) findViewById(R.id.btn_rerecord));
        reRecordButton.setOnClickListener(this);
        listenButton = ((Button) findViewById(R.id.btn_listenplay));
        listenButton.setOnClickListener(this);
        chronometer = (Chronometer) findViewById(R.id.chronometer1);
        waveformView = (WaveformRecordView) findViewById(R.id.mWaveformView);
        waveformView.setListener(this);
        recordButton = ((Button) findViewById(R.id.btn_record));
        recordButton.setOnClickListener(this);
        backButton = ((Button) findViewById(R.id.btn_recordaudioback));
        backButton.setOnClickListener(this);
        publishButton = ((Button) findViewById(R.id.btn_publish));
        publishButton.setOnClickListener(this);
        // Setting the base to now makes the display read 00:00 until recording starts.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new ChronoTickListener());

        chooseButton = ((Button) findViewById(R.id.btn_nativeaudiochoose));
        chooseButton.setOnClickListener(this);
        saveButton = ((Button) findViewById(R.id.btn_save));
        saveButton.setOnClickListener(this);
        timeText = ((TextView) findViewById(R.id.tv_playtime));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nativeaudiochoose:
                // Replaces the shared intent field, which the back path later reuses when
                // returning to SquareActivity.
                intent = new Intent();
                if (squareItem != null) {
                    intent.putExtra("square", squareItem);
                }
                intent.setClass(this, NativeAudioShowActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_save:// 点击保存草稿箱
                StatService.onEvent(this, "RecordAudioActivityOnclic", "OnclickAction", 1);
                // The PCM side file is dropped before saving; only the mp3 is stored with the
                // draft.
                if (pcmPath != null) {
                    File file = new File(pcmPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                if (audioPath != null) {
                    File file = new File(audioPath);
                    if (file.exists()) {
                        DraftVoiceDao draftVoiceDao = new DraftVoiceDao(this);
                        ProgramInfo audioItem = new ProgramInfo();
                        audioItem.setTitle(audioTitle);
                        audioItem.setFilePath(audioPath);
                        // Duration is stored in whole seconds, for example 127000 ms becomes 127;
                        // creation time is stored in epoch seconds.
                        audioItem.setDuration((int) (recordedDuration / 1000));
                        audioItem.setFileSize((int) file.length());
                        audioItem.setStatus(0);
                        // Relies on AppApplication.currentUser being non-null while this screen is
                        // open.
                        audioItem.setUserId(AppApplication.currentUser.getUserId());
                        audioItem.setCreateTime(System.currentTimeMillis() / 1000);
                        draftVoiceDao.save(audioItem);
                    }
                    // Set whenever audioPath is non-null, whether or not the mp3 existed and a row
                    // was written.
                    saved = true;
                    ToastUtil.show(this, "已保存到草稿箱");
                }
                break;
            case R.id.btn_recordaudioback:
                // Recording and playback are stopped first so recordedDuration is current before
                // the 5 s checks below.
                if (recordState == 1) {
                    stopRecording();
                }
                if (playState == 1) {
                    stopPlayback();
                }
                if (audioPath != null) {
                    // Takes under 5 s are discarded without asking; longer unsaved takes open the
                    // save, discard or cancel dialog.
                    if (recordedDuration < 5000) {
                        deleteTempFiles();
                        finish();
                        overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
                    } else {
                        if (saved) {
                            finish();
                            overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
                        } else {
                            showBackDialog();
                        }
                    }
                } else {
                    // Nothing was recorded, so there is nothing to save; the square screen is
                    // reopened only if this one was started with a square item.
                    if (squareItem != null) {
                        intent.putExtra("square", squareItem);
                        intent.setClass(this, SquareActivity.class);
                        startActivity(intent);
                    }
                    finish();
                    overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
                }
                break;
            case R.id.btn_record:
                if (timeLimitReached) {
                    ToastUtil.show(this, "已达到录音时间限制");
                } else {
                    // Taps within 600 ms of the last accepted one are ignored, so a fast double
                    // tap cannot start and immediately stop.
                    if ( !isDoubleClick()) {
                        switch (recordState) {
                            case 0:
                            case 2:
                                // A resume keeps the draft flag as it was, and a fresh start
                                // always ends with saved false.
                                boolean keepDraft = recordState == 2 && saved;
                                startRecording();
                                saved = keepDraft;
                                break;
                            case 1:
                                stopRecording();
                                break;
                        }
                    }
                }
                break;
            case R.id.btn_listenplay:
                switch (playState) {
                    case 0:
                    case 2:
                        startPlayback();
                        break;
                    case 1:
                        stopPlayback();
                        break;
                }
                break;
            case R.id.btn_rerecord:
                // Re-recording discards the current take, so it is confirmed first; reRecord runs
                // only from the confirm button.
                final ConfirmCancelDialog confirmDialog = new ConfirmCancelDialog(this);
                confirmDialog.setMessageText("确定取消当前录音？");
                confirmDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reRecord();
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();

                break;
            case R.id.btn_publish:
                StatService.onEvent(this, "AudioSendPublishActivityOnclick", "OnclickAction", 1);

                // publishable is false while recording or playing, so publishing waits until both
                // have stopped.
                if (audioPath != null && publishable) {
                    if (recordedDuration < 5000) {
                        ToastUtil.show(this, "录音时间不能少于5s哦，再多说两句吧");
                    } else {
                        intent = new Intent();
                        intent.putExtra("pcmPath", pcmPath);
                        intent.putExtra("pcmResult", pcmResult);
                        intent.putExtra("audioPath", audioPath);
                        intent.putExtra("audioTitle", audioTitle);
                        // The publish screen receives whole seconds, the title, both paths and any
                        // recognized text.
                        int recordedTime = (int) (recordedDuration / 1000);
                        intent.putExtra("audioTime", recordedTime);
                        if (squareItem != null) {
                            intent.putExtra("square", squareItem);
                        }
                        intent.putExtra("completeDeleteVoiceSource", true);
                        intent.putExtra("yishuoRecord", true);
                        intent.setClass(this, AudioSendPublishActivity.class);
                        // Shares request code 100 with the choose screen; onActivityResult closes
                        // this screen on RESULT_OK from either.
                        startActivityForResult(intent, 100);

                    }

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful publish or choice from the started screen also closes the recorder.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showBackDialog() {
        // The dialog and its listeners are built once and reused on later back presses.
        if (saveDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View popwinView = inflater.inflate(R.layout.popwin_recordaudio_savaback, null);
            saveDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            saveDialog.setContentView(popwinView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            saveDialog.setCanceledOnTouchOutside(true);

            Button cancel = (Button) popwinView.findViewById(R.id.btn_cancel);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDialog.dismiss();
                }
            });

            Button okButton = (Button) popwinView.findViewById(R.id.btn_saveaudio);
            okButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Safe to build from pcmPath because the dialog is shown only when audioPath
                    // is set, and createFilePaths sets both.
                    File file = new File(pcmPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    // Writes the same draft row as the save button, then closes the screen.
                    File audioFile = new File(audioPath);
                    if (audioFile.exists()) {
                        DraftVoiceDao draftVoiceDao = new DraftVoiceDao(RecordAudioActivity.this);
                        ProgramInfo audioItem = new ProgramInfo();
                        audioItem.setTitle(audioTitle);
                        audioItem.setFilePath(audioPath);
                        audioItem.setDuration((int) (recordedDuration / 1000));
                        audioItem.setFileSize((int) audioFile.length());
                        audioItem.setStatus(0);
                        audioItem.setUserId(AppApplication.currentUser.getUserId());
                        audioItem.setCreateTime(System.currentTimeMillis() / 1000);
                        draftVoiceDao.save(audioItem);
                    }
                    saveDialog.dismiss();
                    saved = true;
                    RecordAudioActivity.this.finish();
                    overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
                    ToastUtil.show(RecordAudioActivity.this, "保存成功");
                }
            });

            Button goonback = (Button) popwinView.findViewById(R.id.btn_goonback);
            goonback.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discarding stops any running recording before deleting both files.
                    if (recordState == 1) {
                        stopRecording();
                    }
                    deleteTempFiles();
                    saveDialog.dismiss();
                    RecordAudioActivity.this.finish();
                    overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
                }
            });
        }
        saveDialog.show();
    }

    /**
     * The PCM file is deleted only when an mp3 path exists as well.
     */
    private void deleteTempFiles() {
        if (audioPath != null) {
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
            if (pcmPath != null) {
                file = new File(pcmPath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Starts a fresh take from state 0 or resumes from state 2; synchronized with stopRecording
     * and createFilePaths on this activity.
     */
    private synchronized void startRecording() {
        if (timeLimitReached) {
            ToastUtil.show(this, "录音时间已达上限,无法再继续录音！");
        } else {
            // Pauses whatever the shared play service is playing so it cannot mix with the
            // microphone.
            if (AudioPlayService.playState == 1) {
                pausedPlayback = true;
                AppApplication.audioPlayService.pausePlayback();
            }
            // Disables listen, publish, re-record and save for the duration of recording.
            setRecordingUi(true);

            // A saved draft keeps its files and only the flag is cleared; an unsaved previous take
            // is deleted before new paths are made.
            if (recordState == 0) {
                if (saved) {
                    saved = false;
                } else {
                    deleteTempFiles();
                }
                audioPath = createFilePaths();
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                // A fresh take writes the PCM side file, which the tick listener turns off at 15
                // s.
                audioRecorder.setWritePcm(true);
            } else if (recordState == 2) {// 如果已经停止录音，需要继续录音
                // On resume, the PCM file is extended only when under 10 s had elapsed.
                if (elapsedTime < 10000L) {
                    audioRecorder.setWritePcm(true);
                } else {
                    audioRecorder.setWritePcm(false);
                }
                chronometer.stop();
                // Shifting the base back by the recorded time makes the display continue; with
                // 127000 ms it reads 02:07 and counts on.
                chronometer.setBase(SystemClock.elapsedRealtime() - recordedDuration);
                chronometer.start();
            }

            // A resume passes the same audioPath and pcmPath as the first start.
            audioRecorder.start(audioPath, this, pcmPath);
            recording = true;
            recordButton.setBackgroundResource(R.drawable.btn_recordaudio_stoprecord);
            recordState = 1;
            // The waveform starts 300 ms after the recorder.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waveformView.start();
                    updateWaveform();
                }
            }, 300);

            // Any earlier playback position is invalid for the new audio, so listening starts
            // again from zero.
            playState = 0;
            playPosition = 0;
        }
    }

    private synchronized void stopRecording() {
        chronometer.stop();
        // The chronometer text is read as "MM:SS" or "H:MM:SS", so "02:07" gives 7 * 1000 + 2 * 60 * 1000 =
        // 127000 ms. The duration therefore has whole-second resolution, and it is the value that
        // later decides the 5 s publish, save and discard thresholds.
        recordedDuration = parseChronometerMs(chronometer.getText().toString());
        // recordedDuration is read before the recorder stops; setRecordingUi below needs it to
        // decide whether save is enabled.
        audioRecorder.stop();
        recording = false;
        recordButton.setBackgroundResource(R.drawable.btn_recordaudio_startrecord);
        recordState = 2;

        setRecordingUi(false);
        waveformView.stop();
    }

    /**
     * Resets all time, scroll and limit state to that of a new screen, then starts a fresh take;
     * with recordState 0, startRecording deletes the old files unless they were saved as a draft.
     */
    private void reRecord() {
        if (playState == 1) {
            stopPlayback();
        }
        chronometer.stop();
        audioRecorder.stop();
        recordState = 0;
        elapsedTime = 0L;
        scrollOffset = 0;
        playPosition = 0;
        durationMs = 0;
        waveformView.clear();
        playState = 0;
        timeLimitReached = false;
        startRecording();
    }

    /**
     * Publishing is blocked during playback; an active recording is stopped first so the whole
     * take is in the file.
     */
    private void startPlayback() {
        publishable = false;
        publishButton.setBackgroundResource(R.drawable.btn_recordpublish_unclick);
        if (audioRecorder.isRecording()) {
            stopRecording();
        }
        timeText.setCompoundDrawables(null, null, null, null);
        listenButton.setBackgroundResource(R.drawable.btn_recordlisten_stop);
        // From state 0 playback starts at the beginning of audioPath; from state 2 it resumes
        // where it was paused. The service's static playState is set here directly.
        if (playState == 0) {
            scrollOffset = 0;
            playPosition = 0;
            durationMs = 0;
            AppApplication.audioPlayService.setProgressInterval(0);
            timeText.setText("00:00");
            AppApplication.audioPlayService.playPath(audioPath, 4);
            AudioPlayService.playState = 1;
        } else if (playState == 2) {
            AppApplication.audioPlayService.resumePlayback();
            AudioPlayService.playState = 1;
        }
        playState = 1;
        updateWaveform();
    }

    /**
     * Leaves playState at 2 so the next listen tap resumes instead of restarting.
     */
    private void stopPlayback() {
        publishable = true;
        publishButton.setBackgroundResource(R.drawable.btn_recordpublish_normall);
        listenButton.setBackgroundResource(R.drawable.btn_recordlisten_play);
        AppApplication.audioPlayService.pausePlayback();
        playState = 2;
        updateWaveform();
    }

    /**
     * Sets audioTitle to a formatted timestamp and pcmPath to the fixed cache file, deleting any
     * old PCM, then returns an mp3 path named after the title.
     */
    private synchronized String createFilePaths() {
        SimpleDateFormat formatter = new SimpleDateFormat("一说yyyyMMddHHmmss录音");
        Date curDate = new Date(System.currentTimeMillis());
        audioTitle = formatter.format(curDate);
        pcmPath = AppUtils.audioCacheDir + "bd" + ".pcm";
        File pcmFile = new File(pcmPath);
        if (pcmFile.exists()) {
            pcmFile.delete();
        }
        return AppUtils.audioCacheDir + audioTitle + ".mp3";
    }

    /**
     * true locks the editing controls and shows "REC"; false unlocks them and enables save only
     * when the take is at least 5 s, which depends on recordedDuration being set first.
     */
    private void setRecordingUi(boolean recording) {
        if (recording) {
            listenButton.setBackgroundResource(R.drawable.btn_recordlisten_unclick);
            listenButton.setEnabled(false);

            publishButton.setBackgroundResource(R.drawable.btn_recordpublish_unclick);
            publishButton.setEnabled(false);
            publishable = false;

            reRecordButton.setBackgroundResource(R.drawable.btn_recordrerecording_unclick);
            reRecordButton.setEnabled(false);

            chooseButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);// 保存Button不可用,灰色
            saveButton.setEnabled(false);
            saveButton.setTextColor(getResources().getColor(R.color.text_lblack_999999));

            Drawable drawable = getResources().getDrawable(R.drawable.icon_recordaudio_recstate);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            timeText.setCompoundDrawables(drawable, null, null, null);
            timeText.setText("REC");
        } else {
            listenButton.setBackgroundResource(R.drawable.btn_recordlisten_play);
            listenButton.setEnabled(true);

            publishButton.setBackgroundResource(R.drawable.btn_recordpublish_normall);
            publishButton.setEnabled(true);
            publishable = true;

            reRecordButton.setBackgroundResource(R.drawable.btn_recordrerecording_normall);
            reRecordButton.setEnabled(true);

            if (recordedDuration < 5000L) {
                saveButton.setEnabled(false);
                saveButton.setTextColor(getResources().getColor(R.color.text_lblack_999999));
            } else {
                saveButton.setEnabled(true);
                saveButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
            }
            timeText.setCompoundDrawables(null, null, null, null);
            timeText.setText("00:00");
        }
    }

    public void onEventMainThread(LoadState event) {
        // && binds tighter than ||, so the play controls reset when no path is playing, or when
        // another path plays while not recording; otherwise the event is treated as progress for
        // this recording.
        if (AudioPlayService.currentPath == null || !AudioPlayService.currentPath.equals(audioPath) && recordState != 1) {
            lastOffset = 0;
            scrollVelocity = 0;
            scrollOffset = 0;
            listenButton.setBackgroundResource(R.drawable.btn_recordlisten_play);
            playState = 0;
            publishButton.setBackgroundResource(R.drawable.btn_recordpublish_normall);
            publishable = true;
            publishButton.setEnabled(true);
        } else {
            if (AudioPlayService.playState == 1) {
                // Copies the service's position and length so updateWaveform can place the play
                // line, and the handler updates the time text.
                playPosition = AudioPlayService.pausePositionMs;
                durationMs = AudioPlayService.durationMs;
                if (handler != null && playPosition > 0) {
                    handler.sendEmptyMessage(msgTimeUpdate);
                }
            } else if (AudioPlayService.playState == 3) {
                updateWaveform();
                lastOffset = 0;
                scrollVelocity = 0;
                scrollOffset = 0;
                listenButton.setBackgroundResource(R.drawable.btn_recordlisten_play);
                playState = 0;
                publishButton.setBackgroundResource(R.drawable.btn_recordpublish_normall);
                publishable = true;
                publishButton.setEnabled(true);
            }
        }
    }

    /**
     * Converts seconds to "MM:SS", or "HH:MM:SS" above one hour; for example 125 gives "02:05" and
     * 3725 gives "01:02:05".
     */
    public String formatTime(int time) {
        int hour = time / 3600;
        int min = (time / 60) % 60;
        int sec = time % 60;
        return time > (3600) ? String.format("%02d:%02d:%02d", hour, min, sec) : String.format("%02d:%02d", min, sec);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back-button handling in onClick and consumes the key, so the system never
        // finishes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (recordState == 1) {
                stopRecording();
            }
            if (playState == 1) {
                stopPlayback();
            }
            if (audioPath != null) {
                if (recordedDuration < 5000) {
                    deleteTempFiles();
                    finish();
                    overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
                } else {
                    if (saved) {
                        finish();
                        overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
                    } else {
                        showBackDialog();
                    }
                }
            } else {
                if (squareItem != null) {
                    intent.putExtra("square", squareItem);
                    intent.setClass(this, SquareActivity.class);
                    startActivity(intent);
                }
                finish();
                overridePendingTransition(R.anim.activitychange_enter, R.anim.activitychange_exit);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        Logger2.log("录音onDestroy", new Object[0]);
        EventBus.getDefault().unregister(this);
        try {
            if (pcmPath != null) {
                File file = new File(pcmPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            // onPause sets wakeLock to null after releasing it, so this does not release a lock
            // twice.
            if (wakeLock != null) {
                wakeLock.release();
            }

            if (waveformView != null) {
                waveformView.stop();
                waveformView.clear();
            }
            // recordState is static, so it is reset here for the next instance.
            recordState = 0;

            // Pauses playback only when the service is playing this take in play mode 0; other
            // audio is left playing.
            if (AudioPlayService.playState == 1 && audioPath != null && audioPath.equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 0) {
                AppApplication.audioPlayService.pausePlayback();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // After onCreate the lock from onCreate is still held; a new lock is made only after
            // onPause has dropped it.
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
                wakeLock.acquire();
            }
        } catch (Exception e) {
        }
        StatService.onPageStart(this, "录音");
    }

    @Override
    public void onPause() {
        try {
            if (wakeLock != null) {
                wakeLock.release();
                wakeLock = null;
            }
        } catch (Exception e) {
        }
        StatService.onPageEnd(this, "录音");
        super.onPause();
    }

    @Override
    public void onTouchDown(float x) {
        dragging = true;
        touchDownX = x;

        scrollVelocity = 0;
        // Captures the offset, the scroll bound and the press time that onTouchMove and onTouchUp
        // measure from.
        startOffset = scrollOffset;
        maxScroll = waveformView.getWaveformWidth();
        touchDownTime = System.currentTimeMillis();
    }

    @Override
    public void onTouchMove(float x) {
        // Moving the finger left scrolls forward: start 100, down at 300, now at 250 gives 150,
        // clamped to 0..maxScroll.
        scrollOffset = clampOffset((int) (startOffset + (touchDownX - x)));
        updateWaveform();
    }

    private int clampOffset(int desiredOffset) {
        if (desiredOffset < 0) desiredOffset = 0;
        else if (desiredOffset > maxScroll) desiredOffset = maxScroll;

        return desiredOffset;
    }

    @Override
    public void onTouchUp() {
        // With no waveform width there is nothing to map a tap onto.
        if (maxScroll == 0) return;
        dragging = false;
        lastOffset = scrollOffset;

        long currentTime = System.currentTimeMillis();
        long interval = currentTime - touchDownTime;
        // 短按时跳到点击位置对应的播放时间
        if (interval < 300 && !recording) {
            // The tap position, shifted by the scroll and the view's cursor and margin, is scaled
            // from pixels to ms; for example 500 px into maxScroll 1000 with durationMs 60000
            // gives 30000. The long cast keeps the multiply from overflowing int.
            int time = (int) ((long) (touchDownX + scrollOffset - WaveformRecordView.cursorOffset - WaveformRecordView.leftMargin) * durationMs / maxScroll);

            // Seeks only while playing; a tap at or beyond the end stops playback instead.
            if (time < durationMs && AppApplication.audioPlayService != null && AudioPlayService.playState == 1) {
                AppApplication.audioPlayService.seekAndPlay(time);
                listenButton.setBackgroundResource(R.drawable.btn_recordlisten_stop);
            } else if (AudioPlayService.playState == 1) {
                stopPlayback();
            }
            updateWaveform();
        }
    }

    public boolean isDoubleClick() {
        long curClickTime = System.currentTimeMillis();
        long clickInterval = curClickTime - lastClickTime;
        // A tap inside 600 ms does not move lastClickTime, so a fast series is measured from the
        // last accepted tap.
        if (0 < clickInterval && clickInterval < 600L) {
            return true;
        } else {
            lastClickTime = curClickTime;
            return false;
        }
    }

    @Override
    public void onFling(float velocity) {
        dragging = false;
        lastOffset = scrollOffset;
        // Negated because a leftward fling moves the offset forward; updateWaveform applies it and
        // decays it each frame.
        scrollVelocity = (int) -velocity;
    }

    @Override
    public void onWaveformRefresh() {
        // viewWidth is cached here for the half-width bounds in updateWaveform and
        // setScrollTarget.
        viewWidth = waveformView.getMeasuredWidth();
        if (lastOffset != scrollOffset)// 有滑动过
            updateWaveform();
        else if (AudioPlayService.playState == 1 || recording)
            updateWaveform();
        else if (scrollVelocity != 0) updateWaveform();
    }

    /**
     * Each frame, a fling takes priority, then easing toward lastOffset, then following the play
     * line; during a drag only the play-line target is updated.
     */
    private synchronized void updateWaveform() {
        int playLineOffset = 0;
        if (AudioPlayService.playState == 1 && playPosition > 0 && durationMs > 0) {
            // While playing, the play line's pixel position is made the target, aiming to keep it
            // centred.
            playLineOffset = waveformView.getPlayLineOffset(durationMs, playPosition);
            setScrollTarget(playLineOffset - viewWidth / 2);
        }
        if ( !dragging) {
            if (scrollVelocity != 0) {
                // Velocity 300 moves 10, 7, 4 and then 2 px over four frames, as it drops by 80 to
                // 220, 140, 60 and then 0.
                int velocity = scrollVelocity / 30;
                if (scrollVelocity > 80) scrollVelocity -= 80;
                else if (scrollVelocity < -80) scrollVelocity += 80;
                else scrollVelocity = 0;
                scrollOffset += velocity;

                // The end bound is maxScroll minus half the view width, matching setScrollTarget.
                if (scrollOffset + viewWidth / 2 > maxScroll) {
                    scrollOffset = maxScroll - viewWidth / 2;
                    scrollVelocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    scrollVelocity = 0;
                }
                lastOffset = scrollOffset;
            } else if (lastOffset > 0) {
                int distance = lastOffset - scrollOffset;
                // Eases by a tenth of the distance, but at least 1 px: distance 55 moves 5 px,
                // distance 7 moves 1 px.
                if (distance > 10) scrollOffset += distance / 10;
                else if (distance > 0) scrollOffset += 1;
                else if (distance < -10) scrollOffset += distance / 10;
                else if (distance < 0) scrollOffset -= 1;
            } else if (playLineOffset > 0) {
                if (playLineOffset > viewWidth / 2)// 时间线走超过一半
                {
                    scrollOffset = playLineOffset - viewWidth / 2;
                }
            }
        }
        boolean isPlaying = AudioPlayService.playState == 1;
        // The view draws from these values; invalidate schedules the redraw that calls
        // onWaveformRefresh again.
        waveformView.setDrawState(scrollOffset, recording, isPlaying);
        waveformView.invalidate();
    }

    private void setScrollTarget(int target) {
        if ( !dragging) {
            lastOffset = target;
            // The upper bound is checked first, so when maxScroll is under half the view width the
            // target ends at 0.
            if (lastOffset + viewWidth / 2 > maxScroll) lastOffset = maxScroll - viewWidth / 2;
            if (lastOffset < 0) lastOffset = 0;
        }
    }

    private long parseChronometerMs(String text) {
        long seconds = 0;
        // Each colon-separated field is worth 60 of the next: "1:02:07" gives (1 * 60 + 2) * 60 +
        // 7 = 3727 s, 3727000 ms; a non-numeric field throws NumberFormatException.
        for (String part : text.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        return seconds * 1000;
    }

    class ChronoTickListener implements OnChronometerTickListener {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // This is the same parse as in stopRecording. It runs on every tick, so
            // elapsedTime always holds whole seconds in milliseconds, and comparing it to the
            // one-hour timeLimit posts msgTimeLimit at most until timeLimitReached is set.
            elapsedTime = parseChronometerMs(chronometer.getText().toString());
            if (elapsedTime >= timeLimit && !timeLimitReached) {
                handler.sendEmptyMessage(msgTimeLimit);
            }
            // Whole-second ticks hit exactly 15000 once per take, so PCM writing stops and
            // recognition starts once; a resumed take already past 15 s never triggers it.
            if (elapsedTime == 15000L) {
                audioRecorder.setWritePcm(false);
                recognizeSpeech();
            }
        }
    }

    /**
     * Sends the PCM file to the recognizer on a new thread so the network calls stay off the UI
     * thread; without a PCM file nothing is sent.
     */
    private void recognizeSpeech() {
        if (pcmPath == null) return;
        final File file = new File(pcmPath);
        if ( !file.exists()) return;
        new Thread() {
            @Override
            public void run() {
                try {
                    // The token request and the upload both allow the base URL to be overridden by
                    // a system property.
                    HttpURLConnection tokenConnection = (HttpURLConnection) new URL(System.getProperty("app.speech.base", "https://openapi.baidu.com") + "/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY").openConnection();
                    String jsonString = readResponse(tokenConnection);
                    JSONObject object = new JSONObject(jsonString);
                    // A non-200 reply gives an empty string, so JSONObject throws here and the
                    // catch skips the upload.
                    accessToken = object.getString("access_token");
                    HttpURLConnection postConnection = (HttpURLConnection) new URL(System.getProperty("app.speech.base", "https://vop.baidu.com") + "/server_api?cuid=00000000000&token=" + accessToken).openConnection();
                    postConnection.setRequestMethod("POST");
                    // The body is raw PCM declared as 16 kHz, the format the recorder wrote to
                    // pcmPath.
                    postConnection.setRequestProperty("Content-Type", "audio/pcm; rate=16000");
                    postConnection.setDoInput(true);
                    postConnection.setDoOutput(true);
                    DataOutputStream dos = new DataOutputStream(postConnection.getOutputStream());
                    byte[] buffer = readFileBytes(file);
                    dos.write(buffer);
                    dos.flush();
                    dos.close();
                    String resultJsonString = readResponse(postConnection);
                    JSONObject jsonObject = new JSONObject(resultJsonString);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // Only the first recognition candidate is kept; it is written from this thread
                    // and read by the publish click.
                    pcmResult = (String) jsonArray.get(0);
                } catch (Exception e) {
                }
                // msgSpeechDone is posted whether or not recognition succeeded.
                if (handler != null) {
                    handler.sendEmptyMessage(msgSpeechDone);
                }
                super.run();
            }
        }.start();
    }

    private String readResponse(HttpURLConnection connection) throws IOException {
        // Only status 200 is read; any other status returns an empty string for the caller's JSON
        // parse to reject.
        int responseCode = connection.getResponseCode();
        if (responseCode == 200) {
            InputStream is = connection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            StringBuffer sb = new StringBuffer();
            while ((line = br.readLine()) != null) {
                sb.append(line);
                // Lines are joined with '\r', which JSON parsing treats as whitespace.
                sb.append('\r');
            }
            br.close();
            return sb.toString();
        }
        return "";
    }

    private byte[] readFileBytes(File file) throws IOException {
        InputStream is = new FileInputStream(file);

        // The buffer is sized from file.length(), so the file must not change size while it is
        // read.
        byte[] bytes = new byte[(int) file.length()];

        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than asked, so the loop continues until the buffer is full
        // or the stream ends.
        while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            is.close();
            throw new IOException("Could not completely read file " + file.getName());
        }

        is.close();
        return bytes;
    }

}
