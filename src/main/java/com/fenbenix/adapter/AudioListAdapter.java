/*
 * Binds a list of Audio items to rows that each show a picture, title, relative publish time,
 * duration and size, with a play button and a publish button. Each play button follows the static
 * playback state in AudioPlayService. A row matches the current sound by voice id in mode 0 or by
 * file path in mode 2, and then shows pause for playState 1 or a disabled, spinning wait icon for
 * playState 0. A play click either pauses or resumes the matching sound, or loads this whole list
 * into the service and starts the clicked item, and then redraws every row. The publish button
 * opens AudioSendPublishActivity for a result from the hosting fragment.
 */
package com.fenbenix.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioSendPublishActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.FileSizeFormatter;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * @desc:已同步声音列表的Adapter
 * @FileName:AudioListAdapter
 * @Packge:com.fenbenix.adapter
 */
public class AudioListAdapter extends BaseAdapter {

	/**
	 *@desc:同步列表
	 */
	private ArrayList<Audio> items;
	/**
	 *@desc:同步回调
	 */
	private ListenCallbacks.Sync listener;
	/**
	 *@desc:当前的listview
	 */
	private ListView listView;
	/**
	 *@desc:所在的Fragment
	 */
	private Fragment fragment;
	/**
	 *@desc:ItemView旋转
	 */
	private  Animation rotateAnimation;

	/**
	 * The list is held as given, so later changes to it appear after notifyDataSetChanged. The
	 * rotation is loaded through fragment.getActivity(), so the fragment must already be attached
	 * when the adapter is built. The linear interpolator keeps the wait icon spinning at a steady
	 * speed.
	 */
	public AudioListAdapter(Fragment fragment,ListenCallbacks.Sync listener,ArrayList<Audio> items){
		this.fragment = fragment;
		this.listener = listener;
		this.items = items;
		if(rotateAnimation == null){
			/**
			 *@desc:从XML获取到动画
			 */
			rotateAnimation =  AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.playaudio_rotate);
		}
		/**
		 *@desc:匀角度转动
		 */
		LinearInterpolator interpolator = new LinearInterpolator(); //设置插值器
		/**
		 *@desc:为动画设置插值器
		 */
		rotateAnimation.setInterpolator(interpolator);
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
    public View getView(final int position, View itemView, ViewGroup parent) {
		// Keeps the parent it is drawing into, and the cast requires that parent to be a ListView.
		if(listView == null || listView != parent){
			listView = (ListView) parent;
		}

		AudioItemHolder holder;
		// A row is inflated only when no recycled view is passed in. Otherwise the holder stored
		// in its tag is reused, so every view coming back here must be one this method created.
		if(itemView == null){
			/**
			 *@desc:获取到每一个Item的对象
			 */
			holder = new AudioItemHolder();
			/**
			 *@desc:Item布局区域
			 */
			itemView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.itemview_synced_audio, null);
			/**
			 *@desc:本地声音图片
			 */
			holder.pictureView  = (ImageView)itemView.findViewById(R.id.iv_audio_picture);
			/**
			 *@desc:播放、停止
			 */
			holder.playButton  = (ImageButton)itemView.findViewById(R.id.ib_audio_play);
			/**
			 *@desc: 本地声音的标题
			 */
			holder.titleView = (TextView)itemView.findViewById(R.id.tv_title);
			/**
			 *@desc:发布时间
			 */
			holder.timeView  = (TextView)itemView.findViewById(R.id.tv_time);
			/**
			 *@desc:声音时长
			 */
			holder.durationView = (TextView)itemView.findViewById(R.id.tv_duration);
			/**
			 *@desc:音频大小
			 */
		    holder.sizeView = (TextView) itemView.findViewById(R.id.tv_audio_size);
			/**
			 *@desc:Item发布声音的按钮
			 */
			holder.publishButton = (Button) itemView.findViewById(R.id.btn_publish);
			/**
			 *@desc:把Holder存进去，方便拿出来
			 */
			itemView.setTag(holder);
		}else{
			/**
			 *@desc:存在的话就拿出来
			 */
			holder = (AudioItemHolder)itemView.getTag();
		}
		/**
		 *@desc:首先置空避免Item复用判断的时候出现错误
		 */
		holder.playButton.clearAnimation();

