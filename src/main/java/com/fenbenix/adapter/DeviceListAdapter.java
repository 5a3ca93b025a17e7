/*
 * Lists Hardware devices followed by one extra "add device" row at the end. The row count is the
 * device count plus one, and the position equal to devices.size() is the add row, for which
 * getDevice and getItem return null. Device rows show an avatar through ImageLoader, an online or
 * offline label, and the nickname. Online devices get a darker name color.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Hardware;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;

/**
 * 设备列表适配器
 */
public class DeviceListAdapter extends BaseAdapter {

    private ArrayList<Hardware> devices;
    private Context context;

    @Override
    public Object getItem(int position) {
        // Returns null for the trailing add row.
        return getDevice(position);
    }

    public DeviceListAdapter(Context context, ArrayList<Hardware> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, with no add row either. For example, 2 devices give 3 rows:
        // positions 0 and 1 are devices and position 2 is the add row.
        return devices!=null?(devices.size() + 1):0;
    }

    public Hardware getDevice(int position) {
        // The add row's position, devices.size(), maps to null instead of throwing an
        // IndexOutOfBoundsException.
        return (devices!=null&&position!=devices.size()) ?
                devices.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder = null;
        if (convertView == null) {
            holder = new DeviceViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.itemview_device, null);
            holder.avatarImage = (CircleImageView) convertView
                    .findViewById(R.id.iv_avatar);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.tv_status);
            holder.nicknameText = (TextView) convertView
                    .findViewById(R.id.tv_nickname);
            holder.itemContainer = (LinearLayout) convertView
                    .findViewById(R.id.ll_device_item);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }

        // devices is non-null here, since getView is only called when getCount is above 0, and
        // that requires a non-null list.
        if (position != devices.size()) {
            Hardware item = getDevice(position);
            Log.d("DevicesListAdapter","item.getState():"+item.getState());
            // 头像
            ImageLoader.getInstance().displayImage(
                    AppUtils.toImageUrl(item.getAvatar()), holder.avatarImage,
                    R.drawable.icon_device_head_pic_default);
            // 状态
            if (item.getState() == 1) {
                // State 1 counts as online. Every other value falls to the offline branch.
                holder.statusText.setText("在线");
                holder.nicknameText.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.statusText.setText("离线");
                holder.nicknameText.setTextColor(Color.parseColor("#666666"));
            }

            //名字
            holder.nicknameText.setText(item.getNickname());

        } else {
            // The add row sets the avatar, status and name color explicitly, because a recycled
            // device view may be reused for it.
            holder.avatarImage.setImageResource(R.drawable.icon_group_introduce_add);
            holder.statusText.setText("");
            holder.nicknameText.setText("添加设备");
            holder.nicknameText.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    class DeviceViewHolder {
        CircleImageView avatarImage; // 头像
        TextView statusText; // 状态
        TextView nicknameText; // 名字
        LinearLayout itemContainer; // 布局容器
    }
}
