/*
 * Adapts a list of items to an Android list view. Each row gets a ViewHolder for its recycled or
 * new view, and that holder is handed to the subclass's bindItem together with the row's item.
 * Items are read from array when it is non-null and from items otherwise.
 */
package com.fenbenix.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;
    protected T[] array;
    protected final int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // When array is null, items must be non-null or this throws a NullPointerException.
        return array != null ? array.length : items.size();
    }

    @Override
    public T getItem(int position) {
        return array != null ? array[position] : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = obtainHolder(position, convertView, parent);
        bindItem(holder, getItem(position), position);
        return holder.getRootView();
    }

    private ViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.obtain(context, convertView, parent, layoutId, position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public abstract void bindItem(ViewHolder holder, T item, int position);
}
