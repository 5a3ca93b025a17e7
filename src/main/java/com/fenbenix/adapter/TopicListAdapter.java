/*
 * Shows a list of SongRef topics, each row with a picture, a name and a description, and opens
 * TopicDetailsActivity for the tapped topic. One ItemClickListener serves all rows and finds its
 * item through the position tag on the row layout.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.topic.TopicDetailsActivity;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.SongRef;

import java.util.ArrayList;

public class TopicListAdapter extends BaseAdapter {

	private ArrayList<SongRef> topics;
	private Context context;
	private ItemClickListener clickListener;
	
	public TopicListAdapter(ArrayList<SongRef> topics,Context context) {
		this.topics = topics;
		this.context = context;
		clickListener = new ItemClickListener();
	}

	@Override
	public int getCount() {
		return topics.size();
	}

	@Override
	public Object getItem(int arg0) {
		return topics.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_topic_list, null);
			viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_topiclist_picture);
			viewHolder.name = (TextView) convertView.findViewById(R.id.iv_topiclist_name);
			viewHolder.describe = (TextView) convertView.findViewById(R.id.iv_topiclist_describe);
			viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_topicroot);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		SongRef topic = topics.get(position);
		// The picture address comes from getTitle, the name from getUrl and the description from
		// getArtist.
		ImageLoader.getInstance().displayImage(topic.getTitle(), viewHolder.picture);
		viewHolder.name.setText(topic.getUrl());
		viewHolder.describe.setText(topic.getArtist());
		
		// The tag is set on every bind, so a recycled row always reports its current position.
		viewHolder.layout.setTag(position);
		viewHolder.layout.setOnClickListener(clickListener);
		
		return convertView;
	}
	
	class ViewHolder{
		private ImageView picture;
		private TextView name;
		private TextView describe;
		private RelativeLayout layout;
	}
	
	class ItemClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			// The intent carries only the tapped topic, under the key topicList, and names
			// TopicDetailsActivity explicitly by class.
			Intent intent = new Intent();
			// SongRef implements Serializable, so it goes in as a Serializable extra.
			intent.putExtra("topicList", topics.get(position));
			intent.setClass(context, TopicDetailsActivity.class);
			context.startActivity(intent);
			
		}
	}
}
