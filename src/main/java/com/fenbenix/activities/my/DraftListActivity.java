/*
 * Lists the current user's draft audio items page by page, and gives each row play, sync, publish
 * and delete actions. onCreate builds the views and a RecommendPresenter, and loadDrafts asks that
 * presenter for a page. The QuizCallbacks.View2 methods implemented here take the outcomes and
 * switch the EasyLayerFrameLayout between content, error and empty states. The scroll listener
 * asks for the next page when the last row comes to rest, while EventBus events refresh single
 * rows. audioList, page, totalPages and canLoadMore are shared by these paths, and DraftAdapter
 * binds rows from audioList plus the static AudioPlayService fields.
 */
package com.fenbenix.activities.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioSendPublishActivity;
import com.fenbenix.activities.square.SquareActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.SwipeListView;
import com.fenbenix.customview.dialog.ConfirmCancelDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.FileSizeFormatter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.CategoryEntry;
import com.fenbenix.model.ProgramInfo;
import com.fenbenix.ad.callback.QuizCallbacks;
import com.fenbenix.presenter4.RecommendPresenter;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.image.loader.listener.EndlessScrollListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;

public class DraftListActivity extends FragmentActivity implements OnClickListener,
		OnItemClickListener, QuizCallbacks.View2 {

	/**
	 * Hosts the loading, network-error, data-error and no-data states; both retry views restart
	 * loading from page 1.
	 */
	private EasyLayerFrameLayout easyLayout;
	/**
	 * Shown by onLoaded whenever the list holds at least one draft; the close image hides it
	 * again.
	 */
	private RelativeLayout alertLayout;
	private ImageView closeImage;
	/**
	 * Swipe-enabled list whose open item is closed after the delete dialog is confirmed or
	 * cancelled.
	 */
	private SwipeListView listView;

	private LoadingDialog progressDialog;
	private ConfirmCancelDialog confirmDialog;
	
	private DraftAdapter adapter;
	/**
	 * Album passed in through the "square" extra; when present, back navigation returns to
	 * SquareActivity with it, rows hide the sync button and publishing finishes this screen.
	 */
	private AlbumDetail square;
	
	private Intent intent;
	private QuizCallbacks.Presenter presenter;
	
	/**
	 * Row position that last triggered a next-page request, so the same scroll position cannot
	 * request a second page; reset to 0 when the list is cleared.
	 */
	private int lastRequestedPosition;

	private LoadMoreFooter footerView;

	private ArrayList<ProgramInfo> audioList = new ArrayList<ProgramInfo>();
	/**
	 * One-based page to request next; it is incremented before a scroll-triggered request, so a
	 * failed request can be retried with the same value.
	 */
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Filled from each successful response; 0 means no page has loaded yet, which onResume2 uses
	 * to choose between footer retry and the data-error view.
	 */
	private int totalPages = 0;
	private int totalCount = 0;
	
	/**
	 * Cleared by every error or empty callback and set again by onLoaded, so scrolling cannot
	 * request more pages after a failure until something succeeds.
	 */
	private boolean canLoadMore = true;
	
	private EndlessScrollListener scrollListener = new EndlessScrollListener(ImageLoader.getInstance(), true, true) {
		
		private int lastVisibleItem;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Paging is checked only when scrolling stops, not on every onScroll call.
			switch(scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				adapter.notifyDataSetChanged();
				// Fires only when the tracked row is the final data row; getCount covers audioList
				// alone, without the footer.
				if(lastVisibleItem == (adapter.getCount() - 1)) {
					footerView.showLoading();
					// With page 2 of 2 already loaded, page >= totalPages, so the user gets the
					// end-of-data toast and the footer is removed instead of a request being sent.
					if(page >= totalPages && canLoadMore) {
						showMessage("没有更多数据了");
						updateFooter(false, false);
					} else {
						if(canLoadMore) {
							// Repeated idle events at the same bottom row send only one request
							// for the next page.
							if(lastRequestedPosition != lastVisibleItem) {
								lastRequestedPosition = lastVisibleItem;
								page++;
								loadDrafts(false, false);
							} 
						}
					}
					
				} 
			} 
		} 

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// The -2 offset points one row above the last visible one; when a footer fills the
			// final slot, that row is the last draft. Example: first 10, 11 visible gives 19,
			// which matches the 20th draft in a 20-row list.
			lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
		} 
	}; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_draft);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// The album must be put in as a Serializable extra; if it is absent, square stays null and
		// the plain draft-list behaviour applies.
		square = (AlbumDetail)getIntent().getSerializableExtra("square");
		// Registration lets onEventMainThread receive CategoryEntry events; onDestroy unregisters
		// it.
		EventBus.getDefault().register(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		
		easyLayout = (EasyLayerFrameLayout)findViewById(R.id.easy_layout);
		easyLayout.setNetWorkErrorView(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadDrafts(true, true);
			}
		});
		easyLayout.setGetDataErrorView(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadDrafts(true, true);
			}
		});
		
		alertLayout = (RelativeLayout)findViewById(R.id.rl_alert);
		closeImage = (ImageView)findViewById(R.id.iv_close);
		closeImage.setOnClickListener(this);
		listView = (SwipeListView)findViewById(R.id.lv_audio_list);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(this);
		
		progressDialog = new LoadingDialog(this);
		confirmDialog = new ConfirmCancelDialog(this);
		// The adapter must exist before the first loadDrafts, because clearing the list notifies
		// it.
		adapter = new DraftAdapter();
		listView.setAdapter(adapter);
		
		// Must be created before loadDrafts, which calls presenter.loadPage straight away.
		presenter = new RecommendPresenter(this, ScreenUtil.createCollectVoiceListPresenter(this));
		
		loadDrafts(true, true);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Pauses playback only for the same state and mode combination that rows of this list show
		// as playing.
		if (AudioPlayService.playState == 1 && AudioPlayService.playMode == 2) {
			AppApplication.audioPlayService.pausePlayback();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	} 

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_back:
			// Back navigation reopens SquareActivity with the album before finishing; onKeyDown
			// repeats the same steps for the hardware back key.
			if(square != null){
				intent = new Intent();
				intent.putExtra("square", square);
				intent.setClass(DraftListActivity.this, SquareActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		case R.id.iv_close:
			alertLayout.setVisibility(View.GONE);
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check keeps a held back key from reopening SquareActivity more than
		// once.
		if (keyCode == KeyEvent.KEYCODE_BACK &&  event.getRepeatCount() == 0 ) {
			if(square != null){
				intent = new Intent();
				intent.putExtra("square", square);
				intent.setClass(DraftListActivity.this, SquareActivity.class);
				startActivity(intent);
			}
			finish();
        }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	} 
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 765 is the request code used when publishing without an album; on return, the current
		// page is requested again without clearing the list.
		if(requestCode == 765) {
			loadDrafts(false, false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	public void onEventMainThread(CategoryEntry ce) {
		if(ce != null) {
			// Type 700 reloads from page 1, type 701 replaces one item and redraws its row, and
			// type 702 only pushes a progress percentage.
			if(ce.getType() == 700) {
				showMessage(ce.getMessage());
				loadDrafts(true, true);
			} else if(ce.getType() == 701) {
				showMessage(ce.getMessage());
				updateAudio(ce.getAudio());
			} else if(ce.getType() == 702) {
				//更新firstVisiblePosition  和lastVisiblePosition之间的
				updateProgress(ce.getAudio(), ce.getPercentage());
			}
		}
	}
	
	/**
	 * Finds the first draft whose title equals the incoming one, swaps in the new object and
	 * returns its index. If no title matches, nothing is replaced and 0 is returned, so row 0 is
	 * the one refreshed.
	 */
	private int replaceAudio(ProgramInfo audio) {
		for(int i = 0; i < audioList.size(); i++){ 
			ProgramInfo a = (ProgramInfo)audioList.get(i);
			if(a.getTitle().equals(audio.getTitle())) {
				audioList.set(i, audio);
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Removes any attached footer first so it is never added twice, then re-adds it only while
	 * page < totalPages. With page 1 of 3 the footer shows loading; with page 3 of 3 no footer
	 * remains.
	 */
	private void updateFooter(boolean showFooter, boolean showProgress) {
		
		if(footerView != null) {
			listView.removeFooterView(footerView.getView());
		} 
		
		if(showFooter) {
			if(page < totalPages) {
				
				if(footerView == null) {
					footerView = new LoadMoreFooter(this);
					// The retry click asks for the same page value again, because page was already
					// advanced before the request that failed.
					footerView.setRetryListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							footerView.showLoading();
							loadDrafts(false, false);
							
						}
					});
				}
				
				listView.addFooterView(footerView.getView());
				
				if(showFooter && showProgress) {

					if(page >= totalPages) {
						listView.removeFooterView(footerView.getView());
					}
					footerView.showLoading();
				} else {
					footerView.showRetry();
				}
				
			} 
		} 
	} 
	
	/**
	 * With clear, the paging state goes back to page 1 and the visible list is emptied right away.
	 * Without it, whatever page holds is requested and the results are appended by onLoaded.
	 */
	private void loadDrafts(boolean clear, boolean showLoading) {
		if(clear) {
			audioList.clear();
			adapter.notifyDataSetChanged();
			page = 1;
			totalCount = 0;
			totalPages = 0;
			lastRequestedPosition = 0;
		}
		// AppApplication.currentUser must be set before this screen loads.
		presenter.loadPage(AppApplication.currentUser.getId(), page, pageSize, showLoading);
	}
	
	
	
	@Override
	public void showLoading() {
		easyLayout.showLoading();
		//中间菊花转动
	}

	@Override
	public void onResume2() {
		// Any error or empty result stops further paging until onLoaded turns it back on.
		canLoadMore = false;
		
		// If earlier pages are on screen, only the footer switches to retry; a failure before any
		// page loaded replaces the whole content with the data-error view.
		if(totalPages > 0) {
			if(footerView != null) {
				footerView.showRetry();
			}
		} else {
			updateFooter(false, false);
			easyLayout.showDataError();  //无数据时显示
		}
	}

	@Override
	public void onFinish() {
		
		canLoadMore = false;
		
		// An empty result shows the draft-empty hint text in the no-data view.
		easyLayout.setNoDataView(0, getResources().getString(R.string.my_draft_empty_hint));
		easyLayout.showNoData();
	}

	@Override
	public void onPause2() {
		
		canLoadMore = false;
		
		//网络异常界面
		easyLayout.showNetworkError();
	}

	@Override
	public void showMessage(String message) {
		// Null or empty messages are dropped, so callers can pass event messages through without
		// checking them.
		if(message != null && message.length() > 0) {
			ToastUtil.show(this, message);
		}
	}

	@Override
	public void onLoaded(int totalPages, int totalCount, ArrayList<ProgramInfo> audio) {
		canLoadMore = true;
		
		easyLayout.showContent();
		
		// The list is cleared only for the first page, so later pages are appended to the rows
		// already loaded. totalPages and totalCount come from the response, not from local counting.
		if(page == 1) {
			audioList.clear();
		}
		
		this.totalPages = totalPages;
		this.totalCount = totalCount;
		audioList.addAll(audio);
		
		// The tip layout appears once any draft is present, on every load, even after the user
		// closed it.
		if(!audioList.isEmpty()){
			alertLayout.setVisibility(View.VISIBLE);
		}
		
		if(audioList.size() != 0) {
			adapter.notifyDataSetChanged();
			updateFooter(true, true);
		}
	}

	@Override
	public void showProcessing() {
		if(progressDialog != null) {
			progressDialog.setMessage("正在处理");
			progressDialog.show();
		} 
	}

	/**
	 * Dismisses the processing dialog whenever the activity becomes visible again, for example
	 * after returning from another screen.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if(progressDialog != null) {
			progressDialog.dismiss();
		} 
	}
	
	@Override
	public void confirmDelete(final ProgramInfo audio) {
		if(confirmDialog != null){
			confirmDialog.setMessageText("确定删除这条声音？");
			confirmDialog.setConfirmListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					confirmDialog.dismiss();
					listView.closeItem();
					// If the draft being deleted is the one playing (playState 1), playback is
					// paused before the delete request is sent.
					if(AudioPlayService.currentPath != null && AudioPlayService.currentPath.equals(audio.getPath()) && AudioPlayService.playState == 1) {
						//停止播放音频
						AppApplication.audioPlayService.pausePlayback();
					}
					presenter.delete(audio);
				}
			});
			confirmDialog.setCancelListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					confirmDialog.dismiss();
					listView.closeItem();
				}
			});
			confirmDialog.show();
		}
	}
	
	/**
	 * The percentage is stored in the adapter's single progress field before the row is redrawn,
	 * so every row in sync state 1 displays this latest value.
	 */
	public void updateProgress(ProgramInfo audio, int percentage) {
		adapter.refreshItem(replaceAudio(audio), percentage);
	}
	
	public void updateAudio(ProgramInfo audio) {
		adapter.refreshItem(replaceAudio(audio));
	}

	@Override
	public void refreshList() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Binds audioList rows and keeps the parent ListView from getView so single rows can be
	 * redrawn in place, without a full notifyDataSetChanged.
	 */
	public class DraftAdapter extends BaseAdapter {

		private Animation rotateAnimation;
		private ListView listView;
		private int progress;
		
		public DraftAdapter(){
			if(rotateAnimation == null) {
				rotateAnimation = AnimationUtils.loadAnimation(DraftListActivity.this,
						R.anim.playaudio_rotate);
			} 
			LinearInterpolator lir = new LinearInterpolator();	//线性
			rotateAnimation.setInterpolator(lir);
		}
		
		/**
		 * The argument is a list index, because getItemId returns the position. Only a visible row
		 * is rebound: with first visible 5 and index 7, child 2 is reused. Off-screen rows, or
		 * calls made before getView has run, do nothing here, and the row is bound normally when
		 * it appears.
		 */
		public void refreshItem(int audioId) {
			if(listView != null) {
				int first = listView.getFirstVisiblePosition();
				int last = listView.getLastVisiblePosition();
				
				for(int i = first; i <= last; i++) {
					if(audioId == listView.getItemIdAtPosition(i)) {
						View v = listView.getChildAt(i - first);
						getView(i, v, listView);
						break;
					} 
				}
			}
		}
		
		public void refreshItem(int audioId, int percentage) {
			this.progress = percentage;
			refreshItem(audioId);
		}
		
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
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Caches the real parent so refreshItem can find visible children later.
			if(this.listView == null || this.listView != parent){
				this.listView = (ListView)parent;
			}
			DraftViewHolder holder = null;
			if(convertView == null) {
				holder = new DraftViewHolder();
				convertView = LayoutInflater.from(DraftListActivity.this).inflate(R.layout.itemview_my_draft, null);
				holder.picture = (ImageView)convertView.findViewById(R.id.iv_audio_picture);
				holder.playButton = (ImageButton)convertView.findViewById(R.id.ib_audio_play);
				holder.titleText = (TextView)convertView.findViewById(R.id.tv_title);
				holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
				holder.durationText = (TextView)convertView.findViewById(R.id.tv_duration);
				holder.sizeText = (TextView)convertView.findViewById(R.id.tv_audio_size);
				holder.publishButton = (Button)convertView.findViewById(R.id.btn_publish);
				holder.syncButton = (Button)convertView.findViewById(R.id.btn_sync);
				holder.progressBar = (ProgressBar)convertView.findViewById(R.id.pb_download);
				holder.percentText = (TextView)convertView.findViewById(R.id.tv_percent);
				holder.deleteButton = (Button)convertView.findViewById(R.id.btn_delete);
				convertView.setTag(holder);
			} else {
				holder = (DraftViewHolder)convertView.getTag();
			}
			final ProgramInfo audio = audioList.get(position);
			// Recycled rows may still show another row's pause icon, disabled state or spinning
			// animation, so the default play state is restored before this row's state is applied.
			holder.picture.setImageResource(R.drawable.icon_my_audio_logo);
			holder.playButton.setImageResource(R.drawable.icon_my_audio_play);
			holder.playButton.setEnabled(true);
			holder.playButton.clearAnimation();
			// Only a draft whose path matches the current one, in playMode 2, gets a special icon:
			// state 1 shows pause, and state 0 disables the button and spins the wait icon.
			if(AudioPlayService.currentPath != null && AudioPlayService.currentPath.equals(audio.getPath()) && AudioPlayService.playMode == 2) {
				if(AudioPlayService.playState == 1) {
					holder.playButton.setImageResource(R.drawable.icon_my_audio_pause);
					holder.playButton.clearAnimation();
				} else if(AudioPlayService.playState == 0) {
					holder.playButton.setEnabled(false);
					holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
					if(rotateAnimation != null) {
						holder.playButton.startAnimation(rotateAnimation);
					}
				}
			} 
			holder.playButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					presenter.togglePlay(position);
				}
			});
			holder.titleText.setText(audio.getTitle());
			holder.timeText.setText(DateUtils.timeAgo(audio.getCreateTime(), new Date().getTime()));
			holder.durationText.setText("时长：" + DateUtils.formatDuration(audio.getDuration()));
			holder.sizeText.setText(FileSizeFormatter.formatFileSize(audio.getSize(), false));
			if(square != null){
				holder.syncButton.setVisibility(View.GONE);
			}else{
				holder.syncButton.setVisibility(View.VISIBLE);
			}
			// Sync state 0 offers the sync action; state 1 shows the shared progress value. Any
			// other state leaves the recycled button, progress bar and percentage text as they
			// were.
			if(audio.getSyncState() == 0) {
				holder.syncButton.setText("同步");
				holder.syncButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
				holder.syncButton.setEnabled(true);
				holder.progressBar.setVisibility(View.GONE);
				holder.percentText.setVisibility(View.GONE);
			} else if(audio.getSyncState() == 1) {
				holder.syncButton.setText("正在同步");
				holder.syncButton.setTextColor(getResources().getColor(R.color.sep_smblack_cccccc));
				holder.syncButton.setEnabled(false);
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.percentText.setVisibility(View.VISIBLE);
				holder.progressBar.setProgress(progress);
				holder.percentText.setText(progress + "%");
			} 
			holder.syncButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Resetting progress before the upload starts keeps a previous sync's
					// percentage from showing on this row.
					progress = 0;	//同步前进度清零
					//停止播放音频
					if(AudioPlayService.currentPath != null 
							&& AudioPlayService.currentPath.equals(audio.getPath())
							&& AudioPlayService.playMode == 2 
							&& AudioPlayService.playState == 1) {
						AppApplication.audioPlayService.pausePlayback();
					} 
					
					AppApplication.syncAudioService.startSync(audio);	//开始上传
					
					// Redraws the row at once so its state shown in the list can change before any
					// progress event arrives.
					refreshItem(position, progress);
				}
			});
			holder.publishButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//停止播放音频
					if(AudioPlayService.currentPath != null 
							&& AudioPlayService.currentPath.equals(audio.getPath()) 
							&& AudioPlayService.playMode == 2 
							&& AudioPlayService.playState == 1) {
						AppApplication.audioPlayService.pausePlayback();
					}
					
					Intent intent = new Intent();
					intent.putExtra("audioTitle", audio.getTitle());
					intent.putExtra("audioPath", audio.getPath());
					intent.putExtra("audioTime", audio.getDuration());
					intent.putExtra("completeDeleteVoiceSource",true);
					intent.putExtra("yishuoRecord", true);
					// With an album, publishing replaces this screen; without one, the result
					// comes back to onActivityResult with code 765.
					if(square != null){
						intent.putExtra("square", square);
						intent.setClass(DraftListActivity.this, AudioSendPublishActivity.class);
						DraftListActivity.this.startActivity(intent);
						finish();
					}else{
						intent.setClass(DraftListActivity.this, AudioSendPublishActivity.class);
						startActivityForResult(intent, 765);
					}
				}
			});
			holder.deleteButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Deletion first goes through the presenter, which is expected to call
					// confirmDelete back.
					presenter.requestDelete(audio);
					
				}
			});
			return convertView;
		}
		
	}
	
	/**
	 * Holds the row views found once at inflation and kept as the row tag, so recycled rows skip
	 * the findViewById lookups.
	 */
	class DraftViewHolder {
		private ImageView picture;
		private ImageButton playButton;
		private TextView titleText;
		private TextView timeText;
		private TextView durationText;
		private TextView sizeText;
		private Button publishButton;
		private Button syncButton;
		private ProgressBar progressBar;
		private TextView percentText;
		private Button deleteButton;
	} 

}
