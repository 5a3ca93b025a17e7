/*
 * Runs the full-screen player page for one audio item taken from a play list, and keeps its
 * controls in step with the playback service. The item and list come from the launching intent,
 * and four fields (albumId, audioSeq, channelId, audioToken) are copied from the current item
 * whenever it changes. albumId, audioSeq and the voice id together decide whether the service's
 * static currentItem belongs to this page; only then are service states and progress shown. Player
 * events come in through onUploadEvent and handlePlayerEvent, item details through onVoiceReady
 * and a handler message that rebuilds the views, and purchases go from the pay dialog through
 * orderManager to send() and then to an EventBus message.
 */
package com.fenbenix.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.CollectListActivity;
import com.fenbenix.activities.my.DownLoadManageActivity;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.activities.wallet.RechargeActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.OrderCallbacks;
import com.fenbenix.customview.AutoScrollTextView;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.HttpTextView;
import com.fenbenix.customview.IndexViewPager;
import com.fenbenix.customview.PaymentFrameLayout;
import com.fenbenix.customview.dialog.AudioTimingDialog;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.dialog.PaymentWayDialog;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.library.pay.alipay.AlipayHelper;
import com.fenbenix.library.pay.weixin.WeixinPay;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.FileEntry;
import com.fenbenix.model.LoadState;
import com.fenbenix.model.Picture;
import com.fenbenix.model.SongDetail;
import com.fenbenix.model.TextHolder;
import com.fenbenix.model.TrackMetadata;
import com.fenbenix.j.detail.QueryPresenter;
import com.fenbenix.presenter2.ChatPresenter;
import com.fenbenix.presenter2.ChatView;
import com.fenbenix.presenter2.VoiceAnimator;
import com.fenbenix.presenter2.VoiceUploadPresenter;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.BlurUtil;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Page, seek-bar and pager callbacks are handled by the activity itself, as are the ChatView and
 * OrderCallbacks.Sender callbacks that the presenters built in onCreate report back to.
 */
public class AudioPlayActivity extends Activity implements ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener, OrderCallbacks.Sender,ChatView{

	/**
	 * 上下条音频按钮的切换
	 */
	private ImageView lastAudioButton;
	private ImageView nextAudioButton;
	/**
	 * Holds the row of like avatars; ControlToggleListener hides it together with the dots, like
	 * button and shadow while the description is open.
	 */
	private FrameLayout laudUserFrame;
	private RelativeLayout laudMoreUserLayout,descriptionLayout;
	private LinearLayout laudIconLayout;
	/**请求返回的状态码*/
	private int errorCode;
	/**判断是不是 极光推送过来的*/
	private boolean fromJpush;

	/**
	 * Set on the first blurred background so the one-second fade-in runs only once per item; the
	 * previous and next taps clear it again.
	 */
	private boolean imageLoaded;
	/**
	 * True while the seek bar is being dragged and for 500 ms after release; progress events leave
	 * the bar and time text alone while it is set.
	 */
	private boolean seeking;
	/**判断是不是订单播放*/
	private boolean orderPlay;
	
	//左数据
	private CircleImageView authorHead;
	private TextView authorName;
	private TextView playedTime;
	private TextView totalTime;
	private TextView publishTime;
	/**
	 * Shows the voice name; a tap on it opens or closes the description overlay through
	 * ControlToggleListener.
	 */
	private AutoScrollTextView recommendText;
	private TextView laudNum;
	private TextView commentNumber;//评论
	private TextView radioNumber;//电台
	private TextView audioMoney;
	private ImageView laudIconImage;
	//顶部布局

	private ImageView timerButton; //定时按钮
	/**
	 * Progress is a percentage from 0 to 100, the same scale as AudioPlayService.progressPercent
	 * and seekToPercent; the bar is enabled only while this item is playing.
	 */
	private SeekBar progressBar;
	//底部布局
	private ImageView playButton;
	/**
	 * Paging is turned off while the description overlay is shown and back on in showPlayerPanel.
	 */
	private IndexViewPager viewPager;
	/**
	 * Both views are handed to the like send animation; only laudButton changes its icon between
	 * liked and not liked.
	 */
	private ImageView laudButton,laudButtonAlt;
	//动态添加底部小圆点
	private LinearLayout dotLayout;
	/**
	 * Sized to the picture count, but dots are created and added only when there is more than one
	 * picture.
	 */
	private ImageView dotImages[];// 底部精灵小圆点
	//话题
	private LinearLayout topicMessageLayout, topicLayout;
	//描述
	private HttpTextView describeText;
	/**
	 * Created on the first timer tap and then reused, so its icon view and audio length are set
	 * only once.
	 */
	private AudioTimingDialog timeDialog;
	//上次切换的时间
	private long lastSwitchTime;
	/**
	 * Subtitle entry, shown only for items whose isHidden() is true.
	 */
	private ImageView subtitleButton;
	/**
	 * Spins the play button while the service reports state 0, loading.
	 */
	private Animation rotateAnimation;
	/**
	 * Places purchase orders; each result comes back through send(), which uses payType to pick
	 * how to finish paying.
	 */
	private OrderCallbacks.Sync orderManager;

	/**
	 * Overlay for payment progress and results; cancelPayment, reset and showResult change its
	 * content.
	 */
	private PaymentFrameLayout paymentLayout;
	/**
	 * Uploads the listening record on every item change, confirms payments through submitVoice,
	 * and is released in onDestroy.
	 */
	private VoiceUploadPresenter purchaseHelper;
	/**
	 * Runs the like animation and sends the like and unlike calls; most taps cancel its animation
	 * set and clear shouldRepeat first.
	 */
	private VoiceAnimator laudAnimator;

	/**
	 * Asked for the item's saved download path in refreshAll; the answer arrives in onSavePath.
	 */
	private ChatPresenter audioInfoLoader;
	/**音频购买*/
	private TextView ensurePayButton;
	private RelativeLayout buyLayout;
	/**
	 * False only for a paid item (popularity 1) that is not ordered, not free and not the user's
	 * own; playing, downloading, reporting, the timer and several other taps are refused while it
	 * is false.
	 */
	private boolean buyable;
	/**0表示微信，1表示支付宝*/
	private int payType;
	/**
	 * Set by any EventBus TextHolder message; the ten-second check in checkPaymentState shows the
	 * waiting text only while it is still false.
	 */
	private boolean paymentDone;
	/**
	 * Group id of the current item, sent with every like or unlike.
	 */
	private long channelId;
	/**
	 * Taken from getHwGroupId; when it is not null, the serial-number like call is sent as well.
	 */
	private String audioToken;
	/**
	 * With the voice id and albumId, identifies the current item inside the playback service.
	 */
	private long audioSeq;
	/**选中的一首*/
	private Audio currentAudio;
	/**当前位置*/
	private int currentIndex=-1;
	/**
	 * Taken from getForwardUserId of the current item and compared with the service's current
	 * item.
	 */
	private long albumId;

	/**
	 * The play state the user asked for, flipped by the play button; a delayed switch in stepAudio
	 * starts the new item only when it is true.
	 */
	private boolean playing;
	/**
	 * Points to the top picture of the page inflated last.
	 */
	private ImageView topPicture;

	/**
	 * A message with this code shows its String obj as a toast.
	 */
	private final int MESSAGE_TOAST = 11;//提示加载信息
	/**
	 * Sent by switchToAudio so that refreshAll runs on the handler's thread.
	 */
	private final int MESSAGE_REFRESH = 200;//刷新点赞用户图标

	/**
	 * Starts as the launching intent, then is replaced by each navigation intent built in the
	 * click handlers.
	 */
	private Intent intent;
	/**
	 * Every handler message dismisses it first, if it exists.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * Bottom dialog shown after a download is queued; a timer closes it after two seconds.
	 */
	private Dialog downloadDialog;//下载完成后弹出的dailog
	/**最多显示3张图片*/
	private int pictureCount;
	/**放封面用的*/
	private ImageView[] allPictures;
	/**存放顶部封面*/
	private ImageView[] topPictures;
	/**存放图片链接*/
	private ArrayList<Picture> pictures = new ArrayList<>();
	/**点赞用户列表*/
	private LinkedList<FileEntry> laudUsers = new LinkedList<>();
	/**传进来的播放列表*/
	private ArrayList<Audio> audioPlayList = new ArrayList<>();
	/**存粗viewpager的所有view*/
	private List<View> pagerViews = new ArrayList<View>();//存放页卡中的布局
	/**viewpager准备好了*/
	private boolean pagerReady = false;
	/**图片点击监听*/
	private PictureClickListener pictureClickListener;
	/**底部阴影*/
	private View bottomShadow;

