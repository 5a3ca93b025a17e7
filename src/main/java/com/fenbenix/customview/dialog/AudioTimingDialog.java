/*
 * Lets the user pick a sleep timer for audio playback and shows the time left on the chosen
 * option. Clicks set static flags on AudioPlayService and start a countdown on the shared service
 * instance at AppApplication.audioPlayService. The one-argument constructor registers the dialog
 * with EventBus. After that, onEventMainThread gets each TextHolder tick on the main thread and
 * shows the text beside the one matching option. On "00:00" it may pause playback and then returns
 * the view to the no-timer state. refreshTimingState redraws that state from the service's static
 * fields. The caller supplies the external timer icon through setIconView before any option is
 * clicked.
 */
package com.fenbenix.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.TextHolder;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.BlurUtil;

/**
 * 定义音频列表定时提示弹窗
 */
public class AudioTimingDialog extends Dialog implements View.OnClickListener {
    /**
     * One countdown label per option, from play-to-end up to 90 minutes. Each handler hides all
     * but at most one.
     */
    private TextView timingOneText;
    private TextView timingTwoText;
    private TextView timingThreeText;
    private TextView timingFourText;
    private TextView timingFiveText;
    private TextView timingSixText;
    /**
     * Marks the no-timer option; it is visible whenever no timer is running.
     */
    private ImageView noTimeIcon;
    /**
     * Text shown as the countdown when play-to-end is chosen with no current audio item.
     */
    private String audioLength;
    private Context context;
    /**
     * Icon owned by the caller. onClick sets its image with no null check, so setIconView must be
     * called before any option is clicked. The other methods check for null.
     */
    private ImageView iconView;

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    /**
     * The EventBus register call registers this dialog. onEventMainThread below receives TextHolder
     * updates after that.
     */
    public AudioTimingDialog(Context context) {
        // 添加dialog样式并注册事件
        this(context, R.style.dialog_public_label);
        this.context = context;
        de.greenrobot.event.EventBus.getDefault().register(this);
        initView();
    }

