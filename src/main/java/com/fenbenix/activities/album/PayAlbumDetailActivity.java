/*
 * Shows an album the user has already paid for as two swipeable pages, a detail page and an audio
 * page, with one tab label for each page. onCreate builds the tab views first and then the
 * ViewPager, because the pager setup colours tab 0 and wires page changes back to the tab colours.
 * Tapping a tab switches the page, and swiping a page recolours the tabs. Leaving through the back
 * button or the hardware back key returns result code 105 with the current album, which setAlbum
 * may have replaced.
 */
package com.fenbenix.activities.album;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Album;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑详情 已付费
 */

public class PayAlbumDetailActivity extends FragmentActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private PayAlbumAudioFragment audioFragment;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private Album album;
	/**
	 * Index i is tab label i and also pager page i: 0 is detail, 1 is audio.
	 */
	private TextView[] tabViews = new TextView[2];
	private AlbumPagerAdapter pagerAdapter;
	public boolean albumChanged = false;

	public Album getAlbum() {
		return album;
	}

	public void setAlbum(Album album) {
		this.album = album;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_paidalbumdetail_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// The album arrives as a Serializable extra under "album" and is handed back under the
		// same key when the screen closes.
		album = (Album) getIntent().getSerializableExtra("album");

		initViews();
		initViewPager();

		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		Button backButton = (Button) findViewById(R.id.btn_fansback);
		tabViews[0] = (TextView) findViewById(R.id.textview_detail);
		tabViews[1] = (TextView) findViewById(R.id.textview_audio);
		// 监听器
		backButton.setOnClickListener(this);
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setOnClickListener(this);
		}
	}

	private void initViewPager() {
		if (viewPager == null) {
			viewPager = (ViewPager) findViewById(R.id.trendsViewPager);
		}
		// The guard means the two fragments are created and added only once, even if this method
		// runs again. Tab 0 starts green because page 0 is selected just below.
		if (pagerAdapter == null && fragments.isEmpty()) {
			fragments.add(new PaidAlbumDetailFragment());
			audioFragment = new PayAlbumAudioFragment();
			fragments.add(audioFragment);
			tabViews[0].setTextColor(getResources().getColor(R.color.text_light_green));
			pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager());
		}

		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// There are only two pages, so a limit of 1 keeps both fragments alive while the user
		// switches between them.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				// Exactly one tab ends up green. For example, selecting page 1 turns tab 0 grey
				// and tab 1 green.
				for (int i = 0; i < tabViews.length; i++) {
					if (i != arg0) {
						tabViews[i].setTextColor(getResources().getColor(R.color.text_mblack_666666));
					} else {
						tabViews[arg0].setTextColor(getResources().getColor(R.color.text_light_green));
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	public void setExpectedCount(int expectedCount) {
		// audioFragment is assigned only in initViewPager, so this call is valid only after
		// onCreate has run.
		audioFragment.setExpectedCount(expectedCount);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_fansback:
			Intent intent = new Intent();
			intent.putExtra("album", album);
			// Code 105 carries the album back to the caller, the same as the hardware back path in
			// onKeyDown.
			setResult(105, intent);
			finish();
			break;
		case R.id.textview_detail:
			viewPager.setCurrentItem(0);
			break;
		case R.id.textview_audio:
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	// 监听物理键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK // 监听按键
				&& event.getRepeatCount() == 0) {
			Intent intent = new Intent();
			intent.putExtra("album", album);
			setResult(105, intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	class AlbumPagerAdapter extends FragmentStatePagerAdapter {

		public AlbumPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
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

		// 强制Fragment刷新
		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes every page count as changed whenever the adapter is
			// notified. FragmentStatePagerAdapter then rebuilds each page through getItem.
			return POSITION_NONE;
		}

	}
}
