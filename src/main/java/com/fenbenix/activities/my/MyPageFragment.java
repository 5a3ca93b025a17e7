/*
 * Builds the profile tab: the signed-in user's avatar, name and counts, a banner pager, red dots
 * for unread fans and revenue, and a grid of entries that open other activities. onCreateView
 * inflates the layout, registers with EventBus, creates a UserPresenter and asks it for banners,
 * binds every view through initViews, then paints the red dots. Each onResume splits on
 * AppApplication.currentUser's id (0 means visitor), repaints from cached user data and asks the
 * presenter for a fresh profile, whose callbacks repaint again. State shared with the rest of the
 * app is read from AppApplication.currentUser and the static unread counters in AppUtils. Nearly
 * every click first passes through redirectIfNotLoggedIn.
 */
package com.fenbenix.activities.my;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.MyBannerPagerAdapter;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.RecordAudioActivity;
import com.fenbenix.activities.album.MyBuyAlbumActivity;
import com.fenbenix.activities.album.VoucherActivity;
import com.fenbenix.activities.album.WishListActivity;
import com.fenbenix.activities.freedata.FreeDataStateActivity;
import com.fenbenix.activities.freedata.FreeDataTypeChooseActivity;
import com.fenbenix.activities.revenuecenter.RevenueCenterActivity;
import com.fenbenix.activities.settings.SettingsMainActivity;
import com.fenbenix.activities.wallet.MyWalletActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.UpOrDownScrollview;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.database.FreeFlowDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.Notice;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.TextHolder;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.presenter.binding.UnbindPhoneView;
import com.fenbenix.ad.callback.CommentCallbacks;
import com.fenbenix.presenter4.UserPresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StringUtils;
import com.fenbenix.util.UploadError;

import java.util.List;

public class MyPageFragment extends Fragment implements View.OnClickListener,UnbindPhoneView,CommentCallbacks.CommentViewCallback{

    /**
     * Inflated page root; every findViewById in initViews reads from it, and context is taken from
     * it.
     */
    private View rootView;
    private Context context;

    private UpOrDownScrollview scrollView;
    private PlayerViewLinearLayout playerView;
    private ImageView settingTopButton;
    private View lineView;
    /**
     * Top bar whose alpha the scroll listener set in initViews drives from 0 to 1.
     */
    private RelativeLayout topLayout;
    private CircleImageView userHeadView;
    private TextView userNameView;
    private ImageView fansRedDot;

    /**
     * Shown whenever AppUtils.revenueUnread is non-zero; refreshRedDots is the only code that
     * changes it.
     */
    private ImageView revenueRedDot;
    /**
     * refreshUserInfo keeps only one of these visible: radioLayout when the user has at least one
     * subscription, userLayout otherwise.
     */
    private LinearLayout radioLayout,userLayout;
    /**
     * Two sets of counters, one per layout above; the radio set also has a fans count, which the
     * user set lacks.
     */
    private TextView audioNumView,friendNumView,followNumView,
            radioFriendNumView,radioAudioNumView,radioFollowNumView,radioFansNumView;
    private TextView revenueCenterView;

    /**
     * Reused by every click branch and by redirectIfNotLoggedIn, so it only ever holds the intent
     * most recently built.
     */
    private Intent pendingIntent;

    private TextView visitorView;

    private TextView myHomeView;
    /**
     * Reloaded from FreeFlowDao on each onResume; a null value sends the free-flow entry to the
     * type chooser instead of the state page.
     */
    private Notice freeFlowInfo;
    private ViewPager viewPager;
    /**
     * Created on the first banner result, then reused for later ones.
     */
    private MyBannerPagerAdapter slidePagerAdapter;
    /**
     * Held as the action-callback interface; the concrete UserPresenter gets this fragment as its
     * view and reports back through the callbacks at the end of the class.
     */
    private CommentCallbacks.CommentActionCallback presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {  
        // A null parent means the root's layout params from XML are not applied until the fragment
        // manager attaches the view.
        rootView = inflater.inflate(R.layout.mainpage_my_fragment, null);
        // Registration must come before any event is posted to this page; it is paired with the
        // unregister call in onDestroy, and events reach the two onEventMainThread handlers.
        EventBus.getDefault().register(this);
        context=rootView.getContext();
        presenter = new UserPresenter(this,ScreenUtil.createProfilePresenter(context),null,null);
        // Banner loading starts before initViews. onLoaded uses viewPager, so this relies on the
        // result arriving after initViews has finished.
        presenter.loadBanners(AppApplication.currentUser.getUserId(),4L);
        initViews();
        // Must follow initViews, because it writes to fansRedDot and revenueRedDot, which are
        // assigned there.
        refreshRedDots();
        return rootView;  
    }
    
