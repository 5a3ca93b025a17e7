/*
 * Both submit methods build their parameter map at once and hand it to callback.onSubmitParams
 * instead of sending it. checkFileHash and recognizeVoice are delegated to a VoiceUploadPresenter
 * that reports back through this class's StateListener methods, where only recognized text is
 * acted on. release clears the callback, after which recognized text is dropped.
 */
package com.fenbenix.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.fenbenix.application.AppApplication;
import com.fenbenix.login.VoiceUploadPresenter;
import com.fenbenix.hardware.listener.StateListener;
import com.fenbenix.presenter.BasePresenter;
import com.fenbenix.util.PasswordEncoder;

import java.util.HashMap;

/**
 * Builds the signed parameter maps for submitting a voice and reports the recognized speech text
 * to the callback.
 */
public class VoiceSubmitter extends BasePresenter implements StateListener {
    private int retryCount = 0;
    private SubmitCallback callback;
    private String lastDesc;
    private VoiceUploadPresenter api;

    public VoiceSubmitter(Context context, SubmitCallback callback) {
        api =new VoiceUploadPresenter(context, this);
        lastDesc=null;
        this.callback = callback;
    }

    public void checkFileHash(String filePath) {
        api.checkFileHash(filePath);
    }


    public void recognizeVoice(String filePath) {
        // A null path makes no call, so no recognized text follows.
        if (filePath != null)
            api.recognizeVoice(filePath);
    }

    public void submitVoiceFile(int second, String name, String desc, long groupId, long activityId) {
        // has_uploaded and ori_voice_file_md5 take the values of the retryCount and lastDesc
        // fields.
        HashMap<String, Object> paramsMap = buildFileParams(second, name, desc, groupId, activityId, retryCount, lastDesc);
        callback.onSubmitParams(paramsMap);
    }

    public void submitVoiceId(long remoteId, String name, String desc, long groupId, long activityId) {
        HashMap<String, Object> paramsMap = buildIdParams(remoteId, name, desc, groupId, activityId);
        callback.onSubmitParams(paramsMap);
    }

    private HashMap<String, Object> buildFileParams(int second, String name, String desc,
                                                    long groupId, long activityId, int retryCount, String lastDesc) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        StringBuffer paramsBuffer = new StringBuffer();
        // Each key=value pair in this string is also put into the map below with the same value,
        // because the sign is computed over the string but stored in the map. The key order here
        // is the order given to the encoder.
        paramsBuffer.append("user_id=" + AppApplication.currentUser.getUserId() + "|api_user=ios_280|from=android" + "|voice_name=" + name + "|voice_length=" + second + "|group_id=" + groupId + "|activity_id=" + activityId + "|has_uploaded=" + retryCount + "|ori_voice_file_md5=" + lastDesc);
        // Example: a desc of "" or null leaves voice_desc out of both the string and the map. A
        // desc of "hi" adds "|voice_desc=hi" and the matching map entry.
        if (desc != null && desc.length() > 0) {
            paramsBuffer.append("|voice_desc=" + desc);
            paramsMap.put("voice_desc", desc);
        }
        // The backslashes escape | for the regex, so the string splits into pieces such as
        // "user_id=5" and "from=android" before encoding. The sign entry itself is not part of
        // what is signed.
        String sign = PasswordEncoder.encode(paramsBuffer.toString().split("\\|"));
        paramsMap.put("has_uploaded", retryCount);
        paramsMap.put("ori_voice_file_md5", lastDesc);
        paramsMap.put("user_id", AppApplication.currentUser.getUserId());
        paramsMap.put("voice_name", name);
        paramsMap.put("voice_length", second);
        paramsMap.put("group_id", groupId);
        paramsMap.put("activity_id", activityId);
        paramsMap.put("from", "android");
        paramsMap.put("api_user", "ios_280");
        paramsMap.put("sign", sign);
        return paramsMap;
    }

    private HashMap<String, Object> buildIdParams(long remoteId, String name, String desc, long groupId, long activityId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Uses the same scheme as buildFileParams, but with voice_id in place of voice_length,
        // has_uploaded and ori_voice_file_md5.
        StringBuffer paramsBuffer = new StringBuffer();
        paramsBuffer.append("user_id=" + AppApplication.currentUser.getUserId()
                + "|api_user=ios_280"
                + "|from=android"
                + "|voice_id=" + remoteId
                + "|voice_name=" + name
                + "|group_id=" + groupId
                + "|activity_id=" + activityId
        );
        if (desc != null && desc.length() > 0) {
            paramsBuffer.append("|voice_desc=" + desc);
            paramsMap.put("voice_desc", desc);
        }
        String sign = PasswordEncoder.encode(paramsBuffer.toString().split("\\|"));
        paramsMap.put("user_id", AppApplication.currentUser.getUserId());
        paramsMap.put("voice_id", remoteId);
        paramsMap.put("voice_name", name);
        paramsMap.put("group_id", groupId);
        paramsMap.put("activity_id", activityId);
        paramsMap.put("from", "android");
        paramsMap.put("api_user", "ios_280");
        paramsMap.put("sign", sign);
        return paramsMap;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRecognizedText(String message) {
        // Null or empty text is skipped, as is any text after release.
        if (!TextUtils.isEmpty(message) && callback != null)
            callback.onRecognizedText(message);
    }

    @Override
    public void onPublishFailed(int code) {

    }

    @Override
    public void onUploadProgress(int progress) {

    }

    public void release() {
        callback = null;
    }
}
