/*
 * Shows one live-stream comment with its replies and lets the signed-in user reply to the comment,
 * reply to a chosen reply, or delete their own reply. The Live and Comment come from the launching
 * intent. A GroupMessageBridge presenter loads replies and calls back into showReplies, onAdded
 * and onDeleted; the add and delete callbacks are forwarded as messages to the handler, so UI
 * changes run on the thread that built the activity. The list `comments` is shared with the
 * adapter and written back into commentInfo. replyType decides whether the next send targets the
 * comment or the selected reply, and the edited Comment goes back to the caller under result code
 * RESULT_COMMENTDETAILS.
 */
package com.fenbenix.activities.live;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.AssistReplyAdapter;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.Live;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
import com.fenbenix.model.SongDetail;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.contract.VoteCallbacks;
import com.fenbenix.chat.bridge.GroupMessageBridge;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.EmojiManager;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 直播评论详情
 */
public class LiveCommentDetailActivity extends Activity implements OnClickListener,VoteCallbacks.Sender {
	
	private ListView replyListView;
	private EditText commentEditText;
	private ImageView sendImage;
	private RelativeLayout playsLayout,playCountLayout;
	private TextView playAnimationText;
	private Button backButton;
	
	private AssistReplyAdapter commentAdapter;
	/**
	 * Replies gathered across loaded pages and added locally. The same list instance is given to
	 * the adapter and to commentInfo.setReplies, so changes show in the list after
	 * notifyDataSetChanged.
	 */
	private List<Reply> comments = new ArrayList<Reply>();
	/**
	 * The comment whose replies are shown. Its getLikeCount() value is read throughout this class
	 * as the index of the selected reply within getReplies().
	 */
	private Comment commentInfo;
	private Intent resultIntent;
	private CommentTextWatcher commentTextWatcher;
	private String commentContent;
	
	private Live liveInfo;
	private VoteCallbacks.Sync commentPresenter;
	/**
	 * Page number sent to loadReplies; nothing in this class changes it from 1.
	 */
	private int pageIndex = 1;
	private int pageSize = 30;
	