    @Override
    public void onResume() {
    	// A user id of 0 is treated as not logged in throughout this class; the visitor branch
    	// hides the name, divider, revenue center and home link and shows the visitor prompt.
    	if(0!=AppApplication.currentUser.getUserId()) {
            visitorView.setVisibility(View.GONE);
            userNameView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            revenueCenterView.setVisibility(View.VISIBLE);
            myHomeView.setVisibility(View.VISIBLE);
            // refreshUserInfo runs before the network reload so that cached values from
            // currentUser show right away. onProfileLoaded calls it again once loadProfile
            // returns.
            refreshUserInfo();
            // The static timer is cancelled and cleared, so a second resume does not cancel it
            // again. This happens only for a logged-in user.
            if(DevicePlayerViewLinearLayout.countDownTimer != null){
                DevicePlayerViewLinearLayout.countDownTimer.cancel();
                DevicePlayerViewLinearLayout.countDownTimer = null;
            }
            // Rebuilt here if missing, with the same arguments used in onCreateView.
            if(presenter==null){
                presenter=new UserPresenter(this,ScreenUtil.createProfilePresenter(context),null,null);
            }
            // The result comes back through onProfileLoaded or onError, and both repaint from
            // currentUser.
            presenter.loadProfile(AppApplication.currentUser.toUser(AppApplication.currentUser));
        }else {
            visitorView.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            revenueCenterView.setVisibility(View.GONE);
            myHomeView.setVisibility(View.GONE);
        }
        // Read on every resume, so the free-flow click in onClick sees the latest stored row.
        FreeFlowDao freeFlowDao = new FreeFlowDao(context);
        freeFlowInfo = freeFlowDao.getLatest();
        super.onResume();
        // Uses the same page label that onDestroy passes to onPageEnd.
        StatService.onPageStart(context, "我的");
    }
    
    @Override
    public void onPause() {
        StatService.onPause(this);
        super.onPause();
    }
    
    @Override
    public void onDestroy() {
    	StatService.onPageEnd(context, "我的");
        EventBus.getDefault().unregister(this);
        // Pairs with playerView.init() in initViews.
        playerView.release();
    	super.onDestroy();
    }

