/*
 * Shows the detail page for one activity, received as an AlbumDetail in the "square" intent extra.
 * The page is a list: its header holds the description, schedule and up to five prizes, and its
 * footer holds the hot/new tabs, each backed by a fragment in the audiocontent container.
 * DataBridge reports back through the two onLoaded methods. onLoaded(AlbumDetail) stores the
 * album, opens the hot tab and posts message 1 so the handler fills the header, while
 * onLoaded(List, int, int) appends audios to squareVoices, which SquareAdapter renders.
 * updatePageCounts keeps per-tab paging and sends load-more to the visible fragment's reload, and
 * row play buttons read and drive AudioPlayService's static state, refreshed by EventBus LoadState
 * events. Uploads requested through intent extras start in onCreate through VoiceUploadPresenter.
 */
package com.fenbenix.activities.square;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.RecordAudioActivity;
import com.fenbenix.activities.my.DraftListActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.SquareListView;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.model.Audio;
import com.fenbenix.model.LoadState;
import com.fenbenix.presenter.DataBridge;
import com.fenbenix.ad.callback.ProgressListCallback;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.login.VoiceUploadPresenter;
import com.fenbenix.hardware.listener.StateListener;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情页面(活动)
 */
public class SquareActivity extends FragmentActivity implements View.OnClickListener, StateListener, ProgressListCallback
{

	private ImageView shareIcon;
	private TextView titleText;
	//活动的Id
	private long squareId;
	//当前显示的是热门声音还是最新声音
	private int currentTab = -1;
	//活动详情页面listview的headerview
	private TextView detailText, flowText, participationModeText, timeText, noAwardText;
	/**
	 * Both tabs live in the footer view, not the header. Their clicks reach onClick, which calls
	 * switchTab only when the tapped tab differs from currentTab.
	 */
	private TextView	hotTab, newTab;
	private RelativeLayout exampleLayout;
	private SquareListView listView;
	private SquareAdapter adapter;
	private RelativeLayout bottomLayout;
	private Button backButton, addAudioButton;
	/**
	 * Backing rows for SquareAdapter. onLoaded only appends to it, and the play listener copies
	 * its contents into AudioPlayService.playList.
	 */
	private List<Audio> squareVoices = new ArrayList<Audio>();
	private FragmentManager fragmentManager;
	private SquareNewFragment newFragment;
	private SquareHotFragment hotFragment;

	//当前页码和总页数（热门）
	private int hotCurrentPage = 0;
	/**
	 * Page counters are kept per tab so that switching back can restore that tab's load-more
	 * state. They start at 0, and 0 < 0 keeps load-more off until real counts arrive.
	 */
	private int hotTotalPages = 0;
	//当前页码和总页数（最新）
	private int newCurrentPage = 0;
	private int newTotalPages = 0;
	//头部自由投稿
	private RelativeLayout flowLayout;
	private ImageView topImage;
	//头部的奖品
	private LinearLayout[] awardLayouts = new LinearLayout[5];
	/**
	 * Index-aligned with awardLayouts and awardImages: slot i of all three arrays shows award i.
	 */
	private TextView[] awardNames = new TextView[5];
	private ImageView[] awardImages = new ImageView[5];
	//活动详情
	private AlbumDetail square;
	//创建presenter对象
	private DataBridge presenter;
	/**
	 * Stays null until READ_PHONE_STATE is granted and checkPhonePermission reads the id.
	 */
	private String deviceId=null;

	/**
	 * Returns the album from the intent until onLoaded(AlbumDetail) replaces it with the loaded
	 * detail.
	 */
	public AlbumDetail getSquare() {
		return square;
	}

	/**
	 * Returns null before the permission is granted. If the telephony service returns a null id,
	 * it returns the string "null", because of the + "" concatenation in checkPhonePermission.
	 */
	public String getImei() {
		return deviceId;
	}

	/**
	 * The "square" extra must be present: square.getId() below throws NullPointerException
	 * otherwise.
	 */
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		//6.0动态申请权限
		checkPhonePermission();
		//注册eventbus
		EventBus.getDefault().register(this);
		//获取FragmentManager对象
		fragmentManager = getSupportFragmentManager();

