/*
 * Shows a hardware group's details: header and image, name, description, an avatar grid with add
 * and remove tiles, and a button that calls signOff, labelled as dissolving for the group master
 * and leaving for others. The group arrives as an intent extra and its members come from
 * GroupMemberDao. HardwareGroupPresenter.loadGroupDetail reloads it in onCreate and on every
 * onStart, with this activity passed as the callback so results come back through onSuccess and
 * onError. Child screens are started for result with request codes 101, 102, 103 and 202, and
 * onActivityResult merges what they return into the same group object before redrawing. Image
 * results with codes 1 to 3 go through ImagePicker and are uploaded via ShareTaskProxy.editGroup.
 */
package com.fenbenix.activities.device.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.fenbenix.callbacks.ErrorCallback;
import com.fenbenix.callbacks.ItemCallback;
import com.fenbenix.callbacks.RetryCallback;
import com.fenbenix.customview.CircleImageView;
import com.fenbenix.customview.dialog.LoadingDialog;
import com.fenbenix.customview.dialog.NoTitleTwoButtonDialog;
import com.fenbenix.customview.dialog.OptionListDialog;
import com.fenbenix.customview.listener.IntValueCallback;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.library.util.DensityUtil;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.SongDetail;
import com.fenbenix.mvp.contract.ShareTaskProxy;
import com.fenbenix.mvp.presenter.HardwareGroupPresenter;
import com.fenbenix.image.loader.ImageLoader;
import com.fenbenix.presenter.BitmapCallback;
import com.fenbenix.presenter.ImagePicker;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HwGroupIntroduceActivity extends Activity implements
		OnClickListener, IntValueCallback, ItemCallback {
	/**
	 * The one model every view is drawn from: refreshViews and refreshMembers read it, onSuccess
	 * replaces it, onActivityResult mutates it in place, and it is passed to each child screen.
	 */
	private Group group;

	private TextView titleText; // 群组头部title
	private TextView memberText; // 查看群成员
	private ImageView groupImage;
	private TextView nameText; // 群名称
	private TextView descText; // 群介绍
	private Button cancelButton; // 解散群组或退出群组按钮
	private Button backButton; // 返回上个页面按钮
	private LinearLayout layoutOne; // 第一行放置群成员头像的容器
	private LinearLayout layoutTwo; // 第二行放置群成员头像的容器
	private NoTitleTwoButtonDialog confirmDialog; // 确认退群或解散群的提示框
	private HardwareGroupPresenter groupPresenter;
	private OptionListDialog optionDialog;
	private LoadingDialog loadingDialog; // 解散群或退出群的加载数据框
	private ShareTaskProxy imageUploader;
	private ImagePicker imagePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_introduce);
		initViews();
		bindListeners();
	}

	private void bindListeners() {
		cancelButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		memberText.setOnClickListener(this);
	}

	/**
	 * Handles the remove and add tiles built in refreshMembers, which carry 0 or 1 as their tag.
	 * The request code tells onActivityResult whether the returned members were removed (102) or
	 * added (101).
	 */
	private View.OnClickListener memberClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(HwGroupIntroduceActivity.this, HwAddOrDeleteMembersActivity.class);
			intent.putExtra("group", group);
			switch (Integer.parseInt(v.getTag().toString())) {
			case 0: // 群主删除成员
				intent.putExtra("status", 0); // status 0表示删除成员
				HwGroupIntroduceActivity.this.startActivityForResult(intent, 102);
				break;

			case 1: // 添加群成员
				intent.putExtra("status", 1); // status 1表示添加成员
				HwGroupIntroduceActivity.this.startActivityForResult(intent, 101);
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.btn_group_introduce_back: // 返回键监听
			finish();
			break;

		case R.id.btn_group_introduce_cancel: // 解散或退出群按钮监听事件
			// The master check compares the group's master id with the current user. Only the
			// message differs; both paths confirm into the same signOff call.
			if (group.getGroupMasterId() == AppApplication.currentUser.getUserId()) {
				confirmDialog.setMessageText("确定解散该群?");
			} else {
				confirmDialog.setMessageText("确定退出该群?");
			}

			confirmDialog.setConfirmCallback(new NoTitleTwoButtonDialog.ConfirmCallback() {

				@Override
				public void onConfirm() {
					confirmDialog.cancel();
					// Each callback returns early once the activity is finishing, so the loading
					// dialog is not shown or cancelled on a closing window.
					groupPresenter.signOff(group, new RetryCallback() {

						@Override
						public void showProgress() {
							if (HwGroupIntroduceActivity.this.isFinishing()) {
								return;
							}
							loadingDialog.setMessage("正在处理...");
							loadingDialog.show();
						}

						@Override
						public void onComplete() {
							if (HwGroupIntroduceActivity.this.isFinishing()) {
								return;
							}
							loadingDialog.cancel();
							Intent intent = new Intent();
							intent.putExtra("isFinish", true);
							// Result code 104 with isFinish=true is returned to the opener after
							// leaving or dissolving succeeds.
							setResult(104, intent);
							finish();
						}

						@Override
						public void onError(String message) {
							if (HwGroupIntroduceActivity.this.isFinishing()) {
								return;
							}
							loadingDialog.cancel();
							Toast.makeText(HwGroupIntroduceActivity.this, message, Toast.LENGTH_SHORT).show();
						}
					});
				}
			});
			break;

		case R.id.tv_group_introduce_member: // 查看群成员监听
			intent.setClass(this, HwGroupMembersActivity.class);
			intent.putExtra("group", group);
			startActivityForResult(intent, 103);
			break;

		// Reachable only when refreshViews attached this listener, that is, when the current user
		// owns the device group. The edited text comes back as request 202.
		case R.id.tv_group_introduce: // 修改群组简介 监听事件
			intent.setClass(this, HwGroupEditActivity.class);
			intent.putExtra("editType", "群组描述");
			intent.putExtra("group", group);
			startActivityForResult(intent, 202);
			break;

		default:
			break;
		}
	}

	private void initViews() {
		backButton = (Button) this.findViewById(R.id.btn_group_introduce_back);
		titleText = (TextView) this.findViewById(R.id.tv_group_introduce_title);
		memberText = (TextView) this.findViewById(R.id.tv_group_introduce_member);
		groupImage = (ImageView) this.findViewById(R.id.iv_group_introduce);
		nameText = (TextView) this.findViewById(R.id.tv_group_introduce_name);
		descText = (TextView) this.findViewById(R.id.tv_group_introduce);
		cancelButton = (Button) this.findViewById(R.id.btn_group_introduce_cancel);
		layoutOne = (LinearLayout) this.findViewById(R.id.linear_group_introduce_one);
		layoutTwo = (LinearLayout) this.findViewById(R.id.linear_group_introduce_two);

		confirmDialog = new NoTitleTwoButtonDialog(this);
		loadingDialog = new LoadingDialog(this);
		confirmDialog.setButtonColors(R.color.text_mgreen_5dc215, R.color.text_mgreen_5dc215);

		group = (Group) getIntent().getSerializableExtra("group");
		imageUploader = new ShareTaskProxy(this);
		imagePicker = new ImagePicker(this);

		groupPresenter = new HardwareGroupPresenter(this);
		groupPresenter.loadGroupDetail(AppApplication.currentUser.getUserId(), group, this);

		if (group != null) {
			// Members are read from the local database for the current user, so the grid is filled
			// before any loadGroupDetail result reaches onSuccess.
			List<GroupMember> members = GroupMemberDao.getInstance(this).getMembers(group.getDeviceGroup().getGroupId(), AppApplication.currentUser.getUserId());
			group.setMemberList(members);
			refreshViews();

			if (group.getGroupMasterId() == AppApplication.currentUser.getUserId()) {// 用户是群主
				cancelButton.setText("解散该群");
			} else {
				cancelButton.setText("退出该群");
			}
		}
	}

	private void refreshViews() {
		refreshMembers();
		titleText.setText(group.getDeviceGroup().getName());
		String imageUrl = group.getDeviceGroup().getImageUrl();
		ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(imageUrl), groupImage, R.drawable.icon_public_voice_album);
		nameText.setText(group.getDeviceGroup().getName());
		memberText.setText("查看群成员(" + group.getGroupMembers() + ")");
		String desc = group.getDeviceGroup().getDescription();
		// A null or empty description shows the placeholder text, the same string
		// HwGroupEditActivity refuses to prefill.
		if (TextUtils.isEmpty(desc)) {
			desc = "该群暂无描述";
		}

		// Editing is offered only to the device group's owner id, not the group master id used
		// elsewhere. Repeated refreshes just attach the same listener again.
		if (AppApplication.currentUser.getUserId() == group.getDeviceGroup().getOwnerId()) {
			descText.setOnClickListener(this);
		}
		descText.setText(desc);
	}

	/**
	 * 展示群成员头像列表 & 添加群成员(增加+)/删除群成员(减少-)
	 */
	private void refreshMembers() {
		// Both rows are cleared first because this runs again after every reload and member
		// change. With a null member list they stay empty.
		layoutOne.removeAllViews();
		layoutTwo.removeAllViews();
		List<GroupMember> sortedMembers = new ArrayList<>();
		final List<GroupMember> shownMembers = new ArrayList<>();
		if (group.getMemberList() != null) {

			int num = group.getMemberList().size();// 根据群人数决定添加几个图片

			for (int i = 0; i < num; i++) {
				// Members whose getJoinTime() equals the group master id are inserted at the
				// front; the others keep their order.
				if (group.getMemberList().get(i).getJoinTime() == group
						.getGroupMasterId()) {
					sortedMembers.add(0, group.getMemberList().get(i));
				} else {
					sortedMembers.add(group.getMemberList().get(i));
				}
			}

			// More than six members trims the list to its first seven, e.g. 10 members give 7; six
			// or fewer are all kept.
			if (num > 6) {
				shownMembers.addAll(sortedMembers.subList(0, 7));
			} else {
				shownMembers.addAll(sortedMembers);
			}

			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			// Tile size is a quarter of the screen width minus 95dp. On a 1080px screen where 95dp
			// is 285px, 1080 - 285 = 795, so each tile is 198px square.
			int width = wm.getDefaultDisplay().getWidth()
					- DensityUtil.dpToPxInt(this, 95);
			int imageWidth = width / 4;
			// This single LayoutParams instance is shared by every avatar and by the remove and
			// add tiles.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					imageWidth, imageWidth);
			int size;

			// The master sees at most six avatars, leaving room for the remove and add tiles in
			// two rows of four; others see up to seven avatars plus the add tile.
			if (AppApplication.currentUser.getUserId() == group.getGroupMasterId()) {
				size = shownMembers.size() > 6 ? 6 : shownMembers.size();
			} else {
				size = shownMembers.size();
			}

			for (int i = 0; i < size; i++) {
				final CircleImageView avatarView = new CircleImageView(this);// 自定义圆形头像类
				avatarView.setLayoutParams(layoutParams);

				if (i != 3 && i != 7) {
					layoutParams.rightMargin = DensityUtil.dpToPxInt(this, 25);
				}

				// Indices 0 to 3 fill the first row, and the rest fill the second.
				if (i < 4) {
					// The current user's own entry uses the avatar URL from
					// AppApplication.currentUser directly, without AppUtils.toImageUrl.
					if (shownMembers.get(i).getJoinTime() == AppApplication.currentUser
							.getUserId()) {
						ImageLoader
								.getInstance()
								.displayImage(AppApplication.currentUser.getAvatarUrl(),
										avatarView,
										R.drawable.ic_public_mr_headpicture);
					} else {
						ImageLoader
								.getInstance()
								.displayImage(AppUtils.toImageUrl(shownMembers.get(i)
												.getAvatar()),
										avatarView,
										R.drawable.ic_public_mr_headpicture);
					}
					layoutOne.addView(avatarView);
				} else {
					if (shownMembers.get(i).getJoinTime() == AppApplication.currentUser
							.getUserId()) {
						ImageLoader
								.getInstance()
								.displayImage(AppApplication.currentUser.getAvatarUrl(),
										avatarView,
										R.drawable.ic_public_mr_headpicture);
					} else {
						ImageLoader
								.getInstance()
								.displayImage(AppUtils.toImageUrl(shownMembers.get(i)
												.getAvatar()),
										avatarView,
										R.drawable.ic_public_mr_headpicture);
					}
					layoutTwo.addView(avatarView);
				}

				// index is copied into a final local so each listener opens the member at its own
				// position.
				final int index = i;
				avatarView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {// 点击后跳到群成员主页
						Intent intent = new Intent(
								HwGroupIntroduceActivity.this, UserHomePageActivity.class);
						// UserHomePageActivity receives a SongDetail whose id is the member's
						// getJoinTime() value.
						SongDetail user = new SongDetail();
						user.setId(shownMembers.get(index).getJoinTime());
						intent.putExtra("user", user);
						startActivity(intent);
					}
				});
			}

			if (AppApplication.currentUser.getUserId() == group.getGroupMasterId()) {
				ImageView removeImage = new ImageView(this);
				removeImage.setLayoutParams(layoutParams);
				removeImage.setImageResource(R.drawable.icon_group_introduce_reduce);
				removeImage.setTag(0);
				removeImage.setOnClickListener(memberClickListener);
				// The remove tile keeps rows at four tiles. With three avatars it completes row
				// one and the add tile goes to row two; with six capped avatars, row two holds two
				// avatars, remove and add.
				if (shownMembers.size() <= 3) {
					layoutOne.addView(removeImage);
				} else {
					layoutTwo.addView(removeImage);
				}
			}
			ImageView addImage = new ImageView(this);
			addImage.setLayoutParams(layoutParams);
			addImage.setImageResource(R.drawable.icon_group_introduce_add);
			addImage.setTag(1);
			addImage.setOnClickListener(memberClickListener);
			// A non-master with three avatars gets the add tile as the fourth in row one. Fewer
			// than three put it in row one for everyone, e.g. a master with two shows avatar,
			// avatar, remove, add; seven avatars put it fourth in row two.
			if (shownMembers.size() == 3
					&& AppApplication.currentUser.getUserId() != group
							.getGroupMasterId()) {
				layoutOne.addView(addImage);
			} else if (shownMembers.size() < 3) {
				layoutOne.addView(addImage);
			} else {
				layoutTwo.addView(addImage);
			}

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, including returns from child screens, so the
		// group is reloaded and redrawn through onSuccess.
		groupPresenter.loadGroupDetail(AppApplication.currentUser.getUserId(), group, this);
	}

	@Override
	public void onValueChanged(int value) {
		optionDialog.cancel();
		switch (value) {
		case 0:
			imagePicker.startPicker(2);
			break;

		case 1:
			imagePicker.startPicker(1);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request code 2 with null data reaches handleResult here, before the null check below;
		// with data it is handled once in the switch.
		if (requestCode == 2 && data == null) {
			imagePicker.handleResult(2, data);
		}

		if (data == null) {
			return;
		}

		switch (requestCode) {
		case 1:
			imagePicker.handleResult(1, data);
			break;

		case 2:

			// Code 2 first lets ImagePicker process the returned data, then loads the prepared
			// image and uploads it as the group image.
			imagePicker.handleResult(2, data);

			imagePicker.loadTempImage(new BitmapCallback() {

				@Override
				public void onImageReady(final Bitmap bitmap, String path) {
					// The group image view changes only after editGroup completes and only with a
					// non-null bitmap; a failure just shows the error.
					imageUploader.editGroup(group, path, 1,
							new ErrorCallback() {

								@Override
								public void onComplete() {
									if (bitmap != null) {
										groupImage.setImageBitmap(bitmap);
									}
								}

								@Override
								public void onError(String error) {
									Toast.makeText(HwGroupIntroduceActivity.this,
											error, Toast.LENGTH_SHORT).show();
								}
							});
				}
			});

			break;

		case 3:
			// Code 3 loads and uploads the temporary image without calling handleResult first; the
			// upload and display steps match code 2.
			imagePicker.loadTempImage(new BitmapCallback() {

				@Override
				public void onImageReady(final Bitmap bitmap, String path) {
					imageUploader.editGroup(group, path, 1,
							new ErrorCallback() {

								@Override
								public void onComplete() {
									if (bitmap != null) {
										groupImage.setImageBitmap(bitmap);
									}
								}

								@Override
								public void onError(String error) {
									Toast.makeText(HwGroupIntroduceActivity.this,
											error, Toast.LENGTH_SHORT).show();
								}
							});
				}
			});

			break;

		case 201: // 修改群组名称
			// The new name comes back under the "editType" key and updates both the Group and the
			// name label.
			String nameStr = data.getStringExtra("editType");
			group.setGroupName(nameStr);
			nameText.setText(nameStr);
			break;
			
		case 202: // 修改群组描述
			String descStr = data.getStringExtra("editType");
			// An empty returned description becomes the placeholder. It is then stored in both the
			// Group and its device group, so HwGroupEditActivity sees the placeholder on the next
			// edit.
			if (TextUtils.isEmpty(descStr)) {
				descStr = "该群暂无描述";
			}

			descText.setText(descStr);
			group.setGroupDesc(descStr);
			group.getDeviceGroup().setDescription(descStr);
			break;

		case 101: // 添加成员
			// The toast is shown whenever data came back, before the returned list is checked.
			Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
			@SuppressWarnings("unchecked")
			List<GroupMember> addedMembers = (List<GroupMember>) data.getSerializableExtra("members");
			if (addedMembers != null) {// 数据从其他界面返回，需重新更新群人数和群成员
				// The total counts every added member, but only enough are appended to bring the
				// avatar list to seven: with 5 listed and 4 added, count = min(4, 7 - 5) = 2,
				// giving 7 avatars and a total raised by 4.
				group.setGroupMembers(group.getGroupMembers() + addedMembers.size());
				memberText.setText("查看群成员(" + group.getGroupMembers() + ")");
				// Once the list already holds seven or more, only the counter text changes and the
				// grid is not redrawn.
				if (group.getMemberList().size() < 7) {// 确定头像数量
					int count = addedMembers.size() > 7 - group.getMemberList().size() ? 7 - group.getMemberList().size() : addedMembers.size();
					for (int i = 0; i < count; i++) {
						group.getMemberList().add(addedMembers.get(i));
					}

					refreshMembers();
				}
			}
			break;

		case 102: // 群主删除群成员
			@SuppressWarnings("unchecked")
			List<GroupMember> removedMembers = (List<GroupMember>) data.getSerializableExtra("members");
			List<GroupMember> delLst = new ArrayList<>();
			if (removedMembers != null) { // 数据从群主删除群成员界面返回，需重新更新群人数和群成员
				group.setGroupMembers(group.getGroupMembers() - removedMembers.size());
				memberText.setText("查看群成员(" + group.getGroupMembers() + ")");
				// Matches by getJoinTime() and collects into delLst, removing only after both
				// loops end so the member list is not changed while it is being iterated.
				for (GroupMember removed : removedMembers) {
					for (GroupMember member : group.getMemberList()) {
						if (member.getJoinTime() == removed.getJoinTime()) {
							delLst.add(member);
						}
					}
				}

				group.getMemberList().removeAll(delLst);
				refreshMembers();
				Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
			}
			break;

		case 103: // 查看群成员
			@SuppressWarnings("unchecked")
			List<GroupMember> memberLst = (List<GroupMember>) data.getSerializableExtra("members");
			// The member screen's returned list replaces the local one outright, and the total is
			// recounted from its size.
			group.setMemberList(memberLst);
			group.setGroupMembers(memberLst.size());
			memberText.setText("查看群成员(" + group.getGroupMembers() + ")");
			refreshMembers();
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(Group group) {
		if (group != null) {
			this.group = group;
			refreshViews();
		}
	}

	@Override
	public void onLoadStart() {

	}

	@Override
	public void onError(String error) {
		// Only two messages are acted on: the no-network string just shows a toast, while the
		// not-in-group message also closes the screen. Any other error is ignored.
		if (error.equals(getString(R.string.noNetwork))) {
			Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
		} else if (error.equals("你不在该硬件群中")) {
			Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
			finish();// 结束本页面
		}
	}
}
