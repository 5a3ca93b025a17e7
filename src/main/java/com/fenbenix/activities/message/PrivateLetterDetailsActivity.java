/*
 * Shows a private-message conversation with one user. History pages are loaded through the
 * presenter's fetchRecords, which reports back through the MessageCallback methods (onLoadStart,
 * onHistoryLoaded, onError, onMessageReceived). Text, voice and corpus messages go out through
 * presenter.sendMessage, and each successful send is put at the head of the shared messages list
 * by showSentMessage. Paging is tracked by pageIndex, hasMore and isFetching, which onResume and
 * the scroll listener both read before fetching. The EventBus registration in onCreate is undone
 * in onDestroy, and initViews must run before setListeners because the listeners use the presenter
 * and views it creates.
 */
package com.fenbenix.activities.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.MessageAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callback.ErrorCallback;
import com.fenbenix.callback.MessageCallback;
import com.fenbenix.callback.PrivateMsgCallback;
import com.fenbenix.chat.ui.VoicePlayerView;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.FaceRelativeLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.RecordCustomButton;
import com.fenbenix.customview.ResizeLinearLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.ItemPage;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.MessageEvent;
import com.fenbenix.model.PageResult;
import com.fenbenix.model.SongDetail;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.StatusBarUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 私信详情界面
 */
