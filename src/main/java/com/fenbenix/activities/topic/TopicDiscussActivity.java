/*
 * Shows one topic's discussion as a paged list, with a header that holds a blurred background and
 * up to six praiser avatars, and lets the user post text or voice comments. Loads go through
 * ListRequester. Results come back in onList, which only stores them and posts dataLoadedWhat;
 * handleMessage then merges the page into the adapter's list. The refreshing flag chooses what
 * that merge does: true replaces the list (after a post, sort change or retry), false appends
 * (next page). currentPage and totalPages decide whether the load-more footer is shown. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.fenbenix.activities.topic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.TopicDiscussAdapter;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.ChartInfo;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.ResourceInfo;
import com.fenbenix.model.SongRef;
import com.fenbenix.model.SongDetail;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.FaceRelativeLayout;
import com.fenbenix.customview.LoadMoreFooter;
import com.fenbenix.customview.RecordCustomButton;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.customview.dialog.TopicSortDialog;
import com.fenbenix.j.callback.ListCallback;
import com.fenbenix.j.callback.ListRequester;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.library.util.DensityUtil;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.BlurUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 话题详情页
 */
public class TopicDiscussActivity extends Activity implements View.OnClickListener, ListCallback {

	private ListView listView;
	private TopicDiscussAdapter adapter;
	private EasyLayerFrameLayout emptyLayout;
	private ListRequester presenter;
	/**
	 * The same list instance is handed to TopicDiscussAdapter, so it is changed in place (clear,
	 * addAll, iterator removal) and never reassigned; otherwise the adapter would keep showing the
	 * old list.
	 */
	private List<ResourceInfo> comments = new ArrayList<ResourceInfo>();
	/**
	 * Holds the most recent page from onList until handleMessage copies it into comments and
	 * clears it.
	 */
	private List<ResourceInfo> newComments = new ArrayList<ResourceInfo>();
	private List<SongDetail> praisers = new ArrayList<SongDetail>();

	/**
	 * Handler message code for "a page arrived"; the value 200 has no link to the 200 code checked
	 * in onDiscussPosted.
	 */
	private final int dataLoadedWhat = 200;
	/**
	 * Both values come from onList; the footer is shown only while currentPage < totalPages, and
	 * scrolling to the end at currentPage >= totalPages only shows a toast.
	 */
	private int currentPage = 0;
	private int totalPages = 0;
	private LoadMoreFooter loadMoreFooter;
	private boolean sortPending = false;
	private int sortOrder = 0;