    /**
     * Dispatches on the clicked view id. Gated branches open their target only when
     * redirectIfNotLoggedIn returns false; when it returns true, the login screen has already been
     * started. Settings and suggestion open without the gate.
     */
    @Override  
    public void onClick(View v) {
        switch (v.getId()) {
	        case R.id.tv_voucher://代金券
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("frompage", 1);
                    pendingIntent.setClass(context, VoucherActivity.class);
                    // Started through the fragment rather than the context, so the result for
                    // request code 555 comes back to this fragment; the bought-album entry uses
                    // the same code.
                    startActivityForResult(pendingIntent, 555);
                }
                break;
            case R.id.iv_user_head:
                if (!redirectIfNotLoggedIn()) {
                    Intent intent = new Intent();
                    intent.setClass(context, UpdateConsumerDataActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_audio:
            // Each pair of ids is the same entry in the radio layout and in the plain user layout,
            // so both layouts lead to the same screen.
            case R.id.ll_radio_audio:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("user",
                            AppApplication.currentUser.toUser(AppApplication.currentUser));
                    pendingIntent.setClass(context, AudioListActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.ll_friend:
            case R.id.ll_radio_friend:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("user",
                            AppApplication.currentUser.toUser(AppApplication.currentUser));
                    pendingIntent.setClass(context, FriendListActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.ll_follow:
            case R.id.ll_radio_follow:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("user",
                            AppApplication.currentUser.toUser(AppApplication.currentUser));
                    pendingIntent.setClass(context, FollowListActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.iv_record:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.setClass(context, RecordAudioActivity.class);
                    startActivity(pendingIntent);
                }
                break;
            case R.id.iv_setting:
            case R.id.iv_setting_top:
                pendingIntent = new Intent();
                pendingIntent.setClass(context, SettingsMainActivity.class);
                context.startActivity(pendingIntent);
                break;
            case R.id.tv_visitor:
                // Only the redirect matters here; for a logged-in user the click does nothing, and
                // onResume hides this view for them anyway.
                redirectIfNotLoggedIn();
                break;
            case R.id. tv_revenue_center:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent(context, RevenueCenterActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id. tv_myhome:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("user",
                            AppApplication.currentUser.toUser(AppApplication.currentUser));
                    pendingIntent.setClass(context, UserHomePageActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.ll_radio_fans:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("user",
                            AppApplication.currentUser.toUser(AppApplication.currentUser));
                    pendingIntent.setClass(context, FansListActivity.class);
                    context.startActivity(pendingIntent);
                    // The fans red dot is hidden on every visit to the fan list, whether or not
                    // fansUnread is 1.
                    fansRedDot.setVisibility(View.GONE);
                    // Only a fansUnread of exactly 1 clears the fan flag. The clear is applied in
                    // memory, told to MainPagerActivity through EventBus, and written to the
                    // UserDao row keyed by the user id as a string. Any other non-zero count
                    // leaves all three unchanged.
                    if(AppUtils.fansUnread==1){
                        AppUtils.fansUnread=0;
                        AppApplication.currentUser.setIsFan(0);
                        EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                        UserDao userDao = UserDao.getInstance(context);
                        String field[] = {"isFan"};
                        String fieldValue[] = {"0"};
                        userDao.updateUserFields("" + AppApplication.currentUser.getUserId(), field, fieldValue);
                    }
                }
                break;
            case R.id.tv_wallet:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.setClass(context, MyWalletActivity.class);
                    startActivity(pendingIntent);
                }
                break;
            case R.id.tv_buyalbum: //我购买的专辑
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent(context, MyBuyAlbumActivity.class);
                    pendingIntent.putExtra("fromPage", "MainPageMyFragment");
                    startActivityForResult(pendingIntent, 555);
                }
                break;
            case R.id.tv_wishlist:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent(context, WishListActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.tv_collect:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.setClass(context, CollectListActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.tv_offline:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.setClass(context, DownLoadManageActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.tv_draft:
                if (!redirectIfNotLoggedIn()) {
                    pendingIntent = new Intent();
                    pendingIntent.putExtra("user",
                                            AppApplication.currentUser.toUser(AppApplication.currentUser));
                    pendingIntent.setClass(context, DraftListActivity.class);
                    context.startActivity(pendingIntent);
                }
                break;
            case R.id.tv_free_flow:
                if (!redirectIfNotLoggedIn()) {
                    // For example, after onResume loaded a row from FreeFlowDao, the state page
                    // opens with that Notice; with no row stored, the type chooser opens with no
                    // extra.
                    if (freeFlowInfo != null) {
                        pendingIntent = new Intent(context, FreeDataStateActivity.class);
                        pendingIntent.putExtra("freeFlowMessage", freeFlowInfo);
                    } else {
                        pendingIntent = new Intent(context, FreeDataTypeChooseActivity.class);
                    }
                    startActivity(pendingIntent);
                }
                break;
            // Opens without the login gate, like settings.
            case R.id.tv_suggestion:
                pendingIntent = new Intent();
                pendingIntent.setClass(context, FeedBackActivity.class);
                context.startActivity(pendingIntent);
                break;
        }
    }
    
    /**
     * Requires rootView to be inflated. It stores the views that later code updates and makes this
     * fragment the click listener for every entry that onClick handles.
     */
    private void initViews() {
        viewPager=(ViewPager)rootView.findViewById(R.id.viewPager);
        scrollView=(UpOrDownScrollview)rootView.findViewById(R.id.scrollview);
        topLayout=(RelativeLayout)rootView.findViewById(R.id.rl_top);
        playerView=(PlayerViewLinearLayout)rootView.findViewById(R.id.pv_my_fragment);
        // Set up here and released in onDestroy.
        playerView.init();
        settingTopButton=(ImageView)rootView.findViewById(R.id.iv_setting_top);
        settingTopButton.setOnClickListener(this);
        revenueRedDot=(ImageView)rootView.findViewById(R.id.iv_revenue_red);
        lineView=rootView.findViewById(R.id.view_line);
        visitorView=(TextView)rootView.findViewById(R.id.tv_visitor);
        visitorView.setOnClickListener(this);
        myHomeView=(TextView)rootView.findViewById(R.id.tv_myhome);
        myHomeView.setOnClickListener(this);
        userHeadView=(CircleImageView)rootView.findViewById(R.id.iv_user_head);
        // The default head picture stays until refreshUserInfo finds a non-empty head URL.
        userHeadView.setBorderColor(0);
        userHeadView.setImageResource(R.drawable.ic_public_mr_headpicture);
        userHeadView.setOnClickListener(this);
        fansRedDot=(ImageView)rootView.findViewById(R.id.iv_fans_red);
        userNameView=(TextView)rootView.findViewById(R.id.tv_user_name);
        radioLayout=(LinearLayout)rootView.findViewById(R.id.ll_radio);
        LinearLayout radio_audioLayout=(LinearLayout)rootView.findViewById(R.id.ll_radio_audio);
        radio_audioLayout.setOnClickListener(this);
        radioAudioNumView=(TextView)rootView.findViewById(R.id.tv_radio_audio_num);
        LinearLayout radio_friendLayout=(LinearLayout)rootView.findViewById(R.id.ll_radio_friend);
        radio_friendLayout.setOnClickListener(this);
        radioFriendNumView=(TextView)rootView.findViewById(R.id.tv_radio_friend_num);
        LinearLayout radio_followLayout=(LinearLayout)rootView.findViewById(R.id.ll_radio_follow);
        radio_followLayout.setOnClickListener(this);
        radioFollowNumView=(TextView)rootView.findViewById(R.id.tv_radio_follow_num);
        LinearLayout radio_fansLayout=(LinearLayout)rootView.findViewById(R.id.ll_radio_fans);
        radio_fansLayout.setOnClickListener(this);
        radioFansNumView=(TextView)rootView.findViewById(R.id.tv_radio_fans_num);
        userLayout=(LinearLayout)rootView.findViewById(R.id.ll_user);
        LinearLayout audioLayout=(LinearLayout)rootView.findViewById(R.id.ll_audio);
        audioLayout.setOnClickListener(this);
        audioNumView=(TextView)rootView.findViewById(R.id.tv_audio_num);
        LinearLayout friendLayout=(LinearLayout)rootView.findViewById(R.id.ll_friend);
        friendLayout.setOnClickListener(this);
        friendNumView=(TextView)rootView.findViewById(R.id.tv_friend_num);
        LinearLayout followLayout=(LinearLayout)rootView.findViewById(R.id.ll_follow);
        followLayout.setOnClickListener(this);
        followNumView=(TextView)rootView.findViewById(R.id.tv_follow_num);
        revenueCenterView=(TextView)rootView.findViewById(R.id.tv_revenue_center);
        revenueCenterView.setOnClickListener(this);
        //录音
        ImageView recordImage = (ImageView)rootView.findViewById(R.id.iv_record);
        recordImage.setOnClickListener(this);
        //收藏的节目
        TextView collectText = (TextView)rootView.findViewById(R.id.tv_collect);
        collectText.setOnClickListener(this);
        //离线的节目
        TextView offlineText = (TextView)rootView.findViewById(R.id.tv_offline);
        offlineText.setOnClickListener(this);
        //草稿箱
        TextView draftText = (TextView)rootView.findViewById(R.id.tv_draft);
        draftText.setOnClickListener(this);
        //免流量专区
        TextView freeFlowText=(TextView)rootView.findViewById(R.id.tv_free_flow);
        freeFlowText.setOnClickListener(this);
        //意见建议
        TextView suggestionText=(TextView)rootView.findViewById(R.id.tv_suggestion);
        suggestionText.setOnClickListener(this);
        //设置
        ImageView settingButton=(ImageView)rootView.findViewById(R.id.iv_setting);
        settingButton.setOnClickListener(this);

        TextView tvBuyalbum = (TextView) rootView.findViewById(R.id.tv_buyalbum);
        tvBuyalbum.setOnClickListener(this);

        //代金券
        TextView tv_voucher = (TextView) rootView.findViewById(R.id.tv_voucher);
        tv_voucher.setOnClickListener(this);
        //希望我讲的节目
        TextView tv_wishlist = (TextView) rootView.findViewById(R.id.tv_wishlist);
        tv_wishlist.setOnClickListener(this);

        //我的钱包
		TextView tv_wallet=(TextView)rootView.findViewById(R.id.tv_wallet);
		tv_wallet.setOnClickListener(this);
		
		// View.OnScrollChangeListener exists only from API 23 (M); on older devices the top bar
		// keeps the alpha it has in the layout.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
			// fade the top bar in as the page scrolls down
			scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
	            @Override
	            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
	                // Alpha rises in 0.1 steps per 5 pixels of scroll. For example, scrollY 33
	                // passes the "> 30" test and gives 0.5, scrollY 10 falls through to 0.
	                // Anything above 50 gives full opacity, and no branch sets 0.9.
	                if (scrollY > 50)
	                    topLayout.setAlpha((float)1);
	                else if (scrollY > 45)
	                    topLayout.setAlpha((float)0.8);
	                else if (scrollY > 40)
	                    topLayout.setAlpha((float)0.7);
	                else if (scrollY > 35)
	                    topLayout.setAlpha((float)0.6);
	                else if (scrollY > 30)
	                    topLayout.setAlpha((float)0.5);
	                else if (scrollY > 25)
	                    topLayout.setAlpha((float)0.4);
	                else if (scrollY > 20)
	                    topLayout.setAlpha((float)0.3);
	                else if (scrollY > 15)
	                    topLayout.setAlpha((float)0.2);
	                else if (scrollY > 10)
	                    topLayout.setAlpha((float)0.1);
	                else
	                    topLayout.setAlpha((float)0.0);
	            }
	        });
		}
    }
    
    /*
     * 重绘红点
     */
    public void refreshRedDots(){
    	// Any non-zero fansUnread shows the dot, but only a count of 1 is cleared in onClick.
    	if(AppUtils.fansUnread!=0)
    		fansRedDot.setVisibility(View.VISIBLE);
    	else
    		fansRedDot.setVisibility(View.GONE);
        // Any non-zero revenueUnread shows the dot. Hiding it happens only when getResources()
        // returns non-null, while showing it has no such check.
        if(AppUtils.revenueUnread!=0)
            revenueRedDot.setVisibility(View.VISIBLE);
        else {
            if(getResources()!=null){
                revenueRedDot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads only from AppApplication.currentUser, so it shows whatever was cached there last. It
     * is called from onResume and from both profile callbacks.
     */
    private void refreshUserInfo() {
        // With a null or empty URL the avatar is left as it was, which on first display is the
        // default picture set in initViews.
        if (AppApplication.currentUser.getHeadUrl() != null && AppApplication.currentUser.getHeadUrl().length() > 0) {
            // The URL is stored as the view's tag before loading; the placeholder resource is
            // passed along for display while the image loads.
            userHeadView.setTag(AppApplication.currentUser.getHeadUrl());
            ImageLoader.getInstance().displayImage(AppApplication.currentUser.getHeadUrl(), userHeadView,
                    R.drawable.ic_public_mr_headpicture);
        }
        userNameView.setText(AppApplication.currentUser.getUserName());

        // The subscription count picks the layout. For example, 0 subscriptions shows userLayout
        // with three counts and hides the revenue center and divider; 1 or more shows radioLayout
        // with four counts, the fans count included, plus a corner badge on the avatar.
        if (AppApplication.currentUser.getTotalSubscriptions() >= 1)
        {
            userHeadView.setDrawableBottom_right(R.drawable.wallet_radio_new);
            radioLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
            revenueCenterView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);

            // Prefixing "" turns whatever formatCount returns into the String passed to setText.
            radioAudioNumView.setText("" + StringUtils.formatCount(AppApplication.currentUser.getAudioCount()));
            radioFriendNumView.setText("" + StringUtils.formatCount(AppApplication.currentUser.getFriendCount()));
            radioFollowNumView.setText("" + StringUtils.formatCount(AppApplication.currentUser.getFollowCount()));
            radioFansNumView.setText("" + StringUtils.formatCount(AppApplication.currentUser.getFansCount()));
        } else {
            // A resource id of 0 is what the other branch passes in place of the badge drawable.
            userHeadView.setDrawableBottom_right(0);
            radioLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);
            revenueCenterView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);

            audioNumView.setText("" + StringUtils.formatCount(AppApplication.currentUser.getAudioCount()));
            friendNumView.setText("" + StringUtils.formatCount(AppApplication.currentUser.getFriendCount()));
            followNumView.setText("" + StringUtils.formatCount(AppApplication.currentUser.getFollowCount()));
        }
    }

    /**
     * Returns true after starting LoginActivity for a visitor (user id 0), tagged with the
     * fromPage extra. For a logged-in user it returns false and leaves pendingIntent unchanged.
     */
    private boolean redirectIfNotLoggedIn() {
        boolean redirected = false;
        if (0 == AppApplication.currentUser.getUserId()) {
            pendingIntent = new Intent();
            pendingIntent.putExtra("fromPage", "MainPageMyFragment");
            pendingIntent.setClass(context, LoginActivity.class);
            context.startActivity(pendingIntent);
            redirected = true;
        }
        return redirected;
    }
    
    /**
     * Called by EventBus on the main thread. Only the text "MainPageMyFragment" is acted on, and
     * it can only show the fans dot, never hide it. The "MainPagerActivity" text posted from
     * onClick is ignored here.
     */
    public void onEventMainThread(TextHolder textHolder){
		String fromPage = textHolder.getText();
		if(fromPage!=null){
            if("MainPageMyFragment".equals(fromPage)){
                if(AppUtils.fansUnread!=0){
                    fansRedDot.setVisibility(View.VISIBLE);
                }
            } 
            
		}
	}
	
	/**
	 * Main-thread handler keyed on the point type. Type 9 redraws both dots; type 2 rewrites both
	 * friend counts; types 4 and 5 rewrite the radio fans count and redraw the dots. Any other
	 * type is ignored.
	 */
	public void onEventMainThread(Point point) {
        int type = point.getType();
        if (type == 9)
        	refreshRedDots();
        else if(type == 2){
        	// Both friend views are updated because refreshUserInfo decides which layout is
        	// showing.
        	friendNumView.setText(""+StringUtils.formatCount(AppApplication.currentUser.getFriendCount()));
            radioFriendNumView.setText(""+StringUtils.formatCount(AppApplication.currentUser.getFriendCount()));
        }else if(type==4||type==5){
        	radioFansNumView.setText(""+StringUtils.formatCount(AppApplication.currentUser.getFansCount()));
        	refreshRedDots();
        }
	}

    /**
     * A failed profile load still repaints, so the page shows the cached currentUser values.
     */
    @Override
    public void onError(String result) {
        refreshUserInfo();
    }

    @Override
    public void onProfileLoaded(SongDetail result) {
        refreshUserInfo();
    }

    @Override
    public void onFailure(String result) {
        // Only non-empty messages are logged; null or empty ones are dropped.
        if(result!=null&&result.length()>0){
            Log.d("MainPageMyFragment",result);
        }
    }

    @Override
    public void onResult(Notice result) {

    }

    /**
     * The first call builds the adapter with this call's list. Later calls only notify the
     * existing adapter, which was built with the first call's list, so this call's list is not
     * handed to it.
     */
    @Override
    public void onBannersLoaded(List<DownloadTask2> currentTasks) {
        if(slidePagerAdapter==null){
            slidePagerAdapter = new MyBannerPagerAdapter(currentTasks,context);
            viewPager.setAdapter(slidePagerAdapter);
        }else {
            slidePagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFriendStateChanged(int state) {
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onUnbindSuccess() {
        
    }

    @Override
    public void onFollowChanged() {

    }

    @Override
    public void onError(int type, UploadError result, String tips) {

    }
}
