/*
 * Lists the downloaded tracks of one album, passed in the "downAlbum" extra, by querying the local
 * download database on a worker thread and handing the result to the UI-thread handler. The
 * handler applies loads to the list the adapter shows, deletes single tracks on request, and keeps
 * the player service's static play list in step with this list when playback comes from here. Each
 * load carries the sort order it was started under, so results that arrive after the order changed
 * are dropped.
 */
package com.fenbenix.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.AlbumAudioAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.fragment.PlaybackState;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.CommentInfo;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class DownedNativeAlbumAudioActivity extends Activity implements
		View.OnClickListener {

	private ListView listView;
	private Button backButton, sortButton;
	private TextView titleView, countView;
	private RelativeLayout statusContainer;
	private PlayerViewLinearLayout playerView;
	private AlbumAudioAdapter adapter;
	private View loadingView, emptyView;
	private Intent intent;

	private DownloadAudioDao downloadDao;
	/**
	 * Handed to the adapter in onCreate and only ever changed in place (clear, addAll, iterator
	 * removal), never reassigned.
	 */
	private ArrayList<TrackInfo> audioList = new ArrayList<TrackInfo>();
	/**
	 * Holds a loaded list from the moment MSG_REFRESH arrives until it is copied into audioList;
	 * it is cleared after copying, so a refresh without a payload finds it empty and leaves
	 * audioList as it is.
	 */
	private ArrayList<TrackInfo> pendingList = new ArrayList<TrackInfo>();
	private CommentInfo album;
	/**
	 * 0 is the normal order and 1 the reverse, as the sort button labels them; the value also
	 * rides in each refresh message's arg1.
	 */
	private int sortOrder = 0;
	/**
	 * Set only by message 444; once true, every non-empty reload also replaces
	 * AudioPlayService.playList and resets playIndex to 0.
	 */
	private boolean inPlayList = false;

	private final int MSG_TOAST = 20;
	private final int MSG_REFRESH = 200;
	/**
	 * Carries the TrackInfo to delete as msg.obj.
	 */
	private final int MSG_UPDATE_ITEM = 211;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_downednativealbum_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// 配置EventBus
		EventBus.getDefault().register(this);
		downloadDao = new DownloadAudioDao(this);

		intent = getIntent();
		// The album must be present: getTotal, getLabel and getPage are read from it with no null
		// check.
		album = (CommentInfo) intent.getSerializableExtra("downAlbum");

		listView = (ListView) findViewById(R.id.downednativealbumlv);

		countView = (TextView) findViewById(R.id.tv_downalbumaudionum);
		playerView = (PlayerViewLinearLayout) findViewById(R.id.pv_downednativealbum);
		countView.setText("声音数(" + album.getTotal() + ")");
		titleView = (TextView) findViewById(R.id.tv_downedalbumname);
		titleView.setText(album.getLabel());
		// 排序按钮
		sortButton = (Button) findViewById(R.id.btn_sortbtn);
		sortButton.setOnClickListener(this);
		// 返回按钮
		backButton = (Button) findViewById(R.id.btn_downednativealbumback);
		backButton.setOnClickListener(this);

		statusContainer = (RelativeLayout) findViewById(R.id.downednativealbumlvsparelayout);
		adapter = new AlbumAudioAdapter(audioList, this, handler);
		listView.setAdapter(adapter);

		// The loading view stays until a MSG_REFRESH for the current order arrives.
		showLoading();
		loadAudios();
		super.onCreate(savedInstanceState);
	}

	/**
	 * 显示加载中
	 */
	public void showLoading() {

		if (listView.getVisibility() == View.VISIBLE) {
			listView.setVisibility(View.GONE);
		}

		if (statusContainer.getVisibility() == View.GONE) {
			statusContainer.setVisibility(View.VISIBLE);
		}
		// Emptying the container first lets the cached view be added again; addView throws for a
		// view that still has a parent.
		statusContainer.removeAllViews();

		// Inflated once and reused on later loads.
		if (loadingView == null) {
			loadingView = LayoutInflater.from(this).inflate(
					R.layout.attach_public_loading, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT);
			loadingView.setLayoutParams(params);
		}
		statusContainer.addView(loadingView);
	}

	/**
	 * 显示数据为空
	 */
	public void showEmpty() {

		if (listView.getVisibility() == View.VISIBLE) {
			listView.setVisibility(View.GONE);
		}

		if (statusContainer.getVisibility() == View.GONE) {
			statusContainer.setVisibility(View.VISIBLE);
		}
		statusContainer.removeAllViews();
		if (emptyView == null) {
			emptyView = LayoutInflater.from(this).inflate(
					R.layout.mr_noaudio_album, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT);
			emptyView.setLayoutParams(params);
		}

		statusContainer.addView(emptyView);
	}

	private void loadAudios() {
		// Copied into a final local so the result carries the order the query used, even if the
		// sort button changes sortOrder while the thread runs.
		final int order = sortOrder;
		new Thread() {
			@Override
			public void run() {
				// 获取专辑下音频列表
				ArrayList<TrackInfo> loaded = downloadDao.queryByAlbum(album.getPage(),
						order);

				// Runs on the worker thread, so it only touches its own loaded list before
				// MSG_REFRESH hands it to the UI thread. The category tag written here is what
				// MSG_UPDATE_ITEM later compares against the current track's category.
				for (TrackInfo item : loaded) {
					item.getInfo().setVoicePath(item.getName());
					item.getInfo().setCategory("DownedNativeAlbumAudioActivity");
				}
				if (handler != null) {
					// arg1 holds the query's order so MSG_REFRESH can drop a stale result; obj
					// carries the loaded list.
					handler.sendMessage(handler.obtainMessage(MSG_REFRESH, order, 0, loaded));
				}
			}
		}.start();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// 返回按钮
		case R.id.btn_downednativealbumback:
			intent = new Intent();
			// Returns result code 255 with the number of tracks still listed and the album, whose
			// total may have been lowered by deletions.
			intent.putExtra("downednativealbumlv", audioList.size());
			intent.putExtra("downAlbum", album);
			setResult(255, intent);
			finish();
			break;

		// 排序按钮
		case R.id.btn_sortbtn:
			// Toggles between the two orders and swaps the button's left icon; setBounds is needed
			// because setCompoundDrawables draws only drawables whose bounds are already set.
			if (sortOrder == 1) {
				// 正序
				sortOrder = 0;
				Drawable drawable = getResources().getDrawable(
						R.drawable.icon_downalbumaudio_sequence);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				sortButton.setCompoundDrawables(drawable, null, null, null);
			} else {
				// 倒序
				sortOrder = 1;
				Drawable drawable = getResources().getDrawable(
						R.drawable.icon_downalbumaudio_invertedorder);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				sortButton.setCompoundDrawables(drawable, null, null, null);
			}
			// The old rows are dropped and the loading view shown before the new query, so rows in
			// the previous order are not left on screen.
			audioList.clear();
			adapter.notifyDataSetChanged();
			showLoading();
			loadAudios();
			break;

		default:
			break;
		}
	}

	private boolean isPlayingThisAlbum() {
		for (TrackInfo track : audioList) {
			// Matches by voice id against the service's current item; the only caller checks that
			// currentItem is non-null first.
			if (track.getInfo().getVoiceId() == AudioPlayService.currentItem.getVoiceId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Any LoadState posted on the EventBus just redraws the rows; the event's fields are not read.
	 */
	public void onEventMainThread(LoadState loadState) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {

		// Redraws the rows each time the activity comes back to the front.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		super.onResume();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_TOAST:
				String message = (String) msg.obj;
				if (message != null && message.length() > 0) {
					ToastUtil.show(DownedNativeAlbumAudioActivity.this, message);
				}
				break;

			case MSG_UPDATE_ITEM:
				TrackInfo item = (TrackInfo) msg.obj;
				// Becomes true only when currentItem is set, playMode equals 3, the current item
				// carries the category tag written in loadAudios and its voice id is found in
				// audioList; the check runs before removal, so the track being deleted still
				// counts.
				boolean refresh = false;
				// 正在播放该专辑的音频
				if (AudioPlayService.currentItem != null
						&& AudioPlayService.playMode == 3
						&& "DownedNativeAlbumAudioActivity"
								.equals(AudioPlayService.currentItem
										.getCategory())
						&& isPlayingThisAlbum()) {
					// If the deleted track is the one playing, the player is reset before its row
					// disappears.
					if (AudioPlayService.currentItem.getVoiceId() == item
							.getInfo().getVoiceId()) {
						AppApplication.audioPlayService.resetPlayer();
					}
					refresh = true;
				}

				// 删除音频
				Iterator<TrackInfo> iterator = audioList.iterator();
				// Removes only the first row with a matching voice id, deletes its database record
				// and lowers the album total, which the >= 1 guard keeps from going negative; e.g.
				// a total of 5 becomes 4 and the label shows 4.
				while (iterator.hasNext()) {
					TrackInfo next = iterator.next();
					if (next.getInfo().getVoiceId() == item.getInfo()
							.getVoiceId()) {
						downloadDao.delete(next);
						iterator.remove();
						if (album.getTotal() >= 1) {
							album.setTotal(album.getTotal() - 1);
							countView.setText("声音数(" + album.getTotal() + ")");
						}
						break;
					}
				}

				// 专辑音频更新到播放列表
				if (refresh && !audioList.isEmpty()) {
					// The play list is rebuilt from the remaining rows; if the last row was
					// deleted, the old play list is left as it was.
					AudioPlayService.playList.clear();
					for (int index = 0; index < audioList.size(); index++) {
						AudioPlayService.playList.add(audioList.get(index)
								.getInfo());
					}
				}

				// 专辑音频列表刷新
				PlaybackState.isReloadNeeded = true;
				// Sent without a payload, so MSG_REFRESH keeps audioList as it now is, redrawing
				// it or showing the empty view once the last track is gone.
				sendEmptyMessage(MSG_REFRESH);

				break;

			case MSG_REFRESH:
				if (msg.obj != null) {
					// A load started under an earlier order is discarded; e.g. after two quick
					// sort taps, order 1's result arrives with arg1 1 while sortOrder is back to
					// 0, and the loading view stays until the order-0 result lands.
					if (msg.arg1 != sortOrder) {
						break;
					}
					pendingList = (ArrayList<TrackInfo>) msg.obj;
				}
				if (listView.getVisibility() == View.GONE) {
					listView.setVisibility(View.VISIBLE);
				}

				if (statusContainer.getVisibility() == View.VISIBLE) {
					statusContainer.setVisibility(View.GONE);
				}

				// An empty load leaves audioList as it was cleared before the query, so the empty
				// view is shown below.
				if (!pendingList.isEmpty()) {
					audioList.clear();
					audioList.addAll(pendingList);

					pendingList.clear();
					// 专辑音频更新到播放列表
					if (inPlayList) {
						AudioPlayService.playList.clear();
						for (TrackInfo track : audioList) {
							AudioPlayService.playList.add(track.getInfo());
						}
						// Playback restarts its index at the first row because the row order may
						// have changed.
						AudioPlayService.playIndex = 0;
					}
				}
				if (!audioList.isEmpty()) {
					adapter.notifyDataSetChanged();
				} else {
					showEmpty();
				}
				break;

			// Copies the current rows into the service's play list, enables its playlist flag and
			// sets inPlayList so later reloads keep that list in step; an empty list changes
			// nothing.
			case 444:
				if (!audioList.isEmpty()) {
					inPlayList = true;
					AudioPlayService.playList.clear();
					for (TrackInfo track : audioList) {
						AudioPlayService.playList.add(track.getInfo());
					}
					AudioPlayService.playlistEnabled = true;
				}
				break;

			}
			super.handleMessage(msg);
		};
	};

	@Override
	protected void onPause() {

		super.onPause();
	}

	/**
	 * Undoes the EventBus registration made in onCreate before the view is torn down.
	 */
	@Override
	protected void onDestroy() {
		// 销毁EventBus
		EventBus.getDefault().unregister(this);

		try {
			// An exception while releasing the player view is ignored so teardown still reaches
			// super.onDestroy.
			playerView.release();
		} catch (Exception e) {
		}

		super.onDestroy();
	}

}
