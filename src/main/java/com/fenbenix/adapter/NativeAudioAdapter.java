/*
 * Lists local audio files held as AlbumInfo objects: getCoverUrl gives the path that is played,
 * and getRemark holds a MIME type that picks the type icon. Play state is read from
 * AudioPlayService's static currentPath, playMode and playState, and a row counts as playing only
 * when its path equals currentPath in playMode 2. Tapping a row records it as selected, redraws,
 * and, if a Handler was set, sends message 333 with the position. Tapping the play button pauses
 * or resumes that path, or starts it with playMode 2 and list playback off.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.AlbumInfo;
import com.fenbenix.service.AudioPlayService;

import java.util.List;

public class NativeAudioAdapter extends BaseAdapter {

	private Context context;
	private List<AlbumInfo> items;
	private PlayClickListener clickListener;
	/**
	 * -1 means no row is selected. Row taps and setSelectedPosition change it.
	 */
	private int selectedPosition = -1;
	/**
	 * Stays null until setHandler is called. Until then, row taps send no message.
	 */
	private Handler handler = null;

	public NativeAudioAdapter(Context context, List<AlbumInfo> items) {
		this.context = context;
		this.items = items;
		clickListener = new PlayClickListener();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Only stores the value. Call refresh afterwards if the selection mark must move at once.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_nativeaudio, null);
			viewHolder = new ViewHolder();
			viewHolder.playButton = (Button) convertView.findViewById(R.id.btn_nativeplaybtn);
			viewHolder.messageText = (TextView) convertView.findViewById(R.id.tv_audiomessage);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_audioname);
			viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_nativeaudioSelected);
			viewHolder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_nativeaudiotypesign);
			viewHolder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.layout_nativeaudiomainlayout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every bind first resets the selection mark, button background, animation and enabled
		// state, so a recycled row never keeps another file's look.
		viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
		viewHolder.playButton.setBackgroundResource(R.drawable.bg_nativeaudio_startplayaudio);
		viewHolder.playButton.clearAnimation();
		viewHolder.playButton.setEnabled(true);

		final AlbumInfo album = items.get(position);
		// equals is called on the item's path, so that path must be non-null here.
		if(album.getCoverUrl().equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 2){
			if(AudioPlayService.playState == 1){
				viewHolder.playButton.setBackgroundResource(R.drawable.bg_nativeaudio_stopplayaudio);
			}
		}
		// A null or empty title falls back to a fixed placeholder name.
		if (album.getTitle() != null && album.getTitle().length() > 0) {
			viewHolder.nameText.setText(album.getTitle());
		} else {
			viewHolder.nameText.setText("未知名称");
		}
		// A null remark, or any type other than MPEG, WAV or AMR, falls back to the MP3 icon.
		if ("audio/mpeg".equals(album.getRemark())){
			viewHolder.typeIcon.setImageResource(R.drawable.icon_nativeaudio_mp3);
		} else if ("audio/x-wav".equals(album.getRemark())){
			viewHolder.typeIcon.setImageResource(R.drawable.icon_nativeaudio_wav);
		} else if ("audio/amr".equals(album.getRemark())) {
			viewHolder.typeIcon.setImageResource(R.drawable.icon_nativeaudio_amr);
		} else {
			viewHolder.typeIcon.setImageResource(R.drawable.icon_nativeaudio_mp3);
		}
		// Artist and update time are joined with a comma. A null value is written as the text
		// null.
		String format = album.getArtist() +", " +album.getUpdateTime();
		viewHolder.messageText.setText(format);

		viewHolder.playButton.setTag(position);
		// One listener instance is shared by all rows and finds its item through the position tag.
		viewHolder.playButton.setOnClickListener(clickListener);
		// This listener captures position, so it is rebuilt on each bind.
		viewHolder.mainLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				//执行点击事件
				selectedPosition = position;
				refresh();
				if(handler != null) {
					Message msg = handler.obtainMessage();
					msg.what = 333;
					msg.obj = position;
					handler.sendMessage(msg);
				}

			}
		});
		// The mark shows only on the selected row. For example, selectedPosition 2 marks row 2 and
		// no other.
		if(selectedPosition != -1 && selectedPosition == position) {
			viewHolder.selectedIcon.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		private Button playButton;
		private TextView nameText;
		private TextView messageText;
		private ImageView typeIcon;
		private ImageView selectedIcon;
		private RelativeLayout mainLayout;
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}

	class PlayClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			// The same non-null path rule applies here, since equals is called on the item's path.
			if(items.get(position).getCoverUrl().equals(AudioPlayService.currentPath) && AudioPlayService.playMode == 2){
				if(AudioPlayService.playState == 1){
					AppApplication.audioPlayService.pausePlayback();
				}else{
					AppApplication.audioPlayService.resumePlayback();
				}
			}else{
			 // For a different file, list playback is turned off and the path is played with mode
			 // 2. This listener itself does not call refresh.
			 AudioPlayService.playlistEnabled = false;
			 AppApplication.audioPlayService.playPath(items.get(position).getCoverUrl(),2);
			}
		}
	}
}
