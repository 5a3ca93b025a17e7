/*
 * Binds a list of Audio items to feed rows and picks one of two row layouts for each item. Items
 * whose getForwardUserId() is below 1 get the original-post layout; all others get the repost
 * layout. Each row's play icon is drawn from the static AudioPlayService fields currentItem,
 * playMode and playState. Tapping the icon pauses, resumes or starts playback and replaces the
 * service's playList with this adapter's list. Like taps flip the item's recommended flag and hand
 * it to a FriendVoiceNewLoader. The fromPage string decides which features a row shows, and clicks
 * end with refreshList so rows are redrawn from the changed fields.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.LookPictureActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Live;
import com.fenbenix.model.Picture;
import com.fenbenix.model.SongDetail;
import com.fenbenix.feed.FriendVoiceNewLoader;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class is its own OnClickListener. The play icon of original rows and the like icon of both
 * row kinds share one handler, which finds the row from the Integer position stored in the view's
 * tag.
 */
public class TrendsFollowAdapter extends BaseAdapter implements OnClickListener {

	// 声音
	private DisplayOptions audioImageOptions;
	// 头像
	private DisplayOptions headImageOptions;
	/**
	 * The list is held by reference: getView and every click read the caller's list, and like taps
	 * change its items in place.
	 */
	private List<Audio> audios;
	private Context context;
	// 加载旋转动画
	private Animation rotateAnimation;
	// 点赞
	private FriendVoiceNewLoader loveManager;
	
	// 标示从哪个列表跳转过来
	private String fromPage;
	
	/**
	 * Read only inside getView. When true, a row shows its like count as plain grey text instead
	 * of the like icon.
	 */
	private boolean praiseMode = false;

	public TrendsFollowAdapter(Context context, List<Audio> audios,
			String fromPage) {
		this.audios = audios;
		this.fromPage = fromPage;
		this.context = context;
		
		if (rotateAnimation==null&& context!= null) {
			rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
		}
		LinearInterpolator interpolator = new LinearInterpolator();
		// With a null context no animation was loaded, so setInterpolator throws on the null
		// reference. The catch only prints the trace and rotateAnimation stays null, which is why
		// getView checks it before starting it.
		try {
			rotateAnimation.setInterpolator(interpolator);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 设置声音图片加载参数
		audioImageOptions = ImageLoader.getInstance().createOptions(
				R.drawable.icon_my_audio_logo);
		// 设置头像图片加载参数
		headImageOptions = ImageLoader.getInstance().createOptions(
				R.drawable.ic_public_mr_headpicture);
		// One loader serves the whole adapter; like taps pass it the row position along with the
		// audio.
		loveManager= new FriendVoiceNewLoader(context);
	}

	/**
	 * Only stores the flag. A change reaches rows already on screen only after refreshList or
	 * another redraw.
	 */
	public void setPraiseMode(boolean isPraiseMode){
		this.praiseMode = isPraiseMode;
	}
	
	@Override
	public int getCount() {
		// audios must be non-null, since its size is read directly.
		return audios.size();
	}

	@Override
	public Object getItem(int position) {
		return audios.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so ids change when items are inserted into or
		// removed from audios.
		return position;
	}

	@SuppressWarnings("null")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater mInflater = LayoutInflater.from(context);
		ViewHolder holder = null;
		final RepostHolder repostHolder;
		// Declared final so the anonymous listeners below can capture this row's item. Each bind
		// installs fresh listeners, so a recycled view never acts on the item it showed before.
		final Audio audio = audios.get(position);

		// A forward user id below 1 (for example 0) selects the original-post layout. An id of 1
		// or more is handled as a repost.
		if (audio.getForwardUserId()<1) {
			// Each layout stores its holder under its own tag key. A recycled view of the other
			// row kind has no holder under this key, so a new view is inflated instead of reusing
			// it.
			if (convertView == null || convertView.getTag(R.id.trends_oringin) == null) {
				holder = new ViewHolder();

				// Inflated without a parent, so the root's XML layout parameters are not applied
				// and the list supplies default ones.
				convertView = mInflater.inflate(R.layout.itemview_follow_big_picture, null);
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_voice_title);
				holder.durationText = (TextView) convertView.findViewById(R.id.tv_voice_time);
				holder.descText = (TextView) convertView.findViewById(R.id.tv_voice_desc);
				holder.authorText = (TextView) convertView.findViewById(R.id.tv_voice_author);
				holder.createTimeText = (TextView) convertView.findViewById(R.id.tv_voice_creat_time);
				holder.avatarImage = (CircleImageView) convertView.findViewById(R.id.iv_voice_create_pic);
				holder.playStateIcon = (ImageView) convertView.findViewById(R.id.iv_paly_state);
				holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_voice_picture_1);
				holder.picture1 = (ImageView) convertView.findViewById(R.id.iv_ll_pictrue_1);
				holder.picture2 = (ImageView) convertView.findViewById(R.id.iv_ll_pictrue_2);
				holder.picture3 = (ImageView) convertView.findViewById(R.id.iv_ll_pictrue_3);

				holder.loveIcon = (ImageView) convertView.findViewById(R.id.iv_love_state);
				holder.playbackIcon = (ImageView) convertView.findViewById(R.id.iv_playback);
				holder.picturesLayout = (LinearLayout) convertView.findViewById(R.id.ll_pictrue_sum);
				holder.loveText = (TextView) convertView.findViewById(R.id.tv_love);
				holder.playbackBgText = (TextView) convertView.findViewById(R.id.tv_playback_bg);
				holder.playbackText = (TextView) convertView.findViewById(R.id.tv_playback);
				convertView.setTag(R.id.trends_oringin, holder);
			} else {
				holder = (ViewHolder) convertView.getTag(R.id.trends_oringin);
			}

