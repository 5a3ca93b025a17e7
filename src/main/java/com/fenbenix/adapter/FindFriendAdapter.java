/*
 * Binds a list of Statistics records to list rows, each showing an avatar, a name, a description,
 * a VIP badge and a pair of accept and accepted buttons. Each row's views are found once and
 * cached in a FindFriendHolder stored as the view's tag, so every field is reset on each bind of a
 * recycled row. Tapping the accept button swaps the two buttons on screen and passes the row
 * position with the value 1 to the PagedListPresenter's replyToRequest.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.chat.ui.PagedListPresenter;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Statistics;

import java.util.List;

public class FindFriendAdapter extends BaseAdapter{

	/**
	 * The list is held by reference, so it must not be null when getCount is called.
	 */
	private List<Statistics> items;
	private LayoutInflater inflater;
	private PagedListPresenter listener;
	public FindFriendAdapter(List<Statistics> items, Context context , PagedListPresenter listener) {
		super();
		this.items = items;
		this.inflater=LayoutInflater.from(context);
		this.listener=listener;
	}
	
	class FindFriendHolder{
		private CircleImageView avatorIv;//头像
		private TextView nameTv;
		private TextView descTv;
		private Button join;
		private Button joined;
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
		// The id is the position itself, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FindFriendHolder holder=null;
		// A null convertView means a new row is inflated and its views cached in a holder;
		// otherwise the holder stored in the recycled view is reused.
		if (convertView==null) {
			holder =new FindFriendHolder();
			convertView=inflater.inflate(R.layout.itemview_find_friend, null);
			holder.avatorIv=(CircleImageView)convertView.findViewById(R.id.civ_avator);
			holder.nameTv=(TextView)convertView.findViewById(R.id.tv_friend_name);
			holder.descTv=(TextView)convertView.findViewById(R.id.tv_desc);
			holder.join=(Button)convertView.findViewById(R.id.btnCircleJoin);
			holder.joined=(Button)convertView.findViewById(R.id.btnCircleJoined);
			convertView.setTag(holder);
		}else {
			holder=(FindFriendHolder)convertView.getTag();
		}
		ImageLoader.getInstance().displayImageWithDefault(items.get(position).getAvatarUrl(), holder.avatorIv,R.drawable.ic_public_mr_headpicture);
		holder.nameTv.setText(items.get(position).getName());
		// The description is set only when it is non-empty, and the else branch clears it for
		// recycled rows.
		if(items.get(position).getDescription()!=null && items.get(position).getDescription().length() > 0)
		   holder.descTv.setText(items.get(position).getDescription());
		else
		   holder.descTv.setText("");
		// The badge is cleared with 0 when the level is 0 or less, so a recycled row does not keep
		// the previous item's badge.
		if(items.get(position).getVipLevel() > 0)
			holder.avatorIv.setDrawableBottom_right(R.drawable.icon_vlarge);
		else {
			holder.avatorIv.setDrawableBottom_right(0);
		}
		final Statistics s = items.get(position);
		
		// Status 0 shows only the accept button and any other status shows only the accepted
		// button; for example, status 0 gives VISIBLE and GONE, and status 2 gives GONE and
		// VISIBLE.
		holder.join.setVisibility(items.get(position).getStatus()==0?View.VISIBLE:View.GONE);
		holder.joined.setVisibility(items.get(position).getStatus()==0?View.GONE:View.VISIBLE);
		holder.join.setText("同意");
		holder.joined.setText("已同意");
		// The holder is copied to a final local so the anonymous listener can use it; the listener
		// is replaced on every bind, so it always refers to the current row.
		final FindFriendHolder capturedHolder = holder;
		holder.join.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
                                        // The buttons are swapped before the presenter is called
                                        // and without waiting for its result; the item's status is
                                        // not changed here, so the next bind shows whatever the
                                        // item's status then holds.
                                        capturedHolder.join.setVisibility(View.GONE);
                                        capturedHolder.joined.setVisibility(View.VISIBLE);
                                        listener.replyToRequest(position,1);
								}
							});
			
		return convertView;
	} 
}