	/**
	 * Result code passed to setResult, both when going back and after the comment is deleted.
	 */
	private static final int RESULT_COMMENTDETAILS = 227;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_commentdetails_main);
		StatusBarUtils.setStatusBarColor(this, 0xffffffff);
		Intent intent = getIntent();
		// Neither extra is null-checked before loadReplies reads liveInfo and commentInfo, so the
		// launching intent must carry both "live" and "comment".
		liveInfo = (Live) intent.getSerializableExtra("live");
		commentInfo = (Comment) intent.getSerializableExtra("comment");
		commentTextWatcher = new CommentTextWatcher();
		initViews();
		
		commentPresenter = new GroupMessageBridge(this, ScreenUtil.createLiveCommentModel(this), ScreenUtil.createLiveCommentSender(this), ScreenUtil.createProfilePresenter(this));
		// First page of replies, 30 per page; results arrive in showReplies.
		commentPresenter.loadReplies(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), pageIndex, pageSize, commentInfo.getCommentId());
		super.onCreate(savedInstanceState);
	}

	private void initViews() {
		replyListView = (ListView) findViewById(R.id.lv_replylist);
		
		// The comment-type switch and the emoji panel are hidden on this screen.
		findViewById(R.id.iv_changecommenttype).setVisibility(View.GONE);
		LinearLayout emojiLayout = (LinearLayout)findViewById(R.id.ll_face_select);
		emojiLayout.setVisibility(View.GONE);
		findViewById(R.id.layout_commentlayout).setOnClickListener(this);
		TextView commenterNameText = (TextView) findViewById(R.id.tv_commentername);
		CircleImageView commenterHeadImage = (CircleImageView) findViewById(R.id.iv_commenterhead);
		TextView commentText = (TextView) findViewById(R.id.tv_commentcontent);
		TextView commentTimeText = (TextView) findViewById(R.id.tv_commenttime);
		playsLayout = (RelativeLayout) findViewById(R.id.layout_commentplays);
		playCountLayout = (RelativeLayout) findViewById(R.id.rl_commentplays);
		playAnimationText = (TextView) findViewById(R.id.tv_playanimations);
		ImageView hotLogoImage = (ImageView) findViewById(R.id.iv_hoticon);
		commentEditText = (EditText) findViewById(R.id.ed_commenttext);
		commentEditText.addTextChangedListener(commentTextWatcher);
		sendImage = (ImageView) findViewById(R.id.iv_sendcomment);
		sendImage.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_commentdetailsback);
		backButton.setOnClickListener(this);
		if (commentInfo != null) {
			// The default head picture is set first so a missing or empty avatar URL still shows a
			// placeholder. For a non-empty URL, the URL is stored as the view's tag before the
			// loader is called.
			commenterHeadImage.setImageResource(R.drawable.ic_public_mr_headpicture);
			if (commentInfo.getAvatar() != null && commentInfo.getAvatar().length() > 0) {
				commenterHeadImage.setTag(commentInfo.getAvatar());
				ImageLoader.getInstance().displayImage(commentInfo.getAvatar(), commenterHeadImage, R.drawable.ic_public_mr_headpicture);
			}
			commenterNameText.setText(commentInfo.getNickname());
			commentTimeText.setText(commentInfo.getTime());
			// A level of 1 or more puts the icon_vsmall badge at the bottom right; any other level
			// passes 0L instead of a drawable.
			if (commentInfo.getLevel() >= 1L) {
				commenterHeadImage.setDrawableBottom_right(R.drawable.icon_vsmall);
			} else {
				commenterHeadImage.setDrawableBottom_right(0L);
			}

			hotLogoImage.setVisibility(View.GONE);
			commentText.setVisibility(View.VISIBLE);
			playCountLayout.setVisibility(View.GONE);
			// The content goes through EmojiManager.expandExpressions before it is displayed.
			commentText.setText(EmojiManager.getInstance().expandExpressions(this, commentInfo.getContent(), 0));
			
		}
	}
	
	/**
	 * Swaps the send icon between its normal and its disabled image as the input becomes non-empty
	 * or empty.
	 */
	private class CommentTextWatcher implements TextWatcher {

		private CharSequence text;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Android calls onTextChanged before afterTextChanged for each edit, so `text` is set
			// by the time afterTextChanged reads its length.
			text = s;
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (text.length() > 0) {
				sendImage.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
			} else {
				sendImage.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

	}
	
	private static final int delete_comment_success = 2013;
	private static final int add_reply_success = 2020;
	private static final int delete_reply_success = 2030;
	
	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity. Presenter callbacks post here so that view updates happen on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case popup_play_comment:
				// Opens the action dialog for the reply at index getLikeCount().
				showReplyDialog();
				break;
			case delete_comment_success:
				// Returns the comment to the caller with "delete" set to true, then closes the
				// screen.
				resultIntent = new Intent();
				resultIntent.putExtra("delete", true);
				resultIntent.putExtra("comment", commentInfo);
				setResult(RESULT_COMMENTDETAILS, resultIntent);
				finish();
				break;
			case delete_reply_success:
				// msg.obj holds the boxed reply id set in onDeleted. Removal happens only when a
				// reply exists at the selected index, and the loop stops after the first matching
				// id, so at most one reply is removed.
				long replyId = (Long) msg.obj;
				if(commentInfo != null && commentInfo.getReplies() != null && commentInfo.getReplies().get(commentInfo.getLikeCount()) != null){
					for (Iterator<Reply> it = comments.iterator(); it.hasNext();) {
						if (it.next().getReplyId() == replyId) {
							it.remove();
							break;
						}
					}
					commentInfo.setReplies(comments);
					// The total is decremented only while it is above zero: 3 becomes 2, and 0
					// stays 0.
					if(commentInfo.getTotalReplies() > 0L){
						commentInfo.setTotalReplies(commentInfo.getTotalReplies() - 1L);
					}
					commentInfo.setLikeCount(0);
					if (commentAdapter != null) {
						commentAdapter.notifyDataSetChanged();
					}
					commentInfo.setLikeCount(0);
					// The selection index is reset to 0, and the next send replies to the comment
					// again.
					replyType = play_Reply_Type;
				}
				break;
			case add_reply_success:
				// After a successful add, the screen goes back to replying to the comment: the
				// input is cleared, the hint names the comment author again, and the send icon
				// shows as disabled.
				replyType = play_Reply_Type;
				commentEditText.setText("");
				commentEditText.setHint(StringUtils.toHalfWidth("回复 " + commentInfo.getNickname() + ":"));
				sendImage.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
				Reply reply = (Reply) msg.obj;
				// The new reply is appended and the total becomes the list size. For example, 30
				// loaded replies plus 1 new one gives 31, and the list scrolls toward the end.
				if (reply != null) {
					comments.add(reply);
					commentInfo.setReplies(comments);
					commentInfo.setTotalReplies(comments.size());
					commentAdapter.notifyDataSetChanged();
					replyListView.smoothScrollToPosition(comments.size());
				}
				break;
			default:
				break;
			}
		}
	};
	
	private static final int popup_play_comment = 2014;
	private void showReplyDialog() {
		// The dialog is built only when the reply list is non-empty and the total is at least the
		// selected index. For another user's reply, the branch below dismisses the dialog before
		// it is shown and goes straight into reply-to-reply mode. For the user's own reply, the
		// reply button and its spacer are hidden and the dialog is shown with only delete and
		// cancel.
		if (commentInfo.getTotalReplies() >= commentInfo.getLikeCount() && commentInfo.getReplies() != null && !commentInfo.getReplies().isEmpty()) {
			LayoutInflater inflater = LayoutInflater.from(this);
			final View layout = inflater.inflate(R.layout.popwin_playaudio_replyaction, null);
			final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
			dialog.setContentView(layout, new ViewGroup.LayoutParams(-1, -2));
			dialog.setCanceledOnTouchOutside(true);

			Button cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
			final View replybtnspace = layout.findViewById(R.id.view_replybtnspace);
			cancelButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// 回复
			Button replyButton = (Button) layout.findViewById(R.id.btn_replybtn);
			// The reply button gets a listener only when the selected reply was written by someone
			// other than the current user.
			if(((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getFromUserId() !=  AppApplication.currentUser.getUserId()){
				replyButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						commentEditText.setHint(StringUtils.toHalfWidth("回复 " + ((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getFromNickname() + ":"));
						toggleKeyboard(true);
					}
				});
			}else{
				replyButton.setVisibility(View.GONE);
	
				replybtnspace.setVisibility(View.GONE);
			}
			Button replyDeleteButton = (Button) layout.findViewById(R.id.btn_replydelete);
			
			// 回复是我的才显示删除回复功能
			if (((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getFromUserId() == AppApplication.currentUser.getUserId()) {
				replyDeleteButton.setVisibility(View.VISIBLE);
				replyDeleteButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The trailing 1 passed to delete is the same type value that onDeleted
						// maps to delete_reply_success. The handler then resets replyType to
						// play_Reply_Type.
						replyType = play_Reply_Reply_Type;
						dialog.dismiss();
						commentPresenter.delete(liveInfo.getLiveId(), AppApplication.currentUser.getUserId(), commentInfo.getCommentId(), ((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getReplyId(),1);
					}
				});
				dialog.show();
			} else {
				replyDeleteButton.setVisibility(View.GONE);
				// Another user's reply: the hint names that reply's author, the keyboard opens,
				// and the next send is a reply to that reply.
				replyType = play_Reply_Reply_Type;
				dialog.dismiss();
				commentEditText.setHint(StringUtils.toHalfWidth("回复 " + ((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getFromNickname() + ":"));
				toggleKeyboard(true);
			}

		}
	}
	
	/**
	 * 0 (play_Reply_Type) replies to the comment's author; 1 (play_Reply_Reply_Type) replies to
	 * the reply at index getLikeCount().
	 */
	private int replyType = 0;
	protected static final int play_Reply_Reply_Type = 1;
	protected static final int play_Reply_Type = 0;
	
	
	/**
	 * When showing, the input is made focusable and focused first so that showSoftInput has a
	 * focused target. When hiding, the keyboard is closed by the input's window token.
	 */
	private void toggleKeyboard(boolean isShow) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (isShow) {
			commentEditText.setFocusable(true);
			commentEditText.setFocusableInTouchMode(true);
			commentEditText.requestFocus();
			imm.showSoftInput(commentEditText, 0);
		} else {
			imm.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
		}
	}
	
	@Override
	public void showComments(List<Comment> comment, int count) {
	}
	@Override
	public void showReplies(List<Reply> reply,int count) {
		// Each non-empty page is appended to `comments`, and the total becomes the gathered count,
		// for example 30 after a full first page. The adapter is created on the first callback
		// even when the page is empty, and it shares `comments`, commentInfo and the handler.
		if (reply.size() > 0) {
			comments.addAll(reply);
			commentInfo.getReplies().clear();
			commentInfo.setTotalReplies(comments.size());
			commentInfo.setReplies(comments);
		}
		if (commentAdapter == null) {
			commentAdapter = new AssistReplyAdapter(comments, this,commentInfo, handler);
			replyListView.setAdapter(commentAdapter);
		}else{
			commentAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onAdded(Reply entity) {
		if (handler != null) {
			// Hands the added reply to the handler instead of touching views from the callback.
			Message msg = handler.obtainMessage();
			msg.what = add_reply_success;
			msg.obj = entity;
			handler.sendMessage(msg);
		}
		
	}
	@Override
	public void onDeleted(Reply entity, int type) {
		// Type 0 means the comment itself was deleted and type 1 a single reply; any other type is
		// ignored. msg.obj carries the comment id or the reply id to match.
		if(type == 0) {
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = delete_comment_success;
				msg.obj = entity.getCommentId();
				handler.sendMessage(msg);
			}
		} else if(1 == type ) {
			if (handler != null) {
				Message msg = handler.obtainMessage();
				msg.what = delete_reply_success;
				msg.obj = entity.getReplyId();
				handler.sendMessage(msg);
			}
		}
		
	}

	/**
	 * The remaining Sender callbacks are empty; onStart only defers to Activity.
	 */
	@Override
	public void showUserInfo(SongDetail ds) {
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onPause2() {
	}

	@Override
	public void onResume2() {
	}

	@Override
	public void showMessage(String message) {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commentdetailsback:
			// Going back returns commentInfo, including any replies and totals changed on this
			// screen.
			resultIntent = new Intent();
			resultIntent.putExtra("comment", commentInfo);
			setResult(RESULT_COMMENTDETAILS, resultIntent);
			finish();
			break;
		case R.id.layout_commentplays:
			// Pauses only when the service's current path equals this comment's content, playMode
			// is 1 and playState is 1. Otherwise it starts playing the content path in mode 1.
			if(commentInfo.getContent().equals(AudioPlayService.currentPath) && AudioPlayService.playMode ==1 && AudioPlayService.playState == 1){
				AppApplication.audioPlayService.pausePlayback();
			}else{
				AppApplication.audioPlayService.playPath(commentInfo.getContent(), 1);
			}
			break;

		case R.id.iv_sendcomment:
			// Nothing is sent when checkLogin has opened the login screen or when the input is
			// empty.
			if (checkLogin() || TextUtils.isEmpty(commentEditText.getText()))
				return;
			commentContent = commentEditText.getText().toString();
			// Mode 0 replies to the comment's author with reply id 0L and a null nickname. Mode 1
			// targets the selected reply's author and passes that reply's id and nickname.
			if (replyType == play_Reply_Type) {
				commentPresenter.addReply(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), commentInfo.getCommentId(), 0L, 0L, commentInfo.getUserId(), commentContent, 0L, null);
			} else if (replyType == play_Reply_Reply_Type) {
				commentPresenter.addReply(AppApplication.currentUser.getUserId(), liveInfo.getLiveId(), commentInfo.getCommentId(), 0L, 0L, ((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getFromUserId(), commentContent, ((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getReplyId(),((Reply) commentInfo.getReplies().get(commentInfo.getLikeCount())).getFromNickname());
			}
			break;
		default:
			break;
		}
	}
	
	
	private boolean checkLogin(){
		boolean isfagse = false;
		// Returns true and opens LoginActivity with into_type 1 when AppUtils.isLoggedIn is false
		// or the user id is 0.
		if (!AppUtils.isLoggedIn || 0 == AppApplication.currentUser.getUserId()) {
			isfagse = true;
			resultIntent = new Intent();
			resultIntent.putExtra("into_type",1);
			resultIntent.setClass(this, LoginActivity.class);
			startActivity(resultIntent);
		}
		return isfagse;
	}

}
