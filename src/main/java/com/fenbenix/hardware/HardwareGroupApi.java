/*
 * Sends three device-group requests over the SessionManager connection and turns each reply into a
 * callback: fetching a device group's detail, removing members, and leaving the group. Each
 * request is built with a builder, serialized, and sent with a numeric message type, and each
 * reply handler ignores frames of any other type. A successful detail reply refreshes the global
 * hardwareCache. A successful sign-off, or a removal of the signed-in user, wipes that device's
 * local group, voice and discussion data through clearLocalGroup. Transport codes 501, 503 and 504
 * become localized strings on the two RetryCallback paths.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwDeleteUserReq;
import Jjd.messagePush.vo.hardware.req.HwDetailReq;
import Jjd.messagePush.vo.hardware.req.SignOffReq;
import Jjd.messagePush.vo.hardware.resp.HwDeleteUserResp;
import Jjd.messagePush.vo.hardware.resp.HwDetailResp;
import Jjd.messagePush.vo.hardware.resp.SignOffResp;

import android.content.Context;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.h.h.callback.SelectionCallback;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.Hardware;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.callbacks.RetryCallback;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HardwareGroupApi {

    private Context context;

    private Group group;

    private HwGroupDao groupDao;

    private GroupMemberDao memberDao;

    private SelectionCallback detailCallback;

    /**
     * The context is used for SessionManager lookups and string resources; the error branches
     * check it for null before reading strings.
     */
    public HardwareGroupApi(Context context) {
        this.context = context;
        groupDao = HwGroupDao.getInstance(context);
        memberDao = GroupMemberDao.getInstance(context);
    }

    /**
     * 获得设备群详情
     */
    public void loadGroupDetail(final long userId, Group group, final SelectionCallback callback) {
        this.group = group;

        this.detailCallback = callback;

        HwDetailReq.Builder hwDetailReq = new HwDetailReq.Builder();
        hwDetailReq.serialNum(group.getHardwareInfo().getSerialNum());
        // The request carries the signed-in user's id from AppApplication.currentUser, not the
        // userId argument. The argument is used only for the built group's owner and the local
        // member-id lookup.
        hwDetailReq.userId(AppApplication.currentUser.getUserId());
        // onConnected does nothing here, so detail loads give the caller no progress signal.
        SessionManager.getInstance(context).sendBytes(-267259817, hwDetailReq.build().toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                // Frames whose type differs from the one sent are ignored and produce no callback.
                if (frame.getMsgType() == -267259817) {
                    try {
                        final HwDetailResp detailResp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDetailResp.class);
                        if (detailResp.state == 200) {
                            Hardware hardware = new Hardware();
                            hardware.setSerialNum(group.getHardwareInfo().getSerialNum());
                            hardware.setNickname(detailResp.result.nickname);
                            hardware.setAvatar(AppUtils.toImageUrl(detailResp.result.avatar));
                            hardware.setDesc(detailResp.result.desc);
                            hardware.setState(detailResp.result.state);
                            // The owner is always the signed-in user. The cache entry below is
                            // keyed by the serial number returned in the reply, not the one sent.
                            hardware.setOwnerId(AppApplication.currentUser.getUserId());
                            hardware.setMasterNickname(detailResp.result.masterNickname);
                            hardware.setMasterId(detailResp.result.masterId);
                            hardware.setMemberCount(detailResp.result.memberCount);
                            hardware.setVolume(HomePageActivity.monitorPermission);
                            hardware.setMode(HomePageActivity.playPermission);
                            hardware.setBrightness(HomePageActivity.talkPermission);
                            AppApplication.hardwareCache.put(detailResp.result.serialNum, hardware);

                            Group dgroup = new Group();
                            dgroup.setGroupName(detailResp.result.nickname);
                            dgroup.setGroupDesc(detailResp.result.desc);
                            dgroup.setPicturePath(AppUtils.toImageUrl(detailResp.result.avatar));
                            // The voice count is carried over from the group passed in.
                            dgroup.setVoiceCount(group.getVoiceCount());
                            dgroup.setOwnId(userId);
                            dgroup.setGroupMasterId(detailResp.result.masterId);
                            dgroup.setHardwareGroup(true);
                            dgroup.setGroupMembers(detailResp.result.memberCount);
                            dgroup.setHardwareInfo(hardware);
                            // The group id is set to 0, so the device is identified by the serial
                            // number in its hardware info.
                            dgroup.setGroupId(0);

                            List<GroupMember> members = new ArrayList<GroupMember>();
                            for (HwDetailResp.Result.ObjMember member : detailResp.result.objMember) {
                                GroupMember gm = new GroupMember();
                                gm.setHardwareInfo(hardware);
                                gm.setAvatar(AppUtils.toImageUrl(member.avatar));
                                gm.setJoinTime(member.userId);
                                members.add(gm);
                            }
                            // The member list and ids come from the local database, not from the
                            // reply. The list is looked up with the signed-in user's id and the
                            // ids with the userId argument, so the two lookups can differ when
                            // those ids differ.
                            dgroup.setMemberList(GroupMemberDao.getInstance(context).getMembers(group.getHardwareInfo().getSerialNum(), AppApplication.currentUser.getUserId()));
                            dgroup.setMemberUserIds(memberDao.getMemberIds(group.getHardwareInfo().getSerialNum(), userId));
                            callback.onItem(dgroup);
                        } else {
                            // Any non-200 state goes to onError, the same path as transport
                            // errors in onError. Callers cannot tell the two apart.
                            callback.onError(detailResp.state.intValue());
                        }
                    } catch (IOException e) {
                        // A reply that fails to parse is only printed, and the callback receives
                        // neither onItem nor onError.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int error) {
                // Transport errors pass their raw code straight to the caller, unlike the mapped
                // strings in removeMember and signOff.
                callback.onError(error);
            }
        });
    }

    /**
     * 删除设备群成员
     */
    public void removeMember(final String serialNum, long userId, final long deleteUserId, final RetryCallback callback) {
        // The request field takes a list, so the single id is wrapped; deleteMembers in
        // HardwareGroupMemberManager sends several ids the same way.
        List<Long> deleteUserIds = new ArrayList<>();
        deleteUserIds.add(deleteUserId);

        HwDeleteUserReq.Builder delUserReq = new HwDeleteUserReq.Builder();
        delUserReq.serialNum(serialNum).userId(userId).deleteUserId(deleteUserIds);
        SessionManager.getInstance(context).sendBytes(-267259871, delUserReq.build().toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                // showProgress is raised once the connection is up, before any reply arrives.
                callback.showProgress();
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267259871) {
                    try {
                        HwDeleteUserResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDeleteUserResp.class);
                        // Only an accepted removal counts; the local group, voices, discussions
                        // and cache entry are wiped only when the removed member is the current
                        // user. A refusal sends the server's msg text to onError.
                        if (resp.state == 200) {
                            if (deleteUserId == AppApplication.currentUser.getUserId()) {
                                clearLocalGroup(serialNum);
                            }
                            callback.onComplete();
                        } else {
                            callback.onError(resp.msg);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int error) {
                // Only 501, 503 and 504 reach the caller, as the connectFail, overTime and
                // noNetwork strings. Any other code, or a null context, leaves the callback
                // without a result.
                switch (error) {
                    case 501:
                        if (context != null) {
                            callback.onError(context.getString(R.string.connectFail));
                        }
                        break;
                    case 503:
                        if (context != null) {
                            callback.onError(context.getString(R.string.overTime));
                        }
                        break;
                    case 504:
                        if (context != null) {
                            callback.onError(context.getString(R.string.noNetwork));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 删除本地的设备群、声音、讨论和缓存
     */
    private void clearLocalGroup(String serialNum) {
        // Every delete is keyed by both the serial number and the signed-in user's id, and the
        // in-memory cache entry for the serial is dropped last.
        HwGroupDao.getInstance(context).deleteGroup(serialNum, AppApplication.currentUser.getUserId());
        VoiceDao.getInstance(context).deleteVoicesBySerial(serialNum, AppApplication.currentUser.getUserId());
        DiscussDao.getInstance(context).deleteDiscussesBySerial(serialNum, AppApplication.currentUser.getUserId());
        AppApplication.hardwareCache.remove(serialNum);
    }

    /**
     * 退出设备群
     */
    public void signOff(final String serialNum, final RetryCallback callback) {
        // No user id is put in this request, unlike removeMember.
        SignOffReq.Builder signOffReq = new SignOffReq.Builder();
        signOffReq.serialNum(serialNum);
        SessionManager.getInstance(context).sendBytes(-267259896, signOffReq.build().toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                callback.showProgress();
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267259896) {
                    try {
                        SignOffResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SignOffResp.class);

                        if (resp.state == 200) {
                            // On success the device's local data is always cleared before
                            // onComplete, so the caller sees the departure already applied.
                            clearLocalGroup(serialNum);
                            callback.onComplete();
                        } else {
                            callback.onError(resp.msg);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int error) {
                // Same mapping as removeMember: three known codes become strings, and anything
                // else is dropped.
                switch (error) {
                    case 501:
                        if (context != null) {
                            callback.onError(context.getString(R.string.connectFail));
                        }
                        break;
                    case 503:
                        if (context != null) {
                            callback.onError(context.getString(R.string.overTime));
                        }
                        break;
                    case 504:
                        if (context != null) {
                            callback.onError(context.getString(R.string.noNetwork));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
