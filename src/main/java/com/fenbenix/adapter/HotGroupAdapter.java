/*
 * Shows hot groups as cards with a round picture, a name and a join state, and lets the user open
 * a group or apply to join it. Each card's two shadow views take their colour from a pixel of the
 * loaded picture. The join flow runs from the join icon to an AddFriendDialog. Its confirm records
 * the row position in applyPosition, swaps the icon for the pending text and calls
 * sendApplyRequest, which builds a GroupApplyReq for that group and sends it through
 * SessionManager. The reply frame is parsed with the PushHandler wire instance and reported with a
 * toast.
 */
package com.fenbenix.adapter;

import Jjd.messagePush.vo.group.req.GroupApplyReq;
import Jjd.messagePush.vo.group.resp.GroupApplyResp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.group.GroupDetailsActivity;
import com.fenbenix.activities.group.GroupDetailsNotJoinedActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.RoundImageView;
import com.fenbenix.customview.dialog.AddFriendDialog;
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

/**
 * 热门圈子列表适配器
 */
public class HotGroupAdapter extends ItemListHolder<Group> {

    private Context context;
    private List<Group> groupList;
    /**
     * Built once in the constructor with public_group_bg as the default image, then reused for
     * every card's picture load.
     */
    private com.fenbenix.image.loader.DisplayOptions displayOptions;
    private Animation rotateAnimation;

    /**
     * Set just before sendApplyRequest runs, which reads it to pick the group. A confirm on
     * another card replaces it.
     */
    private int applyPosition;//当前提出申请的圈子position

