/*
 * Shows an on-demand program list for the device selected in HomePageActivity and sends play and
 * pause/resume requests through DevicePlayController, which reports results back through the
 * DeviceCallback2 methods. The marked row and its icon come from playingIndex and playState.
 * refreshPlayState derives both from the static AppUtils.devicePlaying and AppUtils.deviceAudio,
 * and playAudio sets them to loading when a new item is requested. When
 * HomePageActivity.playPermission is 0, names are greyed and taps do nothing. Type 1 lists use
 * source category 2 and all others use 7; that category is passed to startPlay.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.DeviceCallback2;
import com.fenbenix.mvp.presenter.DevicePlayController;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备点播适配器
 */
public class DeviceSdAudioListAdapter extends BaseAdapter implements DeviceCallback2 {

    List<Audio> audios; // 点播列表
    Context context;
    /**
     * Read once when the adapter is created, so later changes to HomePageActivity.deviceSerial do
     * not reach this adapter.
     */
    private String deviceSerial = HomePageActivity.deviceSerial; // 设备标签
    private Long relType = 0L; // 点播列表音源类别
    /**
     * -1 means no row is marked.
     */
    private int playingIndex = -1; // 当前播放内容索引
    /**
     * These state codes are compared against playState; getView shows the play icon for playing,
     * the start icon for idle and the spinning wait icon for loading.
     */
    private int statePlaying = 2;
    private int stateIdle = 3; // 状态:空闲
    private int stateLoading = 4;
    /**
     * 0 matches none of the three state codes, but the constructor calls refreshPlayState, which
     * sets playState to the playing or idle code.
     */
    private int playState = 0; // 音频播放状态
    private DevicePlayController presenter; // 播放控制器
    /**
     * One animation instance, shared by whichever row is loading.
     */
    private final Animation rotateAnimation; // 旋转动画
    @Override
    public Object getItem(int position) {
        return getAudio(position);
    }

    /**
     *
     * @param context 视图上下文
     * @param audios 节目列表
     * @param type 节目列表数据类型
     */
    public DeviceSdAudioListAdapter(Context context, List<Audio> audios,int type) {
        this.context = context;
        this.audios = audios;

        // For example, type 1 gives relType 2L, and type 0 or any other value gives 7L.
        if (type == 1) {
            this.relType = 2L;
        } else {
            this.relType = 7L;
        }

        // 检测本地列表播放配置情况
        if (AppUtils.deviceAudio == null) {
            AppUtils.deviceAudio = new Audio();
        }

        // Runs after audios is assigned, because refreshPlayState calls indexOf on it.
        refreshPlayState();
        presenter = new DevicePlayController(context, this);
        rotateAnimation = AnimationUtils.loadAnimation(context,
                R.anim.playaudio_rotate);
    }

    /**
     * 播放状态刷新
     */
    public void refreshPlayState () {
        // When AppUtils.devicePlaying is false, playingIndex keeps its previous value and only the
        // state becomes idle.
        if (AppUtils.devicePlaying) {
            playState = statePlaying;

            // The device's current audio is looked up only when it comes from category 2 or 7.
            // indexOf matches using Audio.equals and gives -1 when the audio is absent. For
            // example, a current audio with relType 7 equal to the third entry gives playingIndex
            // 2.
            if (AppUtils.deviceAudio.getRelType() == 2 || AppUtils.deviceAudio.getRelType() == 7) {
                playingIndex = audios.indexOf(AppUtils.deviceAudio);
            } else {
                playingIndex = -1;
            }
        } else {
            playState = stateIdle;
        }
        Log.d("DeviceSDAudioListAdapte","playingIndex:"+playingIndex);
        // Redraws the rows so the marked row's icon follows the new state.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No null guard, so a null list throws here.
        return audios.size();
    }

