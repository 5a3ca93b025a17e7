/*
 * Shows a list of Audio items with play, download and detail actions; the list can mix online
 * items (playMode 0) and local ones (isNative, playMode 3). A row counts as current when both its
 * voice id and its forward user id match AudioPlayService.currentItem. A current row gets a green
 * name and, in mode 0 or 3, either the stop image or a disabled, spinning wait image. The three
 * listeners are created once and find their item through the position stored in each view's tag.
 * Play taps go to the application's AudioPlayService, download taps reach the owner's Handler as
 * message 233, and row taps open AudioPlayActivity with a copy of the list.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;

public class PlayAudioListAdapter extends BaseAdapter {
	
	private ArrayList<Audio> audioList;
	private Context context;
	private Handler handler;
	private PlayClickListener playClickListener;
	private DetailClickListener detailClickListener;
	private DownloadClickListener downloadClickListener;
	/**
	 * Shared by every row in the waiting state. A linear interpolator is set so it spins at an
	 * even speed.
	 */
	private Animation rotateAnimation;
	private Resources resources;
	
	public PlayAudioListAdapter(ArrayList<Audio> audioList, Context context, Handler handler) {
		this.audioList = audioList;
		this.context = context;
		this.handler = handler;
		resources = context.getResources();
		playClickListener = new PlayClickListener();
		detailClickListener = new DetailClickListener();
		downloadClickListener = new DownloadClickListener();
		if(rotateAnimation == null){
			rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
		}
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
	}

	@Override
	public int getCount() {
		return audioList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return audioList.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Audio audio = audioList.get(position);
		
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_playaudiomoreaudio, null);
			viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_audiomainlayout);
			viewHolder.playButton = (ImageView) convertView.findViewById(R.id.btn_playbtn);
			viewHolder.downloadIcon = (ImageView) convertView.findViewById(R.id.iv_downlaod);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_audioname);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The default look is restored before the current-item checks, since rows are recycled.
		viewHolder.playButton.setImageResource(R.drawable.icon_moreaudio_play);
		viewHolder.playButton.setEnabled(true);
		viewHolder.playButton.clearAnimation();
		viewHolder.nameText.setTextColor(resources.getColor(R.color.text_mblack_666666));
		
		// The downloaded icon shows only while AppUtils.isLoggedIn is also true; otherwise the
		// normal icon shows.
		if(!audio.isDownloadSaved() || !AppUtils.isLoggedIn){
			viewHolder.downloadIcon.setImageResource(R.drawable.icon_audio_down_normal);
		}else{
			viewHolder.downloadIcon.setImageResource(R.drawable.icon_audio_downloaded);
		}
		
		viewHolder.playButton.setEnabled(true);
		viewHolder.nameText.setText(audio.getVoiceName());
		// Both voice id and forward user id must match, so the same voice forwarded by two users
		// makes two separate rows.
		if(AudioPlayService.currentItem != null && (AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId()) && AudioPlayService.currentItem.getForwardUserId() == this.audioList.get(position).getForwardUserId()){
			if(AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3){
				if(AudioPlayService.playState == 1){
					viewHolder.playButton.setImageResource(R.drawable.icon_moreaudio_stop);
					viewHolder.playButton.clearAnimation();
				}else if(AudioPlayService.playState == 0){
					viewHolder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
					viewHolder.playButton.setEnabled(false);
					if(rotateAnimation != null){
						viewHolder.playButton.startAnimation(rotateAnimation);
					}
				}
			}
			// The green name marks the current item in any play mode, even when the button keeps
			// the play image.
			viewHolder.nameText.setTextColor(resources.getColor(R.color.text_mgreen_5dc215));
		}
		
		viewHolder.playButton.setTag(position);
		viewHolder.playButton.setOnClickListener(playClickListener);
		
		viewHolder.downloadIcon.setTag(position);
		// A saved item with a logged-in user gets no download listener, which matches the
		// downloaded icon drawn above. In every other case, taps are forwarded.
		if(audioList.get(position).isDownloadSaved() && AppUtils.isLoggedIn){
			viewHolder.downloadIcon.setOnClickListener(null);
		}else{
			viewHolder.downloadIcon.setOnClickListener(downloadClickListener);
		}
		
		viewHolder.layout.setTag(position);
		viewHolder.layout.setOnClickListener(detailClickListener);
		return convertView;
	}
	
	class ViewHolder {
		private RelativeLayout layout;
		private ImageView playButton;
		private TextView nameText;
		private ImageView downloadIcon;
	}
	
	class PlayClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			// Only free or ordered items may play. Any other item shows a prompt and stops here.
			if(!(audioList.get(position).isFree() || audioList.get(position).isOrder())){
				ToastUtil.show(context, "请先购买该声音~");
				return ;
			}
			if(AudioPlayService.currentItem != null && AudioPlayService.currentItem.getForwardUserId() == (audioList.get(position).getForwardUserId()) && AudioPlayService.currentItem.getVoiceId() == audioList.get(position).getVoiceId()){
				// Tapping the same item in mode 0 or 3 toggles pause and resume. In any other
				// mode, the item starts again with mode 3 if it is native and mode 0 otherwise.
				if(AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3){
					if(AudioPlayService.playState == 1){
						AppApplication.audioPlayService.pausePlayback();
					}else{
						AppApplication.audioPlayService.resumePlayback();
					}
				}else{
					if(audioList.get(position).isNative()){
						AppApplication.audioPlayService.playItem(audioList.get(position),3);
					}else{
						AppApplication.audioPlayService.playItem(audioList.get(position),0);
					}
				}
			}else{
				if(audioList.get(position).isNative()){
					AppApplication.audioPlayService.playItem(audioList.get(position),3);
				}else{
					AppApplication.audioPlayService.playItem(audioList.get(position),0);
				}
				// For a newly started item, the local play count rises by one and the shared play
				// list is replaced with this adapter's list. No refresh is called here.
				if(!audioList.isEmpty()){
					audioList.get(position).setPlayCount(audioList.get(position).getPlayCount() + 1);
					AudioPlayService.playList.clear();
					AudioPlayService.playList.addAll(audioList);
					AudioPlayService.playlistEnabled = true;
				}
			}
		}
	}
	
	class DetailClickListener implements OnClickListener{
		
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			
			// The list is copied into a new ArrayList before it goes into the extra.
			// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing AudioPlayActivity in
			// the task.
			Intent intent = new Intent();
			intent.putExtra("audio", audioList.get(position));
			ArrayList<Audio> list = new ArrayList<Audio>();
			list.addAll(audioList);
			intent.putExtra("playList", list);
			intent.putExtra("orderPlay", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(context,AudioPlayActivity.class);
			context.startActivity(intent);
		}
	}
	
	class DownloadClickListener implements OnClickListener{
		
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			// The download itself is left to the Handler's owner, which gets message 233 with the
			// position. Without a Handler, the tap does nothing.
			if(handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = 233;
				msg.obj = position;
				handler.sendMessage(msg);
			}

		}
	}

	/**
	 * Returns the adapter's own list, not a copy, so changes made through it show after
	 * notifyDataSetChanged.
	 */
	public ArrayList<Audio> getAudioList() {
		return audioList;
	}
}
