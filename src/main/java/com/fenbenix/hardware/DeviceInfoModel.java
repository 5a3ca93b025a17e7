/*
 * Changes a device's nickname and avatar on the server. `updateDeviceInfo` sends the name change
 * over the session at once. If a file is given, it also uploads that file as multipart. The
 * upload's JSON reply supplies the stored avatar value. That value goes out in a second session
 * request and, on state 200, is written to the local device table. Name and avatar results reach
 * `DeviceInfoCallback` separately and in no fixed order. `avatarKey` is shared between the upload
 * and its reply handler.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwChangeAvatarReq;
import Jjd.messagePush.vo.hardware.req.HwChangeNameReq;
import Jjd.messagePush.vo.hardware.resp.HwChangeAvatarResp;
import Jjd.messagePush.vo.hardware.resp.HwChangeNameResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DeviceStateDao;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the `Uploader` callback, it receives the upload result through `onSuccess`, `onError` and
 * `onProgress`; the request id is ignored.
 */
public class DeviceInfoModel implements Uploader.RequestCallback2 {
    private Context context;
    private DeviceStateDao deviceStorage;
    private String uploadUrl= "yishuo/api_web/upload/file";
    private DeviceInfoCallback callback;
    /**
     * The file digest from the latest `uploadAvatar` call. It also serves as the key read from the
     * upload reply's data object.
     */
    private String avatarKey;

    public DeviceInfoModel(Context context, DeviceInfoCallback callback){
        this.context=context;
        this.callback=callback;
        deviceStorage= DeviceStateDao.getInstance(context);
    }

    /**
     * 更新设备头像和昵称
     * @param nickName  昵称
     * @param desc  描述
     * @param serialNum 硬件序列号
     * @param userId    用户id
     * @param file  头像
     */
    public void updateDeviceInfo(String nickName,String desc,String serialNum, long userId, File file){
        // The name request and the avatar upload are independent. Each reports its own result, and
        // a failure of one does not stop the other.
        updateName(nickName,desc,serialNum,userId);
        if(file!=null){
            uploadAvatar(file);
        }
    }

    private void uploadAvatar(File file) {
        // The digest is sent as the "file" form value and also keys the file entry.
        // `handleAvatarResponse` looks up this same key in the reply.
        avatarKey= FileDigest.digest(file);
        Uploader uploader = new Uploader(this);
        Map<String, String> postData = new HashMap<>();
        postData.put("file", avatarKey);
        Map<String, String> fileData = new HashMap<>();
        fileData.put(avatarKey, file.getAbsolutePath());
        uploader.postMultipart(uploadUrl, postData, fileData);
    }

    /**
     * 上传修改的设备昵称
     * @param nickName 昵称
     * @param desc 描述
     * @param serialNum 硬件序列号
     * @param userId    用户id
     */
    public void updateName(String nickName,String desc, String serialNum, long userId) {
        HwChangeNameReq.Builder req=new HwChangeNameReq.Builder();
        req.serialNum(serialNum).userId(userId).nickname(nickName).desc(desc);
        // `handleNameResponse` matches the reply against this same message type. `onConnected`
        // does nothing here.
        SessionManager.getInstance(context).sendBytes(-267259816,req.build().toByteArray(), new MessageCallback() {

            @Override
            public void onConnected() {
            }

            @Override
            public void onError3(int code) {
                if(callback!=null){
                    // Error code 504 is reported as having no network connection. Every other code
                    // is reported as a generic failure.
                    if (code==504){
                        callback.onError("没有网络连接，请检查网络");
                    }else {
                        callback.onError("修改失败");
                    }
                }

            }

            @Override
            public void onMessage(Frame frame) {
                    DeviceInfoModel.this.handleNameResponse(frame);
            }
        });
    }

    /**
     * 处理服务器返回的修改信息
     * @param frame 服务器返回的消息帧
     */
    private void handleNameResponse(Frame frame){
        // A frame of any other type is ignored and the callback is not called.
        if (frame.getMsgType()==-267259816){
            try {
                HwChangeNameResp resp= PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwChangeNameResp.class);
                Long state=resp.state;
                Log.d("ChangeDeviceInfoModel","state:"+state);
                // Only state 200 counts as success; any other value reports "修改失败".
                if(state==200){
                    if(callback!=null){
                        callback.onNameResult("修改成功");
                    }
                }else {
                    if(callback!=null){
                        callback.onNameResult("修改失败");
                    }
                }
            } catch (IOException e) {
                // A parse error is only printed, so no callback is called.
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onSuccess(String id, String resp) {
        handleAvatarResponse(resp);
    }

    /**
     * 处理上传服务器返回信息
     * @param resp 返回的json
     */
    private void handleAvatarResponse(String resp){
        try {
            JSONObject object=new JSONObject(resp);
            // A code other than 200, or a JSON error such as a missing entry for `avatarKey`, ends
            // here without any callback.
            int code=object.getInt("code");
            if(code==200){
                JSONObject data=object.getJSONObject("data");
                final String avatar=data.getString(avatarKey);
                HwChangeAvatarReq.Builder req=new HwChangeAvatarReq.Builder();
                // The request uses the current user and `HomePageActivity.deviceSerial`, not the
                // serial passed to `updateDeviceInfo`.
                req.userId(AppApplication.currentUser.getUserId()).avatar(avatar).serialNum(HomePageActivity.deviceSerial);
                SessionManager.getInstance(context).sendBytes(-267259848, req.build().toByteArray(), new MessageCallback() {
                    @Override
                    public void onConnected() {

                    }

                    @Override
                    public void onMessage(Frame frame) {
                        Log.d("ChangeDeviceInfoModel", "修改头像成功");
                        try {
                            HwChangeAvatarResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwChangeAvatarResp.class);
                            // On success, the new avatar is stored locally under the same serial
                            // before the callback is told.
                            if (resp.state == 200) {
                                String[] keys = new String[]{"avatar"};
                                String[] values=new String[]{avatar};
                                deviceStorage.updateDeviceState(HomePageActivity.deviceSerial,keys,values);
                                if(callback!=null){
                                    callback.onAvatarResult("修改成功");
                                }
                            } else {
                                if(callback!=null){
                                    callback.onAvatarResult("修改失败");
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError3(int code) {
                        if(callback!=null){
                            // The raw error code is passed through as text.
                            callback.onError(code + "");
                        }

                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String id, UploadError error) {
        if(callback!=null){
            callback.onError("请求失败");
        }
    }

    @Override
    public void onProgress(String id, int progress) {

    }

    /**
     * The outcome text of an avatar change and of a name change ("修改成功" or "修改失败"), and
     * the message of a failed send.
     */
    public interface DeviceInfoCallback {
        void onAvatarResult(String msg);
        void onNameResult(String msg);
        void onError(String msg);
    }
}