    public Audio getAudio(int position) {
        return audios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AudioListViewHolder holder;

        if (convertView == null) {
            holder = new AudioListViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.itemview_device_custom_play_list, null);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_audio_play_or_pause);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_audio_name);
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.rl_customplay_item);
            holder.lengthText = (TextView) convertView.findViewById(R.id.tv_audio_length);
            convertView.setTag(holder);
        } else {
            holder = (AudioListViewHolder) convertView.getTag();
        }

        Audio audio = audios.get(position);

        // Permission 0 greys the name. AudioItemClickListener ignores taps under the same
        // condition.
        if (HomePageActivity.playPermission == 0) {
            holder.nameText.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#333333"));
        }

        holder.nameText.setText(audio.getVoiceName());
        // The start icon and a cleared animation are the defaults for every row, so recycled views
        // do not keep another row's state.
        holder.playIcon.setImageResource(R.drawable.icon_device_custom_play_list_item_start);
        holder.lengthText.setText(DateUtils.formatDuration(audio.getVoiceLength()));
        holder.playIcon.clearAnimation();

        // Only the row at playingIndex gets a state-specific icon: the play icon while playing,
        // the start icon while idle, or the spinning wait icon while loading.
        if (playingIndex ==position) {
            if (playState == statePlaying) {
                holder.playIcon.clearAnimation();
                holder.playIcon.setImageResource(R.drawable.icon_customplaydevice_play);
            } else if (playState == stateIdle) {
                holder.playIcon.clearAnimation();
                holder.playIcon.setImageResource(R.drawable.icon_device_custom_play_list_item_start);
            } else if (playState == stateLoading) {
                holder.playIcon.setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
                holder.playIcon.startAnimation(rotateAnimation);
            }
        }
            // A new listener is made on every bind, capturing this row's position.
            holder.itemLayout.setOnClickListener(new AudioItemClickListener(position));

        return convertView;
    }

    @Override
    public void onPlayResult(String message, Long code) {
        // Any code other than 200 is a failure. The message is shown and the state is recomputed
        // from AppUtils, which clears a loading mark set by playAudio.
        if (code != 200) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            // Immediately overwritten by refreshPlayState, which recomputes playState from
            // AppUtils.devicePlaying.
            playState= stateIdle;
            refreshPlayState();
        }

    }

    @Override
    public void onPlayControlResult(String message, Long code) {
        // This is the same recovery as onPlayResult, applied to pause and resume requests.
        if (code != 200) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            playState = stateIdle;
            refreshPlayState();
        }
    }

    @Override
    public void onPlayModeResult(String message, Long code) {

    }

    @Override
    public void onVolumeResult(String message, Long code) {

    }

    class AudioListViewHolder {
        private ImageView playIcon;
        private TextView nameText;
        private RelativeLayout itemLayout;
        private TextView lengthText;
    }

    /**
     * 列表节点事件
     */
    class AudioItemClickListener implements View.OnClickListener {

        /**
         * Fixed when the listener is created at bind time.
         */
        private int position;

        public AudioItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the marked row sends control code 2 if the device is playing, or 3 if it is
            // not. Tapping another row plays at once when playUserId is 0 or is the current user.
            // Otherwise a confirmation dialog is built whose confirm callback calls playAudio.
            if (HomePageActivity.playPermission != 0) {
                if (position == playingIndex) {
                    if (AppUtils.devicePlaying) {
                        presenter.controlPlay(deviceSerial, 2L);
                    } else {
                        presenter.controlPlay(deviceSerial, 3L);
                    }
                } else {
                    if(DevicePlayerViewLinearLayout.playUserId!=0){
                        if(DevicePlayerViewLinearLayout.playUserId== AppApplication.currentUser.getUserId()){///主人播放替换就不用提示
                            playAudio();
                        }else {
                            //非主人操作，提示用户确认操作
                            NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(context);
                            // Colors the first playNickname.length() characters, which is the
                            // nickname at the start of the message set below.
                            dialog.setHighlight(0,DevicePlayerViewLinearLayout.playNickname.length(), context.getResources().getColor(R.color.swipe_green));
                            dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    playAudio();
                                }
                            });
                            dialog.setMessageText(DevicePlayerViewLinearLayout.playNickname + " 正在播放节目,确定替换掉吗？");
                        }
                    }else {
                        playAudio();
                    }
                }
            }
        }

        private void playAudio(){
            // The list must be an ArrayList at runtime, or this cast throws a ClassCastException.
            // The static field then refers to this same list object.
            DevicePlayerViewLinearLayout.playList = (ArrayList<Audio>) audios;
            DevicePlayerViewLinearLayout.relId = "";

            // Sends the entry's voice id, voice type, this list's relType and popularity, with an
            // empty last argument.
            presenter.startPlay(deviceSerial, audios.get(position).getVoiceId(),
                    audios.get(position).getVoiceType(), relType,audios.get(position).getPopularity(), "");
            // The row is marked loading optimistically; onPlayResult reverts the display if the
            // request fails.
            playingIndex = position;
            playState = stateLoading;
            notifyDataSetChanged();
        }
    }
}
