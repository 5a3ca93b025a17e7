/*
 * Serves two fixed ViewPager pages: TransceiverUsersFragment at position 0 and TransceiverFragment
 * at position 1, both created when the adapter is built.
 */
package com.fenbenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbenix.activities.transceiver.TransceiverFragment;
import com.fenbenix.activities.transceiver.TransceiverUsersFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收发页面的ViewPagerAdapter
 */
public class TransceiverPagerAdapter  extends FragmentPagerAdapter {
	private List<Fragment> fragments = new  ArrayList<Fragment>();
	/**
	 * Public so the host can reach the page fragments directly; the order in which the constructor
	 * adds them sets their page positions.
	 */
	public TransceiverUsersFragment firstFragment = new TransceiverUsersFragment();
	public TransceiverFragment secondFragment = new TransceiverFragment();

	public TransceiverPagerAdapter(FragmentManager fm) {
		super(fm);
		fragments.add(firstFragment);
		fragments.add(secondFragment);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