			// 标题
			holder.titleText.setText(TextUtils.isEmpty(audio.getVoiceName()) ? "暂无标题" : audio.getVoiceName());
			// 小于5秒格式化显示成5秒
			if (audio.getVoiceLength() < 5) {
				// Lengths under 5 are shown as 5: a length of 3 goes to formatDuration(5), while a
				// length of 72 is passed as 72.
				holder.durationText.setText("时长" + DateUtils.formatDuration(5));
			} else {
				holder.durationText.setText("时长" + DateUtils.formatDuration(audio.getVoiceLength()));
			}

			// 语音描述 处理共享分组中的分享状态
			String desc = "";
			// In GroupVoiceListFragment the fallback text appears only when both voiceDesc and
			// forwardComment are empty; otherwise forwardComment is shown, whatever voiceDesc
			// holds. Other pages prefer forwardComment and fall back to voiceDesc: an empty
			// comment with a description "abc" shows "abc".
			if ("GroupVoiceListFragment".equals(fromPage)) {
				if (TextUtils.isEmpty(audio.getVoiceDesc())&& TextUtils.isEmpty(audio.getForwardComment())) {
					desc = "分享声音";
				} else {
					desc = audio.getForwardComment();
				}
			} else {
				if (TextUtils.isEmpty(audio.getVoiceDesc())&& TextUtils.isEmpty(audio.getForwardComment())) {
					desc = "发布声音";
				} else {
					desc = TextUtils.isEmpty(audio.getForwardComment()) ? audio.getVoiceDesc(): audio.getForwardComment();
				}
			}
			holder.descText.setText(desc);
			// 作者
			holder.authorText.setText(audio.getNickname());
			// 创建时间
			String time = DateUtils.timeAgoDate(audio.getReleaseTime(), DateUtils.currentUnixTime());
			holder.createTimeText.setText(time);

			// In praise mode the like icon is hidden and the count is shown as text: a like count
			// of 12 becomes "12 赞". The text gets a 40 px right margin, 30 px top and bottom
			// padding and 11 sp size.
			if (praiseMode) {
				holder.loveIcon.setVisibility(View.GONE);
				RelativeLayout.LayoutParams rl=(RelativeLayout.LayoutParams) holder.loveText.getLayoutParams();
				rl.rightMargin=40;
				holder.loveText.setPadding(0, 30, 0, 30);
				holder.loveText.setTextSize(11);
				holder.loveText.setTextColor(context.getResources().getColor(R.color.text_grey));
				holder.loveText.setLayoutParams(rl);
				holder.loveText.setText(audio.getLikeCount() + " 赞");
			}
			else {
				holder.loveIcon.setVisibility(View.VISIBLE);
				holder.loveIcon.setImageResource(audio.isRecommended() ? R.drawable.btn_audioplay_laudaudio_love_checked: R.drawable.btn_audioplay_laudaudio_love_normal);
				holder.loveText.setText(audio.isRecommended() ? "已赞" : "赞");
			}

