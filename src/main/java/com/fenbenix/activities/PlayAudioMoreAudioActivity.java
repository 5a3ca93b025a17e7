/*
 * Shows the play list passed in by the player screen. The user can queue entries for download, and
 * leaving always returns the list to the caller. The adapter turns a row's download click into
 * handler message 233 carrying the row position. EventBus LoadState events refresh the rows. Both
 * the back button and the back key go through back, which returns the adapter's list with result
 * code 102.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.PlayAudioListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 播放列表页面:列出播放页传来的播放列表,可播放、暂停、下载,返回时把列表交回播放页(结果码102)
 */
public class PlayAudioMoreAudioActivity extends Activity implements View.OnClickListener {

	private ListView listView;
	private PlayAudioListAdapter adapter;
	private ArrayList<Audio> playList;

	/**
	 * 233:列表中点击了下载,msg.obj 是位置
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 233) {
				// A user who is not logged in, or whose id is 0, is sent to LoginActivity with
				// into_type 1. Nothing is queued.
				if (!AppUtils.isLoggedIn || AppApplication.currentUser.getUserId() == 0) {
					Intent intent = new Intent(PlayAudioMoreAudioActivity.this, LoginActivity.class);
					intent.putExtra("into_type", 1);
					startActivity(intent);
					return;
				}
				Audio audio = playList.get((Integer) msg.obj);
				// An audio with popularity 1 is queued only when it is free or ordered. Any other
				// popularity value is queued without this check.
				if (audio.getPopularity() == 1 && !(audio.isFree() || audio.isOrder())) {
					ToastUtil.show(PlayAudioMoreAudioActivity.this, "请先购买该声音~");
					return;
				}
				AppApplication.downLoadAudioService.addDownload(audio);
				// The flag is set on the shared Audio object so the adapter can redraw the row and
				// the returned list carries it.
				audio.setDownloadSaved(true);
				adapter.notifyDataSetChanged();
				ToastUtil.show(PlayAudioMoreAudioActivity.this, "已加入下载列表");
			}
		}
	};

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playaudio_moreaudio);
		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
		// Registering is needed for onEventMainThread to receive LoadState events. It is balanced
		// by the unregister in onDestroy.
		EventBus.getDefault().register(this);
		playList = (ArrayList<Audio>) getIntent().getSerializableExtra("playList");
		// Without a playList extra, a one-entry list is built from the audio extra. If both extras
		// are missing, the list is empty and the title reads 播放列表(0).
		if (playList == null) {
			playList = new ArrayList<Audio>();
			Audio audio = (Audio) getIntent().getSerializableExtra("audio");
			if (audio != null) {
				playList.add(audio);
			}
		}
		((Button) findViewById(R.id.btn_moreaudioback)).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_moreaudiocount)).setText("播放列表(" + playList.size() + ")");
		listView = (ListView) findViewById(R.id.lv_moreaudio);
		// The adapter gets the handler so that row download clicks reach handleMessage.
		adapter = new PlayAudioListAdapter(playList, this, handler);
		listView.setAdapter(adapter);
	}

	/**
	 * 播放状态变化时刷新列表
	 */
	public void onEventMainThread(LoadState state) {
		if (state.getStage() == LoadState.Stage.STATE_UPDATA) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_moreaudioback) {
			back();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			// Consuming the key keeps the default back handling from finishing the activity before
			// setResult runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void back() {
		Intent data = new Intent();
		// The list is taken from the adapter, so any download flags set on this screen go back to
		// the caller.
		data.putExtra("list", adapter.getAudioList());
		setResult(102, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
