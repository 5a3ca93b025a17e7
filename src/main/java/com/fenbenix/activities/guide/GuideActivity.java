/*
 * Shows a three-page full-screen introduction in a ViewPager with a row of dot indicators, and
 * records in SharedPreferences that the guide has been opened. initViews builds the dots and
 * inflates the three pages; the last page holds the register, login and start controls.
 * GuidePageChangeListener highlights the dot for the selected page, and GuidePagerAdapter serves
 * the pre-inflated page views. Each of the three controls opens the next screen and finishes this
 * one.
 */
package com.fenbenix.activities.guide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;

import java.util.ArrayList;

//引导页Activity
public class GuideActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private ArrayList<View> pages;
    private ImageView[] dots;
    private ImageView registerButton, loginButton;
    private TextView startButton;
    /**
     * Stays -1 when the platform does not expose the status_bar_height dimension.
     */
    private int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取状态栏高度
        statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");// 获取status_bar_height的资源ID
        if (resourceId > 0) {// 根据资源ID获取高度
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The window feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_main);

        // isFirstInto is written as 1 as soon as the guide opens, before any page is viewed.
        // apply() writes it to disk asynchronously.
        SharedPreferences sp = getSharedPreferences("yishuo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("isFirstInto", 1);
        editor.apply();

        initViews();
        initListeners();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        LinearLayout layoutDian = (LinearLayout) findViewById(R.id.layout_dian);

        // Each dot is 20×20 pixels with a 20-pixel left margin, and one LayoutParams object is
        // shared by all three dots.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
        layoutParams.setMargins(20, 0, 0, 0);
        // The dot count must equal the page count of 3, because onPageSelected indexes dots by
        // page position.
        dots = new ImageView[3];

        for (int i = 0; i < dots.length; i++) {
            ImageView imageView = new ImageView(this);// 小圆点
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(10, 0, 10, 0);
            dots[i] = imageView;
            // Dot 0 starts highlighted to match the pager's initial page.
            if (i == 0) { // 默认第一张图片为选中状态
                dots[i].setBackgroundResource(R.drawable.icon_guidepoint_hl);
            } else {
                dots[i].setBackgroundResource(R.drawable.icon_guidepoint_normal);
            }
            layoutDian.addView(dots[i]);
        }

        //初始化引导页面
        LayoutInflater inflater = LayoutInflater.from(this);
        // 图片资源
        View slideItem1 = inflater.inflate(R.layout.slide_item_1, null);
        View slideItem2 = inflater.inflate(R.layout.slide_item_2, null);
        View slideItem3 = inflater.inflate(R.layout.slide_item_3, null);

        //最后一页控件
        registerButton = (ImageView) slideItem3.findViewById(R.id.tv_register);
        loginButton = (ImageView) slideItem3.findViewById(R.id.tv_login);
        startButton = (TextView) slideItem3.findViewById(R.id.btn_startgoto);

        pages = new ArrayList<>();
        pages.add(slideItem1);
        pages.add(slideItem2);
        pages.add(slideItem3);

        GuidePagerAdapter viewPagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    private void initListeners() {
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_register:
                Intent intentRegister = new Intent();
                // Register and login both open LoginActivity with into_type 0; they differ only in
                // the fromPage extra.
                intentRegister.putExtra("into_type", 0);
                intentRegister.putExtra("fromPage", "GuideActivityToRegister");
                intentRegister.setClass(this, LoginActivity.class);
                startActivity(intentRegister);
                finish();
                break;
            case R.id.tv_login:
                Intent intentLogin = new Intent();
                intentLogin.putExtra("into_type",0);
                intentLogin.putExtra("fromPage", "GuideActivity");
                intentLogin.setClass(this, LoginActivity.class);
                startActivity(intentLogin);
                finish();
                break;
            // The start button skips login and goes straight to MainPagerActivity.
            case R.id.btn_startgoto:
                Intent intent = new Intent(GuideActivity.this, MainPagerActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * The selected dot is set highlighted and every other dot is set normal; for example,
         * selecting page 2 highlights dots[2] and resets dots[0] and dots[1].
         */
        @Override
        public void onPageSelected(int selectedPosition) {
            for (int i = 0; i < dots.length; i++) {
                dots[selectedPosition].setBackgroundResource(R.drawable.icon_guidepoint_hl);
                if (selectedPosition != i) {
                    dots[i].setBackgroundResource(R.drawable.icon_guidepoint_normal);
                }
            }
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in pages and is added back by instantiateItem
            // when the user returns to it.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        // 表示标题
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based, so position 0 gives "1".
            return "" + (position + 1);
        }
    }
}
