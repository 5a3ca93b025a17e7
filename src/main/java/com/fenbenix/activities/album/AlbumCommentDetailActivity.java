/*
 * Shows one album comment with its replies, and lets the current user reply to it or to a reply,
 * delete a reply, or play the comment's audio. onCreate reads the album and comment from the
 * launching intent, fills the header, and asks a DetailPresenter for the first page of replies.
 * The presenter answers through the TrackCallbacks.Sender methods, which either fill the list
 * directly (showReplies) or post messages to commentHandler. The handler, the reply dialog and
 * onClick share replyList, the comment's selected position and replyMode, which decides whether
 * sent text answers the main comment or the selected reply. Leaving by the back button, or after
 * the comment is deleted, returns the comment to the caller with result code 227.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.AssistReplyAdapter;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.TrackCallbacks;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.j.detail.DetailPresenter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.model.Comment;
import com.fenbenix.model.Reply;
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
 * 评论详情页
 *
 */
public class AlbumCommentDetailActivity extends Activity implements OnClickListener,TrackCallbacks.Sender{

	//专辑
	private Album album;
	//主评论
	private Comment comment;
	/**
	 * Built in onCreate; every load, add and delete request on this screen goes through it, and
	 * its answers come back through the Sender callbacks below.
	 */
	private TrackCallbacks.Sync presenter;

	private ListView replyListView;
	private RelativeLayout commentLayout;
	private RelativeLayout commentPlaysLayout;
	private TextView playAnimationsText;
	private EditText commentEditText;
	private ImageView sendButton;
	private Button backButton;

	private CommentInputWatcher inputWatcher;
	private AssistReplyAdapter commentAdapter;

	/**
	 * Reused both for the result handed back to the caller and for the intent that opens the login
	 * screen.
	 */
	private Intent resultIntent;

	private String replyText;

	/**
	 * The adapter receives this same list, so the code changes it in place and then calls
	 * notifyDataSetChanged instead of replacing it.
	 */
	private List<Reply> replyList = new ArrayList<Reply>();
	/**
	 * Only the first page is requested; neither paging value is changed anywhere here.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	
	
	/**
	 * Message codes: 2014 (a reply was tapped) is posted by the adapter, which gets this handler
	 * in showReplies; 2020 comes from onReplyAdded; 2013 and 2030 come from onDeleted.
	 */
	private Handler commentHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2014://点击某条回复
				showReplyOptions();
				break;
			case 2020://评论发送成功
				// After a successful send, later text answers the main comment again, and the hint
				// and disabled send icon are restored.
				replyMode = ONCE_REPLY;
				commentEditText.setText("");
				commentEditText.setHint(StringUtils.toHalfWidth("回复 "+comment.getUserName()+":"));
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
				Reply reply = (Reply) msg.obj;
				if(null != reply){
					replyList.add(reply);
					
					comment.setReplies(replyList);
					// The count is taken from the list size, so it equals the number of replies
					// loaded plus those added on this screen.
					comment.setReplyCount(replyList.size());//回复加1
					commentAdapter.notifyDataSetChanged();
					replyListView.smoothScrollToPosition(replyList.size());
				}
				
				break;
			case 2013://删除评论
				// The delete flag lets the caller tell a removed comment apart from the plain
				// return done by the back button, which uses the same result code 227.
				resultIntent = new Intent();
				resultIntent.putExtra("delete", true);
				resultIntent.putExtra("comment", comment);
				setResult(227,resultIntent);
				finish();
				break;
			case 2030://某条回复被删除
				// onDeleted puts the reply id here, so the object unboxes to a long.
				long replyId = (long)msg.obj;
				if(comment!=null&&comment.getReplies()!=null&&comment.getReplies().get(comment.getSelectedPosition())!=null){
					// Removes only the first reply whose id matches. If none matches, the list is
					// unchanged but the count below is still lowered.
					for(Iterator itor = replyList.iterator();itor.hasNext();){
						Reply item = (Reply) itor.next();
						if(item.getReplyId()==replyId){
							itor.remove();
							break;
						}
					}
					comment.setReplies(replyList);
					// Keeps the reply count from going below zero.
					if(comment.getReplyCount()>0){
						comment.setReplyCount(comment.getReplyCount()-1);
					}
					//重置删除位置
					comment.setSelectedPosition(0);
					
					if(commentAdapter != null){
						commentAdapter.notifyDataSetChanged();
					}
					//重置删除位置
					comment.setSelectedPosition(0);
					// Resets the mode so the next send answers the main comment rather than the
					// deleted reply.
					replyMode = ONCE_REPLY;
				}
				
