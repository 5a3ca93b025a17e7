/*
 * Feeds three fixed fragments to a view pager: GroupAudioFragment, LocalAlbumFragment and
 * AddGroupAudioFragment at positions 0, 1 and 2. They are built once in the constructor, and
 * getItem returns those same instances, so the page count is always three.
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenbenix.fragment.AddGroupAudioFragment;
import com.fenbenix.fragment.GroupAudioFragment;
import com.fenbenix.fragment.LocalAlbumFragment;
import com.fenbenix.model.Audio;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();

    private GroupAudioFragment firstTab;

    private LocalAlbumFragment secondTab;

    private AddGroupAudioFragment thirdTab;

    public MainPagerAdapter(Context context, ArrayList<Audio> playlistInfo, FragmentManager fm) {
        super(fm);
        initTabs();
    }

    /**
     * The add order sets the page order; each call appends all three fragments, and it runs once
     * per adapter.
     */
    private void initTabs() {
        if (firstTab == null)
            firstTab = new GroupAudioFragment();
        if (secondTab == null) {
            secondTab = new LocalAlbumFragment();
        }
        if(thirdTab == null) {
            thirdTab = new AddGroupAudioFragment();
        }
        fragments.add(firstTab);
        fragments.add(secondTab);
        fragments.add(thirdTab);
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
