/*
 * Shows one comment on an audio item together with its replies, and lets the user reply to it,
 * delete or report it, delete a reply, or play it when it is a voice comment. The comment and
 * audio arrive as Intent extras. Cached replies are shown at once, and then a reply-list request
 * is sent. Server responses arrive as Frame objects in onEventMainThread(Frame), which parses them
 * and posts what-codes to the Handler; the Handler changes the replies list, the adapter and the
 * input box on the main thread. replyTargetMode and the comment's selected index decide whom a
 * typed reply goes to, and the updated comment is returned with result code 227 when the screen
 * closes.
 */
package com.fenbenix.activities;

import Jjd.messagePush.vo.voice.req.DeleteCommentVoiceReq;
import Jjd.messagePush.vo.voice.req.DeleteReplyReq;
import Jjd.messagePush.vo.voice.req.ReplyCommentReq;
import Jjd.messagePush.vo.voice.req.ReplyListReq;
import Jjd.messagePush.vo.voice.resp.DeleteCommentVoiceResp;
import Jjd.messagePush.vo.voice.resp.DeleteReplyResp;
import Jjd.messagePush.vo.voice.resp.ReplyCommentResp;
import Jjd.messagePush.vo.voice.resp.ReplyListResp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.adapter.AssistReplyAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.FaceRelativeLayout;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.PublicConfirmDialog;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Comment;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Reply;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.EmojiManager;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One onClick handles the back button, the comment header, the send icon and the voice play area,
 * switching on the view id.
 */
public class CommentDetailsActivity extends Activity implements OnClickListener {

