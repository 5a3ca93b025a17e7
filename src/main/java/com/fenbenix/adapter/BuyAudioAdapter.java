/*
 * Binds a list of Audio items to purchased-audio rows, each showing a cover, name, play count,
 * duration, a download icon and a play icon. Each row's play icon follows the static state in
 * AudioPlayService (currentItem, playMode, playState). When the row's voice id matches the current
 * item and playMode is 0, playState 1 shows a stop image and playState 0 shows a disabled,
 * spinning wait image. A download tap queues the audio with the application's download service and
 * marks it saved. A play tap either pauses or resumes the current item, or loads the whole list
 * into the shared play list and starts this item. Both paths end with notifyDataSetChanged, so
 * rows redraw from the updated state.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;

import java.util.List;

public class BuyAudioAdapter extends BaseAdapter {

	private Context context;
	private List<Audio> audioList;
	/**
	 * Loaded once per adapter and shared by every row in the waiting state. A linear interpolator
	 * is set so the rotation turns at an even speed.
	 */
	private Animation rotateAnimation;

	public BuyAudioAdapter(Context context, List<Audio> audioList) {
		this.context = context;
		this.audioList = audioList;
		
		if(rotateAnimation == null){
			rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
		}
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return audioList != null ? audioList.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Rows are recycled. A fresh row is inflated and its child views cached in a ViewHolder
		// tag only when no old row is passed in.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.itemview_mybuyaudio,null);
			viewHolder.cover = (RoundImageView) convertView.findViewById(R.id.riv_mybuyaudio_icon);
			viewHolder.name  = (TextView) convertView.findViewById(R.id.tv_mybuyaudio_audioname);
			viewHolder.listenCount = (TextView) convertView.findViewById(R.id.tv_mybuyaudio_listencount);
			viewHolder.duration = (TextView) convertView.findViewById(R.id.tv_mybuyaudio_time);

			viewHolder.downloadIcon = (ImageView) convertView.findViewById(R.id.iv_mybuyaudio_down);
			viewHolder.playIcon = (ImageView) convertView.findViewById(R.id.iv_playaudio);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		final Audio audio = audioList.get(position);
		viewHolder.name.setText(audio.getVoiceName());
		// Only a non-empty image address is loaded; otherwise a recycled row's cover is cleared.
		if(audio.getAudioImage() != null && audio.getAudioImage().length() > 0){
			ImageLoader.getInstance().displayImage(audio.getAudioImage(), viewHolder.cover);
		}else{
			viewHolder.cover.setImageDrawable(null);
		}
		viewHolder.listenCount.setText(audio.getPlayCount()+"");
		viewHolder.duration.setText(DateUtils.formatDuration(audio.getVoiceLength()));
		
		//判断是否已经下载该声音
		if(!audio.isDownloadSaved()){
			viewHolder.downloadIcon.setImageResource(R.drawable.icon_audio_down_normal);
		}else{
			viewHolder.downloadIcon.setImageResource(R.drawable.icon_audio_downloaded);
		}
		// The listener captures this row's Audio, so it is rebuilt on every bind and follows the
		// item a recycled row now shows.
		viewHolder.downloadIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!audio.isDownloadSaved()){
					if(!NetworkUtil2.isNetworkAvailable(context)){
						ToastUtil.showToast(context, R.string.networkerror);
						return ;
					}
					// Download is allowed only for public audio or for audio whose user id equals
					// the current user's. For example, a private item owned by another user gets a
					// toast and is not queued.
					if(!(audio.isPublic() ||audio.getUserId() ==AppApplication.currentUser.getUserId())){
						ToastUtil.show(context, "该声音不支持下载");
						return ;
					}
					AppApplication.downLoadAudioService.addDownload(audio);
					// Marking the item saved before refreshing lets the redrawn row show the
					// downloaded icon at once.
					audio.setDownloadSaved(true);
					refresh();
				}else{
					ToastUtil.show(context, "该声音已经离线");
				}
			}
		});
		
		// The row is reset to the idle play look first, since a recycled row may still carry
		// another item's stop image, disabled state or running animation.
		viewHolder.playIcon.setImageResource(R.drawable.btn_trends_follow_play);
		viewHolder.playIcon.setEnabled(true);
		viewHolder.playIcon.clearAnimation();
		if(AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId() && AudioPlayService.playMode == 0){
			if(AudioPlayService.playState == 1){
				viewHolder.playIcon.setImageResource(R.drawable.btn_trends_follow_stop);
				viewHolder.playIcon.clearAnimation();
			}else if(AudioPlayService.playState == 0){
				viewHolder.playIcon.setEnabled(false);
				viewHolder.playIcon.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
				if(rotateAnimation != null){
					viewHolder.playIcon.startAnimation(rotateAnimation);
				}
			}
		}
		
		// PlayClickListener reads this position tag back to find the clicked item.
		viewHolder.playIcon.setTag(position);
		viewHolder.playIcon.setOnClickListener(new PlayClickListener());
		return convertView;
	}
	
	class ViewHolder {
		private RoundImageView cover;
		private TextView name;
		private TextView listenCount;
		private TextView duration;
		private ImageView downloadIcon;
		private ImageView playIcon;
	}
	
	private void refresh() {
		this.notifyDataSetChanged();
	}
	
	class PlayClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			// Tapping the same item in playMode 0 toggles playback: playState 1 pauses, and any
			// other state resumes.
			if(AudioPlayService.currentItem != null && AudioPlayService.playMode == 0 && AudioPlayService.currentItem.getVoiceId() == audioList.get(position).getVoiceId()){
				if(AudioPlayService.playState == 1){
					AppApplication.audioPlayService.pausePlayback();
				}else{
					AppApplication.audioPlayService.resumePlayback();
				}
			}else{
				// Otherwise the shared play list is replaced with this adapter's list, list
				// playback is turned on and the item is played with mode 0. Its play count is
				// raised by one locally, so the row shows the new count after refresh.
				AudioPlayService.playList.clear();
				AudioPlayService.playList.addAll(audioList);
				AudioPlayService.playlistEnabled = true;
				AppApplication.audioPlayService.playItem(audioList.get(position),0);
				audioList.get(position).setPlayCount(audioList.get(position).getPlayCount() + 1);
			}
			refresh();
		}
	}
}
