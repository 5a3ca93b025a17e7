/*
 * Offers four tabs of voice sources in a ViewPager for adding voices to the custom play list, and
 * hands the current list (the "customAudioList" extra) to MainPagerAdapter. The tabs and the pager
 * are kept in step both ways: a tab click sets the pager item, and a page change marks the
 * matching tab as selected through updateTabSelection. The header player view is refreshed when
 * the screen is built and released in onDestroy.
 */
package com.fenbenix.activities.device;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.MainPagerAdapter;
import com.fenbenix.model.Audio;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;

import java.util.ArrayList;

public class CustomPlayListAudioAddActivity extends FragmentActivity implements View.OnClickListener {

    private ViewPager mPager;
    private MainPagerAdapter mAdapter;
    private TextView groupAudioText;
    private TextView localAlbumText;
    private TextView offlineAudioText;
    private TextView sdAudioText;
    private TextView headerTitle;
    private Button backButton;
    private DevicePlayerViewLinearLayout playerView;
    private ArrayList<Audio> audioList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_custom_play_list_add_audio);
        initViews();
        // getSerializableExtra returns a Serializable, so a cast is needed. It yields null if the
        // extra is absent, and it must be read before the adapter is built.
        audioList= (ArrayList<Audio>) getIntent().getSerializableExtra("customAudioList");
        // The first tab is marked by hand because ViewPager does not call onPageSelected for the
        // initial page 0.
        groupAudioText.setSelected(true);
        mAdapter = new MainPagerAdapter(this,audioList, getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        // Keeps up to two pages on each side alive; from page 0, pages 1 and 2 stay built while
        // page 3 may be destroyed.
        mPager.setOffscreenPageLimit(2);
        setupListeners();
    }

    private void setupListeners() {
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Pages 0 to 3 map in order to the group, local album, offline and SD tabs; any
                // other position changes nothing.
                switch (position) {
                    case 0:
                        updateTabSelection(true, false, false, false);
                        break;
                    case 1:
                        updateTabSelection(false, true, false, false);
                        break;
                    case 2:
                        updateTabSelection(false, false, true, false);
                        break;
                    case 3:
                        updateTabSelection(false, false, false, true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        groupAudioText.setOnClickListener(this);
        localAlbumText.setOnClickListener(this);
        offlineAudioText.setOnClickListener(this);
        sdAudioText.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * onPageSelected always passes exactly one true flag, so exactly one tab shows as selected.
     */
    private void updateTabSelection(boolean isGroup, boolean isLocal, boolean isOffline, boolean isSD) {
        groupAudioText.setSelected(isGroup);
        localAlbumText.setSelected(isLocal);
        offlineAudioText.setSelected(isOffline);
        sdAudioText.setSelected(isSD);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        playerView=(DevicePlayerViewLinearLayout)findViewById(R.id.pv_common_player);
        playerView.refreshRevolveState();
        groupAudioText = (TextView) findViewById(R.id.tv_device_customplay_add_groupaudio);
        localAlbumText = (TextView) findViewById(R.id.tv_device_customplay_add_localalbum);
        offlineAudioText = (TextView) findViewById(R.id.tv_device_customplay_add_offlineaudio);
        sdAudioText = (TextView) findViewById(R.id.tv_device_customplay_add_sdaudio);
        mPager = (ViewPager) findViewById(R.id.vp_device_customplay_addcontent);
        headerTitle=(TextView)findViewById(R.id.tv_header_title);
        backButton=(Button)findViewById(R.id.btn_back);
        headerTitle.setText("添加声音至自定义播放");
        headerTitle.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        // Each tab id selects the page at the same index that onPageSelected maps back to that
        // tab, so a click and a swipe end in the same state.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_device_customplay_add_groupaudio:
                mPager.setCurrentItem(0);
                break;
            case R.id.tv_device_customplay_add_localalbum:
                mPager.setCurrentItem(1);
                break;
            case R.id.tv_device_customplay_add_offlineaudio:
                mPager.setCurrentItem(2);
                break;
            case R.id.tv_device_customplay_add_sdaudio:
                mPager.setCurrentItem(3);
                break;
        }
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before initViews has found the player view.
        if(playerView!=null){
            playerView.release();
        }
    }
}
