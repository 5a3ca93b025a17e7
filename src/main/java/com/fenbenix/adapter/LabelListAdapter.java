/*
 * Binds audio tracks into rows that show a cover, a title and a play icon, with the icon's look
 * driven by the static fields of AudioPlayService. A row counts as the current track when its
 * voice id equals currentItem's and playMode is 0. In that case playState 1 shows the play icon,
 * and playState 0 shows a disabled, spinning wait icon. Tapping the icon toggles pause or resume
 * on the current track. Tapping any other track replaces the service playlist with this adapter's
 * tracks and plays the tapped one. After a tap, refresh redraws every row.
 */
package com.fenbenix.adapter;

import android.content.Context;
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
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.service.AudioPlayService;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表Adapter
 *
 */

public class LabelListAdapter extends BaseAdapter {


	/**
	 * The constructor replaces this list with the caller's list by reference, so any later change
	 * the caller makes shows after refresh.
	 */
	private List<Audio> tracks = new ArrayList<Audio>();
	private Context context;
	private Animation rotateAnimation;
	private DisplayOptions displayOptions;
	public boolean playRequested;

	public LabelListAdapter(List<Audio> tracks, Context context) {
		super();
		this.tracks= tracks;
		this.context = context;
		// The field is always null at this point, so the animation is loaded once; that single
		// Animation instance is shared by every row that is waiting.
		if (rotateAnimation == null) {
			rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
		}
		LinearInterpolator interpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(interpolator);
		// Options from the image loader that use the generic voice icon, the same drawable shown
		// when a track has no image.
		displayOptions = ImageLoader.getInstance().createOptions(R.drawable.icon_public_voice);
	}

	@Override
	public int getCount() {
		return tracks.size();
	}

	@Override
	public Object getItem(int position) {
		return tracks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelViewHolder holder;
		if(convertView == null) {
			holder = new LabelViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_labellist, null);
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_playaudio);
			holder.title = (TextView) convertView.findViewById(R.id.tv_audioname);
			holder.labelRoot = (RelativeLayout) convertView.findViewById(R.id.rl_alllabel);
			convertView.setTag(holder);
		}else {
			holder = (LabelViewHolder) convertView.getTag();
		}
		Audio audio = tracks.get(position);
		if (audio.getAudioImage() != null) {
			// The cover's tag holds the last URL requested for this ImageView, so rebinding a row
			// with the same URL skips a second load, while a recycled view that showed another URL
			// loads again.
			if (!audio.getAudioImage().equals(holder.cover.getTag())) {
				holder.cover.setTag(audio.getAudioImage());
				ImageLoader.getInstance().displayImage(audio.getAudioImage(), holder.cover, displayOptions);
			}
		}else {
			holder.cover.setImageResource(R.drawable.icon_public_voice);
		}

		holder.title.setText(audio.getVoiceName());
		// The icon is reset to its idle look first because a recycled view may still carry the
		// disabled state or the running animation from another track.
		holder.playIcon.setImageResource(R.drawable.icon_audio_label_unplay);
		holder.playIcon.setEnabled(true);
		holder.playIcon.clearAnimation();
		if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId()
			== audio.getVoiceId() && AudioPlayService.playMode == 0) {
			if (AudioPlayService.playState == 1) {
				holder.playIcon.setImageResource(R.drawable.icon_audio_label_play);
				holder.playIcon.clearAnimation();
			} else if (AudioPlayService.playState == 0) {
				// Disabled while waiting, so taps on the spinner are ignored until the state
				// changes.
				holder.playIcon.setEnabled(false);
				holder.playIcon.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
				if (rotateAnimation != null) {
					holder.playIcon.startAnimation(rotateAnimation);
				}
			}
		}
		// PlayClickListener reads this tag to know which track was tapped.
		holder.playIcon.setTag(position);
		holder.playIcon.setOnClickListener(new PlayClickListener());
		return convertView;
	}

	class LabelViewHolder {
		private ImageView cover, playIcon;
		private TextView title;
		private RelativeLayout labelRoot;
	}

	class PlayClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {

			int position = (Integer) view.getTag();
			if (AudioPlayService.currentItem != null && AudioPlayService.playMode == 0
				&& AudioPlayService.currentItem.getVoiceId() == tracks.get(position).getVoiceId()) {
				if (AudioPlayService.playState == 1) {
					// State is read from the static fields, but the commands go to the service
					// instance held by AppApplication.
					AppApplication.audioPlayService.pausePlayback();
				}else {
					AppApplication.audioPlayService.resumePlayback();
				}
			}else {
				// The shared playlist is cleared and refilled with every track in this list, not
				// just the tapped one.
				AudioPlayService.playList.clear();
				AudioPlayService.playList.addAll(tracks);
				// 播放清单启用
				AudioPlayService.playlistEnabled = true;
				// 播放当前选中项
				AppApplication.audioPlayService.playItem(tracks.get(position), 0);
				// Public flag that is set here and never cleared in this adapter.
				playRequested = true;
			}
			refresh();
		}
	}

	public void refresh() {
		notifyDataSetChanged();
	}

}
