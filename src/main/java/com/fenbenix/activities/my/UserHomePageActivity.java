/*
 * Shows one user's profile page. The header holds the avatar, nickname, sign and relation
 * counters, a bottom bar offers follow, add-friend and private-message actions, and two tabs host
 * the audio and album list fragments. onCreate reads the "user" extra, binds the views, builds a
 * UserPresenter and asks it to load the profile. The presenter answers through onProfileLoaded,
 * onFollowChanged, onFriendStateChanged and onError, which change the shared user field and redraw
 * through refreshUserViews and updateRelationButtons. onClick_Event dispatches taps by view id,
 * the scroll callback a restyles the header past a fixed offset, and back returns the edited user
 * with result code 207.
 */
package com.fenbenix.activities.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.handmark.pulltorefresh.PullToRefreshBase;
import com.handmark.pulltorefresh.PullToRefreshScrollView;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.LookPictureActivity;
import com.fenbenix.activities.live.LiveBroadcastActivity;
import com.fenbenix.activities.message.PrivateLetterDetailsActivity;
import com.fenbenix.ad.callback.CommentCallbacks;
import com.fenbenix.presenter4.UserPresenter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.HttpTextView;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.Live;
import com.fenbenix.model.Picture;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.BlurUtil;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页界面
 */
public class UserHomePageActivity extends FragmentActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView>,
        PullToRefreshScrollView.b_2, AddFriendDialog.OnConfirmListener, CommentCallbacks.CommentViewCallback {

    /**底部关注、加好友、私信**/
    private Button btn_follow_action;//关注
    /**
     * Label comes from user.getCount() in updateRelationButtons: 2 shows "好友", 1 shows "等待验证" and
     * disables the button, any other value shows "加好友". Its row rl_add_friend is visible only in
     * the getBitrate() >= 1 layout.
     */
    private Button btn_add_friend;//好友
    private Button btn_send_letter;//私信
    /**底部加好友**/
    private RelativeLayout rl_add_friend;
    /**播放状态**/
    private ImageView iv_playstate;
    /**底部分割线**/
    private View v_line;

    /**气泡按钮1和2**/
    private Button btn_toast;
    /**
     * btn_toast is toggled by btn_follow_action and gets a cancel-follow or a delete-friend
     * background depending on the layout. btn_toast_two is toggled by btn_add_friend when
     * getCount() is 2. Tapping either bubble opens the confirm dialog and hides the bubble.
     */
    private Button btn_toast_two;

    /**头部**/
    private RelativeLayout rl_head;
    /**
     * a() swaps its drawable between a white icon over the transparent header and a black icon
     * over the white header.
     */
    private Button btn_back;
    /**
     * Holds the nickname, but it is shown only while the page is scrolled past the header
     * threshold in a().
     */
    private TextView tv_title;
    private View head_line;

    /**声音播放控件**/
    private PlayerViewLinearLayout pv_user_home_page;

    /**滚动布局**/
    private LinearLayout ll_layout;
    /**
     * This activity is both the scroll listener, which feeds a(), and the refresh listener, which
     * feeds onPullUpToRefresh.
     */
    private PullToRefreshScrollView osv_frame;
    /**
     * Receives the blurred copy of the avatar as its background through setBlurredBackground.
     */
    private RelativeLayout float_layout_top;
    /**
     * On the viewer's own profile a tap opens the profile editor with request code 444; on other
     * profiles it opens the avatar in the picture viewer.
     */
    private CircleImageView iv_user_head;
    private TextView tv_user_nick;
    /**
     * Shows user.getHash() through setUrlText when it is non-empty, otherwise one of two hint
     * strings chosen by whether the profile is the viewer's own.
     */
    private HttpTextView tv_user_sign;
    /**电台粉丝、关注、好友**/
    private RelativeLayout rl_radio_count;
    /**
     * Filled only in the getBitrate() >= 1 layout: fans from getSize(), follow from getLyric(),
     * friends from getScore().
     */
    private Button btn_radio_fans_num;
    private Button btn_radio_follow_num;
    private Button btn_radio_friend_num;
    /**粉丝、关注、好友**/
    private RelativeLayout rl_count;
    /**
     * Filled only in the other layout: friends from getScore(), follows from getLyric().
     */
    private Button btn_friend_num;
    private Button btn_follow_num;
    /**TAB布局**/
    private RelativeLayout rl_radio_tab;
    /**
     * The number views show getEndTime() for audio and getCreateTime() for albums. tv_mark is the
     * sliding indicator, sized to tabWidth.
     */
    private TextView tv_audio_num;
    private TextView tv_audio_text;
    private TextView tv_album_num;
    private TextView tv_album_text;
    private TextView tv_mark;

    /**悬浮TAB布局**/
    private RelativeLayout rl_top_tab;
    /**
     * Copies of the in-page tab row that a() shows once the page scrolls past the header. Every
     * text and colour update is applied to both rows so they always match.
     */
    private TextView tv_audio_num_top;
    private TextView tv_audio_text_top;
    private TextView tv_album_num_top;
    private TextView tv_album_text_top;
    private TextView tv_mark_top;

    /**片段**/
    private FragmentManager fragmentManager;
    /**
     * Created lazily in switchTab and added under the tags "audio" and "album", so they can be
     * found again by tag.
     */
    private UserHomeAudioListFragment audioFragment;
    private AlbumListFragment albumFragment;

    /**
     * The profile being shown. onProfileLoaded replaces it, the follow and friend callbacks and
     * onActivityResult change it in place, and it is returned to the caller when the page is left
     * with back.
     */
    private SongDetail user;
    /**
     * Half the screen width in pixels, set in onCreate. It is the indicator width and the step of
     * its slide animation.
     */
    private int tabWidth = 0;
    /**
     * -1 until the first switchTab call, then 1 for audio and 2 for albums. animateTabIndicator
     * reads the old value, so it must be updated only after the animation starts.
     */
    private int currentTab = -1;
    /**确认对话框**/
    private ConfirmCancelDialog dialog;

    /** 创建时登录用户UID **/
    private int currentUserId;

    /** 用户服务 **/
    private CommentCallbacks.CommentActionCallback presenter;

    /**
     * Binds views and wires listeners. The order matters at the end: the presenter is built before
     * loadUserInfo, and fragmentManager is set before switchTab(1).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);
        StatusBarUtils.setTranslucentStatus(this);
        // Snapshot of the logged-in id at creation; onResume compares against it to detect an
        // account change.
        currentUserId = (int) AppApplication.currentUser.getUserId();

        // The extra is used without a null check; user.getId() is read a few lines below, so
        // callers must always pass it.
        user = (SongDetail)getIntent().getSerializableExtra("user");
        RelativeLayout rl_user_home_bottom = findViewById(R.id.rl_user_home_bottom);
        // 关注
        btn_follow_action = findViewById(R.id.btn_follow_action);
        // 加为好友
        btn_add_friend = findViewById(R.id.btn_add_friend);
        // 发为私信
        btn_send_letter = findViewById(R.id.btn_send_letter);

        rl_add_friend = findViewById(R.id.rl_add_friend);
        iv_playstate = findViewById(R.id.iv_playstate);
        v_line = findViewById(R.id.v_line);
        // On the viewer's own profile the whole bottom bar of follow, friend and letter actions is
        // removed.
        if(AppApplication.currentUser.getUserId() == user.getId()){
            rl_user_home_bottom.setVisibility(View.GONE);
        }

        btn_toast = findViewById(R.id.btn_toast);
        btn_toast_two = findViewById(R.id.btn_toast_two);
        // Asks to delete the friend (dialog type 0); the bubble hides itself whether or not the
        // dialog is confirmed.
        btn_toast_two.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(0);
                btn_toast_two.setVisibility(View.GONE);
            }
        });
        // The dialog type follows the same getBitrate() test used when the bubble was shown: at
        // least 1 means unfollow (type 1), otherwise delete friend (type 0).
        btn_toast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(user.getBitrate() >= 1){
                    showConfirmDialog(1);
                } else {
                    showConfirmDialog(0);
                }

                btn_toast.setVisibility(View.GONE);
            }
        });
        rl_head = findViewById(R.id.rl_head);
        btn_back = findViewById(R.id.btn_back);
        tv_title = findViewById(R.id.tv_title);
        head_line = findViewById(R.id.head_line);

        // 播放控件
        pv_user_home_page = findViewById(R.id.pv_user_home_page);
        // Starts in the white style to match the transparent header; a() switches it while
        // scrolling.
        pv_user_home_page.showWhiteStyle();

        float_layout_top = findViewById(R.id.float_layout_top);
        iv_user_head = findViewById(R.id.iv_user_head);
        tv_user_nick = findViewById(R.id.tv_user_nick);

        rl_radio_count = findViewById(R.id.rl_radio_count);
        btn_radio_fans_num = findViewById(R.id.btn_radio_fans_num);
        btn_radio_follow_num = findViewById(R.id.btn_radio_follow_num);
        btn_radio_friend_num = findViewById(R.id.btn_radio_friend_num);

        rl_count = findViewById(R.id.rl_count);
        // 好友数量
        btn_friend_num = findViewById(R.id.btn_friend_num);
        // 关注数量
        btn_follow_num = findViewById(R.id.btn_follow_num);

        tv_user_sign = findViewById(R.id.tv_user_sign);
        // Initial hint shown before the profile arrives; refreshUserViews repeats the same choice
        // when getHash() is empty.
        if(AppApplication.currentUser.getUserId() == user.getId()){
            tv_user_sign.setText(R.string.my_home_sign_hint);
        } else {
            tv_user_sign.setText(R.string.my_home_sign_hint2);
        }

        rl_radio_tab = findViewById(R.id.rl_radio_tab);
        tv_audio_num = findViewById(R.id.tv_audio_num);
        tv_audio_text = findViewById(R.id.tv_audio_text);
        tv_album_num = findViewById(R.id.tv_album_num);
        tv_album_text = findViewById(R.id.tv_album_text);
        tv_mark = findViewById(R.id.tv_mark);

        rl_top_tab = findViewById(R.id.rl_top_tab);
        tv_audio_num_top = findViewById(R.id.tv_audio_num_top);
        tv_audio_text_top = findViewById(R.id.tv_audio_text_top);
        tv_album_num_top = findViewById(R.id.tv_album_num_top);
        tv_album_text_top = findViewById(R.id.tv_album_text_top);
        tv_mark_top = findViewById(R.id.tv_mark_top);

        ll_layout = findViewById(R.id.ll_layout);
        ll_layout.setFocusable(true);
        ll_layout.setFocusableInTouchMode(true);
        ll_layout.requestFocus();

        osv_frame = findViewById(R.id.osv_frame);
        // Only the pull-up labels are customised, since pull-down refresh does nothing in
        // onPullDownToRefresh.
        osv_frame.getLoadingLayoutProxy().setPullLabel("上拉加载更多");
        osv_frame.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
        osv_frame.getLoadingLayoutProxy().setReleaseLabel("释放立即加载");
        osv_frame.setOnScrollListener(this);
        osv_frame.setOnRefreshListener(this);

        // One dialog instance is reused; showConfirmDialog replaces its message and listeners
        // before each show.
        dialog = new ConfirmCancelDialog(UserHomePageActivity.this);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080 px wide screen gives tabWidth 540, so the indicator covers one half and
        // slides between x = 0 and x = 540.
        tabWidth = outMetrics.widthPixels / 2;

        tv_mark.setWidth(tabWidth);
        tv_mark_top.setWidth(tabWidth);

        // The activity is passed as the view callback, so every presenter result comes back into
        // the @Override methods below.
        presenter = new UserPresenter(UserHomePageActivity.this, ScreenUtil.createProfilePresenter(this),
                ScreenUtil.createFollowManager(this), ScreenUtil.createFriendRequestManager(this));
        // The presenter must exist before this call. The load result arrives in onProfileLoaded,
        // which replaces the user field and redraws the page.
        loadUserInfo();

        // switchTab(1) runs while currentTab is still -1, so the indicator is not animated and the
        // audio tab opens first.
        fragmentManager = getSupportFragmentManager();
        switchTab(1);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // The result is delivered to this activity's callback methods, not returned from this
        // call.
        presenter.loadProfile(user);
    }

    @Override
    protected void onResume() {
        // On the viewer's own profile the rank is copied from the global current user each time
        // the page resumes.
        if(AppApplication.currentUser.getUserId() == user.getId()){
            user.setRank(AppApplication.currentUser.getRank());
        }
        // When the logged-in account differs from the one at creation, the page restarts itself
        // with CLEAR_TOP for the same user and finishes, so the own-profile checks made in
        // onCreate run again for the new account.
        if(currentUserId != AppApplication.currentUser.getUserId()){
            Intent intent = new Intent();
            intent.setClass(UserHomePageActivity.this,UserHomePageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("user",user);
            startActivity(intent);
            finish();
        }
        // Page timing for the statistics service; the same label must be used in onPause so start
        // and end pair up.
        StatService.onPageStart(this, "个人详情页");
        super.onResume();
    }

    @Override
    protected void onPause() {
        StatService.onPageEnd(this, "个人详情页");
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The presenter and the player view are released before the activity is torn down.
        presenter.release();
        pv_user_home_page.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null){
            // The empty branch means the code continues only when AppUtils.isLoggedIn is true or a
            // non-zero user id is present; otherwise the result is dropped. In that case
            // super.onActivityResult is also skipped, and it is skipped whenever data is null.
            if (AppUtils.isLoggedIn
                     || 0 != AppApplication.currentUser.getUserId()) {

            } else {
                return;
            }
            // 444 is the request code used when the viewer opens the profile editor from the
            // avatar. The audio list is refreshed, and the edited fields (avatar path, title,
            // start time, hash) are copied only when the returned user has the same id as the one
            // shown. The page is then redrawn.
            if (444 == requestCode) {
                if (audioFragment != null) {
                    audioFragment.refresh();
                }
                SongDetail currentUser = (SongDetail) data.getSerializableExtra("user");
                if (currentUser != null) {
                    if (currentUser.getId() == user.getId()) {
                        user.setSubtitle(AppUtils.toImageUrl(currentUser.getSubtitle()));
                        user.setTitle(currentUser.getTitle());
                        user.setStartTime(currentUser.getStartTime());
                        user.setHash(currentUser.getHash());
                    }
                }
                refreshUserViews();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Only the first back press, with repeat count 0, is handled here; held or repeated
        // presses and all other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            flag = super.onKeyDown(keyCode, event);
        } else {
            Intent intent = new Intent();
            // The avatar path is converted with toImageUrl before the user goes back to the caller
            // under result code 207.
            user.setSubtitle(AppUtils.toImageUrl(user.getSubtitle()));
            intent.putExtra("user", user);
            setResult(207,intent);
            finish();
            flag = true;
        }
        return flag;
    }

    /**
     * Dispatches taps by view id. Every relation action first passes isLoginRequired and stops
     * when the login screen was opened.
     */
    public void onClick_Event(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            // Does the same as the back key: it converts the avatar path, sets result 207 with the
            // user and finishes.
            case R.id.btn_back:{ // 返回按钮
                user.setSubtitle(AppUtils.toImageUrl(user.getSubtitle()));
                intent.putExtra("user", user);
                setResult(207,intent);
                finish();
                break;
            }
            case R.id.btn_follow_action:{ // 关注或已关注
                if(!isLoginRequired()){
                    // In the getBitrate() >= 1 layout, a followed user (isHiddenState() true)
                    // toggles the cancel-follow bubble, otherwise a follow request is sent. In the
                    // other layout, count 0 opens the add-friend dialog, count 2 toggles the
                    // delete-friend bubble, and count 1 does nothing.
                    if(user.getBitrate() >= 1){ // 电台用户
                        if(user.isHiddenState()){
                            btn_toast.setBackgroundResource(R.drawable.icon_home_cancel_follow);
                            if(btn_toast.getVisibility() == View.GONE){
                                btn_toast.setVisibility(View.VISIBLE);
                            } else {
                                btn_toast.setVisibility(View.GONE);
                            }
                        } else {
                            presenter.follow(AppApplication.currentUser.getUserId(), user);
                        }
                    } else { // 添加为好友或已是好友
                        if(user.getCount() == 0){ // 加好友
                            // Confirming the dialog calls back into onConfirm, which sends the
                            // add-friend request with the typed message.
                            AddFriendDialog addFriendDialog = new AddFriendDialog(UserHomePageActivity.this, this);
                            addFriendDialog.show();
                        } else if(user.getCount() == 2){ // 是好友
                            btn_toast.setBackgroundResource(R.drawable.icon_home_delete_friend);
                            if(btn_toast.getVisibility() == View.GONE){
                                btn_toast.setVisibility(View.VISIBLE);
                            } else {
                                btn_toast.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            }
            case R.id.btn_add_friend:{ // 加为好友
                if(!isLoginRequired()){
                    if(user.getCount() == 0){ // 加好友
                        AddFriendDialog addFriendDialog = new AddFriendDialog(UserHomePageActivity.this, this);
                        addFriendDialog.show();
                    } else if(user.getCount() == 2){ // 是好友
                        // Tapping "好友" again hides the bubble, so the button acts as a show/hide
                        // toggle.
                        if(btn_toast_two.getVisibility() == View.GONE){
                            btn_toast_two.setVisibility(View.VISIBLE);
                        } else {
                            btn_toast_two.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case R.id.btn_send_letter:{ // 发为私信
                if(!isLoginRequired()){
                    // Messaging oneself is rejected before the friend check, even when the count
                    // would allow it.
                    if(user.getId() == AppApplication.currentUser.getUserId()){
                        onError("不支持给自己发私信哦!");
                        break;
                    }
                    // Only a count of 2 opens the private letter screen; any other count shows a
                    // toast instead.
                    if(user.getCount() == 2){//TA是自己的好友
                        intent.setClass(UserHomePageActivity.this, PrivateLetterDetailsActivity.class);
                        intent.putExtra("user",user);
                        intent.putExtra("participant_uid",user.getId());
                        startActivity(intent);
                    } else {
                        onError("与TA成为好友才能发私信哦");
                    }
                }
                break;
            }
            case R.id.iv_user_head: { // 用户头像
                // Own profile: opens the editor, whose result returns through onActivityResult
                // with code 444. Other profiles: the avatar opens full screen only when a path is
                // present.
                if(AppApplication.currentUser.getUserId() == user.getId()){
                    intent.setClass(UserHomePageActivity.this, UpdateConsumerDataActivity.class);
                    startActivityForResult(intent,444);
                }else{
                    if(user != null && user.getSubtitle() != null && user.getSubtitle().length() > 0){
                        ArrayList<Picture> list = new ArrayList<>();
                        Picture picture = new Picture();
                        picture.setUrl(AppUtils.toImageUrl(user.getSubtitle()));
                        list.add(picture);

                        intent.setClass(this, LookPictureActivity.class);
                        intent.putExtra("picList", list);
                        startActivity(intent);
                        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    }
                }
                break;
            }
            /**跳转直播间**/
            case R.id.iv_playstate: {
                // The live screen receives a Live object carrying only this user's id.
                Live live = new Live();
                live.setUserId(user.getId());
                intent.putExtra("live",live);
                intent.setClass(this, LiveBroadcastActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.btn_radio_fans_num: {
                intent.setClass(UserHomePageActivity.this,FansListActivity.class);
                intent.putExtra("user",user);
                startActivity(intent);
                break;
            }
            // Both counter layouts share the friend list and the follow list screens, each given
            // the current user.
            case R.id.btn_radio_friend_num:
            case R.id.btn_friend_num: {
                intent.setClass(UserHomePageActivity.this,FriendListActivity.class);
                intent.putExtra("user",user);
                startActivity(intent);
                break;
            }
            case R.id.btn_radio_follow_num:
            case R.id.btn_follow_num:{
                intent.setClass(UserHomePageActivity.this,FollowListActivity.class);
                intent.putExtra("user",user);
                startActivity(intent);
                break;
            }
            case R.id.rl_audio_top:
            case R.id.rl_audio: {
                // Re-tapping the tab that is already selected is ignored, so no fragment
                // transaction or animation runs.
                if (currentTab != 1) {
                    switchTab(1);
                }
                break;
            }
            case R.id.rl_album_top:
            case R.id.rl_album: {
                if (currentTab != 2) {
                    switchTab(2);
                }
                break;
            }
        }
    }

    @SuppressLint("NewApi")
    private void setBlurredBackground(Bitmap headBitmap) {
        // A null bitmap falls back to one decoded from a resource, so the blur always has an
        // input.
        if(headBitmap == null){
            headBitmap = BitmapFactory.decodeResource(UserHomePageActivity.this.getResources(), R.color.text_mblack_666666);
        }
        // setBackground exists from API 16; older systems use setBackgroundDrawable. Both use the
        // same blur with radius 25.
        if (Build.VERSION.SDK_INT >= 16) {
            float_layout_top.setBackground(new BitmapDrawable(UserHomePageActivity.this.getResources(), BlurUtil.blur(UserHomePageActivity.this, headBitmap, 25)));
        } else {
            float_layout_top.setBackgroundDrawable(new BitmapDrawable(UserHomePageActivity.this.getResources(), BlurUtil.blur(UserHomePageActivity.this, headBitmap, 25)));
        }
    }

    /**
     * 减一声音数量
     */
    public void decrementAudioCount() {
        // Lowers getEndTime() by one and writes it to both audio counters; for example 12 becomes
        // 11 in the in-page row and in the top row.
        user.setEndTime(user.getEndTime() - 1);
        tv_audio_num.setText(user.getEndTime() + "");
        tv_audio_num_top.setText(user.getEndTime() + "");
    }

    /**
     * 刷新用户页面视图
     *
     */
    private void refreshUserViews(){
        // Does nothing when user is null. It is called after the profile loads and after returning
        // from the profile editor.
        if(user != null){
            tv_title.setText(user.getTitle());
            //用户头像
            iv_user_head.setImageResource(R.drawable.ic_public_mr_headpicture);
            if(user.getSubtitle() != null && user.getSubtitle().length() > 0){
                iv_user_head.setTag(AppUtils.toImageUrl(user.getSubtitle()));
                ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(user.getSubtitle()), iv_user_head,
                        R.drawable.ic_public_mr_headpicture);
                // A second load at 70 x 70 gets a bitmap for the blurred header background. A
                // failed or cancelled load leaves the background as it was.
                ImageSize targetSize = new ImageSize(70, 70, 0);
                ImageLoader.getInstance().loadImage(AppUtils.toImageUrl(user.getSubtitle()),targetSize, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String uri, View view) {
                    }
                    @Override
                    public void onLoadingFailed(String uri, View view,
                                                FailReason failReason) {
                    }
                    @Override
                    public void onLoadingComplete(String uri, View view,
                                                  Bitmap loadedImage) {
                        setBlurredBackground(loadedImage);
                    }
                    @Override
                    public void onLoadingCancelled(String uri, View view) {
                    }
                });
            }

            /**昵称**/
            tv_user_nick.setText(user.getTitle());
            // The play-state icon, which opens the live room, is shown only when getLastPosition()
            // is 0.
            if(user.getLastPosition() == 0){
                iv_playstate.setVisibility(View.VISIBLE);
            } else {
                iv_playstate.setVisibility(View.GONE);
            }
            // startTime 0 puts the women icon before the nickname; any other value puts the men
            // icon. setBounds is needed because setCompoundDrawables draws nothing without bounds.
            if(user.getStartTime() == 0){//女
                Drawable drawable = this.getResources().getDrawable(R.drawable.icon_sex_women_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tv_user_nick.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = this.getResources().getDrawable(R.drawable.icon_sex_men_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tv_user_nick.setCompoundDrawables(drawable, null, null, null);
            }
            // Chooses between the two header layouts: the rl_radio_* counters and tab row, or the
            // plain rl_count counters with the tab row hidden.
            if(user.getBitrate() >= 1){
                iv_user_head.setDrawableBottom_right(R.drawable.home_minetalkotherui_iconradio);

                rl_radio_count.setVisibility(View.VISIBLE);
                rl_count.setVisibility(View.GONE);
                // 电台粉丝
                btn_radio_fans_num.setText("粉丝 "+user.getSize());
                // 电台关注
                btn_radio_follow_num.setText("关注 "+user.getLyric());
                // 电台好友
                btn_radio_friend_num.setText("好友 "+user.getScore());

                // A zero friend count hides the friend counter on other users' pages but keeps it
                // on the viewer's own page.
                if(user.getScore() == 0){//好友数量为0
                    if(user.getId() != AppApplication.currentUser.getUserId()){//他人主页
                        btn_radio_friend_num.setVisibility(View.GONE);
                    } else {
                        btn_radio_friend_num.setVisibility(View.VISIBLE);
                    }
                } else {
                    btn_radio_friend_num.setVisibility(View.VISIBLE);
                }

                rl_radio_tab.setVisibility(View.VISIBLE);
                tv_audio_num.setText(user.getEndTime()+"");
                tv_audio_num_top.setText(user.getEndTime()+"");
                tv_album_num.setText(user.getCreateTime()+"");
                tv_album_num_top.setText(user.getCreateTime()+"");
            } else {
                iv_user_head.setDrawableBottom_right(0);
                rl_radio_count.setVisibility(View.GONE);
                rl_count.setVisibility(View.VISIBLE);
                // 好友
                btn_friend_num.setText("好友 " + user.getScore());
                // 关注
                btn_follow_num.setText("关注 " + user.getLyric());
                rl_radio_tab.setVisibility(View.GONE);
            }

            if(user.getHash() != null && user.getHash().length() > 0){
                tv_user_sign.setUrlText(user.getHash());
            } else {
                if(AppApplication.currentUser.getUserId() == user.getId()){
                    tv_user_sign.setText(R.string.my_home_sign_hint);
                } else {
                    tv_user_sign.setText(R.string.my_home_sign_hint2);
                }
            }

            // The letter button's label and colour are reset on every redraw, before the relation
            // buttons are updated.
            btn_send_letter.setText(getResources().getText(R.string.my_home_letter));
            btn_send_letter.setTextColor(getResources().getColor(R.color.text_lblack_999999));
            updateRelationButtons();
        }
    }

    /**
     * 判断是否需要跳转登录界面
     *
     * @return 未登录时为true
     */
    private boolean isLoginRequired() {
        // Login is required when isLoggedIn is false or the current user id is 0. Callers must stop
        // when this returns true, because the login screen has already been started.
        if (!AppUtils.isLoggedIn
                || 0 == AppApplication.currentUser.getUserId()) {
            //跳转登录界面
            Intent intent = new Intent();
            intent.putExtra("into_type", 1);
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新关注/好友按钮状态
     */
    private void updateRelationButtons() {
        // In the getBitrate() >= 1 layout, btn_add_friend shows the friend state and
        // btn_follow_action shows follow state from isHiddenState(). In the other layout,
        // btn_follow_action itself shows the friend state. Only the pending state (count 1)
        // changes the enabled flag; the other branches leave it as it is.
        if (user.getBitrate() >= 1) {
            rl_add_friend.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            //1.先处理底部加好友按钮状态
            if (user.getCount() == 2) {
                btn_add_friend.setText("好友");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_home_list);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                btn_add_friend.setCompoundDrawables(drawable, null, null, null);
                btn_add_friend.setTextColor(getResources().getColor(R.color.text_lblack_999999));
            } else if (user.getCount() == 1) {
                btn_add_friend.setCompoundDrawables(null, null, null, null);
                btn_add_friend.setText("等待验证");
                btn_add_friend.setTextColor(getResources().getColor(R.color.text_lblack_999999));
                btn_add_friend.setEnabled(false);
            } else {
                btn_add_friend.setCompoundDrawables(null, null, null, null);
                btn_add_friend.setText("加好友");
                btn_add_friend.setTextColor(getResources().getColor(R.color.text_lblack_999999));
            }

            //2.再处理底部关注按钮状态
            if (!user.isHiddenState()) {
                btn_follow_action.setText("+关注");
                btn_follow_action.setCompoundDrawables(null, null, null, null);
                btn_follow_action.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
            } else {
                btn_follow_action.setText("已关注");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_home_list);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                btn_follow_action.setCompoundDrawables(drawable, null, null, null);
                btn_follow_action.setTextColor(getResources().getColor(R.color.text_lblack_999999));
            }
        } else {
            rl_add_friend.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);

            //1.先处理关注按钮状态
            if (user.getCount() == 2) {
                btn_follow_action.setText("好友");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_home_list);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                btn_follow_action.setCompoundDrawables(drawable, null, null, null);
                btn_follow_action.setTextColor(getResources().getColor(R.color.text_lblack_999999));
            } else if (user.getCount() == 1) {
                btn_follow_action.setCompoundDrawables(null, null, null, null);
                btn_follow_action.setText("等待验证");
                btn_follow_action.setTextColor(getResources().getColor(R.color.text_lblack_999999));
                btn_follow_action.setEnabled(false);
            } else {
                btn_follow_action.setCompoundDrawables(null, null, null, null);
                btn_follow_action.setText("加好友");
                btn_follow_action.setTextColor(getResources().getColor(R.color.text_lblack_999999));
            }
        }
    }

    /**
     * 切换固定TAB
     *
     * @param index
     */
    private void switchTab(int index) {
        // Both fields are first looked up by tag, which finds fragments the manager already holds
        // when the fields are null. Both are hidden and then the chosen one is added or shown. An
        // index other than 1 or 2 still sets currentTab but commits nothing.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (audioFragment == null) {
            audioFragment = (UserHomeAudioListFragment) fragmentManager.findFragmentByTag("audio");
        }
        if (albumFragment == null) {
            albumFragment = (AlbumListFragment) fragmentManager.findFragmentByTag("album");
        }
        hideFragments(transaction);
        switch (index) {
            case 1: {
                animateTabIndicator(index);
                updateTabColors(index);
                // Each fragment is created once, on first selection, and receives the user as it
                // is at that moment. A later onProfileLoaded replaces the user field but does not
                // update the bundle already given to the fragment.
                if (audioFragment == null) {
                    audioFragment = new UserHomeAudioListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", user);
                    audioFragment.setArguments(bundle);
                    transaction.add(R.id.fl_content, audioFragment, "audio");
                } else {
                    transaction.show(audioFragment);
                }
                transaction.commit();
                break;
            }
            case 2: {
                animateTabIndicator(index);
                updateTabColors(index);
                if (albumFragment == null) {
                    albumFragment = new AlbumListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", user);
                    albumFragment.setArguments(bundle);
                    transaction.add(R.id.fl_content, albumFragment, "album");
                } else {
                    transaction.show(albumFragment);
                }
                transaction.commit();
                break;
            }
        }
        currentTab = index;
    }

    /**
     * 隐藏片段
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Hiding both before showing one keeps exactly one list visible in fl_content.
        if (audioFragment != null) {
            transaction.hide(audioFragment);
        }
        if (albumFragment != null) {
            transaction.hide(albumFragment);
        }
    }

    /**
     * 更新TAB颜色
     *
     * @param index
     */
    private void updateTabColors(int index) {
        Resources resources = getResources();
        int black = resources.getColor(R.color.text_black_333333);
        int gray = resources.getColor(R.color.text_lblack_999999);
        int green = resources.getColor(R.color.text_mgreen_5dc215);

        // The selected tab gets green number and label. The other tab gets a black number and a
        // gray label, written to the in-page and top copies alike.
        switch (index) {
            case 1: {
                tv_audio_num.setTextColor(green);
                tv_audio_num_top.setTextColor(green);
                tv_audio_text.setTextColor(green);
                tv_audio_text_top.setTextColor(green);

                tv_album_num.setTextColor(black);
                tv_album_num_top.setTextColor(black);
                tv_album_text.setTextColor(gray);
                tv_album_text_top.setTextColor(gray);
                break;
            }
            case 2: {
                tv_audio_num.setTextColor(black);
                tv_audio_num_top.setTextColor(black);
                tv_audio_text.setTextColor(gray);
                tv_audio_text_top.setTextColor(gray);

                tv_album_num.setTextColor(green);
                tv_album_num_top.setTextColor(green);
                tv_album_text.setTextColor(green);
                tv_album_text_top.setTextColor(green);
                break;
            }
        }
    }

    /**
     * 切换标签指示动画效果
     *
     * @param index
     */
    private void animateTabIndicator(int index) {
        // Skips the slide when the tab is unchanged and on the first call, when currentTab is -1.
        // Example: going from 1 to 2 with tabWidth 540 slides from x = 0 to x = 540 in 500 ms, and
        // setFillAfter keeps the indicator at 540 afterwards. The same animation drives both
        // indicators.
        if (index == currentTab || currentTab == -1) {
            return;
        }
        TranslateAnimation translateAnimation;
        if (index > currentTab) {
            translateAnimation = new TranslateAnimation(tabWidth * (currentTab - 1),tabWidth * (index - 1), 0, 0);
        } else {
            translateAnimation = new TranslateAnimation(tabWidth * (currentTab - 1),tabWidth * (index - 1), 0, 0);
        }
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500);
        tv_mark.startAnimation(translateAnimation);
        tv_mark_top.startAnimation(translateAnimation);
    }

    /**
     * dialog提示框
     */
    private void showConfirmDialog(int type) {
        // Type 0 confirms deleting the friend and type 1 confirms unfollowing. Any other type
        // shows the dialog with the message and confirm listener left from the last call. Confirm
        // dismisses the dialog before calling the presenter; cancel only dismisses.
        if(dialog != null){
            if(type == 0){ // 删除好友
                dialog.setMessageText("确定删除该好友？");
                dialog.setConfirmListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        presenter.deleteFriend(AppApplication.currentUser.getUserId(), user);
                    }
                });
            } else if(type == 1){ // 取关电台
                dialog.setMessageText("确定不再关注该电台？");
                dialog.setConfirmListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        presenter.unfollow(AppApplication.currentUser.getUserId(), user);
                    }
                });
            }
            dialog.setCancelListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onError(String msg) {
        // Null or empty messages are dropped. The same method also shows the page's own toasts,
        // such as the private-letter refusals and "all loaded".
        if(msg != null && msg.length() > 0){
            ToastUtil.show(UserHomePageActivity.this, msg);
        }
    }

    @Override
    public void onProfileLoaded(SongDetail song) {
        // The loaded object replaces the field outright, so every view is rebuilt from it.
        user = song;
        refreshUserViews();
    }

    @Override
    public void onFollowChanged() {
        // The follow flag is flipped and the fan count adjusted by one. A decrement is skipped
        // when it would go below 0, so a count of 0 stays 0 and its label is not rewritten. The
        // updated user is then posted on the default EventBus.
        if (!user.isHiddenState()) { // 关注电台成功
            user.setHiddenState(true); // 标识已关注
            user.setSize(user.getSize() + 1); // 粉丝数+1
            btn_radio_fans_num.setText("粉丝" + "  " + user.getSize());
        } else { // 取关电台成功
            user.setHiddenState(false); // 标识未关注
            if ((user.getSize() - 1) >= 0) {
                user.setSize(user.getSize() - 1); // 粉丝数-1
                btn_radio_fans_num.setText("粉丝" + "  " + user.getSize());
            }
        }
        updateRelationButtons();
        de.greenrobot.event.EventBus.getDefault().post(user);
    }

    @Override
    public void onFriendStateChanged(int relationState) {
        // 0 sets the count to 1 (the "等待验证" state) and 1 sets it to 0. Any other value leaves the
        // count alone, but the buttons are still redrawn.
        switch (relationState) {
            case 0: {
                user.setCount(1);
                break;
            }
            case 1: {
                user.setCount(0);
                break;
            }
        }
        updateRelationButtons();
    }

    @Override
    public void onBannersLoaded(List<DownloadTask2> items) {

    }

    //=============================触顶悬挂

    @Override
    public void a(int l, int t, int oldl, int oldt) {
        // The threshold is 200 dp in pixels; at density 3 that is 600 px. At or past it the header
        // turns white with a black back icon, a visible title, the player's black style and a
        // divider, and in the getBitrate() >= 1 layout the top tab row replaces the in-page one.
        // Below it all of this is reversed. Both branches run on every scroll event.
        if (t >= DensityUtil.dp2px(this, 200.0F)) { // 头部已滚出
            if(user.getBitrate() >= 1){
                rl_top_tab.setVisibility(View.VISIBLE);
                rl_radio_tab.setVisibility(View.GONE);
            }
            rl_head.setBackgroundColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_public_back_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            btn_back.setCompoundDrawables(drawable, null, null, null);
            tv_title.setVisibility(View.VISIBLE);

            pv_user_home_page.showBlackStyle();
            head_line.setVisibility(View.VISIBLE);
        } else {
            if(user.getBitrate() >= 1){
                rl_top_tab.setVisibility(View.GONE);
                rl_radio_tab.setVisibility(View.VISIBLE);
            }
            rl_head.setBackgroundColor(getResources().getColor(R.color.swipe_transparent));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_public_back_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            btn_back.setCompoundDrawables(drawable, null, null, null);
            tv_title.setVisibility(View.GONE);

            pv_user_home_page.showWhiteStyle();
            head_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The pull-up load is routed to the visible tab's fragment, and each callback calls
        // onRefreshComplete() on the scroll view. For the album tab only a listener is set here; the
        // refresh ends only when the fragment reports a state change.
        if (currentTab == 1) {
            // audioFragment is set here because currentTab is 1 only after switchTab(1), which
            // creates or recovers it.
            audioFragment.loadMore(new UserHomeAudioListFragment.LoadCallback() {
                @Override
                public void onComplete(boolean allLoaded) {
                    osv_frame.onRefreshComplete();
                    if (allLoaded) {
                        onError("已全部加载完成");
                    }
                }
            });
        } else if(currentTab == 2){//专辑列表
            albumFragment.setLoadListener(new AlbumListFragment.LoadStateListener() {
                @Override
                public void onLoadStateChanged(boolean allLoaded) {
                    osv_frame.onRefreshComplete();
                    if (allLoaded) {
                        onError("已全部加载完成");
                    }
                }
            });
        }
    }

    /**
     * @param content 验证消息内容
     */
    @Override
    public void onConfirm(String content) {
        // The text typed in AddFriendDialog is sent with the request for the current account and
        // the shown user.
        presenter.addFriend(AppApplication.currentUser.getUserId(), user, content);
    }

}
