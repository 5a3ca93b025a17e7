/*
 * Wraps one inflated row layout and caches its child views by id, so a recycled row view can be
 * bound again without repeated findViewById calls. obtain either inflates a new layout or recovers
 * the holder stored in a recycled view's tag, and the setters return the holder for chaining.
 */
package com.fenbenix.adapter2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.image.loader.ImageLoader;

public class ViewHolder {

    private final SparseArray<View> views;
    private View rootView;

    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how obtain finds this holder again when the view comes back as convertView.
        rootView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // A reused view keeps the layout and position it was inflated with; layoutId and
            // position are ignored here, and the tag must be a ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        return holder;
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int res) {
        ImageView img = findView(viewId);
        img.setImageResource(res);
        return this;
    }

    public ViewHolder loadImage(int viewId, String path) {
        ImageView img = findView(viewId);
        // Unlike setText and setImageResource, a missing view or a null path is skipped rather
        // than failing.
        if (img != null && path != null)
            ImageLoader.getInstance().displayImage(path, img);
        return this;
    }
}
