/*
 * Shows an album's details: a relative creation time, a description and a row of artist avatars.
 * loadData makes no request and reports success at once, so createContentView runs, binds the
 * views and calls refreshHeader. refreshHeader re-reads the album from the host activity each time
 * and rebuilds the avatars. Tapping the artist area opens a user list screen with the album.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.PlayAudio_LaudUserListActivity;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.HttpTextView;
import com.fenbenix.fragment.BaseLoadFragment;
import com.fenbenix.model.Album;
import com.fenbenix.model.SongDetail;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.DateUtils;

import java.util.ArrayList;

/**
 * 专辑详情Fragment
 */
public class AlbumInfoFragment extends BaseLoadFragment implements View.OnClickListener {
    private View rootView;
    private AlbumDetailActivity activity;
    private Album album;
    private TextView userNameText;//声优昵称
    private TextView createTimeText;//创建时间
    private RelativeLayout userLayout;
    private HttpTextView descText;
    private LinearLayout userAvatarContainer;
    private CircleImageView avatarTemplate;

    @Override
    protected void initData() {//初始化数据
        // The host is taken from loadLayout's context. When loadLayout is null, activity and album
        // keep their earlier values, which may be null.
        if (loadLayout != null) activity = (AlbumDetailActivity) loadLayout.getContext();
        if (activity != null) album = activity.getAlbum();
    }

    @Override
    protected void loadData() {
        // There is nothing to fetch, so success is shown right away and content creation can
        // proceed.
        this.showLoadState(FrameLoadLayout.LoadState.success);
    }

    @Override
    protected View createTitleView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createContentView() {//专辑详情内容
        rootView = LayoutInflater.from(loadLayout.getContext()).inflate(R.layout.fragment_layout_inner_scrollview,
                null);
        userLayout = (RelativeLayout) rootView.findViewById(R.id.rl_album_user);
        createTimeText = (TextView) rootView.findViewById(R.id.tv_album_create_time);
        descText = (HttpTextView) rootView.findViewById(R.id.tv_albun_desc);
        userAvatarContainer = (LinearLayout) rootView.findViewById(R.id.ll_album_user);
        userNameText = (TextView) rootView.findViewById(R.id.tv_album_user);
        avatarTemplate = (CircleImageView) rootView.findViewById(R.id.iv_album_user);
        userLayout.setOnClickListener(this);
        refreshHeader();
        return rootView;
    }

    @Override
    protected void onRetry() {
    }

    /**
     * 更新专辑基本信息
     */
    public void refreshHeader() {
        // Calling initData again picks up the album the activity holds now, so outside callers can
        // refresh after it changes.
        this.initData();
        if ((album != null)) {
            // userLayout is null until createContentView has run, so an earlier call does nothing.
            if (this.userLayout != null) {
                // The album's getPrice value is passed as the past time and compared with the
                // current unix time.
                this.createTimeText.setText(DateUtils.timeAgoDate(album.getPrice(),
                        DateUtils.currentUnixTime()));
                // Any non-null banner, even an empty one, goes through setUrlText; only null shows
                // the placeholder text.
                if (album.getBanner() != null) {
                    this.descText.setUrlText(album.getBanner());
                } else {
                    this.descText.setText("该专辑暂无描述");
                }
                final ArrayList<SongDetail> userList = album.getArtistList();
                if ((userList == null) || (userList.size() == 0)) {
                    this.userNameText.setVisibility(View.GONE);
                    this.userLayout.setVisibility(View.GONE);
                } else {
                    this.userNameText.setVisibility(View.VISIBLE);
                    this.userLayout.setVisibility(View.VISIBLE);

                    // Clearing first keeps repeated refreshes from stacking duplicate avatars.
                    this.userAvatarContainer.removeAllViews();// 移除父容器中的所有View
                    if ((album.getArtistList() != null)
                            && !album.getArtistList().isEmpty()) {// 如果声优列表不为空，添加头像
                        CircleImageView charView;
                        for (int i = 0; i < userList.size(); i++) {
                            charView = new CircleImageView(activity);
                            // Each avatar reuses the layout params of the avatarTemplate view.
                            charView.setLayoutParams(this.avatarTemplate.getLayoutParams());
                            charView.setBorderColor(activity.getResources().getColor(com.netease.nim.uikit.R.color.white));
                            ImageLoader.getInstance().displayImage(userList.get(i).getSubtitle(),
                                    charView, R.drawable.ic_public_mr_headpicture);// 显示声优头像
                            // Artists with getBitrate of 1 or more get the vip badge.
                            if (userList.get(i).getBitrate() >= 1) {
                                charView.setDrawableBottom_right(R.drawable.vip_icon);
                            }
                            this.userAvatarContainer.addView(charView);
                        }
                    }
                }

            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_album_user:// 点击声优区域跳转到用户列表
                Intent intent = new Intent();
                // The album may be null if initData found none.
                intent.putExtra("album", album);
                intent.setClass(activity, PlayAudio_LaudUserListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
