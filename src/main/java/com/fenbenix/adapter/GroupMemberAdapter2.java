/*
 * Binds GroupMember objects to rows holding a round avatar and a nickname. Each call resets the
 * avatar badge and picture before loading, because row views are recycled between members. The
 * avatar comes either from the signed-in user's own avatar URL or from the member's avatar path,
 * depending on the check against the current user id.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.GroupMember;
import com.fenbenix.util.AppUtils;

import java.util.List;

/**
 * 群成员列表适配器
 */
public class GroupMemberAdapter2 extends BaseAdapter {
    private Context context;
    private List<GroupMember> memberList;

    public GroupMemberAdapter2(Context context, List<GroupMember> memberList) {
        this.context=context;
        this.memberList=memberList;
    }

    @Override
    public int getCount() {
        return memberList.size();
    }

    @Override
    public Object getItem(int position) {
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder stores both child views in the row's tag so that a reused row skips the
        // lookups.
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.itemview_group_member,null);
            holder.avatar= (CircleImageView) convertView.findViewById(R.id.civ_group_member);
            holder.nickname= (TextView) convertView.findViewById(R.id.tv_group_member);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        if(memberList!=null&&memberList.size()>0){

            // A lastActive above 0 puts the icon_vsmall badge on the avatar's bottom right. A
            // value of 0 or less clears it by passing 0L.
            if(memberList.get(position).getLastActive()>0){
                holder.avatar.setDrawableBottom_right(R.drawable.icon_vsmall);
            }else{
                holder.avatar.setDrawableBottom_right(0L);
            }

            // The placeholder head picture is set first so a reused row drops the last member's
            // face. It is also passed to the loader again as its default image.
            holder.avatar.setImageResource(R.drawable.ic_public_mr_headpicture);
            if(memberList.get(position).getJoinTime()==AppApplication.currentUser.getUserId()){
                ImageLoader.getInstance().displayImage(AppApplication.currentUser.getAvatarUrl(), holder.avatar, R.drawable.ic_public_mr_headpicture);
            }else{
                ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(memberList.get(position).getAvatar()), holder.avatar, R.drawable.ic_public_mr_headpicture);
            }
            // The nickname is set on every call, overwriting whatever the recycled row showed.
            holder.nickname.setText(memberList.get(position).getNickname());
        }
        return convertView;
    }

    /**
     * 列表项视图holder
     */
    class ViewHolder{
        CircleImageView avatar;
        TextView nickname;

    }
}
