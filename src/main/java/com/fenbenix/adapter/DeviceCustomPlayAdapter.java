/*
 * Shows a device playlist and drives playback of it through DevicePlayController. The row whose
 * index equals playingPosition gets an icon chosen by playState: playing, idle, or loading with a
 * spinning image. A click on another row starts that audio, after a confirmation dialog when
 * another user started the current playback. A click on the highlighted row toggles pause and
 * resume. Controller results come back through the DeviceCallback2 methods, and a failed start
 * clears the highlight. State is shared with AppUtils.devicePlaying, AppUtils.deviceAudio and
 * static fields of DevicePlayerViewLinearLayout.
 */
package com.fenbenix.adapter;

import android.content.Context;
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

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.DeviceCallback2;
import com.fenbenix.mvp.presenter.DevicePlayController;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceCustomPlayAdapter extends BaseAdapter implements DeviceCallback2{
    /**
     * The serial is read from HomePageActivity once, when the adapter is created, so a later
     * change there is not seen by this adapter.
     */
    private String deviceSerial = HomePageActivity.deviceSerial;
    /**
     * Sent with every startPlay call, and updatePlayState maps the global audio to a row only when
     * its relType is also 1.
     */
    private Long relType = 1L;


    /**
     * -1 means no row is highlighted; otherwise it is the index into audios of the row drawn with
     * a state icon.
     */
    public int playingPosition = -1;

    /**
     * These codes are only compared with playState, which starts at 0, matching none of them,
     * until updatePlayState runs in the constructor.
     */
    private int statePlaying = 2;
    private int stateLoading = 4;
    private int stateIdle = 3;
    private int playState = 0;

    Context context;
    List<Audio> audios;
    private final DevicePlayController playController;
    private final Animation rotateAnimation;
    public DeviceCustomPlayAdapter(Context context, List<Audio> audios) {
        this.context = context;
        this.audios = audios;
        // Creates an empty global Audio when none exists yet, so updatePlayState has an object to
        // read.
        if (AppUtils.deviceAudio == null) {
            AppUtils.deviceAudio = new Audio();
        }
        updatePlayState();
        notifyDataSetChanged();
        playController = new DevicePlayController(context, this);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
    }

    /**
     * 更新当前的播放状态
     */
    public void updatePlayState() {
        if (AppUtils.devicePlaying) {

            Log.d("DeviceCustomPlayAdapter", "BasicUtil.devicePlayAudio.getRelType():"+AppUtils.deviceAudio.getRelType()+":"+AppUtils.deviceAudio.getVoiceName());



            playState = statePlaying;
            if(AppUtils.deviceAudio == null) {
                return;
            }

            // A global audio with relType 1 is looked up in this list with indexOf, which gives -1
            // when it is absent; any other relType clears the highlight. Example: if the device
            // plays the third entry of audios, playingPosition becomes 2.
            if(AppUtils.deviceAudio.getRelType() == 1) {
                this.playingPosition = audios.indexOf(AppUtils.deviceAudio);
            } else {
                this.playingPosition = -1;
            }
        } else {
            // Only playState changes here; playingPosition keeps its value, so that row falls back
            // to the start icon.
            playState = stateIdle;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (audios == null || audios.isEmpty()) return 0;
        return audios.size();
    }

    public Audio getAudio(int position) {
        return audios.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getAudio(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaylistViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PlaylistViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_device_custom_play_list, null);
            viewHolder.playIcon = (ImageView) convertView
                    .findViewById(R.id.iv_audio_play_or_pause);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_audio_name);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_customplay_item);
            viewHolder.lengthView = (TextView) convertView.findViewById(R.id.tv_audio_length);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlaylistViewHolder) convertView.getTag();
        }
        // Without play permission (0), names are greyed and the row's click area is disabled
        // further down.
        if(HomePageActivity.playPermission == 0) {

            viewHolder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.text_lblack_999999));

        } else {
            viewHolder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.color_black_333333));
        }
        // A recycled row may still carry the previous row's spin and icon, so both are reset
        // before the highlighted row is styled.
        viewHolder.playIcon.clearAnimation();
        Audio audio = audios.get(position);
        viewHolder.nameView.setText(audio.getVoiceName());
        viewHolder.lengthView
                .setText(DateUtils.formatDuration(audio.getVoiceLength()));
        viewHolder.playIcon.setImageResource(R.drawable.icon_device_custom_play_list_item_start);
        // Each bind attaches a new listener holding this row's position.
        viewHolder.itemLayout
                .setOnClickListener(new PlaylistItemClickListener(position));
        // Only the highlighted row changes its icon: the play image while playing, the start image
        // when idle, and the wait image with rotation while loading.
        if (this.playingPosition == position) {
            if(this.playState == statePlaying) {
                viewHolder.playIcon.clearAnimation();
                viewHolder.playIcon.setImageResource(R.drawable.icon_customplaydevice_play);
            } else if (this.playState == stateIdle) {
                viewHolder.playIcon.clearAnimation();
                viewHolder.playIcon.setImageResource(R.drawable.icon_device_custom_play_list_item_start);
            } else if(this.playState == stateLoading) {
                viewHolder.playIcon
                        .setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
                viewHolder.playIcon.startAnimation(rotateAnimation);
            }
        }
        if(HomePageActivity.playPermission == 0) {
            viewHolder.itemLayout.setEnabled(false);
        }
        return convertView;
    }

    class PlaylistViewHolder {
        private ImageView playIcon;  // 播放按钮
        private TextView nameView;
        private TextView lengthView;
        private RelativeLayout itemLayout;
    }

    class PlaylistItemClickListener implements View.OnClickListener {
        private int position;

        public PlaylistItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {

            // A click on a different row starts that audio; a click on the highlighted row toggles
            // pause and resume.
            if(playingPosition != position) {

                // A nonzero playUserId marks playback started by some user. If it is the current
                // user, the switch happens at once; otherwise a dialog naming playNickname, with
                // its full length highlighted, runs playAudio only on confirm.
                if (DevicePlayerViewLinearLayout.playUserId != 0) {
                    // 判一下是否是同一用户创建的
                    if (DevicePlayerViewLinearLayout.playUserId == AppApplication.currentUser.getUserId()) { // 如果是同一用户创建的
                        // 就直接播放切换
                        playAudio();
                    } else {
                        NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(
                                context);
                        dialog.setHighlight(0,
                                DevicePlayerViewLinearLayout.playNickname.length(), context
                                        .getResources().getColor(R.color.swipe_green));
                        dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {

                            @Override
                            public void onConfirm() {
                                playAudio();
                            }
                        });
                        dialog.setMessageText(DevicePlayerViewLinearLayout.playNickname
                                + " 正在播放节目,确定替换掉吗？");
                    }
                } else {
                    playAudio();
                }
            } else {
                // The global flag and the local state flip before the command is sent: code 2 goes
                // with pausing and 3 with resuming. A failed command does not undo them, because
                // onPlayControlResult only shows the message.
                if(AppUtils.devicePlaying) {
                    playState = stateIdle;
                    AppUtils.devicePlaying = false;
                    playController.controlPlay(deviceSerial, 2L);
                } else {
                    playState = statePlaying;
                    AppUtils.devicePlaying = true;
                    playController.controlPlay(deviceSerial, 3L);
                }
            }
        }

        /**
         * Hands this same list object to DevicePlayerViewLinearLayout.playList, since the cast
         * does not copy it. It then asks the controller to start the chosen audio, and marks the
         * row as loading until a result or a state update changes it.
         */
        private void playAudio() {
            // 清空播放标识
            DevicePlayerViewLinearLayout.relId = "";

            DevicePlayerViewLinearLayout.playList = (ArrayList<Audio>) audios;
            Log.d("ItemClickListener", "list.get(position).getVoiceId():"+audios.get(position).getVoiceId()+":"+String.valueOf(relType)+":"+audios.get(position).getVoiceType()+":"+audios.get(position).getPopularity());

            playController.startPlay(
                    deviceSerial, audios.get(position).getVoiceId(), audios.get(position).getVoiceType(), relType, audios.get(position).getPopularity(), "");
            playingPosition = position;
            playState = stateLoading;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayModeResult(String message, Long statusCode) {

    }

    @Override
    public void onPlayResult(String message, Long statusCode) {
        // A non-200 start shows the message, clears the highlight and recomputes state from the
        // globals. updatePlayState can highlight a row again if the device still reports playing a
        // relType 1 audio from this list.
        if (statusCode != 200) {
            ToastUtil.showToast(context, message);
            playingPosition = -1;
            updatePlayState();
        }
    }

    @Override
    public void onPlayControlResult(String message, Long statusCode) {
        // A failed pause or resume only shows a message; playState and AppUtils.devicePlaying keep
        // the values set in onClick.
        if (statusCode != 200) {
            ToastUtil.showToast(context, message);
        }
    }

    @Override
    public void onVolumeResult(String message, Long statusCode) {

    }


}
