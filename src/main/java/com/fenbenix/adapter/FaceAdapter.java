/*
 * Fills a face grid from PageResult entries, using getTotal() as the view type to choose the small
 * or the big cell layout, and getPage() as the drawable resource. Because getViewTypeCount returns
 * 2, every entry's getTotal() must be 0 or 1. An entry with an empty message is drawn as a blank
 * cell, except for the delete icon, which is always drawn.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.PageResult;

import java.util.List;

/**
 * Grid adapter for chat faces, with two row layouts chosen by PageResult.getTotal().
 */
public class FaceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<PageResult> faces;
	private int count = 0;

	public FaceAdapter(Context context, List<PageResult> faces) {
		inflater = LayoutInflater.from(context);
		this.faces = faces;
		// The count is fixed when the adapter is built, so later changes to the list do not change
		// getCount.
		count=faces.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return faces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// An adapter view type must lie in the range from 0 to getViewTypeCount minus 1, so this
		// value can only be 0 or 1.
		return faces.get(position).getTotal();
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PageResult face = faces.get(position);
		FaceViewHolder holder = null;
		switch (face.getTotal()) {
		case 0:
			if (convertView == null) {
				holder = new FaceViewHolder();
				convertView = inflater.inflate(R.layout.itemview_chat_face, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_iv_face);
				convertView.setTag(holder);
			} else {
				holder = (FaceViewHolder) convertView.getTag();
			}
			// The delete icon is drawn with its background removed, whatever its message holds.
			if (face.getPage() == R.drawable.icon_face_delete) {
				convertView.setBackgroundDrawable(null);
				holder.image.setImageResource(face.getPage());
			}else {
				// An empty message gives a blank cell: both the background and the image are
				// cleared.
				if (TextUtils.isEmpty(face.getMessage())) {
					convertView.setBackgroundDrawable(null);
					holder.image.setImageDrawable(null);
				}else {
					// The face is stored as the image's tag.
					holder.image.setTag(face);
					holder.image.setImageResource(face.getPage());
				}
			}
			break;
		case 1:
			if (convertView == null) {	
				holder = new FaceViewHolder();
				convertView = inflater.inflate(R.layout.itemview_chat_face_big, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_iv_face);
				convertView.setTag(holder);
			} else {
				holder = (FaceViewHolder) convertView.getTag();
			}
			// Big cells have no delete case; only the message decides between blank and image.
			if (TextUtils.isEmpty(face.getMessage())) {
				convertView.setBackgroundDrawable(null);
				holder.image.setImageDrawable(null);
			}else {
				holder.image.setTag(face);
				holder.image.setImageResource(face.getPage());
			}
			break;
		} 

		return convertView;
	}

	class FaceViewHolder {
		public ImageView image;
	}

}