	/**
	 * Created while the activity is built, so it runs on the main thread; the background thread in
	 * stepAudio posts to it and switchToAudio sends MESSAGE_REFRESH to it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			// Any other message code only dismisses the loading dialog.
			switch (msg.what) {
			case MESSAGE_REFRESH:
				refreshAll();
				break;

			case MESSAGE_TOAST:
				 final String outMessage = (String) msg.obj;
				ToastUtil.show(AudioPlayActivity.this, outMessage);
				break;
			}
		}
	};

	/**
	 * The presenters must exist before recordPlayback runs, and the picture list and index must be
	 * filled before initViews builds the pages and navigation buttons.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paly_audio);
		StatusBarUtils.setTranslucentStatus(this);
		//必须加EvenBus 注册对象，否则收不到EventBus发送的消息
		de.greenrobot.event.EventBus.getDefault().register(this);

		//上传收听记录
		purchaseHelper = new VoiceUploadPresenter(this, this);

		//初始化点赞动画
		laudAnimator = new VoiceAnimator(this, this);
		audioInfoLoader = new ChatPresenter(this, this);
		
		// The order presenter gets a card service built by ScreenUtil for this activity.
		orderManager = new QueryPresenter(this, ScreenUtil.createCardService(this));
		
		// The "audio" extra carries only part of the item's fields; the rest arrives later through
		// onVoiceReady.
		intent = this.getIntent();
        //赋值 播放的音频传出的值 传出的只是部分值
        currentAudio = (Audio) intent.getSerializableExtra("audio");

		// Items opened from search get a one-entry list; otherwise the list comes from the
		// "playList" extra and may be null.
		if ("Search_AudioFragment".equals(currentAudio.getCategory())){
			this.audioPlayList.add(currentAudio);
		}else{
		this.audioPlayList = (ArrayList<Audio>) intent
				.getSerializableExtra("playList");
		}
		// The identity fields are copied once here and again wherever currentAudio is replaced.
		if (currentAudio!=null) {
			this.audioSeq = currentAudio.getAudioSeq();
			this.albumId = currentAudio.getForwardUserId();
			this.channelId = currentAudio.getGroupId();
			this.audioToken = currentAudio.getHwGroupId();
			// Fills pictures before initViews inflates the cover pages.
			fillPictureList();
		}
		//没有传入播放列表时沿用服务中的播放列表
		if (currentAudio != null && audioPlayList == null && !AudioPlayService.playList.isEmpty() && AudioPlayService.currentItem!=null
				&&AudioPlayService.currentItem.getForwardUserId()==currentAudio.getForwardUserId()) {
			// When no list was passed, the service's list is used if its current item has the same
			// forward user id. It is copied, because togglePlay clears AudioPlayService.playList
			// and then refills it from audioPlayList; sharing one object would empty both.
			audioPlayList = new ArrayList<Audio>();
			audioPlayList.addAll(AudioPlayService.playList);
		}
		// Copied into AudioPlayService.playlistEnabled when this item ends and the next one is
		// started.
		orderPlay = intent.getBooleanExtra("orderPlay", false);
		fromJpush = intent.getBooleanExtra("jpushInto", false);
		loadingDialog = new LoadingDialog(this);
		// Must run before initViews so that updateNavButtons sees the real index and not -1.
		locateCurrentIndex();
		initViews();
		// Uploads the listening record for the opening item.
		recordPlayback(currentAudio);
		//加载中按钮的旋转动画
		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.playaudio_rotate);
		// A linear interpolator keeps the loading spinner at a constant speed.
		LinearInterpolator linearInterpolator = new LinearInterpolator();
		rotateAnimation.setInterpolator(linearInterpolator);
		// If the service is already playing or loading this very item, a later previous or next
		// switch keeps playing.
		if (isPlayingThisAudio()) {
			playing = true;
		}
	}

	/**
	 * Each time the page shows, the download flag is read again from the database and the controls
	 * are synced with the service's current state.
	 */
	@Override
	public void onResume() {
		if (currentAudio!=null) {
			// A non-null saved path means the file is stored offline, so the download button
			// reports it as already saved.
			DownloadAudioDao downloadAudioDao = new DownloadAudioDao(this);
			String path = downloadAudioDao.getSavePath((int) currentAudio.getVoiceId());
			if (path != null) {
				currentAudio.setDownloadSaved(true);
			}else {
				currentAudio.setDownloadSaved(false);
			}
			handlePlayerEvent(null);
		}
		// Paired with onPageEnd in onPause so that the statistics service can time the page.
		StatService.onPageStart(this, "播放页面");
		super.onResume();
	}

	@Override
	protected void onPause() {
		StatService.onPageEnd(this, "播放页面");
		super.onPause();
	}

	/**
	 * On leaving, the service is paused only when it is playing (state 1) in mode 1; this page
	 * itself starts items in modes 0 and 3, which keep playing.
	 */
	@Override
	protected void onDestroy() {
		//判断暂停
		if (AudioPlayService.playState==1&&AudioPlayService.playMode==1) {
			 AppApplication.audioPlayService.pausePlayback();
		}
		//EventBus 取消注册
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		//取消动画集合
		purchaseHelper.release();
		laudAnimator.stop();
		super.onDestroy();
	}

	// 界面显示
	public void initViews() {
	   // Looks up every view and sets texts, icons and listeners; refreshAll calls it again after
	   // new details arrive, so all values are set afresh each time.
	   viewPager = (IndexViewPager) findViewById(R.id.viewPager);
		laudMoreUserLayout = (RelativeLayout) findViewById(R.id.layout_laudmoreuser);//点赞布局
		dotLayout = (LinearLayout) findViewById(R.id.ll_dian);
		// 左数据
		authorHead = (CircleImageView) findViewById(R.id.iv_authorhead);//封面
		authorName = (TextView) findViewById(R.id.tv_authorname);//作者
		playedTime = (TextView) findViewById(R.id.tv_playedtime);//已播放时间
		totalTime = (TextView) findViewById(R.id.tv_audioalltime);//总时长
		publishTime = (TextView) findViewById(R.id.tv_publishtime);//发布时间
		recommendText = (AutoScrollTextView) findViewById(R.id.tv_audiorecommend);//音频描述
		laudNum = (TextView) findViewById(R.id.tv_laudnum);//点赞数量
		laudIconLayout = (LinearLayout) findViewById(R.id.layout_laudericonlayout);//点赞用户列表
		// 底部控制信息图标
		lastAudioButton = (ImageView) findViewById(R.id.iv_lastaudio);
		nextAudioButton = (ImageView) findViewById(R.id.iv_afteraudio);
		timerButton = (ImageView) findViewById(R.id.iv_time);//定时按钮
		progressBar = (SeekBar) findViewById(R.id.playseek);//进度条
		// Stays disabled until the service reports that this item is playing.
		progressBar.setEnabled(false);
		//改进度
		progressBar.setOnSeekBarChangeListener(this);
		playButton = (ImageView) findViewById(R.id.iv_audioplayaction);//播放按钮
		laudButton = (ImageView) findViewById(R.id.iv_laudaction);//点赞按钮
		laudButtonAlt = (ImageView) findViewById(R.id.iv_laudaction1);//点赞按钮
		//评论
		commentNumber = (TextView) findViewById(R.id.tv_comment_number);
		//电台
		radioNumber = (TextView) findViewById(R.id.tv_radio_number);
		//金额
		audioMoney = (TextView) findViewById(R.id.tv_audio_money);
		ensurePayButton = (TextView)findViewById(R.id.tv_ensure_pay);
		subtitleButton = (ImageView) findViewById(R.id.iv_letter);
		laudUserFrame =  (FrameLayout)findViewById(R.id.frame_laudmoreuser);//点赞图标布局
		laudIconImage =  (ImageView)findViewById(R.id.imageView1);
		topicMessageLayout = (LinearLayout) findViewById(R.id.layout_audiotopicmessage);//话题布局
		descriptionLayout = (RelativeLayout)findViewById(R.id.rl_description);//描述页面
		topicLayout = (LinearLayout)findViewById(R.id.ll_topic);//话题布局
		describeText = (HttpTextView)findViewById(R.id.tv_describe);//描述文本
		buyLayout = (RelativeLayout)findViewById(R.id.rl_audio_buy);//购买布局
		paymentLayout = (PaymentFrameLayout) findViewById(R.id.paymentFrameLayout);
		if (currentAudio!=null) {
			//付费声音未购买时显示购买提示
			if (currentAudio.getPopularity() == 1&&!currentAudio.isOrder()&&
					!currentAudio.isFree()&&(currentAudio.getUserId()!=AppApplication.currentUser.getUserId())) {
				// Purchase prompt: a paid item (popularity 1) that is not ordered, not free and
				// not owned by the current user.
				buyable = false;
				// The price is written in front of its unit, for example "6说币". The span starts
				// after the two-character prefix "支付" and covers the price text: for "6说币" (length
				// 3) it colours characters 2 to 5.
				String text = currentAudio.getVoicePrice()+"说币";
				SpannableString msp = new SpannableString("支付"+text+"即可收听");
				try {
					// A span range past the string's end throws IndexOutOfBoundsException; it is
					// caught and the text is shown without colour.
					msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_mred_fa5826)), 2, text.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
				audioMoney.setText(msp);
				buyLayout.setVisibility(View.VISIBLE);
			}else {
				buyable = true;
				buyLayout.setVisibility(View.GONE);
			}
			//作者头像
			if (currentAudio.getAvatar()!=null&&currentAudio.getAvatar().length()>0) {
				// The avatar is loaded only for a non-empty URL, and the default head picture is
				// shown while it loads.
				com.fenbenix.image.loader.ImageLoader.getInstance().displayImage(
						currentAudio.getAvatar(),
						authorHead,R.drawable.ic_public_mr_headpicture);
			}
			// Subtitle button visibility depends only on isHidden().
			if (currentAudio.isHidden()) {
				subtitleButton.setVisibility(View.VISIBLE);
			}else {
				subtitleButton.setVisibility(View.GONE);
			}
			//认证标志
			if (currentAudio.getLevel()>=1) {
				// Level 1 or higher adds the verified badge to the avatar corner; 0 removes it.
				authorHead.setDrawableBottom_right(R.drawable.icon_radio_v);
			}else {
				authorHead.setDrawableBottom_right(0);
			}
			
			authorName.setText(currentAudio.getNickname());
			// Voice length is in seconds, while play time and the service position are in
			// milliseconds.
			totalTime.setText(DateUtils.formatDuration(currentAudio.getVoiceLength()));

			Date date = new Date();
			// Release time is in seconds and is compared with the current time in seconds; a zero
			// time leaves the label as it was.
			if (currentAudio.getReleaseTime() != 0)
			   publishTime.setText(DateUtils.timeAgoDate(currentAudio.getReleaseTime(), date.getTime() / 1000));
			// The voice name is turned to half-width characters before it is shown.
			recommendText.setText(StringUtils.toHalfWidth(currentAudio.getVoiceName()));
			recommendText.setWindowManager(getWindowManager());
			recommendText.startScroll();
			recommendText.setOnClickListener(new ControlToggleListener());
			commentNumber.setText(currentAudio.getCommentCount()+"");
			radioNumber.setText(currentAudio.getPlayCount()+"");
			// Shows the service's position when this item is paused in the service.
			refreshProgress();
			// 判断时间
			if(currentAudio.getPlayTime()>0){
				// Saved play time is in milliseconds, so it is divided by 1000 before formatting.
				playedTime.setText(""
						+ DateUtils.formatDuration(currentAudio.getPlayTime()/1000));
				if (currentAudio.getVoiceLength() != 0) {
					// Milliseconds divided by seconds gives a thousand times the fraction, and
					// dividing by 10 gives a percent: 30000 ms of a 60 s item gives 500, then 50.
					int progress = (int) ((currentAudio.getPlayTime() / currentAudio
							.getVoiceLength()) / 10);
					progressBar.setProgress(progress);
				}
			}else{
				playedTime.setText("00:00");
			}
			// 判断上一条还是下一条
			updateNavButtons();

			//判断定时按钮图标
			if (AudioPlayService.countdownSeconds <= 0 && !AudioPlayService.countdownEnabled) {
				// Plain icon when no countdown is left and countdown mode is off; otherwise the
				// timing icon shows that a timer is set.
				timerButton.setImageResource(R.drawable.icon_audio_time);
			} else {
			  timerButton.setImageResource(R.drawable.icon_audio_timing);
			}
		}
		// Builds the cover pages from pictures and attaches a new pager adapter.
		initPictureViews();
		// Buy button: choose a pay way, then place an order, go to recharge, or confirm a balance
		// purchase.
		ensurePayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// checkLoggedIn returns true after it has opened the login page, so the purchase
				// stops there.
				if (checkLoggedIn()) {// 检查登录
					return;
				}
					if(currentAudio.isFree()){
					}
						// The order covers one item, given as a list of voice ids.
						final List<Long> audioIDs = new ArrayList<>();
						audioIDs.add(Long.valueOf(currentAudio.getVoiceId()));
						final PaymentWayDialog payDialog = new PaymentWayDialog(AudioPlayActivity.this);
						// The price string is parsed as a double and shown in the pay dialog as
						// the amount to pay.
						final double price = Double.parseDouble(currentAudio.getVoicePrice());
						payDialog.setBalance(price);
						