				break;
			}
			
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_commentdetails_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		Intent intent = getIntent();
		album = (Album) intent.getSerializableExtra("album");
		comment = (Comment) intent.getSerializableExtra("comment");
		inputWatcher = new CommentInputWatcher();
		// Views are set up before the presenter is created, so replyListView already exists when
		// showReplies runs.
		initViews();
		
		presenter = new DetailPresenter(this , ScreenUtil.createCommentListLoader(this), ScreenUtil.createAlbumCommentApi(this));
		// Needs a logged-in AppApplication.currentUser and both intent extras, because each is
		// read here without a null check.
		presenter.loadReplies(AppApplication.currentUser.getUserId(), album.getAlbumId(), pageIndex, pageSize ,comment.getCommentId());
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化UI
	 */
	private void initViews(){
		replyListView = (ListView) findViewById(R.id.lv_replylist);
		//改变评论类型的按钮 界面隐藏
		findViewById(R.id.iv_changecommenttype).setVisibility(View.GONE);
		//表情选择栏
		findViewById(R.id.ll_face_select).setVisibility(View.GONE);
		findViewById(R.id.layout_commentlayout).setOnClickListener(this);

		TextView commenterName = (TextView) findViewById(R.id.tv_commentername);//回复人名字
		CircleImageView commenterHead = (CircleImageView) findViewById(R.id.iv_commenterhead);//回复人头像
		TextView commenterContent = (TextView) findViewById(R.id.tv_commentcontent);//回复内容
		TextView commentTime = (TextView) findViewById(R.id.tv_commenttime);//回复时间
		commentLayout = (RelativeLayout) findViewById(R.id.layout_commentplays);
		commentPlaysLayout = (RelativeLayout) findViewById(R.id.rl_commentplays);
		playAnimationsText = (TextView) findViewById(R.id.tv_playanimations);
		ImageView hotButton = (ImageView) findViewById(R.id.iv_hoticon);
		commentEditText = (EditText) findViewById(R.id.ed_commenttext);
		commentEditText.addTextChangedListener(inputWatcher);
		sendButton = (ImageView)findViewById(R.id.iv_sendcomment);
		sendButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.btn_commentdetailsback);
		backButton.setOnClickListener(this);

		if(comment != null){
			commenterHead.setImageResource(R.drawable.ic_public_mr_headpicture);
			// The placeholder head image stays when the URL is null or empty. Otherwise the URL is
			// stored as the view's tag and the loader replaces the image.
			if((null != comment.getHeadUrl()) && (comment.getHeadUrl().length() > 0)){
				commenterHead.setTag(comment.getHeadUrl());
				ImageLoader.getInstance().display(comment.getHeadUrl() , commenterHead , R.drawable.ic_public_mr_headpicture);
			}
			commenterName.setText(comment.getUserName());
			commentTime.setText(comment.getTime());

			//是否是VIP
			if(comment.getVipLevel()>=1){
				commenterHead.setDrawableBottom_right(R.drawable.icon_vsmall);
			}else{
				commenterHead.setDrawableBottom_right(0);
			}
			//是否是热评
			hotButton.setVisibility(View.GONE);
			//评论内容支持表情、文字
			commenterContent.setVisibility(View.VISIBLE);
			commentPlaysLayout.setVisibility(View.GONE);

			// Turns the comment text into a spannable in which expression codes are shown as
			// emoji.
			SpannableString ss = EmojiManager.getInstance().expandExpressions(this ,comment.getContent() , 0);
			commenterContent.setText(ss);

		}
	}
	
	/**
	 * 点击一条回复,呼出弹框
	 */
	private void  showReplyOptions(){
		// Early exits, in order: a selected position beyond the reply count, no replies, or a paid
		// album (payType 2) the user has not bought, unless the comment has type 1 and the user is
		// the album's publisher.
		if(comment.getReplyCount()<comment.getSelectedPosition()){
			//回复数不足
			return;
		}
		if(comment.getReplies()==null||comment.getReplies().isEmpty()){
			//已无回复
			return;
		}
		if(album!=null&&album.getPayType()==2){
			if(!album.isPurchased()&&!(comment.getType()==1&&album.getPublisherId()==AppApplication.currentUser.getUserId())){
				//收费专辑，且自己没有购买专辑，且此评论不是自己发起的
				return;
			}
		}
		View replyView = LayoutInflater.from(this).inflate(R.layout.popwin_playaudio_replyaction, null);
		final Dialog replyDialog = new Dialog(AlbumCommentDetailActivity.this, R.style.transparentFrameWindowStyle);
		replyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		replyDialog.setContentView(replyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		replyDialog.setCanceledOnTouchOutside(true);
		View replyBtnSpace = replyView.findViewById(R.id.view_replybtnspace);
		
		Button cancelBtn = (Button) replyView.findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				replyDialog.dismiss();
				
			}
		});
		
		Button replyBtn = (Button) replyView.findViewById(R.id.btn_replybtn);
		// The reply button is offered only for other users' replies. For the user's own reply, the
		// button and its spacer are hidden.
		Reply reply = comment.getReplies().get(comment.getSelectedPosition());
		if (reply.getUserId() != AppApplication.currentUser.getUserId()) {
			replyBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					replyDialog.dismiss();
					AlbumCommentDetailActivity.this.commentEditText.setHint(StringUtils.toHalfWidth("回复 "+comment.getReplies().get(comment.getSelectedPosition()).getUserName()+":"));
					setInputVisible(true);
				}
			});
		} else {
			replyBtn.setVisibility(View.GONE);
			replyBtnSpace.setVisibility(View.GONE);
		}
		
		
		Button delBtn = (Button) replyView.findViewById(R.id.btn_replydelete);
		// The dialog is shown only when the current user owns the album and also wrote the
		// selected reply. In every other case the code below skips the dialog and goes straight to
		// reply input.
		if(AppApplication.currentUser.getUserId()==album.getOwnerId()&&comment.getReplies().get(comment.getSelectedPosition()).getUserId()==AppApplication.currentUser.getUserId()){
			//是专辑所有者，删除的是自己的回复,显示删除按钮
			delBtn.setVisibility(View.VISIBLE);
			delBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					//删除某条回复
					replyMode = DELETE_MY_REPLY;
					replyDialog.dismiss();
					// Passes DELETE_MY_REPLY (1) as the index, so onDeleted takes its reply branch
					// and posts 2030.
					presenter.delete(album.getAlbumId(), AppApplication.currentUser.getUserId(), comment.getCommentId(), comment.getReplies().get(comment.getSelectedPosition()).getReplyId(),DELETE_MY_REPLY);
				}
			});
			
			replyDialog.show();
			return;	
		} else {
			delBtn.setVisibility(View.GONE);
		}
		//不显示弹框，直接回复该条回复
		
		replyMode = DELETE_MY_REPLY;
		replyDialog.dismiss();
		
		commentEditText.setHint(StringUtils.toHalfWidth("回复 "+comment.getReplies().get(comment.getSelectedPosition()).getUserName()+":"));
		setInputVisible(true);
		
		
	}
	
	/**
	 * replyMode values. onClick tells them apart only by number, so DELETE_MY_REPLY and NEXT_REPLY
	 * (both 1) take the same branch there.
	 */
	private final static int FIRST_TIME = -1; //第一次评论
	private final static int ONCE_REPLY = 0; //对一级评论的回复
	private final static int NEXT_REPLY = 1; //对二级评论的回复
	private final static int DELETE_MY_REPLY = 1;//删除自己的回复
	
	/**
	 * FIRST_TIME is sent in onClick as a reply to the main comment, the same as ONCE_REPLY.
	 */
	private int replyMode = FIRST_TIME;

	/**
	 * Showing input makes the field focusable and focused before asking for the keyboard. Hiding
	 * it uses the field's window token.
	 */
	private void setInputVisible(boolean visible) {
		InputMethodManager mIMM = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (visible) {
			commentEditText.setFocusable(true);
			commentEditText.setFocusableInTouchMode(true);
			commentEditText.requestFocus();
			mIMM.showSoftInput(this.commentEditText, 0);
		} else {
			mIMM.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
		}

	}
	
	@Override
	public void showComments(List<Comment> items, Album album, int totalPage) {
	}


	@Override
	public void showReplies(List<Reply> acom, int totalPages) {
		if (acom.size() > 0) {
			replyList.addAll(acom);
		}
		if(commentAdapter == null){
			commentAdapter = new AssistReplyAdapter(replyList, this,comment, commentHandler);
			replyListView.setAdapter(commentAdapter);
		}else{
			commentAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onReplyAdded(Reply reply) {
		//发一个消息给handler
		//用户发表一个回复成功
		if(commentHandler != null){
			Message msg = commentHandler.obtainMessage();
			msg.what = 2020;
			msg.obj = reply;//新增的回复
			commentHandler.sendMessage(msg);
		}
	}

	@Override
	public void onDeleted(Reply reply, int index) {
		
		if (index == 0) {
			//删除评论通知
			if(commentHandler != null){
				Message msg = commentHandler.obtainMessage();
				msg.what = 2013;
				msg.obj = reply.getCommentId();
				commentHandler.sendMessage(msg);
			}
			
		} else if (index == 1) {
			//删除回复
			if(commentHandler != null){
				Message msg = commentHandler.obtainMessage();
				msg.what = 2030;
				msg.obj = reply.getReplyId();//被删除的回复
				commentHandler.sendMessage(msg);
			}
		}
	}


	@Override
	public void onStart() {
		super.onStart();
	}



	@Override
	public void showMessage(String error) {
		
		
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_commentdetailsback:
			//返回键
			//需要把更新的对象，主评论传递回去
			resultIntent = new Intent();
			
			resultIntent.putExtra("comment", comment);
			setResult(227,resultIntent);
			
			finish();
			break;
		case R.id.layout_commentplays:
			//点击事件，进行播放或者暂停
			if(comment.getContent().equals(AudioPlayService.currentPath) &&  //是同一条评论内容
				AudioPlayService.playMode ==1 &&  //并且是评论模式播放
				AudioPlayService.playState == 1){
				//同一条语音处于播放状态，就是要做出暂停的操作，暂停语音
				AppApplication.audioPlayService.pausePlayback();
			}else{
				//直接播放新的语音
				AppApplication.audioPlayService.playPath(comment.getContent(),1);
			}
			break;
		case R.id.iv_sendcomment:
			// When not logged in, checkLogin has already opened the login screen, so sending stops
			// here.
			if(checkLogin()){
				return;
			}
			// Paid albums (payType 2) accept replies only from buyers.
			if (album.getPayType() == 2
					&& album.isPurchased() == false) {
				ToastUtil.show(this, "要先购买专辑才能发表评论哦~");
				return;
			}
			//发表评论
			if(!TextUtils.isEmpty(commentEditText.getText())){
				//把文本数据传送给服务器进行存储
				replyText = commentEditText.getText().toString();
				// Answers to the main comment go to the comment's author with reply id 0.
				// NEXT_REPLY sends to the selected reply's author with that reply's id.
				if (replyMode == ONCE_REPLY || replyMode == FIRST_TIME) {
					presenter.addReply(album.getAlbumId(), AppApplication.currentUser.getUserId(), comment.getUserId(), replyText, 0L, comment.getCommentId());
				} else if (replyMode == NEXT_REPLY) {
					presenter.addReply(album.getAlbumId(), AppApplication.currentUser.getUserId(), comment.getReplies().get(comment.getSelectedPosition()).getUserId(), replyText, comment.getReplies().get(comment.getSelectedPosition()).getReplyId() , comment.getCommentId());
				}
			}
			break;
		default:
			break;
		}
		
	}


	/**
	 * 未登录时跳转登录页并返回true
	 */
	private boolean checkLogin(){
		// The user counts as logged out when AppUtils.isLoggedIn is false or the user id is 0.
		if(!AppUtils.isLoggedIn || AppApplication.currentUser.getUserId() == 0){
			//非登录状态
			resultIntent = new Intent();
			// Opens the login screen with into_type 1 and does not wait for a result.
			resultIntent.putExtra("into_type", 1);
			resultIntent.setClass(AlbumCommentDetailActivity.this, LoginActivity.class);
			startActivity(resultIntent);
			return true;
		}
		return false;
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


	/**
	 * Switches the send icon between enabled and disabled while the user types. charS holds the
	 * text captured in onTextChanged, which runs before afterTextChanged, so an empty field shows
	 * the disabled icon.
	 */
	private class CommentInputWatcher implements TextWatcher{

		private CharSequence charS;
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			charS = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			if(charS.length()>0){
				//更换按钮，换成可点击
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
			}else{
				sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
			}
		}
		
	}
	
}