	/**
	 * Created in a field initializer while the activity is built on the main thread, so
	 * handleMessage runs there and may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case dataLoadedWhat:
				// Only an empty first page shows the sofa placeholder; an empty later page leaves
				// the list and footer as they were.
				if (currentPage == 1 && newComments.size() == 0) {
					emptyLayout.setNoDataView(R.drawable.icon_public_sofa, "还没有人发言哦，赶紧抢沙发吧~");
					emptyLayout.showNoData();
				}
				if (newComments.size() > 0) {
					emptyLayout.showContent();
					if (emptyLayout.getVisibility() == View.VISIBLE) {
						emptyLayout.setVisibility(View.GONE);
					}
					// Example: after switching sort, refreshing is true and page 1 arrives with 10
					// items, so the list becomes exactly those 10; during scroll paging refreshing
					// is false and they are appended.
					if (refreshing)
						comments.clear();
					comments.addAll(newComments);
					newComments.clear();
					adapter.notifyDataSetChanged();
					// Re-adds the footer in its loading state, or drops it if this was the last
					// page.
					refreshFooter(true, true);
					// Rebuilds the header avatars from the praisers list that onList just stored.
					showAvatars();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	private EditText commentInput;
	private ImageView typeButton, sendButton;
	private RecordCustomButton recordButton;
	private CommentTextWatcher textWatcher;
	private boolean canSend;
	private int inputMode = 0;
	private FaceRelativeLayout faceLayout;
	private boolean refreshing = false;
	private ChartInfo topicDetail;
	private SongRef topic;
	private TextView sortText, titleText;
	private ImageView backgroundImage;
	private View headerView;
	private Button backButton;
	private LinearLayout avatarLayout;
	private TopicSortDialog sortPopup = null;
	private int sortY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both intent extras are required: initViews and initHeader read topicDetail, and the
		// first load reads topic.getId().
		setContentView(R.layout.activity_topicdiscuss_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		EventBus.getDefault().register(this);

		Intent it = getIntent();
		topic = (SongRef) it.getSerializableExtra("topic");
		topicDetail = (ChartInfo) it.getSerializableExtra("topicDetail");
		initViews();
		initHeader();
		// The presenter must exist before the adapter, which receives it.
		presenter = new ListRequester(this, this);
		presenter.loadDiscussions(topic.getId(), 0, sortOrder);
		// The header is added before setAdapter, so the list wraps the adapter with the header in
		// place from the start.
		listView.addHeaderView(headerView);
		adapter = new TopicDiscussAdapter(comments, this, presenter);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemLongClickListener(new ItemLongClickListener());
		bindClicks();
		super.onCreate(savedInstanceState);
	}

	public void initViews() {
		faceLayout = (FaceRelativeLayout) this.findViewById(R.id.FaceRelativeLayout);
		commentInput = (EditText) this.findViewById(R.id.ed_commenttext);
		textWatcher = new CommentTextWatcher();
		commentInput.addTextChangedListener(textWatcher);
		sendButton = (ImageView) this.findViewById(R.id.iv_sendcomment);
		sendButton.setOnClickListener(this);
		((RelativeLayout) this.findViewById(R.id.rl_face_big)).setVisibility(View.GONE);

		listView = (ListView) this.findViewById(R.id.lv_topicdetails);
		backButton = (Button) this.findViewById(R.id.btn_topicdetailback);
		titleText = (TextView) this.findViewById(R.id.tv_topicname);
		// 添加轻暂无数据和网络错误布局
		emptyLayout = (EasyLayerFrameLayout) this.findViewById(R.id.topicdetailsparelayout);

		titleText.setText(topicDetail.getCoverUrl());
		typeButton = (ImageView) this.findViewById(R.id.iv_changecommenttype);
		typeButton.setOnClickListener(this);

		// 语音评论按钮
		recordButton = (RecordCustomButton) this.findViewById(R.id.btn_recordbutton);
		recordButton.setOnClickListener(this);
		recordButton.setPopupParent(findViewById(R.id.RelativeLayout01));
		recordButton.setTextFlag(false);
		// After recording, the keyboard and face chooser are hidden and the file is sent with the
		// topic id, its path and its length.
		recordButton.setOnUploadListener(new RecordCustomButton.OnUploadListener() {
			@Override
			public void onUpload(String path, long length) {
				toggleKeyboard(false);
				faceLayout.hideFaceChooser();
				presenter.uploadFile(topic.getId(), path, length);
			}
		});
	}

	public void initHeader() {
		// Views are inflated and looked up only once; a repeat call reuses them and only redoes
		// the background and avatars.
		if (headerView == null) {
			headerView = LayoutInflater.from(this).inflate(R.layout.activity_topic_discuss, null);
			avatarLayout = (LinearLayout) headerView.findViewById(R.id.layout_topiclayout);
			backgroundImage = (ImageView) headerView.findViewById(R.id.iv_bg);
			sortText = (TextView) headerView.findViewById(R.id.tv_sort);
		}

		// A non-empty getName is loaded as a remote image and blurred when it arrives; otherwise
		// the bundled drawable is blurred right away with radius 25.
		if (topicDetail.getName() != null && topicDetail.getName().length() > 0) 
			loadBackground();
		else {
			backgroundImage.setBackgroundResource(R.drawable.bg_topic_details);
			Bitmap bg = BitmapFactory.decodeResource(this.getResources(), R.drawable.bg_topic_details);

			// setBackground exists only from API 16; older devices use the deprecated
			// setBackgroundDrawable with the same blurred drawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				backgroundImage.setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(this, bg, 25)));
			} else {
				backgroundImage.setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(this, bg, 25)));
			}
		}
		showAvatars();
	}

	private void loadBackground() {
		// The image is requested at 50×50 and then blurred.
		ImageSize targetSize = new ImageSize(50, 50, 0);
		ImageLoadingListener listener = new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap bg) {
				// The result is applied only if its URI still equals the topic's current getName.
				if (imageUri.equals(topicDetail.getName()))
					setBlurBackground(backgroundImage, bg);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		};
		ImageLoader.getInstance().loadImage(topicDetail.getName(), targetSize, listener);
	}

	@SuppressLint("NewApi")
	private void setBlurBackground(ImageView background, Bitmap loadedImage) {
		// A null bitmap falls back to icon_audio_default, so a blur is always applied.
		Bitmap bg = loadedImage == null ? BitmapFactory.decodeResource(this.getResources(),
				R.drawable.icon_audio_default) : loadedImage;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			background.setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(this, bg, 25)));
		} else {
			background.setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(this, bg, 25)));
		}
	}

	public void bindClicks() {
		backButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		sortText.setOnClickListener(this);
	}

	@Override
	public void onList(List<ResourceInfo> data, List<SongDetail> praisers, int page, int pageCount) {
		// Results are only stored here; the UI is updated later in handleMessage when
		// dataLoadedWhat is delivered.
		this.praisers = praisers;
		newComments = data;
		currentPage = page;
		totalPages = pageCount;

		if (handler != null)
			handler.sendEmptyMessage(dataLoadedWhat);
	}

	@Override
	public void onDiscussPosted(int code) {
		// Code 200 is treated as a successful comment upload: page 1 is reloaded in the
		// current sort order and the record button is put back to its idle state.
		if (code == 200) {
			refreshing = true;
			presenter.loadDiscussions(topic.getId(), 1, sortOrder);
			recordButton.reset();
		}
	}

	@Override
	public void onLoadError(int code) {
		// A 504 shows the network error view, whose retry reloads page 1 and replaces the list.
		// Any other code shows the data error. In both cases a pending voice upload is reset.
		if (code == 504) {
			emptyLayout.showNetworkError();
			emptyLayout.setNetWorkErrorView(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					refreshing = true;
					presenter.loadDiscussions(topic.getId(), 1, sortOrder);
				}
			});
		} else
			emptyLayout.showDataError();
		if (recordButton != null)
			recordButton.reset();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topicdetailback:
			finish();
			break;
		case R.id.tv_sort:
			// The sort dialog is positioned from the sort label's on-screen Y coordinate.
			int[] location = new int[2];
			sortText.getLocationOnScreen(location);
			sortY = location[1];
			sortPopup = new TopicSortDialog(this, sortY);
			sortPopup.setSelectedSort(sortOrder);
			sortPopup.setHotClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only a change from time order (1) to hot order (0) relabels and reloads page
					// 1; picking the order already in use just closes the dialog.
					if (sortOrder == 1) {
						sortText.setText("按热度");
						sortOrder = 0;
						refreshing = true;
						presenter.loadDiscussions(topic.getId(), 1, sortOrder);
					}
					sortPending = false;
					sortPopup.dismiss();
				}
			});
			sortPopup.setTimeClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (sortOrder == 0) {
						sortText.setText("按时间");
						sortOrder = 1;
						refreshing = true;
						presenter.loadDiscussions(topic.getId(), 1, sortOrder);
					}
					sortPending = false;
					sortPopup.dismiss();
				}
			});
			sortPopup.show();
			break;
		case R.id.layout_topiclayout:
			// Opens TopicUsersActivity with the topic passed under "topicList".
			Intent it = new Intent();
			it.putExtra("topicList", topic);
			it.setClass(this, TopicUsersActivity.class);
			startActivity(it);
			break;
		case R.id.iv_changecommenttype:
			faceLayout.hideFaceChooser();
			toggleInputMode();
			break;
		case R.id.iv_sendcomment:
			// The connectivity check comes first; canSend is then read from CommentTextWatcher's
			// last evaluation.
			if (!NetworkUtil2.isConnected(this)) {
				ToastUtil.showToast(this, "额...网络出错了，检查一下网络吧");
				break;
			}
			if (canSend) {
				// Sending requires both AppUtils.isLoggedIn and a nonzero user id; if either fails
				// the login screen opens instead.
				if (AppUtils.isLoggedIn && (0 != AppApplication.currentUser.getUserId())) {
					if (commentInput.getText().length() > 0) {
						// The text is turned into a String and posted with 0L. Clearing the field
						// afterwards runs the watcher again, which turns canSend off and greys out
						// the send icon.
						presenter.postDiscuss(topic.getId(), commentInput.getText() + "", 0L);
						commentInput.setText("");
						faceLayout.hideFaceChooser();
						toggleKeyboard(false);
					}
				}
				else {
					Intent gotoLoginActivity = new Intent();
					gotoLoginActivity.putExtra("into_type", 1);
					gotoLoginActivity.setClass(this, LoginActivity.class);
					startActivity(gotoLoginActivity);
				}
			}
			break;
		}
	}

	/**
	 * inputMode 0 means text input is visible and 1 means the record button is visible; each call
	 * swaps the two and shows or hides the keyboard to match.
	 */
	private void toggleInputMode() {
		if (inputMode == 1) {
			typeButton.setImageResource(R.drawable.btn_audioplay_recordcomment);
			faceLayout.hideFaceChooser();
			commentInput.setVisibility(View.VISIBLE);
			recordButton.setVisibility(View.GONE);
			inputMode = 0;
			toggleKeyboard(true);
		} else {
			typeButton.setImageResource(R.drawable.btn_audioplay_textcomment);
			typeButton.setTag(R.drawable.btn_audioplay_recordcomment);
			commentInput.setVisibility(View.GONE);
			recordButton.setVisibility(View.VISIBLE);
			inputMode = 1;
			toggleKeyboard(false);
		}
	}

