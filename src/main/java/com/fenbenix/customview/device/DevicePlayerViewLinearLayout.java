/*
 * Shows a spinning player button for the selected hardware device and keeps shared play state in
 * step with pushes from that device. Frames arrive through EventBus on the main thread. Each frame
 * is checked against the serial held in HomePageActivity, decoded with the push handler's wire
 * parser, and written into the static fields here and into AppUtils.deviceAudio and
 * AppUtils.devicePlaying. The spin and the overlay animation follow those values, and the optional
 * DevicePlayCallback is told of track, list and operate changes. Tapping the view opens the full
 * player with the current list, and every constructor registers on the bus, which only release
 * undoes.
 */
package com.fenbenix.customview.device;

import Jjd.messagePush.vo.hardware.push.HwOperateStatusPush;
import Jjd.messagePush.vo.hardware.push.HwStatusToAppPush;
import Jjd.messagePush.vo.hardware.push.HwVoiceInfoPush;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.device.DeviceAudioPlayerActivity;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.activities.device.VideoMonitorActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.StatusRequester;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.PlayRecord2;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DevicePlayerViewLinearLayout extends LinearLayout implements View.OnClickListener {

    //播放用户id
    public static long playUserId = 0;
    //播放用户
    public static String playNickname = "";
    //播放音频列表 0:列表,1:列表循环, 2:单曲循环, 3:随机
    public static int playMode = 0;
    //音量
    public static int volume = 45;
    //电台、节目、剧集的类型（1.电台，2.节目，3.剧集）
    public static int relType;
    //播放列表
    public static ArrayList<Audio> playList;
    //关联Id（若为普通电台、随机电台，为“0”；若为推荐电台则记录节目id；若为剧集则记录剧集id）
    public static String relId = "";

    /**
     * Disc image that turns with revolveAnimation while the device plays; showPlayIcon swaps its
     * picture to the play icon.
     */
    private ImageView revolveView;
    /**
     * Overlay that runs the frame animation. It stays INVISIBLE while stopped, and release nulls
     * it, which turns later start and stop calls into no-ops.
     */
    private ImageView orvrView;
    private Animation revolveAnimation;
    private Context context;
    private DevicePlayCallback callback;
    /**
     * Guards start and stop so that repeated pushes do not restart the animations; it is true only
     * between a start and the next stop.
     */
    private boolean animating = false;
    /**
     * Static and replaced by each new instance's initView, so the toast shown is the one built by
     * the most recently created view.
     */
    public static Toast alertToast; //修改节目toast
    public static CountDownTimer countDownTimer; //设备定时倒计时
    private boolean loading = false;

    /**
     * Each constructor stores the context and runs initView, which registers on EventBus, so
     * release must run to unregister.
     */
    public DevicePlayerViewLinearLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DevicePlayerViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DevicePlayerViewLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 配置播放类型，播放音量
     *
     * @param mode
     * @param volumeNumber
     */
    public void setPlayConfig(int mode, int volumeNumber) {
        // Writes the shared statics, so every instance and every other reader of playMode or
        // volume sees the new values; nothing is saved to preferences here.
        playMode = mode;
        volume = volumeNumber;
    }

    /**
     * Returns the static list, which stays null until a voice list push arrives for the current
     * device.
     */
    public ArrayList<Audio> getPlayList() {
        return playList;
    }

    public void setCallback(DevicePlayCallback callback) {
        this.callback = callback;
    }

    public void showPlayIcon() {
        revolveView.setImageResource(R.drawable.btn_mainpageplayer_white);
    }

    /**
     * 初始化各个控件
     */
    private void initView() {
        // Pairs with the unregister in release; until release runs, the bus keeps a reference to
        // this view.
        EventBus.getDefault().register(this);
        // Loads the saved volume into the shared static, with 45 used when nothing is stored.
        volume = context.getSharedPreferences("deviceVolume", Context.MODE_PRIVATE).getInt("volume", 45);
        // With attachToRoot set to true, inflate returns this layout itself, so the lookups below
        // search the inflated children.
        View parent = LayoutInflater.from(context).inflate(R.layout.custom_playerview, this, true);
        this.revolveView = (ImageView) parent.findViewById(R.id.iv_playerrevolve);
        this.orvrView = (ImageView) parent.findViewById(R.id.iv_playerorvr);
        this.orvrView.setVisibility(View.INVISIBLE);
        this.setOnClickListener(this);
        this.revolveAnimation = AnimationUtils.loadAnimation(context, R.anim.player_revolve);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed constant instead of easing in and out on
        // each cycle.
        this.revolveAnimation.setInterpolator(lin);
        initAlertToast();
    }

    //初始化修改节目toast
    private void initAlertToast() {
        // Built with a custom layout placed 48dp below the top of the screen; the voice info
        // handler shows it when another member takes over the current user's playback.
        alertToast = new Toast(context);
        alertToast.setDuration(Toast.LENGTH_LONG);
        alertToast.setGravity(Gravity.TOP, 0, DensityUtil.dpToPxInt(context, 48));
        View view = View.inflate(context, R.layout.toast_changemusic_alert, null);
        TextView tvAlert1 = (TextView) view.findViewById(R.id.tv_alert_txt);
        // The alert text spans the full screen width at a height of 40dp.
        tvAlert1.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(context), DensityUtil.dpToPxInt(context, 40)));
        tvAlert1.setText("你播放的节目已被其他成员切换掉了哦");
        alertToast.setView(view);
    }

    @Override
    public void onClick(View v) {
        // Opens the player only after the device has reported a track. A null playList still opens
        // it; only a non-null empty list shows the hint.
        if (AppUtils.deviceAudio != null) {
            if (!(playList != null && playList.isEmpty())) {
                Intent intent = new Intent();
                intent.setClass(context, DeviceAudioPlayerActivity.class);
                // CLEAR_TOP clears activities above an existing player instance instead of
                // stacking another player on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("audioList", playList);
                intent.putExtra("relId", relId);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.player_zoomin, R.anim.player_zoomout);
            } else {
                ToastUtil.showToast(context, "你还没有播放音乐哦");
            }
        } else {
            Toast.makeText(context, "你还没有播放音乐哦", Toast.LENGTH_SHORT).show();
        }
    }

    public void startRevolveAnimation() {
        // Does nothing while already animating or after release.
        if (!animating && orvrView != null) {
            if (revolveAnimation != null && revolveView != null)
                revolveView.setAnimation(revolveAnimation);
            // Sets the frame animation as the background each time, so getBackground returns an
            // AnimationDrawable for the cast below.
            orvrView.setBackgroundResource(R.drawable.player_orvrvary);
            AnimationDrawable orvrAnim = (AnimationDrawable) orvrView.getBackground();
            orvrView.setVisibility(View.VISIBLE);
            orvrAnim.start();
            animating = true;
        }
    }

    public void stopRevolveAnimation() {
        if (animating && orvrView != null) {
            if (revolveAnimation != null)
                revolveView.clearAnimation();
            orvrView.clearAnimation();
            orvrView.setVisibility(View.INVISIBLE);
            animating = false;
        }
    }

    //根据播放暂停 刷新旋转图标
    public void refreshRevolveState() {
        // AppUtils.devicePlaying is true while audio is playing. The push handler sets it to true on
        // "continue" (0x03) and on new voice info, so true starts the spin.
        if (AppUtils.devicePlaying)
            startRevolveAnimation();
        else
            stopRevolveAnimation();
    }

    //接收设备推送
    public void onEventMainThread(Frame frame) {
        Log.d("DevicePlayerViewLinearL", "vo.getMsgType():" + Integer.toHexString(frame.getMsgType()));
        //语音信息推送
        if (frame.getMsgType() == -267259898) {
            try {
                // A decoding failure lands in the IOException catch below, after which the spin is
                // still started.
                HwVoiceInfoPush hwVoiceInfoPush = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwVoiceInfoPush.class);
                // Pushes for any other device are dropped before any shared state changes.
                if (!hwVoiceInfoPush.serialNum.equals(HomePageActivity.deviceSerial))
                    return;

                // Creates the shared audio on the first voice info push; later pushes overwrite
                // its fields in place.
                if (AppUtils.deviceAudio == null)
                    AppUtils.deviceAudio = new Audio();

                AppUtils.deviceAudio.setVoiceType(hwVoiceInfoPush.voiceType);
                List<String> voicePic = hwVoiceInfoPush.voicePic;
                AppUtils.deviceAudio.setVoiceId(hwVoiceInfoPush.voiceId);
                AppUtils.deviceAudio.setVoiceName(hwVoiceInfoPush.voiceName);
                // The first picture becomes the album image through toImageUrl; with no pictures
                // the previous image is cleared to null.
                if (!hwVoiceInfoPush.voicePic.isEmpty()) {
                    String audioAlbum = AppUtils.toImageUrl(hwVoiceInfoPush.voicePic.get(0));
                    AppUtils.deviceAudio.setAudioImage(audioAlbum);
                } else
                    AppUtils.deviceAudio.setAudioImage(null);
                AppUtils.deviceAudio.setVoicePath(hwVoiceInfoPush.voicePath);
                AppUtils.deviceAudio.setVoiceLength(hwVoiceInfoPush.voiceLength);
                AppUtils.devicePlaying = true;
                // Converted through a string, so a value outside int range throws
                // NumberFormatException, which the IOException catch does not handle.
                relType = Integer.parseInt(hwVoiceInfoPush.relType + "");
                Log.d("DevicePlayerViewLinearL", "deviceRelType:" + hwVoiceInfoPush.relType);
                AppUtils.deviceAudio.setRelType(relType);

                //修改节目给出提示
                if (!new Long(AppApplication.currentUser.getUserId()).equals(hwVoiceInfoPush.playUserId) && playUserId == AppApplication.currentUser.getUserId()) {
                    alertToast.show();
                }
                StatusRequester myStatus = new StatusRequester(context, new StatusRequester.StatusListener() {
                    @Override
                    public void onStatusResult(Long intent, String devicename) {
                        
                    }
                });
                loading = true;
                //第三个参数表示是否处于视频监控状态
                myStatus.requestStatus(HomePageActivity.deviceSerial,AppApplication.currentUser.getUserId(),
                                        VideoMonitorActivity.isActive ? 1L : 0L);

                //记录播放用户
                playUserId = hwVoiceInfoPush.playUserId;
                playNickname = hwVoiceInfoPush.playNickname;

                // Lets the host refresh its audio list once the shared audio and player fields
                // have been updated.
                if (callback != null)
                    callback.refreshAudioAdapter();
            } catch (IOException e) {
                e.printStackTrace();
            }
            startRevolveAnimation();
        } else if (frame.getMsgType() == -267259879) {
            //数字电台播放状态推送
            try {
                HwOperateStatusPush hwStatusToAppPush = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwOperateStatusPush.class);
                // Pushes for any other device are ignored.
                if (hwStatusToAppPush.serialNum.equals(HomePageActivity.deviceSerial)) {
                    Long operateType = hwStatusToAppPush.operateType;
                    long voiceId = hwStatusToAppPush.voiceId;
                    Log.d("DevicePlayerViewLinearL", "operateType:" + operateType);
                    // Only types 0x02, 0x03 and 0x07 act; any other type is logged and ignored.
                    // Pause and continue also set devicePlaying and the spin, while 0x07 is only
                    // forwarded.
                    if (operateType.longValue() == 0x02) {
                        if(callback != null )
                            callback.onOperateStatus(2);
                        AppUtils.devicePlaying = false;
                        Log.d("DevicePlayerViewLinearL", "暂停");
                        stopRevolveAnimation();
                    } else if (operateType.longValue() == 0x03) {
                        if(callback != null )
                            callback.onOperateStatus(3);
                        AppUtils.devicePlaying = true;
                        Log.d("DevicePlayerViewLinearL", "继续");
                        startRevolveAnimation();
                    } else if (operateType.longValue() == 0x07) {
                        if(callback != null )
                            callback.onOperateStatus(7);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (frame.getMsgType() == -267259867) {
            // 语音列表推送
            loading = true;
            loading = false;
            Log.d("DevicePlayerViewLinearL", "更新列表");
            HwStatusToAppPush hwStatusToAppPush = null;
            try {
                // If parsing fails, the push is logged and ignored.
                hwStatusToAppPush = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwStatusToAppPush.class);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Read before the serial check, but the list is built only for the current device.
            List<HwStatusToAppPush.ObjVoice> objVoice = hwStatusToAppPush.objVoice;
            if (hwStatusToAppPush.serialNum.equals(HomePageActivity.deviceSerial)) {
                // A fresh list replaces the static one whole, so holders of the old reference keep
                // its old contents.
                ArrayList<Audio> playList = new ArrayList<>();
                for (int i = 0; i < objVoice.size(); i++) {
                    Audio voiceBean = new Audio();
                    voiceBean.setVoiceId(objVoice.get(i).voiceId);
                    // downloadStatus 2 maps to voice type 2; every other status maps to 1.
                    if (objVoice.get(i).downloadStatus == 2) {
                        voiceBean.setVoiceType(2L);
                    } else {
                        voiceBean.setVoiceType(1L);
                    }
                    voiceBean.setVoiceLength(objVoice.get(i).voiceLength);
                    voiceBean.setVoiceName(objVoice.get(i).voiceName);
                    List<String> voicePic = objVoice.get(i).voicePic;
                    // The picture path is stored as received, unlike the voice info handler, which
                    // passes it through toImageUrl; items without pictures get no image.
                    if (voicePic != null && !voicePic.isEmpty()) {
                        voiceBean.setAudioImage(objVoice.get(i).voicePic.get(0));
                    }
                    playList.add(voiceBean);
                }
                DevicePlayerViewLinearLayout.playList = playList;
                // Same string conversion as relType. The list, mode and relId are all set before
                // the callback sees the new list.
                playMode = Integer.parseInt(hwStatusToAppPush.playMode + "");
                relId = hwStatusToAppPush.relId;
                if (callback != null)
                    callback.onListChanged(playList);
            }
        }
    }

    //收到本设备状态为2的事件时刷新旋转图标
    public void onEventMainThread(PlayRecord2 record) {
        // Matches the record's file path against the device serial; other records and other
        // statuses are ignored.
        if (record.getFilePath().equals(HomePageActivity.deviceSerial) &&
                record.getStatus() == 2) {
            refreshRevolveState();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only GONE releases, and INVISIBLE keeps the view registered. After release, showing the
        // view again does not register it again.
        if (visibility == View.GONE)
            release();
        super.setVisibility(visibility);
    }

    public void release() {
        // Unregisters first, so no further frames reach the view while its fields are cleared.
        EventBus.getDefault().unregister(this);
        try {
            stopRevolveAnimation();
            // Nulling revolveAnimation and orvrView makes later start and stop calls return
            // without acting.
            revolveAnimation = null;
            if (orvrView != null) {
                orvrView.clearAnimation();
                orvrView = null;
            }
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
