/*
 * Builds private-message chat rows, drawing each Broadcast as a text, voice, or shared audio/live
 * bubble. Rows sent by the signed-in user use one layout and rows from others use another. getView
 * reads the list in reverse order and inflates a fresh row with a new holder on each call. It then
 * fills the holder by message type and wires click and long-press handlers. Voice playback,
 * marking as read and deletion are handed to the supplied VoicePlayerView. Shared-audio playback
 * drives the static AudioPlayService state, and the row icons are redrawn from that state.
 * notifyDataSetChanged first recomputes, for each message, whether its timestamp is shown, and
 * getView reads that flag.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;
import com.fenbenix.chat.ui.VoicePlayerView;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.HttpTextView;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.EmojiManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 私信页面适配器
 */
public class MessageAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor stores the caller's list object itself; DeleteLongClickListener casts it to
	 * LinkedList, so callers must pass a LinkedList.
	 */
	private List<Broadcast> messages;
	private DeleteLongClickListener deleteListener;
	private HeadClickListener headClickListener;

	/**
	 * Receives voice playback, read marking, playback animation and record deletion requests from
	 * the rows.
	 */
	private VoicePlayerView actionListener;
	private LayoutInflater inflater;
	/**
	 * One shared animation object is started on whichever shared-audio play button is in the
	 * loading state.
	 */
	private Animation rotateAnimation;

	/**
	 * Text bubbles are capped at 60% of the screen width given to the constructor, e.g. 1080 px
	 * gives 648 px.
	 */
	private int maxTextWidth;

	/**
	 * widthPixels is used only to derive maxTextWidth.
	 */
	public MessageAdapter(List<Broadcast> messages, Context context,
						  VoicePlayerView action, int widthPixels) {
		this.messages = messages;
		this.context = context;
		this.actionListener = action;
		deleteListener = new DeleteLongClickListener();
		headClickListener = new HeadClickListener();
		maxTextWidth = (int) (widthPixels * 0.6);
		this.inflater = LayoutInflater.from(context);
		if(rotateAnimation==null){
			rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
		}
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (messages == null || messages.size() < 1) {
			return null;
		}
		// 列表倒序显示
		final int index = messages.size() - position - 1;
		ViewType viewType = null;
		Broadcast message = messages.get(index);
		// 根据消息发送者判断是自己/别人
		int dataType = 0; // 0自己，1别人
		final Audio audio = new Audio();
		// The sender id is compared with the signed-in user's id to pick the "TO" (own) layout or
		// the "FROM" (others) layout.
		if (message.getSenderId() == AppApplication.currentUser.getUserId()) {
			dataType = 0;
		} else {
			dataType = 1;
		}
		MessageViewHolder holder  = new MessageViewHolder();

		switch (dataType) {
			case 0:
				viewType = ViewType.TO;
				break;
			case 1:
				viewType = ViewType.FROM;
				break;
		}

		// 初始化界面
		switch (viewType) {
			// Both branches fill the same holder fields from different layouts, so the rest of
			// getView can work without knowing which side the bubble is on. The passed-in
			// convertView is replaced here in both cases.
			case TO:
				// 自己发出的消息
				convertView = inflater.inflate(
						R.layout.itemview_lettermessage_oneselftext, null);
				holder.mainLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_letter_oneself_main);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.tv_letter_oneself_time);
				holder.textLayout = (LinearLayout) convertView
						.findViewById(R.id.layout_letter_oneself_text);
				holder.contentText = (HttpTextView) convertView
						.findViewById(R.id.tv_letter_oneself_text);
				holder.contentText.setMaxWidth(maxTextWidth);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.voiceLayout = (RelativeLayout) convertView
						.findViewById(R.id.layout_letter_oneself_audio);
				holder.voicePlayIcon = (ImageView) convertView
						.findViewById(R.id.iv_letter_oneself_voicePlay);
				holder.voiceTimeText = (TextView) convertView
						.findViewById(R.id.tv_letter_oneself_voiceTime);
				holder.headIcon = (CircleImageView) convertView
						.findViewById(R.id.iv_letter_oneself_headIcon);
				holder.headIcon.setImageResource(R.drawable.ic_public_mr_headpicture);
				holder.readIcon = (ImageView) convertView
						.findViewById(R.id.iv_letter_oneself_read);
				holder.voiceToPicIcon = (ImageView) convertView
						.findViewById(R.id.iv_letter_oneself_voice_to_pic);
				holder.sharedAudioLayout = (RelativeLayout) convertView
						.findViewById(R.id.layout_letter_oneself_shared_audio);
				holder.sharedPlayButton = (ImageButton) convertView
						.findViewById(R.id.ibtn_letter_oneself_sharedvoicePlay);
				holder.sharedNameText = (TextView) convertView
						.findViewById(R.id.tv_letter_oneself_sharedvoiceName);
				break;
			case FROM:
				// 别人发来的消息
				convertView = inflater.inflate(
						R.layout.itemview_lettermessage_otherstext, null);
				holder.mainLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_letter_others_main);
				holder.timeText = (TextView) convertView
						.findViewById(R.id.tv_letter_others_time);
				holder.textLayout = (LinearLayout) convertView
						.findViewById(R.id.linear_letter_others_text);
				holder.contentText = (HttpTextView) convertView
						.findViewById(R.id.tv_letter_others_text);
				holder.contentText.setMaxWidth(maxTextWidth);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.voiceLayout = (RelativeLayout) convertView
						.findViewById(R.id.rl_letter_others_voice);
				holder.voicePlayIcon = (ImageView) convertView
						.findViewById(R.id.iv_letter_others_voicePlay);
				holder.voiceTimeText = (TextView) convertView
						.findViewById(R.id.tv_letter_others_voiceTime);
				holder.headIcon = (CircleImageView) convertView
						.findViewById(R.id.iv_letter_others_headIcon);
				holder.headIcon.setImageResource(R.drawable.ic_public_mr_headpicture);
				holder.readIcon = (ImageView) convertView
						.findViewById(R.id.iv_letter_others_read);
				holder.voiceToPicIcon = (ImageView) convertView
						.findViewById(R.id.iv_letter_others_voice_to_pic);
				holder.sharedAudioLayout = (RelativeLayout) convertView
						.findViewById(R.id.layout_letter_others_shared_audio);
				holder.sharedPlayButton = (ImageButton) convertView
						.findViewById(R.id.ibtn_letter_others_sharedvoicePlay);
				holder.sharedNameText = (TextView) convertView
						.findViewById(R.id.tv_letter_others_sharedvoiceName);
				break;
			default:
				// 不可能出现
				break;
		}

		// 数据填充
		// 头像
		if (message.getHeadIconUrl() != null && message.getHeadIconUrl().length() > 0) {
			// The URL tag is replaced by the message a few lines below, and the head click
			// listener reads that message.
			holder.headIcon.setTag(message.getHeadIconUrl());
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(message.getHeadIconUrl()), holder.headIcon, R.drawable.ic_public_mr_headpicture);
		}

		// 名称
		holder.nameText.setText(message.getSenderName());
		// 点击长按事件tag
		holder.mainLayout.setTag(message);
		holder.headIcon.setTag(message); // 单击头像，进入用户主页
		holder.headIcon.setOnClickListener(headClickListener);

		// 消息内容
		holder.readIcon.setVisibility(View.GONE);
		// Types 0 and 2 share the text bubble; type 2 expands emoji with mode 1 instead of 0 and
		// gets a transparent background.
		if (message.getMessageType() == 0 || message.getMessageType() == 2) {
			// 0：文本 | 2：意见反馈消息（目前和文本类似，区别在于意见反馈消息背景色会有差别）
			holder.voiceLayout.setVisibility(View.GONE);
			holder.textLayout.setVisibility(View.VISIBLE);
			holder.sharedAudioLayout.setVisibility(View.GONE);
			// 文本内容
			SpannableString spannable;
			if (message.getMessageType() == 0) {
				spannable = EmojiManager.getInstance().expandExpressions(context, message.getContent(), 0);
			} else {
				spannable = EmojiManager.getInstance().expandExpressions(context, message.getContent(), 1);
				// 意见反馈消息使用透明背景
				holder.textLayout.setBackgroundResource(R.color.swipe_transparent);
			}
			// setUrlText is given the emoji-expanded spannable, so emoji images and any links it
			// handles are shown together.
			holder.contentText.setUrlText(spannable);
			// 文本长按删除
			holder.textLayout.setTag(message);
			holder.textLayout.setOnLongClickListener(deleteListener);
			holder.contentText.setTag(message);
			holder.contentText.setOnLongClickListener(deleteListener);

		} else if (1 == message.getMessageType()) {
			// The unread dot is shown only for unread voice messages received from others, never
			// for one's own.
			if (message.getReadState() == 0 && dataType == 1) {
				holder.readIcon.setVisibility(View.VISIBLE);
			}
			// 语音
			setVoiceBackground(holder.voiceLayout, holder.voicePlayIcon,
					dataType);
			holder.voiceLayout.setVisibility(View.VISIBLE);
			holder.textLayout.setVisibility(View.GONE);
			holder.sharedAudioLayout.setVisibility(View.GONE);

			// 语音时长
			long duration = message.getVoiceDuration();
			// Shows the duration followed by a double quote, e.g. 15 becomes 15".
			holder.voiceTimeText.setText(duration + "\"");
			ViewGroup.LayoutParams params = holder.voiceLayout.getLayoutParams();
			// The width grows linearly with duration in integer arithmetic: 0 gives 70 dp, 30
			// gives 3900/60 + 70 = 135 dp, and 60 gives 200 dp.
			params.width = DensityUtil.dipToPx(context,
					(duration * 130 / 60 + 70));
			holder.voiceLayout.setLayoutParams(params);

			// 语音长按删除
			holder.voiceLayout.setTag(message);
			holder.voiceLayout.setOnLongClickListener(deleteListener);

			// 语音播放
			final int finalDataType = dataType;
			holder.voiceLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (holder.readIcon.getVisibility() == View.VISIBLE) {
						holder.readIcon.setVisibility(View.GONE);
					}

					// The read state is changed locally before markVoiceRead, so a redraw hides
					// the dot even if that update is slow.
					message.setReadState(1L);
					// 设置为已读
					actionListener.markVoiceRead(message);
					// Playback starts only after the message has been marked read locally and
					// through the action listener.
					actionListener.play(message, holder.voicePlayIcon,
							holder.voiceLayout, finalDataType);
				}
			});

			// 检测语音播放动画
			if (AppUtils.toImageUrl(message.getContent())
					.equals(AudioPlayService.currentPath)
					&& AudioPlayService.playMode == 1
					&& (AudioPlayService.playState == 1 || AudioPlayService.playState == 0)) {
				// The animation is restarted on bind when this message's voice file is the current
				// path in voice mode (playMode 1) and is playing or preparing (state 1 or 0).
				// Without this, a redrawn row would lose its playing indicator.
				actionListener.startAnimation(holder.voicePlayIcon,
						holder.voiceLayout, dataType);
			}
		} else {
			// Every other message type is shown as a shared item; an Audio is built from the
			// shared fields so the play button and the tap handler can use it.
			audio.setAudioName(message.getSharedName());
			audio.setAudioUrl(AppUtils.toAudioUrl(message.getSharedAudioPath()));
			audio.setAudioId(message.getSharedAudioId());
			audio.setSourceId(message.getSourceId());
			audio.setUserId(message.getSenderId());
			// 3：分享音频 | 4：分享直播
			if (message.getMessageType() == 3L) {
				audio.setAudioType(0L);
			} else if (message.getMessageType() == 4L) {
				audio.setAudioType(2L);
			}
			audio.setShared(true);

			// The live label branch tests audio type 2, which the mapping above sets for type 4
			// messages.
			if (audio.getAudioType() == 2L) {
				holder.sharedPlayButton.setVisibility(View.GONE);

				// The colour span covers characters 0 to 4, i.e. the "直播 •" label before the
				// shared name.
				SpannableString spannable = new SpannableString("直播 • " + message.getSharedName());
				try {
					spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_mgreen_5dc215)),
							0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
				holder.sharedNameText.setText(spannable);
			} else {
				holder.sharedPlayButton.setVisibility(View.VISIBLE);
				holder.sharedNameText.setText(message.getSharedName());
			}

			// 设置分享的内容 音频或者直播
			holder.voiceLayout.setVisibility(View.GONE);
			holder.textLayout.setVisibility(View.GONE);
			holder.sharedAudioLayout.setVisibility(View.VISIBLE);
			// 分享音频或直播长按删除
			holder.sharedAudioLayout.setTag(message);
			holder.sharedAudioLayout.setOnLongClickListener(deleteListener);
			holder.sharedAudioLayout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// A live share opens LiveBroadcastActivity with only the live id set.
							// An audio share opens AudioPlayActivity with a one-item play list and
							// orderPlay false. If no audio URL was built, a toast is shown
							// instead.
							if (audio.getAudioUrl() != null) {
								Intent intent = new Intent();
								if (audio.getAudioType() == 2L) {
									Live live = new Live();
									live.setLiveId(audio.getAudioId());
									intent.putExtra("live", live);
									intent.setClass(context,
											LiveBroadcastActivity.class);
								} else {
									intent.putExtra("audio", audio);
									ArrayList<Audio> playList = new ArrayList<Audio>();
									playList.add(audio);
									intent.putExtra("playList", playList);
									intent.putExtra("orderPlay", false);
									intent.setClass(context,
											AudioPlayActivity.class);
								}
								context.startActivity(intent);
							} else {
								ToastUtil.showToast(
										context,
										"声音不存在或已删除");
							}
						}
					});
			// The cover is loaded only for a non-empty URL, with the default audio icon set in the
			// image loader options.
			if (message.getSharedCoverUrl() != null && !message.getSharedCoverUrl().equals("")) {
				ImageLoader.getInstance().displayImageWithOptions(
						AppUtils.toImageUrl(message
								.getSharedCoverUrl()), holder.voiceToPicIcon,
						ImageLoader.getInstance().buildOptions(R.drawable.icon_audio_default));
			}
			// The button is reset to a playable, enabled, non-spinning state first, so a redraw
			// after playback stops does not keep the old stop or waiting look.
			holder.sharedPlayButton
					.setImageResource(R.drawable.btn_trends_follow_play);
			holder.sharedPlayButton.setEnabled(true);
			holder.sharedPlayButton.clearAnimation();

			// 如果正在播放
			if (AudioPlayService.currentItem != null
					&& AudioPlayService.currentItem.getAudioId() == audio.getAudioId()
					&& AudioPlayService.playMode == 0
					&& AudioPlayService.currentItem.getSourceId() == message.getSourceId()) {
				if (AudioPlayService.playState == 1) {
					holder.sharedPlayButton
							.setImageResource(R.drawable.btn_trends_follow_stop);
					holder.sharedPlayButton.clearAnimation();
				} else if (AudioPlayService.playState == 0) {
					holder.sharedPlayButton.setEnabled(false);
					holder.sharedPlayButton
							.setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
					if (rotateAnimation != null) {
						holder.sharedPlayButton
								.startAnimation(rotateAnimation);
					}
				}
			}
			holder.sharedPlayButton.setTag(position);
			holder.sharedPlayButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the current item toggles between pause (while state is 1) and
					// resume. Any other audio replaces the service play list with this single
					// item, turns playlist mode off and starts it from 0.
					if (AudioPlayService.currentItem != null
							&& AudioPlayService.currentItem.getAudioId() == message.getSharedAudioId()
							&& AudioPlayService.playMode == 0
							&& AudioPlayService.currentItem.getSourceId() == message.getSourceId()) {
						if (AudioPlayService.playState == 1) {
							// 暂停音频播放
							AppApplication.audioPlayService.pausePlayback();
						} else {
							// 正在播放该音频，同时暂停状态
							AppApplication.audioPlayService.resumePlayback();
						}
					} else {
						AudioPlayService.playList
								.clear();
						AudioPlayService.playList.add(audio);
						AudioPlayService.playlistEnabled = false;
						AppApplication.audioPlayService.playItem(audio,
								0);
					}
					// Redraws every row so this and any previously playing button reflect the new
					// service state.
					notifyDataSetChanged();
				}
			});
		}

		// The flag is computed in notifyDataSetChanged, so rows drawn before any notify use
		// whatever value the message already holds.
		if (message.isShowTime()) {
			holder.timeText.setVisibility(View.VISIBLE);
		} else {
			holder.timeText.setVisibility(View.GONE);
		}
		// 发送时间
		holder.timeText.setText(DateUtils.formatChatTime(message.getSendTime()));
		// 存储界面数据
		convertView.setTag(holder);
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {

		// 与下一条消息相隔超过两分钟才显示时间
		for (int i = 0; i < messages.size(); i++) {
			if (i == messages.size() - 1
					|| Math.abs(messages.get(i).getSendTime()
					- messages.get(i + 1).getSendTime()) > 2 * 60) {
				messages.get(i).setShowTime(true);
			} else {
				messages.get(i).setShowTime(false);
			}
		}

		// The flags must be set before the base call triggers getView, which reads them.
		super.notifyDataSetChanged();
	}

	enum ViewType {
		TO, FROM
	}

	/**
	 * Built anew for each getView call and stored in the row's tag at the end of getView.
	 */
	class MessageViewHolder {
		private RelativeLayout mainLayout;       // 消息主界面
		private TextView timeText;          // 时间
		private CircleImageView headIcon;        // 用户头像
		private ImageView readIcon;         // 已读状态
		private TextView nameText;          // 用户昵称
		private HttpTextView contentText;        // 消息内容，文字
		private LinearLayout textLayout;         // 文字模块
		private RelativeLayout voiceLayout;      // 声音模块
		private ImageView voicePlayIcon;    // 语音播放标识
		private TextView voiceTimeText;     // 语音时间
		private ImageView voiceToPicIcon;   // 分享内容的封面
		private RelativeLayout sharedAudioLayout;// 分享模块
		private TextView sharedNameText;    // 分享的语音名字
		private ImageButton sharedPlayButton; // 分享的语音播放按钮
	}

	class HeadClickListener implements
			View.OnClickListener {

		@Override
		public void onClick(View view) {
			// Relies on getView tagging the head icon with its Broadcast.
			Broadcast message = (Broadcast) view.getTag();
			Intent intent = new Intent();
			intent.setClass(context, UserHomePageActivity.class);
			// 用消息的发送者信息构造用户
			SongDetail user = new SongDetail();
			user.setUserId(message.getSenderId());
			user.setNickName(message.getSenderName());
			user.setHeadIconUrl(message.getHeadIconUrl());

			intent.putExtra("user", user);
			context.startActivity(intent);
		}
	}

	private class DeleteLongClickListener implements
			View.OnLongClickListener {

		@Override
		public boolean onLongClick(View view) {
			// Every view given this listener is tagged with its Broadcast before it is attached.
			final Broadcast message = (Broadcast) view.getTag();
			final PublicConfirmDialog dialog = new PublicConfirmDialog(context);
			dialog.setTitleText("提示");
			dialog.setMessageText("确定删除当前消息？");
			dialog.setConfirmListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					// Deletion happens only after confirmation; the action listener receives the
					// whole list and the message to remove.
					actionListener.deleteRecord((LinkedList<Broadcast>) messages, message);
				}
			});
			dialog.show();
			// Returning true consumes the long press, so a click handler on the same view does
			// not also run.
			return true;
		}
	}

	/**
	 * dataType 0 selects the own-message voice icon and bubble; any other value selects the
	 * others' versions.
	 */
	private void setVoiceBackground(RelativeLayout voiceLayout,
									ImageView voicePlayIcon, int dataType) {
		// 0：自己发出的消息
		if (dataType == 0) {
			voicePlayIcon
					.setBackgroundResource(R.drawable.icon_lettermessage_oneselfvoice_01);
			voiceLayout
					.setBackgroundResource(R.drawable.bg_lettermessage_oneself_normal);
		} else {
			voicePlayIcon
					.setBackgroundResource(R.drawable.icon_lettermessage_othersvoice_01);
			voiceLayout
					.setBackgroundResource(R.drawable.bg_lettermessage_others_normal);
		}
	}
}
