/*
 * Backs a checkable list of Audio rows for editing a custom playlist: getView binds each Audio's
 * name and selected flag into a recycled row, and a per-row click listener flips that Audio's
 * selected flag in the shared list, recounts the selected items into an external count label and
 * redraws. Selection lives on the Audio objects themselves, so the caller's list sees each change
 * directly. setCountView must be called before the first row click, because the click handler
 * writes to that label.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Audio;

import java.util.List;

public class CustomPlaylistEditAdapter extends ArrayAdapter {
	Context context;
	List<Audio> audios;
	private boolean lastChecked = false;
	private TextView countView;
	/**
	 * Fixed at construction; values 1 and 2 hide the drag handle in every row.
	 */
	private int mode;
	
	public CustomPlaylistEditAdapter(Context context, List<Audio> audios, int mode){
		// Resource id 0 is passed because getView inflates its own row layout instead of using
		// ArrayAdapter's default view.
		super(context, 0, audios);
		this.context = context;
		this.audios = audios;
		this.mode = mode;
	}
	
	public void setCountView(TextView countView) {
		this.countView = countView;
	}
	
	@Override
	public int getCount() {
		return (audios != null) ? audios.size() : 0;
	}

	public Audio getAudio(int position){
		return audios.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getAudio(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		EditItemViewHolder holder;
		if (convertView == null) {
			holder = new EditItemViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_device_custom_play_list_edit, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_audio_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_select_status);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_customplayedit_item);
			holder.dragHandleView = (ImageView) convertView.findViewById(R.id.drag_handle);
			convertView.setTag(holder);
		} else {
			holder = (EditItemViewHolder) convertView.getTag();

		}
		Audio audio = audios.get(position);
		
		// 模式1、2不显示拖动手柄
		if (mode == 1 || mode == 2) {
			// Because mode never changes after construction, recycled rows never need the handle
			// made visible again.
			holder.dragHandleView.setVisibility(View.GONE);
		}
		
		holder.nameView.setText(audio.getVoiceName());
		holder.checkBox.setChecked(audio.isSelected());
		holder.itemLayout.setOnClickListener(new ItemClickListener(position));	
		return convertView;
	}
	
	class EditItemViewHolder {
		private TextView nameView;
		private CheckBox checkBox;
		private RelativeLayout itemLayout;
		private ImageView dragHandleView;
	}

	class ItemClickListener implements View.OnClickListener{
		private int position;
			
		public ItemClickListener(int position) {	
			this.position = position;
		}
		
		@Override
		public void onClick(View view) {
			int count = 0;
			// Example: with three items and only the second selected, tapping the first selects it
			// and the loop counts 2.
			lastChecked = !audios.get(position).isSelected();
			audios.get(position).setSelected(lastChecked);
			for (int i = 0; i < audios.size(); i++) {
				
				if(audios.get(i).isSelected())
					++count;
				countView.setText(String.valueOf(count));
			}
			notifyDataSetChanged();
			
		}
	}
}