			// The position tag lets the shared onClick find the item. It is rewritten on every
			// bind because the view may now belong to another row.
			holder.loveIcon.setTag(position);
			holder.loveIcon.setOnClickListener(this);

			// 作者头像 等级大于0时右下角显示图标
			if (audio.getAvatar() != null	&& !audio.getAvatar().equals(holder.avatarImage.getTag())) {
				holder.avatarImage.setTag(audio.getAvatar());
				ImageLoader.getInstance().displayImage(audio.getAvatar(), holder.avatarImage, headImageOptions);
			}
			// A level of 1 or above adds the badge at the avatar's bottom-right. Passing 0 clears
			// it, which a recycled view needs when the new item has no badge.
			if (audio.getLevel() >= 1) {
				holder.avatarImage.setDrawableBottom_right(R.drawable.v_logo);
			} else {
				holder.avatarImage.setDrawableBottom_right(0);
			}

			// 封面
			holder.coverImage.setVisibility((audio.getSmallPics() != null && audio.getSmallPics().size()==1)?View.VISIBLE:View.GONE);
			// 图册
			holder.picturesLayout.setVisibility((audio.getSmallPics() != null && audio.getSmallPics().size()>1)?View.VISIBLE:View.GONE);
			// 图册第三张图片 不足三张时隐藏
			holder.picture3.setVisibility((audio.getSmallPics() != null && audio.getSmallPics().size() > 2)?View.VISIBLE:View.INVISIBLE);
					
