/*
 * Shows a paged list of a user's voices for batch selection, then either hands the selection to
 * CollectListActivity or queues it for download, depending on whether the "type" extra is
 * "collect". Pages are requested through a presenter built in onCreate. Its callbacks (showPage,
 * onPause2, onFinish, onResume2) fill audioList and switch the layer layout between loading,
 * content, error and empty states. audioList holds every shown row, selectedList the chosen
 * subset, and selectableCount the rows that meet the mode's selection rule. refreshState turns
 * these into the bottom bar and button labels. Scrolling to the last row raises page and loads the
 * next page.
 */
package com.fenbenix.activities.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.ListenCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.presenter4.RemovePresenter;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Date;

public class AudioBatchActivity extends Activity implements OnClickListener, ListenCallbacks.Sender {

	/**
	 * Layer view that switches between loading, content, error and empty states; both of its error
	 * views retry with a full clearing reload.
	 */
	private EasyLayerFrameLayout layout;
	private ListView listView;

	private Button selectedButton, selectAllButton;
	private RelativeLayout operateLayout;
	private ImageView operateImage;
	private TextView operateText;

	private TextView alertText;

	private AudioAdapter adapter;
	/**
	 * Only the batch download task is stored here, so onPause can cancel it.
	 */
	private AsyncTask loadTask;

	// 分页加载的页面
	private LoadMoreFooter footerView;
	/**
	 * Last visible row for which a next page was already requested, so a second idle stop on the
	 * same row does not request again; a clearing load resets it to 0.
	 */
	private int lastRequestedPosition;

	private Intent intent;
	private long userId;
	/**
	 * "collect" selects collect mode and any other value selects download mode; equals is called
	 * on it directly, so the extra must be present.
	 */
	private String type;

	private ArrayList<Audio> audioList = new ArrayList<Audio>();
	/**
	 * Holds the same Audio objects as audioList; the click handlers, select-all and page merging
	 * keep each object's selected flag in step with membership here.
	 */
	private ArrayList<Audio> selectedList = new ArrayList<Audio>();

	/**
	 * One-based page number of the last requested page.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * pageCount and totalCount come from the last page result.
	 */
	private long pageCount = 0;
	private long totalCount = 0;
	/**
	 * Rows that meet the mode's rule, e.g. a collect-mode page of 20 with 3 paid and 2 private
	 * rows gives 15.
	 */
	private long selectableCount = 0;
	/**
	 * While true, selectable rows arriving on later pages are selected as they are added.
	 */
	private boolean selectAll = false;
	/**
	 * Set true by each page result and false by the failure and empty callbacks; the scroll
	 * listener only loads another page while it is true.
	 */
	private boolean hasMore = true;

