/*
 * Builds pager pages from registered fragment classes and their arguments. addTab appends a tab
 * and notifies the pager. getItem creates a new fragment by class name each time it is called.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged makes the pager rebuild all
 * pages, and destroyItem does nothing.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
	private final Context mContext;
	private final ArrayList<Tab> mTabs = new ArrayList<Tab>();

	static final class Tab {
		private final Class<?> fragmentClass;
		private final Bundle arguments;

		Tab(Class<?> _fragmentClass, Bundle _arguments) {
			fragmentClass = _fragmentClass;
			arguments = _arguments;
		}
	}

	public TabPagerAdapter(FragmentActivity activity) {
		super(activity.getSupportFragmentManager());
		mContext = activity;
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		Tab tab = mTabs.get(position);
		// Fragment.instantiate creates the fragment through its public no-argument constructor and
		// sets the stored Bundle as its arguments.
		return Fragment.instantiate(mContext, tab.fragmentClass.getName(), tab.arguments);
	}

	public void addTab(Class<?> fragmentClass, Bundle args) {
		Tab tab = new Tab(fragmentClass, args);
		mTabs.add(tab);
		notifyDataSetChanged();
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are intentionally not destroyed
	}
	@Override
	public int getItemPosition(Object object) {
		// Reports every existing page as gone, so each page is re-created after a tab is added.
		return POSITION_NONE;
	}
}
