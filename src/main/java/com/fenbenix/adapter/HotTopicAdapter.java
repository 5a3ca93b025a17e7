/*
 * Builds the rows of a hot topic list, each showing a FavoriteItem's title and an avatar loaded
 * from its author field, which AppUtils.toImageUrl turns into an image URL.
 */
package com.fenbenix.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.AppUtils;

import java.util.List;

public class HotTopicAdapter extends ItemListHolder<FavoriteItem> {
	
	private List<FavoriteItem> topics;
	private Context context;

	public HotTopicAdapter(Context context, List<FavoriteItem> topics) {
		super(topics);
		this.context = context;
		this.topics = topics;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		HotTopicViewHolder holder = null ;
		// A new row inflates the layout and caches its two views in a holder kept in the view tag;
		// a recycled row reuses that holder instead of searching again.
		if(convertView == null) {
			holder = new HotTopicViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_findpagehottopic, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_hotusername);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.ciriv_hotuserhead);
			convertView.setTag(holder);
		}else {
			holder = (HotTopicViewHolder) convertView.getTag();
		}
		FavoriteItem option = topics.get(position);
		holder.nameView.setText(option.getTitle());
		int layoutWidth = DensityUtil.getScreenWidth(context) / 3 ;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, layoutWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
		// The avatar load is skipped when the author is null or empty, and the author value is
		// logged before each request.
		if(option.getAuthor() !=null && option.getAuthor().length() > 0) {
			Log.d("FindPageHotTopicAdapter", option.getAuthor());
			ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(option.getAuthor()),holder.avatarView);
		}
		
		
		return convertView;
	}
	
	class HotTopicViewHolder {
		TextView nameView;
		CircleImageView avatarView;
	}

}
