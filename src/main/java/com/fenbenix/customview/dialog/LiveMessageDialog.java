/*
 * A profile card for another user, offering a follow action or a friend request. setUserInfo
 * stores a SongDetail and redraws the card through updateView; the same redraw runs during
 * construction, when no data is set and nothing changes. Tapping the action text first checks
 * login. It then either sends a follow request and marks the user as followed, or opens an
 * AddFriendDialog whose onConfirm callback sends the friend request with the verification text. A
 * positive getBitrate() puts the card in follow mode, otherwise in friend mode.
 */
package com.fenbenix.customview.dialog;

import Jjd.messagePush.vo.user.req.FollowUserReq;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.analysis.net.UpdateManager;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.collect.FriendRequestManager;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.model.SongDetail;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.net.SessionManager;
import com.fenbenix.util.AppUtils;

/**
 * 个人页面达人和普通用户的弹窗
 */
public class LiveMessageDialog extends Dialog implements View.OnClickListener, AddFriendDialog.OnConfirmListener {

    /**
     * Source of every field on the card. It stays null until setUserInfo, and onClick dereferences
     * it, so it must be set before the card is shown.
     */
    private SongDetail userInfo;
    private Context context;
    private ImageView closeButton;
    private CircleImageView avatarView;
    private TextView userNameText;
    private TextView describeText;
    private LinearLayout followLayout;
    private TextView audioNumText;
    private TextView friendNumText;
    private TextView followNumText;
    private TextView praiseNumText;
    private TextView followButton;
    /**
     * Created in the themed constructor, which both constructors pass through, before initView
     * runs.
     */
    private FriendRequestManager friendRequestManager;

    /**
     * Stores the data and redraws at once, so it can be called before or after show.
     */
    public void setUserInfo(SongDetail userInfo) {
        this.userInfo = userInfo;
        updateView();
    }

    public LiveMessageDialog(Context context) {
        this(context, R.style.dialog_public_style);
        this.context = context;
        initView();
    }

    public LiveMessageDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        friendRequestManager = new FriendRequestManager(context);
        initView();
    }

    public void initView() {

        View layout = getLayoutInflater().inflate(R.layout.dialog_live_message, null);
        closeButton = (ImageView) layout.findViewById(R.id.iv_cross);
        avatarView = (CircleImageView) layout.findViewById(R.id.iv_authorhead);
        userNameText = (TextView) layout.findViewById(R.id.tv_user_name);
        describeText = (TextView) layout.findViewById(R.id.tv_describe);
        audioNumText = (TextView) layout.findViewById(R.id.tv_audio_num);
        friendNumText = (TextView) layout.findViewById(R.id.tv_friend_num);
        followNumText = (TextView) layout.findViewById(R.id.tv_follow_num);
        praiseNumText = (TextView) layout.findViewById(R.id.tv_praise_number);
        followLayout = (LinearLayout) layout.findViewById(R.id.ll_follow);
        followButton = (TextView) layout.findViewById(R.id.textview);

        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Fixed 290dp width, centred; the height is left as the window attributes had it.
        lp.width = DensityUtil.dp2px(getContext(), 290.0F);
        mWindow.setAttributes(lp);

        // Listeners go on before the first updateView, which returns without changes while
        // userInfo is still null.
        bindListeners();

        updateView();
        super.setContentView(layout);
    }

    private void updateView() {
        // The userNameText check covers calls that arrive before initView has found the views. A
        // null userInfo leaves the current content untouched.
        if (null != userInfo && null != userNameText) {
            ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(userInfo.getSubtitle()), avatarView, R.drawable.ic_public_mr_headpicture);
            // Follow mode puts the badge icon on the avatar. isHiddenState() then chooses between
            // the greyed 已关注 label and the +关注 action.
            if (userInfo.getBitrate() > 0) {
                avatarView.setDrawableBottom_right(R.drawable.icon_vlarge);
                if (userInfo.isHiddenState()) {
                    followButton.setText("已关注");
                    followButton.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                } else {
                    followButton.setText("+  关注");
                }
            } else {
                // Friend mode clears the badge. A getCount() of 0 shows +加好友, and any other value
                // shows a greyed 好友 label. The follow statistics row is hidden in this mode.
                avatarView.setDrawableBottom_right(0L);
                if (userInfo.getCount() == 0) {
                    followButton.setText("+  加好友");
                } else {
                    followButton.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
                    followButton.setText("好友");
                }
                followLayout.setVisibility(View.GONE);
            }
            userNameText.setText(userInfo.getTitle());
            describeText.setText(userInfo.getHash());
            // getHash() must be non-null here; an empty value is replaced with a default
            // introduction text.
            if (userInfo.getHash().equals("")) {
                describeText.setText("TA很含蓄，都没有介绍自己");
            }
            // Appending "" turns the numbers into text, because setText(int) would treat them as
            // string resource ids and fail to find them.
            audioNumText.setText(userInfo.getEndTime() + "");
            friendNumText.setText(userInfo.getScore() + "");
            followNumText.setText(userInfo.getRank() + "");
            praiseNumText.setText("共收到" + userInfo.getOffset() + "个赞！");
            // On one's own card the action is hidden entirely, so no follow or friend request can
            // target the current user.
            if (userInfo.getId() == AppApplication.currentUser.getUserId()){
                followButton.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 绑定监听器
     */
    private void bindListeners() {
        closeButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cross:
                dismiss();
                break;
            case R.id.textview:
                // ensureLoggedIn returns true when the user is logged out, after it has started
                // LoginActivity. The card closes so the login screen shows.
                if (ensureLoggedIn()) {
                    dismiss();
                    return;
                }
                // Only a not-yet-followed user in follow mode sends the request. A tap on the
                // greyed 已关注 label matches neither branch and does nothing.
                if (userInfo.getBitrate() > 0 && !userInfo.isHiddenState()) {
                    FollowUserReq req = new FollowUserReq.Builder()
                            .userId(AppApplication.currentUser.getUserId())
                            .followUserId(userInfo.getId())
                            .build();
                    // The request is sent with a null callback, and the card flips to followed
                    // right away through setHidden(true) and updateView, without waiting for a
                    // reply.
                    SessionManager.getInstance(UpdateManager.mContext).sendBytes(-268111863, req.toByteArray(), null);
                    userInfo.setHidden(true);
                    updateView();
                    return;
                }
                // Friend mode with no existing friendship opens AddFriendDialog, passing this
                // dialog as its listener so onConfirm receives the verification text.
                if (userInfo.getBitrate() == 0 && userInfo.getCount() == 0 && userInfo.getCount() == 0) {
                    AddFriendDialog dialog = new AddFriendDialog(context, this);
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onConfirm(String verfiyInfo) {
        followButton.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.color_grey_999999));
        friendRequestManager.sendFriendRequest(AppApplication.currentUser.getUserId(),
                userInfo, 0L,
                verfiyInfo, null, new FriendRequestManager.FriendRequestCallback() {
                    @Override
                    public void onSuccess() {
                        followButton.setText("验证中");
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                }
        );
    }

    /**
     * 判断是否登录
     *
     * @return 如果未登录，返回true,跳转登录页面； 如果已登录，则返回false
     */
    private boolean ensureLoggedIn() {
        // Either condition counts as logged out: isLoggedIn is false, or the current user id is 0.
        if (!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
