package com.fenbenix.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.group.fragment.MyGroupListFragment;
import com.fenbenix.activities.search.SearchMainActivity;
import com.fenbenix.model.Audio;
import com.fenbenix.model.TextHolder;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 - 动态fragment
 */
public class TrendsFragment extends Fragment implements View.OnClickListener{

    private View rootView;

    private Context context;

    private FollowFragment followFragment ;
    private MyGroupListFragment groupFragment ;

    /** 主页 -- 发布栏动画效果显示布局  */
    private LinearLayout trendsReleaseLayout;

    private ViewPager viewPager ;
    private TrendsPagerAdapter pagerAdapter;

    public static boolean needRefresh = false;
    /** 发布栏动画效果图标 */
    private ImageView imageViewTrendsRelease;
    /** 发布栏转动动画 */
    private Animation releaseAnimation;

    public static boolean guideFinished= false;
    private SharedPreferences prefs;
    private Dialog dialog;
    private int guidePosition ;
    private int [] guideLayouts = {
            R.layout.layout_trends_shut
    };

    // 音频播放器的操作栏
    private PlayerViewLinearLayout playerView;

    // 主页 -- 订阅图标红点
    private ImageView followDot ;
    private ImageView groupDot ;
    private ImageView subscribeDot ;

    private boolean releaseOpen;
    private int currentPage ;

    private List<Fragment> fragments=new ArrayList<Fragment>();
    /**
     * Indexed 0..2 in the same order as the pager pages and the three dots, so tab i and page i
     * must stay aligned.
     */
    private TextView tabs[] = new TextView[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the XML root are dropped and sizing
        // comes from the inner views.
        rootView = inflater.inflate(R.layout.mainpage_trendsfragment, null);
        context = rootView.getContext();

        // The flag under "MainPage_TrendsFragment" is written in showGuideDialog and read again in
        // resetGuide; both must use the same file and key.
        prefs = getActivity().getSharedPreferences("yishuo", Context.MODE_PRIVATE);

        if (!prefs.getBoolean("MainPage_TrendsFragment", false)) {
            showGuide();
        }

        // Registered only if not yet registered and unregistered only in onDestroy, so the EventBus
        // registration outlives a view that is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        trendsReleaseLayout = (LinearLayout) rootView.findViewById(R.id.linear_trends_release);
        imageViewTrendsRelease = (ImageView) rootView.findViewById(R.id.iv_trends_release);

        // 音频发布排序动画效果--开始
        releaseAnimation = AnimationUtils.loadAnimation(TrendsFragment.this.getActivity(), R.anim.release_rotating);
        // 音频发布排序动画效果--结束
        LinearInterpolator lin = new LinearInterpolator();
        // 设置补间(Line interpolator)动画,传进LinearInterpolator
        releaseAnimation.setInterpolator(lin);
        // 加载控件
        bindViews();
        //初始化Pager
        initPager();

        return rootView;
    }

    // 主页 -- 显示动画发布栏并旋转
    public void showRelease() {
        // Recorded so that tapping the first tab shows the release bar again after it has been
        // hidden by switching to another tab.
        releaseOpen = true;
        // The release bar belongs to the first page, so the pager is moved there before the bar is
        // shown.
        viewPager.setCurrentItem(0);
        trendsReleaseLayout.setVisibility(View.VISIBLE);
        imageViewTrendsRelease.startAnimation(releaseAnimation);
    }

    public void hideRelease(boolean refresh) {
        releaseOpen = false;
        // followFragment is set in initPager, so this must not run before onCreateView.
        if(refresh)
            followFragment.refresh();
        // Clears the rotation only when the bar was shown, so a repeated call does nothing more
        // than reset the flag.
        if(trendsReleaseLayout.getVisibility() == View.VISIBLE){
            trendsReleaseLayout.setVisibility(View.GONE);
            imageViewTrendsRelease.clearAnimation();
        }
    }

