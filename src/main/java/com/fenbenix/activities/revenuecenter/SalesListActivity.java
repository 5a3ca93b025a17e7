/*
 * Shows one of two sales list fragments, album and voice, under a title chosen from the timeType
 * intent extra, with two tab buttons switching between them. onCreate reads the extra and binds
 * the views. After recreation it finds the existing fragments by tag; otherwise it starts fresh.
 * In both cases it then calls showTab. showTab is the single switch point: it hides whichever
 * fragments exist, recolors the tabs, adds the chosen fragment on first use or shows it, and
 * records currentTab, which onSaveInstanceState keeps across recreation. Each fragment is created
 * once and reused afterward, so switching tabs does not rebuild it.
 */
package com.fenbenix.activities.revenuecenter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.util.StatusBarUtils;

/**
 * 总销售/本月销售/今日销售列表
 */
public class SalesListActivity extends FragmentActivity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;
    private Button albumButton;
    private Button voiceButton;

    private FragmentManager fragmentManager;
    private SalesAlbumFragment albumFragment;
    private SalesVoiceFragment voiceFragment;

    /**
     * Passed to each fragment through setTimeType. The values 0, 1 and 2 pick the title (total,
     * this month, today) in initViews, and any other value leaves the layout's own title text.
     * Defaults to 0 when the extra is absent.
     */
    private long timeType;
    /**
     * 1 is the album tab and 2 the voice tab; starting at 1 makes a fresh launch show the album
     * list.
     */
    private int currentTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_list);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        timeType = getIntent().getLongExtra("timeType", 0);
        initViews();
        setListeners();
        // 显示当前页
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already re-attached the fragments, so they are
        // looked up by the tags given in showTab instead of being created again. setTimeType is
        // called on the restored instances so they get the current extra.
        if (savedInstanceState != null) {
            albumFragment = (SalesAlbumFragment) fragmentManager.findFragmentByTag("album");
            voiceFragment = (SalesVoiceFragment) fragmentManager.findFragmentByTag("voice");
            if (albumFragment != null) {
                albumFragment.setTimeType(timeType);
            }
            if (voiceFragment != null) {
                voiceFragment.setTimeType(timeType);
            }
            currentTab = savedInstanceState.getInt("currentTab", 1);
        }
        showTab(currentTab);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_album:
                // Clicking the tab that is already visible does nothing, so no transaction is
                // built that would only hide and re-show the same fragment.
                if (currentTab != 1) {
                    showTab(1);
                }
                break;
            case R.id.btn_voice:
                if (currentTab != 2) {
                    showTab(2);
                }
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_titlename);
        backButton = (Button) findViewById(R.id.btn_back);

        if (timeType == 0) {
            titleView.setText("总销售");
        } else if (timeType == 1) {
            titleView.setText("本月销售");
        } else if (timeType == 2) {
            titleView.setText("今日销售");
        }

        albumButton = (Button) findViewById(R.id.btn_album);
        voiceButton = (Button) findViewById(R.id.btn_voice);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
    }

    /**
     * 显示某一Fragment
     *
     * @param tab 页码
     */
    private void showTab(int tab) {
        // The hides and the add or show go into one transaction, so the swap is applied in a
        // single commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 设置动画效果
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        hideFragments(transaction);
        // 根据tab更新控件的选中状态
        updateTabColors(tab);

        switch (tab) {
            case 1:
                // First visit to this tab: timeType is set before the add so the fragment has it
                // from the start, and the tag lets onCreate find it after recreation.
                if (albumFragment == null) {
                    albumFragment = new SalesAlbumFragment();
                    albumFragment.setTimeType(timeType);
                    transaction.add(R.id.fl_content, albumFragment, "album");
                } else {
                    transaction.show(albumFragment);
                }
                transaction.commit();
                break;

            case 2:
                if (voiceFragment == null) {
                    voiceFragment = new SalesVoiceFragment();
                    voiceFragment.setTimeType(timeType);
                    transaction.add(R.id.fl_content, voiceFragment, "voice");
                } else {
                    transaction.show(voiceFragment);
                }
                transaction.commit();
                break;

            // For any other tab value nothing is committed, so the queued hides are dropped, but
            // the tab colors are still reset and currentTab is still overwritten.
            default:
                break;
        }
        currentTab = tab;
    }

    /**
     * 更新tab的选中状态
     */
    private void updateTabColors(int tab) {
        // 所有tab的颜色都恢复到未选中状态
        int color = getResources().getColor(R.color.text_mblack_666666);
        albumButton.setTextColor(color);
        voiceButton.setTextColor(color);

        // 更新当前tab的颜色
        switch (tab) {
            case 1:
                albumButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
                break;

            case 2:
                voiceButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
                break;

            default:
                break;
        }
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction 事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks are needed because a fragment exists only after its tab was shown once
        // or restored by tag.
        if (albumFragment != null) {
            transaction.hide(albumFragment);
        }
        if (voiceFragment != null) {
            transaction.hide(voiceFragment);
        }
    }

}
