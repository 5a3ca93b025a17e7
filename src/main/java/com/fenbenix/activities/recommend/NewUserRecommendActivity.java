/*
 * Hosts three recommendation pages in a ViewPager with three dot indicators and a text button that
 * leaves the screen. onCreate must call initTitles before initDots and initPager: initDots adds
 * dots to the layout found in initTitles, and the page listener and page titles read dots and
 * titles. Back opens MainPagerActivity after saving the current user. The button opens
 * MainPagerActivity or the contact-friend settings screen depending on the intent flags. In both
 * cases a still-open LoginActivity is finished along with this activity when MainPagerActivity is
 * opened, and this activity is always finished.
 */
package com.fenbenix.activities.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.settings.Settings_GetContactFriendActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.UserDao;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新用户推荐
 */
public class NewUserRecommendActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private RecommendUserFragment recommendUserFragment;
    private SearchResultFragment searchFragment;
    private UserListFragment userListFragment;
    /**
     * Index of the selected page; getPageTitle styles the title at this index larger and in green.
     */
    private int currentPage;
    private RecommendPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private TextView getFriendText;
    private boolean isFromThird;
    /**
     * isFromThird and isBinding come from intent extras and choose where the friend button leads.
     */
    private boolean isBinding;
    private LinearLayout indicatorLayout;
    /**
     * One indicator image per pager page, same index order as the fragments.
     */
    private ImageView dots[];
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newuserrecommend_main);
        StatusBarUtils.setStatusBarColor(this, 0xffffffff);
        isFromThird = getIntent().getBooleanExtra("isThird", false);
        isBinding = getIntent().getBooleanExtra("isBinding", false);

        initTitles();
        initDots();
        initPager();
    }

    /**
     * The title order matches the fragment order added in initPager: index 0, 1, 2.
     */
    private void initTitles() {
        getFriendText = (TextView) findViewById(R.id.tv_togetfriend);
        getFriendText.setOnClickListener(this);
        titles = new ArrayList<String>();
        titles.add("一说主播");
        titles.add("热门专辑");
        titles.add("活跃用户");
        indicatorLayout = (LinearLayout) findViewById(R.id.layout_spot);
    }

    private void initPager() {
        if (viewPager == null) {
            viewPager = (ViewPager) findViewById(R.id.recommendViewPager);
        }
        recommendUserFragment = new RecommendUserFragment();
        searchFragment = new SearchResultFragment();
        userListFragment = new UserListFragment();
        // The fragment list and adapter are built only when neither exists yet, so the list keeps
        // the first instances added.
        if (pagerAdapter == null && fragments.isEmpty()) {
            fragments.add(recommendUserFragment);
            fragments.add(searchFragment);
            fragments.add(userListFragment);
            pagerAdapter = new RecommendPagerAdapter(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Marks the selected dot and resets every other dot to the plain icon.
                currentPage = arg0;
                for (int i = 0; i < dots.length; i++) {
                    dots[arg0].setBackgroundResource(R.drawable.icon_user_spot_d);
                    if (i != arg0) {
                        dots[i].setBackgroundResource(R.drawable.icon_user_spot);
                    }
                }
            }
        });
    }

    private void initDots() {
        // Dots are 20 by 20 pixels with a 20-pixel left margin; dot 0 starts selected to match
        // page 0.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        params.setMargins(20, 0, 0, 0);
        dots = new ImageView[3];
        for (int i = 0; i < dots.length; i++) {
            ImageView defview = new ImageView(this);
            defview.setLayoutParams(params);
            defview.setPadding(10, 0, 10, 0);
            dots[i] = defview;
            if (i == 0) {
                dots[i].setBackgroundResource(R.drawable.icon_user_spot_d);
            } else {
                dots[i].setBackgroundResource(R.drawable.icon_user_spot);
            }

            indicatorLayout.addView(dots[i]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets AppUtils.isSyncing, saves the current user through UserDao, opens
        // MainPagerActivity with CLEAR_TOP, and finishes the login screen if present and this
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(this, MainPagerActivity.class);
            AppUtils.isSyncing = true;
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            UserDao.getInstance(this).saveUser(AppApplication.currentUser);
            startActivity(intent);
            if (LoginActivity.instance != null) {
                LoginActivity.instance.finish();
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Serves the fixed fragment list built in initPager; the count equals the list size.
     */
    class RecommendPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<Fragment>();

        public RecommendPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Titles get two leading spaces and the spans start at index 1, so the first space stays
         * unstyled. The selected page is drawn at 2.0x in text_light_green, the others at 1.2x in
         * half_black.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            SpannableStringBuilder builder;
            if (position == currentPage) {
                builder = new SpannableStringBuilder("  " + titles.get(currentPage));
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_light_green)), 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(2.0f), 1, builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                builder = new SpannableStringBuilder("  " + titles.get(position));
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.half_black)), 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(1.2f), 1, builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_togetfriend:

                // After a third-party login that is not a binding flow, go to MainPagerActivity;
                // otherwise open the contact-friend screen and tag the source page.
                if (isFromThird && !isBinding) {
                    Intent intent = new Intent();
                    AppUtils.isSyncing = true;
                    intent.setClass(this, MainPagerActivity.class);
                    startActivity(intent);
                    if (LoginActivity.instance != null) {
                        LoginActivity.instance.finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("fromPage", "NewUserRecommendActivity");
                    intent.setClass(this, Settings_GetContactFriendActivity.class);
                    startActivity(intent);
                }
                finish();

                break;

            default:
                break;
        }
    }
}
