/*
 * Creates a group on the server in one or two steps. If the group's picture path names an existing
 * file, the file is first uploaded through Uploader under its digest, and onSuccess reads the
 * returned URL for that digest into avatarUrl before sending the create request. Otherwise the
 * create request goes out at once with an empty logo. The create request is a binary message sent
 * through SessionManager, and its response handler writes the new id, creation time and logo URL
 * into the same Group object before handing it to ItemCallback.onItem. The fields set by create
 * are read later by the upload and message callbacks, so one instance serves one creation at a
 * time.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.CreateGroupReq;
import Jjd.messagePush.vo.group.resp.CreateGroupResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.h.h.callback.ItemCallback;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建组
 */

public class CreateGroupModel implements Uploader.RequestCallback2 {
    /**
     * The caller's Group; the response handler mutates it in place and then returns this same
     * object through onItem.
     */
    private Group group;
    private ItemCallback callback;
    /**
     * Sent as groupLogo; it stays empty unless an upload succeeded and its response carried a URL
     * for fileKey.
     */
    private String avatarUrl = "";
    /**
     * Digest of the picture file, used three ways: as the "file" form value, as the multipart file
     * key, and as the key that looks up the URL in the upload response.
     */
    private String fileKey;
    private Context context;

    public CreateGroupModel(Context context) {
        this.context = context;
    }

    /**
     * Group and callback must be stored before anything is sent, because the upload callbacks and
     * submitGroup read them from the fields.
     */
    public void create(Group group, ItemCallback callback) {
        this.group = group;
        this.callback = callback;
        // 先提交群组图片，获取url然后再提交创建群组
        if (group.getPicturePath() != null && group.getPicturePath().length() > 0) {
            File file = new File(group.getPicturePath());
            if (file.exists()) {
                fileKey = FileDigest.digest(file);
                Uploader uploader = new Uploader(this);
                Map<String, String> params = new HashMap<>();
                params.put("file", fileKey);
                Map<String, String> files = new HashMap<>();
                files.put(fileKey, file.getAbsolutePath());
                // The upload result comes back through onSuccess or onError of this instance, and
                // only onSuccess with code 200 goes on to submitGroup.
                uploader.postMultipart("appsvc/api_web/upload/file", params, files);
            } else {
                // A path to a missing file is not reported as an error; the group is simply
                // created with an empty logo.
                submitGroup();
            }

        } else {
            submitGroup();
        }
    }

    private void submitGroup() {
        // The boolean join-audit flag is mapped to the 0/1 value the request expects.
        int joinAudit = 0;
        if (group.isJoinAudit()) {
            joinAudit = 1;
        }
        CreateGroupReq req = new CreateGroupReq.Builder()
                .userId(AppApplication.currentUser.getUserId()) // 创建者的用户id
                .groupName(group.getGroupName()) // 群名称
                .groupType(group.getGroupType()) // 群类型
                .groupJoinAudit((long) joinAudit) // 是否需要审核入群 0:否;1:是
                .memberIdList(group.getMemberUserIds()) // 群成员用户ID
                .groupLogo(avatarUrl) // 群logo
                .groupMasterName(AppApplication.currentUser.getNickname()) // 群主名称
                .groupDesc(group.getGroupDesc()) // 群描述
                .from(1L) // 来源
                .build();
        // 建群请求的消息类型
        SessionManager.getInstance(context).sendBytes(-267980799,
                req.toByteArray(), new MessageCallback() {

                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onMessage(Frame frame) {
                        // The callback may receive frames of other message types; those are
                        // ignored and produce no callback.
                        if (frame.getMsgType() == -267980799) {
                            try {
                                CreateGroupResp resp = PushHandler.getInstance().wire.parseFrom(
                                        frame.getMsg(), CreateGroupResp.class);
                                // A parsed response whose state is not 200 is reported as a
                                // failure through onMessage.
                                if (resp.state == 200L) {
                                    // 创建成功
                                    group.setGroupId(resp.result.groupId);
                                    group.setCreateTime(resp.result.createTime);
                                    // The picture path is replaced with the image URL built from
                                    // the logo the server returned, so the local file path is lost
                                    // after success.
                                    group.setPicturePath(AppUtils.toImageUrl(resp.result.groupLogo));
                                    // 回调创建好的群
                                    callback.onItem(group);
                                } else {
                                    callback.onMessage("创建失败");
                                }
                            } catch (Exception e) {
                                // A response that cannot be parsed is reported with the same
                                // failure text as a non-200 state.
                                Log.d("CreateGroupModel", "fail:1");
                                callback.onMessage("创建失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        // Any send error code, whatever its value, is reported as a creation
                        // failure.
                        Log.d("CreateGroupModel", "fail:2");
                        callback.onMessage("创建失败");
                    }
                });
    }

    /**
     * 上传成功，取出图片的服务器url后提交建群
     */
    @Override
    public void onSuccess(String md5, String response) {
        try {
            JSONObject object = new JSONObject(response);
            // When code is not 200, or the JSON cannot be parsed, the group is never submitted and
            // the caller receives a failure message.
            if (object.getInt("code") == 200) {
                JSONObject data = object.getJSONObject("data");
                // The data object is keyed by fileKey; if that key is absent, getString throws
                // JSONException and the catch below reports failure.
                avatarUrl = data.getString(fileKey); // 图片的服务器url
                submitGroup(); // 上传群信息
            } else {
                callback.onMessage("创建失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onMessage("创建失败");
        }
    }

    @Override
    public void onError(String md5, UploadError err) {
        Log.d("CreateGroupModel", "fail:3" + err.toString());
        callback.onMessage("创建失败");
    }

    /**
     * Upload progress is ignored.
     */
    @Override
    public void onProgress(String md5, int progress) {

    }
}
