package com.fenbenix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbenix.activities.album.LeftAlbumFragment;
import com.fenbenix.activities.album.RightAlbumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are fixed at two; the fragments are created with the adapter and exposed so callers can
 * reach them directly.
 */
public class AlbumPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();
    public LeftAlbumFragment firstFragment = new LeftAlbumFragment();
    public RightAlbumFragment secondFragment = new RightAlbumFragment();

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