	private ListenCallbacks.Sync presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_audio_batch);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);

		layout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
		layout.setNetWorkErrorView(new OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData(true, true);
			}
		});
		layout.setGetDataErrorView(new OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData(true, true);
			}
		});

		listView = (ListView) findViewById(R.id.lv_audio_list);
		listView.setDividerHeight(0);
		listView.setOnScrollListener(scrollListener);

		selectedButton = (Button) findViewById(R.id.btn_already_select);
		selectedButton.setOnClickListener(this);
		selectedButton.setText("");

		selectAllButton = (Button) findViewById(R.id.btn_select_all);
		selectAllButton.setOnClickListener(this);

		operateLayout = (RelativeLayout) findViewById(R.id.rl_operate);
		operateLayout.setOnClickListener(this);
		operateLayout.setClickable(false);

		operateImage = (ImageView) findViewById(R.id.iv_operate_image);
		operateText = (TextView) findViewById(R.id.tv_operate_text);

		alertText = (TextView) findViewById(R.id.tv_alert);
		alertText.setOnClickListener(this);

		intent = getIntent();
		userId = intent.getLongExtra("userId", 0);
		type = intent.getStringExtra("type");

		// In download mode the layout's own text and image stay.
		if (type.equals("collect")) {
			operateText.setText(R.string.my_audio_batch_collect);
			operateImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_batch_collect_normal));
		}

		// A throwaway footer added before setAdapter makes the list wrap the adapter so footers
		// can be added and removed later; older platform versions only accept footers added before
		// the adapter is set.
		TextView view = new TextView(this);
		listView.addFooterView(view);

		adapter = new AudioAdapter();
		listView.setAdapter(adapter);

		listView.removeFooterView(view);
		// The presenter reports back through this activity's Sender callbacks.
		presenter = new RemovePresenter(this, ScreenUtil.createVoiceListLoader(this), ScreenUtil.createDeleteVoiceModel(this));

		loadData(true, true);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		// cancel(true) stops onPostExecute from running once the task is cancelled.
		if (loadTask != null) {
			loadTask.cancel(true);
			loadTask = null;
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Drops a pending hide so the runnable does not fire after the activity is gone.
		handler.removeCallbacks(hideAlertTask);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 789 is the request code used when starting CollectListActivity from the operate button;
		// data is null when that screen is left without a result intent, and is then ignored.
		if (requestCode == 789) {
			if (data != null && data.getBooleanExtra("addSuccess", false)) {
				for (Audio audio : selectedList) {
					int index = indexOfAudio(audio);
					if (index != -1) {
						// Collected rows are marked with the paid flag, which is how the loader
						// marks a voice already collected, and dropped from the selectable count,
						// so a later "select all" skips them and the row is disabled.
						audioList.get(index).setPaid(true);
						selectableCount--;
					}
				}
				selectAll = false;
				selectedList.clear();
				refreshState();
			}
			// Runs even without a success flag, so the rows redraw after returning.
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_already_select:
			finish();
			break;

		case R.id.btn_select_all:
			// Toggle rule: fewer selected than selectable means select all, otherwise deselect.
			// With 15 selectable and 4 selected, the list is cleared and all 15 re-added; with 15
			// selected, all are cleared.
			selectAll = selectedList.size() < selectableCount;
			selectedList.clear();
			// The deselect loops only clear flags on rows that meet the mode's rule, since no
			// other row can be selected.
			if (!selectAll) {
				// 取消全选
				if (type.equals("collect")) {
					for (Audio audio : audioList) {
						if (!audio.isPaid() && audio.isPublic()) {
							audio.setSelected(false);
						} else {
							continue;
						}
					}
				} else {
					for (Audio audio : audioList) {
						if (!audio.isDownloadSaved()) {
							audio.setSelected(false);
						} else {
							continue;
						}
					}
				}
			} else {
				if (type.equals("collect")) {
					for (Audio audio : audioList) {
						if (!audio.isPaid() && audio.isPublic()) {
							audio.setSelected(true);
							selectedList.add(audio);
						} else {
							continue;
						}
					}
				} else {
					for (Audio audio : audioList) {
						if (!audio.isDownloadSaved()) {
							audio.setSelected(true);
							selectedList.add(audio);
						} else {
							continue;
						}
					}
				}
			}
			adapter.notifyDataSetChanged();
			refreshState();
			break;

		case R.id.rl_operate:
			if (type.equals("collect")) {
				intent.putExtra("isAddAudio", true);

				// More than 300 selections go through the shared static AppUtils.voiceList,
				// replacing its old contents; 300 or fewer travel in the intent extra.
				if (selectedList.size() > 300) {
					if (AppUtils.voiceList.size() > 0) {
						AppUtils.voiceList.clear();
					}
					AppUtils.voiceList.addAll(selectedList);
				} else {

					intent.putExtra("audioList", selectedList);
				}

				intent.setClass(AudioBatchActivity.this, CollectListActivity.class);
				// The result returns to onActivityResult under the same request code.
				startActivityForResult(intent, 789);
			} else {
				// 批量下载
				loadTask = new BatchDownloadTask().execute();
			}
			break;

		// Tapping the post-download alert opens the download management screen.
		case R.id.tv_alert:
			intent.setClass(AudioBatchActivity.this, DownLoadManageActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Derives the bar's icon, colour and clickability from whether anything is selected; an empty
	 * selection disables the operate action.
	 */
	private void refreshState() {
		if (type.equals("collect")) {
			if (selectedList.isEmpty()) {
				operateImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_batch_collect_normal));
				operateText.setTextColor(getResources().getColor(R.color.text_black_333333));
				operateLayout.setClickable(false);
			} else {
				operateImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_batch_collect_selected));
				operateText.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
				operateLayout.setClickable(true);
			}
		} else {
			if (selectedList.isEmpty()) {
				operateImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_batch_download_normal));
				operateText.setTextColor(getResources().getColor(R.color.text_black_333333));
				operateLayout.setClickable(false);
			} else {
				operateImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_batch_download_selected));
				operateText.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
				operateLayout.setClickable(true);
			}
		}

		if (selectedList.isEmpty()) {
			selectedButton.setText("");
		} else {
			selectedButton.setText("已选择" + selectedList.size() + "项");
		}
		// With nothing selectable, select-all is hidden.
		if (selectableCount == 0) {
			selectAllButton.setVisibility(View.GONE);
		} else {
			selectAllButton.setVisibility(View.VISIBLE);
		}
		// The label reads as cancel once every selectable row is chosen.
		if (selectedList.size() >= selectableCount) {
			selectAllButton.setText("取消全选");
		} else {
			selectAllButton.setText("全选");
		}
	}

	/**
	 * Linear search by audio id; returns the first match or -1, so a row from a newer page result
	 * is found even when it is a different object.
	 */
	private int indexOfAudio(Audio audio) {
		int index = -1;
		for (int i = 0; i < audioList.size(); i++) {
			if (audioList.get(i).getAudioId() == audio.getAudioId()) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Same id search over selectedList, used when deselecting so removal does not depend on object
	 * identity.
	 */
	private int indexOfSelected(Audio audio) {
		int index = -1;
		for (int i = 0; i < selectedList.size(); i++) {
			if (selectedList.get(i).getAudioId() == audio.getAudioId()) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * 更新页脚
	 */
	private void updateFooter(boolean show, boolean refresh) {
		if (footerView != null) {
			listView.removeFooterView(footerView.getView());
		}
		// The footer is removed first and added again only while more data may follow, so it never
		// appears twice; page is compared with the page count of the last result.
		if (show && page < pageCount) {
			if (footerView == null) {
				footerView = new LoadMoreFooter(this);
				// The retry listener is attached once, when the footer is first created, and
				// reloads the current page without clearing.
				footerView.setRetryListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						footerView.showLoading();
						loadData(false, false);
					}
				});
			}
			listView.addFooterView(footerView.getView());
			if (show && refresh) {
				if (page >= pageCount) {
					listView.removeFooterView(footerView.getView());
				}
				// With refresh the footer shows its spinner; otherwise it shows a retry button.
				footerView.showLoading();
			} else {
				footerView.showRetry();
			}
		}
	}

	// 批量下载音频任务
	class BatchDownloadTask extends AsyncTask<String, Void, Void> {

		/**
		 * Blocks the screen while the selection is queued.
		 */
		private LoadingDialog progressDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new LoadingDialog(AudioBatchActivity.this, false);
			progressDialog.setMessage("请稍候");
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// Queues the whole selection with the app-wide download service, then flags the
			// matching rows as downloaded and removes them from the selectable count.
			AppApplication.downLoadAudioService.addDownloads(selectedList);
			for (Audio audio : selectedList) {
				for (Audio itemAudio : audioList) {
					// The isDownloadSaved check skips rows that were already saved, so they are
					// not subtracted again.
					if (!itemAudio.isDownloadSaved() && itemAudio.getAudioId() == audio.getAudioId()) {
						selectableCount--;
						itemAudio.setDownloaded(true);
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			progressDialog.cancel();
			alertText.setVisibility(View.VISIBLE);
			// The alert stays for 5 seconds, then hideAlertTask hides it through the handler.
			handler.postDelayed(hideAlertTask, 5000);
			selectAll = false;
			selectedList.clear();
			refreshState();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showProgress() {
		// Shows the full-screen loading state of the layer layout.
		layout.showLoading();
	}

	@Override
	public void onPause2() {
		// After a page has arrived, only the footer switches to retry; before that, the whole
		// screen shows the network error view.
		hasMore = false;
		if (pageCount > 0) {
			footerView.showRetry();
		} else {
			updateFooter(false, false);
			layout.showNetworkError();
		}
	}

	@Override
	public void onFinish() {
		// A failed data fetch shows the data error view and stops further paging.
		hasMore = false;
		layout.showDataError();
	}

	@Override
	public void onResume2() {
		// The empty view appears only when no result has reported any items yet.
		hasMore = false;
		if (totalCount <= 0) {
			layout.showNoData();
		}
	}

	@Override
	public void showMessage(String msg) {
		// Null or empty messages are dropped rather than shown as a blank toast.
		if (msg != null && msg.length() > 0) {
			ToastUtil.show(AudioBatchActivity.this, msg);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Left empty; showPage switches the layout to content instead.
	 */
	@Override
	public void hideProgress() {

	}

	@Override
	public void showPage(int page, long pageCount, long totalCount, ArrayList<Audio> list, boolean isUpdate) {
		hasMore = true;
		layout.showContent();
		// The first page or a forced update replaces the list, with its selectable count and
		// selection (the cached page 1 comes first, then the synced one); later pages are merged
		// by id, so a row seen again is overwritten in place and not counted twice.
		if (page == 1 || isUpdate) {
			audioList.clear();
			selectedList.clear();
			selectableCount = 0;
			adapter.notifyDataSetChanged();
		}
		this.pageCount = pageCount;
		this.totalCount = totalCount;

		if (!list.isEmpty()) {
			for (Audio audio : list) {
				int index = indexOfAudio(audio);
				if (index != -1) {
					audioList.set(index, audio);
				} else {
					// Rows with status 2 are never added, so they are neither listed nor counted.
					if (audio.getStatus() != 2) {
						audioList.add(audio);
						if (type.equals("collect")) {
							if (!audio.isPaid() && audio.isPublic()) {
								selectableCount++;
								// When select-all is on, e.g. when page 2 arrives, its new
								// selectable rows are selected at once.
								if (selectAll) {
									audio.setSelected(selectAll);
									selectedList.add(audio);
								}
							}
						} else {
							if (!audio.isDownloadSaved()) {
								selectableCount++;
								if (selectAll) {
									audio.setSelected(selectAll);
									selectedList.add(audio);
								}
							}
						}
					}
				}
			}
			adapter.notifyDataSetChanged();
			// Footer is refreshed only when the page brought rows.
			updateFooter(true, true);
		}
		// Runs even for an empty page, so the labels match the counts.
		refreshState();
	}

	@Override
	public void showMenu(int count) {

	}

	@Override
	public void onVoiceDeleted(int count) {

	}

	public class AudioAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return audioList.size();
		}

		@Override
		public Object getItem(int position) {
			return audioList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(AudioBatchActivity.this).inflate(R.layout.itemview_audio_operate, null);
				holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_whole_item);
				holder.radioSelect = (RadioButton) convertView.findViewById(R.id.radio_audio_select);
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
				holder.durationText = (TextView) convertView.findViewById(R.id.tv_duration);
				holder.playCountText = (TextView) convertView.findViewById(R.id.tv_play_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Audio audio = audioList.get(position);

			// Rows that fail the mode's rule get disabled controls, matching the counting rules
			// elsewhere.
			if (type.equals("collect")) {
				// Rows outside the mode's selection rule are disabled, matching the counting in
				// the page result and the select-all loops.
				if (audio.isPaid() || !audio.isPublic()) {
					holder.radioSelect.setEnabled(false);
					holder.itemLayout.setEnabled(false);
				} else {
					holder.radioSelect.setEnabled(true);
					holder.itemLayout.setEnabled(true);
				}
			} else {
				if (audio.isDownloadSaved()) {
					holder.radioSelect.setEnabled(false);
					holder.itemLayout.setEnabled(false);
				} else {
					holder.radioSelect.setEnabled(true);
					holder.itemLayout.setEnabled(true);
				}
			}
			// The Audio's flag, not the recycled view, decides the checked state.
			if (audio.isSelected()) {
				holder.radioSelect.setChecked(true);

			} else {
				holder.radioSelect.setChecked(false);
			}
			final ViewHolder finalHolder = holder;
			// Both the whole row and the radio toggle selection the same way; listeners are set on
			// every bind so recycled views act on the current row.
			holder.itemLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!audio.isSelected()) {
						// 选择
						audioList.get(position).setSelected(true);
						finalHolder.radioSelect.setChecked(true);
						selectedList.add(audio);
					} else {
						// 取消选择
						audioList.get(position).setSelected(false);
						finalHolder.radioSelect.setChecked(false);
						// Removal goes by id through indexOfSelected; -1 means the row was not in
						// the selection.
						int index = indexOfSelected(audioList.get(position));
						if (index != -1) {
							selectedList.remove(index);
						}
					}
					// Each toggle refreshes the bar and the count label.
					refreshState();
				}
			});
			holder.radioSelect.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!audio.isSelected()) {
						// 选择
						audioList.get(position).setSelected(true);
						finalHolder.radioSelect.setChecked(true);
						selectedList.add(audio);
					} else {
						// 取消选择
						audioList.get(position).setSelected(false);
						finalHolder.radioSelect.setChecked(false);
						int index = indexOfSelected(audioList.get(position));
						if (index != -1) {
							selectedList.remove(index);
						}
					}
					refreshState();
				}
			});

			holder.titleText.setText(audio.getVoiceName());
			// Release time is shown relative to the current clock.
			holder.timeText.setText(DateUtils.timeAgoDate(audio.getReleaseTime(), new Date().getTime()));
			// Voice length is cast to int before formatting.
			holder.durationText.setText("时长：" + DateUtils.formatDuration((int) audio.getVoiceLength()));
			holder.playCountText.setText("播放数：" + audio.getPlayCount());
			return convertView;
		}

	}

	class ViewHolder {

		private RelativeLayout itemLayout;
		private RadioButton radioSelect;
		private TextView titleText, timeText, durationText, playCountText;
	}

	private void loadData(boolean clear, boolean isUpdate) {
		// A clearing load resets paging, selection and counts and starts again from page 1;
		// otherwise the current page is requested.
		if (clear) {
			audioList.clear();
			adapter.notifyDataSetChanged();
			selectedList.clear();
			selectAll = false;
			selectableCount = 0;
			lastRequestedPosition = 0;
			page = 1;
			totalCount = 0;
			pageCount = 0;
		}
		presenter.load(userId, page, pageSize, 1L, isUpdate);
	}

	// 滚动状态
	private EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {

		// Last visible data row, updated on every onScroll.
		private int lastVisible;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			switch (scrollState) {
			case SCROLL_STATE_FLING:
				break;

			case SCROLL_STATE_IDLE:
				// Redraws rows when scrolling stops.
				adapter.notifyDataSetChanged();
				// Only reaching the last data row can trigger the next page.
				if (lastVisible == adapter.getCount() - 1) {
					// 最后一个
					footerView.showLoading();
					// All pages loaded: the footer is removed and a no-more-data message shown.
					if (page >= pageCount && hasMore) {
						showMessage("没有更多数据了");
						updateFooter(false, false);
					} else {
						// Guard against requesting twice for the same row; page rises only here.
						if (hasMore && lastRequestedPosition != lastVisible) {
							lastRequestedPosition = lastVisible;
							page++;
							loadData(false, false);
						}
					}
				}
				break;

			case SCROLL_STATE_TOUCH_SCROLL:
				break;

			default:
				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// 最后可见的数据项位置（不含页脚）
			lastVisible = firstVisibleItem + visibleItemCount - 2;
		}
	};

	// 隐藏提醒
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {

			// Message code posted by hideAlertTask.
			case 0x1b4b:
				alertText.setVisibility(View.GONE);
				break;

			}

			super.handleMessage(msg);
		}
	};

	private Runnable hideAlertTask = new Runnable() {

		@Override
		public void run() {
			// Hides the alert by posting to the handler rather than touching the view directly.
			handler.sendEmptyMessage(0x1b4b);
		}
	};

}
