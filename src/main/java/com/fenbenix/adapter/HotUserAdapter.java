/*
 * Builds the rows of a hot user list, each with an avatar, a name and a follow icon, and handles
 * taps on that icon. A tap from a logged-out user opens the login screen. Otherwise the tap marks
 * the SongDetail as followed and calls the SettingsPresenter's follow, whose callback forwards to
 * the adapter's own onSuccess and onError. The followed flag lives in the SongDetail itself, so it
 * outlasts the row's view.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FollowManager;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.presenter3.SettingsPresenter;
import com.fenbenix.util.AppUtils;

import java.util.List;

public class HotUserAdapter extends ItemListHolder<SongDetail> implements FollowManager.FollowCallback {

    private Context context;
    private List<SongDetail> users;
    /**
     * Performs the follow request; each tap hands it a fresh callback rather than this adapter.
     */
    private SettingsPresenter followListener ;

    public HotUserAdapter(Context context, List<SongDetail> users, SettingsPresenter followListener) {
        super(users);
        this.context = context;
        this.users = users;
        this.followListener =  followListener;
    }
    
    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so each row gets its
        // own click listener bound to its own detail and icon.
        final View view = LayoutInflater.from(context).inflate(R.layout.itemview_findpagehotuser,null);
        RoundImageView rivImg = (RoundImageView) view.findViewById(R.id.iv_anchor_pic);
        TextView tvText = (TextView) view.findViewById(R.id.tv_anchor_name);
        final ImageView ivFollow = (ImageView) view.findViewById(R.id.iv_anchor_follow);

        final SongDetail detail = users.get(position);
        rivImg.setImageResource(R.drawable.ic_public_mr_headpicture);
        // getSubtitle is used as the avatar URL and getTitle as the name; the default picture
        // stays when the subtitle is empty.
        if(detail.getSubtitle() != null && detail.getSubtitle().length() > 0) {
            rivImg.setTag(detail.getSubtitle());
            ImageLoader.getInstance().displayImage(detail.getSubtitle(),rivImg,R.drawable.ic_public_mr_headpicture);
        }
        tvText.setText(detail.getTitle());
        // The followed icon is shown only when the hidden state is true and a user id is set, so
        // with no user every row shows the follow icon.
        if(detail.isHiddenState() &&  AppApplication.currentUser.getUserId() != 0) {
            ivFollow.setImageResource(R.drawable.icon_concern);
        }else {
            ivFollow.setImageResource(R.drawable.icon_follow);
        }
        ivFollow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the login screen, with into_type 1, when AppUtils.isLoggedIn is false or no
                // user is logged in.
                if(!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
                    Intent  intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    intent.putExtra("into_type", 1);
                    context.startActivity(intent);
                }else {
                    // The follow request is sent only once: the state and icon are switched to
                    // followed before the request, so repeated taps do nothing. The state and
                    // icon are reverted if the request fails.
                    if(!detail.isHiddenState()) {
                        detail.setHidden(true);
                        ivFollow.setImageResource(R.drawable.icon_concern);
                        followListener.follow(AppApplication.currentUser.getUserId(), users.get(position), new FollowManager.FollowCallback() {
                            @Override
                            public void onSuccess() {
                                HotUserAdapter.this.onSuccess();
                            }

                            @Override
                            public void onError(String errMsg) {
                                detail.setHidden(false);
                                ivFollow.setImageResource(R.drawable.icon_follow);
                                HotUserAdapter.this.onError(errMsg);
                            }
                        });
                    }
                }
            }
        });


        return view;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(context, "关注成功");
    }

    @Override
    public void onError(String errMsg) {

    }


}
