/*
 * Hosts a two-page ViewPager of purchases, with page 0 under the album tab and page 1 under the
 * audio tab. Tabs and pages stay in sync both ways: a tab tap sets the page and the tab state, and
 * a swipe calls updateTabs from onPageSelected. finishWithResult finishes the activity; it first
 * sets result 555 when the activity was opened from "MainPageMyFragment" and either fragment flag
 * it reads is true.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.AlbumPagerAdapter;
import com.fenbenix.util.StatusBarUtils;

/**
 * 我的购买
 * 
 */
public class MyBuyAlbumActivity extends FragmentActivity implements View.OnClickListener {
	private TextView albumTab;
	private TextView audioTab;
	private ViewPager viewPager;
	private ImageView backImage;
	private AlbumPagerAdapter pagerAdapter;
	private String fromPage = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hardcover_mybuyalbum);
		StatusBarUtils.setStatusBarColor(this, 0xffffffff);
		// May be null; only finishWithResult reads it.
		fromPage = getIntent().getStringExtra("fromPage");
		initViews();
		initAdapter();
		initListeners();
	}

	private void initViews() {
		albumTab = (TextView) findViewById(R.id.tv_mybuyalbum_album);
		backImage = (ImageView) findViewById(R.id.iv_mybuyalbum_back);
		audioTab = (TextView) findViewById(R.id.tv_mybuyalbum_audio);
		viewPager = (ViewPager) findViewById(R.id.vp_mybuyalbum_content);
		// Marks the album tab to match page 0; the tab text colors are not set until the first
		// call to updateTabs.
		albumTab.setSelected(true);
	}

	private void initAdapter() {
		pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
	}

	private void initListeners() {
		albumTab.setOnClickListener(this);
		audioTab.setOnClickListener(this);
		backImage.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Any position other than 0 is treated as the audio tab.
				if (position == 0) {
					updateTabs(true, false);
				} else {
					updateTabs(false, true);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_mybuyalbum_back:
			finish();
			break;
		case R.id.tv_mybuyalbum_album:
			updateTabs(true, false);
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_mybuyalbum_audio:
			updateTabs(false, true);
			viewPager.setCurrentItem(1);
			break;
		}
	}

	/**
	 * The selected tab gets white text and the other swipe_green; the colors follow albumSelected
	 * alone, so callers pass opposite values.
	 */
	private void updateTabs(boolean albumSelected, boolean audioSelected) {
		albumTab.setSelected(albumSelected);
		audioTab.setSelected(audioSelected);
		if (albumSelected) {
			albumTab.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
			audioTab.setTextColor(getResources().getColor(R.color.swipe_green));
		} else {
			albumTab.setTextColor(getResources().getColor(R.color.swipe_green));
			audioTab.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
		}
	}

	public void finishWithResult() {
		// Reads flags straight off the two fragments held by pagerAdapter, so both must be
		// non-null when this runs.
		if ((pagerAdapter.firstFragment.jumpedToMarket || pagerAdapter.secondFragment.shouldNavigate) && fromPage != null
				&& "MainPageMyFragment".equals(fromPage)) {
			Intent intent = new Intent();
			// Result 555 carries an empty intent; when the condition fails, finish() leaves the
			// default result.
			setResult(555, intent);
		}
		finish();
	}
}