    public HotGroupAdapter(Context context, List<Group> groupList) {
        super(groupList);
        this.context=context;
        this.groupList=groupList;

        // When context is null no animation is loaded. The setInterpolator call below then throws,
        // and the exception is caught and printed.
        if(rotateAnimation==null&&context!=null){
            rotateAnimation= AnimationUtils.loadAnimation(context, R.anim.playaudio_rotate);
        }
        LinearInterpolator lin=new LinearInterpolator();
        try {
            rotateAnimation.setInterpolator(lin);
        }catch (Exception e){
            e.printStackTrace();
        }


        displayOptions= ImageLoader.getInstance().buildOptions(R.drawable.public_group_bg);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.itemview_hotgroup,null);
            holder.layout= (RelativeLayout) convertView.findViewById(R.id.layoutpic);
            holder.shadowImage= (CustomShadowView) convertView.findViewById(R.id.shadow_image);
            holder.shadowTwo= (CustomShadowViewTwo) convertView.findViewById(R.id.customShadowView);
            holder.groupImage= (RoundImageView) convertView.findViewById(R.id.group_image);
            holder.joinIcon= (ImageView) convertView.findViewById(R.id.iv_isjoin);
            holder.groupName= (TextView) convertView.findViewById(R.id.group_name);
            holder.validateText= (TextView) convertView.findViewById(R.id.tv_validate);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }

        final Group group=groupList.get(position);
        holder.groupName.setText(group.getGroupName());

        // Both shadows start light grey so that a reused card never keeps the previous group's
        // colour. They stay grey when the group has no picture path.
        holder.shadowImage.setColor(Color.LTGRAY);
        holder.shadowTwo.setColor(Color.LTGRAY);

       if(group.getPicturePath()!=null&&group.getPicturePath().length()>0){
            // The holder is copied to a final local so that the listener, which runs later, can
            // reach this card's shadow views.
            final ViewHolder holderRef=holder;
            ImageLoader.getInstance().displayImage(AppUtils.toImageUrl(group.getPicturePath()),holder.groupImage,displayOptions,new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // On a failed load the shadows are set back to light grey.
                    holderRef.shadowImage.setColor(Color.LTGRAY);
                    holderRef.shadowTwo.setColor(Color.LTGRAY);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The shadows take the colour of the pixel at (10,10) of the loaded picture, or
                    // the nearest pixel inside a smaller bitmap.
                    int currRGB=loadedImage.getPixel(Math.min(10,loadedImage.getWidth()-1),Math.min(10,loadedImage.getHeight()-1));
                    // Alpha is dropped because the colour is rebuilt from red, green and blue
                    // only, so the shadows are opaque even when the sampled pixel is transparent.
                    int red = Color.red(currRGB);
                    int green = Color.green(currRGB);
                    int blue = Color.blue(currRGB);
                    holderRef.shadowImage.setColor(Color.rgb(red,green,blue));
                    holderRef.shadowTwo.setColor(Color.rgb(red,green,blue));

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }

        // Version 1 opens GroupDetailsActivity and any other version opens
        // GroupDetailsNotJoinedActivity. The group is passed as the extra "group".
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                if(group.getVersion()==1){
                    intent.setClass(context,GroupDetailsActivity.class);
                }else{
                    intent.setClass(context,GroupDetailsNotJoinedActivity.class);
                }

                intent.putExtra("group",group);
                context.startActivity(intent);

            }
        });

        // The version selects the join state. Version 0 shows the apply icon and opens the dialog
        // on tap, version 1 shows the joined icon with clicks removed, and any other value hides
        // the icon and shows the validation text.
        if(group.getVersion()==0) {
            holder.joinIcon.setVisibility(View.VISIBLE);
            holder.validateText.setVisibility(View.GONE);
            holder.joinIcon.setImageResource(R.drawable.icon_apply_add);
           // Kept final for the dialog callback, which changes this card's views when the user
           // confirms.
           final ViewHolder clickHolder=holder;
            holder.joinIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddFriendDialog dialog=new AddFriendDialog(context, new AddFriendDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String content) {
                            // applyPosition must be set before sendApplyRequest runs, because that
                            // method looks up the group by it rather than taking it as an
                            // argument.
                            applyPosition=position;
                            // The icon is swapped for the pending text at once, before any reply
                            // arrives. The group data is not changed here, so a later redraw
                            // rebuilds the card from the group's version.
                            clickHolder.joinIcon.setVisibility(View.GONE);
                            clickHolder.validateText.setVisibility(View.VISIBLE);
                            sendApplyRequest(content);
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
        }else if(group.getVersion()==1){
            holder.joinIcon.setVisibility(View.VISIBLE);
            holder.joinIcon.setImageResource(R.drawable.icon_have_joined);
            // Clearing the listener and clickability removes any apply handler that a recycled
            // card may still carry.
            holder.joinIcon.setOnClickListener(null);
            holder.joinIcon.setClickable(false);
            holder.validateText.setVisibility(View.GONE);
        }else{
            holder.joinIcon.setVisibility(View.GONE);
            holder.validateText.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 发送加入圈子申请
     */
    public void sendApplyRequest(String content){
        // Reads the current user and the group at applyPosition. The request carries the group id,
        // the dialog text as its message, and the user id.
        Long userId= AppApplication.currentUser.getUserId();
        Long groupId=groupList.get(applyPosition).getGroupId();
        GroupApplyReq req=new GroupApplyReq.Builder().groupId(groupId).msg(content).userId(userId).build();
        //-267980751:加入圈子申请的消息类型
        SessionManager.getInstance(context).sendBytes(-267980751, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onError(int errorType) {

            }

            @Override
            public void onMessage(Frame f) {
                // Only frames of the same message type are handled. A state of 200 is shown as
                // sent, any other state as failed, and a parse error is printed.
                if(f.getMsgType()==-267980751){
                    try {
                        GroupApplyResp resp=PushHandler.getInstance().wire.parseFrom(f.getMsg(),GroupApplyResp.class);
                        if(resp.state==200){
                            ToastUtil.show(context,"申请已发出，请等待群主通过。");
                        }else{
                            ToastUtil.show(context,"申请发送失败。");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /************************************************************************************************
     *                                                                                              *
     *                                  列表项视图holder                                             *
     *                                                                                              *
     ************************************************************************************************/

    class ViewHolder{
        RelativeLayout layout;
        CustomShadowView shadowImage;//椭圆阴影图
        CustomShadowViewTwo shadowTwo;//底部阴影
        RoundImageView groupImage;
        ImageView joinIcon;
        TextView groupName;
        TextView validateText;
    }
}
