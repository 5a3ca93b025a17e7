/*
 * Runs the search screen: a search box, a grid of hot keywords, the saved search history and a
 * result area with three tabs (audio, users, album), each tab a fragment. A keyword picked from
 * the grid or the history, or typed in, is reported to SessionManager as a SearchReportReq, kept
 * in keyword, saved through the presenter and passed on by presenter.showResults(). The presenter
 * answers through the SearchView callbacks near the end of the class. Tab fragments are created on
 * first use and later reused with the newest keyword. If the user id changes while this screen
 * exists, onResume restarts it.
 */
package com.fenbenix.activities.search;

import Jjd.messagePush.vo.reporting.req.SearchReportReq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.ad.callback.TopicCallbacks;
import com.fenbenix.j.presenter.ListPresenter;
import com.fenbenix.net.SessionManager;
import com.fenbenix.util.ScreenUtil;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchMainActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener,TopicCallbacks.SearchView {
	private EditText searchEdit;
	private ListView keywordList;
	private GridView hotSearchGrid;
	private ArrayAdapter<String> keywordAdapter;
	/**
	 * Backing list of keywordAdapter for the hot keyword grid; showHotKeywords appends to it and
	 * onItemClick reads it by the clicked index.
	 */
	private List<String> keywords = new ArrayList<String>();
	private RelativeLayout historyLayout;
	private RelativeLayout historyHotLayout;
	private RelativeLayout searchResultLayout;
	private TextView markView;
	private Button audioButton,userButton,albumButton,clearHistoryButton;
	private SearchHistoryAdapter historyAdapter;
	private View centerView;
	private int tabWidth = 0; 			// 每个Tab页面的宽度
	/**
	 * Stays -1 until the first switchTab; tabs are numbered 1 audio, 2 users, 3 album, and
	 * moveTabIndicator turns tab n into an offset of tabWidth*(n-1).
	 */
	private int currentTab = -1; 			// 当前页卡的下标
	private FragmentManager fragmentManager;
	private SearchAudioFragment audioFragment;
	private SearchUserFragment userFragment;
	private SearchResultFragment albumFragment;
	private EasyLayerFrameLayout easyLayerLayout;
	/**
	 * Snapshot of the user id at creation, compared in onResume to detect a different user.
	 */
	private int userId;
	/**
	 * Last searched keyword; onClick_Event uses it to skip a repeated search, and switchTab hands
	 * it to the tab fragments.
	 */
	private String keyword;
	private TopicCallbacks.SearchPresenter presenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_search_main);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		searchEdit = (EditText) findViewById(R.id.et_serachkey);
		keywordList = (ListView) findViewById(R.id.lv_search_key);
		audioButton = (Button) findViewById(R.id.btn_searchaudio);
		userButton = (Button) findViewById(R.id.btn_searchusers);
		albumButton = (Button) findViewById(R.id.btn_searchalbum);
		hotSearchGrid = (GridView) findViewById(R.id.gv_hotsearch);
		hotSearchGrid.setOnItemClickListener(this);
		
		keywordAdapter = new ArrayAdapter<String>(SearchMainActivity.this,
				R.layout.itemview_searchkey, R.id.tv_searchkey, keywords);
		hotSearchGrid.setAdapter(keywordAdapter);
		
		historyLayout = (RelativeLayout) findViewById(R.id.layout_history);
		historyHotLayout = (RelativeLayout) findViewById(R.id.layout_history_hot);
		easyLayerLayout = (EasyLayerFrameLayout) findViewById(R.id.easy_layout);
		// The retry view reloads only the hot keywords, not the history.
		easyLayerLayout.setNetWorkErrorView(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				presenter.loadHotKeywords();
			}
		});
		searchResultLayout = (RelativeLayout) findViewById(R.id.layout_searchresult);
		markView = (TextView) findViewById(R.id.tv_mark);
		clearHistoryButton = (Button) findViewById(R.id.btn_clearsearchhistory);
		centerView = findViewById(R.id.view_center);
		
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Each tab takes a third of the screen, e.g. 1080 px wide gives 360 px, and the mark under
		// the tabs is sized to one tab.
		tabWidth = dm.widthPixels/3;
		markView.setWidth(tabWidth);
		fragmentManager = getSupportFragmentManager();
		userId = (int)AppApplication.currentUser.getUserId();
		
		// History and hot keywords are requested at once; results come back through
		// showHistory and showHotKeywords, or onResume2 (hot keywords failed).
		presenter = new ListPresenter(this, ScreenUtil.createSearchHistoryPresenter(this), ScreenUtil.createHotSearchPresenter(this));
		presenter.loadHistory();
		presenter.loadHotKeywords();
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		// A different user than at creation gets a fresh instance of this screen (and so their own
		// history and hot keywords from onCreate); this instance finishes, though the rest of
		// onResume still runs.
		if(userId != AppApplication.currentUser.getUserId()){
			Intent intent = new Intent();
			intent.setClass(this, SearchMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	//当Activity已经存在于startActivity Activity Stack时可以不需要新建中间Activity
			startActivity(intent);
			finish();
		}
		
		StatService.onResume(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		StatService.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		presenter.release();
		super.onDestroy();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, final int i,
			long l) {
		switch (adapterView.getId()) {
		case R.id.gv_hotsearch:
			// The grid position i maps directly into keywords, because that list is the grid
			// adapter's data.
			SearchReportReq searchReportReq=new SearchReportReq.Builder()
			.keywords(keywords.get(i))
			.userId(AppApplication.currentUser.getUserId())
			.build();
			
			// Every report site in this class sends the same message code with a null third
			// argument.
			SessionManager.getInstance(this).sendBytes(-267194366, searchReportReq.toByteArray(), null);
			keyword = keywords.get(i);
			searchEdit.setText(keyword);
			presenter.saveKeyword(keyword);
			presenter.showResults();
			break;
		}
	}

	public void onClick_Event(View v) {
		switch (v.getId()) {
		case R.id.btn_searchstart:
			// Empty input only shows a toast; nothing is reported or searched.
			if (TextUtils.isEmpty(searchEdit.getText())) {
				ToastUtil.show(SearchMainActivity.this, "请输入关键字！");
			}else{
				SearchReportReq searchReportReq=new SearchReportReq.Builder()
				.keywords(searchEdit.getText().toString())
				.userId(AppApplication.currentUser.getUserId())
				.build();
				
				SessionManager.getInstance(this).sendBytes(-267194366, searchReportReq.toByteArray(), null);
				// The report is sent first, so even a repeat of the last keyword is reported; only
				// the reload of results is skipped.
				if(keyword != null && keyword.equals(searchEdit.getText().toString())){
					break;
				}
				keyword = searchEdit.getText().toString();
				presenter.saveKeyword(keyword);
				presenter.showResults();
			}
			break;
		case R.id.btn_clearsearchhistory:
			presenter.clearHistory();
			break;
		case R.id.btn_searchaudio:
			// Tab buttons do nothing when their tab is already current, so the fragment is not
			// searched again.
			if(currentTab != 1){
				switchTab(1);
			}
			break;
		case R.id.btn_searchusers:
			if(currentTab != 2){
				switchTab(2);
			}
			break;
		case R.id.btn_searchalbum:
			if(currentTab != 3){
				switchTab(3);
			}
			break;
			
		}
	}

	/**
	 * Adapter for the history list; showHistory supplies its data, each row shows one keyword with
	 * a delete icon, and taps on the text run the same search steps as a hot keyword.
	 */
	public class SearchHistoryAdapter extends BaseAdapter {
		private ArrayList<String> data;
		private TextView historyTextView;
		private ImageView deleteButton;

		public void setData(ArrayList<String> data) {
			// Both branches end with data pointing at the new list; a non-empty old list is
			// emptied first.
			if (this.data != null && this.data.size() > 0) {
				this.data.clear();
				this.data = data;
			} else {
				this.data = data;
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// setData must run before the adapter is attached, or data is null here; showHistory
			// keeps that order.
			return this.data.size();
		}

		@Override
		public Object getItem(int i) {
			return this.data.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int pos, View view, ViewGroup parent) {
			// A new row is inflated on every call and the recycled view is not reused, so
			// historyTextView and deleteButton only ever hold the most recent row.
			view = getLayoutInflater().inflate(
					R.layout.itemview_search_history_message, null);
			historyTextView = (TextView) view
					.findViewById(R.id.tv_history_serachkey);
			deleteButton = (ImageView) view.findViewById(R.id.btn_delete);
			historyTextView.setText(data.get(pos));
			historyTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SearchReportReq searchReportReq=new SearchReportReq.Builder()
					.keywords(data.get(pos))
					.userId(AppApplication.currentUser.getUserId())
					.build();
					
					SessionManager.getInstance(SearchMainActivity.this).sendBytes(-267194366, searchReportReq.toByteArray(), null);
					keyword = data.get(pos);
					searchEdit.setText(keyword);
					presenter.saveKeyword(keyword);
					presenter.showResults();
				}
			});
			deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The visibility of the clear button and centre view is decided from data as
					// it stands once deleteKeyword and loadHistory have returned.
					keyword = data.get(pos);
					presenter.deleteKeyword(keyword);
					presenter.loadHistory();
					if(data == null || data.size() == 0 )
					{
						clearHistoryButton.setVisibility(View.GONE);
						centerView.setVisibility(View.GONE);
					}else{
						clearHistoryButton.setVisibility(View.VISIBLE);
						centerView.setVisibility(View.VISIBLE);
					}
				}
			});
			return view;
		}
	}

	/**
	 * Hides every tab fragment that exists, so after switchTab shows one, only that one is
	 * visible.
	 */
	private void hideFragments(FragmentTransaction transaction){
		if(audioFragment != null){
			transaction.hide(audioFragment);
		}
		if(userFragment != null){
			transaction.hide(userFragment);
		}
		if(albumFragment != null){
			transaction.hide(albumFragment);
		}
	}
	
	/**
	 * Slides the mark from the old tab's offset to the new one, e.g. with tabWidth 360 moving from
	 * tab 1 to 3 goes from 0 to 720; on the first switch currentTab is -1, so the slide starts at
	 * -720.
	 */
	private void moveTabIndicator(int tab){
		if(tab != currentTab){
			Animation anim = null;
			if(tab > currentTab){
				anim = new TranslateAnimation(tabWidth*(currentTab-1), tabWidth*(tab-1), 0,	   0);
			}else{
				anim = new TranslateAnimation(tabWidth*(currentTab-1), tabWidth*(tab-1), 0,	   0);
			}
			// fillAfter keeps the mark at the end position, since the animation moves only the
			// drawing and not the view.
			anim.setFillAfter(true);
			anim.setDuration(500);//设置动画持续时间
			markView.startAnimation(anim);//开始平移动画
		}
	}
	
	/**
	 * All three buttons are reset to grey before one is made green, and a value outside 1 to 3
	 * leaves all of them grey.
	 */
	private void updateTabColor(int colorIndex){
		int normalColor = getResources().getColor(R.color.text_mblack_666666);
		albumButton.setTextColor(normalColor);
		userButton.setTextColor(normalColor);
		audioButton.setTextColor(normalColor);
		
		switch (colorIndex) {
		case 1:
			audioButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
			break;
		case 2:
			userButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
			break;
		case 3:
			albumButton.setTextColor(getResources().getColor(R.color.text_mgreen_5dc215));
			break;
	}
	}
	
	/**
	 * Order matters: fragments are recovered by tag, all are hidden, one is added or shown, and
	 * currentTab is updated only at the end so that moveTabIndicator still sees the previous tab.
	 */
	private void switchTab(int tab){
		updateTabColor(tab);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Recovers fragments the manager still holds while the fields are null; the tags must
		// match those given to transaction.add below.
		if(audioFragment == null){
			audioFragment = (SearchAudioFragment) fragmentManager.findFragmentByTag("audio");
		}
		if(userFragment == null){
			userFragment = (SearchUserFragment) fragmentManager.findFragmentByTag("user");
		}
		if(albumFragment == null){
			albumFragment = (SearchResultFragment) fragmentManager.findFragmentByTag("album");
		}
		hideFragments(transaction);
		switch (tab) {
			case 1:
				moveTabIndicator(1); 			// 移动当前页卡的下标
				updateTabColor(1);
				if(audioFragment == null){
					audioFragment = new SearchAudioFragment();
					Bundle bundle = new Bundle();
					// A new fragment gets the keyword under "keywords", the key
					// SearchResultFragment reads in onCreateView.
					bundle.putString("keywords", keyword);
					audioFragment.setArguments(bundle);
					transaction.add(R.id.searchcontent, audioFragment, "audio");
				}else{
					// An existing fragment gets the keyword directly instead of through arguments.
					audioFragment.search(keyword);
					transaction.show(audioFragment);
				}
				transaction.commit();
				// 切换到声音列表
				break;
			case 2:
				// 切换到用户列表
				moveTabIndicator(2); 			// 移动当前页卡的下标
				updateTabColor(2);
				if(userFragment == null){
					userFragment = new SearchUserFragment();
					Bundle bundle = new Bundle();
					bundle.putString("keywords", keyword);
					userFragment.setArguments(bundle);
					transaction.add(R.id.searchcontent, userFragment, "user");
				}else{
					userFragment.search(keyword);
					transaction.show(userFragment);
				}
				transaction.commit();
				break;
			case 3:
				// 切换到专辑列表
				moveTabIndicator(3); 			// 移动当前页卡的下标
				updateTabColor(3);
				if(albumFragment == null){
					albumFragment = new SearchResultFragment();
					Bundle bundle = new Bundle();
					bundle.putString("keywords", keyword);
					albumFragment.setArguments(bundle);
					transaction.add(R.id.searchcontent, albumFragment, "album");
				}else{
					albumFragment.searchKeyword(keyword);
					transaction.show(albumFragment);
				}
				transaction.commit();
				break;
		}
		currentTab = tab;
	}
	@Override
	public void onPause2() {
		// Shows the loading state of the layer over the hot keyword area.
		easyLayerLayout.showLoading();
	}

	@Override
	public void onFinish() {
		// Hides the whole layer, unlike showHotKeywords, which switches it to its content view.
		easyLayerLayout.setVisibility(View.GONE);
	}

	@Override
	public void onResume2() {
		showMessage("获取热门搜索失败!");
		easyLayerLayout.showNoData();
	}

	public void hideLayer() {
		easyLayerLayout.setVisibility(View.GONE);
	}

	@Override
	public void showMessage(String msg) {
		// Null or empty messages are dropped, so no blank toast appears.
		if(msg != null && msg.length() > 0){
			ToastUtil.show(SearchMainActivity.this, msg);
		}
	}

	@Override
	public void showHistory(ArrayList<String> data) {
		// Makes the history section visible, creates the adapter only once and always sets it on
		// the list again with the new data.
		historyLayout.setVisibility(View.VISIBLE);
		centerView.setVisibility(View.VISIBLE);
		if (historyAdapter == null) {
			historyAdapter = new SearchHistoryAdapter();
			historyAdapter.setData(data);
		} else {
			historyAdapter.setData(data);
		}
		keywordList.setAdapter(historyAdapter);
	}

	@Override
	public void hideHistory() {
		historyLayout.setVisibility(View.GONE);
		centerView.setVisibility(View.GONE);
		// The adapter is dropped so that the next showHistory creates a fresh one.
		historyAdapter = null;
	}

	@Override
	public void showHotKeywords(List<String> hotKeywords) {
		easyLayerLayout.showContent();
		// Hot keywords are appended to the list, not replacing it; the grid is refreshed only when
		// the list has items.
		keywords.addAll(hotKeywords);
		if (keywords.size() != 0) {
			keywordAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * hide the keyboard.
	 */
	@Override
	public void onStart() {
		super.onStart();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is cleared before hiding the keyboard so the box does not keep input focus when
		// the screen appears.
		searchEdit.clearFocus();
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	}

	@Override
	public void showResultLayout() {
		// Swaps the history and hot area for the results; unlike the tab buttons, switchTab runs
		// even for the current tab, so the visible fragment receives the new keyword. Tab 1 is
		// used when no tab has been shown yet.
		historyHotLayout.setVisibility(View.GONE);
		searchResultLayout.setVisibility(View.VISIBLE);
		if(currentTab == -1){
			switchTab(1);
		}else{
			switchTab(currentTab);
		}
	}
}