    /**
     * This constructor does not register with EventBus, so a dialog built this way never gets
     * countdown ticks.
     */
    public AudioTimingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
    }

    public void initView() {
        View root = getLayoutInflater().inflate(R.layout.popwin_playaudio_audiotime, null);
        Window window = getWindow();
        // The dialog sits at the bottom, and its width is set to the full display width.
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = d.getWidth(); // 宽度为屏幕宽度
        window.setAttributes(layoutParams);
        TextView noTimeText = (TextView) root.findViewById(R.id.tv_no_time);
        RelativeLayout timeOneLayout = (RelativeLayout) root.findViewById(R.id.tv_time_one);
        RelativeLayout timeTwoLayout = (RelativeLayout) root.findViewById(R.id.tv_time_two);
        RelativeLayout timeThreeLayout = (RelativeLayout) root.findViewById(R.id.tv_time_three);
        RelativeLayout timeFourLayout = (RelativeLayout) root.findViewById(R.id.tv_time_four);
        RelativeLayout timeFiveLayout = (RelativeLayout) root.findViewById(R.id.tv_time_five);
        RelativeLayout timeSixLayout = (RelativeLayout) root.findViewById(R.id.tv_time_six);
        timingTwoText = (TextView) root.findViewById(R.id.tv_timing_two);
        timingThreeText = (TextView) root.findViewById(R.id.tv_timing_three);
        timingFourText = (TextView) root.findViewById(R.id.tv_timing_four);
        timingFiveText = (TextView) root.findViewById(R.id.tv_timing_five);
        timingSixText = (TextView) root.findViewById(R.id.tv_timing_six);
        timingOneText = (TextView) root.findViewById(R.id.tv_timing_one);
        noTimeIcon = (ImageView) root.findViewById(R.id.iv_no_time);
        LinearLayout allLayout = (LinearLayout) root.findViewById(R.id.ll_all);
        allLayout.setAlpha((float) 0.97);
        // The default audio image is blurred with radius 15 and used as the background.
        // setBackground exists only from API 16 (JELLY_BEAN); older devices use
        // setBackgroundDrawable.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_audio_default);// 選擇圖片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            allLayout.setBackground(new BitmapDrawable(context.getResources(), BlurUtil.blur(context, bitmap, 15)));// 设置高斯模糊
        } else {
            allLayout.setBackgroundDrawable(new BitmapDrawable(context.getResources(), BlurUtil.blur(context, bitmap, 15)));// 设置高斯模糊
        }
        // All seven options share one listener, and onClick tells them apart by view id.
        noTimeText.setOnClickListener(this);
        timeOneLayout.setOnClickListener(this);
        timeTwoLayout.setOnClickListener(this);
        timeThreeLayout.setOnClickListener(this);
        timeFourLayout.setOnClickListener(this);
        timeFiveLayout.setOnClickListener(this);
        timeSixLayout.setOnClickListener(this);
        super.setContentView(root);
    }

    @Override
    public void onClick(View v) {
        // The common "timed" state is set first. countdownEnabled off and playlistEnabled on apply
        // to every option, and the play-to-end case flips both back.
        iconView.setImageResource(R.drawable.icon_audio_timing);
        noTimeIcon.setVisibility(View.GONE);
        AudioPlayService.countdownEnabled = false;
        AudioPlayService.playlistEnabled = true;
        switch (v.getId()) {
            case R.id.tv_no_time:// 不定时
                noTimeIcon.setVisibility(View.VISIBLE);
                // A zero-second countdown stands for no timer; refreshTimingState then shows the
                // no-timer look.
                AppApplication.audioPlayService.startCountdown(0);
                refreshTimingState();
                break;
            case R.id.tv_time_one:// 播完此音频
                AudioPlayService.countdownEnabled = true;
                AudioPlayService.playlistEnabled = false;
                if (null != AudioPlayService.currentItem) {
                    // Counts down the rest of the current item in seconds. For example, durationMs
                    // 245000 and positionMs 65000 give (245000 - 65000) / 1000 = 180.
                    AppApplication.audioPlayService.startCountdown((AudioPlayService.durationMs - AudioPlayService.positionMs) / 1000);
                } else {
                    // With no current item, countdownEnabled is true and currentItem is null.
                    // refreshTimingState therefore shows audioLength on the first label.
                    refreshTimingState();
                }
                break;
            case R.id.tv_time_two:// 10分钟
                // Each case passes minutes × 60: 600, 1200, 1800, 3600 and 5400 seconds.
                // onEventMainThread switches on these same values to pick a label, so both places
                // must change together.
                AppApplication.audioPlayService.startCountdown(1 * 10 * 60);
                break;
            case R.id.tv_time_three:// 20分钟
                AppApplication.audioPlayService.startCountdown(2 * 10 * 60);
                break;
            case R.id.tv_time_four:// 30分钟
                AppApplication.audioPlayService.startCountdown(3 * 10 * 60);
                break;
            case R.id.tv_time_five:// 60分钟
                AppApplication.audioPlayService.startCountdown(6 * 10 * 60);
                break;
            case R.id.tv_time_six:// 90分钟
                AppApplication.audioPlayService.startCountdown(9 * 10 * 60);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this by name on the main thread for each TextHolder posted while the dialog
     * is registered.
     */
    public void onEventMainThread(TextHolder holder) {
        String text = holder.getValue();
        // "00:00" means the countdown has ended. Playback is paused only for a timed countdown,
        // not for play-to-end.
        if (text.equals("00:00")) {
            if (!AudioPlayService.countdownEnabled) {
                pauseAudioOnFinish();
            }
            if (null != iconView) {
                iconView.setImageResource(R.drawable.icon_audio_time);// 倒计时
            }
            noTimeIcon.setVisibility(View.VISIBLE);
            timingOneText.setVisibility(View.GONE);
            timingTwoText.setVisibility(View.GONE);
            timingThreeText.setVisibility(View.GONE);
            timingFourText.setVisibility(View.GONE);
            timingFiveText.setVisibility(View.GONE);
            timingSixText.setVisibility(View.GONE);
        } else {
            // Picks the label from countdownSeconds, using the values onClick passes to
            // startCountdown. Every fixed-minute case updates only while countdownEnabled is
            // false.
            switch (AudioPlayService.countdownSeconds) {
                // 10分钟
                case 600:
                    if (!AudioPlayService.countdownEnabled) {// 不是倒计时歌单的条件
                        timingTwoText.setVisibility(View.VISIBLE);
                        timingOneText.setVisibility(View.GONE);
                        timingThreeText.setVisibility(View.GONE);
                        timingFourText.setVisibility(View.GONE);
                        timingFiveText.setVisibility(View.GONE);
                        timingSixText.setVisibility(View.GONE);
                        timingTwoText.setText("倒计时 " + text);
                    }
                    break;
                // 20分钟
                case 1200:
                    if (!AudioPlayService.countdownEnabled) {// 不是倒计时歌单的条件
                        timingThreeText.setVisibility(View.VISIBLE);
                        timingOneText.setVisibility(View.GONE);
                        timingTwoText.setVisibility(View.GONE);
                        timingFourText.setVisibility(View.GONE);
                        timingFiveText.setVisibility(View.GONE);
                        timingSixText.setVisibility(View.GONE);
                        timingThreeText.setText("倒计时 " + text);
                    }
                    break;
                // 30分钟
                case 1800:
                    if (!AudioPlayService.countdownEnabled) {// 不是倒计时歌单的条件
                        timingFourText.setVisibility(View.VISIBLE);
                        timingOneText.setVisibility(View.GONE);
                        timingTwoText.setVisibility(View.GONE);
                        timingThreeText.setVisibility(View.GONE);
                        timingFiveText.setVisibility(View.GONE);
                        timingSixText.setVisibility(View.GONE);
                        timingFourText.setText("倒计时 " + text);
                    }
                    break;
                // 60分钟
                case 3600:
                    if (!AudioPlayService.countdownEnabled) {// 不是倒计时歌单的条件
                        timingFiveText.setVisibility(View.VISIBLE);
                        timingOneText.setVisibility(View.GONE);
                        timingTwoText.setVisibility(View.GONE);
                        timingThreeText.setVisibility(View.GONE);
                        timingFourText.setVisibility(View.GONE);
                        timingSixText.setVisibility(View.GONE);
                        timingFiveText.setText("倒计时 " + text);
                    }
                    break;
                // 90分钟
                case 5400:
                    if (!AudioPlayService.countdownEnabled) {// 不是倒计时歌单的条件
                        timingSixText.setVisibility(View.VISIBLE);
                        timingOneText.setVisibility(View.GONE);
                        timingTwoText.setVisibility(View.GONE);
                        timingThreeText.setVisibility(View.GONE);
                        timingFourText.setVisibility(View.GONE);
                        timingFiveText.setVisibility(View.GONE);
                        timingSixText.setText("倒计时" + text);
                    }
                    break;
                // 播完此音频
                default:
                    if (null != AudioPlayService.currentItem && (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) && (AudioPlayService.playState == 1 || AudioPlayService.playState == 2)) {
                        timingOneText.setVisibility(View.VISIBLE);
                        timingTwoText.setVisibility(View.GONE);
                        timingThreeText.setVisibility(View.GONE);
                        timingFourText.setVisibility(View.GONE);
                        timingFiveText.setVisibility(View.GONE);
                        timingSixText.setVisibility(View.GONE);
                        timingOneText.setText("倒计时  " + text);
                    }
                    break;
            }
        }
    }

    /**
     * 定时结束停止音频播放
     */
    private void pauseAudioOnFinish() {
        // Narrower than the tick display: it pauses only in playState 1, not 2.
        if (null != AudioPlayService.currentItem && (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) && AudioPlayService.playState == 1) {
            AppApplication.audioPlayService.pausePlayback();
        }
    }

    public void refreshTimingState() {
        // No seconds left and no play-to-end means no timer, so the no-timer icon and image are
        // shown.
        if (AudioPlayService.remainingSeconds <= 0 && !AudioPlayService.countdownEnabled) {
            noTimeIcon.setVisibility(View.VISIBLE);
            timingOneText.setVisibility(View.GONE);
            if (null != iconView) {
                iconView.setImageResource(R.drawable.icon_audio_time);// 倒计时
            }
        } else {
            if (null != iconView) {
                iconView.setImageResource(R.drawable.icon_audio_timing);// 不定时关闭
            }
            // With play-to-end chosen but no current item, the stored audioLength is shown as the
            // countdown. It is null if setAudioLength was never called.
            if (AudioPlayService.countdownEnabled && AudioPlayService.currentItem == null) {
                timingOneText.setVisibility(View.VISIBLE);
                timingOneText.setText("倒计时  " + audioLength);
            }
        }
        // Labels two to six are always hidden here. The first label stays as the branch above left
        // it.
        timingTwoText.setVisibility(View.GONE);
        timingThreeText.setVisibility(View.GONE);
        timingFourText.setVisibility(View.GONE);
        timingFiveText.setVisibility(View.GONE);
        timingSixText.setVisibility(View.GONE);
    }
}
