/*
 * Wraps a list of items and reports its size; getItemView returns the given convertView unchanged.
 */
package com.fenbenix.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ItemListHolder<T> {
	protected List<T> items = null; 

	public ItemListHolder(List<T> items) {
		this.items = items;
	}

	public int getSize() {
		return items.size();
	}

	public View getItemView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
