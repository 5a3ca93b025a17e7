/*
 * Shows group members as checkbox rows for picking who to add or remove. A CheckBoxClickListener
 * set on each whole row toggles the member's checked flag and its checkbox together, then reports
 * the change to the CheckChangeListener. Taps on the group owner change nothing, and show a toast
 * only in mode 0; members already in the group stay checked and cannot be toggled.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.util.AppUtils;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter{
    
	// mode=0，代表删除，mode=1，代代表添加
	private int mode;
	private List<GroupMember> members;
	private Context context;
	/**
	 * May be null, in which case no row is treated as the owner.
	 */
	private Group group;
    private CheckChangeListener listener;
	
	public GroupMemberAdapter(Context context, Group group, List<GroupMember> members,int mode, CheckChangeListener listener) {
		this.context = context;
		this.group = group;
		this.members = members;
		this.mode=mode;
		this.listener=listener;
	}

	
	class  MemberViewHolder{
		CheckBox checkBox;
		CircleImageView avatarView;
		TextView nameText;
	}
	
	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder;
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_group_addordel_member, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_group_aod_item);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.civ_group_aod_item);
            holder.nameText = (TextView)convertView.findViewById(R.id.tv_group_aod_item);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        // With a null or empty list nothing is bound and the row is returned as it is.
        if (members!=null && members.size()>0) {
        	if (group!=null && members.get(position).getUserId()==group.getOwnerId()) {
        		holder.checkBox.setClickable(false);
			}
        	holder.avatarView.setImageResource(R.drawable.ic_public_mr_headpicture);
        	// The checkbox starts from the model's checked flag; the in-group branch below then
        	// forces it on.
        	holder.checkBox.setChecked(members.get(position).isChecked());
        	holder.nameText.setText(members.get(position).getName());
        	
			// Members already in the group get the gray checkbox and are always shown checked; the
			// others get the green one.
			if(members.get(position).isInGroup()){
				if(members.get(position).getVipLevel() > 0)
					holder.avatarView.setDrawableBottom_right(R.drawable.icon_vsmall);
				else
					holder.avatarView.setDrawableBottom_right(0);
				holder.checkBox.setButtonDrawable(R.drawable.cb_gray_choose);
				holder.checkBox.setChecked(true);
			}else{
				if(members.get(position).getVipLevel() > 0)
					holder.avatarView.setDrawableBottom_right(R.drawable.icon_vsmall);
				else
					holder.avatarView.setDrawableBottom_right(0);
				holder.checkBox.setButtonDrawable(R.drawable.cb_green_choose);
			}
			ImageLoader.getInstance().displayImageWithDefault(AppUtils.toImageUrl(members.get(position).getAvatar()), holder.avatarView,R.drawable.ic_public_mr_headpicture);        	
			// A new listener is set on each bind, capturing this position and this row's checkbox.
			convertView.setOnClickListener(new CheckBoxClickListener(position, holder.checkBox));  	
        	}
		return convertView;
	}
	
	class CheckBoxClickListener implements View.OnClickListener{
        private int position;
        private CheckBox checkBox;
        public CheckBoxClickListener(int position,CheckBox checkBox){
        	this.position=position;
        	this.checkBox=checkBox;
        }
		@Override
		public void onClick(View v) {
			// The owner's row is never toggled; in mode 0 a toast says the owner cannot be
			// removed, and in other modes the tap does nothing.
			if (group!=null && members.get(position).getUserId()==group.getOwnerId()) {
				if (mode==0) {
					Toast.makeText(context, "不能删除群主", Toast.LENGTH_SHORT).show();
				}
			}else if(!members.get(position).isInGroup()){
			// The model is set to the opposite of the box before the box flips, so both end equal;
			// for example, an unchecked box makes the model true and then the box checked.
			members.get(position).setChecked(!checkBox.isChecked());
			checkBox.setChecked(!checkBox.isChecked());
			// The listener is told only after the model and the box are both updated.
			listener.onCheckChanged(checkBox, position);
					
			}
		}
		
	}
	
	public interface CheckChangeListener{
		public void onCheckChanged(CheckBox checkBox, int position);
	}
	
}
