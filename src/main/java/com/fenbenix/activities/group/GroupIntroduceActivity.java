/*
 * Shows a group's avatar, name, description, member count and a two-row grid of member avatars. It
 * lets the owner change the avatar, name and description, and lets members share the group, open
 * the member list, add members, and leave or dissolve the group. The Group from the "group" extra
 * is drawn at once and is then refreshed in place when loadMainpage reports back through
 * onSuccess. Child screens are started with request codes, and onActivityResult patches the local
 * Group from their results instead of reloading. onRestart reloads the group unless an image
 * source was just chosen.
 */
package com.fenbenix.activities.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.dialog.OptionListDialog;
import com.fenbenix.customview.listener.IntValueCallback;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.presenter.BitmapCallback;
import com.fenbenix.presenter.ImagePicker;
import com.fenbenix.mvp.contract.ErrorHandlingFacade;
import com.fenbenix.mvp.contract.ShareTaskProxy;
import com.fenbenix.callbacks.ErrorCallback;
import com.fenbenix.callbacks.ItemCallback;
import com.fenbenix.callbacks.RetryCallback;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.ShareHelper;
import com.fenbenix.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: GroupIntroduceActivity
 * Description: 群信息界面
 */

public class GroupIntroduceActivity extends Activity implements OnClickListener, IntValueCallback, ItemCallback {
	
	private Button backButton;
	private TextView titleText;
	private TextView memberCountText;
	private LinearLayout memberLayoutOne;
	private LinearLayout memberLayoutTwo;
	private ImageView avatarView;
	private TextView nameText;
	private TextView descText;
	private Button cancelButton;
	private ImageView shareButton;
	
	/**
	 * A single model object that onSuccess and onActivityResult mutate in place, and that is
	 * passed as the "group" extra to every child screen.
	 */
	private Group group;
	
	private ImagePicker imagePicker;
	
	private NoTitleTwoButtonDialog confirmDialog;
	
	private LoadingDialog loadingDialog;

	private ErrorHandlingFacade groupLoader;
	private ShareTaskProxy groupService;
	private OptionListDialog pickerDialog;
	