		//获取传过来的AlbumDetail对象,为的是获取专辑id--squareid
		square = (AlbumDetail) getIntent().getSerializableExtra("square");
		//获取专辑的id
		squareId = square.getId();
		//初始化控件
		initViews();
		//处理登录后回到该页面的继续上传录音的请求
		handleIntentExtras();
		// The presenter is created only after initViews and handleIntentExtras, so its callbacks
		// (the two onLoaded methods) always find the list, header and adapter already
		// built.
		presenter = new DataBridge(this, this);
		// The activity is passed as the callback. Both onLoaded(AlbumDetail) and onLoadError end
		// by opening the hot tab.
		presenter.loadActivityDetail(squareId);
	}

	/**
	 * Picks one of two upload paths. When publishSyncedVoice is true, the voice already held under
	 * voiceId is released. Otherwise a non-empty audioPath alone uploads the file. With neither,
	 * nothing is uploaded.
	 */
	private void handleIntentExtras()
	{
		boolean publishSyncedVoice = getIntent().getBooleanExtra("publishSyncedVoice", false);
		String audioPath = getIntent().getStringExtra("audioPath");
		String audioName = getIntent().getStringExtra("audioName");
		int audioLength = getIntent().getIntExtra("audioLength", 0);
		String audioDesc = getIntent().getStringExtra("audioDesc");
		ArrayList picList = (ArrayList) getIntent().getSerializableExtra("picList");
		VoiceUploadPresenter voiceUploadPresenter = new VoiceUploadPresenter(this, this);
		//处理登录后继续上传录音请求
		if (publishSyncedVoice)
		{
			// Defaults to 0 when the extra is absent.
			long voiceId = getIntent().getLongExtra("voiceId", 0);
			// If publishSyncedVoice is set but audioPath is empty, nothing is uploaded, and the
			// file branch below is not tried either.
			if (!TextUtils.isEmpty(audioPath))
			{
				voiceUploadPresenter.releaseVoice(null, square, audioPath, voiceId, audioName, audioLength, audioDesc, picList, true, 4);
			}
		}
		//处理已登录直接上传录音文件的请求
		else if (!TextUtils.isEmpty(audioPath))
		{
			//true为传过来的文件在上传后应该删除
			boolean completeDeleteVoiceSource = getIntent().getBooleanExtra("completeDeleteVoiceSource", false);
			// yishuoRecord is forwarded unchanged and defaults to false.
			boolean yishuoRecord = getIntent().getBooleanExtra("yishuoRecord", false);
			//上传录音文件
			voiceUploadPresenter.releaseVoiceFromFile(null, square, audioPath, audioName, audioLength, audioDesc, picList, completeDeleteVoiceSource, yishuoRecord, 4);
		}
	}
	/**
	 * 初始化控件
	 */
	private void initViews()
	{
		//标题
		titleText = (TextView) findViewById(R.id.tv_activity_name);
		backButton = (Button) findViewById(R.id.btn_albumlistback);
		addAudioButton = (Button) findViewById(R.id.btn_addaudio);

		// Load-more is disabled here and is turned on only by updatePageCounts once the current
		// page is below the total.
		listView = (SquareListView) findViewById(R.id.lv_squarelist);
		//初始拉至listview为false，只有数据请求回来后再进行加载更多
		listView.setPullLoadEnable(false);
		//创建底部布局--用于添加投稿按钮的布局
		bottomLayout = (RelativeLayout) findViewById(R.id.relativeLayout11);
		//初始化头尾布件
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout headView = (LinearLayout) inflater.inflate(R.layout.activity_square_headview, null);
		LinearLayout footView = (LinearLayout) inflater.inflate(R.layout.activity_square_foot, null);

		// Header and footer children are looked up in their own inflated trees, because those
		// views are not part of the content view that the activity's findViewById searches.
		exampleLayout = (RelativeLayout) headView.findViewById(R.id.rl_example);
		hotTab = (TextView) footView.findViewById(R.id.tv_hot);
		newTab = (TextView) footView.findViewById(R.id.tv_new);
		//头部详细介绍
		detailText = (TextView) headView.findViewById(R.id.tv_headview_detail);
		flowText = (TextView) headView.findViewById(R.id.tv_headview_flow);
		participationModeText = (TextView) headView.findViewById(R.id.tv_headview_participationmode);
		timeText = (TextView) headView.findViewById(R.id.tv_headview_time);

		//右上角分享图标
		shareIcon = (ImageView) headView.findViewById(R.id.iv_activity_share);
		topImage = (ImageView) headView.findViewById(R.id.iv_headview_top);
		flowLayout = (RelativeLayout) headView.findViewById(R.id.rl_square_flow);

		noAwardText = (TextView) headView.findViewById(R.id.tv_no_award);
		// Slots are fixed at five. The handler fills them by award position.
		awardLayouts[0] = (LinearLayout) headView.findViewById(R.id.ll_activity_award1);
		awardLayouts[1] = (LinearLayout) headView.findViewById(R.id.ll_activity_award2);
		awardLayouts[2] = (LinearLayout) headView.findViewById(R.id.ll_activity_award3);
		awardLayouts[3] = (LinearLayout) headView.findViewById(R.id.ll_activity_award4);
		awardLayouts[4] = (LinearLayout) headView.findViewById(R.id.ll_activity_award5);
		awardNames[0] = (TextView) headView.findViewById(R.id.tv_activity_award1);
		awardNames[1] = (TextView) headView.findViewById(R.id.tv_activity_award2);
		awardNames[2] = (TextView) headView.findViewById(R.id.tv_activity_award3);
		awardNames[3] = (TextView) headView.findViewById(R.id.tv_activity_award4);
		awardNames[4] = (TextView) headView.findViewById(R.id.tv_activity_award5);
		awardImages[0] = (ImageView) headView.findViewById(R.id.iv_activity_award1);
		awardImages[1] = (ImageView) headView.findViewById(R.id.iv_activity_award2);
		awardImages[2] = (ImageView) headView.findViewById(R.id.iv_activity_award3);
		awardImages[3] = (ImageView) headView.findViewById(R.id.iv_activity_award4);
		awardImages[4] = (ImageView) headView.findViewById(R.id.iv_activity_award5);
		//设置标题
		if (null != square)
		{
			// The title is shown from the intent album first. The handler overwrites it with the
			// loaded name.
			titleText.setText(square.getName());
		}
		//给listview添加头尾布件
		listView.addHeaderView(headView);
		// Header and footer are added before setAdapter, which older ListView versions require.
		listView.addFooterView(footView);

		adapter = new SquareAdapter();
		// squareVoices is empty at this point, so only the header and footer show until onLoaded
		// appends rows.
		listView.setAdapter(adapter);
		//绑定监听
		bindClickListeners();
	}

	/**
	 * All five views share this activity as listener, and onClick tells them apart by view id.
	 */
	private void bindClickListeners()
	{
		backButton.setOnClickListener(this);
		hotTab.setOnClickListener(this);
		newTab.setOnClickListener(this);
		addAudioButton.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
	}

	/**
	 * Stores the counts only for the tab in currentTab; with currentTab still -1, nothing is
	 * stored. For example, page 2 of 3 turns load-more on, and page 3 of 3 turns it off. The
	 * listener is replaced on every call and reads currentTab when loading fires, not when it was
	 * set.
	 */
	public void updatePageCounts(int currentPage, int totalPages)
	{
		//当前有数据再判断
		if (currentTab == 1)
		{
			hotCurrentPage = currentPage;
			hotTotalPages = totalPages;
			//如果当前页数小于总页数,开启加载更多
			if (hotCurrentPage < hotTotalPages)
			{
				listView.setPullLoadEnable(true);
			}
			else
			{
				listView.setPullLoadEnable(false);
			}
		}
		else if (currentTab == 2)
		{
			newCurrentPage = currentPage;
			newTotalPages = totalPages;
			if (newCurrentPage < newTotalPages)
			{
				listView.setPullLoadEnable(true);
			}
			else
			{
				listView.setPullLoadEnable(false);
			}
		}
		//设置加载监听
		listView.setXListViewListener(new SquareListView.XListViewListener()
		{
			// Does nothing if the current tab's fragment is not created yet.
			@Override public void onLoadMore()
			{
				//交给当前显示的碎片继续请求
				if (currentTab == 1 && hotFragment != null)
				{
					hotFragment.reload();
				}
				else if (currentTab == 2 && newFragment != null)
				{
					newFragment.reload();
				}
			}
		});
	}

	/**
	 * Tab 1 is the hot list and tab 2 the newest list. Fragments are created once, then hidden and
	 * shown, so each keeps its own list and scroll state. currentTab changes before the saved page
	 * counts are restored.
	 */
	private void switchTab(int tab)
	{
		// currentTab changes first, so the updatePageCounts calls below write into this tab's
		// counters.
		currentTab = tab;
		updateTabColors(tab);
		//开启事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (null == hotFragment)
		{
			// Looking up by tag recovers fragments the FragmentManager restored after recreation,
			// so a second copy is not added.
			hotFragment = (SquareHotFragment) fragmentManager.findFragmentByTag("hot");
		}
		if (null == newFragment)
		{
			newFragment = (SquareNewFragment) fragmentManager.findFragmentByTag("new");
		}
		//隐藏所有的
		hideFragments(transaction);
		switch (tab)
		{
			case 1:
				updateTabColors(1);
				// On first open this tab has no counts yet. Load-more keeps whatever state it
				// already had until the fragment's counts arrive.
				if (null == hotFragment)
				{
					//新建碎片
					hotFragment = new SquareHotFragment();
					Bundle arguments = new Bundle();
					hotFragment.setArguments(arguments);
					//参数为1： 要存放fragment的布局    2:要显示的碎片
					transaction.add(R.id.audiocontent, hotFragment, "hot");
				}
				else
				{
					// Re-applies this tab's saved counts, which toggles load-more for the tab now
					// shown.
					updatePageCounts(hotCurrentPage, hotTotalPages);
					transaction.show(hotFragment);
				}
				// After onDestroy sets destroyed, the transaction is dropped.
				// commitAllowingStateLoss lets a commit go through even after state was saved, at
				// the cost of that change being lost if the state is restored.
				if (!destroyed)
				{
					//添加提交到 ui线程队列
					transaction.commitAllowingStateLoss();
				}
				break;
			case 2:
				updateTabColors(2);
				if (null == newFragment)
				{
					// A fresh newest list starts with load-more off until its own counts come in.
					listView.setPullLoadEnable(false);
					newFragment = new SquareNewFragment();
					Bundle arguments = new Bundle();
					newFragment.setArguments(arguments);
					transaction.add(R.id.audiocontent, newFragment, "new");
				}
				else
				{
					updatePageCounts(newCurrentPage, newTotalPages);
					transaction.show(newFragment);
				}
				if (!destroyed)
				{
					transaction.commitAllowingStateLoss();
				}
				break;
			// Any other tab only updates currentTab and the colors. The transaction with the hides
			// is never committed.
			default:
				break;
		}
	}

	/**
	 * 隐藏所有的Fragment
	 * @param transaction
	 */
	private void hideFragments(FragmentTransaction transaction)
	{
		//如果不为空就先隐藏起来
		if (null != hotFragment)
		{
			transaction.hide(hotFragment);
		}
		if (null != newFragment)
		{
			transaction.hide(newFragment);
		}
	}

	/**
	 * 更改颜色
	 * @param tab
	 */
	private void updateTabColors(int tab)
	{
		//先更新为灰色的
		int normalColor = getResources().getColor(R.color.text_mblack_666666);
		// Both tabs are reset to grey first, so at most one is green. A tab other than 1 or 2
		// leaves both grey.
		hotTab.setTextColor(normalColor);
		newTab.setTextColor(normalColor);
		//选中为绿色
		switch (tab)
		{
			case 1:
				hotTab.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
				break;
			case 2:
				newTab.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
				break;
		}
	}
	//数据回调
	@Override public void onLoaded(List<Audio> audios, int count, int page)
	{
		//count和page都为0且有集合时,声音列表赋值
		if (count == 0 && page == 0 && audios.size() > 0)
		{
			// Rows are appended only when count and page are both 0 and audios is non-empty. For
			// example, (3 audios, 0, 0) appends three rows and shows the example, while (5 audios,
			// 5, 1) hides the example and leaves the list unchanged. audios must be non-null
			// whenever count and page are both 0, since size() is called.
			squareVoices.addAll(audios);
			//显示例如
			exampleLayout.setVisibility(View.VISIBLE);
			//刷新布局
			if (adapter == null)
			{
				adapter = new SquareAdapter();
				listView.setAdapter(adapter);
			}
			else
			{
				adapter.notifyDataSetChanged();
			}
		}
		else
		{
			//隐藏例如
			exampleLayout.setVisibility(View.GONE);
		}
	}



	//专辑信息加载成功
	@Override public void onLoaded(AlbumDetail album)
	{
		// Replaces the intent album, so later share, record and draft actions use the loaded
		// detail.
		this.square = album;
		//加载第一个默认fragment hot
		switchTab(1);
		if (null != handler)
		{
			// The header is filled through a message instead of directly, so it runs on the main
			// looper after this callback returns. The field Handler was built with the no-argument
			// constructor on the activity's thread.
			Message msg = handler.obtainMessage();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Message 1 copies fields of square into the header views. Other message codes are ignored.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
					//填数据至控件
					if (square.getImageUrl() != null && square.getImageUrl().length() > 0)
					{
						// A missing or empty image URL leaves topImage as inflated.
						ImageLoader.getInstance().displayImage(square.getImageUrl(), topImage);
					}
					titleText.setText(square.getName());
					detailText.setText(square.getDetail());
					//自由投稿表数据
					if (square.getFlow() != null && !"" .equals(square.getFlow()))
					{
						// The flow row and its text are shown or hidden together, depending on
						// whether flow text exists.
						flowLayout.setVisibility(View.VISIBLE);
						flowText.setVisibility(View.VISIBLE);
						flowText.setText(square.getFlow());
					}
					else
					{
						flowLayout.setVisibility(View.GONE);
						flowText.setVisibility(View.GONE);
					}
					participationModeText.setText(square.getParticipationMode());
					//回填时间
					timeText.setText(DateUtils.formatDate(square.getStartTime()) + " 至 " + DateUtils.formatDate(square.getEndTime()));
					//上传关闭或活动已结束时隐藏投稿按钮
					if (square.getUploadState() == 1 || square.isEnded() == true)
					{
						bottomLayout.setVisibility(View.GONE);
					}
					else
					{
						bottomLayout.setVisibility(View.VISIBLE);
					}
					// Awards are Audio objects, and only their name and image URL are used.
					List<Audio> awards = square.getAwards();
					//奖品列表不为空
					if (null != awards && awards.size() != 0)
					{
						// Award i fills layout, image and name slot i. Slots without an award keep
						// the visibility they were inflated with.
						for (int i = 0; i < awards.size(); i++)
						{
							noAwardText.setVisibility(View.GONE);
							awardLayouts[i].setVisibility(View.VISIBLE);
							if (awards.get(i).getImageUrl() != null && awards.get(i).getImageUrl().length() > 0)
							{
								// The placeholder drawable is passed along with the URL to the
								// image loader.
								ImageLoader.getInstance().displayImage(awards.get(i).getImageUrl(), awardImages[i], R.drawable.icon_public_voice_album);
							}
							awardNames[i].setText(awards.get(i).getName());
						}
					}
					else
					{ // 暂无奖品
						// With no awards, the text comes from the album's own no-award message
						// instead of a fixed string.
						noAwardText.setVisibility(View.VISIBLE);
						noAwardText.setText(square.getNoAwardText());
					}
					break;
				default:
					break;
			}
		}
	};





	//接收事件
	public void onEventMainThread(LoadState stateMessage)
	{
		//判断如果是刷新状态,刷新adapter数据
		if (stateMessage.getStage() == LoadState.Stage.STATE_UPDATA && adapter != null)
		{
			// EventBus (de.greenrobot) calls onEventMainThread on the main thread for posted
			// LoadState events while registered. Re-binding makes getView re-read AudioPlayService
			// state, so the play icons follow playback.
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * The error code is ignored: any load error returns to the hot tab with load-more off.
	 */
	@Override public void onLoadError(int code)
	{
		switchTab(1);
		// Runs after switchTab, so it overrides any load-more state that switchTab restored.
		listView.setPullLoadEnable(false);
	}

	/**
	 * A vote result needs no action on this page.
	 */
	@Override public void onVoted(long state)
	{
	}

	/**
	 * Besides the page buttons, this also receives the iv_record and iv_draft clicks from the
	 * add-audio dialog.
	 */
	@Override public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_albumlistback:
				finish();
				break;
			case R.id.tv_hot:
				//当前tab不是hot
				if (currentTab != 1)
				{
					switchTab(1);
				}
				break;
			case R.id.tv_new:
				if (currentTab != 2)
				{
					switchTab(2);
				}
				break;
			case R.id.iv_activity_share:
				//没网络
				if (!NetworkUtil2.isConnected(this))
				{
					ToastUtil.show(this, "额...网络出错了，检查一下网络吧");
				}
				else
				{
					//分享
					ShareHelper.shareActivity(square);
				}
				break;
			// The checks run in order: network, then login (isNotLoggedIn opens the login screen),
			// then whether the upload channel is open. Only after all three pass is the dialog
			// shown.
			case R.id.btn_addaudio:
				if (!NetworkUtil2.isConnected(this))
				{
					ToastUtil.show(this, "额...网络出错了，检查一下网络吧");
				}
				else
				{
					//没登录
					if (isNotLoggedIn())
					{
						// Returning here has the same effect as the break below.
						return;
					}
					else
					{
						//声音通道已关闭
						if (square.getUploadState() == 1)
						{
							ToastUtil.show(this, "上传声音通道暂时关闭啦。可能会再次开启哦~");
						}
						else
						{
							showAddAudioDialog();
						}
					}
				}
				break;
			case R.id.iv_record:
				Intent intent = new Intent();
				intent.putExtra("square", square);
				intent.setClass(this, RecordAudioActivity.class);
				// This page is finished after the recorder starts, so going back from the recorder
				// skips it.
				startActivity(intent);
				finish();
				break;
			case R.id.iv_draft:
				// This reuses the intent variable declared in the iv_record case: a switch body is
				// a single scope, so the declaration is visible here.
				intent = new Intent();
				intent.putExtra("square", square);
				// Passes the current user's info along with the album to the draft list.
				intent.putExtra("user", AppApplication.currentUser.getUserInfo(AppApplication.currentUser));
				intent.setClass(this, DraftListActivity.class);
				startActivity(intent);
				finish();
				break;
		}
	}
	//显示添加声音对话框
	private void showAddAudioDialog()
	{
		// MATCH_PARENT params make dialogView fill the dialog window, so a tap anywhere outside
		// the two icons lands on dialogView and dismisses.
		View dialogView = View.inflate(this, R.layout.layout_square, null);
		final Dialog alertDialog = new Dialog(this, R.style.matte_guide_dialog);
		alertDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.CENTER_IN_PARENT);
		alertDialog.setContentView(dialogView, lp);
		//点击外面消失
		alertDialog.setCanceledOnTouchOutside(true);
		// The two icons have their own listener (this activity), so their taps go to onClick
		// instead of dismissing here.
		dialogView.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				// 关闭对话框
				alertDialog.dismiss();
			}
		});
		//获取添加录制,草稿箱按钮
		ImageView draftImage = (ImageView) dialogView.findViewById(R.id.iv_draft);
		ImageView recordImage = (ImageView) dialogView.findViewById(R.id.iv_record);
		draftImage.setOnClickListener(this);
		recordImage.setOnClickListener(this);
		//显示
		alertDialog.show();
	}

	//检查是否授予了读取手机状态权限
	private void checkPhonePermission()
	{
		//检查权限是否授权
		//1:如果权限是开启的，返回int值为PERMISSION_GRANTED(0)	2:如果权限关闭,返回int值是PERMISSION_DENIED(-1)
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
		{
			//是否应该显示解释,如果返回true,已拒绝过，不再申请
			if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE))
			{
				// Request code 1 is the one onRequestPermissionsResult handles.
				// shouldShowRequestPermissionRationale is false on the first ask, so a request is
				// made then. After one plain denial it is true, so no request is made and deviceId
				// stays null.
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, 1);
			}

		}
		else
		{
			//1：获取手机标示IMEI
			TelephonyManager tm = (TelephonyManager) this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
			// The + "" turns a null id into the string "null".
			deviceId = tm.getDeviceId() + "";
			Logger2.log("" + deviceId + "==========", new Object[0]);
		}
	}

	/**
	 * Only request code 1 is handled. On a grant, checkPhonePermission runs again and now takes
	 * the branch that reads the device id. A denial leaves deviceId null.
	 */
	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
			case 1:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					//授权后重新获取设备标识
					checkPhonePermission();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Returns true and opens LoginActivity when the login flag is off or the user id is 0. Callers
	 * must stop when it returns true. Short-circuiting means currentUser is read only when the
	 * flag is on.
	 */
	private boolean isNotLoggedIn()
	{
		boolean bl = false;
		if (!AppUtils.isLoggedIn || 0L == AppApplication.currentUser.getUserId())
		{
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			bl = true;
		}
		return bl;
	}

	/**
	 * An inner class, so it reads the activity's squareVoices directly. Each row's play button
	 * reflects the service's current item.
	 */
	public class SquareAdapter extends BaseAdapter
	{

		/**
		 * Holds a row's view lookups. It is stored as the convertView tag so recycled rows skip
		 * findViewById.
		 */
		class ViewHolder
		{
			private ImageView voicePic;
			private ImageView playButton;
			private CircleImageView userHead;
			private TextView voiceName;
			private TextView userName;
			private TextView voiceTime;
			private TextView voiceLength;
		}

		/**
		 * One Animation instance is shared by every row that shows the waiting state.
		 */
		private Animation rotateAnimation;

		public SquareAdapter()
		{
			if (null == rotateAnimation)
			{
				//初始化动画
				rotateAnimation = AnimationUtils.loadAnimation(SquareActivity.this, R.anim.playaudio_rotate);
			}
			LinearInterpolator lin = new LinearInterpolator();
			//用于控制动画的变化速率的接口
			//这里 LinearInterpolator--动画的变化速率恒定
			rotateAnimation.setInterpolator(lin);
		}

		@Override public int getCount()
		{
			return squareVoices.size();
		}

		@Override public Object getItem(int position)
		{
			return squareVoices.get(position);
		}

		@Override public long getItemId(int position)
		{
			// Row ids are positions, so they are not stable if squareVoices changes order.
			return position;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = LayoutInflater.from(SquareActivity.this).inflate(R.layout.itemview_square, null);
				holder.voicePic = (ImageView) convertView.findViewById(R.id.iv_voice_pic);
				holder.playButton = (ImageView) convertView.findViewById(R.id.iv_playaudio);
				holder.userHead = (CircleImageView) convertView.findViewById(R.id.iv_user_head);
				holder.voiceName = (TextView) convertView.findViewById(R.id.tv_voice_name);
				holder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
				holder.voiceTime = (TextView) convertView.findViewById(R.id.tv_voice_time);
				holder.voiceLength = (TextView) convertView.findViewById(R.id.tv_voice_length);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			final Audio audio = squareVoices.get(position);
			//默认显示声音图标
			holder.voicePic.setImageResource(R.drawable.icon_public_voice_album);
			ImageLoader.getInstance().displayImage(audio.getImageUrl(), holder.voicePic);
			//头像
			if (null != audio.getUserHeadUrl() && audio.getUserHeadUrl().length() > 0)
			{
				ImageLoader.getInstance().displayImage(audio.getUserHeadUrl(), holder.userHead);
			}
			//显示v标识
			if (audio.getVerifyLevel() >= 1L)
			{
				// A verify level of 1 or more shows the small badge. Passing 0L clears it from a
				// recycled view.
				holder.userHead.setDrawableBottom_right(R.drawable.icon_vsmall);
			}
			else
			{
				holder.userHead.setDrawableBottom_right(0L);
			}
			holder.voiceName.setText(audio.getName());
			holder.userName.setText(audio.getUserName());
			holder.voiceTime.setText(DateUtils.formatDate(audio.getReleaseTime()) + "");
			holder.voiceLength.setText(DateUtils.formatDuration(audio.getDuration()) + "");

			// Every row is reset to the plain play state first, because a recycled view may still
			// carry the stop icon, a disabled state or a running animation.
			holder.playButton.setImageResource(R.drawable.btn_recordlisten_play);
			//设置成可以点击状态
			holder.playButton.setEnabled(true);
			//置空手上动画,防止动画
			holder.playButton.clearAnimation();
			// A row counts as current only if its id matches the service's current item and
			// playMode is 0. playState 1 shows the stop icon, while playState 0 shows the wait
			// icon, disables the button and spins it.
			if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getId() == audio.getId() && AudioPlayService.playMode == 0)
			{
				if (AudioPlayService.playState == 1)
				{
					holder.playButton.setImageResource(R.drawable.btn_recordlisten_stop);
					//置空手上动画,防止动画
					holder.playButton.clearAnimation();
				}
				else if (AudioPlayService.playState == 0)
				{
					holder.playButton.setEnabled(false);
					holder.playButton.setImageResource(R.drawable.icon_audiolist_playaudi_wait_middle);
					if (rotateAnimation != null)
					{
						holder.playButton.startAnimation(rotateAnimation);
					}
				}
			}

			// The position tag lets the single shared listener find which row was tapped.
			holder.playButton.setTag(position);
			holder.playButton.setOnClickListener(playClickListener);
			return convertView;
		}

		/**
		 * One listener instance serves all rows.
		 */
		private PlayClickListener playClickListener = new PlayClickListener();

		/**
		 * 点击播放
		 */
		class PlayClickListener implements View.OnClickListener
		{
			public void onClick(View v)
			{
				int position = (Integer) v.getTag();
				//播放位置相等并是AudioPlayer
				final Audio audio = squareVoices.get(position);
				// Uses the same current-item test as getView. A match toggles pause and resume.
				// Otherwise this item plays in mode 0, and the service playlist is replaced with
				// the current squareVoices entries.
				if (AudioPlayService.currentItem != null && AudioPlayService.currentItem.getId() == audio.getId() && AudioPlayService.playMode == 0)
				{
					//正在播放
					if (AudioPlayService.playState == 1)
					{
						AppApplication.audioPlayService.pausePlayback();
					}
					else
					{
						AppApplication.audioPlayService.resumePlayback();
					}
				}
				else
				{
					AppApplication.audioPlayService.playItem(audio, 0);
					if (!squareVoices.isEmpty())
					{
						AudioPlayService.playList.clear();
						AudioPlayService.playList.addAll(squareVoices);
						AudioPlayService.playlistEnabled = true;
					}
				}
			}
		}

	}

	@Override protected void onDestroy()
	{
		// destroyed is set before super.onDestroy, so any later switchTab skips its commit.
		destroyed = true;
		// Pairs with the register call in onCreate.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override protected void onPause()
	{
		super.onPause();
		// onPageEnd and onPageStart are paired across onPause and onResume under the same page
		// name.
		StatService.onPageEnd(this, "活动页");
	}

	@Override protected void onResume()
	{
		super.onResume();
		StatService.onPageStart(this, "活动页");
	}

	private boolean destroyed = false;


	@Override public void onStart()
	{
		super.onStart();
	}

	/**
	 * Code 1 sets up a two-button dialog whose confirm button opens the draft list. Code 2 shows a
	 * short toast. Any other code does nothing.
	 */
	public void onPublishFailed(final int code)
	{
		if (code == 1)
		{
			NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
			dialog.setButtonTexts("我知道了", "去看看");
			dialog.setMessageText("啊呀，声音发布失败，小说已经帮你保存到草稿箱啦");
			dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback()
			{
				@Override public void onConfirm()
				{
					//打开草稿箱
					Intent intent = new Intent(SquareActivity.this, DraftListActivity.class);
					startActivity(intent);
				}
			});
		}
		else if (code == 2)
		{
			Toast.makeText(this, "发布失败!", Toast.LENGTH_SHORT).show();
		}
	}

	public void onUploadProgress(int progress)
	{
		// Progress is only logged; nothing on the page changes.
		Logger2.log("发布进度-->" + progress, new Object[0]);
	}

	public void onRecognizedText(String message)
	{
	}
}