public class PrivateLetterDetailsActivity extends Activity implements
		View.OnClickListener, MessageCallback {

	/* 播放器相关 */

	public static PrivateLetterDetailsActivity instance = null; // 静态单例
	private LinearLayout headerLayout;
	private ListView listView; // 消息列表
	private VoicePlayerView presenter; // 控制类
	private PlayerViewLinearLayout playerLayout;
	private SongDetail user; // 对方用户信息

	/* 评论相关 */

	private Button backButton; // ”返回“按钮
	private RecordCustomButton recordButton; // 语音评论按钮
	private ImageView commentTypeButton; // 文本/语音评论切换按钮
	private EditText commentInput; // 评论输入框
	private ImageView sendButton; // 发送评论按钮
	private LinkedList<Broadcast> messages = new LinkedList<Broadcast>(); // 消息列表
	/**
	 * Read from the "index_id" intent extra, defaulting to 0, and passed unchanged to every
	 * fetchRecords call.
	 */
	private int messageIndex;
	/** 当前的评论方式是文本还是语音，默认值为0，表示文本 */
	private int inputMode = 0;

	/* 界面上等待相关 */

	private EasyLayerFrameLayout layerFrame; // 常用的等待框、网络异常框
	private LoadingDialog loadingDialog; // “正在发送”请稍候

	/**
	 * Next history page to request. It starts at 1 and goes up by one only when a non-null page
	 * arrives, so it also tells onLoadStart and onError whether the first page is loading.
	 */
	private int pageIndex = 1;
	/**
	 * Becomes false only when a null page arrives while pageIndex is still 1. Once false, neither
	 * onResume nor the scroll listener fetches again.
	 */
	private boolean hasMore = true;
	/**
	 * Set just before each fetchRecords call and cleared by onHistoryLoaded or onError, so at most
	 * one history request is pending at a time.
	 */
	private boolean isFetching = false;
	private View loadingView;
	private ResizeLinearLayout resizeLayout;
	private InputMethodManager inputMethodManager;
	private FaceRelativeLayout faceLayout;

	/**
	 * 滑动事件监听
	 */
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		// Written by onScroll and read by onScrollStateChanged, which gets no position of its own.
		private int firstVisibleItem;

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Loads the next older page only once scrolling has stopped with the top row (position
			// 0, the header) in view and more history may exist. No new fetch starts while one is
			// still pending.
			if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)	&& firstVisibleItem < 1 && hasMore && !isFetching) {
				isFetching = true;
				presenter.fetchRecords(pageIndex, messageIndex, user.getId(), PrivateLetterDetailsActivity.this);
			}
		}

		@Override
		public void onScroll(AbsListView view, int mFirstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			this.firstVisibleItem = mFirstVisibleItem;
		}
	};
	private MessageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept until onDestroy clears it back to null.
		instance = this;
		JPushInterface.clearAllNotifications(this);
		// Registered before the views exist, so onEventMainThread can run while adapter is still
		// null.
		EventBus.getDefault().register(this); // 全局事件注册
		setContentView(R.layout.activity_privateletterdetails_main);
		StatusBarUtils.setStatusBarColor(this, 0xFFFFFFFF);
		// initViews must come first: setListeners dereferences presenter, faceLayout, recordButton
		// and the other views it assigns.
		initViews();
		setListeners();

	}

	private void setListeners() {
		listView.setOnScrollListener(scrollListener); // 设置消息列表的滚动事件
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				toggleKeyboard(false);
				faceLayout.hideFaceChooser();
				// Returning false leaves the touch unconsumed, so the list still scrolls after the
				// keyboard and face chooser are hidden.
				return false;
			}
		});
		backButton.setOnClickListener(this);
		commentTypeButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		faceLayout.setOnCorpusSelectedListener(new FaceRelativeLayout.OnCorpusSelectedListener() {
			
			@Override
			public void onCorpusSelected(PageResult corpus) {
				// Corpus messages pass no audio path, 0 seconds and type 2. Text sends use type 0
				// and voice sends use type 1.
				presenter.sendMessage(corpus.getMessage(), null, 0, user.getId(), 2,
						new PrivateMsgCallback() {
					@Override
					public void onMessageArrived(Broadcast newBroadcast) { // 显示发表结果
						showSentMessage(newBroadcast);
					}

					@Override
					public void onError(String message) { // 显示错误
						ToastUtil.show(PrivateLetterDetailsActivity.this, message);
					}
					@Override
					public void onSending() {
						
					}
				});
			}
		});
		// 结束录音-->获取文件路径和时长-->发送语音
		recordButton.setOnUploadListener(new RecordCustomButton.OnUploadListener() {

			@Override
			public void onUpload(String filePath, long audioSecond) {
				presenter.sendMessage(null, filePath, audioSecond, user.getId(), 1,
						new PrivateMsgCallback() {

					@Override
					public void onMessageArrived(Broadcast newBroadcast) { // 显示发表结果
						showSentMessage(newBroadcast);
	            		// Resets the record button on success here and on error below, so it is
	            		// ready for the next recording either way.
	            		recordButton.reset();
					}

					@Override
					public void onError(String message) { // 显示错误
						loadingDialog.dismiss();
						ToastUtil.show(PrivateLetterDetailsActivity.this, message);
	            		recordButton.reset();
					}

					@Override
					public void onSending() {
						// Any exception from showing the dialog is printed and swallowed, so the
						// send callback still completes.
						try {
							loadingDialog.setMessage("正在发送");
							loadingDialog.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		// 错误码与错误提示回调
		presenter.setListener(new ErrorCallback() {
			@Override
			public void onDeleted(int errorCode) {
				// The error code is ignored. The list is only redrawn from its current data.
				adapter.notifyDataSetChanged();
			}
			@Override
			public void onErrorMessage(String errorMsg) {
				ToastUtil.show(PrivateLetterDetailsActivity.this, errorMsg);
			}
		});

		// 当输入法出现后，自动下拉列表
		resizeLayout.setOnResizeListener(new ResizeLinearLayout.OnResizeListener() {
					@Override
					public void onResize() {
						// Delayed by 100 ms so the list has laid out at its new height before it
						// jumps to the last row.
						listView.postDelayed(new Runnable() {
							@Override
							public void run() {
								listView.setSelection(listView.getCount());
								listView.smoothScrollToPosition(listView
										.getCount());

							}
						}, 100);
					}
				});
	}

	/** 显示发表结果 */
	private void showSentMessage(Broadcast newMessage) {
		loadingDialog.dismiss();// 取消加载动画
		layerFrame.showContent(); // 消息不为空显示消息列表
		// Posted only after a send succeeds, not when it fails.
		EventBus.getDefault().post(new MessageEvent(1)); // 发的私信消息
		// Own messages take the current user's avatar and nickname. Received ones take the other
		// user's subtitle and title instead.
		newMessage.setCover(AppApplication.currentUser.getAvatar());
		newMessage.setDescription(AppApplication.currentUser.getNickname());
		// New messages go to the head of the list, while older history pages are appended to the
		// tail in onHistoryLoaded.
		messages.addFirst(newMessage);
		adapter.notifyDataSetChanged();
		listView.setSelection(messages.size() - 1);
		// The input box is cleared only when the returned message's like count is 0.
		if (newMessage.getLikeCount() == 0L) {
			commentInput.setText(null);
		}
	}
	
	
	/** 订阅播放器事件 */
	public void onEventMainThread(LoadState state) {
		// 播放&&缓冲更新
		if(state.getStage() == LoadState.Stage.BUFFER_UPDATA || state.getStage() == LoadState.Stage.STATE_UPDATA){
			// The list is redrawn for buffer and state updates only while
			// AudioPlayService.playMode is 0.
			if (AudioPlayService.playMode == 0) {
				// The adapter can still be null here because this activity subscribes in onCreate
				// before setupAdapter runs.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}

		}
	}
	/** 初始化界面 */
	private void initViews() {
		loadingDialog = new LoadingDialog(this); // 发送时显示的等待动画
		// The caller must put a SongDetail under "user". Every later use of user.getId() depends
		// on it.
		user = (SongDetail) getIntent().getSerializableExtra("user"); // 用户信息
		messageIndex = getIntent().getIntExtra("index_id", 0);
		presenter = new VoicePlayerView(this, user.getId()); // 控制类
		faceLayout = (FaceRelativeLayout) findViewById(R.id.FaceRelativeLayout);
		playerLayout = (PlayerViewLinearLayout) findViewById(R.id.pv_Letter_details_play); // 播放器
		listView = (ListView) findViewById(R.id.lv_letter_details); // 消息列表
		backButton = (Button) findViewById(R.id.btn_letter_details_back);
		layerFrame = (EasyLayerFrameLayout) findViewById(R.id.letterEasyLayer); // 常用的等待框
		commentTypeButton = (ImageView) findViewById(R.id.iv_changecommenttype);
		recordButton = (RecordCustomButton) findViewById(R.id.btn_recordbutton);
		recordButton.setPopupParent(findViewById(R.id.root));
        recordButton.setTextFlag(false); // 录音按钮文字
		commentInput = (EditText) findViewById(R.id.ed_commenttext);
		commentInput.addTextChangedListener(new EditTextWatcher());
		sendButton = (ImageView) findViewById(R.id.iv_sendcomment);
		resizeLayout = (ResizeLinearLayout) findViewById(R.id.rs_LinearLayout);
		((TextView) findViewById(R.id.tv_letter_title)).setText(user
				.getTitle());
		// 列表添加数据
		setupAdapter();
		toggleKeyboard(false);
		// The same MessageEvent(3, id) is also posted on each received message and in onPause.
		EventBus.getDefault().post(new MessageEvent(3,user.getId()));
	}
	

	/** 消息列表中，显示历史消息 */
	@Override
	public void onHistoryLoaded(ItemPage messagePage) { // 加载完成

		isFetching = false;
		layerFrame.showContent(); // 消息不为空显示消息列表

		showLoading(false);

		// Items whose sender id equals the other user's id take that user's title and subtitle.
		// Other items are left unchanged.
		if (messagePage != null) { // 历史消息拼接
			List<Broadcast> mList = messagePage.getItems();
			for (Broadcast broadcast : mList) {
				if (broadcast.getSenderId() == user.getId()) {
					broadcast.setDescription(user.getTitle());
					broadcast.setCover(user.getSubtitle());
				}
			}
			messages.addAll(mList);
			adapter.notifyDataSetChanged();
			int size = messagePage.getItems().size();
			// Selecting the page size keeps the rows that were on screen in place. For example,
			// after 20 older items are added, position 20 is selected.
			listView.setSelection(size);
			// Disabling transcript mode stops the list from jumping to the bottom on later data
			// changes.
			listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
			// pageIndex only moves forward on a non-null page. A null page after the first leaves
			// both pageIndex and hasMore unchanged, so the next scroll or resume asks for the same
			// page.
			pageIndex++;
		} else if (pageIndex == 1) {
			// 当为空的时候，请求空列表，表示数据已下载完
			hasMore = false;
		}
	}

	/** 消息列表中显示出错 */
	@Override
	public void onError(String message) { // 历史消息加载异常

		isFetching = false;
		ToastUtil.show(this, message);

		// The network error layer is chosen by an exact match on this message text. For other
		// errors, the header spinner is hidden while a later page was loading, and the content is
		// shown while the first page was loading.
		if (message.equals("没有网络连接")) {
			layerFrame.showNetworkError();
		} else {
			// On a later page the header spinner is hidden; on the first page the content layer
			// replaces the full-screen loading layer.
			if (pageIndex > 1)
				showLoading(false);
			else
				layerFrame.showContent();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/** 开始加载历史消息 */
	public void onLoadStart() { // 历史消息加载开始
		// Later pages show the small header spinner, while the first page uses the full-screen
		// loading layer.
		if (pageIndex > 1)
			showLoading(true);
		else
			layerFrame.showLoading();
	}

	/** 收到新私信后，显示到listView中 */
	@Override
	public void onMessageReceived(Broadcast message) {
		addReceivedMessage(message);
		EventBus.getDefault().post(new MessageEvent(3,user.getId()));
	}

	void addReceivedMessage(Broadcast newMessage) {
		// Messages from any sender other than this conversation's user are dropped here. The
		// MessageEvent in onMessageReceived is still posted for them.
		if (newMessage.getSenderId() == user.getId()) {
			layerFrame.showContent(); // 消息不为空显示消息列表
			newMessage.setDescription(user.getTitle());
			newMessage.setCover(user.getSubtitle());
			messages.addFirst(newMessage);
			adapter.notifyDataSetChanged();
			listView.setSelection(messages.size() - 1);
		}
	}

	/**
	 * 添加listview的插入view和数据
	 * 
	 */
	public void setupAdapter() {

		// The empty vertical header holds the "loading" view that showLoading adds later. It must
		// be added before setAdapter.
		headerLayout = new LinearLayout(this);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		listView.addHeaderView(headerLayout);
		// 获取屏幕宽度，传入适配器
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// The screen width is handed to MessageAdapter, which uses it to lay out rows.
		int screenWidth = wm.getDefaultDisplay().getWidth();

		adapter = new MessageAdapter(messages, this, presenter, screenWidth);
		listView.setAdapter(adapter);
	}

	/**
	 * 删除插入view
	 */
	public void removeHeader() {
		listView.removeHeaderView(headerLayout);
	}

	/**
	 * 加载时动画显影
	 */
	public void showLoading(boolean show) {
		// 加载列表头"正在加载"动画
		if (loadingView == null) {
			// Inflated only once, on the first call, and kept in loadingView for later calls.
			loadingView = LayoutInflater.from(this).inflate(
					R.layout.attach_public_loading, null);
			headerLayout.addView(loadingView);
		}

		if (show) {
			headerLayout.setVisibility(View.VISIBLE);
		} else {
			// Hiding also detaches the header from the list through removeHeader.
			headerLayout.setVisibility(View.GONE);
			removeHeader();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_letter_details_back:
			presenter.stopPlayback(); // 停止播放
			Intent intent = new Intent();
			intent.putExtra("user", user);
			// Only the on-screen back button returns result code 100 with the user. The hardware
			// back path finishes without setting a result.
			setResult(100, intent);
			this.finish(); // 返回键
			break;
		case R.id.iv_changecommenttype:
			faceLayout.hideFaceChooser();
			toggleInputMode(); // 选择发送语音和发送文字
			break;
		case R.id.iv_sendcomment:
			String message = commentInput.getText().toString().trim(); // 发送输入框中的文字
			// After trim(), ASCII spaces are gone but U+3000 ideographic spaces remain. Input made
			// only of ideographic spaces, or empty input, matches this pattern: the box is cleared
			// and nothing is sent.
			if (message.matches("^[\\u0020\\u3000]*$")) {
				commentInput.setText("");
				break;
			}
			presenter.sendMessage(message, null, 0, user.getId(), 0, new PrivateMsgCallback() {// 发送文字私信

								@Override
								public void onMessageArrived(
										Broadcast newBroadcast) { // 显示发表结果
									showSentMessage(newBroadcast);
								}

								@Override
								public void onError(String message) { // 显示错误
									loadingDialog.dismiss();
									ToastUtil.show(PrivateLetterDetailsActivity.this, message);
								}
								@Override
								public void onSending() {
									
								}
							});
			break;
		}
	}

	/** 变换commentInputMode */
	private void toggleInputMode() {
		// Mode 1 (voice) switches to text: the send button is enabled only if the box already has
		// text. Mode 0 switches to voice and always disables send.
		if (inputMode == 1) {
			commentTypeButton.setImageResource(R.drawable.btn_audioplay_recordcomment);
			// The tag is set before toggleSoftInput runs, which unboxes it, so the tag must be set
			// first on both branches.
			commentTypeButton.setTag(R.drawable.btn_audioplay_recordcomment);
			if (TextUtils.isEmpty(commentInput.getText())) {
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
				sendButton.setEnabled(false);
			} else {
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
				sendButton.setEnabled(true);
			}
			commentInput.setVisibility(View.VISIBLE);
			recordButton.setVisibility(View.GONE);
			toggleSoftInput(commentInput, true);
			commentInput.requestFocus();
			inputMode = 0;
		} else {
			commentTypeButton.setImageResource(R.drawable.btn_audioplay_textcomment);
			commentTypeButton.setTag(R.drawable.btn_audioplay_textcomment);
			commentInput.setVisibility(View.GONE);
			recordButton.setVisibility(View.VISIBLE);
			toggleSoftInput(commentInput, false);
			sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
			sendButton.setEnabled(false);
			inputMode = 1;
		}
	}

	private void toggleSoftInput(View view, boolean show) {
		if (inputMethodManager == null) {
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		// Throws if the tag was never set. toggleInputMode sets it on each branch before calling
		// this.
		int sendType = (Integer) commentTypeButton.getTag();

		// The keyboard is shown only when show is true and the tag equals the text-comment
		// drawable. In every other case it is hidden.
		if (show && sendType == R.drawable.btn_audioplay_textcomment) {
			inputMethodManager.showSoftInput(view, 0);
		} else {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** EditText监听 */
	private class EditTextWatcher implements TextWatcher {
		private CharSequence lastText;
		@Override
		public void onTextChanged(CharSequence text, int start,
				int before, int count) {
			// Called before afterTextChanged for the same edit, so lastText is current when it is
			// read below.
			this.lastText = text;
		}

		@Override
		public void beforeTextChanged(CharSequence text, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Send is enabled for 1 to 200 characters. For example, 201 characters shows the limit
			// toast and disables send, and 0 characters disables it silently.
			if(lastText.length()>0){
				if (lastText.length() > 200) {
					ToastUtil.show(PrivateLetterDetailsActivity.this, "您输入的字数超过字数限制哦");
					sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
					sendButton.setEnabled(false);
				} else {
					sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
					sendButton.setEnabled(true);
				}
			}else{
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
				sendButton.setEnabled(false);
			}
		}
		
	}

	@Override
	protected void onPause() {
		StatService.onPause(this);// 统计activity页面打开和关闭的方法
		// Posts the same event as initViews and onMessageReceived each time the screen is paused.
		EventBus.getDefault().post(new MessageEvent(3,user.getId()));
		super.onPause();
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);
		// Every resume while hasMore is true requests pageIndex, so coming back to the screen
		// loads the next page and not the first one.
		if (hasMore) {
			isFetching = true;
			presenter.fetchRecords(pageIndex, messageIndex, user.getId(), this);
		}
		super.onResume();
	}

	// 物理返回键
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check stops playback once per press, not again on key auto-repeat.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			presenter.stopPlayback(); // 停止播放
		}

		return super.onKeyDown(keyCode, event);
	}

	/** 界面销毁时回调 */
	@Override
	protected void onDestroy() {
		presenter.release();
		instance = null;
		EventBus.getDefault().unregister(this);
		playerLayout.release();
		// Only applies when playMode is 1: playState 0 sets skipNextStart, and playState 1 pauses
		// playback through the application's service.
		if (AudioPlayService.playState == 0
				&& AudioPlayService.playMode == 1) {
			AudioPlayService.skipNextStart = true;
		} else if (AudioPlayService.playState == 1
				&& AudioPlayService.playMode == 1) {
			AppApplication.audioPlayService.pausePlayback();
		}
		super.onDestroy();
	}

	/**
	 * 输入框软键盘自动弹出和自动收起
	 */
	private void toggleKeyboard(boolean bool) {
		final InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		if (bool) {
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			// The keyboard is shown 200 ms later on the Timer's own thread, after the focus
			// request above.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					imm.showSoftInput(commentInput, 0);
				}
			}, 200);
		} else {
			imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
		}
	}
}
