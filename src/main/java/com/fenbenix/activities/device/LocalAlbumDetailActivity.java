/*
 * Shows the tracks of one device album and loads them 20 at a time through AddVoicePresenter,
 * whose results return in onVoiceList. On page 1 that callback rebuilds the list, works out an
 * all-download state from each track's download status, saves it under the album id and creates
 * the adapter; later pages are appended to the same list. Static state in HomePageActivity
 * (playPermission, deviceSerial), AppUtils (deviceAudio, devicePlaying) and
 * DevicePlayerViewLinearLayout (playList, relType, relId) decides the play icon and which play
 * list is shared with the player. Scrolling the header switches the title bar between a strip of
 * the blurred cover and a transparent background.
 */
package com.fenbenix.activities.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.DeviceLocalAlbumAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.device.DevicePlayCallback;
import com.fenbenix.customview.device.DevicePlayerViewLinearLayout;
import com.fenbenix.customview.dialog.OneButtonDialog;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.mvp.presenter.AddVoicePresenter;
import com.fenbenix.mvp.presenter.AddVoiceView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.BlurUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbumDetailActivity extends FragmentActivity implements View.OnClickListener, DevicePlayCallback, AddVoiceView {
	// 布局相关
	private EasyLayerFrameLayout stateView;
	private Button backButton;
	private TextView albumNameView;
	private TextView albumCountView;
	private RelativeLayout backgroundLayout;

	private View headerView;
	private ImageView coverView;
	private RelativeLayout playAllLayout;
	private ImageView playAllView;
	private RelativeLayout floatLayoutTop;
	private PullToRefreshLayout refreshLayout;
	private PullableListView listView;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	// 实体
	private Album album;
	private List<Audio> tracks = new ArrayList<>();

	/**
	 * Header height in pixels. initViews uses it to size the floating header, and onScroll uses it
	 * as the scroll threshold.
	 */
	private int localAlbumHeight;
	private int titleHeight;
	/**
	 * Bottom strip of the blurred cover, built in setBlurBackground and used as the title bar
	 * background once the header has scrolled far enough.
	 */
	private Bitmap blurredBitmap;

	private RelativeLayout downloadLayout;// 全部下载layout
	/**
	 * Value 0 shows "全部下载", 1 shows "全部暂停" and 2 shows "继续下载". It is read from and written to the
	 * "localAlbumDownStatus" preferences under the album id.
	 */
	private int albumDownState;// 专辑下载状态
	private TextView downloadAllView; // 全部下载、全部暂停、继续下载

	private DeviceLocalAlbumAdapter adapter;
	private AddVoicePresenter presenter;

	private OneButtonDialog tipDialog;
	/**
	 * Used only to post the delayed dismissal of the permission tip; its handleMessage adds
	 * nothing to the superclass.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
		}
	};
	/**
	 * One-based page counter. onVoiceList rebuilds the list when it is 1 and appends to it
	 * otherwise.
	 */
	private int pageNumber = 1;
	/**
	 * Stays 0 until the first non-empty page arrives, then holds ceil(totalCount / 20).
	 */
	private int totalPages;

	private Runnable hideTipRunnable;
	private DevicePlayerViewLinearLayout playerView; // 播放框

	/**
	 * Taken from album.getDuration(). A value of 2 makes saveTrackListState share the whole list
	 * instead of only downloaded tracks.
	 */
	private int albumType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_local_album_detail);

		// Both dimensions are read before initViews, because initViews sizes the header with
		// localAlbumHeight.
		localAlbumHeight = (int) this.getResources().getDimension(R.dimen.localalbumheigh);
		titleHeight = (int) this.getResources().getDimension(R.dimen.titleHight);
		// initData needs the header views, so initViews runs first. Listeners come last because
		// they use presenter and album, which initData sets.
		initViews();
		playerView.refreshRevolveState();
		initData();
		setupListeners();
	}

	private void setupListeners() {

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Only adjusts the background while the header, at position 0, is still the first
				// visible row. For example, with a 300 px header and a 50 px title, the blurred
				// strip appears from an offset of 250 px.
				if (firstVisibleItem < 1) {
					int scroll = getScrollOffset();
					if (scroll >= (localAlbumHeight - titleHeight)) {
						backgroundLayout.setBackground(new BitmapDrawable(blurredBitmap));
					} else {
						backgroundLayout.setBackgroundColor(Color.parseColor("#00000000"));
					}
				}
			}
		});
		stateView.setNetWorkErrorView(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retrying after a network error asks again for page 1 with a page size of 20.
				presenter.fetchAlbumVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial,
						Long.valueOf(album.getId()), Long.valueOf(1), 20l);
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Returns the album to the caller, including any duration change made in
				// onVoiceList.
				Intent intent = new Intent(LocalAlbumDetailActivity.this, LocalAlbumListActivity.class);
				intent.putExtra("album", album);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		listView.setCancelPullDown(true);
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Pull-to-refresh requests page 1 again with a page size of 20.
				presenter.fetchAlbumVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial,
						Long.valueOf(album.getId()), Long.valueOf(1), 20l);

			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// The page counter is advanced before the request, so onVoiceList sees
				// pageNumber > 1 and appends rather than replacing the list.
				pageNumber++;
				presenter.fetchAlbumVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial,
						Long.valueOf(album.getId()), Long.valueOf(pageNumber), 20l);
			}
		});
		playAllView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 判断播放权限
				if (HomePageActivity.playPermission != 0) {
					// 如果列表中包含当前播放的音频，点击播放键为播放、暂停操作；否则播放选中项。
					if (tracks.contains(AppUtils.deviceAudio)) {

						// When the current device audio is in this list, the button toggles
						// playback based on devicePlaying. Without play permission (0) the tap
						// does nothing.
						if (!AppUtils.devicePlaying) {
							adapter.playAll();
						} else {
							adapter.pausePlayback();
						}

					} else {

						// 如果列表中不包含当前音频
						adapter.playAll();
					}
				}

			}
		});
	}

	@Override
	public void onBackPressed() {
		// Same result as the back button, so the caller receives the album either way.
		Intent intent = new Intent(LocalAlbumDetailActivity.this, LocalAlbumListActivity.class);
		intent.putExtra("album", album);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Estimates the offset by assuming every row is as tall as the first visible one. For example,
	 * position 0 with top -120 gives 120, and position 2 with height 60 and top -10 gives 130. The
	 * estimate is exact only while the header is the first row, which is the only case onScroll
	 * uses.
	 */
	private int getScrollOffset() {
		int scrollOffset;
		View firstView = listView.getChildAt(0);
		if (firstView == null) {
			// 列表中没有item时firstView为null
			scrollOffset = 0;
		} else {
			int firstPostion = listView.getFirstVisiblePosition();
			int scrollY = -firstView.getTop();
			int height = firstView.getHeight();
			scrollOffset = firstPostion * height + scrollY;
		}
		return scrollOffset;
	}

	@SuppressLint("WrongViewCast")
	private void initViews() {
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		listView = (PullableListView) findViewById(R.id.trendsFollowList);
		stateView = (EasyLayerFrameLayout) findViewById(R.id.efl_localAlbum_state);
		backButton = (Button) findViewById(R.id.bt_back);
		albumNameView = (TextView) findViewById(R.id.tv_album_name);
		albumCountView = (TextView) findViewById(R.id.tv_album_count);
		backgroundLayout = (RelativeLayout) findViewById(R.id.RelativeLayout01);
		playerView = (DevicePlayerViewLinearLayout) findViewById(R.id.pv_common_player);
		playerView.setCallback(this);
		headerView = View.inflate(this, R.layout.item_device_localalbum_head, null);
		// Full width and localAlbumHeight tall, applied to floatLayoutTop below.
		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, localAlbumHeight);
		coverView = (ImageView) headerView.findViewById(R.id.iv_album_cover);
		playAllLayout = (RelativeLayout) headerView.findViewById(R.id.rl_allplay);
		playAllView = (ImageView) headerView.findViewById(R.id.iv_album_play_all);
		floatLayoutTop = (RelativeLayout) headerView.findViewById(R.id.float_layout_top);
		downloadLayout = (RelativeLayout) headerView.findViewById(R.id.rl_alldownload);
		downloadAllView = (TextView) headerView.findViewById(R.id.tv_alldownload);
		downloadLayout.setVisibility(View.VISIBLE);
		downloadAllView.setOnClickListener(this);
		floatLayoutTop.setLayoutParams(layout);
		playerView.refreshRevolveState();
		// Creates the footer and puts it in its loading state; it is stored in the loader field.
		loader = new LoadMoreFooter(this);
		loader.showLoading();
	}

	/**
	 * Acts only when the device's current audio is in this list and the player's relType matches
	 * the album: 3 when albumType is 2, otherwise 6. It then replaces the static play list, with
	 * every track for type 2 and only status-2 tracks otherwise. For example, statuses [2, 0, 2]
	 * give a list of two. relId is then set to the album id.
	 */
	private void saveTrackListState(String albumId) {
		if (AppUtils.deviceAudio != null) {
			if (tracks.contains(AppUtils.deviceAudio)) {
				if (DevicePlayerViewLinearLayout.relType == (albumType == 2 ? 3 : 6)) {
					if (albumType == 2) {
						DevicePlayerViewLinearLayout.playList = new ArrayList<>(tracks);
					} else {
						List<Audio> pending = new ArrayList<>();
						for (Audio voice : tracks) {
							if (voice.getDownloadStatus() == 2) {
								pending.add(voice);
							}
						}
						DevicePlayerViewLinearLayout.playList = (ArrayList<Audio>) pending;
					}
					DevicePlayerViewLinearLayout.relId = albumId;
				}
			}
		}
	}

	private void initData() {
		// The header is added before setAdapter, which is called later in onVoiceList.
		listView.addHeaderView(headerView);
		album = (Album) getIntent().getSerializableExtra("album");
		initDownloadState();
		// At this point tracks is still empty, so the contains check fails and nothing is saved;
		// onVoiceList calls this again after loading.
		saveTrackListState(album.getId() + "");// 第一次进入界面时进行保存
		albumNameView.setText(album.getAuthor());
		albumCountView.setText(album.getRank() + "条声音");
		// The cover is requested at 174x174. A load failure or a missing URL falls back to the
		// default blurred background.
		ImageSize imageSize = new ImageSize(174, 174, 0);
		if (album.getShareUrl() != null) {
			ImageLoader.getInstance().loadImage(AppUtils.toImageUrl(album.getShareUrl()), imageSize, new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					setBlurBackground(null);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					coverView.setImageBitmap(loadedImage);
					setBlurBackground(loadedImage);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
		} else {
			setBlurBackground(null);
		}

		// The presenter must exist before loadTracks and before any listener fires, because they
		// all call fetchAlbumVoices through it.
		presenter = new AddVoicePresenter(this, this);
		if (NetworkUtil2.isNetworkAvailable(this)) {

			loadTracks();
		} else {
			stateView.showNetworkError();
		}
		// totalPages is still 0 here until the first page arrives.
		listView.setPageInfo(pageNumber, totalPages);
	}

	/**
	 * This always requests page 1 with a page size of 20. The page size of 20 must match the
	 * divisor used in onVoiceList.
	 */
	public void loadTracks() {
		presenter.fetchAlbumVoices(Long.valueOf(AppApplication.currentUser.getUserId()), HomePageActivity.deviceSerial,
				Long.valueOf(album.getId()), Long.valueOf(1), 20l);
	}

	/**
	 * 初始化下载状态
	 */

	private void initDownloadState() {
		// Without play permission the download bar is hidden. With permission, a duration of 2
		// also hides it and forces albumType to 2; any other duration is used as albumType.
		if (HomePageActivity.playPermission == 0) {
			downloadLayout.setVisibility(View.GONE);
			albumType = Integer.parseInt(album.getDuration() + "");

		} else {
			if (album.getDuration() == 2) {
				downloadLayout.setVisibility(View.GONE);
				albumType = 2;
			} else {
				albumType = Integer.parseInt(album.getDuration() + "");
				downloadLayout.setVisibility(View.VISIBLE);
			}

		}
		prefs = this.getSharedPreferences("localAlbumDownStatus", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// The saved state only sets the label until onVoiceList recomputes it. A stored value
		// other than 0, 1 or 2 leaves the layout's text unchanged.
		albumDownState = prefs.getInt(album.getId() + "", 0);
		Log.d("LocalAlbumDetailActivit", "albumDownState:" + albumDownState);
		if (albumDownState == 0) {
			downloadAllView.setText("全部下载");
		} else if (albumDownState == 1) {
			downloadAllView.setText("全部暂停");
		} else if (albumDownState == 2) {
			downloadAllView.setText("继续下载");

		}
	}

	private void setBlurBackground(Bitmap bitmap) {
		// A null bitmap is replaced by the default background drawable.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_device_default_player_background);
		}
		BitmapDrawable bgBitmap = new BitmapDrawable(this.getResources(), BlurUtil.blur(this, bitmap, 25));
		// 截取模糊图片的底部作为标题栏滚动后的背景
		Bitmap cutBitmap = bgBitmap.getBitmap();
		// Keeps the bottom 18% of the blurred image. For example, a 500 px tall bitmap gives a
		// strip starting at y 410 and 90 px high.
		blurredBitmap = Bitmap.createBitmap(cutBitmap, 0, (int) (cutBitmap.getHeight() * 0.82), cutBitmap.getWidth(),
				(int) (cutBitmap.getHeight() * 0.18), null, false);
		// API 16 and above reuses the blurred drawable; older versions blur the bitmap a second
		// time for setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			floatLayoutTop.setBackground(bgBitmap);
		} else {
			floatLayoutTop.setBackgroundDrawable(new BitmapDrawable(this.getResources(), BlurUtil.blur(this, bitmap, 25)));
		}
	}

	@Override
	public void onVoiceList(List<Audio> tracks, Long totalCount) {
		// An empty page shows the empty state, even when it is a later page. In that case
		// loadMoreFinish is not called.
		if (tracks.isEmpty()) {
			stateView.showNoData();
		} else {
			if (pageNumber == 1) {
				// Rounds up to whole pages: 45 tracks give 3 pages and 40 tracks give 2.
				if (totalCount % 20 == 0) {
					totalPages = (int) (totalCount / 20);
				} else {
					totalPages = (int) (totalCount / 20 + 1);
				}
				this.tracks.clear();
				boolean hasPlay = false;// 是否可以播放音频默认false
				boolean hasOther = false;// 是否有状态不为2、5的音频；默认false
				// 处理音频的下载状态
				int noDown = 0;
				int noDown1 = 0;
				int noDown4 = 0;
				int downloadedCount = 0;// 已下载
				int downloadingCount = 0;// 已暂停

				// Each track is marked as uploaded and its progress reset to -1 before its status
				// is counted.
				for (Audio s : tracks) {
					s.setUploadState(2L);// 给音频赋值为已上传
					s.setProgress(-1L);// 进度置为-1
					if (s.getDownloadStatus() == 2 || s.getDownloadStatus() == 5) {
						hasPlay = true;
					} else {
						hasOther = true;
					}
					// The status counts drive the label below: 0 not downloaded, 2 downloaded, 3
					// paused; 1 and 4 are counted separately. Status 5 sets hasPlay but is
					// not counted.
					switch (Integer.parseInt(s.getDownloadStatus() + "")) {
					case 0:
						noDown++;
						break;
					case 1:
						noDown1++;
						break;
					case 2:
						downloadedCount++;
						break;
					case 3:
						downloadingCount++;
						break;
					case 4:
						noDown4++;
						break;
					}
				}
				Log.d("DeviceLocalAlbumAdapter", "noDown2:" + noDown + ":" + noDown1 + ":" + downloadingCount + ":"
						+ noDown4 + ":" + downloadedCount);
				// If every track is downloaded or paused, the state becomes 2 (continue).
				// Combinations made only of 1, 2 and 4 give 1 (pause all). Anything else,
				// including any status 0 or 5, gives 0.
				if (downloadedCount + downloadingCount == tracks.size() || downloadingCount == tracks.size()) {
					downloadAllView.setText("继续下载");
					Log.d("DeviceLocalAlbumAdapter", "继续下");
					albumDownState = 2;
				} else if (downloadedCount + noDown1 == tracks.size() || downloadedCount + noDown1 + noDown4 == tracks.size()
						|| noDown1 + noDown4 == tracks.size() || downloadedCount + noDown4 == tracks.size()
						|| noDown4 == tracks.size()) {
					Log.d("DeviceLocalAlbumAdapter", "全暂停");
					albumDownState = 1;
					downloadAllView.setText("全部暂停");
				} else {
					albumDownState = 0;
					Log.d("DeviceLocalAlbumAdapter", "全下载");
					downloadAllView.setText("全部下载");
				}
				// Saved so that initDownloadState can show this label the next time, before any
				// data arrives.
				prefsEditor.putInt(album.getId() + "", albumDownState);
				prefsEditor.commit();
				this.tracks.addAll(tracks);
				if (hasPlay) {
					playAllLayout.setVisibility(View.VISIBLE);
				} else {
					playAllLayout.setVisibility(View.GONE);
				}
				if (HomePageActivity.playPermission == 0) {
					downloadLayout.setVisibility(View.GONE);
				} else {
					// When every track has status 2 or 5, the album's duration is changed to 2 and
					// the download bar is hidden. The back action returns that changed album to
					// the caller.
					if (hasOther) {
						albumType = Integer.parseInt(album.getDuration() + "");
						downloadLayout.setVisibility(View.VISIBLE);
					} else {
						album.setDuration(2L);
						downloadLayout.setVisibility(View.GONE);
						albumType = 2;
					}
				}
				// The adapter holds this.tracks itself, so later pages that are appended to it
				// only need notifyDataSetChanged.
				adapter = new DeviceLocalAlbumAdapter(this, this.tracks, album, downloadAllView, playAllLayout,
						downloadLayout, this);
				// 设置播放按钮的显示状态
				if (AppUtils.devicePlaying && this.tracks.contains(AppUtils.deviceAudio)
						&& (AppUtils.deviceAudio.getRelType() == 3 || AppUtils.deviceAudio.getRelType() == 6)) {
					Log.d("LocalAlbumDetailActivit", "在播放");
					playAllView.setImageResource(R.drawable.btn_recordlisten_stop);
				} else {
					Log.d("LocalAlbumDetailActivit", "在暂停");
					playAllView.setImageResource(R.drawable.icon_device_local_album_detail_playall);
				}
				listView.setAdapter(adapter);
				if (HomePageActivity.playPermission == 0) {
					// 刚进来时给出提示
					tipDialog = new OneButtonDialog(this);
					tipDialog.setMessageText("你还没有播放音乐的权限哦");
					hideTipRunnable = new Runnable() {

						@Override
						public void run() {
							if (tipDialog != null) {
								tipDialog.cancel();
							}
						}
					};
					// The tip is cancelled after 3000 ms. onDestroy removes this runnable if it
					// has not run yet.
					handler.postDelayed(hideTipRunnable, 3000);
				}
				stateView.setVisibility(View.GONE);
			} else {
				// Later pages only get the uploaded state. Progress and the all-download counts
				// are not recomputed for them.
				for (Audio s : tracks) {
					s.setUploadState(2L);// 给音频赋值为已上传
				}
				this.tracks.addAll(tracks);
				adapter.refreshPlayState();
				adapter.notifyDataSetChanged();
			}
			// Runs after every load so the shared play list includes newly added tracks.
			saveTrackListState(album.getId() + "");// 请求到数据后重新保存一次
			listView.setPageInfo(pageNumber, totalPages);
			refreshLayout.loadMoreFinish(0);
		}

	}

	@Override
	public void onStatus(int code) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.unregisterEvents();
		}
		// 取消之前的延时消息
		if (handler != null) {
			// Removes the pending tip dismissal so it cannot run after the activity is destroyed.
			handler.removeCallbacks(hideTipRunnable);
		}
		playerView.release();
	}

	@Override
	public void refreshAudioAdapter() {

		Log.d("LocalAlbumDetailActivit", "BasicUtil.devicePlayAudio.getRelType():" + AppUtils.devicePlaying+AppUtils.deviceAudio.getRelType()+":"+albumType);
		// Only switches to the stop icon. Switching back to the play icon happens in
		// onOperateStatus when the type is 2.
		if (AppUtils.devicePlaying && tracks.contains(AppUtils.deviceAudio)
				&& (AppUtils.deviceAudio.getRelType() == 3 || AppUtils.deviceAudio.getRelType() == 6)) {
			playAllView.setImageResource(R.drawable.btn_recordlisten_stop);
		}
		if (adapter != null) {
			adapter.refreshPlayState();
		}

	}

	@Override
	public void onOperateStatus(int operateType) {
		// Type 2 restores the play icon when the current audio belongs to this list with relType 3
		// or 6. Type 3 sets the stop icon while playing. Any other type only refreshes the
		// adapter.
		if (operateType == 2) {
			if (tracks.contains(AppUtils.deviceAudio)
					&& (AppUtils.deviceAudio.getRelType() == 3 || AppUtils.deviceAudio.getRelType() == 6)) {
				playAllView.setImageResource(R.drawable.icon_device_local_album_detail_playall);
			}
		} else if (operateType == 3 && AppUtils.devicePlaying && tracks.contains(AppUtils.deviceAudio)
				&& (AppUtils.deviceAudio.getRelType() == 3 || AppUtils.deviceAudio.getRelType() == 6)) {
			playAllView.setImageResource(R.drawable.btn_recordlisten_stop);
		}
		if (adapter != null) {
			adapter.refreshPlayState();
		}
	}

	@Override
	public void onListChanged(List<Audio> tracks) {

	}

	LoadMoreFooter loader;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_alldownload:
			// The adapter is created only when the first page loads, so a tap before then is
			// ignored.
			if (adapter == null) {
				return;
			}
			adapter.onDownloadAllClick();
			break;
		}

	}
}
