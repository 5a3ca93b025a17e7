/*
 * Binds live-broadcast entries to list rows, reusing each row's child views through a holder
 * stored as the view tag. Each bind loads the cover and the author head and shows the live or
 * replay state. It also fills in the description, label, user name and tune count, and makes the
 * author head open that user's home page. Display options for the cover are built once in the
 * constructor and shared by every row.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.model.Live;
import com.fenbenix.model.SongDetail;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.DisplayOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * 直播列表Adapter
 */
public class LiveListAdapter extends BaseAdapter {
    private Context context;
    private List<Live> items;
    /**
     * Built once with the group background drawable as its placeholder and passed to every cover
     * load.
     */
    private DisplayOptions displayOptions;
    private Animation rotateAnimation;


    public LiveListAdapter(Context context, List<Live> items){
        this.context = context;
        this.items = items;
        // The animation is loaded only when a context is given; otherwise it stays null.
        if (rotateAnimation == null && context != null) {
            rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        }
        LinearInterpolator lin = new LinearInterpolator();
        // With a null context the field is still null here, so setInterpolator throws a
        // NullPointerException; the catch prints it and lets construction finish.
        try {
            rotateAnimation.setInterpolator(lin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayOptions = ImageLoader.getInstance().createOptions(R.drawable.public_group_bg);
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
        LiveListViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new LiveListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.itemview_livelist,null);
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.iv_live_pic);
            viewHolder.liveState = (TextView) convertView.findViewById(R.id.tv_live_state);
            viewHolder.describe = (TextView) convertView.findViewById(R.id.tv_describe);
            viewHolder.label = (TextView) convertView.findViewById(R.id.tv_label);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.tuneNum = (TextView) convertView.findViewById(R.id.tv_tune_num);
            viewHolder.authorHead = (CircleImageView) convertView.findViewById(R.id.iv_authorhead);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (LiveListViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below refers to the entry bound now, even if the
        // row is later reused for another position.
        final Live live = items.get(position);
        // Requests the cover at a fixed target size of 503 by 504 pixels, using the shared
        // options.
        ImageSize imageSize = new ImageSize(503,504);
        ImageLoader.getInstance().display(live.getCoverUrl(),viewHolder.picture,imageSize,displayOptions);
        // The head is loaded here without a default drawable.
        ImageLoader.getInstance().display(live.getAuthorHeadUrl(),viewHolder.authorHead);
        // A badge type above zero draws the small icon on the head; otherwise 0 clears an icon
        // left over from a recycled row.
        if(live.getAuthorBadgeType() > 0){
            viewHolder.authorHead.setDrawableBottom_right(R.drawable.icon_vsmall);
        }else{
            viewHolder.authorHead.setDrawableBottom_right(0);
        }
        // State 1 shows the live label with a green dot, and state 2 shows the replay label with
        // no drawable. Any other value changes neither the text nor the drawable of this row.
        if(live.getLiveState() == 1){
            viewHolder.liveState.setText("直播中");
            // setCompoundDrawables draws the drawable within the bounds it already has, so they
            // are set to its minimum size first; with empty bounds the dot would not appear.
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_greendot);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            // 设置成为图片显示
            viewHolder.liveState.setCompoundDrawables(drawable,null,null,null);
        }else if(live.getLiveState() == 2){
            viewHolder.liveState.setText("直播回放");
            viewHolder.liveState.setCompoundDrawables(null,null,null,null);
        }
        viewHolder.describe.setText(live.getDescription());
        viewHolder.label.setText(live.getLabel());
        viewHolder.userName.setText(live.getUserName());
        // The number is turned into text by string concatenation, because setText with an int
        // would be read as a resource id.
        viewHolder.tuneNum.setText(live.getTuneNum()+"");
        viewHolder.authorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongDetail u = new SongDetail();
                u.setUserId(live.getUserId());
                u.setUserName(live.getUserName());
                u.setHeadUrl(live.getAuthorHeadUrl());
                Intent intent = new Intent();
                intent.putExtra("user",u);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing home page in
                // the task and brings it forward, instead of stacking another copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(context, UserHomePageActivity.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds one row's child views, stored as the row's tag.
     */
    class LiveListViewHolder{
        private ImageView picture;
        private TextView  liveState;
        private TextView  describe;
        private TextView  label;
        private TextView  userName;
        private TextView  tuneNum;
        private CircleImageView authorHead;

    }
}
