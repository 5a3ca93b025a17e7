/*
 * Loads a group's voices for a user who has not joined it, and sends join applications. loadGroup
 * stores the listener and groupId and sends a paged request. A reply of the matching type is
 * parsed into a Group with its Audio list and passed to listener.onResult. State 303 instead
 * deletes the local application notice and reports onStatus(303). applyToJoin sends an application
 * and reports a 200 reply through the same stored listener, so it depends on an earlier loadGroup
 * call on this instance.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.GroupApplyReq;
import Jjd.messagePush.vo.group.req.GroupVoiceNotJoinReq;
import Jjd.messagePush.vo.group.resp.GroupApplyResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceNotJoinResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.contract.FollowCallbacks.Request;
import com.fenbenix.contract.FollowCallbacks.Result;
import com.fenbenix.database.SystemNoticeDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载未入群的群音频，申请入群
 */

public class GroupVoiceNotJoinModel implements Request {
    private Context context;
    /**
     * Kept from the latest loadGroup call so that the 303 branch knows which group's notice to
     * delete.
     */
    private long groupId;
    private Result listener;
    private SystemNoticeDao noticeDao;

    public GroupVoiceNotJoinModel(Context context) {
        this.context = context;
        // The notice DAO is obtained with the application-wide context, not the context passed in.
        noticeDao = SystemNoticeDao.getInstance(AppApplication.context);
    }

    @Override
    public void loadGroup(long userId, long groupId, int page, int size, final Result l) {
        this.listener = l;
        this.groupId = groupId;
        GroupVoiceNotJoinReq req = new GroupVoiceNotJoinReq.Builder()
                .userId(userId) // * 用户ID
                .groupId(groupId) // * 群ID
                .page(page) // * 分页：页码
                .pageSize(size) // * 分页：每页数量
                .build();
        // 未入群音频请求的消息类型
        SessionManager.getInstance(context).sendBytes(-267980752,
                req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267980752) {
                            parseVoicesNotJoined(frame);
                        }
                    }

                    // Send errors for the load request are ignored and the listener is not
                    // notified.
                    @Override
                    public void onError(int code) {
                    }
                });
    }

    @Override
    public void applyToJoin(long userId, long groupId, String msg) {
        GroupApplyReq req = new GroupApplyReq.Builder()
                .groupId(groupId) // * 群ID
                .msg(msg) // * 申请信息
                .userId(AppApplication.currentUser.getUserId())
                .build();
        // 入群申请的消息类型
        SessionManager.getInstance(context).sendBytes(-267980751,
                req.toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        if (frame.getMsgType() == -267980751) {
                            try {
                                GroupApplyResp resp = PushHandler.getInstance().wire.parseFrom(
                                        frame.getMsg(), GroupApplyResp.class);
                                // Reports through the listener saved by loadGroup, so
                                // that must have been called on this instance first; non-200
                                // states are ignored.
                                if (resp.state == 200) {
                                    listener.onStatus(200);
                                    ToastUtil.show(context, "申请已发出，请等待群主通过。");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Code 504 shows a network-failure toast, and every other code shows a
                        // generic application-failure toast.
                        if (code == 504) {
                            ToastUtil.show(context, "网络失败");
                        } else {
                            ToastUtil.show(context, "申请失败");
                        }
                    }
                });
    }

    private void parseVoicesNotJoined(Frame frame) {
        try {
            GroupVoiceNotJoinResp resp = PushHandler.getInstance().wire.parseFrom(
                    frame.getMsg(), GroupVoiceNotJoinResp.class);
            // Only 200 and 303 are handled; any other state, or a parse exception, produces no
            // listener call.
            if (resp.state == 200) {
                Group group = new Group();
                List<Audio> audioList = new ArrayList<>();
                List<GroupVoiceNotJoinResp.ObjVoice> voiceList = resp.result.objVoice;
                group.setGroupId(resp.result.groupId);
                group.setGroupName(resp.result.groupName);
                group.setPicturePath(AppUtils.toImageUrl(resp.result.groupLogo));
                group.setGroupDesc(resp.result.groupDesc);
                // The server's joined state is stored in the group's version field.
                group.setVersion(resp.result.isJoined); // 入群状态
                for (int i = 0; i < voiceList.size(); i++) {
                    Audio audio = new Audio();
                    GroupVoiceNotJoinResp.ObjVoice voice = voiceList.get(i);
                    audio.setVoiceId(voice.voiceId); // * 音频ID
                    audio.setVoiceName(voice.voiceName); // * 音频名称
                    audio.setVoicePath(AppUtils.toAudioUrl(voice.voicePath)); // * 音频路径
                    audio.setSmallPics(voice.voicePic); // * 音频封面图
                    audio.setVoiceLength(voice.voiceLength); // * 音频时长

                    // Forward fields may be absent: missing numbers default to 0 and missing text
                    // to "", and the avatar is turned into a URL only when present.
                    audio.setForwardUserId(voice.forwardUserId == null ? 0 : voice.forwardUserId); // * 音频转发用户UserID
                    audio.setForwardNickname(voice.forwardNickname == null ? "" : voice.forwardNickname); // 音频转发用户昵称
                    audio.setForwardAvatar(voice.forwardAvatar == null ? "" : AppUtils.toImageUrl(voice.forwardAvatar)); // 音频转发用户头像
                    audio.setForwardLevel(voice.forwardLevel == null ? 0 : voice.forwardLevel); // 音频转发用户等级
                    audio.setForwardComment(voice.forwardComment == null ? "" : voice.forwardComment); // 音频转发评论

                    audio.setUserId(voice.userId); // * 音频用户UserID
                    audio.setNickname(voice.nickname); // * 音频用户昵称
                    audio.setAvatar(AppUtils.toImageUrl(voice.avatar)); // * 音频用户头像
                    audio.setLevel(voice.level); // * 音频用户等级
                    audio.setCommentCount(voice.commentCount); // * 评论数量
                    audio.setForwardCount(voice.forwardCount); // * 转发数量
                    audio.setLikeCount(voice.likeCount); // * 点赞数量
                    audio.setPlayCount(voice.playCount); // * 播放数量
                    // 编辑页参数
                    audio.setVoiceDesc(voice.voiceDesc); // 音频描述
                    audio.setVoiceSize(voice.voiceSize); // 音频大小
                    // The like state is stored as the recommended flag.
                    audio.setRecommended(voice.likeState); // 是否推荐
                    audio.setReleaseTime(voice.shareTime); // 分享时间
                    audio.setPublic(voice.publicState); // 是否公开
                    // 直播
                    if (voice.liveStatus != null) {
                        audio.setPrice(voice.liveStatus); // 直播状态
                    }
                    // 过滤和付费参数
                    if (voice.voiceType != null) {
                        audio.setPopularity(voice.voiceType); // 音频类型
                        audio.setFree(voice.isFree);
                        audio.setOrder(voice.isOrder);
                    }
                    audioList.add(audio);
                }

                group.setAudioList(audioList);
                listener.onResult(group);
            } else if (resp.state == 303) {
                // 删除该群的申请记录
                noticeDao.deleteNotice(AppApplication.currentUser.getUserId(), groupId);
                listener.onStatus(303);
            }

        } catch (Exception e) {
            // Parse errors are only printed, and the listener gets neither a result nor a status.
            e.printStackTrace();
        }
    }

}
