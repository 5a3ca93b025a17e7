/*
 * Binds a list to list rows through holder objects. When no recycled row is given, getView asks
 * the subclass for a new holder; otherwise it takes the holder from the row's tag. It then pushes
 * the item at that position into the holder and returns the holder's view.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenbenix.adapter2.BaseHolder;

import java.util.List;

public abstract class BaseItemAdapter<D> extends BaseAdapter {

    protected List<D> items;

    public BaseItemAdapter(List<D> items) {
        this.items = items;
    }

    public BaseItemAdapter(List<D> items, Context context) {
        this.items = items;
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
        BaseHolder<D> holder = null;
        if (convertView == null) {
            holder = createViewHolder(position);
        } else {
            // This cast relies on the recycled row's tag being a BaseHolder of the same item type,
            // and fails if the row carries any other tag.
            holder = (BaseHolder<D>) convertView.getTag();
        }
        holder.setData(items.get(position));
        return holder.getView();
    }

    /**
     * Item 请实现各自的Holder
     *
     * @param position 当前位置
     * @return ViewHolder
     */
    protected abstract BaseHolder<D> createViewHolder(int position);
}
