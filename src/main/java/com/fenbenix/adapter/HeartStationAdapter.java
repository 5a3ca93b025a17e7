/*
 * Lists audio items for a feed: each row shows a picture area that depends on the picture count,
 * the author's avatar with a level badge, name and age, the title and duration, and a play button.
 * The play button mirrors AudioPlayService's static state the same way in getView and in onClick,
 * matching by voiceId when playMode is 0. The adapter is its own click listener for every play
 * button and reads the row's position from the view tag. Tapping the user area opens
 * UserHomePageActivity with a SongDetail that carries the author's id, avatar and nickname.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongDetail;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartStationAdapter extends BaseAdapter implements View.OnClickListener {
	private Context context;
	private List<Audio> items;
	private Animation rotateAnimation;
	/**
	 * Overwritten on each getView call; onClick reads the tag and items instead, so this field
	 * only holds the row last bound.
	 */
	private Audio currentItem;

	public HeartStationAdapter(Context context, List<Audio> items) {
		this.context = context;
		this.items = items;
		if (rotateAnimation == null) {
			rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
		}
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
		HeartStationHolder holder;
		if (convertView == null) {
			holder = new HeartStationHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_heartstation_item, null);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.iv_heartstation_left);
			holder.detailsText = (TextView) convertView.findViewById(R.id.tv_heartstation_details);
			holder.playImage = (ImageView) convertView.findViewById(R.id.cb_heartstation_play);
			holder.playTimeText = (TextView) convertView.findViewById(R.id.tv_heartstation_playtime);
			holder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.linear_heartstation_images);
			holder.headImage = (CircleImageView) convertView.findViewById(R.id.iv_heartstation_head);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_heartstarion_time);
			holder.userLayout = (LinearLayout) convertView.findViewById(R.id.linear_heartstation_user);
			convertView.setTag(holder);
		} else {
			holder = (HeartStationHolder) convertView.getTag();
		}
		if (items != null && items.size() > 0) {
			currentItem = items.get(position);
			RelativeLayout.LayoutParams detailsParams = (RelativeLayout.LayoutParams) holder.detailsText.getLayoutParams();

			// 设置默认图标
			holder.leftImage.setImageResource(R.drawable.icon_my_audio_logo);

			// A null picture list is replaced on the Audio itself, so the model stays non-null for
			// later binds.
			if (currentItem.getSmallPics() == null) {
				currentItem.setSmallPics(new ArrayList<String>()); // smallPics 可能为 null
			}

			// No pictures: text at 17dp top with a 120dp right margin. One picture: left thumbnail
			// with text at 21dp top and 10dp left. Two or more: a strip of 80dp squares, each
			// followed by a 6dp spacer.
			if (currentItem.getSmallPics().size() < 1) {
				holder.leftImage.setVisibility(View.GONE);
				holder.imagesLayout.setVisibility(View.GONE);
				detailsParams.topMargin = dpToPx(context, 17);
				detailsParams.leftMargin = dpToPx(context, 0);
				detailsParams.rightMargin = dpToPx(context, 120);
				holder.detailsText.setLayoutParams(detailsParams);

			} else if (currentItem.getSmallPics().size() == 1) {
				holder.leftImage.setVisibility(View.VISIBLE);
				holder.imagesLayout.setVisibility(View.GONE);
				detailsParams.topMargin = dpToPx(context, 21);
				detailsParams.leftMargin = dpToPx(context, 10);
				holder.detailsText.setLayoutParams(detailsParams);
				String imgurl = AppUtils.toImageUrl(currentItem.getSmallPics().get(0));
				ImageLoader.getInstance().displayImage(imgurl, holder.leftImage, R.drawable.icon_my_audio_logo);
			} else{
				// One LayoutParams instance is shared by every picture in the strip and one by
				// every spacer.
				RelativeLayout.LayoutParams imageLayout = new RelativeLayout.LayoutParams(dpToPx(context, 80), dpToPx(context, 80));
				RelativeLayout.LayoutParams blankLayout = new RelativeLayout.LayoutParams(dpToPx(context, 6), RelativeLayout.LayoutParams.MATCH_PARENT);
				holder.leftImage.setVisibility(View.GONE);
				holder.imagesLayout.setVisibility(View.VISIBLE);
				detailsParams.topMargin = dpToPx(context, 17);
				detailsParams.leftMargin = dpToPx(context, 0);
				holder.detailsText.setLayoutParams(detailsParams);

				// A recycled row may still hold the previous item's pictures, so the strip is
				// emptied before it is refilled.
				holder.imagesLayout.removeAllViews();
				for (int i = 0; i < currentItem.getSmallPics().size(); i++) {
					String imgurl = currentItem.getSmallPics().get(i);
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					imageView.setLayoutParams(imageLayout);
					// The album placeholder shows until the image loader replaces it.
					imageView.setImageResource(R.drawable.icon_public_voice_album);
					String imgurlFormat = AppUtils.toImageUrl(imgurl);
					ImageLoader.getInstance().displayImage(imgurlFormat, imageView);
					View viewItem = new View(context);
					viewItem.setLayoutParams(blankLayout);
					holder.imagesLayout.addView(imageView);
					holder.imagesLayout.addView(viewItem);
				}
			}

			holder.playImage.setImageResource(R.drawable.icon_radio_parse);
			holder.playImage.setEnabled(true);
			// The play button is reset to idle before the match check, because recycled rows may
			// carry another item's icon, enabled flag or animation.
			if (rotateAnimation != null)
				holder.playImage.clearAnimation();

			// playState: 1 播放中，0 缓冲中
			if (AudioPlayService.currentItem != null
					&& AudioPlayService.currentItem.getVoiceId() == items.get(position).getVoiceId()
					&& AudioPlayService.playMode == 0) {
				// A playState of 1 shows the playing icon; 0 disables the button and spins the
				// wait icon; any other value keeps the idle icon.
				if (AudioPlayService.playState == 1) {
					holder.playImage.setImageResource(R.drawable.icon_radio_play);
					holder.playImage.clearAnimation();
				} else if (AudioPlayService.playState == 0) {
					holder.playImage.setEnabled(false);
					holder.playImage.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
					if (rotateAnimation != null)
						holder.playImage.startAnimation(rotateAnimation);
				}
			}

			holder.headImage.setImageResource(R.drawable.ic_public_mr_headpicture);
			ImageLoader.getInstance().displayImage(currentItem.getAvatar(), holder.headImage, R.drawable.ic_public_mr_headpicture);
			// A level of 1 or more puts a badge at the avatar's bottom right; 0L removes any badge
			// left by a recycled row.
			if (currentItem.getLevel() >= 1) {
				holder.headImage.setDrawableBottom_right(R.drawable.icon_vsmall);
			} else{
				holder.headImage.setDrawableBottom_right(0L);
			}

			String nickname = items.get(position).getNickname();
			String timeAgo = DateUtils.timeAgoDate(items.get(position).getReleaseTime(), DateUtils.currentUnixTime());
			String userTime = nickname + "  " + timeAgo;
			holder.timeText.setText(userTime);
			holder.detailsText.setText(StringUtils.toHalfWidth(currentItem.getVoiceName()));
			holder.playTimeText.setText(DateUtils.formatDuration(currentItem.getVoiceLength()));
			// The position is stored as the tag because one listener, this adapter, serves every
			// row's play button.
			holder.playImage.setTag(position);
			holder.playImage.setOnClickListener(this);

			holder.userLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					SongDetail songDetail = new SongDetail();
					// SongDetail fields carry user data here: id is the user id, subtitle the
					// avatar and title the nickname, passed under the "user" extra.
					songDetail.setId(items.get(position).getUserId());
					songDetail.setSubtitle(items.get(position).getAvatar());
					songDetail.setTitle(items.get(position).getNickname());
					intent.putExtra("user", songDetail);
					intent.setClass(context, UserHomePageActivity.class);
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The tag was set to an Integer position in getView; the cast fails on any button without
		// that tag.
		int position = (Integer) v.getTag();
		// 如果正在播放同一条音频，那么点击之后实现的功能是：播放->暂停，反之。。。
		if (AudioPlayService.currentItem != null
				&& AudioPlayService.playMode == 0
				&& AudioPlayService.currentItem.getVoiceId() == items.get(position).getVoiceId()) {
			if (AudioPlayService.playState == 1) {
				AppApplication.audioPlayService.pausePlayback();
			} else{
				AppApplication.audioPlayService.resumePlayback();
			}
		} else{
			AudioPlayService.playList.clear();
			// Items whose category is "SearchAudioFragment" are queued alone with the playlist
			// disabled; all others queue this whole list with it enabled.
			if (items.get(position).getCategory().equals("SearchAudioFragment")) {
				AudioPlayService.playList.add(items.get(position));
				AudioPlayService.playlistEnabled = false;
			} else{
				AudioPlayService.playList.addAll(items);
				AudioPlayService.playlistEnabled = true;
			}
			AppApplication.audioPlayService.playItem(items.get(position), 0);
		}
		// Redraws all rows so both the old current item and the tapped one update.
		refresh();

	}

	/**
	 * Rounds to the nearest pixel for positive values: at density 1.5, 17dp gives 25.5 + 0.5 =
	 * 26.0, so 26 px.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	class HeartStationHolder {
		ImageView leftImage;
		TextView detailsText;
		TextView timeText;
		TextView playTimeText;
		ImageView playImage;
		LinearLayout imagesLayout;
		LinearLayout userLayout;
		CircleImageView headImage;
	}
}