		// The item is final so the publish listener can capture it. The play listener instead
		// reads items.get(position) when it is clicked.
		final Audio item = items.get(position);
		/**
		 *@desc:显示图片
		 */
		ImageLoader.getInstance().displayImage(item.getAudioImage(),holder.pictureView,R.drawable.icon_my_audio_logo);
		/**
		 *@desc:默认开始
		 */
		holder.playButton.setImageResource(R.drawable.icon_my_audio_play);
		// Enabled is set back on because a recycled row may have been disabled while it showed the
		// wait icon for another item.
		holder.playButton.setEnabled(true);
		/**
		 *@desc:判断当前声音是否是正在播放的
		 */
		if((AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == item.getVoiceId()  && AudioPlayService.playMode == 0)
				||(AudioPlayService.currentPath != null && AudioPlayService.currentPath.equals(item.getVoicePath()) && AudioPlayService.playMode == 2)){
			// For the matching row, playState 1 shows the pause icon with no spin. playState 0
			// disables the button and spins the wait icon. Any other state keeps the default play
			// icon set above.
			if(AudioPlayService.playState == 1){
				holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
				holder.playButton.clearAnimation();
			}else if(AudioPlayService.playState == 0){
				holder.playButton.setEnabled(false);
				holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
				if(rotateAnimation != null){
					holder.playButton.startAnimation(rotateAnimation);
				}
			}
		}

		holder.playButton.setOnClickListener(new View.OnClickListener(){
			@Override
            public void onClick(View v) {
					// The match test is repeated at click time because the service state may have
					// changed since the row was drawn. For the matching item, playState 1 pauses
					// and any other state resumes.
					if((AudioPlayService.currentItem != null && AudioPlayService.currentItem.getVoiceId() == items.get(position).getVoiceId() && AudioPlayService.playMode == 0)
							||(AudioPlayService.currentPath != null && AudioPlayService.currentPath.equals(items.get(position).getVoicePath()) && AudioPlayService.playMode == 2)){
						if(AudioPlayService.playState == 1){
							AppApplication.audioPlayService.pausePlayback();
						}else{
							AppApplication.audioPlayService.resumePlayback();
						}
					}else{
						/**
						 *@desc:这里对播放列表进行同步
						 */
						if(!items.isEmpty()){
							// Before a new item starts, the service play list is replaced with
							// this adapter's whole list and enabled. This step is skipped when the
							// list is empty.
							AudioPlayService.playList.clear();
							AudioPlayService.playList.addAll(items);
							AudioPlayService.playlistEnabled = true;
						}
						/**
						 *@desc:设置当前对象
						 */
						final Audio item = items.get(position);
						// A voice id of 0 is played in mode 2, which later rows match by path. Any
						// other id is played in mode 0, matched by id. For example, an item with
						// id 0 and path p plays in mode 2, and rows then compare currentPath with
						// p.
						if(item.getVoiceId() ==0){
							/**
							 *@desc:是本地音频
							 */
							AppApplication.audioPlayService.playItem(items.get(position), 2);
						}else{
							/**
							 *@desc:是远程的音频
							 */
							AppApplication.audioPlayService.playItem(items.get(position),0);
						}


					}
					// Redraws every row so the previously playing row drops its icon and the
					// clicked row picks up the new state.
					notifyDataSetChanged();
			}

		});

		/**
		 *@desc:显示标题名称
		 */
		holder.titleView.setText(item.getVoiceName());

		/**
		 *@desc:发布时间
		 */
		long publishTime = item.getReleaseTime();
		// The age is measured against the clock at bind time, so the text only changes when the
		// row is drawn again.
		String publishedDays = DateUtils.timeAgoDate(publishTime,new Date().getTime());
		holder.timeView.setText(publishedDays);
		/**
		 *@desc:显示时长
		 */
		long voiceLength = item.getVoiceLength();
		String durationText = DateUtils.formatDuration(voiceLength);
		holder.durationView.setText("时长："+durationText);

		/**
		 *@desc:点按发布
		 */
		holder.publishButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the synced sound's name, id, path and length to the publish screen, with
				// the length narrowed to int. Request code 765 lets the fragment's
				// onActivityResult recognise the return.
				Intent  intent = new Intent();
				/**参数意义：发布已同步的声音*/
				intent.putExtra("publishSyncedVoice",true);
				intent.putExtra("audioTitle", item.getVoiceName());
				intent.putExtra("voiceId",item.getVoiceId());
				intent.putExtra("audioPath", item.getVoicePath());
				intent.putExtra("audioTime", (int)item.getVoiceLength());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(fragment.getActivity(), AudioSendPublishActivity.class);
				fragment.startActivityForResult(intent,765);
			}
		});

		holder.sizeView.setText(FileSizeFormatter.formatSize(item.getVoiceSize(),false));
		return itemView;
    }

	/**
	 *@desc:Item布局
	 */
	class  AudioItemHolder {
		/**
		 * Views are looked up once when a row is inflated and cached in its tag, so rebinding
		 * skips findViewById.
		 */
		private ImageView pictureView;
		private ImageButton playButton;
		private TextView titleView;
		private TextView timeView;
		private TextView durationView;
		private TextView sizeView;
		private Button publishButton;
	}
}
