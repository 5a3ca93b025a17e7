/*
 * Shows the members of the group passed in the "group" extra and lets the user add members or open
 * a member's home page. initViews must run before bindListeners, because bindListeners reads the
 * presenter and group it creates and then starts the load. ListLoadCoordinator reports back
 * through onLoadStart, onLoaded and onError, which switch the layer layout between loading,
 * content, empty and error views. The shared members list is filled in place, grown by results
 * from the add screen, reloaded when a Point event with Y 19 arrives, and returned to the caller
 * with RESULT_OK in finish.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import de.greenrobot.event.EventBus;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.adapter.GroupMemberAdapter2;
import com.fenbenix.application.AppApplication;
import com.fenbenix.callbacks.ChapterListCallback;
import com.fenbenix.customview.EasyLayerFrameLayout;
import com.fenbenix.customview.pullloadmoredata.LoadMoreListView;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.mvp.contract.ListLoadCoordinator;
import com.fenbenix.util.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *群成员列表类
 */
public class GroupMembersActivity extends Activity implements View.OnClickListener, ChapterListCallback{

	private Button backButton;
	private TextView addMemberButton;
	private EasyLayerFrameLayout layerFrameLayout;
	private LoadMoreListView memberListView;
	private ListLoadCoordinator presenter;
	/**
	 * One list instance is shared by the adapter, the item click handler and finish, so it is only
	 * cleared and refilled, never replaced.
	 */
	private List<GroupMember> members;
	private GroupMemberAdapter2 adapter;
	private Group group;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_friend_list);
		//设置状态栏白色
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		// Registration lets onEventMainThread receive Point events; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		initViews();
		bindListeners();
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_group_friend_back:
			finish();
			break;
		case R.id.tv_group_friend_right:
			Intent intent;
			//判断用户是不是主播
			if (AppApplication.currentUser.getAnchorId() > 0) {
				intent = new Intent(this, AddMembersFromAnchorActivity.class);
			}else {
				//普通用户进入添加成员页面
				intent = new Intent(this, AddOrDeleteMembersActivity.class);
			}
			intent.putExtra("status", 1);
			intent.putExtra("group", group);
			// The request code 0xca is the one onActivityResult checks before reading returned
			// members.
			startActivityForResult(intent, 0xca);
			break;
		}
	}
	
	@Override
	public void onLoadStart() {
		layerFrameLayout.showLoading();
	}

	@Override
	public void onLoaded(List<GroupMember> items) {
		// Clearing first makes a reload replace the list rather than append to it.
		members.clear();
		if (items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				// 群主排在第一位
				if (items.get(i).getUserId() == group.getOwnerId()) {
					members.add(0, items.get(i));
				}else {
					members.add(items.get(i));
				}
			}
			layerFrameLayout.showContent();
			//刷新listView的数据
			refreshAdapter();
		}else {
			layerFrameLayout.showNoData();
		}
	}
	
	@Override
	public void onError(String message) {
		// With rows already shown, content stays visible and only the no-network message is
		// toasted; other errors stay silent. With no rows, the message picks the network error or
		// data error view.
		if (members.size() > 0) {
			layerFrameLayout.showContent();
			if (message.equals(getString(R.string.noNetwork))) {
				Toast.makeText(this, message,Toast.LENGTH_SHORT).show();
			}
		}else {
			if (message.equals(getString(R.string.noNetwork))) {
				layerFrameLayout.showNetworkError();
			}else {
				layerFrameLayout.showDataError();
			}
		}
	}
	
	/**
	 * 刷新listView的数据
	 */
	private void refreshAdapter() {
		// The adapter is built on the first refresh around the members list itself, so later
		// refreshes only need notifyDataSetChanged.
		if (adapter == null) {
			adapter = new GroupMemberAdapter2(this, members);
			memberListView.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code is accepted as long as data is present. Returned members are appended
		// only when the list already has rows; an empty list is left untouched.
		if (requestCode == 0xca && data != null) {
			List<GroupMember> items = (List<GroupMember>) data.getSerializableExtra("members");
			if (items != null && items.size() > 0) {
				if (members.size() > 0) {
					members.addAll(items);
					refreshAdapter();
				}
			}
			
		}
	}
	
	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		addMemberButton.setOnClickListener(this);
		//加载群组成员数据
		presenter.loadMembers(AppApplication.currentUser.getUserId(), group, this);
		//设置position的点击事件
		memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(GroupMembersActivity.this, UserHomePageActivity.class);
				// A SongDetail is used only to carry the tapped member's user id to the home page.
				SongDetail user = new SongDetail();
				// The position indexes members directly, which matches the adapter because both
				// use the same list.
				user.setUserId(members.get(position).getUserId());
				intent.putExtra("user", user);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_group_friend_back);
		addMemberButton = (TextView) findViewById(R.id.tv_group_friend_right);
		memberListView = (LoadMoreListView) findViewById(R.id.lv_group_friend);
		TextView groupNameText = (TextView) findViewById(R.id.tv_group_friend_title);
		layerFrameLayout = (EasyLayerFrameLayout) findViewById(R.id.efl_group_friend);
		// Load-more paging is turned off for this list.
		memberListView.setPullLoadEnable(false);
		groupNameText.setText(R.string.group_members);
		addMemberButton.setText(R.string.group_add_member);
		members = new ArrayList<GroupMember>();
		presenter = new ListLoadCoordinator(this);
		//获取跳转过来的group
		group = (Group) getIntent().getSerializableExtra("group");
	}
	
	/**
	 * 收到标识为19的事件时重新加载群成员
	 * @param point 事件
	 */
	public void onEventMainThread(Point point) {
		// Only a Point whose Y is 19 triggers a reload; every other Point event is ignored.
		if (point.getY() == 19) {
			presenter.loadMembers(AppApplication.currentUser.getUserId(), group, this);
		}
	}
	
	@Override
	public void finish() {
		//把更新之后的成员列表传递给上一个页面
		Intent intent = new Intent(this, GroupIntroduceActivity.class);
		// The whole current list, including members added from the add screen, is sent back with
		// RESULT_OK. It is set before finish hands the result to the caller (back and the back
		// button both end here).
		intent.putExtra("members", (Serializable)members);
		setResult(RESULT_OK, intent);
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		// This matches the register call in onCreate.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
}
