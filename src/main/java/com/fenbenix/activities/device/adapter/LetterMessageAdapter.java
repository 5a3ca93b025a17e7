/*
 * Turns a list of Broadcast records into chat rows. getView reads the list back to front, chooses
 * the own-side or other-side layout by comparing getListenerCount with the current user's id, and
 * shows one body by getLikeCount: text for 0 or 2, voice for 1, and a shared-audio card for
 * anything else. Voice and shared rows read the static state of AudioPlayService to show playing
 * or waiting icons, and send clicks to VoicePlayerPresenter or to the service.
 * notifyDataSetChanged recomputes each item's isLive flag, which getView uses to show or hide the
 * timestamp. A long press on any body asks for confirmation and then passes the list and the item
 * to presenter.deleteDiscuss.
 */
package com.fenbenix.activities.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.HttpTextView;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.SongDetail;
import com.fenbenix.mvp.presenter.VoicePlayerPresenter;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.EmojiManager;

import java.util.ArrayList;
import java.util.List;

public class LetterMessageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller: notifyDataSetChanged writes setLive on its items, and the delete
     * path passes the whole list to the presenter.
     */
    private List<Broadcast> broadcasts;
    private LayoutInflater inflater;
    private AvatarClickListener avatarClickListener;
    private MessageLongClickListener longClickListener;
    private VoicePlayerPresenter presenter;

    /**
     * One animation instance is shared by every shared-audio button that is waiting.
     */
    private Animation rotateAnimation;
    private int maxBubbleSize;

    /**
     * Bubbles are capped at 60% of the screen width, e.g. 1080 gives 648.
     */
    public LetterMessageAdapter(List<Broadcast> broadcasts, Context context,VoicePlayerPresenter presenter, int screenWidth) {
        this.broadcasts = broadcasts;
        this.context = context;
        this.presenter = presenter;
        longClickListener = new MessageLongClickListener();
        avatarClickListener = new AvatarClickListener();

        this.maxBubbleSize = (int) (screenWidth * 0.6);
        this.inflater = LayoutInflater.from(context);
        //播放动画
        if (rotateAnimation == null) {
            // The field is always null at this point, so the animation is loaded once per adapter.
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        }
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation at a constant speed.
        rotateAnimation.setInterpolator(lin);

    }

    @Override
    public int getCount() {
        return broadcasts.size();
    }

    @Override
    public Object getItem(int position) {
        return broadcasts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 返回视图类型
    @Override
    public int getViewTypeCount() {
        // Two types match the own-side and other-side layouts, but convertView is never reused:
        // every getView call inflates a new row.
        return 2;
    }


    @Override
    public View getView(final int position, View convertView,ViewGroup parent) {
        View view = convertView;
        // An empty or null list returns no view.
        if (broadcasts == null || broadcasts.size() < 1)
            return null;
        final Audio audio = new Audio();
        // Rows run in reverse list order; with 5 items, position 0 shows index 4 and position 4
        // shows index 0.
        int index = broadcasts.size() - position - 1;
        final Broadcast broadcast = broadcasts.get(index);
        int viewType;
        // Rows whose listener count equals the current user's id use the own-side layout (type 0);
        // all others use the other-side layout (type 1).
        if(broadcast.getListenerCount() == AppApplication.currentUser.getUserId()){
            viewType = 0;
        }else{
            viewType = 1;
        }
        final ViewHolder holder = new ViewHolder();
        switch (viewType) {
            case 0:
              // Inflated without a parent, so the layout root's own layout parameters are not
              // applied from the list.
              view = inflater.inflate(R.layout.itemview_lettermessage_oneselftext,null);
                holder.mainLayout = (RelativeLayout) view.findViewById(R.id.rl_letter_oneself_main);
                // 时间
                holder.timeText = (TextView) view.findViewById(R.id.tv_letter_oneself_time);
                // 文字消息
                holder.textLayout = (LinearLayout) view.findViewById(R.id.layout_letter_oneself_text);
                holder.textView = (HttpTextView) view.findViewById(R.id.tv_letter_oneself_text);
                // Wraps long text at the cap from the constructor.
                holder.textView.setMaxWidth(maxBubbleSize);
                holder.nameText = (TextView) view.findViewById(R.id.tv_name);
                // 语音消息
                holder.audioLayout = (RelativeLayout) view.findViewById(R.id.layout_letter_oneself_audio);
                holder.voicePlayIcon = (ImageView) view.findViewById(R.id.iv_letter_oneself_voicePlay);
                holder.voiceTimeText = (TextView) view.findViewById(R.id.tv_letter_oneself_voiceTime);
                holder.headIcon = (CircleImageView) view.findViewById(R.id.iv_letter_oneself_headIcon);
                // The default avatar stays in place when the record has no cover.
                holder.headIcon.setImageResource(R.drawable.ic_public_mr_headpicture);
                holder.readIcon = (ImageView) view.findViewById(R.id.iv_letter_oneself_read);
                holder.voiceToPicIcon =(ImageView) view.findViewById(R.id.iv_letter_oneself_voice_to_pic);
                holder.sharedAudioLayout = (RelativeLayout) view.findViewById(R.id.layout_letter_oneself_shared_audio);
                holder.sharedPlayButton = (ImageButton) view.findViewById(R.id.ibtn_letter_oneself_sharedvoicePlay);
                holder.sharedNameText = (TextView) view.findViewById(R.id.tv_letter_oneself_sharedvoiceName);
                break;
            case 1:
                view = inflater.inflate(R.layout.itemview_lettermessage_otherstext,null);
                holder.mainLayout = (RelativeLayout) view.findViewById(R.id.rl_letter_others_main);
                holder.timeText = (TextView) view.findViewById(R.id.tv_letter_others_time);
                // 文字消息
                holder.textLayout = (LinearLayout) view.findViewById(R.id.linear_letter_others_text);
                holder.textView = (HttpTextView) view.findViewById(R.id.tv_letter_others_text);
                holder.textView.setMaxWidth(maxBubbleSize);
                holder.nameText = (TextView) view.findViewById(R.id.tv_name);
                // 语音消息
                holder.audioLayout = (RelativeLayout) view.findViewById(R.id.rl_letter_others_voice);
                holder.voicePlayIcon = (ImageView) view.findViewById(R.id.iv_letter_others_voicePlay);
                holder.voiceTimeText = (TextView) view.findViewById(R.id.tv_letter_others_voiceTime);
                holder.headIcon = (CircleImageView) view.findViewById(R.id.iv_letter_others_headIcon);
                holder.headIcon.setImageResource(R.drawable.ic_public_mr_headpicture);
                holder.readIcon = (ImageView) view.findViewById(R.id.iv_letter_others_read);
                holder.voiceToPicIcon =(ImageView) view.findViewById(R.id.iv_letter_others_voice_to_pic);
                holder.sharedAudioLayout = (RelativeLayout) view.findViewById(R.id.layout_letter_others_shared_audio);
                holder.sharedPlayButton = (ImageButton) view.findViewById(R.id.ibtn_letter_others_sharedvoicePlay);
                holder.sharedNameText = (TextView) view.findViewById(R.id.tv_letter_others_sharedvoiceName);
                break;
            default:
                break;
        }

        // 头像
        if (broadcast.getCover() != null && broadcast.getCover().length() > 0) {
            // This tag is replaced a few steps later by the Broadcast itself, which
            // AvatarClickListener reads.
            holder.headIcon.setTag(broadcast.getCover());
            ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(broadcast.getCover()),
                    holder.headIcon,R.drawable.ic_public_mr_headpicture);
        }
        holder.nameText.setText(broadcast.getDescription());

        // 绑定消息对象
        holder.mainLayout.setTag(broadcast);
        holder.headIcon.setTag(broadcast);
        holder.headIcon.setOnClickListener(avatarClickListener);
        // Hidden by default; only an unread voice message from someone else shows it.
        holder.readIcon.setVisibility(View.GONE);
        // Like count 2 differs from 0 only in the flag passed to expandExpressions and in a
        // transparent bubble background.
        if(broadcast.getLikeCount() == 0 || broadcast.getLikeCount() == 2){
            // 文本消息
            holder.audioLayout.setVisibility(View.GONE);
            holder.textLayout.setVisibility(View.VISIBLE);
            holder.sharedAudioLayout.setVisibility(View.GONE);
            SpannableString text;
            if(broadcast.getLikeCount() == 0){
                text = EmojiManager.getInstance().expandExpressions(context,broadcast.getAnchorName(),0);

            }else{
                text = EmojiManager.getInstance().expandExpressions(context,broadcast.getAnchorName(),1);
                holder.textLayout.setBackgroundResource(R.color.swipe_transparent);
            }
            holder.textView.setUrlText(text);
            holder.textLayout.setTag(broadcast);
            holder.textLayout.setOnLongClickListener(longClickListener);
            holder.textView.setTag(broadcast);
            holder.textView.setOnLongClickListener(longClickListener);
        }else if(broadcast.getLikeCount() == 1){
            // 语音消息
            if(broadcast.getJoinCount() == 0
                    && viewType == 1){
                holder.readIcon.setVisibility(View.VISIBLE);
            }
            setVoiceBackground(holder.audioLayout, holder.voicePlayIcon,viewType);
            holder.audioLayout.setVisibility(View.VISIBLE);
            holder.textLayout.setVisibility(View.GONE);
            holder.sharedAudioLayout.setVisibility(View.GONE);

            // The anchor id is used as the clip length in seconds.
            long voiceSeconds = broadcast.getAnchorId();
            // 时间
            holder.voiceTimeText.setText(voiceSeconds + "\"");
            ViewGroup.LayoutParams lParams = holder.audioLayout.getLayoutParams();
            // Width grows with length: (seconds × 130 / 60) + 70 dp using long division, e.g. 30 s
            // gives 65 + 70 = 135 dp, 60 s gives 200 dp and 0 s gives 70 dp.
            lParams.width = DensityUtil.dpToPxInt(context, ((voiceSeconds * 130) / 60) + 70);
            holder.audioLayout.setLayoutParams(lParams);
            holder.audioLayout.setTag(broadcast);
            holder.audioLayout.setOnLongClickListener(longClickListener);
            // Copied into a final local so the click listener can use it.
            final int tempType = viewType;
            holder.audioLayout.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(holder.readIcon.getVisibility() == View.VISIBLE){
                        holder.readIcon.setVisibility(View.GONE);
                    }
                    // Setting the join count to 1 keeps the badge hidden when the row is bound
                    // again, and markRead reports the read to the presenter.
                    broadcast.setJoinCount(1);
                    presenter.markRead(broadcast);
                    presenter.playItem(broadcast,holder.voicePlayIcon,holder.audioLayout,tempType);
                }
            });

            // If the service is already playing this clip in mode 1 with state 1 or 0, the
            // animation is restarted on the new row view.
            if (AppUtils.toImageUrl(broadcast.getAnchorName()).equals(AudioPlayService.currentPath)
                    && AudioPlayService.playMode == 1) {
                if(AudioPlayService.playState == 1
                        ||AudioPlayService.playState == 0){
                    presenter.startAnimation(holder.voicePlayIcon,holder.audioLayout,viewType);
                }
            }
        }else{
            // Built fresh on each bind from the record's fields; both click listeners below
            // capture this instance.
            audio.setVoiceName(broadcast.getPushUrl());
            audio.setVoicePath(AppUtils.toAudioUrl(broadcast.getShareUrl()));
            audio.setVoiceId(broadcast.getSortIndex());
            audio.setMsgId(broadcast.getId());
            audio.setForwardUserId(broadcast.getListenerCount());
            audio.setPublic(true);
            // 分享语音
            holder.audioLayout.setVisibility(View.GONE);
            holder.textLayout.setVisibility(View.GONE);
            holder.sharedAudioLayout.setVisibility(View.VISIBLE);
            holder.sharedAudioLayout.setTag(broadcast);
            holder.sharedAudioLayout.setOnLongClickListener(longClickListener);
            holder.sharedAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null voice name opens nothing and shows a toast instead.
                    if (audio.getVoiceName() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("audio", audio);
                        List<Audio> tempList = new ArrayList<>();
                        tempList.add(audio);
                        // The player screen gets a one-item list containing this clip, with
                        // ordered play turned off.
                        intent.putExtra("playList", (ArrayList<Audio>) tempList);
                        intent.putExtra("orderPlay", false);
                        intent.setClass(context, AudioPlayActivity.class);
                        context.startActivity(intent);
                    }else{
                        ToastUtil.show(context,"声音不存在或已删除");
                    }
                }
            });

            // The cover is loaded only for a non-empty play URL; otherwise the layout's own image
            // stays.
            if(broadcast.getPlayUrl() != null && !broadcast.getPlayUrl().equals("")){
                ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(broadcast.getPlayUrl()),
                        holder.voiceToPicIcon,ImageLoader.getInstance().buildOptions(R.drawable.icon_audio_default));
            }

            // Resets the button to enabled, play icon and no animation; the check below then
            // applies the service state.
            holder.sharedPlayButton.setImageResource(R.drawable.btn_trends_follow_play);
            holder.sharedPlayButton.setEnabled(true);
            holder.sharedPlayButton.clearAnimation();

            // The row counts as current only when voice id and message id both match and the
            // service is in mode 0.
            if (AudioPlayService.currentItem != null
                        && (AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId()) && (AudioPlayService.playMode == 0)
                        && (AudioPlayService.currentItem.getMsgId() == broadcast.getId())) {
                if (AudioPlayService.playState == 1) {
                    holder.sharedPlayButton.setImageResource(R.drawable.btn_trends_follow_stop);
                    holder.sharedPlayButton.clearAnimation();
                }else if(AudioPlayService.playState == 0){
                    // While state is 0 the button is disabled and spins a waiting icon.
                    holder.sharedPlayButton.setEnabled(false);
                    holder.sharedPlayButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
                    if (rotateAnimation != null) {
                        holder.sharedPlayButton.startAnimation(rotateAnimation);
                    }
                }
            }

            holder.sharedPlayButton.setTag(position);
            holder.sharedPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same match as above; the sort index is the value copied into the clip's
                    // voice id.
                    if (AudioPlayService.currentItem != null
                            && (AudioPlayService.currentItem.getVoiceId() == broadcast.getSortIndex()) && (AudioPlayService.playMode == 0)
                            && (AudioPlayService.currentItem.getMsgId() == broadcast.getId())) {
                        if (AudioPlayService.playState == 1) {
                            // The current clip toggles between pause and resume.
                            AppApplication.audioPlayService.pausePlayback();
                        } else {
                            AppApplication.audioPlayService.resumePlayback();
                        }
                    } else {
                        // Any other clip replaces the service playlist with this single item and
                        // turns off playlist mode before playing.
                        AudioPlayService.playList.clear();
                        AudioPlayService.playList.add(audio);
                        AudioPlayService.playlistEnabled = false;
                        AppApplication.audioPlayService.playItem(audio, 0);
                    }
                    // Rebinds all rows so every button shows the new playback state.
                    notifyDataSetChanged();
                }
            });
            holder.sharedNameText.setText(broadcast.getPushUrl());
        }

        // 时间显示规则：与相邻消息间隔较大时才显示时间
        if(broadcast.isLive() ){
            holder.timeText.setVisibility(View.VISIBLE);
        } else{
            holder.timeText.setVisibility(View.GONE);
        }
        // The text is set even when hidden.
        holder.timeText.setText(DateUtils.formatChatTime(broadcast.getDuration()));

        view.setTag(holder);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {

        // Each item is compared with the next one in list order, which is displayed directly above
        // it. An item within 120 of that neighbour's duration value hides its time, and the last
        // item (the top row) always shows it. With values 1000, 1100 and 1300, the first item is
        // hidden (gap 100), and the second (gap 200) and the last are shown.
        for (int i=0; i<broadcasts.size(); i++){
            if(i != broadcasts.size()-1 && Math.abs(broadcasts.get(i).getDuration() - broadcasts.get(i+1).getDuration()) <= 120 ){
                broadcasts.get(i).setLive(false);
            }else{
                broadcasts.get(i).setLive(true);
            }
        }

        // Flags are set before the superclass call, so the rebuilt rows already see them.
        super.notifyDataSetChanged();
    }

    /**
     * Resets a voice row to its idle icon and bubble for its side, so the row starts in the
     * not-playing state.
     */
    private void setVoiceBackground(RelativeLayout audioLayout, ImageView voicePlayIcon, int viewType) {
        if (viewType == 0) {
            voicePlayIcon.setBackgroundResource(R.drawable.icon_lettermessage_oneselfvoice_01);
            audioLayout.setBackgroundResource(R.drawable.bg_lettermessage_oneself_normal);
        } else {
            voicePlayIcon.setBackgroundResource(R.drawable.icon_lettermessage_othersvoice_01);
            audioLayout.setBackgroundResource(R.drawable.bg_lettermessage_others_normal);
        }
    }

    // longclick listener
    private class MessageLongClickListener implements View.OnLongClickListener{

        @Override
        public boolean onLongClick(View v) {
            // Every view that gets this listener has its Broadcast as its tag.
            final Broadcast broadcast = (Broadcast) v.getTag();

            final PublicConfirmDialog dialog = new PublicConfirmDialog(context);
            dialog.setTitleText("提示");
            dialog.setMessageText("确定删除该条私信？");
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is dismissed first, then the list and the item go to the
                    // presenter, which performs the delete.
                    presenter.deleteDiscuss(broadcasts,broadcast);
                }
            });
            dialog.show();

            // Returning true consumes the long press so no click fires after it.
            return true;
        }

    }


    // 头像点击事件
    class AvatarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Broadcast broadcast = (Broadcast) v.getTag();
            // A listener count of 0 opens no profile.
            if (broadcast.getListenerCount() != 0) {
                Intent intent = new Intent();
                intent.setClass(context,UserHomePageActivity.class);
                // The user page receives a SongDetail holding the record's listener count as id,
                // its description as title and its cover as subtitle.
                SongDetail songDetailUserInfo = new SongDetail();
                songDetailUserInfo.setId(broadcast.getListenerCount());
                songDetailUserInfo.setTitle(broadcast.getDescription());
                songDetailUserInfo.setSubtitle(broadcast.getCover());
                intent.putExtra("user", songDetailUserInfo);
                context.startActivity(intent);
            }
        }
    }


    /**
     * 辅助类，包括按钮icon名字播放时间图片
     */
    class ViewHolder {

        RelativeLayout mainLayout;     //主体

        TextView timeText;

        RelativeLayout audioLayout;  // 语音 layout
        ImageView voicePlayIcon;  // 播放图标
        TextView voiceTimeText;  // 播放时间标记

        LinearLayout textLayout;
        HttpTextView textView;  // 文本内容
        TextView nameText;

        CircleImageView headIcon; // 头像

        ImageView readIcon;

        /**
         * Shows the shared clip's cover image.
         */
        private ImageView voiceToPicIcon;
        RelativeLayout sharedAudioLayout;  //分享语音
        ImageButton sharedPlayButton;
        TextView sharedNameText;
    }

}
