/*
 * Saves the user's profile in up to two steps: an optional avatar upload over HTTP multipart, then
 * a profile message over the push session. submit stores the inputs in fields. With no usable file
 * path it sends the profile at once; otherwise the upload's onSuccess fills avatarUrl and then
 * calls sendProfile. The profile echoed back by the server is copied onto
 * AppApplication.currentUser before ToggleCallback.onSaved(true) is called. Upload errors, session
 * errors and reply parse failures call onSaveFailed.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.account.req.FillInProfileReq;
import Jjd.messagePush.vo.account.resp.FillInProfileResp;

import android.content.Context;

import com.fenbenix.application.AppApplication;
import com.fenbenix.ad.callback.ToggleCallback;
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

public class ProfileEditor implements Uploader.RequestCallback2 {
    private Context context;
    /**
     * These profile values come from the latest submit, and sendProfile reads them whether it runs
     * directly or after the upload.
     */
    private long userId;
    private String signature;
    private long sex;
    private String nickname;
    private String avatarUrl;
    /**
     * MD5 digest of the chosen file, used both as the upload field value and as the key for
     * reading the URL out of the reply's data object.
     */
    private String encodedFile;
    private ToggleCallback callback;

    public ProfileEditor(Context context) {
        this.context = context;
        // avatarUrl starts empty and changes only after a successful upload; it stays on the
        // instance, so a later submit without a file sends the previously uploaded URL.
        this.avatarUrl = "";
    }

    public void submit(long userId, String signature, long sex, String nickname, String path, ToggleCallback callback) {
        this.userId = userId;
        this.signature = signature;
        this.sex = sex;
        this.nickname = nickname;
        this.callback = callback;

        // A null or empty path, or a path whose file does not exist, skips the upload and sends
        // the profile with the current avatarUrl.
        if (path == null || path.length() <= 0) {
            sendProfile();
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            sendProfile();
            return;
        }

        encodedFile = FileDigest.md5(file);
        Uploader network = new Uploader(this);
        Map<String, String> codes = new HashMap<>();
        codes.put("file", encodedFile);
        Map<String, String> paths = new HashMap<>();
        // The digest also names the file part, so a digest d gives the form field file=d plus a
        // file part keyed d, and the reply is expected to map d to the stored URL.
        paths.put(encodedFile, file.getAbsolutePath());
        network.postMultipart("yishuo/api_web/upload/file", codes, paths);
    }

    @Override
    public void onProgress(String tag, int progress) {
    }

    @Override
    public void onSuccess(String tag, String reply) {
        try {
            JSONObject response = new JSONObject(reply);
            // Only a 200 code goes on to read the URL and send the profile; a missing data object
            // or digest key raises JSONException, which is only logged.
            if (response.getInt("code") == 200) {
                JSONObject data = response.getJSONObject("data");
                avatarUrl = data.getString(encodedFile);
                sendProfile();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An upload failure ends the save without sending the profile.
     */
    @Override
    public void onError(String s, UploadError uploadError) {
        callback.onSaveFailed();
    }

    public void sendProfile() {
        FillInProfileReq msg = new FillInProfileReq.Builder()
                .userId(userId)
                .signature(signature)
                .sex(sex)
                .nickname(nickname)
                .avatar(avatarUrl)
                .build();

        // Each call registers a fresh anonymous callback, which acts only on replies carrying the
        // same type number.
        SessionManager.getInstance(context).sendBytes(-268308475, msg.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -268308475) {
                    try {
                        FillInProfileResp response = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), FillInProfileResp.class);
                        // The server's result, not the submitted values, is copied onto the
                        // current user; a missing result throws inside the try and becomes
                        // onSaveFailed.
                        AppApplication.currentUser.setNickname(response.result.nickname);
                        AppApplication.currentUser.setSex(response.result.sex);
                        AppApplication.currentUser.setSignature(response.result.signature);
                        // The stored avatar is the server value passed through
                        // AppUtils.toImageUrl.
                        AppApplication.currentUser.setAvatar(AppUtils.toImageUrl(response.result.avatar));
                        callback.onSaved(true);
                    } catch (Exception e) {
                        callback.onSaveFailed();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError3(int i) {
                // A session error on this request is reported as a failed save.
                callback.onSaveFailed();
            }
        });
    }
}
