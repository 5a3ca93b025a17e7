/*
 * Lists stored tracks (TrackInfo wrapping an Audio) with title, listen count, duration, file size
 * and cover, and routes the actions on each row. Tapping a row opens AudioPlayActivity with the
 * whole list as the play list. The play button reads and changes AudioPlayService's static state
 * (currentItem, playState, playMode, playList, playlistEnabled) to pause, reset or start playback.
 * Delete asks for confirmation and then passes the item to the given Handler. One listener of each
 * kind serves every row, and each row's position, stored as its view tag, is how a listener finds
 * its item.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.library.util.FileSizeFormatter;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class AudioListAdapter3 extends BaseAdapter{
	/**
	 * Held as given, without a copy; the positions stored in view tags index into this list.
	 */
	private LinkedList<TrackInfo> items;
	private Context context;
	private PlayToggleListener toggleListener;
	private PlayListener playListener;
	private DeleteListener deleteListener;
	/**
	 * Rebuilt on every collectAudios call.
	 */
	private ArrayList<Audio> audioList; 
	/**
	 * May be null, in which case confirming a delete only closes the dialog.
	 */
	private Handler handler;
	public AudioListAdapter3(LinkedList<TrackInfo> items, Context context, Handler handler) {
		this.items = items;
		this.context = context;
		this.handler = handler;
		toggleListener = new PlayToggleListener();
		playListener = new PlayListener();
		deleteListener = new DeleteListener();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.itemview_nativealbumaudio, null);
			
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_nativeaudiolayout);
			holder.playButton = (ImageView) convertView.findViewById(R.id.iv_downloadaudioplay);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_downloadaudioname);
			holder.listenCountView = (TextView) convertView.findViewById(R.id.tv_listenernum);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_deletealbumaudio);
			holder.durationView = (TextView) convertView.findViewById(R.id.tv_audiolength);
			holder.sizeView = (TextView) convertView.findViewById(R.id.tv_audiosize);
			holder.coverView = (ImageView) convertView.findViewById(R.id.iv_audiophoto);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The play icon is reset on every bind, because a recycled view may still show the stop
		// icon from another row.
		holder.playButton.setImageResource(R.drawable.icon_download_audioplay);
		holder.playButton.clearAnimation();
		holder.playButton.setEnabled(true);
		TrackInfo audio = items.get(position);
		holder.titleView.setText(StringUtils.toHalfWidth(audio.getAudio().getTitle()));
		holder.listenCountView.setText(StringUtils.formatCount(audio.getAudio().getListenCount()) + " 收听数");
		holder.durationView.setText(DateUtils.formatDuration(audio.getAudio().getDuration()));
		holder.sizeView.setText(FileSizeFormatter.formatFileSize(audio.getFileSize(), false));
		// The placeholder cover is set first, and an image load is started only for a non-empty
		// cover URL.
		holder.coverView.setImageResource(R.drawable.icon_public_voice_album);
		
		if(audio.getAudio().getCoverUrl()!=null&&audio.getAudio().getCoverUrl().length()>0){
			holder.coverView.setTag(audio.getAudio().getCoverUrl());
			ImageLoader.getInstance().displayImage(audio.getAudio().getCoverUrl(), holder.coverView,R.drawable.icon_public_voice_album);
		}
		
		// Show the stop icon for the item that is currently playing
		if (AudioPlayService.currentItem != null) {
			if (AudioPlayService.currentItem.getId() == audio.getAudio().getId()) {
				// The stop icon is shown only when this row is the service's current audio,
				// playState is 3 or 0, and playMode is 1.
				if (AudioPlayService.playState == 3 ||
						AudioPlayService.playState == 0) {
					if (AudioPlayService.playMode == 1) {					
						holder.playButton.setImageResource(R.drawable.icon_download_audiostop);
					}
				}
			}
		}
		
		// The listeners read the position back from the tag and use it to index items.
		holder.playButton.setTag(position);
		holder.playButton.setOnClickListener(toggleListener);
		
		holder.layout.setTag(position);
		holder.layout.setOnClickListener(playListener);
		holder.deleteButton.setTag(position);
		holder.deleteButton.setOnClickListener(deleteListener);
		return convertView;
	}
	
	/**
	 * Called after the listen count is raised locally, so the row redraws with the new count.
	 */
	private void refresh() {
		this.notifyDataSetChanged();
	}
	
	
	class ViewHolder {
		RelativeLayout layout;
		ImageView playButton;
		TextView titleView;
		TextView listenCountView;
		ImageView deleteButton;
		TextView durationView;
		TextView sizeView;
		ImageView coverView;
		
	}

	class PlayListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (items != null && items.size() > 0) {
				int index = (Integer) v.getTag();
				Intent intent = new Intent();
				// The intent carries the tapped audio, orderPlay set to true, and every audio in
				// list order as the play list.
				intent.putExtra("audio", (items.get(index).getAudio()));
				intent.setClass(context, AudioPlayActivity.class);
				ArrayList<Audio> alist=new ArrayList<Audio>();
				intent.putExtra("orderPlay", true);
				
				for(int i=0;i<items.size();i++){
					alist.add(items.get(i).getAudio());
				}
				intent.putExtra("playList", alist);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		}
	}
	
	class PlayToggleListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (items != null && items.size() > 0) {
				int index = (Integer) v.getTag();
				
				// There are three cases. The current item in state 3 or 0 is paused when playMode
				// is 1 and reset otherwise. The current item in any other state is replayed and
				// the play list is swapped. A different item is played, the play list is swapped,
				// and the listen count is raised.
				if((AudioPlayService.currentItem != null)&&(AudioPlayService.currentItem.getId() == items.get(index).getAudio().getId())){
					if((AudioPlayService.playState == 3||AudioPlayService.playState == 0)){ 
						if (AudioPlayService.playMode == 1) {
							AppApplication.audioPlayService.pausePlayback();
						}else {
							AppApplication.audioPlayService.resetPlayer();
						}
					}else{
						// Playback starts before the service's shared play list is replaced, and
						// playlistEnabled is set with the swap.
						AppApplication.audioPlayService.playItem(items.get(index).getAudio(),3);
						if (!items.isEmpty()) {
							AudioPlayService.playList.clear();
							AudioPlayService.playList.addAll(collectAudios());
							AudioPlayService.playlistEnabled = true;
						}
					}
					
				}else{
						AppApplication.audioPlayService.playItem(items.get(index).getAudio(),3);
						if (!items.isEmpty()) {
							AudioPlayService.playList.clear();
							AudioPlayService.playList.addAll(collectAudios());
							AudioPlayService.playlistEnabled = true;
							
							// The count is raised only on this adapter's copy, for example 41
							// becomes 42 and is shown after refresh.
							items.get(index).getAudio().setListenCount(items.get(index).getAudio().getListenCount() + 1L);
							refresh();
						}
					
				}
			}
		}
	}
	
	/**
	 * Builds a new list of the Audio objects in the same order as items, and also keeps it in
	 * audioList.
	 */
	private ArrayList<Audio> collectAudios() {
		audioList = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			audioList.add(items.get(i).getAudio());
		}		
		return audioList;
	}
	
	class DeleteListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The index is captured when the delete icon is tapped, and the confirm listener uses
			// it later.
			final int index = (Integer) v.getTag();
			final PublicConfirmDialog dialog = new PublicConfirmDialog(context);
			dialog.setTitleText("提示");
			dialog.setMessageText("删除该声音？");
			dialog.setConfirmListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					if(handler != null){	
						Message message = handler.obtainMessage();
						// Deletion is left to the handler's owner through message 24 with the
						// TrackInfo as obj; the adapter never removes the item itself.
						message.what = 24;
						message.obj=items.get(index);
						handler.sendMessage(message);
					}
				}
			});
			dialog.show();
		}
	}

}
