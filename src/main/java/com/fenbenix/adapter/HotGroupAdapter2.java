/*
 * Lists groups as rows with a name, description and avatar, and lets the user apply to join one.
 * Each row's two shadow views are tinted with a colour taken from the loaded avatar. The join
 * button depends on the group's version: 0 opens an application dialog, 1 shows joined, and any
 * other value shows pending text. A click stores the row in selectedPosition, and confirming the
 * dialog calls sendApply. On a reply with state 200, that group is set to version 2 and the list
 * redraws.
 */
package com.fenbenix.adapter;

import Jjd.messagePush.vo.group.req.GroupApplyReq;
import Jjd.messagePush.vo.group.resp.GroupApplyResp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
import com.fenbenix.image.loader.DisplayOptions;
import com.fenbenix.image.loader.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.CustomShadowView;
import com.fenbenix.util.CustomShadowViewTwo;

import java.util.List;

public class HotGroupAdapter2 extends BaseAdapter {

	/**
	 * The list is held by reference; getCount, getView and the apply reply all index into it, and
	 * the reply writes back into its entries.
	 */
	private List<Group> groups;
	private Context context;
	private Animation spinAnimation;
	private DisplayOptions displayOptions;
    /**
     * Row index of the last join click; sendApply and its reply callback both read it to pick the
     * group, so it must be set before the dialog is confirmed.
     */
    private int selectedPosition;
	
