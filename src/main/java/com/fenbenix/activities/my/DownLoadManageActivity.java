/*
 * Hosts three fragment tabs in a ViewPager under a back button and three tab buttons. Each button
 * moves the pager to a fixed index, and each page change restyles the buttons so the selected one
 * has white text and a "selected" background. It also reports pause and resume to StatService and
 * releases the player view on destroy.
 */
package com.fenbenix.activities.my;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TabPagerAdapter;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.fragment.DowningAudioFragment;
import com.fenbenix.fragment.DownloadAlbumFragment;
import com.fenbenix.fragment.PlaybackState;
import com.fenbenix.util.StatusBarUtils;

public class DownLoadManageActivity extends FragmentActivity {
	
	private Button backButton;
	private PlayerViewLinearLayout playerView;

	/**
	 * Tab order is 0 album, 1 PlaybackState, 2 downing; the button indices in initTabButtons and
	 * the branches in onPageSelected must follow this order.
	 */
	private TabPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private Button albumButton,downedButton,downingButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_downloadmanage_main);
		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
		playerView=(PlayerViewLinearLayout) findViewById(R.id.pv_downloadmanage);
		backButton=(Button) findViewById(R.id.btn_downmanageback);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The pager is built before the buttons are looked up, which works because no
		// page-selection callback fires during setup.
		initViewPager();
		initTabButtons();
		
		super.onCreate(savedInstanceState);
	}
	
	private void initTabButtons() {
		albumButton=(Button) findViewById(R.id.btn_albumdownbtn);
		albumButton.setOnClickListener(new TabClickListener(0));
		
		downedButton=(Button) findViewById(R.id.btn_downedaudiobtn);
		downedButton.setOnClickListener(new TabClickListener(1));
		
		downingButton=(Button) findViewById(R.id.btn_downingaudiobtn);
		downingButton.setOnClickListener(new TabClickListener(2));
	}
	
	private void initViewPager() {
		viewPager=(ViewPager) findViewById(R.id.download_viewpager);
		pagerAdapter=new TabPagerAdapter(this);
		pagerAdapter.addTab(DownloadAlbumFragment.class,null);
		pagerAdapter.addTab(PlaybackState.class,null);
		pagerAdapter.addTab(DowningAudioFragment.class,null);
		// Keeping both neighbouring pages alive means a tab switch does not rebuild a fragment.
		viewPager.setOffscreenPageLimit(2); //预加载3个界面
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		// The listener is attached after setCurrentItem(0), so the initial selection does not
		// restyle the buttons and their first look comes from the layout.
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
	}
	
	/**
	 * Holds a fixed page index given at construction; one instance is used per tab button.
	 */
	private class TabClickListener implements View.OnClickListener{
		
		private int tabIndex = 0;
		
		public TabClickListener(int index){
			tabIndex = index;
		}
		
		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(tabIndex);
		}
	}
	public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Reads the pager's current item rather than the callback argument; each branch makes
			// one button white with its left, centre or right selected drawable and turns the
			// other two green with unselected drawables.
			if (viewPager.getCurrentItem() == 0) {
				albumButton.setTextColor(getResources().getColorStateList(com.netease.nim.uikit.R.color.white));
				albumButton.setBackgroundResource(R.drawable.bg_public_leftmenu_selected);
				
				downedButton.setTextColor(getResources().getColorStateList(R.color.text_mgreen_5dc215));
				downedButton.setBackgroundResource(R.drawable.bg_public_centremenu_unselect);
				
				downingButton.setTextColor(getResources().getColorStateList(R.color.text_mgreen_5dc215));
				downingButton.setBackgroundResource(R.drawable.bg_public_rightmenu_unselect);
			}
			if (viewPager.getCurrentItem() == 1) {
				downedButton.setTextColor(getResources().getColorStateList(com.netease.nim.uikit.R.color.white));
				downedButton.setBackgroundResource(R.drawable.bg_public_centremenu_selected);
				
				downingButton.setTextColor(getResources().getColorStateList(R.color.text_mgreen_5dc215));
				downingButton.setBackgroundResource(R.drawable.bg_public_rightmenu_unselect);
				
				albumButton.setTextColor(getResources().getColorStateList(R.color.text_mgreen_5dc215));
				albumButton.setBackgroundResource(R.drawable.bg_public_leftmenu_unselect);
			}
			if (viewPager.getCurrentItem() == 2) {
				downingButton.setTextColor(getResources().getColorStateList(com.netease.nim.uikit.R.color.white));
				downingButton.setBackgroundResource(R.drawable.bg_public_rightmenu_selected);
				
				downedButton.setTextColor(getResources().getColorStateList(R.color.text_mgreen_5dc215));
				downedButton.setBackgroundResource(R.drawable.bg_public_centremenu_unselect);

				albumButton.setTextColor(getResources().getColorStateList(R.color.text_mgreen_5dc215));
				albumButton.setBackgroundResource(R.drawable.bg_public_leftmenu_unselect);
			}
		}
	}
	
	@Override
	protected void onPause() {
		// Pairs with StatService.onResume so that page time is recorded per visit.
		StatService.onPause(this);
		super.onPause();
	}
	

	@Override
	protected void onResume() {
		StatService.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// The embedded player view is released before the activity is destroyed.
		playerView.release();
		super.onDestroy();	
	}
}
