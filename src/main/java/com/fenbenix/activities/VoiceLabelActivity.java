/*
 * Shows the audio items for one label, named by the label extra, in a grid. onCreate shows the
 * label as the title, registers with EventBus and asks ItemPresenter to search for that label.
 * Results come back through onVoiceList, which appends each non-empty page to items, and any
 * LoadState event on the bus refreshes the grid. Leaving by the back key or the back button sets
 * result code 103 with isChangeAudio taken from the adapter.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.LabelListAdapter;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.presenter.ItemPresenter;
import com.fenbenix.presenter2.GroupCallback;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceLabelActivity extends Activity implements View.OnClickListener, GroupCallback {
	private ItemPresenter presenter;
	private LabelListAdapter adapter;
	/**
	 * The adapter is given this same list, so appended pages appear after notifyDataSetChanged.
	 */
	private List<Audio> items = new ArrayList<>();
	private GridView gridView;
	private EasyLayerFrameLayout layout;
	private RelativeLayout moreUserLayout;
	private LinearLayout iconLayout;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_label_main);
		// 设置状态栏背景颜色
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// 注册事件总线
		EventBus.getDefault().register(this);

		String labelName = getIntent().getStringExtra("label");
		((TextView) findViewById(R.id.tv_topicname)).setText(labelName);
		initViews();
		presenter = new ItemPresenter(this, this);
		presenter.search(labelName);
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		layout = (EasyLayerFrameLayout) findViewById(R.id.topicdetailsparelayout);
		moreUserLayout = (RelativeLayout) findViewById(R.id.layout_labelmoreuser);
		iconLayout = (LinearLayout) findViewById(R.id.layout_labelericonlayout);

		backButton = (Button) findViewById(R.id.btn_topicdetailback);
		backButton.setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.gv_voice);
	}

	@Override
	public void onStatus(int status) {
	}

	@Override
	public void onVoiceList(List<Audio> items, int page, int pageCount) {
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
			layout.showContent();
		} else if (page == 1) {
			layout.showNoData();
		}
		// The adapter is created on the first callback, even one with no items, and reused after
		// that.
		if (adapter == null) {
			adapter = new LabelListAdapter(this.items, this);
			gridView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Because of the onEventMainThread name, EventBus delivers the event on the main thread, so
	 * the adapter can be used directly.
	 */
	public void onEventMainThread(LoadState state) {
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getRepeatCount() == 0) {
				Intent intent = new Intent();
				if (adapter != null) {
					// isChangeAudio is added only when the adapter exists; without an adapter the
					// result intent carries no extra.
					intent.putExtra("isChangeAudio", adapter.playRequested);
				}
				setResult(103, intent);
				finish();
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() 
	{
		// Removes the subscriber registered in onCreate so that the bus stops delivering events to
		// this screen.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topicdetailback:
			Intent intent = new Intent();
			if (adapter != null) {
				intent.putExtra("isChangeAudio", adapter.playRequested);
			}
			setResult(103, intent);
			finish();
			break;

		default:
			break;
		}
	}
}