	public HotGroupAdapter2(List<Group> groups, Context context) {
		super();
		this.groups = groups;
		this.context = context;

		// The rotation animation is loaded only when a context is given.
		if (spinAnimation == null && context != null) {
			spinAnimation = AnimationUtils.loadAnimation(context,
					R.anim.playaudio_rotate);
		}
		LinearInterpolator interpolator = new LinearInterpolator();
		// Any exception from setting the interpolator, such as when no animation was loaded, is
		// printed and construction carries on.
		try {
			spinAnimation.setInterpolator(interpolator);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Built once with the default group picture as placeholder and reused for every avatar
		// load.
		displayOptions = ImageLoader.getInstance().buildOptions(
				R.drawable.public_group_bg);

	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {

		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		HotGroupViewHolder holder = null;
		// New rows are inflated and their child views looked up once; the holder is kept in the
		// view's tag so recycled rows skip the lookups.
		if (null == convertView) {
			
			holder = new HotGroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.itemview_hotgroup_list, null);
			holder.shadowView = (CustomShadowView)convertView.findViewById(R.id.shadow_image);
			holder.shadowViewTwo = (CustomShadowViewTwo)convertView.findViewById(R.id.customShadowView);
			holder.avatarView = (RoundImageView)convertView.findViewById(R.id.group_image);
			holder.joinButton = (Button) convertView.findViewById(R.id.btn_join);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_groupname);
			holder.descView = (TextView)convertView.findViewById(R.id.tv_groupdesc);
			
			convertView.setTag(holder);
		} else {
			holder = (HotGroupViewHolder) convertView.getTag();
		}
		
		Group group = this.groups.get(position);
		
		//名称、简介
		holder.nameView.setText(group.getGroupName());
		if (group.getGroupDesc()!=null && group.getGroupDesc().length()>0) {
			holder.descView.setText(group.getGroupDesc());
		}

		// Each bind first resets the avatar to the default picture and both shadows to light grey
		// at 0.7 alpha, so a recycled row doesn't show the previous group's look while the new
		// image loads.
		holder.avatarView.setImageResource(R.drawable.public_group_bg);
		holder.shadowView.setColor(Color.LTGRAY);
		holder.shadowViewTwo.setColor(Color.LTGRAY);	
		
		holder.shadowView.setAlpha(0.7f);
		holder.shadowViewTwo.setAlpha(0.7f);
		// Only a non-empty picture path starts a load; otherwise the defaults set just above stay.
		if (group.getPicturePath()!=null && group.getPicturePath().length()>0) {
			// A final copy of the holder lets the anonymous listener reach this row's views.
			final HotGroupViewHolder finalHolder = holder;
			ImageLoader.getInstance().displayImage(
					AppUtils.toImageUrl(group.getPicturePath()),
					holder.avatarView, displayOptions, new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}
						
						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

						}
						
						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap bitmap) {
							// The shadow colour is taken from the pixel at (10, 10) of the loaded
							// bitmap, or the nearest pixel inside a smaller bitmap.
							// If the row has been recycled by then, the colour lands on the new
							// group's row.
							int pixel = bitmap.getPixel(Math.min(10, bitmap.getWidth() - 1), Math.min(10, bitmap.getHeight() - 1));
							int red = Color.red(pixel);
							int green = Color.green(pixel);
							int blue = Color.blue(pixel);
							finalHolder.shadowView
									.setColor(Color.rgb(red, green, blue));
							finalHolder.shadowViewTwo.setColor(Color.rgb(red, green, blue));

						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View view) {

						}
					});

		}
			
		
			// Any listener left on a recycled row is cleared first; only the version 0 branch sets
			// a new one.
			holder.joinButton.setOnClickListener(null);
			// For example, a group whose apply succeeded has version 2 and takes the last branch:
			// no background, the text 验证中, and no click listener.
			if (group.getVersion()==0) {
				holder.joinButton.setBackgroundResource(R.drawable.icon_apply_add);
				holder.joinButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Records the row so sendApply, called later from the dialog, knows which
						// group to apply to.
						selectedPosition = position;
						AddFriendDialog dialog = new AddFriendDialog(context,new AddFriendDialog.OnConfirmListener() {
							@Override
							public void onConfirm(String message) {
								sendApply(message);
							}
						});
						dialog.setTitleText("输入验证信息");
						dialog.setHint("填写申请理由会更容易通过哦~");
						dialog.setPrompt("最多填写10个字符~");
						dialog.setCancelText("我再想想");
						dialog.setConfirmText("申请加入");
						dialog.show();
					}
				});
				holder.joinButton.setText(null);
			} else if (group.getVersion()==1) {
				holder.joinButton.setBackgroundResource(R.drawable.icon_have_joined);
				holder.joinButton.setText(null);
			} else {
				holder.joinButton.setBackgroundResource(0);
				holder.joinButton.setText("验证中");
			}
		
		
		
		return convertView;
	}
	
	/**
	 * 申请加入群组
	 * @param msg
	 */
	public void sendApply(String msg) {

		// The request carries the group at selectedPosition, the confirmed message and the current
		// user's id, so AppApplication.currentUser must be non-null here.
		GroupApplyReq applyReq = new GroupApplyReq.Builder().groupId(groups.get(selectedPosition).getGroupId()).msg(msg)
				.userId(AppApplication.currentUser.getUserId()).build();
		// The same type code is sent with the request and checked on each reply frame; frames of
		// other types are ignored.
		SessionManager.getInstance(context).sendBytes(-267980751, applyReq.toByteArray(),
				new MessageCallback() {

					@Override
					public void onConnected() {

					}

					@Override
					public void onMessage(Frame f) {
						if (f.getMsgType() == -267980751) {
							try {
								GroupApplyResp groupApplyResp = PushHandler.getInstance().wire
										.parseFrom(f.getMsg(), GroupApplyResp.class);
								// Only state 200 changes anything; any other state, or a parse
								// exception caught below, leaves the row unchanged with no
								// message.
								if(groupApplyResp.state.longValue() == 200L) {
									// Version 2 puts the row into the pending branch on the redraw
									// that notifyDataSetChanged triggers.
									groups.get(selectedPosition).setVersion(2L);
									ToastUtil.show(context, "申请已发出，请等待群主通过。");
									notifyDataSetChanged();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(int errorType) {
					}

				});
	}


/**
 * Holds one row's child views, stored in that row's tag by getView.
 */
class HotGroupViewHolder {

	private CustomShadowView shadowView;
	private RoundImageView avatarView;
	private CustomShadowViewTwo shadowViewTwo;
	private Button joinButton;
	private TextView nameView;
	private TextView descView;
}


}
