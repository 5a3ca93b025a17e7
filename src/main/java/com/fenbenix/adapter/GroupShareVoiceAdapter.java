/*
 * Shows the audio items shared to a group and lets the user cache each one on the paired hardware
 * device, or start, pause and resume its playback there. getView draws each row from two fields:
 * playingPosition picks the highlighted row and playState picks its icon. onClick(position, view)
 * either calls startPlay for a different row, which enters the waiting state, or sends a control
 * command and flips AppUtils.devicePlaying at once. Device replies come back through the
 * DeviceCallback2 and HwVoiceCacheListener methods; a failed reply resyncs both fields from
 * AppUtils through refreshPlayState. The static fields of AppUtils, HomePageActivity and
 * DevicePlayerViewLinearLayout are read and written here as shared state.
 */
package com.fenbenix.adapter;

import Jjd.messagePush.vo.hardware.req.HwCacheVoiceReq;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.hardware.VoiceCacheRequester;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.DeviceCallback2;
import com.fenbenix.mvp.presenter.DevicePlayController;
import com.fenbenix.mvp.presenter.HwVoiceCacheListener;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupShareVoiceAdapter extends BaseAdapter implements
		DeviceCallback2, HwVoiceCacheListener {
	private Context context;
	/**
	 * The constructor casts the List it receives to ArrayList, so callers must pass an ArrayList
	 * or construction throws ClassCastException.
	 */
	private ArrayList<Audio> audioList;
	/**
	 * One Animation instance serves every row; getView starts it only on the play button of the
	 * row that is waiting for the device.
	 */
	private final Animation rotateAnimation;
	private final Long voiceType = 1l;
	private Long relType = 5l;
	/**
	 * Index into audioList of the row whose button follows playState; -1 matches no position, so
	 * every row then shows the default play icon.
	 */
	private int playingPosition = -1;
	private VoiceDao dataStore;

	// 三种状态：等待状态，播放状态，暂停状态
	private int STATE_WAITING = 1;
	private int STATE_PLAYING = 2;
	private int STATE_PAUSED = 3;
	/**
	 * Read once when the adapter is built, so controlPlay and startPlay keep this serial, while
	 * DownloadClickListener reads HomePageActivity.deviceSerial again on each click.
	 */
	private String deviceId = HomePageActivity.deviceSerial;

	/**
	 * 0 matches none of the three state constants until the constructor's refreshPlayState sets
	 * PLAYING or PAUSED.
	 */
	private int playState = 0; // 播放状态
	private VoiceCacheRequester downloadSender;
	private DevicePlayController playController;

	public GroupShareVoiceAdapter(Context context, List<Audio> audioList) {
		this.context = context;
		this.audioList = (ArrayList<Audio>) audioList;
		dataStore = VoiceDao.getInstance(context);
		rotateAnimation = AnimationUtils.loadAnimation(context,
				R.anim.playaudio_rotate);
		// Both requesters get this adapter as listener, so cache replies land in onCacheResult and
		// play replies in onPlayResult and onPlayControlResult.
		downloadSender = new VoiceCacheRequester(context, this);
		playController = new DevicePlayController(context, this);
		// 根据全局播放状态初始化列表显示
		refreshPlayState();
	}

	/**
	 * AppUtils.devicePlaying being true maps to STATE_PLAYING here, and onClick sets it to true on the
	 * resume command, so the flag is read with the inverted meaning throughout this class.
	 */
	public void refreshPlayState() {
		if (AppUtils.devicePlaying) {
			playState = STATE_PLAYING;
			// With no known device audio it returns before notifyDataSetChanged, so
			// playingPosition keeps its old value and no redraw happens.
			if (AppUtils.deviceAudio == null)
				return;
			if (AppUtils.deviceAudio.getRelType() == 5) {
				// indexOf matches with equals and yields -1 when the device audio is not in this
				// list, which leaves every row unhighlighted.
				playingPosition = audioList.indexOf(AppUtils.deviceAudio);
			} else {
				playingPosition = -1;
			}
		} else {
			playState = STATE_PAUSED;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null != audioList ? audioList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return audioList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		GroupVoiceHolder holder;
		if (convertView == null) {
			holder = new GroupVoiceHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.itemview_device_groupsharevoice, null);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_audio_picture);
			holder.playButton = (ImageView) convertView.findViewById(R.id.ibtn_audio_Play);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_audio_name);
			holder.durationText = (TextView) convertView
					.findViewById(R.id.tv_audio_time_length);
			holder.createTimeText = (TextView) convertView.findViewById(R.id.tv_create_time);
			holder.downloadStatusText = (TextView) convertView.findViewById(R.id.tv_download_status);
			holder.labelLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_devicelable_item);
			holder.downloadStatusLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_download_status);
			convertView.setTag(holder);
		} else{
			holder = (GroupVoiceHolder) convertView.getTag();
		}
		
		Audio voiceItem = audioList.get(position);
		// Only the first small picture is used as the cover; getSmallPics must not be null here.
		if (!voiceItem.getSmallPics().isEmpty()) {
			List<String> smallPics = voiceItem.getSmallPics();
			final String imgurl0 = smallPics.get(0);

			ImageLoader.getInstance().displayImage(
					AppUtils.toImageUrl(imgurl0),
					holder.coverImage);
		}
		holder.downloadStatusLayout.setEnabled(true);
		// A playPermission of 0 greys the title and hides both the play button and the download
		// label, although the download layout stays enabled.
		if (HomePageActivity.playPermission == 0) {
			holder.downloadStatusText.setTextColor(Color.parseColor("#999999"));
			holder.titleText.setTextColor(Color.parseColor("#999999"));
			holder.playButton.setVisibility(View.GONE);
			holder.downloadStatusText.setVisibility(View.GONE);
		} else{
			holder.downloadStatusText.setVisibility(View.VISIBLE);
			holder.playButton.setVisibility(View.VISIBLE);
			holder.titleText.setTextColor(Color.parseColor("#333333"));
			// A payAmount of 1 is the cached mark that DownloadClickListener sets; disabling the
			// layout stops its click listener firing for that row.
			if (voiceItem.getPayAmount() == 1l) {
				holder.downloadStatusText.setText("\u5df2\u4e0b\u8f7d");
				holder.downloadStatusText
						.setCompoundDrawables(null, null, null, null);
				// 设置复合图标
				holder.downloadStatusText.setTextColor(Color
						.parseColor("#999999"));
				holder.downloadStatusLayout.setEnabled(false);
			} else{
				Drawable leftDrawable = context.getResources().getDrawable(
						R.drawable.icon_device_home_download);
				// setCompoundDrawables draws nothing unless the drawable has bounds, so they are
				// set to its minimum size first.
				leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
						leftDrawable.getMinimumHeight());
				holder.downloadStatusText.setCompoundDrawables(leftDrawable,
						null, null, null);
				// 设置复合图标
				holder.downloadStatusText.setTextColor(Color
						.parseColor("#5dc215"));
				holder.downloadStatusLayout.setEnabled(true);
				holder.downloadStatusText.setText("\u4e0b\u8f7d\u81f3\u8bbe\u5907");
			}
		}
		
		holder.titleText.setText(voiceItem.getVoiceName());
		holder.createTimeText.setText(DateUtils.timeAgoDate(
				voiceItem.getReleaseTime(), DateUtils.currentUnixTime()));

		// 设置默认图标
		holder.playButton.setImageResource(R.drawable.icon_my_audio_play);

		holder.durationText.setText(DateUtils.formatDuration(voiceItem
				.getVoiceLength()));
		holder.playButton.clearAnimation();
		// If playState matches none of the constants, for example 0, the last branch shows the
		// pause icon.
		if (position == playingPosition) {
			if (playState == STATE_WAITING) {
				holder.playButton
						.setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
				holder.playButton.startAnimation(rotateAnimation);
			} else if (playState == STATE_PLAYING) {
				holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
				holder.playButton.clearAnimation();
			} else if (playState == STATE_PAUSED) {
				holder.playButton.setImageResource(R.drawable.icon_my_audio_play);
			}
			else{
				holder.playButton.clearAnimation();
				convertView.setEnabled(true);
				holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
			}
		}
		// A new listener is made on each bind so that it captures this row's position.
		holder.downloadStatusLayout.setOnClickListener(new DownloadClickListener(
				position));
		return convertView;
	}

	/**
	 * Sends one row's voice to the device cache and marks it cached in memory and in VoiceDao;
	 * nothing happens when playPermission is 0.
	 */
	class DownloadClickListener implements View.OnClickListener {
		private int position;

		public DownloadClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (HomePageActivity.playPermission != 0) {
				// Items with popularity 2 are refused with a toast before any state changes.
				if (audioList.get(position).getPopularity() == 2l) {
					ToastUtil.show(context, "\u76f4\u64ad\u58f0\u97f3\u4e0d\u5141\u8bb8\u4e0b\u8f7d\u54e6~");
					return;
				}

				// The same voice id goes into both lists; requestList also carries the item's
				// popularity.
				ArrayList<Long> voiceIds = new ArrayList<Long>();
				voiceIds.add(audioList.get(position).getVoiceId());
				// Marked cached locally and in the database before the device answers;
				// onPlayResult does not roll this back.
				audioList.get(position).setPayAmount(1l);
				List<HwCacheVoiceReq.ObjVoice> requestList = new ArrayList<HwCacheVoiceReq.ObjVoice>();
				requestList.add(new HwCacheVoiceReq.ObjVoice(audioList.get(position)
						.getVoiceId(), audioList.get(position).getPopularity()));

				downloadSender.cacheVoices(HomePageActivity.deviceSerial,
						AppApplication.currentUser.getUserId(), voiceIds,
						requestList);
				// Persists downloadStatus "1" for this voice, keyed by device serial and current
				// user id.
				dataStore.updateVoice(new String[] { "downloadStatus" },
						new String[] { "1" },
						audioList.get(position).getVoiceId(),
						HomePageActivity.deviceSerial,
						AppApplication.currentUser.getUserId());
			}
		}
	}

	/**
	 * Items with popularity 2 are checked by price first: 3 and 0 each stop with a toast. A tap on
	 * another row starts it directly when playUserId is 0 or the current user, and otherwise only
	 * from the dialog's confirm callback. A tap on the playing row sends a control command chosen
	 * by AppUtils.devicePlaying, flips that flag and redraws without waiting for the reply.
	 */
	public void onClick(int position, View view) {
		// 直播类型需先检查直播状态
		if (audioList.get(position).getPopularity() == 2l) {
			if (audioList.get(position).getPrice() == 3l) {
				ToastUtil.show(context, "\u76f4\u64ad\u672a\u5f00\u59cb\uff0c\u4e0d\u80fd\u64ad\u653e\u54e6~");
				return;
			}
			if (audioList.get(position).getPrice() == 0l) {
				ToastUtil.show(context, "\u6b64\u76f4\u64ad\u672a\u4fdd\u5b58\uff0c\u4e0d\u80fd\u64ad\u653e\u54e6~");
				return;
			}
		}
		// 点击的不是当前播放项
		if (playingPosition != position) {
			if (DevicePlayerViewLinearLayout.playUserId != 0l) {
				// 当前播放由本用户发起，直接替换
				if (DevicePlayerViewLinearLayout.playUserId == AppApplication.currentUser
						.getUserId()) {
					startPlay(position);
				} else{
					final NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(
							context);
					// The highlight spans characters 0 to the nickname's length because the
					// message begins with the nickname; a 4-character nickname colors characters 0
					// to 3.
					dialog.setHighlight(0, DevicePlayerViewLinearLayout.playNickname.length(),
							context.getResources().getColor(R.color.swipe_green));
					dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
						@Override
						public void onConfirm() {
							startPlay(position);
						}
					});
					dialog.setMessageText(DevicePlayerViewLinearLayout.playNickname
							+ " \u6b63\u5728\u64ad\u653e\u8282\u76ee,\u786e\u5b9a\u66ff\u6362\u6389\u5417\uff1f");
				}
			}
			// 没有用户在播放
			else{
				startPlay(position);
			}
		} else if (!AppUtils.devicePlaying) {
			playState = STATE_PLAYING;
			playController.controlPlay(deviceId, 3l);
			AppUtils.devicePlaying = true;
			notifyDataSetChanged();
		} else{
			playState = STATE_PAUSED;
			playController.controlPlay(deviceId, 2l);
			// Clears any animation on the view passed in by the caller, not on the holder's
			// button.
			view.clearAnimation();
			AppUtils.devicePlaying = false;
			notifyDataSetChanged();
		}
	}

	/**
	 * Enters the waiting state until the device reports back, and publishes this list as the
	 * player's queue. Voice type 1 and rel type 5 are fixed.
	 */
	private void startPlay(int position) {
		playState = STATE_WAITING;
		long voiceId = audioList.get(position).getVoiceId();
		playController.startPlay(deviceId, voiceId, voiceType,
				relType, audioList.get(position).getPopularity(), "");
		// This assigns the same list reference, so later edits to audioList are seen through
		// DevicePlayerViewLinearLayout.playList.
		DevicePlayerViewLinearLayout.playList = audioList;
		DevicePlayerViewLinearLayout.relId = "";
		// Set before notifyDataSetChanged so the redraw puts the waiting spinner on this row.
		playingPosition = position;
		notifyDataSetChanged();
	}

	class GroupVoiceHolder {
		RelativeLayout labelLayout;
		RelativeLayout downloadStatusLayout;
		ImageView coverImage;
		ImageView playButton;
		TextView titleText;
		TextView durationText;
		TextView createTimeText;
		TextView downloadStatusText;
	}

	@Override
	public void onCacheResult(Long errno, String msg) {
		// errno is unboxed for the comparison; any code other than 200 shows the reply message as
		// a toast.
		if (200 == errno) {
			notifyDataSetChanged();
		} else if (200 != errno) {
			ToastUtil.show(context, msg);
		}
	}

	/**
	 * The delete, play-mode, volume and status callbacks do nothing in this adapter.
	 */
	@Override
	public void onDeleteResult(Long errno, String msg) {

	}

	@Override
	public void onPlayResult(String message, Long errno) {
		if (200 != errno) {
			// The toast shows the reply message; playingPosition is reset after
			// refreshPlayState has already redrawn, so the highlight clears on the next redraw.
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			refreshPlayState();
			playingPosition = -1;
		}
	}

	@Override
	public void onPlayModeResult(String message, Long errno) {

	}

	@Override
	public void onVolumeResult(String message, Long errno) {

	}

	@Override
	public void onPlayControlResult(String message, Long errno) {
		// A failed control command is handled like a failed play request: toast, resync from
		// AppUtils, then clear the highlighted row.
		if (200 != errno) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			refreshPlayState();
			playingPosition = -1;
		}

	}

	@Override
	public void onStatus(int status) {

	}
}
