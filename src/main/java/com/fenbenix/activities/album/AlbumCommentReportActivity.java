/*
 * Lets the user rate an album with a star bar and write a review with emoji, then submits both
 * after a confirmation dialog. The request goes through BaseRequester, and its success callback
 * returns result code 104 with isRenew set and closes the screen. Switching between the emoji
 * chooser and the soft keyboard relies on layout changes of the root view. The face button hides
 * the keyboard and raises a flag, and the next layout pass shows the chooser. A large growth of
 * the root's bottom edge hides the bottom bar unless the chooser is visible.
 */
package com.fenbenix.activities.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.SmallFaceRelativeLayout;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.j.detail.BaseRequester;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Album;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

public class AlbumCommentReportActivity extends Activity implements OnClickListener , OnLayoutChangeListener, BaseRequester.RequestCallback2{

	private Intent resultIntent;
	//需要评论的专辑
	private Album album;
	//专辑封面图片
	private ImageView albumPic;
	//专辑名称
	private TextView albumNameText;
	//评论
	private TextView commentAlbumText;
	//评论内容
	private EditText albumContent;
	//评论的分数
	private TextView ratingScoreText;
	//评论内容字数统计
	private TextView contentCountText;
	//专辑评价
	private RatingBar ratingBar;
	//返回按钮
	private Button backButton;
	//表情键盘
	private LinearLayout bottomLayout;
	private SmallFaceRelativeLayout faceLayout;
	private ImageView btnFace;

	/**
	 * Becomes true only in onSuccess. Until then, leaving the screen sets no result.
	 */
	private boolean isReport;

	private RelativeLayout rootView;
	/**
	 * Set by the face button and consumed by the next onLayoutChange, which shows the chooser
	 * once.
	 */
	private boolean firstToShowFaceLayout;