    private void showGuide(){
        // update is true, so this single guide page marks the guide done as soon as it is shown
        // and never chains to another page.
        showGuideDialog(R.layout.layout_trends_shut,true);
    }

    /**
     * Each call raises guidePosition by one. When update is false, a tap on the guide shows
     * guideLayouts[guidePosition] next, and update becomes true on the third page.
     */
    private void showGuideDialog(int guideLayout,final boolean update){
        if(getActivity()!=null) {
            View guideView = View.inflate(getActivity(), guideLayout, null);
            dialog = new Dialog(getActivity(), R.style.matte_guide_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT);
            dialog.setContentView(guideView, layoutParams);

            dialog.setCanceledOnTouchOutside(true);
            guideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field holds the newest dialog, so each tap dismisses only the page that
                    // is now on screen.
                    dialog.dismiss();
                    if(!update) {
                        if (guidePosition == 1) {
                            if(trendsReleaseLayout.getVisibility() == View.VISIBLE)
                                trendsReleaseLayout.setVisibility(View.GONE);
                            viewPager.setCurrentItem(1);
                            AppUtils.groupTrendsUnread = 0;
                            EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                            groupDot.setVisibility(View.GONE);
                        }
                        if (guidePosition < 3) {
                           // guideLayouts has a single entry, so this index is valid only while
                           // guidePosition is 0.
                           showGuideDialog(guideLayouts[guidePosition],guidePosition == 2);
                        }
                    }
                }
            });

            dialog.show();
            // Incremented after show(), so inside the click handler guidePosition is already the
            // index of the next page.
            guidePosition++;
            if(update){
                //完成引导
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("MainPage_TrendsFragment", true);
                editor.apply();
            }
        }
    }

    // 控件绑定
    private void bindViews() {

        followDot = (ImageView) rootView.findViewById(R.id.iv_home_follow_shape);
        groupDot = (ImageView) rootView.findViewById(R.id.iv_home_circle_shape);
        subscribeDot = (ImageView) rootView.findViewById(R.id.iv_home_subscribe_shape);
        // 音频播放器的操作栏
        playerView = (PlayerViewLinearLayout) rootView.findViewById(R.id.pv_home_play);

        // The counters in AppUtils persist across view recreation, so the dots are restored from
        // them here.
        if(AppUtils.groupTrendsUnread==1)groupDot.setVisibility(View.VISIBLE);
        if(AppUtils.subscribeUnread==1)subscribeDot.setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.ibn_home_add).setOnClickListener(this);

        tabs[0] = (TextView) rootView.findViewById(R.id.tv_home_friend);
        tabs[1] = (TextView) rootView.findViewById(R.id.tv_home_group);
        tabs[2] = (TextView) rootView.findViewById(R.id.tv_home_subscribe);
        for(int i=0;i<3;i++){
            tabs[i].setOnClickListener(this);
        }

    }


    private void initPager(){
        //设置ViewPager
        if(viewPager==null) viewPager = (ViewPager) rootView.findViewById(R.id.trendsViewPager);
        // Instances are created only on the first call, together with the list, so
        // followFragment stays the page actually shown after a view recreation.
        // The list is filled only once, so a repeated call reuses the existing adapter and pages.
        if(pagerAdapter==null && fragments.isEmpty()){
            groupFragment = new MyGroupListFragment();
            followFragment = new FollowFragment();
            fragments.add(followFragment);
            // Only the first tab is colored here; onPageSelected does not fire for the initial
            // page.
            tabs[0].setTextColor(Color.parseColor("#5dc215"));//设置当前Tab颜色
            fragments.add(groupFragment);
            fragments.add(new SubscribeFragment2());

            pagerAdapter= new TrendsPagerAdapter(getChildFragmentManager());
        }

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive, so switching tabs does not destroy them and
        // reload their data.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int index) {
                currentPage = index;
                //切换时清除所有Tab颜色
                for(int i=0;i<3;i++) {
                    // 5dc215 marks the selected tab and 666666 the others.
                    if(i!=index)tabs[i].setTextColor(Color.parseColor("#666666"));
                    else tabs[index].setTextColor(Color.parseColor("#5dc215"));//设置当前Tab颜色
                }
                // Each page clears its own counter and dot, then posts "MainPagerActivity" so
                // other receivers can update their badges.
                if(index==0){
                    AppUtils.followTrendsUnread=0;
                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                    followDot.setVisibility(View.GONE);
                }
                if(index==1){
                    AppUtils.groupTrendsUnread=0;
                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                    groupDot.setVisibility(View.GONE);
                }
                if(index==2){
                    AppUtils.subscribeUnread=0;
                    EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                    subscribeDot.setVisibility(View.GONE);
                }
            }
        });
    }

    class TrendsPagerAdapter extends FragmentStatePagerAdapter {
        public TrendsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            // Returns the same instances held in fragments instead of creating new ones, so state
            // saved by the adapter and these references refer to the same objects.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
            return POSITION_NONE;
        }
    }

    // 主页顶部推送标志事件接收
    public void onEventMainThread(TextHolder holder) {
        String content = holder.getValue();
        if (content != null) {
            if ("MainPage_TrendsFragment".equals(content)) {
                // A value of 1 means unseen items. The dot is shown only for a tab that is not
                // current, and the current tab's counter is cleared below.
                if (AppUtils.followTrendsUnread == 1 && currentPage!=0)followDot.setVisibility(View.VISIBLE);
                if (AppUtils.groupTrendsUnread == 1 && currentPage!=1)groupDot.setVisibility(View.VISIBLE);
                if (AppUtils.subscribeUnread == 1 && currentPage!=2)subscribeDot.setVisibility(View.VISIBLE);
                if(currentPage==0){
                    AppUtils.followTrendsUnread = 0;
                }else if(currentPage==1){
                    AppUtils.groupTrendsUnread = 0;
                }else{
                    AppUtils.subscribeUnread= 0;
                }
            }
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.ibn_home_add:

                Intent i = new Intent();
                i.setClass(getActivity(),SearchMainActivity.class);
                getActivity().startActivity(i);

                break;
            case R.id.tv_home_friend:
                // Restores the release bar that tapping the group or subscribe tab hid while it
                // was open.
                if(releaseOpen)trendsReleaseLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                if(followFragment != null){
                    followFragment.refresh();
                }
                break;
            case R.id.tv_home_group:
                // Set right away so an event that arrives before onPageSelected already sees the
                // new page.
                currentPage = 1;
                if(trendsReleaseLayout.getVisibility() == View.VISIBLE)
                    trendsReleaseLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                AppUtils.groupTrendsUnread = 0;
                EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                groupDot.setVisibility(View.GONE);
                break;
            case R.id.tv_home_subscribe:
                currentPage = 2;
                if(trendsReleaseLayout.getVisibility() == View.VISIBLE)
                    trendsReleaseLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(2);
                AppUtils.subscribeUnread = 0;
                EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                subscribeDot.setVisibility(View.GONE);
                break;
            default:
                    break;
        }
    }

    public void resetGuide(){
        //未完成引导
        if(!prefs.getBoolean("MainPage_TrendsFragment", false)){
            guidePosition =0;
            showGuide();
        }
    }

    /**
     * 去除引导层
     * */
    public void dismissGuide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one in onResume so that the two calls form a pair.
        StatService.onPageEnd(context, "电台");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(context, "电台");
        // The cast requires getAudioList to return an ArrayList. followFragment comes from
        // initPager, which runs before onResume.
        playerView.setPlayList((ArrayList<Audio>) followFragment.getAudioList());
    }

    @Override
    public void onDestroy() {

        // Runs in onDestroy, not in onDestroyView, so the player view of the last inflated layout
        // is the one released.
        playerView.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
