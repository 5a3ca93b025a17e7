/*
 * Lets the current user pick a member of the device's hardware group and hand control of the
 * device to that member. onCreate binds the views, looks up the group for
 * HomePageActivity.deviceSerial in HwGroupDao, and asks GroupMemberPresenter for its members. The
 * members come back through onLoaded and fill a DeviceOwnerAdapter. Tapping the change button
 * reads the marked row from adapter.owners, and a confirm dialog sends the change through
 * MasterAlterModel. On success, onResult writes the new master into the in-memory hardware cache,
 * the group table and shared preferences, then returns to HomePageActivity.
 */
package com.fenbenix.activities.device;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.DeviceOwnerAdapter;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.Hardware;
import com.fenbenix.mvp.presenter.GroupMemberPresenter;
import com.fenbenix.mvp.presenter.MasterAlterCallback;
import com.fenbenix.callbacks.ChapterListCallback;
import com.fenbenix.hardware.MasterAlterModel;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 更换设备主控
 */
public class AlterOwnerActivity extends Activity implements OnClickListener,MasterAlterCallback, ChapterListCallback {

	private Button btnBack;
	private TextView changeButton;

	private PullableListView friendListView;
    private PullToRefreshLayout refreshLayout;

	private DeviceOwnerAdapter adapter;

	/**
	 * Set to true in onClick once a marked row is found; once set, it stays true for the rest of
	 * this activity's life.
	 */
	private boolean hasSelection = false;
    /**
     * Taken from the marked row's getJoinTime() and sent as the new master id; onResult also
     * writes it into the cache and the group table.
     */
    private long selectedUserId;
	private String selectedName;
    private String selectedAvatar;

    // 数据 model
	private GroupMemberPresenter presenter;
	/**
	 * Created only when loadOwner finds the group; in that case the adapter is never built either,
	 * so the change button stops at the toast.
	 */
	private MasterAlterModel ownerChanger;
	private List<GroupMember> memberList = new ArrayList<>();
	
	private int callbackIndex = 0;  // 用于控制 onListLoaded 执行次数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_alter_owner);

