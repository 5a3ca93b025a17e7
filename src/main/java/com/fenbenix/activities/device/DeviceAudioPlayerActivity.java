/*
 * Acts as a remote control for a device's player. Every command goes through DevicePlayController
 * and is addressed by HomePageActivity.deviceSerial. The device's replies come back through the
 * DeviceCallback2 and DevicePlayCallback methods. The current track and playing flag are read from
 * AppUtils.deviceAudio and AppUtils.devicePlaying. Play mode and volume live in static fields of
 * DevicePlayerViewLinearLayout. A requested mode or volume is held in pendingMode or pendingVolume
 * and written to those statics only when the device replies with status 200. refreshViews redraws
 * the screen from this shared state after each reply.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.device.DevicePlayCallback;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.DeviceCallback2;
import com.fenbenix.mvp.presenter.DevicePlayController;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备播放器：播放/暂停、上一首/下一首、音量、播放模式和播放列表，命令都发给设备
 */
public class DeviceAudioPlayerActivity extends Activity implements View.OnClickListener, DevicePlayCallback, DeviceCallback2 {

    //播放模式 0:列表,1:列表循环, 2:单曲循环, 3:随机
    private static final String[] MODE_NAMES = {"列表播放", "列表循环", "单曲循环", "随机播放"};
    /**
     * This code marks the list screen's result in onActivityResult.
     */
    private final int requestCodeList = 100;

    private Button backButton;
    private TextView nameView;
    private ImageView playButton;
    private TextView prevButton;
    private TextView nextButton;
    private TextView listButton;
    private TextView modeView;
    private SeekBar volumeBar;
    private DevicePlayerViewLinearLayout playerView;

