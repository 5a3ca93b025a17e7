/*
 * Hosts two tabs of the user's voices, each a fragment created on first use and shown or hidden in
 * one container, with a marker view sliding under the chosen tab. The "user" extra is passed into
 * each fragment's arguments. Fragments are first looked up by tag, so ones restored by the
 * fragment manager are reused. A result for request 714 carrying an audio is passed on to the
 * first tab's fragment.
 */
package com.fenbenix.activities.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Audio;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.StatusBarUtils;

public class AudioListActivity extends FragmentActivity implements OnClickListener {

	private Button backButton, publishedButton, syncedButton;

	// 分页滑动
	private int currentTab = 1;
	/**
	 * Half the screen width; the marker is sized to one tab.
	 */
	private int tabWidth = 0;
	private TextView markText;

	private Intent intent;
	private SongDetail user;

	// fragment
	private MyAudioListFragment publishedFragment;
	private MyAudioListFragment2 syncedFragment;
	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_audio);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		markText = (TextView) findViewById(R.id.tv_mark);
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		publishedButton = (Button) findViewById(R.id.btn_published);
		publishedButton.setOnClickListener(this);
		syncedButton = (Button) findViewById(R.id.btn_synced);
		syncedButton.setOnClickListener(this);

		intent = getIntent();
		user = (SongDetail) intent.getSerializableExtra("user");

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		tabWidth = dm.widthPixels / 2;
		markText.setWidth(tabWidth);
		fragmentManager = getSupportFragmentManager();
		// After recreation the manager restores tagged fragments, and reusing them avoids adding
		// duplicates.
		publishedFragment = (MyAudioListFragment) fragmentManager.findFragmentByTag("published");
		syncedFragment = (MyAudioListFragment2) fragmentManager.findFragmentByTag("synced");
		showTab(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_published:
			if (currentTab != 1) {
				showTab(1);
			}
			break;
		case R.id.btn_synced:
			if (currentTab != 2) {
				showTab(2);
			}
			break;
		}
	}

	/**
	 * 切换Tab
	 */
	private void showTab(int tab) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Everything is hidden first so only the chosen fragment is visible.
		hideFragments(transaction);
		switch (tab) {
		case 1:
			moveMark(1);
			updateTabColors(1);
			// A fragment is created and added with its tag only on first use; later it is just
			// shown.
			if (publishedFragment == null) {
				publishedFragment = new MyAudioListFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("user", user);
				publishedFragment.setArguments(bundle);
				transaction.add(R.id.fl_content, publishedFragment, "published");
			} else {
				transaction.show(publishedFragment);
			}
			transaction.commit();
			break;

		case 2:
			moveMark(2);
			updateTabColors(2);
			if (syncedFragment == null) {
				syncedFragment = new MyAudioListFragment2();
				Bundle bundle = new Bundle();
				bundle.putSerializable("user", user);
				syncedFragment.setArguments(bundle);
				transaction.add(R.id.fl_content, syncedFragment, "synced");
			} else {
				transaction.show(syncedFragment);
			}
			transaction.commit();
			break;
		}
		// Updated last because moveMark needs the previous tab.
		currentTab = tab;
	}

	/**
	 * 移动分割线
	 */
	private void moveMark(int tab) {
		// Same tab: no animation.
		if (tab == currentTab) {
			return;
		}
		Animation animation = null;
		if (tab > currentTab) {
			// E.g. with a 540-pixel tab, moving from 1 to 2 slides from 0 to 540; both branches
			// use the same formula.
			animation = new TranslateAnimation((currentTab - 1) * tabWidth, (tab - 1) * tabWidth, 0, 0);
		} else {
			animation = new TranslateAnimation((currentTab - 1) * tabWidth, (tab - 1) * tabWidth, 0, 0);
		}
		// fillAfter keeps the marker at its end position.
		animation.setFillAfter(true);
		animation.setDuration(500);
		markText.startAnimation(animation);
	}

	/**
	 * 切换Tab，改变字体颜色
	 */
	private void updateTabColors(int tab) {
		// Both tabs are reset to grey before the chosen one turns green.
		int textColor = getResources().getColor(R.color.text_mblack_666666);
		publishedButton.setTextColor(textColor);
		syncedButton.setTextColor(textColor);
		switch (tab) {
		case 1:
			publishedButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
			break;

		case 2:
			syncedButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
			break;
		}
	}

	/**
	 * 隐藏所有Fragment
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (publishedFragment != null) {
			transaction.hide(publishedFragment);
		}
		if (syncedFragment != null) {
			transaction.hide(syncedFragment);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 714 with a result intent is handled; the audio is passed to the first tab
		// only if it exists.
		if (requestCode == 714 && data != null) {
			Audio audio = (Audio) data.getSerializableExtra("audio");
			if (publishedFragment != null) {
				publishedFragment.updateAudioInfo(audio);
			}
		}
	}

}