	/**
	 * Each what-code is distinct so the Handler's switch can tell the messages apart; the same
	 * Handler is also given to AssistReplyAdapter in initAdapter.
	 */
	private final int MSG_TOAST = 0x01;
	private final int MSG_REPLY_LIST_LOADED = 0xc8;
	private final int MSG_REPLY_SENT = 0x07e4;
	private final int MSG_COMMENT_DELETED = 0x07dd;
	private final int MSG_SHOW_REPLY_MENU = 0x07de;
	private final int MSG_REPLY_DELETED = 0x07ee;
	private Audio audioInfo;
	private Intent intent;
	private EditText commentInput;
	private ListView replyListView;
	private AnimationDrawable playAnimation;
	private RelativeLayout playLayout;
	private RelativeLayout playContainer;
	private TextView playAnimationView;
	private ImageView sendButton;
	private Comment comment;
	private CommentTextWatcher textWatcher;
	/**
	 * Backs the adapter; some paths hand this same list object to comment.setReplies, so both
	 * refer to one list.
	 */
	private ArrayList<Reply> replies = new ArrayList<Reply>();
	private View footerView;
	/**
	 * Collects replies parsed from a reply-list response before the Handler copies them into
	 * replies.
	 */
	private ArrayList<Reply> fetchedReplies = new ArrayList<Reply>();
	private String replyText;
	private LoadingDialog progressDialog;
	/**
	 * 0 sends the typed text to the comment's author and 1 sends it to the sender of the reply at
	 * comment.getSelectedIndex(); onCreate sets it to 0 before any click can be handled.
	 */
	private int replyTargetMode = -1;
	/**
	 * Kept because the reply response returns only ids, so the local Reply built on success takes
	 * its content from here.
	 */
	private String pendingReplyText;
	private FaceRelativeLayout faceLayout;
	private AssistReplyAdapter replyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_commentdetails_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// Registration lets EventBus deliver LoadState and Frame events to the onEventMainThread
		// methods; onDestroy unregisters.
		EventBus.getDefault().register(this);
		intent = getIntent();
		// comment is dereferenced a few lines below and audioInfo is used without a check in
		// onClick, so both extras must be present.
		comment = (Comment) intent.getSerializableExtra("comment");
		audioInfo = (Audio) intent.getSerializableExtra("audio");
		Button backButton = (Button) findViewById(R.id.btn_commentdetailsback);
		backButton.setOnClickListener(this);
		replyListView = (ListView) findViewById(R.id.lv_replylist);
		sendButton = (ImageView) findViewById(R.id.iv_sendcomment);
		sendButton.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.ed_commenttext);
		textWatcher = new CommentTextWatcher();
		commentInput.addTextChangedListener(textWatcher);
		// The screen starts by replying to the comment itself, with empty input and a hint built
		// from the comment's nickname.
		replyTargetMode = 0;
		commentInput.setText("");
		commentInput.setHint(StringUtils.toHalfWidth("回复 " + comment.getNickname() + ":"));
		// initViews reads replyListView, sendButton and comment, so it must run after they are set
		// above.
		initViews();
		super.onCreate(savedInstanceState);
	}
	/**
	 * Adding a header before setAdapter makes the ListView wrap the adapter, so header and footer
	 * views can still be added or removed later; the placeholder header is then removed at once.
	 */
	private void initAdapter(){

		View headerView = new View(this);
		replyListView.addHeaderView(headerView);

		replyAdapter = new AssistReplyAdapter(replies, this, comment,
				handler);
		replyListView.setAdapter(replyAdapter);
		replyListView.removeHeaderView(headerView);

	}

	private void initViews() {
		faceLayout = (FaceRelativeLayout) findViewById(R.id.FaceRelativeLayout);

		findViewById(R.id.iv_changecommenttype)
				.setVisibility(View.GONE);
		((LinearLayout) findViewById(R.id.ll_face_select))
				.setVisibility(View.GONE);

		faceLayout.setMaxLength(70);
		RelativeLayout infoLayout = (RelativeLayout) findViewById(R.id.layout_commentlayout);
		infoLayout.setOnClickListener(this);
		TextView nameTextView = (TextView) findViewById(R.id.tv_commentername);
		CircleImageView headImageView = (CircleImageView) findViewById(R.id.iv_commenterhead);
		TextView contentTextView = (TextView) findViewById(R.id.tv_commentcontent);
		TextView timeTextView = (TextView) findViewById(R.id.tv_commenttime);
		playLayout = (RelativeLayout) findViewById(R.id.layout_commentplays);
		playContainer = (RelativeLayout) findViewById(R.id.rl_commentplays);
		playAnimationView = (TextView) findViewById(R.id.tv_playanimations);
		TextView lengthTextView = (TextView) findViewById(R.id.tv_commentlengths);
		ImageView hotImageView = (ImageView) findViewById(R.id.iv_hoticon);
		// Head, name, time, VIP badge, hot icon and either the text or the voice player are filled
		// in from the comment.
		if (comment != null) {
			headImageView
					.setImageResource(R.drawable.ic_public_mr_headpicture);
			// The default head picture stays in place unless the comment has a non-empty head URL.
			if (null != comment.getHeadUrl() && comment.getHeadUrl().length() > 0) {
				headImageView.setTag(comment.getHeadUrl());
				ImageLoader.getInstance().displayImage(comment.getHeadUrl(), headImageView,
						R.drawable.ic_public_mr_headpicture);
			}
			nameTextView.setText(comment.getNickname());
			timeTextView.setText(comment.getTime());
			// Any VIP level of 1 or more shows the small badge at the head's bottom right; passing
			// 0L clears it.
			if (comment.getVipLevel() >= 1) {
				headImageView.setDrawableBottom_right(R.drawable.icon_vsmall);
			} else {
				headImageView.setDrawableBottom_right(0L);
			}
			if (comment.getHotFlag() == 1) {
				hotImageView.setVisibility(View.VISIBLE);
			} else {
				hotImageView.setVisibility(View.GONE);
			}
			// Type 0 is shown as text with emoji expanded. Any other type is treated as voice: the
			// content is used as the audio path, and the length is shown followed by two single
			// quotes.
			if (comment.getCommentType() == 0) {
				contentTextView.setVisibility(View.VISIBLE);
				playContainer.setVisibility(View.GONE);
				contentTextView.setText(EmojiManager.getInstance().expandExpressions(this,
						comment.getContent(), 0));
			} else {
				contentTextView.setVisibility(View.INVISIBLE);
				lengthTextView.setText(comment.getLength() + "''");
				playContainer.setVisibility(View.VISIBLE);
				playLayout.setOnClickListener(this);
				playLayout
						.setBackgroundResource(R.drawable.btn_audiocommentplay_onclickstyle);
				playAnimationView
						.setBackgroundResource(R.drawable.bg_audiocomment_playing1);
				// Syncs the animation at once in case this comment's audio is already playing.
				updatePlayAnimation();
			}
			// Cached replies are shown right away, with a footer shown while the full list loads;
			// MSG_REPLY_LIST_LOADED removes it. With no cached replies, nothing is requested and
			// no adapter exists until MSG_REPLY_SENT creates one.
			if (comment.getReplies() != null && !comment.getReplies().isEmpty()) {
				replies.addAll(comment.getReplies());
				if (replyAdapter == null) {
					initAdapter();
				}
				addFooterView();
				loadReplies();
			}
		}
	}

	/**
	 * Inflates the "refresh more" footer with a white background and adds it under the list; the
	 * reference is kept so the Handler can remove that same view.
	 */
	public void addFooterView() {
		footerView = LayoutInflater.from(this).inflate(
				R.layout.layout_listview_refreshmorefoot, null);
		footerView.setBackgroundColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
		replyListView.addFooterView(footerView);

	}

	/**
	 * An update from the player re-syncs the play animation with the service's current path, mode
	 * and state.
	 */
	public void onEventMainThread(LoadState event) {
		if (event.getStage() == LoadState.Stage.STATE_UPDATA) {
			updatePlayAnimation();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Returns the comment, whose replies and count may have changed here, with result code
		// 227; onKeyDown does the same for the back key.
		case R.id.btn_commentdetailsback:
			intent = new Intent();
			intent.putExtra("comment", comment);
			setResult(227, intent);
			finish();
			break;
		case R.id.layout_commentlayout:
			replyTargetMode = 0;
			showCommentMenu();
			break;
		case R.id.iv_sendcomment:
			// Commenting needs the audio to be ordered or free. After that check, isNotLoggedIn
			// may open the login screen, and empty input is ignored.
			if (!audioInfo.isOrder() && !audioInfo.isFree()) {
				ToastUtil.show(this, "购买该声音才能发表评论哦！");
			} else if (!isNotLoggedIn() && !TextUtils.isEmpty(commentInput.getText())) {
				replyText = commentInput.getText().toString();
				// Mode 0 targets the comment's author with lastReplyId 0. Mode 1 targets the
				// selected reply's sender and passes that reply's id as lastReplyId.
				if (replyTargetMode == 0) {
					sendReply(comment.getUserId(), replyText,
							0);

				} else if (replyTargetMode == 1) {
					sendReply(((Reply) comment.getReplies().get(comment.getSelectedIndex()))
									.getFromUserId(), replyText,
							((Reply) comment.getReplies().get(comment.getSelectedIndex())).getReplyId());

				}

			}
			break;
		// Toggles playback. If this comment's path is the current one in mode 1 with state 1 it
		// pauses; otherwise it plays the path in mode 1. For example, a tap while playing pauses,
		// and the next tap starts playPath again.
		case R.id.layout_commentplays:
			if (comment.getContent().equals(AudioPlayService.currentPath)
					&& AudioPlayService.playMode == 1
					&& AudioPlayService.playState == 1) {
				AppApplication.audioPlayService.pausePlayback();
			} else {
				AppApplication.audioPlayService.playPath(comment.getContent(),
						1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Text comments are skipped. While this path is current in mode 1 with state 0 or 1, any old
	 * animation is stopped and a fresh AnimationDrawable is taken from the newly set background
	 * and started. In any other state the static frame is restored and the animation stopped.
	 */
	private void updatePlayAnimation() {
		if (comment.getCommentType() != 0) {
			if (comment.getContent().equals(AudioPlayService.currentPath)
					&& AudioPlayService.playMode == 1) {
				if (AudioPlayService.playState == 0 || AudioPlayService.playState == 1) {
					if (playAnimation != null) {
						playAnimation.stop();
						playAnimation = null;
					}
					playAnimationView
							.setBackgroundResource(R.drawable.audiocommentplay_information_animation);
					playAnimation = (AnimationDrawable) playAnimationView
							.getBackground();
					playAnimation.start();
				} else {
					playLayout
							.setBackgroundResource(R.drawable.btn_audiocommentplay_onclickstyle);
					playAnimationView
							.setBackgroundResource(R.drawable.bg_audiocomment_playing1);
					if (playAnimation != null) {
						playAnimation.stop();
					}
				}
			} else {
				playLayout
						.setBackgroundResource(R.drawable.btn_audiocommentplay_onclickstyle);
				if (playAnimation != null) {
					playAnimation.stop();
				}
			}
		}
	}

	/**
	 * Returns false only when both AppUtils.isLoggedIn is set and the current user id is non-zero.
	 * Otherwise it opens LoginActivity with into_type 1 and returns true.
	 */
	private boolean isNotLoggedIn() {
		if (AppUtils.isLoggedIn && 0 != AppApplication.currentUser.getUserId()) {
			return false;
		} else {
			intent = new Intent();
			intent.putExtra("into_type", 1);
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			return true;
		}
	}

	/**
	 * Builds a new bottom action dialog on each call, with cancel, reply, delete and report
	 * buttons that are shown or hidden by ownership.
	 */
	private void showCommentMenu() {
		final View menuView = LayoutInflater.from(this).inflate(
				R.layout.popwin_playaudio_commentaction, null);
		final Dialog commentActionDialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		commentActionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		commentActionDialog.setContentView(menuView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		commentActionDialog.setCanceledOnTouchOutside(true);
		Button cancelButton = (Button) menuView.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				commentActionDialog.dismiss();
			}
		});
		Button replyCommentButton = (Button) menuView
				.findViewById(R.id.btn_replycomment);
		replyCommentButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				replyTargetMode = 0;
				commentActionDialog.dismiss();
				commentInput.setHint(StringUtils.toHalfWidth("回复 "
						+ comment.getNickname() + ":"));
				setInputFocus(commentInput, true);
			}
		});
		Button deleteCommentButton = (Button) menuView
				.findViewById(R.id.btn_deletecomment);
		View space = menuView.findViewById(R.id.view_replayspace03);
		// Delete is hidden unless the current user owns the audio or the comment's selfFlag is 1.
		// For example, audio owner 5, current user 7 and selfFlag 0 hide it.
		if (audioInfo.getUserId() != AppApplication.currentUser
				.getUserId() && comment.getSelfFlag() != 1) {
			deleteCommentButton.setVisibility(View.GONE);
			space.setVisibility(View.GONE);
		} else {
			deleteCommentButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					replyTargetMode = 0;
					commentActionDialog.dismiss();
					// Deletion needs a second confirmation; only the confirm button calls
					// deleteComment.
					final PublicConfirmDialog aDialog = new PublicConfirmDialog(
							CommentDetailsActivity.this);
					aDialog.setTitleText("提示");
					aDialog.setMessageText("确定将删除该条评论？");
					aDialog.setConfirmListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							aDialog.dismiss();
							deleteComment(comment.getCommentId());
						}
					});
					aDialog.show();
				}
			});
		}

		Button reportCommentButton = (Button) menuView
				.findViewById(R.id.btn_reportcomment);

		space = menuView.findViewById(R.id.view_replayspace02);
		// Report is hidden only when the comment's user id matches the current user and selfFlag
		// is 1.
		if (comment.getUserId() == AppApplication.currentUser
				.getUserId() && comment.getSelfFlag() == 1) {
			reportCommentButton.setVisibility(View.GONE);
			space.setVisibility(View.GONE);
		} else {
			reportCommentButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// If the user is not logged in, the login screen opens and the dialog stays
					// open.
					if (isNotLoggedIn()) {
						return;
					} else {
						commentActionDialog.dismiss();
						intent = new Intent();
						// fromType is 6 for popularity 1 and 2 otherwise; the comment id is
						// narrowed to int for ReportActivity.
						if (audioInfo.getPopularity() == 1) {
							intent.putExtra("fromType", 6);
						} else {
							intent.putExtra("fromType", 2);
						}
						intent.putExtra("exception_rel_id",
								(int) comment.getCommentId());
						intent.setClass(CommentDetailsActivity.this,
								ReportActivity.class);
						startActivity(intent);
					}
				}
			});
		}

		commentActionDialog.show();
	}

	/**
	 * Nothing happens when there are no replies or when the reply count is below the selected
	 * index; the code below indexes comment.getReplies() with that index.
	 */
	private void showReplyMenu() {
		if (comment.getReplyCount() < comment.getSelectedIndex()
				|| comment.getReplies() == null || comment.getReplies().isEmpty()) {
			return;
		} else {
			final View menuView = LayoutInflater.from(this).inflate(
					R.layout.popwin_playaudio_replyaction, null);
			final Dialog commentActionDialog = new Dialog(this,
					R.style.transparentFrameWindowStyle);
			commentActionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			commentActionDialog.setContentView(menuView, new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			commentActionDialog.setCanceledOnTouchOutside(true);
			View space = menuView.findViewById(R.id.view_replybtnspace);
			Button cancelButton = (Button) menuView
					.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					commentActionDialog.dismiss();
				}
			});
			Button replyButton = (Button) menuView.findViewById(R.id.btn_replybtn);
			// The reply button is shown only when the selected reply was not sent by the current
			// user; tapping it switches to mode 1 and puts the reply's toNickname in the hint.
			if (((Reply) comment.getReplies().get(comment.getSelectedIndex()))
					.getFromUserId() != AppApplication.currentUser
					.getUserId()) {
				replyButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						replyTargetMode = 1;
						commentActionDialog.dismiss();
						commentInput
								.setHint(StringUtils.toHalfWidth("回复 "
										+ ((Reply) comment.getReplies()
												.get(comment.getSelectedIndex()))
												.getToNickname() + ":"));
						setInputFocus(commentInput, true);
					}
				});
			} else {
				replyButton.setVisibility(View.GONE);
				space.setVisibility(View.GONE);

			}
			Button deleteButton = (Button) menuView.findViewById(R.id.btn_replydelete);
			// When the user is not marked by selfFlag, does not own the audio and did not send the
			// reply, no dialog is shown; the input is aimed at the selected reply directly. In all
			// other cases the dialog is shown with a delete action.
			if (comment.getSelfFlag() != 1
					&& AppApplication.currentUser
					.getUserId() != audioInfo.getUserId()
					&& ((Reply) comment.getReplies().get(comment.getSelectedIndex()))
							.getFromUserId() != AppApplication.currentUser
							.getUserId()) {
				replyTargetMode = 1;
				commentActionDialog.dismiss();
				commentInput.setHint(StringUtils.toHalfWidth("回复 "
						+ ((Reply) comment.getReplies().get(comment.getSelectedIndex()))
								.getToNickname() + ":"));
				setInputFocus(commentInput, true);
			} else {
				deleteButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						replyTargetMode = 1;
						commentActionDialog.dismiss();
						deleteReply(((Reply) comment.getReplies()
								.get(comment.getSelectedIndex())).getReplyId());
					}
				});
				commentActionDialog.show();
			}
		}
	}

	/**
	 * Focus is requested at once, but the soft keyboard is shown from a Timer thread 200 ms later.
	 * Hiding is immediate. In both cases an open face chooser is closed.
	 */
	private void setInputFocus(final EditText editText, boolean focus) {
		final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (focus) {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);

			editText.requestFocus();
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					inputManager.showSoftInput(editText, 0);
				}
			}, 200);
		} else {
			editText.clearFocus();
			inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}

		if (faceLayout.isFaceChooserShown()) {
			faceLayout.hideFaceChooser();
		}
	}


	/**
	 * Called through EventBus and also directly from the MessageCallback.onMessage methods in
	 * loadReplies and sendReply, so all UI work is posted to the Handler, which was created on the
	 * main thread.
	 */
	public void onEventMainThread(Frame event) {
		switch (event.getMsgType()) {

			// When the state is 200 and a result exists, a local Reply is built from the returned
			// ids, the current user's data and pendingReplyText, and posted as MSG_REPLY_SENT. A
			// toast message follows in every parsed case; on success its text is null, so the
			// Handler shows nothing but still dismisses the progress dialog.
			case -268046315:
				String msg = null;
				try {
					ReplyCommentResp resp = PushHandler.getInstance().wire.parseFrom(event.getMsg(), ReplyCommentResp.class);
					if(resp.state == 200) {
						if (resp.result != null) {
							Reply newreply = new Reply();
							newreply.setReplyId(resp.result.replyId);
							newreply.setCommentId(resp.result.commentId);
							newreply.setFromUserId(AppApplication.currentUser.getUserId());
							newreply.setFromNickname(AppApplication.currentUser.getNickname());
							newreply.setToNickname(comment.getNickname());
							newreply.setLastReplyId(resp.result.lastReplyId);
							newreply.setReplyType(0);
							newreply.setReplyContent(pendingReplyText);
							if (comment.getCommentId() == AppApplication.currentUser.getUserId()) {
								newreply.setReplierState(true);
							} else {
								newreply.setReplierState(false);
							}
							newreply.setToUserId(comment.getCommentId());
							if (handler != null) {
								Message newmessage = handler.obtainMessage();
								newmessage.what = MSG_REPLY_SENT;
								newmessage.obj = newreply;
								handler.sendMessage(newmessage);
							}
						}
					}else{
						msg = "回复失败";
					}
					if (handler != null) {
						Message handlermsg = handler.obtainMessage();
						handlermsg.what = MSG_TOAST;
						handlermsg.obj = msg;
						handler.sendMessage(handlermsg);
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				break;
			// MSG_COMMENT_DELETED is posted whatever the response state is.
			case -268046319:
				try {
					DeleteCommentVoiceResp resp = PushHandler.getInstance().wire.parseFrom(event.getMsg(), DeleteCommentVoiceResp.class);
					if(resp.state == 200) {

					}
					if (handler != null) {
						handler.sendEmptyMessage(MSG_COMMENT_DELETED);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// The response is only parsed; the local list was already updated in deleteReply.
			case -268046314:
				try {
					DeleteReplyResp resp = PushHandler.getInstance().wire.parseFrom(event.getMsg(), DeleteReplyResp.class);
					if(resp.state == 200) {

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// On state 200 every returned item is converted to a Reply and appended to
			// fetchedReplies before MSG_REPLY_LIST_LOADED is posted. Otherwise the server's
			// message is toasted and the footer stays in place.
			case -268046313:
				try {
					ReplyListResp resp = PushHandler.getInstance().wire.parseFrom(event.getMsg(), ReplyListResp.class);
					if(resp.state == 200) {
						for (ReplyListResp.ObjReply reply:resp.result.objReply){
							Reply newreply = new Reply();
							newreply.setReplyId(reply.replyId);
							newreply.setCommentId(reply.commentId);
							newreply.setFromUserId(reply.fromUserId);
							newreply.setFromNickname(reply.fromNickname);
							newreply.setLastReplyId(reply.lastReplyId);
							newreply.setToNickname(reply.toNickname);
							newreply.setReplyType(reply.replyType);
							newreply.setReplyContent(reply.replyContent);
							newreply.setReplierState(reply.replierState);
							newreply.setToUserId(reply.toUserId);
							fetchedReplies.add(newreply);
						}
						if (handler != null) {
							handler.sendEmptyMessage(MSG_REPLY_LIST_LOADED);
						}

					}else{
						if (handler != null) {
							Message handlermsg = handler.obtainMessage();
							handlermsg.what = MSG_TOAST;
							handlermsg.obj = resp.msg;
							handler.sendMessage(handlermsg);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * MSG_COMMENT_DELETED is posted right after the request is sent, without waiting for a
	 * response, so the screen closes with the delete flag set.
	 */
	private synchronized void deleteComment(long id) {


		final DeleteCommentVoiceReq req = new DeleteCommentVoiceReq.Builder()
				.userId(AppApplication.currentUser.getUserId())
				.voiceId(audioInfo.getVoiceId())
				.commentId(id)
				.voiceType(audioInfo.getPopularity())
				.build();

		SessionManager.getInstance(this).sendBytes(-268046319, req.toByteArray(), new MessageCallback() {
			@Override
			public void onMessage(Frame message) {

			}

			@Override
			public void onConnected() {

			}

			@Override
			public void onError(int errorCode) {

			}
		});
		if (handler != null) {
			handler.sendEmptyMessage(MSG_COMMENT_DELETED);
		}

	}

	/**
	 * Sent with no callback. The id is boxed into msg.obj as a Long, which the Handler casts back,
	 * and the reply is removed locally at once.
	 */
	private synchronized void deleteReply(long id) {

		final DeleteReplyReq req = new DeleteReplyReq.Builder()
				.userId(AppApplication.currentUser.getUserId())
				.replyId(id)
				.commentId(comment.getCommentId())
				.voiceType(audioInfo.getVoiceType())
				.build();

		SessionManager.getInstance(this).sendBytes(-268046314, req.toByteArray(), null);
		if (handler != null) {
			Message newmessage = handler.obtainMessage();
			newmessage.what = MSG_REPLY_DELETED;
			newmessage.obj = id;
			handler.sendMessage(newmessage);
		}
	}

	/**
	 * Only runs when the network is available. It asks for page 1 with a page size of 1000, and
	 * its callback feeds the response into onEventMainThread(Frame).
	 */
	private void loadReplies() {
		if (NetworkUtil2.isNetworkAvailable(this)) {

			final ReplyListReq req = new ReplyListReq.Builder()
					.userId(AppApplication.currentUser.getUserId())
					.commentId(comment.getCommentId())
					.lastReqTime(0L)
					.page(1)
					.pageSize(1000)
					.voiceType(audioInfo.getVoiceType())
					.build();

			SessionManager.getInstance(this).sendBytes(-268046313, req.toByteArray(), new MessageCallback() {
				@Override
				public void onMessage(Frame message) {
					onEventMainThread(message);
				}

				@Override
				public void onConnected() {

				}

				@Override
				public void onError(int errorCode) {

				}
			});
		}
	}

	/**
	 * Stores the text for the success path and shows a progress dialog, created once and reused.
	 * Every Handler message dismisses it, including the toast posted from onError.
	 */
	private synchronized void sendReply(long toUserId, String text, long lastReplyId) {
		pendingReplyText = text;
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(CommentDetailsActivity.this);
		}
		progressDialog.setMessage("请稍后");
		progressDialog.show();

		final ReplyCommentReq req = new ReplyCommentReq.Builder()
				.userId(AppApplication.currentUser.getUserId())
				.commentId(comment.getCommentId())
				.lastReplyId(lastReplyId)
				.replyType(0L)
				.toUserId(toUserId)
				.replyContent(text)
				.replyLength(0L)
				.voiceType(audioInfo.getVoiceType())
				.build();

		SessionManager.getInstance(this).sendBytes(-268046315, req.toByteArray(), new MessageCallback() {
			@Override
			public void onMessage(Frame message) {
				onEventMainThread(message);
			}

			@Override
			public void onConnected() {

			}

			@Override
			public void onError(int errorCode) {
				if (handler != null) {
					Message handlermsg = handler.obtainMessage();
					handlermsg.what = MSG_TOAST;
					handlermsg.obj = "回复失败";
					handler.sendMessage(handlermsg);
				}
			}
		});
	}


	/**
	 * Each message first dismisses the progress dialog, then the what-code decides which state to
	 * update.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			switch (msg.what) {
				// The footer is removed, but the list is replaced only when the fetch returned
				// something. The comment's list and count are then synced. For example, 3 cached
				// replies and 5 fetched leave 5 shown and a count of 5.
				case MSG_REPLY_LIST_LOADED:
					replyListView.removeFooterView(footerView);
					if (!fetchedReplies.isEmpty()) {
						replies.clear();
						replies.addAll(fetchedReplies);
						if (comment.getReplies() != null) {
							comment.getReplies().clear();
							comment.getReplies().addAll(replies);
						}
						comment.setReplyCount(replies.size());
						if (replyAdapter != null) {
							replyAdapter.notifyDataSetChanged();
						}
					}
					break;
				case MSG_TOAST:
					String message = (String) msg.obj;
					if (message != null && message.length() > 0) {
						ToastUtil.show(CommentDetailsActivity.this, message);
					}
					break;
				// Resets to comment mode, clears the input and greys the send icon. The new reply
				// is appended, and the adapter is created here if none exists yet, which happens
				// when the comment had no cached replies. The list then scrolls to the end.
				case MSG_REPLY_SENT:
					replyTargetMode = 0;
					commentInput.setText("");
					commentInput.setHint(StringUtils.toHalfWidth("回复 "
							+ comment.getNickname() + ":"));
					sendButton.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);
					Reply newreply = (Reply) msg.obj;
					if (newreply != null) {
						replies.add(newreply);
						comment.setReplies(replies);
						if (replyAdapter == null) {
							initAdapter();
						}
						comment.setReplyCount(replies.size());
						replyAdapter.notifyDataSetChanged();
						replyListView.smoothScrollToPosition(replies.size());
					} else {
						return;
					}
					break;
				case MSG_COMMENT_DELETED:
					intent = new Intent();
					intent.putExtra("delete", true);
					intent.putExtra("comment", comment);
					setResult(227, intent);
					finish();
					break;
				case MSG_SHOW_REPLY_MENU:
					showReplyMenu();
					break;
				// Removes the first reply whose id matches and lowers the count without going
				// below zero. Both the selection and the mode are reset to 0. The selected index
				// must be valid, since get() is called on it first.
				case MSG_REPLY_DELETED:
					long replyid = (Long) msg.obj;
					if (comment != null) {
						if (comment.getReplies() != null
								&& comment.getReplies().get(comment.getSelectedIndex()) != null) {
							Iterator<Reply> i = replies.iterator();
							while (i.hasNext()) {
								long id = i.next().getReplyId();
								if (id == replyid) {
									i.remove();
									break;
								}
							}
							comment.setReplies(replies);
							if (comment.getReplyCount() > 0) {
								comment.setReplyCount(comment.getReplyCount() - 1);
							}
							comment.setSelectedIndex(0);
							if (replyAdapter != null) {
								replyAdapter.notifyDataSetChanged();

							}
							comment.setSelectedIndex(0);
							replyTargetMode = 0;
						}
					}
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, with repeat count 0, returns the comment as the back button
		// does; repeated key events fall through to the default.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			intent = new Intent();
			intent.putExtra("comment", comment);
			setResult(227, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Playback in mode 1 that is still playing is paused on exit, EventBus is unregistered,
		// and the animation is stopped with any exception swallowed.
		if (AudioPlayService.playState == 1
				&& AudioPlayService.playMode == 1) {
			AppApplication.audioPlayService.pausePlayback();
		}
		EventBus.getDefault().unregister(this);
		try {
			if (playAnimation != null) {
				playAnimation.stop();
				playAnimation = null;
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * Keeps the text seen in onTextChanged. afterTextChanged then shows the active send icon for
	 * non-empty text and the greyed one for empty text; TextWatcher calls onTextChanged first, so
	 * the field is set by then.
	 */
	private class CommentTextWatcher implements TextWatcher {
		private CharSequence s;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			this.s = s;

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (this.s.length() > 0) {
				sendButton
						.setImageResource(R.drawable.btn_audioplay_sendcomment_normal);
			} else {
				sendButton
						.setImageResource(R.drawable.btn_audioplay_sendcomment_unenble);

			}
		}
	}
}
