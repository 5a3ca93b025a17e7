/*
 * Lists headline audio items with title, author and age, duration and a play button whose icon
 * mirrors the static state of AudioPlayService. The adapter keeps no play state of its own:
 * getView matches each row against AudioPlayService.currentItem by voiceId when playMode is 0. A
 * tap on that item pauses or resumes it. Any other tap replaces the service's playlist with this
 * list and plays the tapped item. Every tap then redraws all rows.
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
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.util.List;

public class HeadlinesAdapter extends BaseAdapter {
	private Context context;
	private List<Audio> items;
	private Animation rotateAnimation;

	public HeadlinesAdapter(Context context, List<Audio> items) {
		this.context = context;
		this.items = items;
		// The field is still null while the constructor runs, so the animation is loaded on every
		// construction.
		if (rotateAnimation == null) {
			rotateAnimation = AnimationUtils.loadAnimation(context,
					R.anim.playaudio_rotate);
		}
		// A linear interpolator makes the waiting spinner turn at a constant speed.
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HeadlinesHolder holder;
		if (convertView == null) {
			holder = new HeadlinesHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.itemview_headlines_item, null);
			holder.detailsText = (TextView) convertView
					.findViewById(R.id.tv_headlines_details);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tv_headlines_time);
			holder.playImage = (ImageView) convertView
					.findViewById(R.id.cb_headlines_play);
			holder.playTimeText = (TextView) convertView
					.findViewById(R.id.tv_headlines_playtime);
			convertView.setTag(holder);
		} else{
			holder = (HeadlinesHolder) convertView.getTag();
		}

		if (items != null && items.size() > 0) {
			holder.detailsText.setText(StringUtils.toHalfWidth(items.get(
					position).getVoiceName()));
			String nickname = items.get(position).getNickname();
			String timeAgo = DateUtils.timeAgoDate(items.get(position)
					.getReleaseTime(), DateUtils.currentUnixTime());
			String userTime = nickname + "  " + timeAgo;
			holder.timeText.setText(userTime);
			holder.playTimeText.setText(DateUtils.formatDuration(items.get(
					position).getVoiceLength()));
			// A recycled row may still show another item's state, so the idle icon, enabled flag
			// and animation are reset before the match check.
			holder.playImage.setImageResource(R.drawable.icon_radio_parse);
			holder.playImage.setEnabled(true);
			if (rotateAnimation != null)
				holder.playImage.clearAnimation();

			// playState: 1 播放中，0 缓冲中
			if (AudioPlayService.currentItem != null
					&& AudioPlayService.currentItem.getVoiceId() == items
							.get(position).getVoiceId()
					&& AudioPlayService.playMode == 0) {
				if (AudioPlayService.playState == 1) {
					holder.playImage.setImageResource(R.drawable.icon_radio_play);
					holder.playImage.clearAnimation();
				} else if (AudioPlayService.playState == 0) {
					// While buffering the button is disabled, so taps cannot toggle pause or
					// resume until the state changes.
					holder.playImage.setEnabled(false);
					holder.playImage
							.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
					if (rotateAnimation != null)
						holder.playImage.startAnimation(rotateAnimation);
				}
			}
		}

		holder.playImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AudioPlayService.currentItem != null
						&& AudioPlayService.playMode == 0
						&& AudioPlayService.currentItem.getVoiceId() == items
								.get(position).getVoiceId()) {
					if (AudioPlayService.playState == 1)
						AppApplication.audioPlayService.pausePlayback();
					else{
						AppApplication.audioPlayService.resumePlayback();
					}
				} else{
					// The service's static playlist is cleared and refilled with this whole list,
					// so playback can go on past the tapped item.
					AudioPlayService.playList.clear();
					AudioPlayService.playList.addAll(items);
					AudioPlayService.playlistEnabled = true;
					AppApplication.audioPlayService.playItem(items
							.get(position), 0);
				}
				// Redraws every row so the old current item and the tapped one both update.
				HeadlinesAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}

	class HeadlinesHolder {
		TextView detailsText;
		TextView timeText;
		TextView playTimeText;
		ImageView playImage;
	}
}
