/*
 * Shows live sessions as rows, each with a cover image, a title, and a start date and time derived
 * from the session's begin time; rows reuse a holder kept in the view's tag.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Live;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import java.util.List;

/**
 * 直播列表
 */
public class LiveAdapter extends BaseAdapter {
	
	private Context context;
	private List<Live> list;
	
	public LiveAdapter(Context context, List<Live> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so the adapter can exist before data arrives.
		if(list != null && !list.isEmpty()){
			return list.size();
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values, so a row's Live can't be fetched through the
		// adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LiveViewHolder holder = null;
		if(convertView == null){
			holder = new LiveViewHolder();
			convertView = View.inflate(context, R.layout.itemview_lanchlive, null);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.riv_laucherlive_icon);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_laucherlive_data);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_laucherlive_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_laucherlive_time);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_lanchlive_bg);
			convertView.setTag(holder);
			
		}else{
			holder = (LiveViewHolder) convertView.getTag();
		}
		
		Live live = list.get(position);
		ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(live.getLiveCover()), holder.avatarView);
		// The container is set back to white on every bind.
		holder.container.setBackgroundColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white));
		holder.titleView.setText(live.getLiveName());
		
		Log.d("LancherLiveAdapter", "live.getBeginTime():"+live.getBeginTime());
		
		// The formatted begin time is split on "-": for a value "A-B" the row shows A as the date
		// and "B开播" as the time. The string must contain a "-", or reading split[1] throws.
		String dateAndTime = DateUtils.formatChineseDateTime(live.getBeginTime());
		String[] split = dateAndTime.split("-");
		holder.dateView.setText(split[0]);
		holder.timeView.setText(split[1]+"开播");
		
		return convertView;
	}
	
	/**
	 * Holds one row's child views, cached in the row's tag.
	 */
	class LiveViewHolder {
		private RoundImageView avatarView;
		private TextView titleView;
		private TextView dateView;
		private TextView timeView;
		private RelativeLayout container;
	}
	
}
