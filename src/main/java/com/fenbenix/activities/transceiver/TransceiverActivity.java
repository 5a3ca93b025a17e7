/*
 * Hosts two pages in a ViewPager, each with a tab label above it, one for popular hosts and one
 * for new hosts. Tapping a label moves the pager, and swiping the pager updates the labels. Both
 * paths go through updateTabs, so the selected state and the text colors stay in step.
 */
package com.fenbenix.activities.transceiver;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TransceiverPagerAdapter;
import com.fenbenix.util.StatusBarUtils;

public class TransceiverActivity extends FragmentActivity implements View.OnClickListener {
	private ViewPager viewPager;
	private ImageView backButton;
	private TextView hotTab;
	private TextView newTab;
	private TransceiverPagerAdapter pagerAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses a layout whose view ids name another screen; bindViews replaces the tab texts.
		setContentView(R.layout.activity_hardcover_mybuyalbum);
        StatusBarUtils.setStatusBarColor(this, -1);
		// bindViews has to run first, because the adapter and listener setup use the views it
		// finds.
		bindViews();
		setupAdapter();
		setupListeners();
	}
	private void bindViews()
	{
		hotTab = (TextView)findViewById(R.id.tv_mybuyalbum_album);
		backButton = (ImageView) findViewById(R.id.iv_mybuyalbum_back);
		newTab = (TextView)findViewById(R.id.tv_mybuyalbum_audio);
		viewPager = (ViewPager)findViewById(R.id.vp_mybuyalbum_content);
		hotTab.setText("热门主播");
		newTab.setText("新晋主播");
		// Only the selected state is set at start; the text colors are changed only by updateTabs.
		hotTab.setSelected(true);
	}
	private void setupAdapter()
	{
		pagerAdapter = new TransceiverPagerAdapter(this.getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
	}
	private void setupListeners()
	{
		hotTab.setOnClickListener(this);
		newTab.setOnClickListener(this);
		backButton.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) 
			{
				// Page 0 selects the first tab, and every other page selects the second.
				if(arg0==0)
				{
					updateTabs(true, false);
				}
				else
				{
					updateTabs(false, true);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.iv_mybuyalbum_back:
			finish();
			break;
		case R.id.tv_mybuyalbum_album:
			updateTabs(true, false);
			// When the page changes, setCurrentItem also fires onPageSelected, which calls
			// updateTabs again with the same values.
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_mybuyalbum_audio:
			updateTabs(false, true);
			viewPager.setCurrentItem(1);
			break;
		}
	}
	/**
	 * The selected tab gets white text and the other gets swipe_green; every caller passes exactly
	 * one true argument.
	 */
	private void updateTabs(boolean hot, boolean newer)
	{
		hotTab.setSelected(hot);
		newTab.setSelected(newer);
		if(hot)
		{
			hotTab.setTextColor(this.getResources().getColor(com.netease.nim.uikit.R.color.white));
			newTab.setTextColor(this.getResources().getColor(R.color.swipe_green));
		}
		else
		{
			hotTab.setTextColor(this.getResources().getColor(R.color.swipe_green));
			newTab.setTextColor(this.getResources().getColor(com.netease.nim.uikit.R.color.white));
		}
	}
}
