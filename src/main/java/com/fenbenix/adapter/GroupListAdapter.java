/*
 * Binds Group objects to rows of a group list. Each recycled row's picture, name, master, member
 * count and icons are filled from the group's fields and the signed-in user. Every flag is set in
 * both its on and its off branch because rows are reused for other groups.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Group;
import com.fenbenix.util.AppUtils;

import java.util.List;

/**
 * 文件说明:圈子列表适配器
 */
public class GroupListAdapter extends BaseAdapter{

	private Context context;
	private List<Group> groupList;
	
	public GroupListAdapter(Context context,List<Group> groupList){
		this.context=context;
		this.groupList=groupList;
	}
	
	@Override
	public int getCount() {
		return groupList.size();
	}

	@Override
	public Object getItem(int position) {
		return groupList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder keeps all seven child views in the row's tag, so a reused row skips the
		// lookups.
		if(convertView==null){
			holder=new ViewHolder();
			convertView= LayoutInflater.from(context).inflate(R.layout.itemview_group_list,null);
			holder.pic= (ImageView) convertView.findViewById(R.id.iv_group_item_pic);
			holder.hwMasterPic= (ImageView) convertView.findViewById(R.id.iv_group_item_hwmaster_pic);
			holder.countIcon= (ImageView) convertView.findViewById(R.id.tv_group_item_count);
			holder.privateIcon= (ImageView) convertView.findViewById(R.id.iv_group_item_private);
			holder.nameText= (TextView) convertView.findViewById(R.id.tv_group_item_name);
			holder.masterText= (TextView) convertView.findViewById(R.id.tv_group_item_master);
			holder.numberText= (TextView) convertView.findViewById(R.id.tv_group_item_number);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}

		if(groupList!=null&&groupList.size()>0){
			Group group=groupList.get(position);
			// The default icon is shown before loading, so a recycled row never briefly shows the
			// previous group's picture.
			holder.pic.setImageResource(R.drawable.icon_group_default);
			holder.nameText.setText(group.getGroupName());

			holder.hwMasterPic.setVisibility(View.GONE);
			// Hardware groups fall back to icon_group_default and show the hardware master image.
			// Other groups fall back to public_group_bg and hide it.
			if(group.isHardwareGroup()){
				ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(group.getPicturePath()), holder.pic, R.drawable.icon_group_default);
				holder.hwMasterPic.setVisibility(View.VISIBLE);
			}else{
				holder.hwMasterPic.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(group.getPicturePath()), holder.pic, R.drawable.public_group_bg);
			}

			// The master drawable on the right of the name marks groups whose master id equals the
			// current user's id. The other branch clears it so a reused row does not keep it.
			if(group.getGroupMasterId()==AppApplication.currentUser.getUserId()){
				holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_group_master,0);
			}else{
				holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
			}

			// The lock shows only for type 0 groups that are not hardware groups. A type 0 group
			// with hardware false shows it, and a type 0 group with hardware true hides it.
			if(group.getGroupType()==0&&!group.isHardwareGroup()){
				holder.privateIcon.setVisibility(View.VISIBLE);
			}else{
				holder.privateIcon.setVisibility(View.GONE);
			}

			holder.masterText.setText("群主："+group.getGroupMaster());
			holder.numberText.setText(group.getGroupMembers()+"人");

			// The count icon is a plain marker: any newMessage above 0 shows it, and no number is
			// written.
			if(group.getNewMessage()>0){
				holder.countIcon.setVisibility(View.VISIBLE);
			}else{
				holder.countIcon.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * 列表项视图holder
	 */
	class ViewHolder{
		ImageView pic;
		ImageView hwMasterPic;//硬件圈主头像图
		ImageView countIcon;
		ImageView privateIcon;//私有锁图标
		TextView nameText;
		TextView masterText;
		TextView numberText;
	}
}
