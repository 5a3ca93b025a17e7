/*
 * Searches users by keyword with paged load-more, and offers invite entries that share through
 * ShareSDK to Wechat or QQ or open Settings_FindFriendsActivity. A search from the keyboard or the
 * search button clears users, shows the loading dialog and calls SyncPresenter.search. The
 * presenter answers through the FollowView callbacks: onSuccess appends one page and updates
 * paging, and onResume2 hides the list and picks a no-data panel. Share results are posted to
 * handler as messages with what 100 or 101, and handler turns them into toasts.
 */
package com.fenbenix.activities.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.clickcoo.fenbenix.R;
import com.fenbenix.ad.callback.PayCallbacks;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.activities.settings.Settings_FindFriendsActivity;
import com.fenbenix.adapter.UserListAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.j.presenter.SyncPresenter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.SongDetail;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 查找好友
 * 
 */
public class SearchFriendActivity extends Activity implements View.OnClickListener, PayCallbacks.FollowView {

	private View rootView;
	private EditText et_serachkey;
	private SyncPresenter searchPresenter;
	/**
	 * Page state from the last onSuccess, passed on to the list's load-more logic.
	 */
	private Integer page = 0;
	private long pageCount = 0;
	private PullableListView listView;
	private RelativeLayout rl_nodata_username;
	private RelativeLayout rl_nodata_userphone;
	private UserListAdapter adapter;
	/**
	 * Shared with the adapter; onSuccess appends to it and a new search clears it.
	 */
	private ArrayList<SongDetail> users = new ArrayList<SongDetail>();
	/**
	 * The last submitted trimmed query, reused by load-more and by the empty-result check in
	 * onResume2.
	 */
	private String keyword;
	private PullToRefreshLayout refreshLayout;
	private LoadingDialog loadingDialog;
	private RelativeLayout rl_addQQFriend;
	private RelativeLayout rl_addWeiboFriend;
	private RelativeLayout rl_addWeChatFriend;
	private LoadingDialog shareDialog;
	private Message message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.activity_searchfriend, null);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		setContentView(rootView);
		// The activity is passed as the presenter's FollowView, so search results come back
		// through onSuccess and onResume2.
		searchPresenter =new SyncPresenter(this,ScreenUtil.createUserSearchPresenter(rootView.getContext()),rootView.getContext());
		loadingDialog = new LoadingDialog(this, false);
		bindViews();
		initAdapter();
		setListeners();
	}
	
	private void initAdapter() {
		// Needs AppApplication.currentUser to be set before onCreate runs.
		adapter = new UserListAdapter(users, this, AppApplication.currentUser.getId(),searchPresenter);
		listView.setAdapter(adapter);
	}

	private void setListeners() {
		et_serachkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean flag = false;
				// The trimmed query is saved in keyword because load-more and the empty-result phone
				// check both reuse the last submitted term.
				keyword = et_serachkey.getText().toString().trim();
				// Accepts the IME search action, or IME_NULL from a hardware Enter key only on
				// ACTION_DOWN (or with a null event), so one press and release does not start two
				// searches.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL
						&& (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
					if (TextUtils.isEmpty(keyword)) {
						ToastUtil.show(SearchFriendActivity.this, "请输入搜索关键词");
					} else {
						// A new search clears earlier results first, because onSuccess
						// appends each page to users instead of replacing it.
						users.clear();
						loadingDialog.show();
						// A new search passes true, true; load-more passes false, false to fetch
						// the next page of the same query.
						searchPresenter.search(keyword, true, true);
						flag = true;
					}
				}
				// Consumes the editor action only when a search actually started, so an empty
				// query leaves default IME handling in place.
				return flag;
			}
		});
		
		rl_addQQFriend.setOnClickListener(this);
		rl_addWeiboFriend.setOnClickListener(this);
		rl_addWeChatFriend.setOnClickListener(this);

		findViewById(R.id.btn_searchstart).setOnClickListener(this);

		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// Uses the saved keyword, not the current text, so editing the field without
				// submitting does not change the query being paged.
				searchPresenter.search(keyword, false, false);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("user", users.get(position));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(SearchFriendActivity.this, UserHomePageActivity.class);
				startActivityForResult(intent, 200);
			}
		});
	}

	private void bindViews() {
		et_serachkey = (EditText) findViewById(R.id.et_serachkey);
		listView = (PullableListView) findViewById(R.id.plv_searchfriend_list);
		rl_nodata_username = (RelativeLayout) findViewById(R.id.rl_nodata_username);
		rl_nodata_userphone = (RelativeLayout) findViewById(R.id.rl_nodata_userphone);
		rl_addQQFriend= (RelativeLayout)findViewById(R.id.rl_add_QQ);
		rl_addWeiboFriend=(RelativeLayout)findViewById(R.id.rl_add_weibo);
		rl_addWeChatFriend=(RelativeLayout)findViewById(R.id.rl_add_weixin);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		// Turns off pull-down on the list, leaving only load-more active.
		listView.setCancelPullDown(true);
		findViewById(R.id.btn_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_searchstart:
			// Same path as the keyboard search: an empty query shows a toast, anything else clears
			// the results and searches.
			keyword = et_serachkey.getText().toString().trim();
			if (TextUtils.isEmpty(keyword)) {
				ToastUtil.show(SearchFriendActivity.this, "请输入搜索关键词");
			} else {
				users.clear();
				loadingDialog.show();
				searchPresenter.search(keyword, true, true);
			}
			break;
		case R.id.rl_add_weibo:
			Intent intent= new Intent();
			intent.setClass(this,Settings_FindFriendsActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_add_weixin:
			// The progress dialog is shown only when shareDialog has been assigned. The share
			// still starts either way.
			if (shareDialog != null) {
				shareDialog.setMessage("正在发送邀请");
				shareDialog.show();
			}
			shareToWechat();
			break;
		case R.id.rl_add_QQ:
			if (shareDialog != null) {
				shareDialog.setMessage("正在发送邀请");
				shareDialog.show();
			}
			shareToQQ();
			break;
		default:
			break;
		}
	}
	
	private void shareToWechat() {
		final Wechat.ShareParams sp =  new Wechat.ShareParams();
		sp.setShareType(4);
		sp.setTitle("一说:玩转好声音");
		sp.setText("我正在一说，这里可以收听、录制、分享各种好声音，快来参与吧");
		sp.setUrl("http://www.invite-app.example/passport/download_proxy");
		sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.icon_wechat_share));
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		// Success posts what 100; failure posts 101, with a separate message when the error is
		// WechatClientNotExistException. Cancel only dismisses the dialog and shows no toast.
		wechat.setPlatformActionListener(new PlatformActionListener(){
			@Override
			public void onComplete(Platform arg0,int arg1,HashMap<String,Object>arg2){
				if (handler!=null) {
					message = handler.obtainMessage();
					message.what = 100;
					message.obj = "邀请成功" ;
					handler.sendMessage(message);
				}
			}
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				if(arg2 instanceof WechatClientNotExistException) {
					if (handler!=null) {
						message = handler.obtainMessage();
						message.what = 101;
						message.obj = "没有安装微信客户端" ;
						handler.sendMessage(message);
					}
				}else {
					if (handler!=null) {
						message = handler.obtainMessage();
						message.what = 101;
						message.obj = "邀请失败" ;
						handler.sendMessage(message);
					}
				}
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				if (shareDialog != null) {
					shareDialog.dismiss();
				}
			}
			
		});
		wechat.share(sp);		
	}
	
	private void shareToQQ() {
		File file = Environment.getExternalStorageDirectory();
		final QQ.ShareParams sp =  new QQ.ShareParams();
		sp.setTitle("一说:玩转好声音");
		sp.setTitleUrl("http://www.invite-app.example/passport/download_proxy");
		sp.setText("我正在一说，这里可以收听、录制、分享各种好声音，快来参与吧");
		// The image path is built under the external storage root, so the share relies on that
		// file existing there.
		sp.setImagePath(file.getPath()+"/com.clickku/logo.png");
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(new PlatformActionListener(){
			@Override
			public void onComplete(Platform arg0,int arg1,HashMap<String,Object>arg2){
				if (handler!=null) {
					message = handler.obtainMessage();
					message.what = 100;
					message.obj = "邀请成功" ;
					handler.sendMessage(message);
				}
			}
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				if (handler!=null) {
					message = handler.obtainMessage();
					message.what = 101;
					message.obj = "邀请失败" ;
					handler.sendMessage(message);
				}
			}
			
			@Override
			public void onCancel(Platform arg0, int arg1) {
				// Unlike the Wechat listener, a QQ cancel also posts a 101 toast as well as
				// dismissing the dialog.
				if (shareDialog != null) {
					shareDialog.dismiss();
				}
				if (handler!=null) {
					message = handler.obtainMessage();
					message.what = 101;
					message.obj = "已取消" ;
					handler.sendMessage(message);
				}
			}
			
		});
		qq.share(sp);
	}

	@Override
	public void onSuccess(Map<String, Object> map) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (map != null) {
			// The map must carry page as an Integer, page_count as any value whose text parses as
			// a long, and list as an ArrayList of SongDetail. For example, a page_count of "5"
			// gives setPageInfo(page, 5). A value above Integer.MAX_VALUE makes Integer.parseInt
			// throw.
			page = (Integer) map.get("page");
			pageCount = Long.parseLong(map.get("page_count").toString());
			Log.d("SearchFriendActivity", "mPage:"+page+"::"+pageCount);
			listView.setPageInfo(page, Integer.parseInt(pageCount + ""));
			// Appends rather than replaces, so load-more pages add up; new searches clear users
			// first.
			users.addAll((ArrayList<SongDetail>) map.get("list"));

			refreshLayout.loadMoreFinish(0);
			// A page of results shows the list again and hides both no-data panels that onResume2
			// may have shown.
			refreshLayout.setVisibility(View.VISIBLE);
			rl_nodata_username.setVisibility(View.GONE);
			rl_nodata_userphone.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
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
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// Matches exactly 11 digits: a 1, then 3 and any digit or one of 59, 58, 88, 89, then
		// eight more digits. For example, 13812345678 matches and shows the phone no-data panel,
		// while "abc" shows the username panel.
		String regExp = "^[1]([3][0-9]{1}|59|58|88|89)[0-9]{8}$";
		Pattern p = Pattern.compile(regExp);
		Matcher m = p.matcher(keyword);
		refreshLayout.setVisibility(View.GONE);
		if (m.find()) {
			rl_nodata_username.setVisibility(View.GONE);
			rl_nodata_userphone.setVisibility(View.VISIBLE);
		} else {
			rl_nodata_username.setVisibility(View.VISIBLE);
			rl_nodata_userphone.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void showMessage(String msg) {
		ToastUtil.show(this, msg);
	}

	/**
	 * Created when the activity is constructed, so it is bound to that thread's looper and toasts
	 * run there rather than in the share callbacks. Codes 100 and 101 both toast the String in
	 * obj; other codes are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String text = (String) msg.obj;
			switch (msg.what) {
			case 100:
				ToastUtil.show(SearchFriendActivity.this, text);
				break;
			case 101:
				ToastUtil.show(SearchFriendActivity.this, text);
				break;
			default:
				break;
			}
		}
	};
}