	/**
	 * Set when an image source is picked; the next onRestart consumes it and skips one reload.
	 */
	private boolean refreshPending;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_introduce);
		StatusBarUtils.setStatusBarColor(this, Color.WHITE);
		initViews();
		bindListeners();
	}
	
	/**
	 * 功能: 添加监听器
	 */
	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		memberCountText.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		// Only the owner, whose user id equals the group master id, gets listeners on the avatar,
		// name and description; for everyone else these views do not respond to taps.
		if (AppApplication.currentUser.getUserId() == group.getGroupMasterId()) {
			avatarView.setOnClickListener(this);
			nameText.setOnClickListener(this);
			descText.setOnClickListener(this);
		}
	}

	/**
	 * Tag 0 is the remove icon and tag 1 the add icon, both set in refreshMembers. The tag is
	 * parsed from its string form, and the results come back as request codes 102 and 101.
	 */
	private View.OnClickListener memberClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent;
			switch (Integer.parseInt(v.getTag().toString())) {
			case 0:
				intent = new Intent(GroupIntroduceActivity.this, AddOrDeleteMembersActivity.class);
				intent.putExtra("group", group);
				intent.putExtra("status", 0);
				startActivityForResult(intent, 102);
				break;
			case 1:
				// Users with an anchor count above zero add members through
				// AddMembersFromAnchorActivity; both paths receive status 1.
				if (AppApplication.currentUser.getAnchorCount() > 0) {
					intent = new Intent(GroupIntroduceActivity.this, AddMembersFromAnchorActivity.class);
					intent.putExtra("group", group);
				} else {
					intent = new Intent(GroupIntroduceActivity.this, AddOrDeleteMembersActivity.class);
					intent.putExtra("group", group);
				}
				intent.putExtra("status", 1);
				startActivityForResult(intent, 101);
				break;

			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		// One Intent is built for every case, but only the cases that call setClass use it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_group_introduce_back:
			finish();
			break;
		case R.id.iv_share_group:
			ShareHelper.shareGroup(group);
			break;
		case R.id.tv_group_introduce_member:
			intent.setClass(this, GroupMembersActivity.class);
			intent.putExtra("group", group);
			startActivityForResult(intent, 103);
			break;
		case R.id.iv_group_introduce:
			pickerDialog = new OptionListDialog(this);
			pickerDialog.setOptions(new String[]{"拍照", "从手机相册选择"});
			pickerDialog.setOnOptionClickListener(this);
			pickerDialog.show();
			break;
		case R.id.tv_group_introduce_name:
			intent.setClass(this, GroupEditActivity.class);
			intent.putExtra("editType", "群组名称");
			intent.putExtra("group", group);
			startActivityForResult(intent, 201);
			break;
		case R.id.tv_group_introduce:
			intent.setClass(this, GroupEditActivity.class);
			intent.putExtra("editType", "群组描述");
			intent.putExtra("group", group);
			startActivityForResult(intent, 202);
			break;
		case R.id.btn_group_introduce_cancel:
			// Owners dissolve the group and others leave it; only the message differs, and both
			// call the same exitGroup.
			if (group.getGroupMasterId() == AppApplication.currentUser.getUserId()) {
				confirmDialog.setMessageText("确定解散该群?");
			} else {
				confirmDialog.setMessageText("确定退出该群?");
			}
			confirmDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {
				@Override
				public void onConfirm() {
					confirmDialog.cancel();
					groupLoader.exitGroup(group, new RetryCallback() {
						@Override
						public void showProgress() {
							loadingDialog.setMessage("正在处理...");
							loadingDialog.show();
						}

						@Override
						public void onComplete() {
							loadingDialog.cancel();
							// Finishing with result code 104 instead of RESULT_OK lets the caller
							// tell this outcome apart.
							setResult(104);
							finish();
						}

						@Override
						public void onError(String message) {
							loadingDialog.cancel();
							Toast.makeText(GroupIntroduceActivity.this, message, Toast.LENGTH_SHORT)
									.show();
						}
					});
				}
			});
			break;
		default:
			break;
		}
	}
	/**
	 * 功能:初始化界面
	 */
	private void initViews() {
		backButton = (Button) findViewById(R.id.btn_group_introduce_back);
		titleText = (TextView) findViewById(R.id.tv_group_introduce_title);
		memberCountText = (TextView) findViewById(R.id.tv_group_introduce_member);
		avatarView = (ImageView) findViewById(R.id.iv_group_introduce);
		nameText = (TextView) findViewById(R.id.tv_group_introduce_name);
		descText = (TextView) findViewById(R.id.tv_group_introduce);
		cancelButton = (Button) findViewById(R.id.btn_group_introduce_cancel);
		memberLayoutOne = (LinearLayout) findViewById(R.id.linear_group_introduce_one);
		memberLayoutTwo = (LinearLayout) findViewById(R.id.linear_group_introduce_two);
		shareButton = (ImageView) findViewById(R.id.iv_share_group);
		confirmDialog = new NoTitleTwoButtonDialog(this);
		loadingDialog = new LoadingDialog(this);
		confirmDialog.setButtonColors(R.color.text_mgreen_5dc215, R.color.text_mgreen_5dc215);
		group = (Group) getIntent().getSerializableExtra("group");
		groupService = new ShareTaskProxy(this);
		imagePicker = new ImagePicker(this);
		
		groupLoader = new ErrorHandlingFacade(this);
		// The activity itself is passed as the callback, so results arrive in onLoadStart,
		// onSuccess and onError below.
		groupLoader.loadMainpage(AppApplication.currentUser.getUserId(), group.getGroupId(), this);
		// The data from the extra are shown straight away, before the load result arrives.
		if (group != null) {
			refreshViews();
			cancelButton.setText(group.getGroupMasterId() == AppApplication.currentUser.getUserId() ? "解散该群" : "退出该群");
		}
	}

	/**
	 * Redraws every view from group. A group type of 0 hides the share icon, and an empty
	 * description is shown as the placeholder text.
	 */
	private void refreshViews() {
		refreshMembers();
		if (group.getGroupType() == 0) {
			titleText.setText(group.getGroupName());
			shareButton.setVisibility(View.GONE);
		} else {
			titleText.setText(group.getGroupName());
			shareButton.setVisibility(View.VISIBLE);
		}
		ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(group.getPicturePath()), avatarView,
				R.drawable.icon_public_voice_album);
		nameText.setText(group.getGroupName());
		memberCountText.setText("查看群成员(" + group.getGroupMembers() + ")");
		String groupDesc = group.getGroupDesc();
		groupDesc = TextUtils.isEmpty(groupDesc) ? "该群暂无描述" : groupDesc;
		descText.setText(groupDesc);
	}
	
	/**
	 * Rebuilds both rows from scratch: indices 0 to 3 go in row one and the rest in row two,
	 * followed by the remove and add icons. Each square cell is (screenWidth − 95dp) / 4. For
	 * example, if 95dp converts to 285px, a 1080px screen gives (1080 − 285) / 4 = 198px per cell.
	 */
	private void refreshMembers() {
		memberLayoutOne.removeAllViews();
		memberLayoutTwo.removeAllViews();
		List<GroupMember> users = group.getMemberList();
		CircleImageView circleImageView;
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		LinearLayout.LayoutParams lParams = 
				new LinearLayout.LayoutParams((screenWidth - DensityUtil.dpToPxInt(this, 95)) / 4, 
						(screenWidth - DensityUtil.dpToPxInt(this, 95)) / 4);
		if (users != null) {
			int size = users.size();
			// With the list capped at 7 entries, an owner sees 6 avatars plus the remove and add
			// icons, and others see 7 plus the add icon, which fills 8 cells in both cases.
			if (AppApplication.currentUser.getUserId() == group.getGroupMasterId() && size > 6) {
				size--;
			}
			for (int i = 0;  i < size; i++) {
				circleImageView = new CircleImageView(this);
				circleImageView.setLayoutParams(lParams);
				// Positions 3 and 7 end a row.
				if (i != 3 && i != 7) {
					lParams.rightMargin = DensityUtil.dpToPxInt(this, 25);
				}
				if (i < 4) {
					// A member whose getJoinTime value equals the current user id is drawn with
					// the current user's avatar URL instead of the stored avatar.
					if (users.get(i).getJoinTime() == AppApplication.currentUser.getUserId()) {
						ImageLoader.getInstance().displayImage(AppApplication.currentUser.getAvatarUrl(), circleImageView,
								R.drawable.ic_public_mr_headpicture);
					} else {
						ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(users.get(i).getAvatar()), circleImageView,
								R.drawable.ic_public_mr_headpicture);
					}
					memberLayoutOne.addView(circleImageView);
				} else {
					if (users.get(i).getJoinTime() == AppApplication.currentUser.getUserId()) {
						ImageLoader.getInstance().displayImage(AppApplication.currentUser.getAvatarUrl(), circleImageView,
								R.drawable.ic_public_mr_headpicture);
					} else {
						ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(users.get(i).getAvatar()), circleImageView,
								R.drawable.ic_public_mr_headpicture);
					}
					memberLayoutTwo.addView(circleImageView);
				}
				// The index is captured in a final variable so each avatar opens
				// UserHomePageActivity with that member's getJoinTime value as the SongDetail id.
				final int position = i;
				circleImageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(GroupIntroduceActivity.this, UserHomePageActivity.class);
						SongDetail songDetail = new SongDetail();
						songDetail.setId(users.get(position).getJoinTime());
						intent.putExtra("user", songDetail);
						startActivity(intent);
					}
				});
			}
			if (AppApplication.currentUser.getUserId() == group.getGroupMasterId()) {
				ImageView reduceIconView = new ImageView(GroupIntroduceActivity.this);
				reduceIconView.setLayoutParams(lParams);
				reduceIconView.setImageResource(R.drawable.icon_group_introduce_reduce);
				reduceIconView.setTag(0);
				reduceIconView.setOnClickListener(memberClickListener);

				// With 3 or fewer entries the remove icon follows the avatars in row one.
				if (users.size() <= 3) {
					memberLayoutOne.addView(reduceIconView);
				} else {
					memberLayoutTwo.addView(reduceIconView);
				}
			}
			ImageView addIconView = new ImageView(GroupIntroduceActivity.this);
			addIconView.setLayoutParams(lParams);
			addIconView.setImageResource(R.drawable.icon_group_introduce_add);
			addIconView.setTag(1);
			addIconView.setOnClickListener(memberClickListener);
			// The add icon stays in row one only while a free slot is left there. For example, an
			// owner with 3 members fills row one with 3 avatars and the remove icon, so add goes
			// to row two.
			if (users.size() == 3 && AppApplication.currentUser.getUserId() != group.getGroupMasterId()) {
				memberLayoutOne.addView(addIconView);
			} else if (users.size() < 3) {
				memberLayoutOne.addView(addIconView);
			} else {
				memberLayoutTwo.addView(addIconView);
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (!refreshPending) {
			groupLoader.loadMainpage(AppApplication.currentUser.getUserId(), group.getGroupId(), this);
		} else {
			refreshPending = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A camera result without a data Intent is still passed to handleResult(2); every other
		// null result returns with no change.
		if (requestCode == 2 && intent == null) {
			imagePicker.handleResult(2, intent);
		}
		if (intent == null) {
			return;
		} else {
			switch (requestCode) {
			case 1:
				// 从相册获取图片
				imagePicker.handleResult(1, intent);
				break;
			case 2:
				// 拍照获取图片, 然后与 case 3 一样上传
				imagePicker.handleResult(2, intent);
			case 3:
				// 取得处理后的图片并更新群头像
				imagePicker.loadTempImage(new BitmapCallback() {

					@Override
					public void onImageReady(final Bitmap bitmap, String path) {
						groupService.editGroup(group, path,
								0, new ErrorCallback() {

									@Override
									public void onComplete() {
										if (bitmap != null) {
											avatarView.setImageBitmap(bitmap);
										}
									}

									@Override
									public void onError(String message) {
									}
								});
					}
				});
				break;
			// The count grows by the full number added, but the local list is topped up to at most
			// 7. For example, a list of 5 with 4 added gets 2 more entries while the count rises
			// by 4.
			case 101:
				Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
				List<GroupMember> members = (List<GroupMember>) intent
						.getSerializableExtra("members");
				if (members != null) {
					group.setGroupMembers(group.getGroupMembers()
							+ members.size());
					memberCountText.setText("查看群成员("
							+ group.getGroupMembers() + ")");
					if (group.getMemberList().size() < 7) {
						int add = 0;
						if (members.size() > 7 - group.getMemberList().size()) {
							add = 7 - group.getMemberList().size();
						} else {
							add = members.size();
						}
						for (int i = 0; i < add; i++) {
						    group.getMemberList().add(members.get(i));
						}
						refreshMembers();
					}
				}
				break;
			// Members are matched by getJoinTime value and collected first, then removed with
			// removeAll, so the list is never changed while it is being iterated.
			case 102:
				List<GroupMember> deleteMembers = (List<GroupMember>) intent
						.getSerializableExtra("members");
				List<GroupMember> matchedMembers = new ArrayList<GroupMember>();
				if (deleteMembers != null) {
					group.setGroupMembers(group.getGroupMembers() - deleteMembers.size());
					memberCountText.setText("查看群成员(" + group.getGroupMembers() + ")");
					
					for (GroupMember deleteMember : deleteMembers) {
						for (GroupMember member : group.getMemberList()) {
							if (member.getJoinTime() == deleteMember.getJoinTime()) {
								matchedMembers.add(member);
							}
						}
					}
					
					group.getMemberList().removeAll(matchedMembers);
					refreshMembers();
					
					Toast.makeText(GroupIntroduceActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
				}
				break;
			// The returned list replaces the shown list, and its size becomes the member count.
			case 103:
				List<GroupMember> memberLists =  (List<GroupMember>) intent
						.getSerializableExtra("members");
				group.setMemberList(memberLists);
				group.setGroupMembers(memberLists.size());
				memberCountText.setText("查看群成员(" + group.getGroupMembers() + ")");
				refreshMembers();
				break;
			case 201:
				// Read under the "editType" key, which GroupEditActivity uses for the new text.
				String name = intent.getStringExtra("editType");
				group.setGroupName(name);
				nameText.setText(name);
				break;
			case 202:
				String desc = intent.getStringExtra("editType");
				// An empty description is stored as the placeholder, and GroupEditActivity skips
				// that placeholder when filling its field.
				if (TextUtils.isEmpty(desc)) {
					desc = "该群暂无描述";
				}
				descText.setText(desc);
				group.setGroupDesc(desc);
				break;
			}
		}
	}

	@Override
	public void onLoadStart() {
	}

	@Override
	public void onSuccess(Group result) {
		// A null result leaves the screen as it is. Only these six fields are copied, so the id,
		// owner and type still come from the extra.
		if (result == null) return;
		group.setMemberList(result.getMemberList());
		group.setGroupName(result.getGroupName());
		group.setGroupDesc(result.getGroupDesc());
		group.setGroupMembers(result.getGroupMembers());
		group.setVoiceCount(result.getVoiceCount());
		group.setPicturePath(result.getPicturePath());
		refreshViews();
	}

	@Override
	public void onError(String message) {
		// Only the no-network message is shown; other load errors stay silent.
		if (message.equals(getString(R.string.noNetwork))) {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onValueChanged(int value) {
		pickerDialog.cancel();
		// Set before the picker starts, so returning from the camera or album does not trigger a
		// reload in onRestart.
		refreshPending = true;
		switch (value) {
			// Option 0 is the camera (request code 2) and option 1 is the album (request code 1),
			// matching the order of the options set in onClick.
			case 0:
				// 拍照
				imagePicker.startPicker(2);
				break;
			case 1:
				// 从手机相册选择
				imagePicker.startPicker(1);
				break;
		}
	}
}
