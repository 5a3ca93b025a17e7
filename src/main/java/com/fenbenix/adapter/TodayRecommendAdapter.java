/*
 * Lists recommended albums, each row showing an icon loaded from the album's share URL, its author
 * as the description and its category as the new price, with the old price hidden. Views are
 * recycled through a holder kept in the view tag.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.model.Album;
import com.fenbenix.image.loader.ImageLoader;

import java.util.List;

public class TodayRecommendAdapter extends BaseAdapter {
    private List<Album> items;
    private Context context;

    public TodayRecommendAdapter(Context context, List<Album> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter shows no rows instead of throwing.
        return items != null ?items.size():0;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always 0, so code that needs the album behind
        // a row has to index the list itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TodayRecommendViewHolder holder = null;

        if (convertView == null) {
            holder = new TodayRecommendViewHolder();
            convertView = View.inflate(context, R.layout.itemview_hardcover_todayrecomend, null);
            holder.icon = (RoundImageView) convertView.findViewById(R.id.riv_todayrecomend_icon);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_todayrecomend_desc);
            holder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_todayrecomend_oldprice);
            holder.newPriceView = (TextView) convertView.findViewById(R.id.tv_todayrecomend_newprice);
            convertView.setTag(holder);
        }else {
            holder = (TodayRecommendViewHolder) convertView.getTag();
        }

        Album item = items.get(position);

        // The icon is only requested when the share URL is non-empty.
        if(item.getShareUrl() != null && item.getShareUrl().length() > 0) {
            ImageLoader.getInstance().displayImage(item.getShareUrl(),holder.icon);
        }
        // Hidden on every bind, recycled rows included.
        holder.oldPriceView.setVisibility(View.GONE);
        holder.descView.setText(item.getAuthor());
        // Concatenating with an empty string turns the category into text whatever its type; an
        // int passed straight to setText would be read as a string resource id.
        holder.newPriceView.setText(""+item.getCategory());

        return convertView;
    }


    class TodayRecommendViewHolder {

        private RoundImageView icon;
        private TextView descView, oldPriceView,newPriceView;
    }
}