	private BaseRequester reportPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.activity_album_comment_report);

		StatusBarUtils.setStatusBarColor(this,Color.WHITE);
		resultIntent = getIntent();
		album = (Album) resultIntent.getSerializableExtra("album");

		initViews();

		// Created after the views, and used only by the submit dialog's confirm action.
		reportPresenter = new BaseRequester(ScreenUtil.createAlbumCommentApi(AlbumCommentReportActivity.this));
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化UI
	 */
	private void initViews(){
		rootView = (RelativeLayout) findViewById(R.id.activityRootView);
		albumPic = (ImageView) findViewById(R.id.iv_album_pic);//专辑图片
		albumNameText = (TextView) findViewById(R.id.tv_album_name);//专辑名称
		commentAlbumText = (TextView) findViewById(R.id.tv_commentAlbum);//发表评论
		albumContent = (EditText) findViewById(R.id.et_album_content);//评论内容
		ratingScoreText = (TextView) findViewById(R.id.tv_album_num);
		contentCountText = (TextView) findViewById(R.id.tv_content_number);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		backButton = (Button) findViewById(R.id.btn_albumcommentback);
		bottomLayout = (LinearLayout) findViewById(R.id.rl_bottom);
		btnFace = (ImageView) findViewById(R.id.btn_face) ;
		//表情键盘
		faceLayout = (SmallFaceRelativeLayout)findViewById(R.id.smallFaceRelativeLayout);

		if(album != null){
			// The album's share URL is loaded as the cover picture when it is non-empty.
			if((null != album.getShareUrl()) && (album.getShareUrl().length() > 0)){
				ImageLoader.getInstance().display(album.getShareUrl(), albumPic);
			}
			albumNameText.setText(album.getAlbumName());
		}

		btnFace.setOnClickListener(this);
		//发送按钮
		commentAlbumText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		albumContent.addTextChangedListener(contentWatcher);
		albumContent.setOnClickListener(this);
		rootView.addOnLayoutChangeListener(this);

		ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Shows the raw star value, for example 3.5 stars shows "3.5".
				float score = ratingBar.getRating();
				ratingScoreText.setText(score + "");
			}
		});
		// Starting counter, matching the empty field before any text change.
		contentCountText.setText("0/140");

		faceLayout.setOnCorpusSelectedListener(new SmallFaceRelativeLayout.OnCorpusSelectedListener() {
			@Override
			public void onCorpusSelected(SpannableString ss) {
				// Chosen emoji are appended at the end of the text, not at the cursor.
				albumContent.append(ss);
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_albumcommentback:
			// Tells the caller to refresh only if a review was submitted.
			if(isReport){
				//告诉上一个页面，做更新
				resultIntent = new Intent();
				resultIntent.putExtra("isRenew", true);
				setResult(104,resultIntent);
			}
			finish();
			break;
		case R.id.btn_face:
			// The flag is raised only when the chooser is hidden. Hiding the keyboard then changes
			// the layout, and onLayoutChange shows the chooser.
			if (faceLayout.isChooserVisible()==false) { // 表示faceRelativeLayout的可见性为非View.VISIBLE
				firstToShowFaceLayout = true;
			}

			setInputVisible(false); //隐藏系统默认的输入法
			
			break;
		case R.id.et_album_content:
			// Tapping the text brings back the bottom bar, closes the chooser and opens the
			// keyboard.
			bottomLayout.setVisibility(View.VISIBLE); //底部表情键盘，显示出来
			faceLayout.hideChooser();
			setInputVisible(true);
			
			break;
		case R.id.tv_commentAlbum:
			// A zero rating is rejected before any dialog appears.
			if(ratingBar.getRating() == 0){
				ToastUtil.show(this, "评分不能为0");
				return;
			}
			NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
			dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
			dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {

				@Override
				public void onConfirm() {
					//提交专辑评论到服务器
					//计算规则	5 = 50  4 = 40 3 = 30  
					float rating = ratingBar.getRating() * 10 ;
					reportPresenter.addComment(AppApplication.currentUser.getUserId(), album.getAlbumId(), albumContent.getText().toString(), (long)rating, AlbumCommentReportActivity.this);
				}

			});
			dialog.setMessageText("确定提交该评论?");
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 显示系统默认输入窗口
	 * @param visible
	 */
	private void setInputVisible(boolean visible) {
		InputMethodManager mIMM = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (visible) {
			albumContent.setFocusable(true);
			albumContent.setFocusableInTouchMode(true);
			albumContent.requestFocus();
			mIMM.showSoftInput(this.albumContent, 0);
		} else {
			mIMM.hideSoftInputFromWindow(albumContent.getWindowToken(), 0);
		}

	}

	//TextWatcher
	private TextWatcher contentWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Counts characters as typed, for example 12 characters shows "12/140". Nothing here
			// limits the length.
			contentCountText.setText(s.length() + "/140");
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
        // Runs for every back key event, both press and release, hiding the bottom bar before
        // normal dispatch.
        if(keyCode == KeyEvent.KEYCODE_BACK)
            bottomLayout.setVisibility(View.GONE);
        return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the back button: it sets the refresh result only after a successful
		// submit, then finishes.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(isReport){
				resultIntent = new Intent();
				resultIntent.putExtra("isRenew", true);
				setResult(104,resultIntent);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if (firstToShowFaceLayout) {
			firstToShowFaceLayout = false;

			faceLayout.showChooser();

		}
				
		// Positive when the root's bottom edge moves down. With a 1920-pixel screen the threshold
		// is 640, so a growth of 800 counts, and the bottom bar is hidden unless the chooser is
		// open. Layouts where either bottom is 0 are skipped.
		int htDiff = bottom - oldBottom;
		int scrHeigth = DensityUtil.getScreenHeight(this);
		boolean scrollToBottom = false;
		if (oldBottom != 0 && bottom != 0 && htDiff > (scrHeigth / 3)) {
			scrollToBottom = true;

		}
		if (scrollToBottom) {
			if (faceLayout.isChooserVisible() == false) {
				bottomLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onSuccess() {
		// Marks the review as sent and returns result 104 with isRenew, so the caller can refresh.
		isReport = true;
		resultIntent = new Intent();
		resultIntent.putExtra("isRenew", true);
		setResult(104,resultIntent);
		finish();
	}

	@Override
	public void onError(String error) {
		// The server's error text is not shown; the user always sees the same failure toast.
		ToastUtil.show(this, "评论失败");
	}

}