    private DevicePlayController presenter;
    private ArrayList<Audio> playList;
    /**
     * relId comes from the intent and is passed unchanged to every startPlay call.
     */
    private String relId;
    /**
     * pendingMode and pendingVolume hold the value last sent. They stay pending until the matching
     * result callback commits or drops them.
     */
    private int pendingMode;
    private int pendingVolume;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_audio_player);
        playList = (ArrayList<Audio>) getIntent().getSerializableExtra("audioList");
        if (playList == null) {
            playList = new ArrayList<Audio>();
        }
        relId = getIntent().getStringExtra("relId");
        presenter = new DevicePlayController(this, this);
        initViews();
        refreshViews();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        nameView = (TextView) findViewById(R.id.tv_voice_name);
        playButton = (ImageView) findViewById(R.id.iv_play);
        prevButton = (TextView) findViewById(R.id.tv_prev);
        nextButton = (TextView) findViewById(R.id.tv_next);
        listButton = (TextView) findViewById(R.id.tv_play_list);
        modeView = (TextView) findViewById(R.id.tv_play_mode);
        volumeBar = (SeekBar) findViewById(R.id.sb_volume);
        playerView = (DevicePlayerViewLinearLayout) findViewById(R.id.pv_common_player);
        playerView.setCallback(this);
        // 这里的转盘只显示播放状态，点击不再打开播放器
        playerView.setClickable(false);
        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        modeView.setOnClickListener(this);
        volumeBar.setMax(100);
        volumeBar.setProgress(DevicePlayerViewLinearLayout.volume);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                pendingVolume = seekBar.getProgress();
                // The volume is sent only when the drag ends, not on each progress change. The
                // value lies in 0..100 because of setMax(100).
                presenter.setVolume(HomePageActivity.deviceSerial, (long) pendingVolume);
            }
        });
    }

    /**
     * 按当前声音和播放状态刷新界面；AppUtils.devicePlaying 为 true 表示正在播放
     */
    private void refreshViews() {
        if (AppUtils.deviceAudio != null) {
            nameView.setText(AppUtils.deviceAudio.getVoiceName());
        }
        if (AppUtils.devicePlaying) {
            playButton.setImageResource(R.drawable.icon_moreaudio_stop);
        } else {
            playButton.setImageResource(R.drawable.icon_moreaudio_play);
        }
        // The modulo keeps the index within the four names. For example, a stored mode of 5 shows
        // MODE_NAMES[1].
        modeView.setText(MODE_NAMES[DevicePlayerViewLinearLayout.playMode % MODE_NAMES.length]);
        playerView.refreshRevolveState();
    }

    @Override
    public void onClick(View v) {
        // indexOf uses equals and gives -1 when the device's current audio is null or not in this
        // list. Every button below uses this index.
        int index = playList.indexOf(AppUtils.deviceAudio);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_play:
                // If the current track is not in the list, playback starts from the first entry.
                // Otherwise control code 2 is sent while playing and 3 while paused.
                if (index < 0) {
                    playAudio(0);
                } else if (AppUtils.devicePlaying) {
                    presenter.controlPlay(HomePageActivity.deviceSerial, 2L);
                } else {
                    presenter.controlPlay(HomePageActivity.deviceSerial, 3L);
                }
                break;
            case R.id.tv_prev:
                // With index -1, prev asks for -2 and gets the toast, while next asks for 0 and
                // starts the first entry. At either end of the list, playAudio shows the toast.
                playAudio(index - 1);
                break;
            case R.id.tv_next:
                playAudio(index + 1);
                break;
            case R.id.tv_play_mode:
                // The mode cycles 0→1→2→3→0, so mode 3 gives 0. The screen keeps the old mode
                // until onPlayModeResult confirms the change.
                pendingMode = (DevicePlayerViewLinearLayout.playMode + 1) % MODE_NAMES.length;
                presenter.setPlayMode(HomePageActivity.deviceSerial, (long) pendingMode);
                break;
            case R.id.tv_play_list:
                Intent intent = new Intent(this, DevicePlayListActivity.class);
                intent.putExtra("playList", playList);
                startActivityForResult(intent, requestCodeList);
                break;
        }
    }

    private void playAudio(int position) {
        // This bounds check also covers an empty list, where every position fails.
        if (position < 0 || position >= playList.size()) {
            Toast.makeText(this, "没有可以播放的声音了", Toast.LENGTH_SHORT).show();
            return;
        }
        Audio audio = playList.get(position);
        // The device receives the voice id, the voice type, the shared relType, the audio's
        // popularity and relId.
        presenter.startPlay(HomePageActivity.deviceSerial, audio.getVoiceId(), Long.valueOf(audio.getVoiceType()),
                new Long(DevicePlayerViewLinearLayout.relType), Long.valueOf(audio.getPopularity()), relId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return that carries data triggers a refresh. playIndex
        // defaults to 0, and only its upper bound is checked before use.
        if (requestCode == requestCodeList && data != null) {
            //列表页返回当前播放的下标
            refreshViews();
            int playIndex = data.getIntExtra("playIndex", 0);
            if (playIndex < playList.size()) {
                nameView.setText(playList.get(playIndex).getVoiceName());
            }
        }
    }

    @Override
    public void onPlayResult(String message, Long status) {
        // Status 200 counts as success. Any other status shows the device's message.
        if (status != 200) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlayControlResult(String message, Long status) {
        if (status != 200) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    //播放模式设置结果
    @Override
    public void onPlayModeResult(String message, Long status) {
        if (status == 200) {
            // The confirmed mode becomes the shared mode, so other screens using
            // DevicePlayerViewLinearLayout.playMode see it too.
            DevicePlayerViewLinearLayout.playMode = pendingMode;
            refreshViews();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    //音量设置结果
    @Override
    public void onVolumeResult(String message, Long status) {
        if (status == 200) {
            DevicePlayerViewLinearLayout.volume = pendingVolume;
            // The confirmed volume is also stored in the deviceVolume preferences under volume.
            getSharedPreferences("deviceVolume", Context.MODE_PRIVATE).edit().putInt("volume", pendingVolume).apply();
        } else {
            // On failure, the bar snaps back to the last confirmed volume so it does not show a
            // value the device rejected.
            volumeBar.setProgress(DevicePlayerViewLinearLayout.volume);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshAudioAdapter() {
        refreshViews();
    }

    @Override
    public void onOperateStatus(int operateType) {
        refreshViews();
    }

    @Override
    public void onListChanged(List<Audio> list) {
        // The list is copied, and the copy is what the list screen is later sent.
        playList = new ArrayList<Audio>(list);
        refreshViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player view is released after the superclass teardown.
        playerView.release();
    }
}
