/*
 * Shows a topic's discussion entries, each either a voice clip or emoji-expanded text, with head
 * image, relative time, a sex icon and a praise icon with count. Voice rows play through
 * AppApplication.audioPlayService in playMode 1 and match the playing clip by comparing getHash
 * with AudioPlayService.currentPath; the matching row runs a frame animation held in
 * voiceAnimation. The adapter itself handles clicks on the praise icon and the head image, telling
 * them apart by view id and reading the row position from the view tag. Praising changes the local
 * ResourceInfo and count at once and tells the ListRequester through toggleLike.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongDetail;
import com.fenbenix.j.callback.ListRequester;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.EmojiManager;

import java.util.List;

/**
 * 话题的评论列表adapter
 *
 */
public class TopicDiscussAdapter extends BaseAdapter implements View.OnClickListener {

    private List<ResourceInfo> topics;
    /**
     * The one frame animation this adapter has running; it is stopped before another row starts
     * one, so at most one voice icon animates at a time.
     */
    private AnimationDrawable voiceAnimation;
    private Context context;
    private ListRequester listener;
    /**
     * Built once in the constructor from the default head picture drawable and passed to every
     * head image load.
     */
    private DisplayOptions displayOptions;

    public TopicDiscussAdapter(List<ResourceInfo> topics, Context context, ListRequester listener) {
        this.topics = topics;
        this.context = context;
        this.listener = listener;
        displayOptions = ImageLoader.getInstance().createOptions(R.drawable.ic_public_mr_headpicture);
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_topic_discuss, null);
            viewHolder.head = (CircleImageView) convertView.findViewById(R.id.iv_topicpersonnel);
            viewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_personnel_sex);
            viewHolder.praiseIcon = (ImageView) convertView.findViewById(R.id.iv_praise);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_personnelname);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.discussText = (TextView) convertView.findViewById(R.id.tv_discuss);
            viewHolder.replyCount = (TextView) convertView.findViewById(R.id.tv_loadnumber);
            viewHolder.voiceTime = (TextView) convertView.findViewById(R.id.voice_time_reply);
            viewHolder.replySpeech = (TextView) convertView.findViewById(R.id.tv_reply_speech);
            viewHolder.voiceLayout = (RelativeLayout) convertView.findViewById(R.id.layout_speech);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ResourceInfo topic = topics.get(position);
        viewHolder.name.setText(topic.getName());
        // getVersion is passed as the earlier time and the current Unix time as now, giving
        // relative time text.
        viewHolder.time.setText(DateUtils.timeAgoDate(topic.getVersion(), DateUtils.currentUnixTime()));
        // The count shown is getCreateTime, which onClick raises or lowers by one when the praise
        // is toggled.
        viewHolder.replyCount.setText("" + topic.getCreateTime());
        // The head image is loaded only when getUrl is non-empty.
        if (topic.getUrl().length() > 0) {
            ImageLoader.getInstance().displayImage(topic.getUrl(), viewHolder.head, displayOptions);
        }
        // getSize of 1 or more puts the square mark at the head's bottom right; passing 0 as the
        // resource clears it.
        if (topic.getSize() >= 1) {
            viewHolder.head.setDrawableBottom_right(R.drawable.icon_square_mark);
        } else {
            viewHolder.head.setDrawableBottom_right(0);
        }
        // 如果是语音
        if (topic.getUpdateTime() == 1) {
            // getUpdateTime 1 shows the voice bubble and hides the text; getHash is used as the
            // audio path.
            viewHolder.voiceLayout.setVisibility(View.VISIBLE);
            viewHolder.discussText.setVisibility(View.GONE);
            viewHolder.voiceTime.setText(topic.getDuration() + "''");
            viewHolder.voiceLayout.setTag(position);
            // A fresh listener per bind captures this row's topic, so the click acts on the topic
            // currently shown even after the view is recycled.
            viewHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same path in mode 1 while playState is 1 pauses; otherwise playPath in mode
                    // 1 plays it, including when it is the current path but not playing.
                    if (topic.getHash().equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 1) {
                        if (AudioPlayService.playState == 1) {
                            AppApplication.audioPlayService.pausePlayback();
                        } else {
                            AppApplication.audioPlayService.playPath(topic.getHash(), 1);
                        }
                    } else {
                        AppApplication.audioPlayService.playPath(topic.getHash(), 1);
                    }
                }
            });
            // 播放动画
            viewHolder.replySpeech.setBackgroundResource(R.drawable.icon_lettermessage_othersvoice_01);
            // The static frame was set first so a recycled row loses any animation; only the row
            // matching the current path in mode 1 with playState 0 or 1 gets the animated
            // background.
            if (topic.getHash().equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 1) {
                if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                        voiceAnimation = null;
                    }
                    viewHolder.replySpeech.setBackgroundResource(R.drawable.iv_privateletter_othersvoiceplay);
                    // getBackground returns the drawable just set, which is cast to
                    // AnimationDrawable and started; the previous one was stopped first so it does
                    // not keep running on another row's view.
                    voiceAnimation = (AnimationDrawable) viewHolder.replySpeech.getBackground();
                    voiceAnimation.start();
                }
            }
        } else {
            // 如果是文字
            if (topic.getUpdateTime() == 0) {
                // getUpdateTime 0 is text: getHash is expanded by EmojiManager into a
                // SpannableString and shown in place of the voice bubble.
                SpannableString span = EmojiManager.getInstance().expandExpressions(context, topic.getHash(), 0);
                viewHolder.voiceLayout.setVisibility(View.GONE);
                viewHolder.discussText.setVisibility(View.VISIBLE);
                viewHolder.discussText.setText(span);
            }
        }

        // getWidth 0 shows the girl icon; any other value shows the boy icon.
        if (topic.getWidth() == 0) {
            viewHolder.sexIcon.setImageResource(R.drawable.icon_say_girl);
        } else {
            viewHolder.sexIcon.setImageResource(R.drawable.icon_say_boy);
        }
        // 判断是否点赞
        if (topic.isEnabled()) {
            viewHolder.praiseIcon.setImageResource(R.drawable.icon_topic_praised);
        } else {
            viewHolder.praiseIcon.setImageResource(R.drawable.icon_topic_praise);
        }

        viewHolder.replyCount.setText("" + topic.getCreateTime());// 点赞的个数
        // Listener设置
        viewHolder.praiseIcon.setTag(position);
        viewHolder.praiseIcon.setOnClickListener(this);
        viewHolder.head.setTag(position);
        viewHolder.head.setOnClickListener(this);
        return convertView;
    }

    /**
     * listView相应点击监听事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        switch (v.getId()) {
            // 点赞
            case R.id.iv_praise:
                // A praise counts only while AppUtils.isLoggedIn is true and the user id is not 0;
                // otherwise the login screen opens with into_type 1.
                if(AppUtils.isLoggedIn&&0!=AppApplication.currentUser.getUserId()) {
                    if (topics.get(position).isEnabled()) {// 判断是否点赞?取消赞：点赞
                        // Un-praise: toggleLike gets getHeight and 1, and the local flag and count
                        // change without waiting for a reply, e.g. a count of 5 becomes 4.
                        listener.toggleLike(topics.get(position).getHeight(), 1);
                        topics.get(position).setEnabled(false);
                        topics.get(position).setCreateTime(topics.get(position).getCreateTime() - 1);
                    } else {
                        // Praise: toggleLike gets getHeight and 0, and the count goes up by one,
                        // e.g. 5 becomes 6.
                        listener.toggleLike(topics.get(position).getHeight(), 0);
                        topics.get(position).setEnabled(true);
                        topics.get(position).setCreateTime(topics.get(position).getCreateTime() + 1);
                    }
                    // Redraws so the icon and count show the local change.
                    refresh();
                }
                else{
                    Intent intent = new Intent();
                    intent.putExtra("into_type", 1);
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                break;
        // 进入个人主页
        case R.id.iv_topicpersonnel:
            // The user page gets a SongDetail built from the entry: getId as id, getName as title
            // and the head URL as subtitle.
            SongDetail user = new SongDetail();
            user.setId(topics.get(position).getId());
            user.setTitle(topics.get(position).getName());
            user.setSubtitle(topics.get(position).getUrl());
            Intent intent = new Intent();
            intent.putExtra("user", user);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(context, UserHomePageActivity.class);
            context.startActivity(intent);
            break;
        }
    }

    private void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Holds a row's views in the convertView tag so recycled rows skip the lookups.
     */
    class ViewHolder {

        private CircleImageView head;
        private ImageView sexIcon, praiseIcon;
        private TextView name, time, discussText, replyCount, voiceTime;
        private TextView replySpeech;
        private RelativeLayout voiceLayout;
    }
}