	/**
	 * Showing focuses the input and calls showSoftInput on a Timer thread 200 ms later; hiding
	 * uses the input's window token right away.
	 */
	private void toggleKeyboard(boolean show) {
		final InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					manager.showSoftInput(commentInput, 0);
				}
			}, 200);
		} else {
			manager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
		}
	}

	/**
	 * afterTextChanged evaluates the text stored in onTextChanged: a trimmed length from 1 to 139
	 * enables sending. Example: "  hi " trims to 2 and is allowed; only spaces or 140 or more
	 * characters disable it.
	 */
	private class CommentTextWatcher implements TextWatcher {
		private CharSequence temp;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (temp.toString().trim().length() > 0 && temp.toString().trim().length() < 140) {
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
				canSend = true;
			} else {
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
				canSend = false;
			}
		}
	}

	private void showAvatars() {
		// Old avatars are removed first, so repeated calls from initHeader and handleMessage never
		// stack duplicates.
		if (avatarLayout.getChildCount() > 0)
			avatarLayout.removeAllViews();

		DisplayOptions displayOptions = ImageLoader.getInstance().buildOptions(R.drawable.ic_public_mr_headpicture);

		// At most the first six praisers get a 45dp circular avatar with a 15px left margin; a
		// getBitrate of 1 or more adds the icon_vlarge corner badge.
		if (praisers.size() > 0) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dipToPx(this, 45),
					DensityUtil.dipToPx(this, 45));
			params.setMargins(15, 0, 0, 0);

			for (int i = 0; i < praisers.size(); i++) {
				if (i < 6) {
					CircleImageView iv = new CircleImageView(this);
					iv.setBorderColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
					iv.setLayoutParams(params);
					iv.setPadding(5, 0, 0, 0);
					ImageLoader.getInstance().displayImage(praisers.get(i).getAvatarUrl(), iv, displayOptions);
					if (praisers.get(i).getBitrate() >= 1L) {
						iv.setDrawableBottom_right(R.drawable.icon_vlarge);
					}
					avatarLayout.addView(iv);
				}
			}
		}

	}

	class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// 头布局的位置减去头部数量后为负数；尾部加载更多布局不是评论
			int pos = position - listView.getHeaderViewsCount();
			if (pos < 0 || pos >= comments.size())
				return true;

			// 删除评论
			if (comments.get(pos).getId() == AppApplication.currentUser.getUserId())
				confirmDelete(comments.get(pos).getHeight());
			return false;
		}
	}

	/**
	 * On confirm, every local comment whose getHeight equals commentId is removed with the
	 * iterator, so the list is not changed while being looped over. The presenter is then asked to
	 * delete that id and the adapter is refreshed.
	 */
	private void confirmDelete(final long commentId) {
		final PublicConfirmDialog dialog = new PublicConfirmDialog(this);
		dialog.setTitleText("提示");
		dialog.setMessageText("确定删除么？");
		dialog.setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Iterator<ResourceInfo> iterator = comments.iterator();
				while (iterator.hasNext()) {
					ResourceInfo comment = iterator.next();
					if (comment.getHeight() == commentId)
						iterator.remove();
				}
				presenter.deleteDiscuss(commentId);
				adapter.notifyDataSetChanged();
			}
		});
		dialog.show();
	}

	// 如果是加载更多，，则将listview上一页的footer移除再增加，封装
	public void refreshFooter(boolean add, boolean reset) {
		// An existing footer is always removed first, so it is never added twice. It is re-added
		// only when add is true and more pages remain, and it is created lazily on first use.
		if (loadMoreFooter != null)
			listView.removeFooterView(loadMoreFooter.getView());
		if (add && currentPage < totalPages) {
			if (loadMoreFooter == null) {
				loadMoreFooter = new LoadMoreFooter(this);
				// Retry asks for the next page with refreshing false, so its results are appended.
				loadMoreFooter.setRetryListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadMoreFooter.showLoading();
						refreshing = false;
						presenter.loadDiscussions(topic.getId(), 0, sortOrder);
					}
				});
			}
			listView.addFooterView(loadMoreFooter.getView());
			// reset true shows the loading state; false shows the retry button, as used after the
			// offline delay.
			if (add && reset) {
				if (currentPage >= totalPages) {
					listView.removeFooterView(loadMoreFooter.getView());
				}
				loadMoreFooter.showLoading();
			} else {
				loadMoreFooter.showRetry();
			}
		}
	}

	// 滚动到底部监听
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		private int lastVisible;

		@Override
		public void onScrollStateChanged(final AbsListView view, int scrollState) {
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// The adapter is refreshed each time scrolling stops, before the end-of-list
				// check.
				adapter.notifyDataSetChanged();

				// lastVisible is the last visible position minus 2, so this fires only when that
				// lands exactly on the adapter's final item; the header and footer are not counted
				// by adapter.getCount().
				if (lastVisible == adapter.getCount() - 1) {
					loadMoreFooter.showLoading();
					// On the last page the footer is dropped for good. Offline, it comes back in
					// retry state after 2 s. Otherwise the next page is requested for appending.
					if (currentPage >= totalPages) {
						ToastUtil.showToast(TopicDiscussActivity.this, "没有更多数据了");
						refreshFooter(false, false);
					} else {
						if (!NetworkUtil2.isConnected(TopicDiscussActivity.this)) {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									refreshFooter(true, false);
								}
							}, 2000);
						} else {
							refreshing = false;
							presenter.loadDiscussions(topic.getId(), 0, sortOrder);
						}
					}
				}

				break;
			}
		}

		@Override
		public void onScroll(AbsListView view, int first, int count, int total) {
			// Example: first = 5 and count = 8 give lastVisible = 10, which matches an adapter
			// count of 11 and starts the end-of-list handling.
			lastVisible = first + count - 3;
		}
	};

	// 播放状态变化（进度和缓冲更新除外）时刷新列表
	public void onEventMainThread(LoadState state) {
		if (!(state.getStage() == LoadState.Stage.PROGRESS_UPDATA || state.getStage() == LoadState.Stage.BUFFER_UPDATA)) {
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		// Playback is paused only when playState and playMode are both 1. Unregistering pairs with
		// the registration in onCreate, so EventBus keeps no reference to a destroyed activity.
		if (AudioPlayService.playState == 1 && AudioPlayService.playMode == 1) {
			AppApplication.audioPlayService.pausePlayback();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
