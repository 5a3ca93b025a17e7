/*
 * Lists the users who took part in a topic, which arrives as a SongRef in the "topicList" extra.
 * BookRequester loads the users for that topic's id and reports them through onBooks or onError.
 * onBooks keeps the list and posts a message, and the handler appends it to the adapter's list.
 * Tapping a row opens UserHomePageActivity for that user.
 */
package com.fenbenix.activities.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TopicUserAdapter;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.model.SongRef;
import com.fenbenix.model.SongDetail;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.j.callback.BookListCallback;
import com.fenbenix.j.callback.BookRequester;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicUsersActivity extends Activity implements View.OnClickListener, BookListCallback {
	private ListView listView;
	private List<SongDetail> users = new ArrayList<SongDetail>();
	/**
	 * Holds the list last passed to onBooks until the handler copies it into users and empties it.
	 */
	private List<SongDetail> pendingUsers = new ArrayList<SongDetail>();
	private BookRequester presenter;
	private TopicUserAdapter adapter;
	private Intent intent;
	private final int loadedWhat = 200;
	private final int toastWhat = 400;
	private int currentPage = 0;
	private EasyLayerFrameLayout loadingLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_topiclist_main);
		StatusBarUtils.setStatusBarColor(this, -1);
		intent = this.getIntent();
		// The caller must put a SongRef under "topicList"; its id decides whose participants are
		// loaded.
		SongRef topic = (SongRef) intent.getSerializableExtra("topicList");
		presenter = new BookRequester(this, this);
		// The request starts before the views and adapter exist. This order holds because onBooks
		// only posts a message, and the handler does not run until onCreate has returned.
		presenter.loadDiscussUsers(topic.getId());
		initViews();
		adapter = new TopicUserAdapter(users, this, presenter, handler);
		listView.setAdapter(adapter);
		super.onCreate(savedInstanceState);
	}
	public void initViews()
	{
		loadingLayout = (EasyLayerFrameLayout) findViewById(R.id.topiclistsparelayout);
		listView = (ListView)findViewById(R.id.lv_topiclist);
		listView.setOnItemClickListener(new UserItemClickListener());
		((TextView)findViewById(R.id.textView1)).setText("参与讨论的用户");
		((Button)findViewById(R.id.btn_topiclistback)).setOnClickListener(this);
	}
	/**
	 * pageCount is not kept; only the page number is stored, for the no-data check on page 1.
	 */
	@Override
	public void onBooks(List<SongDetail> loadedUsers, int page, long pageCount) {
		currentPage = page;
		pendingUsers = loadedUsers;
		if (handler != null) {
			handler.sendEmptyMessage(loadedWhat);
		}
	}
	private Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what) 
			{
			case loadedWhat:
				// Page 1 with no users shows the no-data state; any non-empty page hides the
				// loading layer and appends the users.
				if(currentPage==1&&pendingUsers.size()==0)
					loadingLayout.showNoData();
				if(pendingUsers.size()>0)
				{
					loadingLayout.showContent();
					if(loadingLayout.getVisibility()==View.VISIBLE)
						loadingLayout.setVisibility(View.GONE);
					users.addAll(pendingUsers);
					pendingUsers.clear();
					adapter.notifyDataSetChanged();
				}				
				break;
			// Messages with what 400 carry the text to toast in obj.
			case toastWhat:
				String errorStr = (String) msg.obj;
				ToastUtil.showToast(TopicUsersActivity.this, errorStr);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};

	@Override
	public void onError(int code) {
		// Code 503 shows the network-error layer with no retry action; any other code shows the
		// no-data state.
		if(code==503)
		{
			loadingLayout.showNetworkError();
		}
		else
			loadingLayout.showNoData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.btn_topiclistback:
			finish();
			break;
		}
	}
	class UserItemClickListener implements AdapterView.OnItemClickListener
	{

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Intent intent = new Intent();
			// This list has no header or footer, so the clicked position indexes users directly.
			intent.putExtra("user", (Serializable) users.get(arg2));
			intent.setClass(TopicUsersActivity.this, UserHomePageActivity.class);
			TopicUsersActivity.this.startActivity(intent);
		}
		
	}
}