						// The chosen way is reported through this cancel listener and read from
						// the static PaymentWayDialog.selectedWay.
						payDialog.setOnPayListener(new DialogInterface.OnCancelListener() {
							
							@Override
							public void onCancel(DialogInterface dialog) {
								if (checkNetwork()) {
									return;
								}
								payDialog.dismiss();
								
								// payType 0 is WeChat, 1 is Alipay, 2 is the in-app balance
								// (AppUtils.cacheSize), and -1 means nothing was chosen.
								payType = PaymentWayDialog.selectedWay;
								if (payType == -1) {
									return;
								}
								// External payments order at once; send() then starts the matching
								// payment SDK.
								if (payType!=2) {
									orderManager.sync(AppApplication.currentUser.getUserId(), 
											null, audioIDs, null, payType);
								}else {
									// Balance too low: the recharge page receives the shortfall,
									// for example price 6 with balance 4 passes 2.
									if (payType==2&&price>AppUtils.cacheSize) {
										Intent jumpToBalancePage = new Intent();
										jumpToBalancePage.setClass(AudioPlayActivity.this, RechargeActivity.class);
										jumpToBalancePage.putExtra("balance", price-AppUtils.cacheSize);
										startActivity(jumpToBalancePage);
									}else if(payType==2&&price<=AppUtils.cacheSize){
										// Balance is enough: the order is placed only after the
										// user confirms in this dialog.
										final NoTitleTwoButtonDialog confirmDialog = new NoTitleTwoButtonDialog(AudioPlayActivity.this);
										confirmDialog.setButtonColors(R.color.text_mgreen_5dc215, R.color.text_mgreen_5dc215);
										confirmDialog.setButtonTexts("我再想想", "确定购买");
										confirmDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
											@Override
											public void onConfirm() {
												orderManager.sync(AppApplication.currentUser.getUserId(), 
														null, audioIDs, null, payType);
											}
										});
										confirmDialog.setMessageText("确定购买节目么？");
									}
								}
							}
						});
						
						// The dialog is shown after its listener is set, so a choice made at once
						// is not lost.
						payDialog.show();
			}
		});
	}
	
	/**
	 * 将轻音频和音频图片放入同一个图片数组里
	 * */
	private void fillPictureList() {
		// Picture sources are tried in order: full picture objects, small pictures, large
		// pictures, then the single audio image. Each plain URL is used as both full and thumbnail
		// URL, and results are appended to pictures.
		if (currentAudio.getPictures() != null && currentAudio.getPictures().size() > 0) {
			pictures = currentAudio.getPictures();
		} else if (currentAudio.getSmallPics() != null && currentAudio.getSmallPics().size() > 0) {
			for (int i = 0; i < currentAudio.getSmallPics().size(); i++) {
				Picture picture = new Picture();
				picture.setUrl(currentAudio.getSmallPics().get(i));
				picture.setThumbUrl(currentAudio.getSmallPics().get(i));
				pictures.add(picture);
			}
		} else if (currentAudio.getLargePic() != null && currentAudio.getLargePic().size() > 0) {
			for (int i = 0; i < currentAudio.getLargePic().size(); i++) {
				Picture picture = new Picture();
				picture.setUrl(currentAudio.getLargePic().get(i));
				picture.setThumbUrl(currentAudio.getLargePic().get(i));
				pictures.add(picture);
			}
		} else if(currentAudio.getAudioImage()!=null&&currentAudio.getAudioImage().length()>0){
			Picture picture = new Picture();
			picture.setUrl(currentAudio.getAudioImage());
			picture.setThumbUrl(currentAudio.getAudioImage());
			pictures.add(picture);
		}
	}

	// 进行点击
	public void onClick_Event(View v) {
		// Called from layout onClick attributes; any tap first stops a repeating like animation.
		if(laudAnimator.isPlaying){
			laudAnimator.animationSet.cancel();
			laudAnimator.shouldRepeat = false;
		}
	// Most actions below stop when offline (checkNetwork returns true), when the item is missing,
	// or when the last status was 401, meaning deleted.
	int id = v.getId();
	switch (id) {
	// 评论
	case R.id.iv_comment_number:
		if (checkNetwork()) {
			return;
		}
		if (currentAudio==null||errorCode==401) {
			return;
		}
		intent = new Intent();
		// The first picture's thumbnail becomes the audio image shown on the comment page.
		if (pictures!=null&&!pictures.isEmpty()) {
			currentAudio.setAudioImage(pictures.get(0).getThumbUrl());
		}
		intent.putExtra("audio", currentAudio);
		intent.setClass(AudioPlayActivity.this, CommentAudioActivity.class);
		// onActivityResult acts on result code 101 with a "count" extra to update the comment
		// number.
		startActivityForResult(intent, 101);
		break;
		
	case R.id.iv_letter:
		// Subtitles open only for items that can be played, in a web page of type 4 with the voice
		// id in the query.
		if (!buyable) {
			return;
		}
		Intent subtitleIntent = new Intent();
		subtitleIntent.putExtra("type", 4);
		subtitleIntent.setClass(AudioPlayActivity.this,ToWebViewActivity.class);
		subtitleIntent.putExtra("url", "http://www.voiceapp.example/mobile/voiceSubtitle/voiceSubtitle.html?voiceId="+currentAudio.getVoiceId()+"&isWeb=1");
		startActivity(subtitleIntent);
		break;
	

	// 跳转到作者主页
	case R.id.rl_tohome:
		if (checkNetwork() || !buyable) {
			return;
		}
		// SongDetail carries the author: id is the user id, title the nickname, subtitle the
		// avatar URL.
		SongDetail details = new SongDetail();
		details.setId(currentAudio.getUserId());
		details.setTitle(currentAudio.getNickname());
		details.setSubtitle(currentAudio.getAvatar()
				);
		intent = new Intent();
		intent.putExtra("user", details);
		// CLEAR_TOP brings back an existing author page and drops the pages above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(AudioPlayActivity.this,
				UserHomePageActivity.class);

		startActivity(intent);
		break;
	// 返回
	case R.id.iv_return: 
		// Opened from a push: the main page is started and this one finishes with no result.
		// Otherwise result 714 returns the current item and whether the last status was 401.
		if (fromJpush) { 
			intent = new Intent(); 
			intent.setClass(AudioPlayActivity.this, MainPagerActivity.class); 
			startActivity(intent); 
			finish(); 
		} else { 
		Intent returnIntent = new Intent(); 
		returnIntent.putExtra("audio", currentAudio); 
		if (errorCode==401) { 
			returnIntent.putExtra("isdelete", true); 
		} else { 
			returnIntent.putExtra("isdelete", false); 
			} 
		setResult(714, returnIntent); 
		finish(); 
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		} 
		break;
	// 暂停/开始按钮
	case R.id.iv_audioplayaction:
		// Unbought paid items cannot be played.
		if (!buyable) {
			ToastUtil.show(this, "请先购买该声音");
			return;
		}
		StatService.onEvent(this, "AudioPlayOnClick", "OnclickAction", 1);
		// Only the intended state is flipped; togglePlay reads the service's own state to choose
		// pause, resume or start.
		if(playing){
			playing = false;
    	}else{
    		playing = true;
    	}
		togglePlay();
		break;
	// 上一首
	case R.id.iv_lastaudio:
		// Clearing these lets the fade-in run again and blocks the overlay toggle until the new
		// pages are built.
		imageLoaded = false;
		pagerReady = false;
		switchAudio(0);
		break;
	// 下一首
	case R.id.iv_afteraudio:
		imageLoaded = false;
		pagerReady = false;
		switchAudio(1);
		break;
	// More-list page: matching entries in the list first take the current item's order flag, so
	// bought state carries over; result 102 is handled in onActivityResult.
	case R.id.iv_option:
			intent = new Intent();
			intent.setClass(AudioPlayActivity.this, PlayAudioMoreAudioActivity.class);
			intent.putExtra("audio", currentAudio);
			for (int i = 0; i < audioPlayList.size(); i++) {
				if (audioPlayList.get(i).getVoiceId()==currentAudio.getVoiceId()) {
					audioPlayList.get(i).setOrder(currentAudio.isOrder());
				}
			}
			intent.putExtra("playList", audioPlayList);
			startActivityForResult(intent, 102);
		break;

	// 转发
	case R.id.btn_forwardaction:
		StatService.onEvent(this, "ForwardAudioBtnOnClick", "OnclickAction", 1);
		if (checkNetwork()||checkLoggedIn()) {
			return;
		}
		if (currentAudio==null||errorCode==401) {
			return;
		}
		// Forwarding is allowed only for public items that are not paid (popularity 1).
		if (currentAudio.isPublic()&&currentAudio.getPopularity()!=1) {
			intent = new Intent();
			intent.putExtra("audio", currentAudio);
			intent.setClass(AudioPlayActivity.this, PlayAudio_AudioForwardPublishActivity.class);
			startActivity(intent);
		}else{
			ToastUtil.show(this, "该声音不支持转发");
		}
		break;

	// 添加到歌单
	case R.id.btn_collectaction:
		StatService.onEvent(this, "CollectAudioBtnOnClick", "OnclickAction", 1);
		if (checkNetwork()||checkLoggedIn()) {
			return;
		}
		if (currentAudio==null||errorCode==401) {
			return;
		}
		// Private items and popularity 1 or 3 cannot be collected; others go to the collect list
		// as a one-item list.
		if (!currentAudio.isPublic()||currentAudio.getPopularity()==1||currentAudio.getPopularity()==3) {
			ToastUtil.show(this, "该声音不支持收藏");
		}else {
			ArrayList<Audio> itemList = new ArrayList<Audio>();
			itemList.add(currentAudio);
			intent = new Intent();
			intent.putExtra("isAddAudio", true);
			intent.putExtra("audioList", itemList);
			intent.setClass(AudioPlayActivity.this,
					CollectListActivity.class);
			startActivityForResult(intent, 789);
		}
		break;

	// 下载声音
	case R.id.btn_downloadaction:
		StatService.onEvent(this, "DownloadAudioBtnOnClick", "OnclickAction", 1);
		if (checkNetwork()||checkLoggedIn()) {
			return;
		}
		if (currentAudio==null||errorCode==401) {
			return;
		}
		if (!buyable) {
			ToastUtil.show(this, "请先购买该声音");
			return;
		}
		// Private items can be downloaded only by their owner.
		if (!currentAudio.isPublic()&&currentAudio.getUserId()!=AppApplication.currentUser.getUserId()) {
			ToastUtil.show(this, "该声音不支持下载");
		}else{
			// The saved flag is set here when a download is queued and read again from the
			// database in onResume.
			if (currentAudio.isDownloadSaved()) {
				ToastUtil.show(this, "该声音已经离线");
			}else{

				// The download is queued in the application's download service and marked saved at
				// once, so a second tap gets the already-saved toast.
				AppApplication.downLoadAudioService.addDownload(currentAudio);

				currentAudio.setDownloadSaved(true);
				// The dialog is closed from a Timer task two seconds later.
				showDownloadDialog();
				//定时关闭对话框
				new Timer().schedule(new TimerTask() {
					@Override
					public void run() {
						 if(downloadDialog!=null){
							 downloadDialog.dismiss();
						 }
					}
				}, 2000);
			}

		}
		break;

	// 分享此声音
	case R.id.btn_shareaction:
		if (checkNetwork()||currentAudio == null||errorCode==401) {
			return;
		}
		StatService.onEvent(this, "ShareAudioBtnOnClick", "OnclickAction", 1);
		if (!currentAudio.isPublic()&&currentAudio.getUserId()!=AppApplication.currentUser.getUserId()) {
			ToastUtil.show(this, "该声音不支持分享");
		}else{
			// Public items, or the user's own, are shared through ShareHelper.
			Resources resources = getResources();
			ShareHelper.shareVoice(currentAudio, null, resources, this);
		}
		break;
	// 举报
	case R.id.iv_audiomoreaction:
		if (checkNetwork()||checkLoggedIn()||currentAudio == null||errorCode==401) {
			return;
		}
		if (!buyable) {
			ToastUtil.show(this, "请先购买该声音");
			return;
		}
			intent = new Intent();
			// fromType 4 marks a paid item (popularity 1); other items use 0. The voice id is
			// passed as an int.
			if (currentAudio.getPopularity()==1) {
				intent.putExtra("fromType", 4);
			}else{
				intent.putExtra("fromType", 0);
			}
			intent.putExtra("exception_rel_id", (int) currentAudio.getVoiceId());
			intent.setClass(AudioPlayActivity.this, ReportActivity.class);
			startActivity(intent);
		break;
	//点赞用户列表
	case R.id.layout_laudmoreuser:
		// Like-user list opens only for items that can be played.
		if (!buyable) {
			return;
		}
		intent = new Intent();
		intent.putExtra("audio", currentAudio);
		intent.setClass(this, PlayAudio_LaudUserListActivity.class);
		startActivity(intent);
		break;
	case R.id.rl_description://描述页面
		// Tapping the description closes it: the player controls come back and every top picture
		// is shown.
		if (buyable) {
			showPlayerPanel();
			for (int i = 0; i < topPictures.length; i++) {
				topPictures[i].setVisibility(View.VISIBLE);
			}
		}
		break;
	case R.id.iv_laudaction:
		if (checkNetwork()||checkLoggedIn()) {
			return;
		}
		if (currentAudio==null||errorCode==401) {
			return;
		}
		if (!buyable) {
			return;
		}
				// The UI updates optimistically: the like state, count and avatar list change at
				// once without waiting for the server. State 0 means not liked. Both like calls
				// pass 0 to like and 1 to unlike, and the serial-number one is skipped when
				// audioToken is null.
				if (currentAudio.getLikeState() == 0) {//p判断点赞状态
				// The send animation plays only when liking, not when unliking.
				laudAnimator.playSendAnimation(laudButtonAlt, laudButton, laudIconImage);
                 if (audioToken!=null) {
                    laudAnimator.updateLikeBySerialNum(audioToken, 0, currentAudio);
                }
                laudAnimator.updateLike(channelId, 0, currentAudio);
					currentAudio.setRecommended(true);
					currentAudio.setLikeState(1);
					laudButton.setImageResource(R.drawable.btn_audioplay_laudaudio_lauded);//已点赞
					// FileEntry holds a liker: position is the user id, path the avatar URL, size
					// the level; refreshLaudUsers shows a badge when size is 1 or more.
					FileEntry user = new FileEntry();
					user.setPosition(AppApplication.currentUser.getUserId());
					user.setPath(AppApplication.currentUser.getAvatarUrl());
					user.setSize(AppApplication.currentUser.getScore());
					// Added at the front, so the user's own avatar is among the at most five
					// shown.
					laudUsers.addFirst(user);
					currentAudio.setLikeCount(currentAudio.getLikeCount()+1);
				} else {
				if(laudAnimator.isPlaying){
					laudAnimator.animationSet.cancel();
					laudAnimator.shouldRepeat = false;
				}
		          if (audioToken!=null) {
				    laudAnimator.updateLikeBySerialNum(audioToken, 1, currentAudio);
				  }
				  laudAnimator.updateLike(channelId, 1, currentAudio);
					currentAudio.setRecommended(false);
					currentAudio.setLikeState(0);
					laudButton
							.setImageResource(R.drawable.btn_audioplay_laudaudio_nolaud);//取消赞
					// Removes every entry with the current user id; Iterator.remove avoids the
					// ConcurrentModificationException that list.remove would throw inside the
					// loop.
					Iterator<FileEntry> iterator = laudUsers.iterator();
					while(iterator.hasNext()){
						FileEntry entry = iterator.next();
						if (entry.getPosition()==AppApplication.currentUser.getUserId()) {
							iterator.remove();
						}
					}
					// The count never goes below zero.
					if(currentAudio.getLikeCount()>=1)
					currentAudio.setLikeCount(currentAudio.getLikeCount()-1);
				}
				// Redraws the avatar row and the count text from the changed list.
				refreshLaudUsers();
		break;
	
	// 定时按钮
	case R.id.iv_time:
		if (!buyable) {
			return;
		}
		// Built once, with the timer icon and the formatted item length.
		if (timeDialog == null) {
			timeDialog = new AudioTimingDialog(this);
			timeDialog.setIconView(timerButton);
			timeDialog.setAudioLength(DateUtils.formatDuration(currentAudio.getVoiceLength()));
		}
		// Refreshed on every open so that it shows the service's current timer.
		timeDialog.refreshTimingState();

		Window win = timeDialog.getWindow();
		// 弹窗显示在底部
		win.setGravity(Gravity.BOTTOM);
		// Opens at the bottom with a slide style.
		win.setWindowAnimations(R.style.mystyle); // 添加动画
		timeDialog.show();
		break;
	default:
		break;
	}
}
	
	/**
	 * Previous is off at index 0, at -1 (not in the list) or offline. Next is off with no list, at
	 * the last entry or offline: size 3 with index 2 gives 3 >= 3, so it is off.
	 */
	private void updateNavButtons() {
		// 判断上一条还是下一条
		if (currentIndex < 1 || !NetworkUtil2.isNetworkAvailable(this)) {
			lastAudioButton.setEnabled(false);
			lastAudioButton.setImageResource(R.drawable.btn_audioplay_lastaudio_unable);
		} else {
			lastAudioButton.setEnabled(true);
			lastAudioButton.setImageResource(R.drawable.btn_audioplay_lastaudio_normal);
		}
		if (audioPlayList == null || currentIndex + 1 >= audioPlayList.size()||!NetworkUtil2.isNetworkAvailable(this)) {
			nextAudioButton.setEnabled(false);
			nextAudioButton.setImageResource(R.drawable.btn_audioplay_afteraudio_unalble);
		} else {
			nextAudioButton.setEnabled(true);
			nextAudioButton.setImageResource(R.drawable.btn_audioplay_afteraudio_normal);
		}
	}

	/**
	 * A tap more than 500 ms after the previous one switches at once; quicker taps go through
	 * stepAudio, which waits for the taps to stop. lastSwitchTime is updated on every tap.
	 */
	private void switchAudio(int type){
		long time = System.currentTimeMillis();
		// Taps at 0 and 300 ms: the first switches at once, the second goes to stepAudio because
		// 300 is not above 500.
		if (time - lastSwitchTime>500) {
			showPlayerPanel();
			if (type==0) {
				playPrevious();
			}else {
				playNext();
			}
		}else {
			stepAudio(type);
		}
		lastSwitchTime = time;
	}
	
	/**
	 * This only moves the index and updates the labels straight away. A background thread sleeps
	 * 500 ms, and only if no tap came in during that time are the load and playback posted to the UI
	 * thread.
	 */
	private void stepAudio(final int type){
		//滑动
		if (type == 0) {
			// The index moves before its range is checked; out of range, nothing else changes.
			currentIndex--;
		} else {
			currentIndex++;
		}
		// 不能出现数组下标越界的异常
		if (currentIndex < audioPlayList.size() && currentIndex >= 0) {
		// Only labels and controls are updated here; loading the item waits for the taps to stop.
		authorName.setText(audioPlayList.get(currentIndex).getNickname());
		// Uses the entry's createTime string, not the relative time shown by initViews.
		publishTime.setText(audioPlayList.get(currentIndex).getCreateTime());
		recommendText.setText(audioPlayList.get(currentIndex).getVoiceName());
		resetProgressView();
		resetPlayButton();
		recommendText.setWindowManager(getWindowManager());
		recommendText.startScroll();
		// 跟新上一条与下一条
		updateNavButtons();
		// 连续点击停止500毫秒后再切换声音
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 睡眠时间
				try {
					// Each tap starts its own thread; after waiting, only a thread that sees no
					// tap in the last 500 ms goes on.
					Thread.sleep(500);
					//是否超过五百毫秒
					if (System.currentTimeMillis()-lastSwitchTime>500) {
						// The switch changes views and the shared lists, so it runs on the UI
						// thread.
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Runs on the main thread through the handler, because it changes
								// views and the shared lists.
								showPlayerPanel();
								// Reads currentIndex as it stands at that moment, so several quick
								// taps end in a single switch to the last index.
								currentAudio = audioPlayList.get(currentIndex);
								albumId = currentAudio.getForwardUserId();
								audioSeq = currentAudio.getAudioSeq();
								channelId = currentAudio.getGroupId();
								audioToken = currentAudio.getHwGroupId();
								// Old pictures and likers are cleared; onVoiceReady replaces them
								// when the item's details arrive.
								pictures.clear();
								laudUsers.clear();
								recordPlayback(currentAudio);
								//如果正处于播放状态,自动播放
								if (playing) {
									// Native items play in mode 3, all others in mode 0.
									if (currentAudio.isNative()) {
										AppApplication.audioPlayService.playItem(currentAudio, 3);
									}else {
										AppApplication.audioPlayService.playItem(currentAudio, 0);
									}
								}
							}
						});
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}}
		}).start();
		}
	}
	
	/**
	 * Brings back the normal player view: likers, dots, like button and shadow shown, description
	 * hidden, paging on. bottomShadow must already be set by initPictureViews.
	 */
	private void showPlayerPanel() {
		laudUserFrame.setVisibility(View.VISIBLE);
		descriptionLayout.setVisibility(View.GONE);
		viewPager.setScrollble(true);
		dotLayout.setVisibility(View.VISIBLE);
		laudButton.setVisibility(View.VISIBLE);
		bottomShadow.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onSavePath(String string) {
		if (string!=null) {
			currentAudio.setDownloadSaved(true);
		}else {
			currentAudio.setDownloadSaved(false);
		}
	}

	/**
	 * Uploads the listening record with the item's popularity.
	 */
	private void recordPlayback(Audio audio){
		//上传历史记录数据
		purchaseHelper.uploadVoice(audio, audio.getPopularity());
	}
	
	@Override
	public void onVoiceReady(Audio audio) {
		if (audio!=null) {
			switchToAudio(audio);
		}
	}

	@Override
	public void onStatus(int status) {
		errorCode = status;
		if (status==401) {
			ToastUtil.show(this, "声音不存在或已删除");
		}
	}
	
	@Override
	public void onUploadEvent(LoadState loadState) {
		handlePlayerEvent(loadState);
	}

	@Override
	public void sendText(String msg) {
		ToastUtil.show(this, msg);
	}
	
	@Override
	public void send(TrackMetadata metadata) {
		if (payType == 0)
			payByWeixin(metadata);
		else if (payType==1) {
			payByAlipay(metadata);
		}else {
			ToastUtil.show(this, "购买成功");
			// The balance is lowered locally by the price: balance 10 and price 6 leave 4.
			double old = Double.parseDouble(currentAudio.getVoicePrice());
			AppUtils.cacheSize -= old;
			//支付成功上传历史记录
			purchaseHelper.uploadVoice(currentAudio, currentAudio.getPopularity());
		}
	}
	
	/**
	 * TrackMetadata fields carry the WeChat request: artist is prepayid, album package, genre
	 * noncestr, url timestamp, note sign.
	 */
	private void payByWeixin(TrackMetadata metadata) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("appid", "YOUR_WECHAT_APP_ID");
		paramMap.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
		paramMap.put("prepayid", metadata.getArtist());
		paramMap.put("package", metadata.getAlbum());
		paramMap.put("noncestr", metadata.getGenre());
		paramMap.put("timestamp", metadata.getUrl());
		paramMap.put("sign", metadata.getNote());
		
		// The map is turned into a JSON string for the payment helper.
		JSONObject object = new JSONObject(paramMap);
		WeixinPay weixinPay = WeixinPay.getInstance(this);
		weixinPay.pay(object.toString(), new WeixinPay.WeixinPayCallback() {
			@Override
			public void onSuccess() {
				// On success the server is asked to confirm, and a waiting message appears if no
				// EventBus result has come within ten seconds.
				checkPaymentState();
				ToastUtil.show(AudioPlayActivity.this, "支付成功");
			}

			@Override
			public void onFailure(int errCode) {
				// Code 1 (WeChat missing or too old) closes the overlay; codes 2 and 3 show the
				// failure result; other codes do nothing.
				switch (errCode) {
					case 1:
						paymentLayout.cancelPayment();
						ToastUtil.show(AudioPlayActivity.this, "未安装微信或微信版本过低");
						break;
					case 2:
						showPayFailure();
						ToastUtil.show(AudioPlayActivity.this, "参数错误");
						break;
					case 3:
						showPayFailure();
						ToastUtil.show(AudioPlayActivity.this, "支付失败");
						break;
				}
				
			}

			@Override
			public void onCancel() {
				// Cancelling closes the payment overlay.
				paymentLayout.cancelPayment();
				paymentLayout.setVisibility(View.GONE);
				ToastUtil.show(AudioPlayActivity.this, "支付取消");
			}
		});
	}
	
	private void payByAlipay(TrackMetadata metadata) {
		AlipayHelper alipayHelper = AlipayHelper.getInstance();
		// The metadata title is passed to the Alipay helper as the order string.
		alipayHelper.pay(this, metadata.getTitle(), new AlipayHelper.AlipayCallback() {
			@Override
			public void onSuccess() {
				checkPaymentState();
				ToastUtil.show(AudioPlayActivity.this, "支付成功");
			}

			@Override
			public void onFailure(int errCode) {
				// Every failure shows the failure result first, then a message by code, with a
				// general one for unknown codes.
				showPayFailure();
				
				switch (errCode) {
					case 1:
						ToastUtil.show(AudioPlayActivity.this, "支付失败:支付结果解析错误");
						break;
					case 2:
						ToastUtil.show(AudioPlayActivity.this, "支付错误:支付码支付失败");
						break;
					case 3:
						ToastUtil.show(AudioPlayActivity.this, "支付失败:网络连接错误");
						break;
					default:
						ToastUtil.show(AudioPlayActivity.this, "支付错误");
						break;
				}
			}

			@Override
			public void onCancel() {
				paymentLayout.cancelPayment();
				paymentLayout.setVisibility(View.GONE);
				ToastUtil.show(AudioPlayActivity.this, "支付取消");
			}

			@Override
			public void onProcessing() {
				ToastUtil.show(AudioPlayActivity.this, "支付处理中...");
			}
		});
	}
	
	/**
	 * Shows the overlay with the failure result; its button only cancels the payment state.
	 */
	private void showPayFailure() {
		paymentLayout.setVisibility(View.VISIBLE);
		paymentLayout.reset();
		paymentLayout.showResult(R.drawable.icon_payment_fail, "支付失败......", "重复购买", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentLayout.cancelPayment();
            }
        });
	}

	/**
	 * 判断两个页面是否为空  空的就设置为显示
	 * */
	private void restoreControls(){
			// Like showPlayerPanel but changes only views in the opposite state and leaves pager
			// scrolling as it is; used after the label page changed the item.
			if(laudUserFrame.getVisibility()==View.GONE){
				laudUserFrame.setVisibility(View.VISIBLE);
			}
			if(descriptionLayout.getVisibility()==View.VISIBLE){
				descriptionLayout.setVisibility(View.GONE);
			}
			if (dotLayout.getVisibility()==View.GONE) {
				dotLayout.setVisibility(View.VISIBLE);
			}
			if (laudButton.getVisibility()==View.GONE) {
				laudButton.setVisibility(View.VISIBLE);
			}
			if (bottomShadow.getVisibility()==View.GONE) {
				bottomShadow.setVisibility(View.VISIBLE);
			}
	}

	/**
	 * 刷新声音信息
	 * */
	private void refreshAll() {
		// Runs on the main thread after switchToAudio has set the detailed item: like icon, index,
		// all views, saved path, liker row and cover pages.
		if (currentAudio!=null) {
			if(currentAudio.getLikeState()==0){
				laudButton
				.setImageResource(R.drawable.btn_audioplay_laudaudio_nolaud);
			}else{
				laudButton
				.setImageResource(R.drawable.btn_audioplay_laudaudio_lauded);
			}
		}
	
		// Finds the index again, since the detailed item replaces the old one.
		locateCurrentIndex();
		initViews();
		// The answer arrives in onSavePath and sets the download flag.
		audioInfoLoader.loadSavePath(currentAudio.getVoiceId());
		refreshLaudUsers();
		initPictureViews();
	}
	
	/**设置封面*/
	@SuppressLint("NewApi")
	public void initPictureViews() {
		// Rebuilds every cover page and dot. No pictures gives one placeholder page; otherwise up
		// to three pages, each with a clickable top picture and a blurred background loaded from
		// the thumbnail.
		pagerViews.clear();
		dotLayout.removeAllViews();
		if (pictures.size()==0) {
			topPictures = new ImageView[1];
			allPictures = new ImageView[1];
		}else {
			topPictures = new ImageView[pictures.size()];
			allPictures = new ImageView[pictures.size()];
		}
		// Left margin in pixels between dots.
		int marggin = 15;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//设置小圆点在横向的宽度和高度
		layoutParams.setMargins(marggin, 0, 0, 0);
		// With zero pictures the array is empty, and with one picture no dot is drawn.
		dotImages = new ImageView[pictures.size()];
		if (dotImages.length>1) {
			for (int i = 0; i < dotImages.length; i++) {//小圆点为所作图片个数，
				View view = new ImageView(this);
				view.setLayoutParams(layoutParams);//设置小圆点在横向的宽度和高度
				view.setPadding(10, 0, 10, 0);//设置小圆点的边距
				dotImages[i] = (ImageView) view;
				if (i == 0) {
					dotImages[i]
							.setBackgroundResource(R.drawable.icon_draw_runner_now);
					// 设置初次的图片背景色，默认第一张为初次页面为睁眼的图标
				} else {
					dotImages[i]
							.setBackgroundResource(R.drawable.icon_draw_runner);// 设置页面切换时的背景色
				}

				dotLayout.addView(view);
			}
		}
		
		// Placeholder page: the default image on top and a blurred copy, radius 25, behind it.
		if (pictures.size()==0) {
			View view = getLayoutInflater().inflate(
					R.layout.activity_audio_fragment, null);
			bottomShadow = view.findViewById(R.id.bottom_shadow);
			allPictures[0] = (ImageView) view.findViewById(R.id.iv_all_picture);
			topPictures[0] = topPicture = (ImageView) view.findViewById(R.id.iv_top_picture);
			topPicture.setBackgroundResource(R.drawable.icon_audio_default);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_audio_default);
			// setBackground exists from API 16; older versions use setBackgroundDrawable.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
				allPictures[0].setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 25)));
			}else {
				allPictures[0].setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 25)));
			}
			pagerViews.add(view);
		}
		if (pictureClickListener==null) {
			pictureClickListener = new PictureClickListener();
		}
		//判断数量
		if (pictures.size() > 3) {
			// At most three pages: five pictures give three pages, while the picture arrays keep
			// five slots.
			pictureCount = 3;
		} else {
			pictureCount = pictures.size();
		}
		//显示布局的
		for (int i = 0; i < pictureCount; i++) {
			
			if (i>pictures.size()) {
				return;
			}
			View view = getLayoutInflater().inflate(
					R.layout.activity_audio_fragment, null);
			// Overwritten for each page, so it ends as the shadow of the last page.
			bottomShadow = view.findViewById(R.id.bottom_shadow);
			allPictures[i] = (ImageView) view.findViewById(R.id.iv_all_picture);
			topPictures[i] = topPicture = (ImageView) view.findViewById(R.id.iv_top_picture);
			//全局背景
			if (pictures.get(i).getThumbUrl()!=null&&pictures.get(i).getThumbUrl().length()>0)
            com.fenbenix.image.loader.ImageLoader
					.getInstance().displayImage(pictures.get(i).getThumbUrl(),
							topPictures[i],com.netease.nim.uikit.R.color.white);
			// The background copy is decoded at 50 by 50 and then blurred.
			com.nostra13.universalimageloader.core.assist.ImageSize imageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(50,50,0);
			//添加完图片加载监听
			com.fenbenix.image.loader.ImageLoader.getInstance().loadImage(pictures.get(i).getThumbUrl(), imageSize, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
					
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// The loaded URL is compared with each page's thumbnail and every match gets
					// the blur. Exceptions are caught, such as an index error when pictures shrank
					// before the load finished.
					try {
						for (int i = 0; i < pictureCount; i++) {
							//判断链接和图片
							if (pictures!=null&&pictures.get(i)!=null&&imageUri.equals(pictures.get(i).getThumbUrl())) {
								setBlurBackground(allPictures[i],loadedImage);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
			
			// The page index stored in the tag tells PictureClickListener which picture to open
			// first.
			topPictures[i].setTag(i);
			topPictures[i].setOnClickListener(pictureClickListener);
			pagerViews.add(view);
		}
		// Allows ControlToggleListener to work again once the pages exist.
		pagerReady = true;
		ImagePagerAdapter adapter = new ImagePagerAdapter(pagerViews);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
	}

	/**
	 * A null bitmap falls back to the default image; the first call since imageLoaded was cleared
	 * fades the view in over 1000 ms, then the blur is set as background.
	 */
	@SuppressLint("NewApi")
	private void setBlurBackground(ImageView imageView,Bitmap bitmap) {
		if (bitmap==null) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_audio_default);
		}
		if (!imageLoaded) {
			imageLoaded = true;
			com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 1000);
		}
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
			imageView.setBackground(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 25)));
		}else {
			imageView.setBackgroundDrawable(new BitmapDrawable(getResources(), BlurUtil.blur(this, bitmap, 25)));
		}
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	/**
	 * The page position is mapped onto a dot index and that dot is highlighted.
	 */
	@Override
	public void onPageSelected(int position) {
		position %= dotImages.length;
		highlightDot(position);
	}

	/**
	 * With one or no dots nothing changes; otherwise only the selected dot gets the current-page
	 * image.
	 */
	private void highlightDot(int position){
		if (dotImages.length>1) {
			for (int i = 0; i < dotImages.length; i++) {// 遍历所有小圆点
				if (i == position) {// 如果索引与当前图片索引一致则设置选中样式
					dotImages[i]
							.setBackgroundResource(R.drawable.icon_draw_runner_now);
				} else {
					dotImages[i]
							.setBackgroundResource(R.drawable.icon_draw_runner);
				}
			}
		}
	}
	
	/**
	 * Adopts the detailed item's likers and pictures, keeps the old item's play time so resume
	 * still works, then lets the handler rebuild the views.
	 */
	private void switchToAudio(Audio audio) {
		 //点赞用户列表
		laudUsers = audio.getItems();//点赞用户列表
		pictures = audio.getPictures();
		//手动设置进度
		audio.setPlayTime(currentAudio.getPlayTime());
		//赋值
		currentAudio = audio;
		//获取到最新 currentAudio 点赞用户列表
		if (handler!=null) {
			handler.sendEmptyMessage(MESSAGE_REFRESH);
		}
	}
	
	/**
	 * Clears the avatar row, then shows at most five 30 dp avatars with a badge for level 1 or
	 * more; with no likers the whole row is hidden.
	 */
	@SuppressWarnings("deprecation")
	private void refreshLaudUsers() {
		//操作前先清空集合
		if (laudIconLayout.getChildCount()>0) {
			laudIconLayout.removeAllViews();
		}
		if (laudUsers.size() > 0) {
			laudMoreUserLayout.setVisibility(View.VISIBLE);
			if (currentAudio!=null) {
				laudNum.setText(currentAudio.getLikeCount()+"人赞过");
			}else {
				laudNum.setText(currentAudio.getLikeCount()+"人赞过");
			}
			// 30 dp is turned into pixels for the screen density.
			int width = DensityUtil.dipToPx(this, 30);
			int height = DensityUtil.dipToPx(this, 30);
			android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
			layoutParams.setMargins(15, 0, 0, 0);	
			for (int i = 0; i < laudUsers.size()&&i<5; i++) {
				CircleImageView userIcon = new CircleImageView(this);
				userIcon.setBorderColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
				userIcon.setLayoutParams(layoutParams);
				userIcon.setPadding(5, 0, 0, 0);
				com.fenbenix.image.loader.ImageLoader.getInstance().displayImage(
						laudUsers.get(i).getPath(),
						userIcon,R.drawable.ic_public_mr_headpicture);
				if (laudUsers.get(i).getSize()>=1) {
					userIcon.setDrawableBottom_right(R.drawable.icon_head_v_red);
				}
				laudIconLayout.addView(userIcon);
			}
		}else {
			laudMoreUserLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Bottom dialog whose row opens the download manager.
	 */
	private void showDownloadDialog(){
		View view = LayoutInflater.from(this).inflate(R.layout.popwin_playaudio_audiodown, null);
		view.setPadding(0, 0, 0, 30);
		downloadDialog = new Dialog(this, R.style.transparentFrameDownAudioDialog);
		downloadDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		downloadDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		RelativeLayout rl_todown = (RelativeLayout)view.findViewById(R.id.rl_todown);
		rl_todown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AudioPlayActivity.this,DownLoadManageActivity.class);
				startActivity(intent);
			}
		});
		downloadDialog.show();
		
	}
	
	/**
	 * Fills the description overlay: up to three tag buttons, then the title with links when
	 * present, else the plain voice name.
	 */
	private void showAudioDetail(){
		descriptionLayout.setVisibility(View.VISIBLE);
		//话题
				if (currentAudio.getTags() != null
						&& currentAudio.getTags().size() > 0) {
					// Buttons are removed and rebuilt on every open, so tags never repeat.
					topicLayout.setVisibility(View.VISIBLE);
					topicMessageLayout.setVisibility(View.VISIBLE);
					topicMessageLayout.removeAllViews();
					LabelClickListener labelClickListener = new LabelClickListener();
					List<String> messageList = new ArrayList<>();
					messageList.addAll(currentAudio.getTags());
					android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(10, 0, 0, 0);
					for (int i = 0; i < messageList.size()&&i<3; i++) {
						Button topicButton = new Button(this);
						// 设置按钮的样式
						topicButton.setBackgroundResource(R.drawable.bg_audio_topic);
						topicButton.setPadding(10, 5, 10, 5);
						topicButton.setMaxWidth(DensityUtil.dipToPx(
								AudioPlayActivity.this, 100));
						topicButton.setSingleLine();
						int white = getResources().getColor(com.netease.nim.uikit.R.color.white);
						topicButton.setTextColor(white);
						StringBuffer append = new StringBuffer();
						// Tags over four characters keep the first four and the last one:
						// "abcdefg" becomes "#abcd...g#". The full tag is kept in the view tag for
						// LabelClickListener.
						if (messageList.get(i).length() > 4) {
							topicButton.setText("#"
									+ append
											.append(messageList.get(i).substring(0, 4))
											.append("...")
											.append(messageList.get(i).substring(
													messageList.get(i).length() - 1,
													messageList.get(i).length()))
											.toString() + "#");
						} else {
							topicButton.setText("#" + messageList.get(i) + "#");
						}
						topicButton.setTextSize(11);
						topicButton.setTag(messageList.get(i));
						topicButton.setOnClickListener(labelClickListener);

						topicMessageLayout.addView(topicButton, layoutParams);
					}
				} else {
					topicMessageLayout.setVisibility(View.GONE);
				}
				// A non-empty title goes through setUrlText; otherwise the voice name is shown as
				// plain text.
				if(!TextUtils.isEmpty(currentAudio.getVoiceTitle())){
					describeText.setUrlText(StringUtils.toHalfWidth(currentAudio.getVoiceTitle()));
				}else{
					describeText.setText(StringUtils.toHalfWidth(currentAudio.getVoiceName()));
				}
	}
	
	/**
	 * 封面点击
	 */
	class PictureClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Paid items (popularity 1) that are not ordered cannot open the picture viewer.
			// Otherwise the tapped index and the full list are passed.
			if (currentAudio.getPopularity() == 1&&!currentAudio.isOrder()) {
				return;
			}
			int tag = (Integer) v.getTag();
			intent = new Intent();
			intent.putExtra("onclickPos", tag);
			intent.setClass(AudioPlayActivity.this, LookPictureActivity.class);
			intent.putExtra("picList", pictures);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		}
	}

	//标签点击
	class LabelClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The full tag opens the label page; onActivityResult acts on result code 103 with an
			// isChangeAudio extra.
			String lable = (String) v.getTag();
			intent = new Intent();
			intent.putExtra("label", lable);
			intent.setClass(AudioPlayActivity.this,
					VoiceLabelActivity.class);
			startActivityForResult(intent, 103);
		}
	}
	
	/**
	 * Same item as the service: restarts in mode 0 from positionMs if the service is in another
	 * mode, pauses at state 1, resumes at state 2, else plays from the start. Another item: hands
	 * over the list and plays from the saved time.
	 */
	public void togglePlay() {
			// The item's msg id is set to audioSeq before it is passed to the service.
			currentAudio.setMsgId(audioSeq);
		// The service item counts as this one only when forward user id, voice id and audioSeq all
		// match.
		if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getForwardUserId()==albumId &&
				AudioPlayService.currentItem.getVoiceId() == currentAudio.getVoiceId()&&
				AudioPlayService.currentItem.getAudioSeq() == audioSeq) {// 如果是正在播放的声音则进行暂停和播放操作
			// Any mode other than 0 or 3 means the service is playing something else; a non-zero
			// positionMs is used as the start.
			if (AudioPlayService.playMode != 0 && AudioPlayService.playMode != 3) {
				if (AudioPlayService.positionMs != 0) {
					AppApplication.audioPlayService.playItemFrom(currentAudio, 0, AudioPlayService.positionMs);
				} else {
					AppApplication.audioPlayService.playItem(currentAudio, 0);
				}
			} else if (AudioPlayService.playState == 1) {
                     AppApplication.audioPlayService.pausePlayback();
			} else if (AudioPlayService.playState == 2) {
					AppApplication.audioPlayService.resumePlayback();
			} else {
					currentAudio.setForwardUserId(albumId);
					AppApplication.audioPlayService.playItem(currentAudio,
							0);
			}
		} else {
			// Without a non-empty list nothing starts.
			if (audioPlayList!=null&&!audioPlayList.isEmpty()) {
			   AudioPlayService.playList.clear();
			   AudioPlayService.playList.addAll(audioPlayList);
			   if (NetworkUtil2.isNetworkAvailable(this)) {
				// The play count on screen goes up by one while online; the item's own count goes
				// up after playback is started.
				radioNumber.setText((currentAudio.getPlayCount() + 1)+ "");
			   }
			//判断是否从上次的进度播放
				if (currentAudio.getPlayTime()>0) {
					// Saved play time in milliseconds is passed as an int start position.
					currentAudio.setForwardUserId(albumId);
				   AppApplication.audioPlayService.playItemFrom(currentAudio, 0, (int)currentAudio.getPlayTime());
				}else {
					currentAudio.setForwardUserId(albumId);
				   AppApplication.audioPlayService.playItem(currentAudio,
						   0);
				}
				currentAudio.setPlayCount(currentAudio.getPlayCount()+1);
			}
		}
	}
	/**
	 * wasPlaying records whether the old item was playing, so the new item starts only in that case.
	 * Mode 3 is used for native items and mode 0 otherwise.
	 */
	private void playPrevious() {
		// Refuses at index 0 with a toast. wasPlaying must be read before the fields move on,
		// because isPlayingThisAudio compares the service against currentAudio, albumId and
		// audioSeq.
		if (currentIndex > 0&&!audioPlayList.isEmpty()) {
			boolean wasPlaying = isPlayingThisAudio();
			currentIndex--;
			currentAudio = audioPlayList.get(currentIndex);
			albumId = audioPlayList.get(currentIndex).getForwardUserId();
			audioSeq = currentAudio.getAudioSeq();
			channelId = currentAudio.getGroupId();
			audioToken = currentAudio.getHwGroupId();
			resetProgressView();
			resetPlayButton();
			laudUsers.clear();
			pictures.clear();
			recordPlayback(currentAudio);
			// 原来正在播放则继续播放切换后的声音
			if (wasPlaying) {
				if (currentAudio.isNative()) {
					AppApplication.audioPlayService.playItem(currentAudio,
							3);
				}else {
					AppApplication.audioPlayService.playItem(currentAudio,
							0);
				}
			}
		} else {
			ToastUtil.show(this, "没有上一首了");
		}
	}

	/**
	 * Does nothing when the item is not in the list (-1), the list is empty, or this is the last
	 * entry.
	 */
	private void playNext() {

		if (currentIndex != -1 && !audioPlayList.isEmpty()) {
			if (currentIndex + 1 < audioPlayList.size()) {
				// Read before the identity fields change, for the same reason as in playPrevious.
				boolean wasPlaying = isPlayingThisAudio();
				currentIndex++;
				currentAudio = audioPlayList.get(currentIndex);
				albumId = audioPlayList.get(currentIndex).getForwardUserId();
				audioSeq = currentAudio.getAudioSeq();
				channelId = currentAudio.getGroupId();
				audioToken = currentAudio.getHwGroupId();
				resetProgressView();
				resetPlayButton();
				pictures.clear();
				laudUsers.clear();
				recordPlayback(currentAudio);
				if (wasPlaying) {
					if (currentAudio.isNative()) {
						AppApplication.audioPlayService.playItem(currentAudio,
								3);
					}else {
						AppApplication.audioPlayService.playItem(currentAudio,
								0);
					}
				}
			}
		}
	}
	
	/**
	 * 判断当前声音是否正在播放或加载
	 * @return
	 */
	private boolean isPlayingThisAudio() {
		// True while the service is loading (0) or playing (1) in mode 0 or 3, with voice id,
		// forward user id and audioSeq matching this page.
		if ((AudioPlayService.playState == 1 || AudioPlayService.playState == 0) 
			&&(AudioPlayService.playMode == 0
			||AudioPlayService.playMode == 3)
			&& AudioPlayService.currentItem != null
			&& AudioPlayService.currentItem.getVoiceId() == currentAudio.getVoiceId()
			&& AudioPlayService.currentItem.getForwardUserId() == albumId
			&&AudioPlayService.currentItem.getAudioSeq() == audioSeq) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stops the spinner and enables the button again, since loading disables it.
	 */
	private void resetPlayButton() {
		if (playButton!=null) {
			playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
			playButton.clearAnimation();
			playButton.setEnabled(true);
		}
	}

	/**
	 * Times go back to zero and the bar is disabled; the total is "00:00" when the length is
	 * unknown or zero.
	 */
	private void resetProgressView() {
		playedTime.setText("00:00");//已播放
		if (currentAudio.getVoiceLength() > 0)
			totalTime.setText(DateUtils.formatDuration(currentAudio.getVoiceLength()));//总时长
		else {
			totalTime.setText("00:00");
		}
		progressBar.setProgress(0);//进度条
		progressBar.setSecondaryProgress(0);
		playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
		progressBar.setEnabled(false);
	}
	
	/**
	 * With no service item, shows play and disables the bar; only a paused (state 2) matching item
	 * shows its position.
	 */
	public void refreshProgress(){
		if (AudioPlayService.currentItem == null) {
			playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
			// 设置为不能 的情况
			progressBar.setEnabled(false);

		} else if (AudioPlayService.currentItem.getForwardUserId()==albumId&&
				   AudioPlayService.currentItem.getVoiceId() == this.currentAudio.getVoiceId()&&
				   AudioPlayService.currentItem.getAudioSeq() == audioSeq&&
				   (AudioPlayService.playMode == 0 ||AudioPlayService.playMode==3) &&
				   AudioPlayService.playState == 2) {
			playedTime
					.setText(""
							+ DateUtils.formatDuration(AudioPlayService.positionMs / 1000));
			if (this.currentAudio.getVoiceLength() != 0) {
				// Milliseconds over seconds, then divided by 10, gives a percent: 45000 ms of 90 s
				// gives 500, then 50.
				int progress = (int) ((AudioPlayService.positionMs / this.currentAudio
						.getVoiceLength()) / 10);
				progressBar.setProgress(progress);
			}
		}
	}

	/**
	 * Turns the service state of a matching item into button, spinner and bar; a different item
	 * resets the progress view.
	 */
	private void updatePlayState() {

		if (AudioPlayService.currentItem == null) {
			playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
			// 设置为不能 的情况
			progressBar.setEnabled(false);
		} else if (AudioPlayService.currentItem.getForwardUserId()==albumId&&
				AudioPlayService.currentItem.getVoiceId() == currentAudio.getVoiceId()&&
				AudioPlayService.currentItem.getAudioSeq() == audioSeq){
			// 显示用户点击的声音
			if (AudioPlayService.playMode == 0 
				|| AudioPlayService.playMode == 3) {
				// Loading, playing, pausing or cancelling clears countdownFinished, so only a
				// timer that ended during this item stops the move to the next one.
				switch (AudioPlayService.playState) {
				case -1:// 取消播放
					AudioPlayService.countdownFinished = false;
					playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
					progressBar.setEnabled(false);
					break;
				case 1:// 开始播放
					AudioPlayService.countdownFinished = false;
					playButton.setImageResource(R.drawable.btn_audioplay_audioplay_stop);
					playButton.clearAnimation();
					playButton.setEnabled(true);
					progressBar.setEnabled(true);
					break;
				case 2:// 声音暂停
					AudioPlayService.countdownFinished = false;
					playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
					progressBar.setEnabled(false);
					break;
				// Loading: the button is disabled and spins until a later state resets it.
				case 0:// 加载声音
					AudioPlayService.countdownFinished = false;
					playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_big);
					playButton.setEnabled(false);
					if (rotateAnimation!=null) {
						playButton.startAnimation(rotateAnimation);
					}
					break;
				// At the end the bar is full, and the next item starts when online and no timer
				// ended playback. orderPlay is first copied into playlistEnabled.
				case 3:// 播放结束
					playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
					playedTime
							.setText(DateUtils.formatDuration(currentAudio.getVoiceLength()));
					progressBar.setProgress(100);
					progressBar.setEnabled(false);
					if (!AudioPlayService.countdownFinished&&NetworkUtil2.isNetworkAvailable(this)) {
						AudioPlayService.playlistEnabled = orderPlay;
						playNext();
						showPlayerPanel();
					}
					break;
				}
			}else{
				playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
				progressBar.setEnabled(false);
			}
		} else {
			// The service is on another item, so this page shows a stopped state.
			resetProgressView();//频道不同则reset 频道
		}
	}

	private void handlePlayerEvent(LoadState loadState) {
		//如果是空
		if (loadState==null) {
			// A null event comes from onResume and only resyncs with the service.
			playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
			progressBar.setEnabled(false);
			updatePlayState();
			return;
		}
		// Events for another item set play and a disabled bar, then updatePlayState resets the
		// rest.
		if (AudioPlayService.currentItem == null
				|| AudioPlayService.currentItem.getVoiceId() != currentAudio.getVoiceId()
				|| AudioPlayService.currentItem.getForwardUserId()!=albumId
				|| AudioPlayService.currentItem.getAudioSeq() != audioSeq ) {
			playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
			progressBar.setEnabled(false);
			updatePlayState();
		} else {
			switch (loadState.getStage()) {
				case STATE_UPDATA://状态改变界面

					updatePlayState();
					break;
				case PROGRESS_UPDATA://进度改变界面
					progressBar.setEnabled(true);
					// While dragging, the service position is not written over the user's thumb.
					if (!seeking) {//触摸 判断
						playedTime.setText(DateUtils
								.formatDuration(AudioPlayService.positionMs / 1000));
						// The real duration from the service, in milliseconds, replaces the item's
						// length in seconds.
						if (AudioPlayService.durationMs!=0) {
							currentAudio.setVoiceLength(AudioPlayService.durationMs/1000);
						}
						// progressPercent is already 0 to 100, so it is set directly.
						progressBar.setProgress(AudioPlayService.progressPercent);
					}
					break;
				case BUFFER_UPDATA:
					// Buffer level shows as the secondary progress.
					progressBar.setSecondaryProgress(AudioPlayService.bufferPercent);
					break;
				case ERROR:
					playButton.clearAnimation();
					playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
					progressBar.setEnabled(false);
					if (loadState.getMessage()!=null)
					ToastUtil.show(this, loadState.getMessage());
					break;

			}
		}
	}

	// 找到当前声音在播放列表中的位置
	private void locateCurrentIndex(){
		// Takes the first entry matching both voice id and albumId; with no match currentIndex
		// keeps its old value, -1 at first.
		if (audioPlayList != null&&!audioPlayList.isEmpty()) {
			for (int i = 0; i < audioPlayList.size(); i++) {
				if (audioPlayList.get(i).getVoiceId() == currentAudio.getVoiceId()&&audioPlayList.get(i).getForwardUserId()==albumId) {
					currentIndex = i;
					break;
				}
			}
		}
	}

	private boolean checkLoggedIn() {
		// This returns true, and sends the user to login, when AppUtils.isLoggedIn is false or the
		// user id is 0. Callers stop when it returns true.
		if (!AppUtils.isLoggedIn || 0==AppApplication.currentUser.getUserId()) {
			// The login page is opened with into_type 1.
			intent = new Intent();
			intent.putExtra("into_type",
					1);
			intent.setClass(AudioPlayActivity.this,
					LoginActivity.class);
			startActivity(intent);
			return true;
		}

		return false;
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press does the same as the on-screen return button, then still passes the
        // key on.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {//点击下返回键
            if (fromJpush) {
                intent = new Intent();
                intent.setClass(AudioPlayActivity.this, MainPagerActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("audio", currentAudio);
                if (errorCode == 401) {
                    returnIntent.putExtra("isdelete", true);
                } else {
                    returnIntent.putExtra("isdelete", false);
                }
                setResult(714, returnIntent);
                finish();
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	
	//进度监听的回调
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	// 按下时
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Stops progress events from moving the bar while it is dragged.
		seeking = true;
	}

	// 放开时
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Seeks to the released percentage; seeking clears 500 ms later, so progress events just
		// after release leave the bar where it was dropped.
		AppApplication.audioPlayService.seekToPercent( seekBar.getProgress());//放开时更新进度条
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				seeking = false;
			}
		}, 500);

	}
	/**检测网络状态
	 *@return 当无网络时值为true
	 *
	 */
	private boolean checkNetwork() {
		// Returns true after a toast when offline; callers stop on true.
		if (!NetworkUtil2.isNetworkAvailable(this)) {
			ToastUtil.show(this, "额...网络出错了，检查一下网络吧");
			return true;
		}
		return false;
	}

	/**
	 * Serves the views from the given list (pagerViews), using each view itself as the page key.
	 */
	public class ImagePagerAdapter extends PagerAdapter{

		private List<View>pageViews; 

		public ImagePagerAdapter(List<View> views)
		{ 
			pageViews = views; 
		} 

		@Override 
		public int getCount() { 

			return pageViews.size(); 
		} 

		@Override 
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override 
		public void destroyItem(View container, int position, Object object) {
			// With a single page the view stays in the pager and is not removed.
			if (pageViews.size()>1) {
				((ViewPager) container).removeView(pageViews.get(position));
			}
		}

		@Override 
		public Object instantiateItem(View container, int position) {

			((ViewPager) container).addView(pageViews.get(position),0);

			// The view is added at child index 0 and returned as its own key, which
			// isViewFromObject checks.
			return pageViews.get(position); 
		}
	};

	//半透明按钮
	public class ControlToggleListener implements View.OnClickListener {
		//绑定点击事件

		@Override
		public void onClick(View v) {
			// Does nothing offline or before the pages are built, since the top pictures are read
			// below.
			if (checkNetwork()||!pagerReady) {//判断网络状态
				return;
			}
			if(laudAnimator.isPlaying){
				laudAnimator.animationSet.cancel();
				laudAnimator.shouldRepeat = false;
			}
			// The current page decides which top picture is shown or hidden.
			int position = viewPager.getCurrentItem();//获取当前图片

		if (laudUserFrame.getVisibility() == View.GONE) {//点赞图标
				laudUserFrame.setVisibility(View.VISIBLE);
			} else {
				laudUserFrame.setVisibility(View.GONE);
			}
			
			// Opening the description locks paging and fills it; closing unlocks paging.
			if (descriptionLayout.getVisibility()==View.GONE) {//描述页面
				descriptionLayout.setVisibility(View.VISIBLE);
				viewPager.setScrollble(false);
				showAudioDetail();
			}else {
				descriptionLayout.setVisibility(View.GONE);
				viewPager.setScrollble(true);
			}
			
			if (dotLayout.getVisibility()==View.GONE) {//点赞图标
				dotLayout.setVisibility(View.VISIBLE);
			}else {
				dotLayout.setVisibility(View.GONE);
			}
			
			if (laudButton.getVisibility()==View.GONE) {
				laudButton.setVisibility(View.VISIBLE);
			}else {
				laudButton.setVisibility(View.GONE);
			}
			
			if (bottomShadow.getVisibility()==View.GONE) {
				bottomShadow.setVisibility(View.VISIBLE);
			}else {
				bottomShadow.setVisibility(View.GONE);
			}
			
	        // Only pages 0 to 2 exist, matching the limit of three pages.
	        switch (position) {//选中了第几个
				case 0:
					if (topPictures[0].getVisibility()==View.GONE) {
						for (int i = 0; i < topPictures.length; i++) {
							topPictures[0].setVisibility(View.VISIBLE);
						}
					}else {
						for (int i = 0; i < topPictures.length; i++) {
							topPictures[0].setVisibility(View.GONE);
						}
					}
					break;
				case 1:
					if (topPictures[1].getVisibility()==View.GONE) {
						for (int i = 0; i < topPictures.length; i++) {
							topPictures[1].setVisibility(View.VISIBLE);
						}
					}else {
						for (int i = 0; i < topPictures.length; i++) {
							topPictures[1].setVisibility(View.GONE);
						}
					}
					break;
				case 2:
					if (topPictures[2].getVisibility()==View.GONE) {
						for (int i = 0; i < topPictures.length; i++) {
							topPictures[2].setVisibility(View.VISIBLE);
						}
					}else {
						for (int i = 0; i < topPictures.length; i++) {
							topPictures[2].setVisibility(View.GONE);
						}
					}
					break;

			default:
				break;
			}
		}

	}

	/**
	 * 返回的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts on result codes, not request codes: 101 comment count, 102 back from the more list,
		// 103 label page that may have changed the item.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 101 && data != null) {
			// -1 is the value used when no count came back.
			long extraCount = data.getLongExtra("count", -1);
			if (extraCount != -1) {
				commentNumber.setText(extraCount+"");
				currentAudio.setCommentCount(extraCount);
			}
		} else if (resultCode == 102 && data != null) {
			 // Codes 102 and 103 need a service item and return early without one, which also
			 // skips the mode 1 pause at the end.
			 if (AudioPlayService.currentItem==null) {
				return;
			}
			// The list returned by the more page replaces audioPlayList only while playing, and
			// only when the old list is non-empty.
			List<Audio> playList = (List<Audio>) data.getSerializableExtra("list");
				if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) {
				switch (AudioPlayService.playState) {
					case 1:// 开始播放
					playButton.setImageResource(R.drawable.btn_audioplay_audioplay_stop);
					if (playList!=null) {
						if (audioPlayList!=null&&audioPlayList.size()>0) {
						audioPlayList.clear();
						audioPlayList.addAll(playList);
						}
						for (int i = 0; i < playList.size(); i++) {
							if (currentAudio.getVoiceId()==playList.get(i).getVoiceId()) {
								radioNumber.setText(playList.get(i).getPlayCount()+"");
							}
						}
					}
					break;
			   }
					// The button then follows the service: stop while this item is playing, play
					// otherwise.
					if (AudioPlayService.currentItem.getForwardUserId()==currentAudio.getForwardUserId()&&
							AudioPlayService.currentItem.getVoiceId()==currentAudio.getVoiceId()&&AudioPlayService.currentItem.getAudioSeq()==audioSeq) {
						if (AudioPlayService.playMode==0||AudioPlayService.playMode==3) {
							if (AudioPlayService.playState == 1) {
								playButton.setImageResource(R.drawable.btn_audioplay_audioplay_stop);
							} else {
								playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
							}
						}
				}else {
					playButton.setImageResource(R.drawable.btn_audioplay_audioplay_play);
				}
			}
		}else if (resultCode == 103 && data != null) {

			if (AudioPlayService.currentItem == null) {
				return;
			}
			// When the label page started another item and the service is playing or loading, the
			// page takes over the service's item and list.
			boolean isChangeAudio = (Boolean) data
					.getSerializableExtra("isChangeAudio");
			if (isChangeAudio) {
				if (AudioPlayService.playMode == 0 || AudioPlayService.playMode == 3) {
					if (AudioPlayService.playState == 1
							|| AudioPlayService.playState == 0) {
						restoreControls();
						// A new list is used because togglePlay later clears the service list and
						// refills it from this one.
						audioPlayList = new ArrayList<>();
						audioPlayList.addAll(AudioPlayService.playList);
						currentAudio = AudioPlayService.currentItem;
						this.audioSeq = currentAudio.getAudioSeq();
						this.albumId = AudioPlayService.currentItem.getForwardUserId();
						this.channelId = currentAudio.getGroupId();
						this.audioToken = currentAudio.getHwGroupId();
						recordPlayback(AudioPlayService.currentItem);
					}
				}
			}
		}
		// After a returned page, playback in mode 1 is paused, the same rule as in onDestroy.
		if (AudioPlayService.playState == 1&&AudioPlayService.playMode==1) {
			AppApplication.audioPlayService.pausePlayback();
		}
	}

	//收到EventBus上数据
    public void onEventMainThread(TextHolder holder) {
		// EventBus calls this on the main thread; any message marks the payment as answered,
		// whatever its text.
		paymentDone = true;
        String text = holder.getValue();
        if (text != null) {
            // On success the purchase is recorded, the success result is set, and the overlay is
            // hidden at once.
            if ("PaymentSuccess".equals(text)) {
				ToastUtil.show(this, "购买成功");
				//上传历史记录数据
				purchaseHelper.uploadVoice(currentAudio, currentAudio.getPopularity());
				paymentLayout.reset();
				paymentLayout.showResult(R.drawable.icon_payment_success, "支付成功!", "确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						paymentLayout.setVisibility(View.GONE);
					}
				});
				paymentLayout.setVisibility(View.GONE);
            }
        }
    }
	
	//音频支付成功后 请求是否为以支付的状态
	private void checkPaymentState() {
		// Tells the server about the purchase, then after ten seconds shows a waiting text in the
		// overlay if no EventBus result has arrived.
		purchaseHelper.submitVoice(AppApplication.currentUser.getUserId(), currentAudio);
		// The handler is created on the thread that calls this method.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (!paymentDone) {
					//后台支付确认
					paymentLayout.setPaymentProgressView("后台支付确认中...");
				}
				
			}
		}, 10*1000);
	}

}
