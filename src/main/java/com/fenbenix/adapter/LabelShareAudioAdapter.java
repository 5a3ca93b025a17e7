/*
 * Lists shared audio items for a device label and lets the user start, pause or resume playback of
 * one item on the paired device, or ask for an item to be cached there. Row taps go through
 * PlayClickListener to a DevicePlayController, and download taps go through DownloadClickListener
 * to an HwVoiceCacheManager. Both controllers report back through the callback methods at the end
 * of the class. getView reads playingPosition and playState to draw the single highlighted row.
 * refreshPlayState reads the static AppUtils.devicePlaying and deviceAudio values, and the
 * same-row toggle writes devicePlaying.
 */
package com.fenbenix.adapter;

import Jjd.messagePush.vo.hardware.req.HwCacheVoiceReq;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.AudioListPresenter;
import com.fenbenix.mvp.presenter.DeviceCallback2;
import com.fenbenix.mvp.presenter.DevicePlayController;
import com.fenbenix.mvp.presenter.HwVoiceCacheManager;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelShareAudioAdapter extends BaseAdapter implements DeviceCallback2,AudioListPresenter {
	private Context context;
	/**
	 * Must be an ArrayList at runtime, because the constructor casts the incoming List and throws
	 * ClassCastException otherwise. This same list object is handed to
	 * DevicePlayerViewLinearLayout.playList when playback starts.
	 */
	private ArrayList<Audio> audios;
	private List<Long> audioIds;
	private DevicePlayController playController;
	private HwVoiceCacheManager shareController;
	private final Animation rotateAnimation;
	/**
	 * Voice type and rel type passed with every play request; refreshPlayState matches rel type
	 * 4.
	 */
	private final Long voiceType = 1L;
	private Long relType = 4L;
	/**
	 * Index of the row drawn with a playback icon, or -1 for none.
	 */
	private int playingPosition = -1;
	private String playSource;
	private int STATE_LOADING = 0x01; // 等待缓存
	private int STATE_PLAYING = 0x02; // 播放中
	private int STATE_PAUSED = 0x03; // 暂停
	/**
	 * The four state codes run from 1 to 4, and only playState is compared against them. The
	 * constructor's refreshPlayState call always leaves playState at STATE_PLAYING or
	 * STATE_PAUSED.
	 */
	private int STATE_STOPPED = 0x04;
	private int playState = 0;
	/**
	 * Read once at construction, so every request from this adapter targets the serial
	 * HomePageActivity held at that moment.
	 */
	private String deviceId = HomePageActivity.deviceSerial;
	
	public LabelShareAudioAdapter(List<Audio> audios, Context context) {
		this.audios = (ArrayList<Audio>) audios;
		this.context = context;

		audioIds = new ArrayList<Long>();
		for (Audio audio : audios) {
			audioIds.add(audio.getVoiceId());
		}
		playController = new DevicePlayController(context, this);
		shareController = new HwVoiceCacheManager(context, this);
		rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
		refreshPlayState();
	}
	
	public void refreshPlayState() {
		// Playing state is read from AppUtils.devicePlaying, where true leads to STATE_PLAYING.
		if (AppUtils.devicePlaying) {
			playState = STATE_PLAYING;
			// When the flag is set but no device audio is recorded, this returns early. playState
			// is already STATE_PLAYING, while playingPosition and the display are left as they
			// were.
			if(AppUtils.deviceAudio==null)
				return;
			Log.d("DeviceLabelAudioDetailA", "BasicUtil.devicePlayAudio.getRelType():"
					+ AppUtils.deviceAudio.getRelType());
			if (AppUtils.deviceAudio.getRelType()==4) {
				// indexOf relies on Audio.equals and yields -1 when the device's audio is not in
				// this list, in which case no row is highlighted.
				playingPosition = audios.indexOf(AppUtils.deviceAudio);
			} else {
				playingPosition = -1;
			}
		} else {
			// playingPosition is kept here, so the previously playing row is redrawn with the play
			// icon.
			playState = STATE_PAUSED;
		}
		notifyDataSetChanged();
	}
	
	public void setPlaySource(String playSource) {
		this.playSource = playSource;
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
		AudioViewHolder holder;

		if (convertView == null) {
			holder = new AudioViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_device_label_share_audio, null);
			holder.coverView = (ImageView) convertView.findViewById(R.id.iv_audio_picture);
			holder.playButton = (ImageButton) convertView.findViewById(R.id.ibtn_audio_Play);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_audio_name);
			holder.durationView = (TextView) convertView.findViewById(R.id.tv_audio_time_length);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_create_time);
		    holder.downloadStatusView = (TextView) convertView.findViewById(R.id.tv_download_status);
		    holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_devicelable_item);
		    holder.downloadStatusLayout = (RelativeLayout) convertView.findViewById(R.id.rl_download_status);
			convertView.setTag(holder);
		} else {
			holder = (AudioViewHolder) convertView.getTag();
		}

		Audio audio = audios.get(position);
		ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(audio.getAudioImage()), holder.coverView);
		// Without play permission the row is greyed and both the play button and the download
		// label are hidden. Click listeners are still attached below, but both of them ignore taps
		// while the permission is 0.
		if (HomePageActivity.playPermission == 0) {
			holder.downloadStatusView.setTextColor(Color.parseColor("#999999"));
			holder.nameView.setTextColor(Color.parseColor("#999999"));
			holder.playButton.setVisibility(View.GONE);
		 	holder.downloadStatusView.setVisibility(View.GONE);
		} else {
			holder.downloadStatusView.setVisibility(View.VISIBLE);
			holder.playButton.setVisibility(View.VISIBLE);
			holder.nameView.setTextColor(Color.parseColor("#333333"));
			// payAmount 1 marks an item as already cached on the device; DownloadClickListener
			// sets it before sending the cache request.
			if(audio.getPayAmount() == 1) {
				holder.downloadStatusView.setText("已下载");
				holder.downloadStatusView.setCompoundDrawables(null, null, null, null);
				holder.downloadStatusView.setTextColor(Color.parseColor("#999999"));
				holder.downloadStatusView.setClickable(false);
			} else {
				Drawable drawable = context.getResources().getDrawable(R.drawable.icon_device_home_download);
				// setCompoundDrawables draws nothing without bounds, so the icon is first sized to
				// its minimum width and height.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.downloadStatusView.setCompoundDrawables(drawable, null, null, null);
				holder.downloadStatusView.setTextColor(Color.parseColor("#5dc215"));
				holder.downloadStatusView.setClickable(true);
				holder.downloadStatusView.setText("下载至设备");
			}
		}
		holder.nameView.setText(audio.getVoiceName());
		holder.timeView.setText(DateUtils.timeAgoDate(audio.getReleaseTime(), DateUtils.currentUnixTime()));
		// Every bind resets the icon, animation and enabled state first, because a recycled row
		// may still carry the spinner or pause icon of another position.
		holder.playButton.setImageResource(R.drawable.icon_my_audio_play);

		holder.durationView.setText(DateUtils.formatDuration(audio.getVoiceLength()));
		holder.playButton.clearAnimation();
		holder.itemLayout.setEnabled(true);
		if (position == playingPosition) {
			// While loading, the row shows a rotating wait icon and is disabled, so a repeated tap
			// cannot send a second start request until the state changes.
			if (playState == this.STATE_LOADING) {
				holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
				holder.playButton.startAnimation(rotateAnimation);
				holder.itemLayout.setEnabled(false);
			} else if (playState == this.STATE_PLAYING) {
				holder.itemLayout.setEnabled(true);
				holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
				holder.playButton.clearAnimation();
			} else if (playState == this.STATE_PAUSED) {
				holder.itemLayout.setEnabled(true);
				holder.playButton.setImageResource(R.drawable.icon_my_audio_play);
			} else {
				holder.playButton.clearAnimation();
				holder.itemLayout.setEnabled(true);
				holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
			}
		}
		holder.itemLayout.setOnClickListener(new PlayClickListener(position));
		holder.downloadStatusLayout.setOnClickListener(new DownloadClickListener(position));
		return convertView;
	}
	
	class AudioViewHolder {
		ImageView coverView;
		ImageButton playButton;
		TextView nameView;
		TextView timeView;
		TextView durationView;
		TextView downloadStatusView;
		RelativeLayout itemLayout;
		RelativeLayout downloadStatusLayout;
	}
	
	class PlayClickListener implements View.OnClickListener {
		private int position;

		public PlayClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {

			if (HomePageActivity.playPermission != 0) {
				// 不是当前正在播放的音频
				if (playingPosition != position) {

					// 设备是否正在播放？
					if (DevicePlayerViewLinearLayout.playUserId != 0) {
						// 是否通过自己的设备播放
						if (DevicePlayerViewLinearLayout.playUserId == AppApplication.currentUser.getUserId()) {
							// Playback that belongs to the current user is replaced without
							// asking.
							playAudio();
						} else {
							NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(context);
							dialog.setHighlight(0, DevicePlayerViewLinearLayout.playNickname.length(),
									context.getResources().getColor(R.color.swipe_green));
							dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
								
								@Override
								public void onConfirm() {
									// playAudio runs here only after the user confirms replacing
									// the other user's playback.
									playAudio();
								}
							});
							dialog.setMessageText(DevicePlayerViewLinearLayout.playNickname + " 正在播放节目,确定替换掉吗？");
						}
					} else {
						playAudio();
					}
				} else {
					// Same row tapped: toggles between commands 3 and 2, flipping
					// AppUtils.devicePlaying to match.
					if (!AppUtils.devicePlaying) {
						// playState and the global flag change before the device answers.
						// onPlayControlResult is empty, so nothing changes them back from that
						// callback.
						playState = STATE_PLAYING;
						AppUtils.devicePlaying = true;
						playController.controlPlay(deviceId, 3L);
					} else {
						playState = STATE_PAUSED;
						AppUtils.devicePlaying = false;
						playController.controlPlay(deviceId, 2L);
						view.clearAnimation();
					}
					notifyDataSetChanged();
				}
			}
		}

		private void playAudio() {
			// The row stays in the loading state until refreshPlayState is called, either from
			// outside or from onPlayResult on failure.
			playState = STATE_LOADING;
			Audio audio = audios.get(position);

			long voiceId = audio.getVoiceId();
			playController.startPlay(deviceId, voiceId, voiceType, relType, audio.getPopularity(), playSource);
			// Publishes the play source and this exact list through static fields on
			// DevicePlayerViewLinearLayout.
			DevicePlayerViewLinearLayout.relId = playSource;
			DevicePlayerViewLinearLayout.playList = audios;

			// playingPosition is set after the request is sent, and notifyDataSetChanged then
			// draws the wait spinner on this row.
			playingPosition = position;

			notifyDataSetChanged();
		}
	}
	
	class DownloadClickListener implements View.OnClickListener {
		private int position;

		public DownloadClickListener(int position) {
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			if (HomePageActivity.playPermission != 0) {
					ArrayList<Long> cacheIds = new ArrayList<Long>();
					Audio audio = audios.get(position);
					cacheIds.add(audio.getVoiceId());
					// The item is marked cached before the request goes out, so the next redraw,
					// such as the one onCacheResult makes on status 200, shows it as downloaded.
					audio.setPayAmount(1L);

					List<HwCacheVoiceReq.ObjVoice> cacheVoices = new ArrayList<HwCacheVoiceReq.ObjVoice>();
					cacheVoices.add(new HwCacheVoiceReq.ObjVoice(audio.getVoiceId(), audio.getPopularity()));
					shareController.cacheVoices(deviceId, AppApplication.currentUser.getUserId(), cacheIds, cacheVoices);
			}
		}
		
	}

	@Override
	public void onPlayResult(String message, Long status) {
		// status is a Long compared with an int, so it is unboxed and must not be null.
		if (status != 200) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			refreshPlayState();
			playingPosition = -1;
		}		
	}

	@Override
	public void onPlayControlResult(String message, Long status) {
		
	}

	@Override
	public void onVolumeResult(String message, Long status) {
		
	}

	@Override
	public void onPlayModeResult(String message, Long status) {
		
	}

	@Override
	public void onCacheResult(String msg, Long status) {
		// A successful cache triggers a redraw so the payAmount set at click time shows as
		// downloaded; any other status shows the returned message.
		if (status == 200) {
			notifyDataSetChanged();
		} else if (status != 200) {
			ToastUtil.show(context, msg);
		}
	}

	@Override
	public void onDeleteResult(String msg, Long status) {
		if (status != 200) {
			ToastUtil.show(context, msg);
		}
	}

	@Override
	public void onStatus(int state) {
		
	}
		
}
