/*
 * Shows the comments of one live session in a pull-to-refresh list and lets the user post a
 * comment or a reply, report a comment, or delete one. A VoteCallbacks.Sync presenter built in
 * onCreate does the loading, sending and deleting, and its results return through the Sender
 * callbacks (showComments, onAdded, onDeleted, showUserInfo). Add and delete results are passed as
 * Messages to the handler, which edits commentList in place and refreshes the adapter. The handler
 * is also given to the adapter, and codes 114, 157, 227 and 277 carry an item position in msg.obj.
 * The menu cases set selectedIndex, isTopLevelReply and replyType, and onClick and sendComment
 * later read them, so a menu must open before reply, report or delete can act.
 */
package com.fenbenix.activities.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.AlbumCommentAdapter2;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.ReportActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.chat.bridge.GroupMessageBridge;
import com.fenbenix.contract.VoteCallbacks;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullToRefreshLayout.OnRefreshListener;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.LiveMessageDialog;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Live;
import com.fenbenix.model.Reply;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveCommentActivity extends Activity implements OnClickListener,
	VoteCallbacks.Sender {

	/**
	 * Read from the "live" intent extra. Its id keys every presenter call, and status 1 hides the
	 * input bar and makes the long-press and comment-delete cases return early.
	 */
	private Live liveInfo;
	private VoteCallbacks.Sync commentPresenter;

	private PullToRefreshLayout refreshLayout;  //下拉刷新
	private PullableListView listView;
	private AlbumCommentAdapter2 commentAdapter;
	/**
	 * The adapter is built around this same list instance, so the handler changes it in place and
	 * then calls notifyDataSetChanged instead of replacing it.
	 */
	private List<Comment> commentList = new ArrayList<Comment>();

	// 构造分页
	private int pageIndex = 1; // 默认加载第一页
	private int pageSize = 20; // 一次加载二十条
	/**
	 * Set only by the text watcher. onClick sends nothing while this is false.
	 */
	private boolean sendEnabled; // 发送按钮是否可用
	private boolean commentChanged; // 评论是否有改变
	private Button backButton; //返回
	private TextView titleText; //标题
	private EditText inputEdit; //输入框
	private TextView commentCountText; //评论总数
	private LinearLayout bottomBar;//底部区域
	private ImageView sendIcon;//发送按钮
	private ImageView changeTypeIcon; //切换评论方式
	private LinearLayout reportBar; //举报区域
	private EasyLayerFrameLayout emptyLayer; //空白页面
	/**
	 * -1 means no comment is selected. sendComment and the 777 case skip reply handling in that
	 * case.
	 */
	private int selectedIndex = -1; // 如果回复评论或长按评论则记录当前选择item位置
	private boolean isTopLevelReply = true; //默认是一级评论
	private int replyType = 2; //评论类型 0代表回复评论  1代表回复回复  2代表直播评论
	/**
	 * showActionDialog stores each new menu here and also returns it, so after case 157 or 277
	 * popupDialog and actionDialog point to the same dialog.
	 */
	private Dialog actionDialog;
	private Dialog popupDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_album_comment_main);
		StatusBarUtils.setStatusBarColor(this, -1);
		// The extra must be present, because getLiveId is called on the next statement and
		// getStatus is called in initViews.
		liveInfo = (Live) getIntent().getSerializableExtra("live"); //直播实例
		commentPresenter = new GroupMessageBridge(LiveCommentActivity.this,
				ScreenUtil.createLiveCommentModel(LiveCommentActivity.this),
				ScreenUtil.createLiveCommentSender(LiveCommentActivity.this),
				ScreenUtil.createProfilePresenter(LiveCommentActivity.this));
		// The first page is requested before initViews runs. showComments uses views found in
		// initViews, so it relies on the result arriving after that.
		commentPresenter.loadComments(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), pageIndex,
				pageSize);
		initViews();
	}

	private void initViews() {
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.pullToRefreshLayout);
		emptyLayer = (EasyLayerFrameLayout) findViewById(R.id.easyLayerFrameLayout);
		backButton = (Button) findViewById(R.id.btn_albumcommentback);
		titleText = (TextView) findViewById(R.id.textView1);
		bottomBar = (LinearLayout) findViewById(R.id.rl_bottom);
		// The comment input bar is shown only for a live whose status is not 1.
		if(liveInfo.getStatus()!=1L){
			bottomBar.setVisibility(View.VISIBLE);
		}
		commentCountText = (TextView) findViewById(R.id.tv_comment_number);
		sendIcon = (ImageView) findViewById(R.id.iv_sendcomment);
		changeTypeIcon = (ImageView) findViewById(R.id.iv_changecommenttype);
		changeTypeIcon.setVisibility(View.GONE);
		reportBar = (LinearLayout) findViewById(R.id.linear_comment_report);
		reportBar.setVisibility(View.GONE);
		inputEdit = (EditText) findViewById(R.id.ed_commenttext);
		listView = (PullableListView) findViewById(R.id.listView);
		
		RelativeLayout rlfaceview = (RelativeLayout) findViewById(R.id.rl_face_big);
		rlfaceview.setVisibility(View.GONE);//隐藏输入表情按钮
		setListeners();
		titleText.setText("直播评论");
		listView.setPageInfo(pageIndex, 100);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		sendIcon.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Resetting to page 1 makes showComments clear the old items before it adds the
				// fresh page.
				pageIndex = 1;
				commentPresenter.loadComments(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(),
						pageIndex, pageSize);
				
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// Load-more asks for the next page of pageSize items, and showComments appends it
				// to the list.
				pageIndex += 1;
				commentPresenter.loadComments(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(),
						pageIndex, pageSize);
			}

		});

		inputEdit.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Send is enabled for 1 to 140 characters. For example, 141 characters or an empty
				// box shows the disabled icon, and onClick then ignores taps.
				if (temp.length() > 0 && temp.length() <= 140) {
					sendEnabled = true;
					sendIcon.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
				} else {
					sendEnabled = false;
					sendIcon.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
				}
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause2() {

	}

	@Override
	public void onResume2() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void showMessage(String reason) {

	}

	@Override
	public void showComments(List<Comment> comments, int totalNum) {
		// Any result ends the refresh spinner and shows the list layer first. The empty state is
		// shown again below only for an empty first page.
		emptyLayer.showContent();
		refreshLayout.refreshFinish(0);

		if (pageIndex == 1) {
			if (commentList != null && commentList.size() > 0) {
				commentList.clear();
			}
		}
		if (comments != null && comments.size() > 0) { // 如果不为空
			// The total count text changes only when a page has items, so an empty load-more page
			// leaves both the count and the list unchanged.
			commentCountText.setText("(" + totalNum + "条)");
			commentList.addAll(comments);
		} else if (pageIndex == 1) {
			emptyLayer.showNoData();
		}
		// The adapter is created lazily on the first result and holds commentList and the handler.
		// Later results only notify it.
		if (commentAdapter == null) {
			commentAdapter = new AlbumCommentAdapter2(commentList, handler,
					LiveCommentActivity.this);
			listView.setAdapter(commentAdapter);
		} else {
			commentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void showReplies(List<Reply> replys, int totalNum) {
	}

	/**
	 * Runs on the thread that creates the activity. Each case casts msg.obj to the type its sender
	 * put there: Integer for positions, Long for ids, Reply for 777.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 114:  //加载评论人信息
				// The index from the adapter is kept so send(SongDetail) and later actions can refer to
				// this comment.
				selectedIndex = (Integer) msg.obj;
				// A SongDetail with only the user id set is passed to the presenter, and the
				// result arrives in showUserInfo.
				SongDetail songUserInfo = new SongDetail();
				songUserInfo.setId(commentList.get(selectedIndex).getUserId());
				commentPresenter.loadUserInfo(songUserInfo);
				break;
			// A long-press on a comment is treated as a top-level target with replyType 0. The
			// early return for status 1 also skips super.handleMessage.
			case 157: // 长按弹出菜单
				if(liveInfo.getStatus()!=1L){
					int position = (Integer) msg.obj;
					isTopLevelReply = true;
					replyType=0;
					popupDialog = showActionDialog(position,true);
				}else{
					return ;
				}
				break;
			case 227: // 进入二级评论列表
				// This shadows the field-free local names of other cases only within this case
				// block. The detail screen gets both the live and the tapped comment and is
				// started with request code 227.
				int position = (Integer) msg.obj;
				Intent intent = new Intent(LiveCommentActivity.this,
						LiveCommentDetailActivity.class);
				//将活动实例与评论实例传入二级列表
				intent.putExtra("live",liveInfo);
				intent.putExtra("comment",(Serializable)commentList.get(position));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, 227);
				break;
			// A long-press on a reply marks a second-level target with replyType 1. The reply
			// inside the comment is picked by the comment's replyIndex.
			case 277: // 长按回复,弹出菜单
				if(liveInfo.getStatus()!=1L){
					selectedIndex = (Integer) msg.obj;
					isTopLevelReply = false;
					replyType=1;
					popupDialog = showActionDialog(selectedIndex,false);
				}else{
					return ;
				}
				break;
			// Every comment whose id matches is removed. The live's comment count goes down by one
			// but never below 0, and an emptied list switches to the no-data layer.
			case 55: // 评论删除回调
				if(liveInfo.getStatus()!=1L){
					long id = (Long) msg.obj;
					Iterator<Comment> it = commentList.iterator();
					while (it.hasNext()) {
						if (it.next().getCommentId() == id) {
							it.remove();
						}
					}
					if(liveInfo.getCommentCount()>0){
						liveInfo.setCommentCount(liveInfo.getCommentCount()-1);
					}
					
					if (commentAdapter != null) {
						commentAdapter.notifyDataSetChanged();
					}
					if(commentList.size()==0){//如果没有评论显示无评论
						emptyLayer.showNoData();
					}
				}else{
					return;
				}
				break;   
			case 56: // 回复删除回调
				long id2 = (Long) msg.obj;
				// The reply is removed only when the selected comment and its reply at replyIndex
				// both exist.
				if (commentList != null
						&& commentList.get(selectedIndex) != null
						&& commentList.get(selectedIndex).getReplies() != null
						&& commentList.get(selectedIndex).getReplies()
								.get(commentList.get(selectedIndex).getReplyIndex()) != null) {
					// Each list entry sharing the selected comment's id gets the first reply with
					// the deleted id removed, its count lowered and replyIndex reset to 0.
					for (int i = 0; i < commentList.size(); i++) {
						if (commentList.get(selectedIndex).getCommentId() == commentList
								.get(i).getCommentId()) {
							List<Reply> listReply = commentList.get(i)
									.getReplies();
							Iterator<Reply> iterator = listReply.iterator();
							while (iterator.hasNext()) {
								Reply reply = iterator.next();
								if (reply.getReplyId() == id2) {
									iterator.remove();
									break;
								}
							}
							commentList.get(i).setReplies(listReply);
							if (commentList.get(i).getReplyCount() > 0) {
								commentList.get(i)
										.setReplyCount(commentList
												.get(selectedIndex)
												.getReplyCount() - 1);
								commentList.get(i).setReplyIndex(0);

							}
						}
					}
					if (commentAdapter != null) {
						commentAdapter.notifyDataSetChanged();
					}
				}

				break;
			// Reached from onAdded when a reply, not a live comment, was sent. The new reply goes
			// to the comment at selectedIndex.
			case 777: // sendMessage回调
				Reply reply = (Reply) msg.obj;
				if (reply != null) {
					if (selectedIndex != -1) { // 如果不在底部回复
						inputEdit.setText("");
						sendIcon.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
						commentList.get(selectedIndex).setReplyCount(
								commentList.get(selectedIndex).getReplyCount() + 1);
						// When the comment already holds 3 or more replies, the detail screen
						// opens instead of appending. For example, with 3 replies the detail
						// screen opens, and with 2 the reply is added, making 3. The break below
						// leaves the switch without notifying the adapter.
						if (commentList.get(selectedIndex).getReplies() != null
								&& commentList.get(selectedIndex).getReplies().size() >= 3) {
							Intent intent2 = new Intent(
									LiveCommentActivity.this,
									LiveCommentDetailActivity.class);
							intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							//将活动实例和评论详情实例传入到详情页
							intent2.putExtra("live",liveInfo);
							intent2.putExtra("comment",(Serializable)commentList.get(selectedIndex));
							startActivityForResult(intent2, 227);
							break;
						} else {
							if (commentList.get(selectedIndex).getReplies() != null) {
								for (int i = 0; i < commentList.size(); i++) {
									if (commentList.get(selectedIndex).getCommentId() == commentList
											.get(i).getCommentId()) {
										commentList.get(i).getReplies()
												.add(reply);
									}
								}
							} else {
								for (int t = 0; t < commentList.size(); t++) {
									if (commentList.get(selectedIndex).getCommentId() == commentList
											.get(t).getCommentId()) {
										ArrayList<Reply> tem = new ArrayList<Reply>();
										tem.add(reply);
										
										commentList.get(t).setReplies(tem);
									}
								}
							}
						}
						if (commentAdapter != null) { // 更新adapter
							commentAdapter.notifyDataSetChanged();
						}
					}
				}
				break;

			default:
				break;
			}
			// This runs for every case except the early returns in 157, 277 and 55.
			super.handleMessage(msg);

		}

	};

	// 点击
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_albumcommentback://返回
			finish();
			break;
		case R.id.iv_sendcomment://发送评论
			if (checkLogin()) {
				// A hint still equal to the default bottom text means no reply target was chosen,
				// so the send goes out as a live comment (type 2).
				if (sendEnabled && !TextUtils.isEmpty(inputEdit.getText())) {
					//如果输入框显示的提示文字是底部提示的文字 而点击的发送按钮把评论的类型设置为输入直播评论。
					if (inputEdit.getHint().equals("请输入文字信息")) {
						replyType = 2;
					}
					sendComment(replyType);
				}
			}
			break;
		// Opens the keyboard and changes the hint to "回复 name:". That change in hint is what keeps
		// the next send as a reply.
		case R.id.btn_replycomment://点击回复评论
			actionDialog.dismiss();
			toggleKeyboard(true);
			if (checkLogin()) {
				updateReplyHint(); // 更新提示
			}
			break;
		case R.id.btn_reportcomment: // 点击举报评论
			actionDialog.dismiss();
			if (checkLogin()) {
				Intent intent = new Intent(LiveCommentActivity.this, ReportActivity.class);
				// fromType is 7 when a comment is reported and 8 otherwise. The comment id is cast
				// to int for the extra.
				if(replyType == 0){
					intent.putExtra("fromType", 7);
				}else{
					intent.putExtra("fromType", 8);
				}
				intent.putExtra("exception_rel_id",(int) commentList.get(selectedIndex).getCommentId());
				startActivity(intent);
			}
			break;
		case R.id.btn_deletecomment: // 长按评论 点击删除 回调
			if (checkLogin()) {
				// A top-level target deletes the whole comment. Otherwise the reply at the
				// comment's replyIndex is deleted, and both use selectedIndex set by the menu.
				if (isTopLevelReply) {
					deleteComment(commentList.get(selectedIndex).getCommentId());
				} else {
					deleteReply(commentList.get(selectedIndex).getCommentId(),
							commentList.get(selectedIndex).getReplies()
									.get(commentList.get(selectedIndex).getReplyIndex())
									.getReplyId());
				}
				popupDialog.dismiss();
			}
			break;
		}
	}
	//删除评论
	private void deleteComment(long id) {
		// The last argument 0 marks a comment delete, with reply id 0. onDeleted receives the same
		// 0 or 1 and routes it to handler case 55 or 56.
		commentPresenter.delete(liveInfo.getLiveId(), AppApplication.currentUser.getUserId(), id,
				0, 0);

	}
	//删除回复
	private void deleteReply(long commentId, long replyId) {
		commentPresenter.delete(liveInfo.getLiveId(), AppApplication.currentUser.getUserId(), commentId,
				replyId, 1);

	}

	//更新评论提示
	private void updateReplyHint() {
		// The nickname comes from the comment for a top-level target and from its reply at
		// replyIndex otherwise. The text is converted to half-width.
		if (isTopLevelReply) {
			inputEdit.setHint(StringUtils.toHalfWidth("回复 "
					+ commentList.get(selectedIndex).getNickname() + ":"));
		} else {
			inputEdit.setHint(StringUtils.toHalfWidth("回复 "
					+ commentList.get(selectedIndex).getReplies()
							.get(commentList.get(selectedIndex).getReplyIndex()).getNickname()
					+ ":"));
		}
	}

	//发送评论
	private void sendComment(int replyType) {
		String msg = inputEdit.getText().toString();
		// A type 2 send posts to the live itself with zero ids. Types 0 and 1 need a selected
		// comment, and the other types send nothing.
		if (replyType == 2) { // 发送直播评论
			commentPresenter.addComment(
					AppApplication.currentUser.getUserId(),
					liveInfo.getLiveId(),
					0,msg,0);
		} else {
			if (selectedIndex != -1) {

				// 如果不在底部回复，则记录被评论集合的下标
				if (commentList != null && commentList.get(selectedIndex) != null) {

					if (replyType == 0) { // 直接回复评论

						// A direct reply targets the comment author and passes reply id 0 and a
						// null nickname.
						commentPresenter.addReply(AppApplication.currentUser.getUserId(),
								liveInfo.getLiveId(),commentList
										.get(selectedIndex).getCommentId(), 0, 0,
										commentList.get(selectedIndex).getUserId(), msg,0, null);
					} else if (replyType == 1) { // 回复回复
						// A reply to a reply targets that reply's author and also passes its reply
						// id and nickname.
						commentPresenter.addReply(AppApplication.currentUser.getUserId(),
								liveInfo.getLiveId(), commentList
										.get(selectedIndex).getCommentId(), 0, 0,

								commentList.get(selectedIndex).getReplies()
										.get(commentList.get(selectedIndex).getReplyIndex())
										.getUserId(),
								msg,
								commentList.get(selectedIndex).getReplies()
										.get(commentList.get(selectedIndex).getReplyIndex())
										.getReplyId(),
								commentList.get(selectedIndex).getReplies()
										.get(commentList.get(selectedIndex).getReplyIndex())
										.getNickname());
					}
				}

			}
		}
	}

	//切换键盘事件
	private void toggleKeyboard(boolean show) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			// The box is made focusable before requestFocus, so showSoftInput has a focused view
			// to attach the keyboard to.
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			inputEdit.requestFocus();
			imm.showSoftInput(inputEdit, 0);
		} else {
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		}
	}

	/**
	 * 弹出评论动作选择框
	 * 
	 * @param position
	 *            被点击的评论位置
	 * @param isTopLevelReply
	 *            是否是一级评论
	 */
	private Dialog showActionDialog(int position,Boolean isTopLevelReply) {

		// This also sets the shared selection that onClick's reply, report and delete branches
		// read later.
		selectedIndex = position;
		final Comment comment = commentList.get(position);

		View view = LayoutInflater.from(LiveCommentActivity.this).inflate(
				R.layout.popwin_playaudio_commentaction, null);
		actionDialog = new Dialog(LiveCommentActivity.this,
				R.style.transparentFrameWindowStyle);
		actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		actionDialog.setContentView(view, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		actionDialog.setCanceledOnTouchOutside(true);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				actionDialog.dismiss();
			}
		});
		Button replyButton = (Button) view.findViewById(R.id.btn_replycomment);
		replyButton.setOnClickListener(this);
		// The reply button is hidden when the target comment or reply belongs to the current user.
		if (isTopLevelReply) {
			if (comment.getUserId() == AppApplication.currentUser.getUserId()) {// 如果评论是自己的
				replyButton.setVisibility(View.GONE);
			} else {
				replyButton.setVisibility(View.VISIBLE);
			}
		} else {
			if (comment.getReplies().get(comment.getReplyIndex()).getUserId() != AppApplication.currentUser.getUserId()) {
				replyButton.setVisibility(View.VISIBLE);
			} else {
				replyButton.setVisibility(View.GONE);
			}
		}
		Button reportButton = (Button) view.findViewById(R.id.btn_reportcomment);
		// Report is offered only for top-level comments, and only when authorFlag is not 1. For
		// replies it is always hidden.
		if(isTopLevelReply){
			if(comment.getAuthorFlag() == 1){//返回1则隐藏举报框
				reportButton.setVisibility(View.GONE);
			}else{
				reportButton.setVisibility(View.VISIBLE);
			}
		}else{
			reportButton.setVisibility(View.GONE);
		}
		reportButton.setOnClickListener(this);
		Button deleteButton = (Button) view.findViewById(R.id.btn_deletecomment);

		// Delete is shown for a top-level comment only when authorFlag is 1, and for a reply only
		// when it is the user's own. For example, authorFlag 1 shows delete and hides report.
		if (isTopLevelReply) {
			if(comment.getAuthorFlag() == 1){
				deleteButton.setVisibility(View.VISIBLE);
			}else{
				deleteButton.setVisibility(View.GONE);
			}
		} else {
			if (comment.getReplies().get(comment.getReplyIndex()).getUserId() != AppApplication.currentUser.getUserId()) {
				deleteButton.setVisibility(View.GONE);
			} else {
				deleteButton.setVisibility(View.VISIBLE);
			}
		}

		deleteButton.setText(isTopLevelReply ? "删除评论" : "删除");
		deleteButton.setOnClickListener(this);
		actionDialog.show();
		return actionDialog;
	}

	@Override
	public void showUserInfo(SongDetail songUserInfo) {
		// Each call builds and shows a new dialog for the loaded user.
		LiveMessageDialog songPop = new LiveMessageDialog(LiveCommentActivity.this);
		songPop.setUserInfo(songUserInfo);
		songPop.show();
	}

	@Override
	public void onAdded(Reply reply) {
		// A new live comment reloads page 1 so it appears in the list. A reply is instead added
		// locally through handler case 777. The keyboard is hidden in both cases.
		if (replyType == 2) {
			inputEdit.setText("");
			pageIndex = 1;
			commentPresenter.loadComments(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(),
					pageIndex, pageSize);
		} else {
			commentChanged = true;
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = 777; // 回复回调
				message.obj = reply;
				handler.sendMessage(message);
			}

		}
		toggleKeyboard(false);
	}

	@Override
	public void onDeleted(Reply reply, int id) {
		// Type 0 passes the comment id to case 55, and type 1 passes the reply id to case 56. Any
		// other value is ignored.
		if (id == 0) { // 删除评论回调
			commentChanged = true;
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = 55; // 评论删除回调
				message.obj = reply.getCommentId();
				handler.sendMessage(message);
			}
		} else if (id == 1) {
			if (handler != null) {
				Message message = handler.obtainMessage();
				message.what = 56; // 回复删除回调
				message.obj = reply.getReplyId();
				handler.sendMessage(message);
			}
		}
	}
	
	public boolean checkLogin() {
		boolean temp = true;
			// Either no login flag or user id 0 counts as logged out. That opens LoginActivity
			// with into_type 1 and returns false, so callers skip the action.
			if(!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()){
			
				//如果没有登陆，则调到登陆界面，进行登陆。  
				Intent intent = new Intent();
				intent.putExtra("into_type", 1); //跳转到登陆页面
				intent.setClass(LiveCommentActivity.this, LoginActivity.class);
				startActivity(intent);
				temp = false;
			}
		return temp; 
	}

}
