/*
 * Supplies a pager with exactly two fixed pages: the bought-albums fragment at position 0 and the
 * bought-audio fragment at position 1, both created when the adapter is built.
 */
package com.fenbenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbenix.activities.album.MyBuyAlbumFragment;
import com.fenbenix.activities.album.MyBuyAudioFragment;

import java.util.ArrayList;
import java.util.List;

public class AlbumPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Public so the host screen can reach each page directly; getItem returns these same
     * instances.
     */
    public MyBuyAlbumFragment firstFragment = new MyBuyAlbumFragment();
    public MyBuyAudioFragment secondFragment = new MyBuyAudioFragment();

    public AlbumPagerAdapter(FragmentManager fm) {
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