        bindViews();
		// loadOwner runs after bindViews because onLoaded sets the adapter on friendListView.
		loadOwner();
        bindListeners();
	}
	
	private void loadOwner(){
		// The group is looked up by device serial and current user; when none exists, nothing is
		// requested and the list stays empty.
		Long userId = AppApplication.currentUser.getUserId();
		Group hardwareGroup = HwGroupDao.getInstance(this).getGroup(HomePageActivity.deviceSerial,
																	userId);
		if (hardwareGroup != null) {
			ownerChanger = new MasterAlterModel(this, AlterOwnerActivity.this);
			presenter = new GroupMemberPresenter(this);
			presenter.loadMembers(userId, hardwareGroup, this);
		}
	}

	private void bindListeners() {
		btnBack.setOnClickListener(this);
		changeButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-to-refresh finishes at once with code 0 and does not reload members; the
                // list changes only through onLoaded.
                refreshLayout.refreshFinish(0);
            }
            @Override public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {}
        });
	}

	private void bindViews() {
        btnBack = (Button) findViewById(R.id.btn_back);
		friendListView = (PullableListView) findViewById(R.id.lv_friend_list);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		changeButton = (TextView) findViewById(R.id.tv_change_end);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		    case R.id.btn_back: {
			    finish();
			    break;
		    }
		    case R.id.tv_change_end: {
                // Scans every row, and each match overwrites the selected fields, so when several
                // rows are marked the last one wins. The adapter null check covers members that
                // never loaded.
                for (int i = 0; adapter != null && i < adapter.owners.size(); i++) {
                    if (adapter.owners.get(i).isMuted()) { // 获得选中状态
                        selectedUserId = adapter.owners.get(i).getJoinTime();
                        selectedName = adapter.owners.get(i).getNickname();
                        selectedAvatar = adapter.owners.get(i).getAvatar();
                        hasSelection = true;
                    }
                }

                if (!hasSelection) {
                    hasSelection = false;
                    Toast.makeText(AlterOwnerActivity.this, "至少选择一个用户", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The new owner is changed only after the user confirms; the result arrives in
                // onResult.
                NoTitleTwoButtonDialog dialog = new NoTitleTwoButtonDialog(this);
                dialog.setButtonColors(R.color.swipe_green, R.color.swipe_green);
                // onConfirm uses the fields captured when the button was tapped, and
                // HomePageActivity.ownerId as the current owner.
                dialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // 变更主控
                        ownerChanger.alterMaster(HomePageActivity.deviceSerial, HomePageActivity.ownerId,
                                selectedUserId);
                    }
                });
                dialog.setMessageText("确定该用户为新主控？");
			    break;
		    }
            default:
                break;
		}
	}

	/**
	 * 网络回调：变更主控接口。
	 */
	@Override
	public void onResult(Long resultCode, String msg) {
        // resultCode is a Long, so comparing it with 200 unboxes it; a null code would throw a
        // NullPointerException here.
        if (resultCode == 200) {
            Map<String, Hardware> localCache = AppApplication.hardwareCache;
            // The device must already be in AppApplication.hardwareCache; the same object is
            // updated, put back and passed to HomePageActivity.
            Hardware device = localCache.get(HomePageActivity.deviceSerial);
            device.setMasterId(selectedUserId);
            localCache.put(HomePageActivity.deviceSerial, device);

            // Fields and values are matched by position: masterId gets the id as a string, and
            // masterName and masterAvatar get the marked row's nickname and avatar.
            String[] fields = new String[]{"masterId", "masterName", "masterAvatar"};
            String[] values = new String[]{selectedUserId + "",
                                           selectedName, selectedAvatar};
            String groupId = HomePageActivity.deviceSerial;
            Long userId = AppApplication.currentUser.getUserId();

            HwGroupDao.getInstance(this).updateGroup(fields, values, groupId, userId);

            //2,存活动使用中的变量值
            SharedPreferences active = this.getSharedPreferences("AlterOwner",
                                                                 this.MODE_PRIVATE);
            // Stores false under the device serial in the "AlterOwner" preferences; commit writes
            // synchronously before the screen closes.
            active.edit().putBoolean(HomePageActivity.deviceSerial, false).commit();

            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();

            // Clears the shared playback state in AppUtils before leaving the device.
            AppUtils.deviceAudio = null;
            AppUtils.devicePlaying = false;

            Intent i = new Intent(AlterOwnerActivity.this, HomePageActivity.class);
            i.putExtra("DeviceInfo", device);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomePageActivity is brought to the top and
            // the activities above it are removed; it receives the updated device, and this
            // activity finishes.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        } else {
            Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        }
	}

	/**
	 * 网络回调： 网络请求失败
	 */
	@Override
	public void onStatus(int statusType) {
        // Every status type produces the same network failure toast.
        Toast.makeText(this, "连接网络失败，请检查网络", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onLoadStart() {}

	@Override
	public void onLoaded(List<GroupMember> list) {
		// The first call raises the count to 1 and is ignored. The second raises it to 2, replaces
		// memberList and rebuilds the adapter, then resets it to 0, so the next pair of calls
		// repeats the cycle. A null or empty list on the second call still resets the count but
		// keeps the old list.
		callbackIndex ++;
		// 只在第二次回调时刷新列表
		if (callbackIndex != 1 && callbackIndex == 2) {
			if (list != null && !list.isEmpty()) {
				memberList.clear();
				memberList.addAll(list);

				adapter = new DeviceOwnerAdapter(this, memberList);
				friendListView.setAdapter(adapter);
			}
			callbackIndex = 0;
		}
	}

	@Override
	public void onError(String message) {}
}
