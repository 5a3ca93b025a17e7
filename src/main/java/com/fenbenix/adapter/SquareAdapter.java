/*
 * Renders a voting list of audios. Each row has a cover, the uploader's avatar and level badge,
 * title, date and length, a play button tied to AudioPlayService, and vote and share actions
 * governed by the AlbumDetail held as voteInfo. getView picks the vote area from voteInfo: when
 * its score is 1 or it is finished, only a share action and a fixed count appear; otherwise a vote
 * button shows whether this audio is already bought. A vote first passes through checkLogin, which
 * opens the login screen when needed, then calls the DataBridge presenter and notifies the owner's
 * Handler with the row index. Row taps open the audio player or the uploader's home page, and the
 * play, row and user listeners are shared by all rows and read the row index from the tapped
 * view's tag.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter.DataBridge;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ShareHelper;

import java.util.ArrayList;

public class SquareAdapter extends BaseAdapter {
    private java.util.List<Audio> audios;
    private Context context;
    private DataBridge votePresenter;
    private PlayClickListener playClickListener;
    private AudioClickListener audioClickListener;
    private UserClickListener userClickListener;
    /**
     * Compared with SquareHotFragment to decide whether rank icons appear.
     */
    private String fragmentName;
    private Animation rotateAnimation;
    private AlbumDetail voteInfo;
    private Handler handler;
    /**
     * Passed unchanged to voteVoice with every vote.
     */
    private String from;

    public SquareAdapter(java.util.List<Audio> audios, Context context, DataBridge votePresenter, AlbumDetail voteInfo, Handler handler, String fragmentName, String from) {
        this.audios = audios;
        this.context = context;
        this.from = from;
        playClickListener = new PlayClickListener();
        audioClickListener = new AudioClickListener();
        userClickListener = new UserClickListener();
        this.votePresenter = votePresenter;
        this.voteInfo = voteInfo;
        this.handler = handler;
        this.fragmentName = fragmentName;
        // One rotating animation with a linear interpolator is loaded here and shared by every
        // row's waiting icon.
        if (rotateAnimation == null)
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
    }

    @Override
    public int getCount() {
        return audios.size();
    }

    @Override
    public Object getItem(int position) {
        return audios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its child views are cached in a ViewHolder only when no recycled
        // view is supplied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_fragment_square, null);
            holder.topLayout = (RelativeLayout) convertView.findViewById(R.id.rlayout_top);
            holder.voiceImageView = (ImageView) convertView.findViewById(R.id.iv_voice_pic);
            holder.playButton = (ImageView) convertView.findViewById(R.id.iv_audioplay);
            holder.voteIconView = (ImageView) convertView.findViewById(R.id.iv_vote);
            holder.headView = (CircleImageView) convertView.findViewById(R.id.iv_user_head);
            holder.voiceNameView = (TextView) convertView.findViewById(R.id.tv_voice_name);
            holder.userNameView = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.voiceTimeView = (TextView) convertView.findViewById(R.id.tv_voice_time);
            holder.voiceLengthView = (TextView) convertView.findViewById(R.id.tv_voice_length);
            holder.voteView = (TextView) convertView.findViewById(R.id.tv_vote);
            holder.homepageView = (TextView) convertView.findViewById(R.id.tv_visit_homepage);
            holder.canvassView = (TextView) convertView.findViewById(R.id.tv_canvass);
            holder.overdueVoteView = (TextView) convertView.findViewById(R.id.tv_overdue_vote);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Audio audio = audios.get(position);
        // The placeholder is set first, so a recycled row does not show the previous row's cover
        // while the loader fetches this one.
        holder.voiceImageView.setImageResource(R.drawable.icon_public_voice_album);
        ImageLoader.getInstance().displayImage(audio.getAudioImage(), holder.voiceImageView);

        //设置头像
        if(audio.getAvatar()!=null && audio.getAvatar().length()>0){
            ImageLoader.getInstance().displayImage(audio.getAvatar(), holder.headView, R.drawable.ic_public_mr_headpicture);
        } else {
            holder.headView.setImageResource(R.drawable.ic_public_mr_headpicture);
        }

        // Level 1 or above draws a badge at the avatar's bottom right; passing 0 clears the badge
        // on recycled rows.
        if (audio.getLevel() >= 1L)
            holder.headView.setDrawableBottom_right(R.drawable.icon_vmedium);
        else
            holder.headView.setDrawableBottom_right(0L);
        holder.voiceNameView.setText(audio.getVoiceName());
        holder.userNameView.setText(audio.getNickname());
        holder.voiceTimeView.setText("" + DateUtils.formatDate(audio.getReleaseTime()));
        holder.voiceLengthView.setText("" + DateUtils.formatDuration(audio.getVoiceLength()));
        // Only in the list named SquareHotFragment do positions 0, 1 and 2 get rank icons 1, 2 and
        // 3; every other row, and every other list, hides the icon.
        if (fragmentName.equals("SquareHotFragment")) {
            if (position == 0) {
                holder.voteIconView.setVisibility(View.VISIBLE);
                holder.voteIconView.setImageResource(R.drawable.icon_vote1);
            } else if (position == 1) {
                holder.voteIconView.setVisibility(View.VISIBLE);
                holder.voteIconView.setImageResource(R.drawable.icon_vote2);
            } else if (position == 2) {
                holder.voteIconView.setVisibility(View.VISIBLE);
                holder.voteIconView.setImageResource(R.drawable.icon_vote3);
            } else {
                holder.voteIconView.setVisibility(View.GONE);
            }
        } else {
            holder.voteIconView.setVisibility(View.GONE);
        }
        // A score of 1 or a finished vote switches the row to closed mode. The action reads 分享
        // (share), the vote button is hidden, and getExpireTime is shown as a plain count followed
        // by 票; with expireTime 12, for example, the row shows 12票.
        if (voteInfo.getScore() == 1L || voteInfo.isFinished()) {
            holder.canvassView.setText("分享");
            holder.voteView.setVisibility(View.GONE);
            holder.overdueVoteView.setVisibility(View.VISIBLE);
            holder.overdueVoteView.setText(audio.getExpireTime() + "票");
        } else {
            holder.canvassView.setText("拉票");
            holder.voteView.setVisibility(View.VISIBLE);
            holder.overdueVoteView.setVisibility(View.GONE);
            // In open mode a bought audio is shown greyed as already voted, with its count.
            // Otherwise the orange button reads 投票 with the count in brackets when it is above
            // zero, for example 投票（12票）, or a bare 投票 at zero.
            if (audio.isBought()) {
                holder.voteView.setTextColor(context.getResources().getColor(R.color.sep_smblack_cccccc));
                holder.voteView.setText("已投（" + audio.getExpireTime() + "票）");
            } else {
                holder.voteView.setTextColor(context.getResources().getColor(R.color.orange));
                if (voteInfo.getScore() == 1L) {
                    holder.voteView.setText("投票关闭");
                } else if (audio.getExpireTime() > 0L) {
                    holder.voteView.setText("投票（" + audio.getExpireTime() + "票）");
                } else {
                    holder.voteView.setText("投票");
                }
            }
        }
        // Tags carry the row index to the shared listeners and are rewritten on every bind because
        // views are recycled.
        holder.topLayout.setTag(position);
        holder.topLayout.setOnClickListener(audioClickListener);
        holder.homepageView.setTag(position);
        holder.homepageView.setOnClickListener(userClickListener);
        // The play button is reset to idle first, so a recycled row does not keep another item's
        // stop or wait state.
        holder.playButton.setImageResource(R.drawable.btn_recordlisten_play);
        holder.playButton.setEnabled(true);
        holder.playButton.clearAnimation();
        // The current item is matched here only by voice id and play mode 0. playState 1 shows the
        // stop icon, and playState 0 shows a disabled, spinning wait icon.
        if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId()
                && AudioPlayService.playMode == 0) {
            if (AudioPlayService.playState == 1) {
                holder.playButton.setImageResource(R.drawable.btn_recordlisten_stop);
                holder.playButton.clearAnimation();
            } else if (AudioPlayService.playState == 0) {
                holder.playButton.setEnabled(false);
                holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
                if (rotateAnimation != null)
                    holder.playButton.startAnimation(rotateAnimation);
            }
        }
        holder.playButton.setTag(position);
        holder.playButton.setOnClickListener(playClickListener);
        // This listener and the vote listener below are created on each bind and capture position
        // and audio directly rather than reading a tag.
        holder.canvassView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean passed to ShareHelper is false when the score is 1 and true
                // otherwise.
                if (voteInfo.getScore() == 1L) {
                    ShareHelper.shareVoiceInActivity(voteInfo,audios.get(position), false);
                } else {
                    ShareHelper.shareVoiceInActivity(voteInfo,audios.get(position), true);
                }
            }
        });
        holder.voteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin returns true after launching the login screen, so the body runs only
                // for a logged-in user and only when this audio is not marked bought. A tap on a
                // bought audio does nothing.
                if (!checkLogin() && !audio.isBought()) {
                    if (voteInfo.getScore() == 1L) {
                        ToastUtil.showToast(context, "投票通道暂时关闭啦。可能会再次开启哦~");
                    } else {
                        // The vote request goes through the presenter with the album id, the voice
                        // id and the from label given at construction. Right after that call
                        // returns, the Handler receives message 0xcf with the row index in obj.
                        votePresenter.voteVoice(voteInfo.getId(), audio.getVoiceId(), from);
                        if (handler != null) {
                            Message message = handler.obtainMessage();
                            message.what = 0xcf;
                            message.obj = position;
                            handler.sendMessage(message);
                        }
                    }
                }
            }
        });
        return convertView;
    }

    class PlayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Tapping the current item toggles between pause and resume. Any other item is started
            // in mode 0, and then the service's static play list is replaced by this list with
            // playlist mode on, unless this list is empty.
            if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audios.get(position).getVoiceId()
                    && AudioPlayService.playMode == 0) {
                if (AudioPlayService.playState == 1) {
                    AppApplication.audioPlayService.pausePlayback();
                } else {
                    AppApplication.audioPlayService.resumePlayback();
                }
            } else {
                AppApplication.audioPlayService.playItem(audios.get(position), 0);
                if (!audios.isEmpty()) {
                    AudioPlayService.playList.clear();
                    AudioPlayService.playList.addAll(audios);
                    AudioPlayService.playlistEnabled = true;
                }
            }
        }
    }

    class AudioClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // Opens AudioPlayActivity with the tapped audio, a copy of the whole list as an
            // ArrayList, and orderPlay set to true.
            Intent intent = new Intent();
            intent.putExtra("audio", audios.get(position));
            ArrayList<Audio> playList = new ArrayList<>();
            playList.addAll(audios);
            intent.putExtra("playList", playList);
            intent.putExtra("orderPlay", true);
            intent.setClass(context, AudioPlayActivity.class);
            context.startActivity(intent);
        }
    }

    /***
     * 登录验证
     */
    private boolean checkLogin() {
        // Two cases send the user to LoginActivity with into_type 1: not logged in at all, or
        // logged in with a current user id of 0. The result is true when login was launched,
        // meaning the caller must stop, and false when the caller may proceed.
        if(!AppUtils.isLoggedIn){
            Intent intentLogin = new Intent();
            intentLogin.putExtra("into_type", 1);
            intentLogin.setClass(context, LoginActivity.class);
            context.startActivity(intentLogin);
            return true;
        }else if (0 == AppApplication.currentUser.getUserId()) {
            Intent intentLogin = new Intent();
            intentLogin.putExtra("into_type", 1);
            intentLogin.setClass(context, LoginActivity.class);
            context.startActivity(intentLogin);
            return true;
        }
        return false;
    }

    class UserClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Intent intent = new Intent();
            // The uploader is packed into a SongDetail, with the user id as id, the nickname as
            // title and the avatar as subtitle, and passed as the extra named user.
            SongDetail user = new SongDetail();
            user.setId(audios.get(position).getUserId());
            user.setTitle(audios.get(position).getNickname());
            user.setSubtitle(audios.get(position).getAvatar());
            intent.putExtra("user", user);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity in the
            // task to the top and finishes the activities above it, instead of stacking another
            // instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(context, UserHomePageActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {
        private RelativeLayout topLayout;
        private ImageView voiceImageView;
        private ImageView playButton;
        private ImageView voteIconView;
        private CircleImageView headView;
        private TextView voiceNameView;
        private TextView userNameView;
        private TextView voiceTimeView;
        private TextView voiceLengthView;
        private TextView voteView;
        private TextView homepageView;
        private TextView canvassView;
        private TextView overdueVoteView;
    }
}