			// 是否正在现场直播
			if ("MainPage_TrendsFragment_Radio".equals(fromPage)|| "HomeAudioListFragment".equals(fromPage)) {
				// Live state is looked at only on the two pages named above. A liveStatus of 1
				// shows the playback icon, whose click opens LiveBroadcastActivity with a Live
				// carrying this item's user id. On other pages the playback icon and both playback
				// texts are hidden.
				if(audio.getLiveStatus()==1){
					holder.playbackIcon.setVisibility(View.VISIBLE);
					holder.playbackIcon.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Live live = new Live();
							live.setUserId(audio.getUserId());
							Log.d("TrendsFollowAdapter", "audio.getUserId():" + audio.getUserId());
							Intent liveIntent = new Intent();
							liveIntent.setClass(context,LiveBroadcastActivity.class);
							liveIntent.putExtra("live",live);
							context.startActivity(liveIntent);
						}
					});
				}else{
					holder.playbackIcon.setVisibility(View.GONE);
				}
			} else {
				holder.playbackIcon.setVisibility(View.GONE);
				holder.playbackBgText.setVisibility(View.GONE);
				holder.playbackText.setVisibility(View.GONE);
			}

			// This runs after the like block, so for popularity 2 it hides the like icon and text
			// even if that block just made them visible, and it shows the two playback texts.
			// Duration is hidden only on GroupVoiceListFragment.
			if (audio.getPopularity() == 2) {
				holder.loveText.setVisibility(View.GONE);
				holder.loveIcon.setVisibility(View.GONE);
				if ("GroupVoiceListFragment".equals(fromPage)) {
					holder.durationText.setVisibility(View.GONE);
				}else{
					holder.durationText.setVisibility(View.VISIBLE);
				}

				holder.playbackBgText.setVisibility(View.VISIBLE);
				holder.playbackText.setVisibility(View.VISIBLE);
			} else {
				holder.loveText.setVisibility(View.VISIBLE);
				holder.durationText.setVisibility(View.VISIBLE);
				holder.playbackBgText.setVisibility(View.GONE);
				holder.playbackText.setVisibility(View.GONE);
			}

			// With two or more small pictures the gallery row is used, and only indexes 0 to 2
			// have a case. With 5 pictures the first three are bound and the rest are skipped. The
			// third slot was already made INVISIBLE when there are fewer than three pictures, so
			// it keeps its space.
			if (audio.getSmallPics() != null) {
				if (audio.getSmallPics().size() > 1) {
					for (int i = 0; i < audio.getSmallPics().size(); i++) {
						switch (i) {
						case 0:
							String url=audio.getSmallPics().get(i);
							// The image is reloaded only when the URL differs from the one last
							// loaded into this view. The listener records the picture index and
							// row position for the viewer.
							if (!url.equals(holder.picture1.getTag())) {
								holder.picture1.setTag(url);
								ImageLoader.getInstance().displayImage(audio.getSmallPics().get(i), holder.picture1, audioImageOptions);
							}
							holder.picture1.setOnClickListener(new PicClickListener(
									0, position));
							break;
						case 1:

							String url2=audio.getSmallPics().get(i);
							if (!url2.equals(holder.picture2.getTag())) {
								holder.picture2.setTag(url2);
								ImageLoader.getInstance().displayImage(audio.getSmallPics().get(i), holder.picture2, audioImageOptions);
							}
							holder.picture2.setOnClickListener(new PicClickListener(
									1, position));
							break;
						case 2:
							String url3=audio.getSmallPics().get(i);
							if (!url3.equals(holder.picture3.getTag())) {
								holder.picture3.setTag(url3);
								ImageLoader.getInstance().displayImage(audio.getSmallPics().get(i), holder.picture3, audioImageOptions);
							}
							holder.picture3.setOnClickListener(new PicClickListener(
									2, position));
							break;
						}
					}
				} else if (audio.getSmallPics().size() == 1) {
					// A single small picture goes to coverImage, and its click opens the viewer at
					// picture index 0.
					String url=audio.getSmallPics().get(0);
					if (!url.equals(holder.coverImage.getTag())) {
						holder.coverImage.setTag(url);
						ImageLoader.getInstance().displayImage(audio.getSmallPics().get(0), holder.coverImage, audioImageOptions);
					}
					holder.coverImage.setOnClickListener(new PicClickListener(
							0, position));
				}
			}

			// 头像
			holder.avatarImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// On HomeAudioListFragment an avatar tap does nothing. Elsewhere it opens
					// UserHomePageActivity with a SongDetail carrying the user id as id, the
					// avatar URL as subtitle and the nickname as title.
					if (!"HomeAudioListFragment".equals(fromPage)) {
						Intent intent = new Intent();
						SongDetail user = new SongDetail();
						user.setId(audio.getUserId());
						user.setSubtitle(audio.getAvatar());
						user.setTitle(audio.getNickname());
						intent.putExtra("user", user);
						intent.setClass(context, UserHomePageActivity.class);
						context.startActivity(intent);
					}
				}
			});

			// The icon is first reset to its idle image and enabled state, because a recycled view
			// may come from a row that was current in the service. The block below overrides this
			// only for the service's current item.
			holder.playStateIcon.setImageResource(R.drawable.icon_play_stop);
			holder.playStateIcon.setEnabled(true);
			holder.playStateIcon.clearAnimation();

			// A row matches the service only when both voice id and forward user id are equal and
			// playMode is 0, so the same voice as an original and as a repost are told apart.
			// playState 1 swaps in icon_play_state; playState 0 disables the icon and spins the
			// wait image.
			if (AudioPlayService.currentItem != null
					&& AudioPlayService.currentItem.getVoiceId() == audio
							.getVoiceId()
					&& AudioPlayService.currentItem.getForwardUserId() == audio
							.getForwardUserId()
					&& AudioPlayService.playMode == 0) {
				if (AudioPlayService.playState == 1) {
					holder.playStateIcon.setImageResource(R.drawable.icon_play_state);
					holder.playStateIcon.clearAnimation();
				} else if (AudioPlayService.playState == 0) {
					holder.playStateIcon.setEnabled(false);
					holder.playStateIcon.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
					// One Animation instance is shared by every row. It is skipped when the
					// constructor could not load it.
					if(rotateAnimation!=null){
						holder.playStateIcon.startAnimation(rotateAnimation);
					}
				}
			}
			
			// onClick reads this tag to find the row.
			holder.playStateIcon.setTag(position);
			holder.playStateIcon.setOnClickListener(this);
		} else {
			
			
			// The repost holder is stored under a tag key separate from the original row's key,
			// while the inflated layout is itemview_follow_to_voice.
			if (convertView == null || convertView.getTag( R.layout.itemview_trends_follow_repost) == null) {
				repostHolder = new RepostHolder();
				convertView = mInflater.inflate( R.layout.itemview_follow_to_voice, null);
				
				repostHolder.authorName = (TextView) convertView.findViewById(R.id.tv_voice_author); //新用户
				repostHolder.avatarImage = (CircleImageView) convertView.findViewById(R.id.iv_voice_create_pic);
				repostHolder.timeText = (TextView) convertView.findViewById(R.id.tv_voice_creat_time); 
				repostHolder.descText = (TextView) convertView.findViewById(R.id.tv_audio_desc);
				repostHolder.titleText = (TextView) convertView.findViewById(R.id.tv_voice_title); //原文章标题
				repostHolder.loveIcon = (ImageView) convertView.findViewById(R.id.iv_love_state);
				repostHolder.coverImage = (ImageView) convertView.findViewById(R.id.iv_voice_to_pic);
				repostHolder.durationText = (TextView) convertView.findViewById(R.id.tv_voice_time);
				repostHolder.playIcon = (ImageView) convertView.findViewById(R.id.iv_voice_play);
				repostHolder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_audio_info);
				repostHolder.playbackIcon = (ImageView) convertView.findViewById(R.id.iv_playback);
				repostHolder.loveText = (TextView) convertView.findViewById(R.id.tv_love);
				repostHolder.liveStateText = (TextView) convertView
						.findViewById(R.id.tv_live_state);
				
				convertView.setTag(R.layout.itemview_trends_follow_repost, repostHolder);

			} else {
				repostHolder = (RepostHolder) convertView.getTag(R.layout.itemview_trends_follow_repost);
			}

			
			
			// Popularity 2 turns the repost row into a live card. Play, duration and like views
			// are hidden, and liveStatus 0, 1, 2 and 3 map to their four texts; any other value,
			// such as 4 or -1, gets the last text. Other popularities restore those views and the
			// green title colour.
			if(audio.getPopularity()==2){
				repostHolder.playIcon.setVisibility(View.GONE);
				repostHolder.durationText.setVisibility(View.GONE);
				repostHolder.loveText.setVisibility(View.GONE);
				repostHolder.loveIcon.setVisibility(View.GONE);
				repostHolder.liveStateText.setVisibility(View.VISIBLE);
				repostHolder.titleText.setTextColor(context.getResources().getColor(R.color.color_black_333333));
				Log.d("TrendsFollowAdapter", "audio.getLiveStatus():" + audio.getLiveStatus());  
				if(audio.getLiveStatus()==0){
					repostHolder.liveStateText.setText("直播已结束");
				}else if(audio.getLiveStatus()==1){
					repostHolder.liveStateText.setText("直播中");
				}else if(audio.getLiveStatus()==2){
					repostHolder.liveStateText.setText("直播回放");
				}else if(audio.getLiveStatus()==3){
					repostHolder.liveStateText.setText("直播未开始");
				}else{
					repostHolder.liveStateText.setText("直播已取消");
				}
			}else{
				repostHolder.durationText.setVisibility(View.VISIBLE);
				repostHolder.loveText.setVisibility(View.VISIBLE);
				repostHolder.loveIcon.setVisibility(View.VISIBLE);
				repostHolder.playIcon.setVisibility(View.VISIBLE);
				repostHolder.liveStateText.setVisibility(View.GONE);
				repostHolder.titleText.setTextColor(context.getResources().getColor(R.color.text_light_green));
			}
			// 是否正在现场直播
			if ("MainPage_TrendsFragment_Radio".equals(fromPage)|| "HomeAudioListFragment".equals(fromPage)) {
				// On these two pages the play icon is shown again even for popularity 2,
				// overriding the hiding above. The live click on this row uses getForwardUserId,
				// not getUserId.
				repostHolder.playIcon.setVisibility(View.VISIBLE);
				if(audio.getLiveStatus()==1){
					repostHolder.playbackIcon.setVisibility(View.VISIBLE);
					repostHolder.playbackIcon.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Live live = new Live();
							live.setUserId(audio.getForwardUserId());
							Log.d("TrendsFollowAdapter", "audio.getForwardUserId():" + audio.getForwardUserId());  
							Intent liveIntent = new Intent();
							liveIntent.setClass(context,LiveBroadcastActivity.class);
							liveIntent.putExtra("live",live);
							context.startActivity(liveIntent);
						}
					});
				}else{
					repostHolder.playbackIcon.setVisibility(View.GONE);
				}
			} else {
				repostHolder.playbackIcon.setVisibility(View.GONE);
				
			}

			// 标题
			repostHolder.titleText.setText(TextUtils.isEmpty(audio.getVoiceName()) ? "暂无标题" : audio.getVoiceName());
			//时长
			if (audio.getVoiceLength() < 5) {
				repostHolder.durationText.setText("时长" + DateUtils.formatDuration(5));
			} else {
				repostHolder.durationText.setText("时长" + DateUtils.formatDuration(audio.getVoiceLength()));
			}
			
			// 语音描述
			if ("GroupVoiceListFragment".equals(fromPage)) {
				if (TextUtils.isEmpty(audio.getForwardComment())) {
					repostHolder.descText.setText("分享声音");
				} else {
					repostHolder.descText.setText(audio.getForwardComment());
				}
			} else {
				repostHolder.descText.setText(TextUtils.isEmpty(audio.getForwardComment()) ? "转发声音" : audio.getForwardComment());
			}
			//作者
			repostHolder.authorName.setText(audio.getForwardNickname());
			//创建时间
			Date date = new Date();
			// Date.getTime() gives milliseconds; integer division by 1000 turns it into whole
			// seconds, so 12,345 ms becomes 12.
			String time = DateUtils.timeAgoDate(audio.getReleaseTime(), date.getTime()/1000);
			repostHolder.timeText.setText(time);
			if (praiseMode) {
				repostHolder.loveIcon.setVisibility(View.GONE);
				RelativeLayout.LayoutParams rl=(RelativeLayout.LayoutParams) repostHolder.loveText.getLayoutParams();
				rl.rightMargin=40;
				repostHolder.loveText.setPadding(0, 30, 0, 30);
				repostHolder.loveText.setTextSize(11);
				repostHolder.loveText.setTextColor(context.getResources().getColor(R.color.text_grey));
				repostHolder.loveText.setLayoutParams(rl);
				repostHolder.loveText.setText(audio.getLikeCount() + " 赞");
			}
			else {
				// For popularity 2 the like views stay hidden as set above. Only other
				// popularities get the icon and text restored.
				if(audio.getPopularity()!=2){
					repostHolder.loveIcon.setVisibility(View.VISIBLE);
					repostHolder.loveIcon.setImageResource(audio.isRecommended() ? R.drawable.btn_audioplay_laudaudio_love_checked: R.drawable.btn_audioplay_laudaudio_love_normal);
					repostHolder.loveText.setText(audio.isRecommended() ? "已赞" : "赞");
				}
			}
			repostHolder.loveIcon.setTag(position);
			repostHolder.loveIcon.setOnClickListener(this);
			//作者 头像
			if (audio.getForwardAvatar() != null && !audio.getForwardAvatar().equals(repostHolder.avatarImage.getTag())) {
				repostHolder.avatarImage.setTag(audio.getForwardAvatar());
				ImageLoader.getInstance().displayImage(audio.getForwardAvatar(), repostHolder.avatarImage, headImageOptions);
			}
			if (audio.getForwardLevel()>0) {
				repostHolder.avatarImage.setDrawableBottom_right(R.drawable.v_logo);
			} else {
				repostHolder.avatarImage.setDrawableBottom_right(0);
			}

			// The background placeholder stays under the cover. A repost with no small pictures
			// has any cover image left on a recycled view cleared.
			repostHolder.coverImage.setBackgroundResource(R.drawable.icon_public_voice_album);
			//图片
			if(audio.getSmallPics()!=null && audio.getSmallPics().size()>0){
				// The tag keeps the raw URL while the image is loaded from AppUtils.toImageUrl of
				// it, so the reload check compares raw values.
				String url=audio.getSmallPics().get(0);
				if (!url.equals(repostHolder.coverImage.getTag())) {
					repostHolder.coverImage.setTag(url);
					ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(audio.getSmallPics().get(0)), repostHolder.coverImage, audioImageOptions);
				}
			} else {
				repostHolder.coverImage.setTag(null);
				repostHolder.coverImage.setImageDrawable(null);
			}
			
			// 头像
			repostHolder.avatarImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!"HomeAudioListFragment".equals(fromPage)) {
						Intent intent = new Intent();
						SongDetail user = new SongDetail();
						user.setId(audio.getForwardUserId());
						user.setSubtitle(audio.getForwardAvatar());
						user.setTitle(audio.getForwardNickname());
						intent.putExtra("user", user);
						intent.setClass(context, UserHomePageActivity.class);
						context.startActivity(intent);
					}
				}
			});
			
			// 播放按钮初始状态
			repostHolder.playIcon.setImageResource(R.drawable.btn_trends_follow_play);
			// Idle state is set first, since a recycled view may still be disabled and spinning
			// from another row.
			repostHolder.playIcon.setEnabled(true);
			repostHolder.playIcon.clearAnimation();
			
			//播放状态处理
			if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audio.getVoiceId() && AudioPlayService.currentItem.getForwardUserId() == audio.getForwardUserId() && AudioPlayService.playMode == 0) {
				if (AudioPlayService.playState == 1) {
					repostHolder.playIcon.setImageResource(R.drawable.btn_trends_follow_stop);
					repostHolder.playIcon.clearAnimation();
				} else if (AudioPlayService.playState == 0) {
					repostHolder.playIcon.setEnabled(false);
					repostHolder.playIcon.setImageResource(R.drawable.icon_audiolist_playaudi_wait_small);
					if(rotateAnimation!=null){
						repostHolder.playIcon.startAnimation(rotateAnimation);
					}
				}
			}
			
			repostHolder.playIcon.setTag(position);
			
			//转发文章播放
			repostHolder.playIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
										
					int index = (Integer)arg0.getTag();
					// Playback is blocked only when all four conditions hold: popularity 1, not
					// ordered, not free, and owned by another user. A free popularity-1 item
					// plays. AppApplication.currentUser must be non-null here.
					if(audios.get(index).getPopularity()==1 
							&& !audios.get(index).isOrder()
							&&!audios.get(index).isFree()
							&& audios.get(index).getUserId() != AppApplication.currentUser.getUserId()){
						ToastUtil.show(context, "请先购买该声音");
					}else{
						if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audios.get(index).getVoiceId() && AudioPlayService.currentItem.getForwardUserId() == audios.get(index).getForwardUserId() && AudioPlayService.playMode == 0) {
							if (AudioPlayService.playState == 1) {
								AppApplication.audioPlayService.pausePlayback();
							}else {
								AppApplication.audioPlayService.resumePlayback();
							}
						}else {
							AudioPlayService.playList.clear();
							AudioPlayService.playList.addAll(audios);
							AudioPlayService.playlistEnabled=true;
							AppApplication.audioPlayService.playItem(audios.get(index), 0);
						}
						
						// Redraws rows so every play icon, including the one that was current
						// before, shows the service's new state.
						refreshList();

					}
					
				}
			});
			

		}

		return convertView;
	}

	/**
	 * Holds the views of an original-post row, found once when the row is inflated and reused on
	 * every later bind.
	 */
	private class ViewHolder {
		TextView titleText;
		TextView durationText;
		TextView descText;
		TextView authorText;
		TextView createTimeText;
		CircleImageView avatarImage;
		ImageView playStateIcon;
		ImageView coverImage;
		ImageView picture1;
		ImageView picture2;
		ImageView picture3;

		ImageView loveIcon;
		ImageView playbackIcon;
		LinearLayout picturesLayout;
		TextView loveText;
		TextView playbackBgText;
		TextView playbackText;
	}

	
	class RepostHolder {
		// 新用户
		TextView authorName;
		// 时间
		TextView timeText;
		// 头像
		CircleImageView avatarImage;

		// 说说
		TextView descText;

		// 标题
		TextView titleText;

		// 文章图片
		ImageView coverImage;
		// 时长
		TextView durationText;
		// 播放
		ImageView playIcon;
		//信息栏
		RelativeLayout infoLayout;
		//回放
		ImageView playbackIcon;
		// 赞
		ImageView loveIcon;
		TextView loveText;
		// 直播状态
		TextView liveStateText;

	}

	private boolean checkLogin() {
		// This opens the login screen and returns true when AppUtils.isLoggedIn is false or the
		// user id is 0. Callers only go on when it returns false.
		if (!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
			Intent intent = new Intent();
			intent.putExtra("into_type", 1);
			intent.setClass(context, LoginActivity.class);
			context.startActivity(intent);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by view id. The repost like icon shares the iv_love_state id and
		// reaches the like case. The repost play icon has its own listener and never reaches this
		// handler.
		switch (v.getId()) {
		case R.id.iv_paly_state:

			int index = (Integer) v.getTag();
			
			// isFree is not part of this check, so a popularity-1 item that is not ordered and
			// belongs to another user gets the purchase toast even when free.
			if (audios.get(index).getPopularity() == 1 && !audios.get(index).isOrder() && audios.get(index).getUserId() != AppApplication.currentUser.getUserId()) {
				ToastUtil.show(context, "请先购买该声音");
			}else {
				
				//正在播放
				if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == audios.get(index).getVoiceId() && AudioPlayService.currentItem.getForwardUserId() == audios.get(index).getForwardUserId() && AudioPlayService.playMode == 0) {
					if (AudioPlayService.playState == 1) {
						AppApplication.audioPlayService.pausePlayback();
					} else {
						
						// Before resuming, playList is replaced by this adapter's list. An empty
						// list leaves playList as it was.
						if (!audios.isEmpty()) {
							AudioPlayService.playList.clear();
							AudioPlayService.playList.addAll(audios);
						}
						AppApplication.audioPlayService.resumePlayback();
					}
				} else {
					// 未播放
					AppApplication.audioPlayService.playItem(audios.get(index), 0);
					// 加入播放列表
					if (!audios.isEmpty()) {
						AudioPlayService.playList.clear();
						AudioPlayService.playList.addAll(audios);
						AudioPlayService.playlistEnabled=true;
					}
				}
				refreshList();
			}
			break;
			
		case R.id.iv_love_state:
			
			// checkLogin opens the login screen and returns true when the user is not logged in,
			// so such a tap stops here and the item is left unchanged.
			if (!checkLogin()) {
				int pos = (Integer) v.getTag();
				
				int isPraise = 0;
				final Audio audio = audios.get(pos);
				// The flag is flipped only for items that are ordered, free or not popularity 1. A
				// recommended free item gives isPraise 1 and ends with the flag false. A
				// popularity-1 item that is neither ordered nor free keeps its flag and isPraise
				// stays 0.
				if (audio.isOrder() || audio.isFree() || audio.getPopularity()!=1) {
					if (audio.isRecommended()) {
						isPraise=1;	//是否是点赞  0（点赞） 1（取消点赞）
						audio.setRecommended(false);
					}else {
						isPraise=0;
						audio.setRecommended(true);
					}
				}
				
				// Items with a hw group id are sent through updateLikeRemote, and only when ordered or
				// free. Others go through updateLikeLocal with the group id.
				if (audio.getHwGroupId()!=null) {
					if (audio.isOrder() || audio.isFree()) {	
					loveManager.updateLikeRemote(audio.getHwGroupId(), AppApplication.currentUser.getUserId(), audio, isPraise,pos);
					}else {
						ToastUtil.show(context, "请先购买该声音");
					}
				}else {
					loveManager.updateLikeLocal(audio.getGroupId(), AppApplication.currentUser.getUserId(), audio, isPraise,pos);
				}
					
				
				// 刷新列表
				refreshList();
			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * 刷新列表
	 */
	public void refreshList() {
		// Makes the list call getView again for visible rows, which rereads audios and the
		// AudioPlayService fields.
		notifyDataSetChanged();
	}

	/**
	 * Opens the large-picture viewer at the tapped image. pictureIndex is the image index and
	 * audioIndex is the row in audios.
	 */
	class PicClickListener implements OnClickListener {
		/**
		 * 是第几张图片
		 */
		private int pictureIndex;

		/**
		 * Row index into audios, fixed when the row is bound. The click reads whatever item is at
		 * that index at click time.
		 */
		private int audioIndex;

		public PicClickListener(int pictureIndex, int audioIndex) {
			this.pictureIndex = pictureIndex;
			this.audioIndex = audioIndex;
		}

		@Override
		public void onClick(View v) {
			// The viewer gets the large pictures while the row shows small ones, and pictureIndex
			// is passed unchanged as the position in this list. getLargePic must return a non-null
			// list because its size is read.
			List<String> list = audios.get(audioIndex).getLargePic();
			List<Picture> picList = new ArrayList<Picture>();
			for (int i = 0; i < list.size(); i++) {
				Picture picture = new Picture();
				String file=list.get(i);
				picture.setUrl(file);
				picList.add(picture);
			}
			Intent intent = new Intent(context, LookPictureActivity.class);
			intent.putExtra("onclickPos", pictureIndex);
			// ArrayList implements Serializable, which makes the cast valid for putExtra. Each
			// Picture must also be serializable for the extra to be written.
			intent.putExtra("picList", (Serializable) picList);
			context.startActivity(intent);
		}
	}
}
