/*
 * Hosts a two-tab header over a ViewPager of child fragments and a search button that opens
 * SearchMainActivity. The tabs jump to pages 0 and 1, and page selection recolours the tab
 * matching the page. The pager holds three fragments, so selecting page 2 leaves both tabs grey.
 * Statistics are reported in onPause and onResume, and the player view is released in onDestroy.
 */
package com.fenbenix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.search.SearchMainActivity;
import com.fenbenix.customview.PlayerViewLinearLayout;

import java.util.ArrayList;
import java.util.List;

/** 
* 类描述：动态Fragment
*/
public class FindFragment2 extends Fragment implements View.OnClickListener {
	private View rootView;
	
	private PlayerViewLinearLayout playerView;
	
	private ViewPager viewPager;
	private TrendsPagerAdapter pagerAdapter;
	private List<Fragment> fragments=new ArrayList<Fragment>();
	
	private TextView[] tabViews=new TextView[2];
	/**
	 * Read only when the pager is set up, to choose the starting page and which tab starts green.
	 * The code shown never updates it when pages change.
	 */
	public int currentPage=0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.mainpage_find, null);
		initViews();
		initPager();
		return rootView;
	}
	
	private void initViews(){
		playerView=(PlayerViewLinearLayout)rootView.findViewById(R.id.pv_findfragment);
		rootView.findViewById(R.id.ibn_serach).setOnClickListener(this);
		
		tabViews[0]=(TextView)rootView.findViewById(R.id.textviewFollow);
		tabViews[0].setText("推荐");
		tabViews[1]=(TextView)rootView.findViewById(R.id.textviewHardcover);
		tabViews[1].setText("精装");
		for(int i=0;i<tabViews.length;i++){
			tabViews[i].setOnClickListener(this);
		}
	}
	
	private void initPager(){
		if(viewPager==null){
			viewPager = (ViewPager) rootView.findViewById(R.id.trendsViewPager);
		}
		// The fragment list is a field, so on a view rebuild the same child fragments and adapter
		// are reused rather than recreated.
		if(pagerAdapter==null && fragments.isEmpty()){
			fragments.add(new FindFragment());
			fragments.add(new HardcoverFragment());
			fragments.add(new SubscribeFragment());
			tabViews[currentPage].setTextColor(getResources().getColor(R.color.text_light_green));
			// Uses the child fragment manager, so the pages are nested in and owned by this
			// fragment.
			pagerAdapter = new TrendsPagerAdapter(getChildFragmentManager());
		}
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPage);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				for(int i=0;i<tabViews.length;i++){
					if(i!=position){
						tabViews[i].setTextColor(getResources().getColor(R.color.text_mblack_666666));
					}else{
						tabViews[position].setTextColor(getResources().getColor(R.color.text_light_green));
					}
				}
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	
	class TrendsPagerAdapter extends FragmentStatePagerAdapter {
		public TrendsPagerAdapter(FragmentManager fm) {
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
		
		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as changed, so each
			// notifyDataSetChanged rebuilds the pages.
			return POSITION_NONE;//表示不进行比较，直接更新
		}
	}
	
	public void selectPage(int page){
		// Ignored until initPager has found the pager.
		if(viewPager!=null){
			viewPager.setCurrentItem(page);
		}
	}
	
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ibn_serach:
			Intent intent=new Intent();
			intent.setClass(getActivity(), SearchMainActivity.class);
			getActivity().startActivity(intent);
			break;
		case R.id.textviewFollow:
			selectPage(0);
			break;
		case R.id.textviewHardcover:
			selectPage(1);
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	@Override
	public void onDestroy() {
		// playerView is only set in onCreateView, so this assumes the view was created.
		playerView.release();
		super.onDestroy();
	}
}
