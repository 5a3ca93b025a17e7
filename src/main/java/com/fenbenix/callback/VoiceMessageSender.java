/*
 * Sends a private message, stores it locally and reports the result through PrivateMsgCallback; it
 * also deletes stored messages and marks them read. sendVoice and sendVoiceFromJson fill the
 * shared voiceMessage field. Type 1 first uploads the audio file, and Uploader's onSuccess swaps
 * in the uploaded value and calls sendVoiceMessage; other types go straight to sendPrivateMessage.
 * A 200 reply puts the server id and time on voiceMessage and starts persistTask on a new thread,
 * which writes the session and dialogue tables and posts what 101. Because voiceMessage, callback
 * and dataKey are single fields, starting a new send overwrites the state of one still in flight.
 */
package com.fenbenix.callback;

import Jjd.messagePush.vo.user.req.SendPrivateMsgReq;
import Jjd.messagePush.vo.user.resp.SendPrivateMsgResp;

import android.os.Handler;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DialogueDao;
import com.fenbenix.database.DialogueListDao;
import com.fenbenix.database.DiscussDao2;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Broadcast;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceMessageSender implements Uploader.RequestCallback2 {

    /**
     * what 101 delivers the stored message and 102 a fixed send-failure text; 201 and 202 go to
     * deleteListener with a deleted id or an error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101: {
                    Broadcast message = (Broadcast) msg.obj;
                    callback.onMessageArrived(message);
                }
                break;
                case 102: {
                    String error = "发送失败,请重新发送";
                    callback.onError(error);
                }
                break;
                case 201: {
                    String resultMessage = msg.obj.toString();
                    // msg.obj is the Long id from deleteMessage, turned into text and parsed back,
                    // then narrowed to int. An id of 2147483648 therefore arrives as -2147483648.
                    long push_id = Long.parseLong(resultMessage);
                    deleteListener.onDeleted((int) push_id);
                }
                break;
                case 202: {
                    String resultMessage = msg.obj.toString();
                    deleteListener.onErrorMessage(resultMessage);
                }
                break;

            }
        }
    };

    private PrivateMsgCallback callback;

    private Uploader uploader = new Uploader(this);
    /**
     * File digest set by uploadVoiceFile; it is the upload key and also the field read from the
     * response's data object in onSuccess.
     */
    private String dataKey;
    private DialogueDao localStore;
    private DiscussDao2 cacheStore;
    private ErrorCallback deleteListener;

    public VoiceMessageSender() {
        localStore = DialogueDao.getInstance();
        cacheStore = DiscussDao2.getInstance(AppApplication.context);
    }

    Broadcast voiceMessage = null;

    /**
     * Updates the session list before inserting the dialogue row, off the main thread. It then
     * posts what 101 so onMessageArrived runs on the handler's thread.
     */
    private Runnable persistTask = new Runnable() {
        @Override
        public void run() {
            List<Broadcast> messages = new ArrayList<Broadcast>();
            messages.add(voiceMessage);
            DialogueListDao.getInstance().updateSessions(messages);
            localStore.insertDialogues(messages);

            android.os.Message msg = new android.os.Message();
            msg.what = 101;
            msg.obj = voiceMessage;
            handler.sendMessage(msg);
        }
    };

    /**
     * callback.onSending is called before any upload or request. The length is stored as whole
     * units of length / 1000, so 2500 gives 2.
     */
    public void sendVoice(String content, String path, long targetId, long length, int msgType
            , PrivateMsgCallback callback) {
        this.callback = callback;
        voiceMessage = new Broadcast();
        voiceMessage.setListenerCount(AppApplication.currentUser.getTrackId());
        voiceMessage.setEndTime(AppApplication.currentUser.getTrackId());
        voiceMessage.setMaxUsers(targetId);
        voiceMessage.setLikeCount(msgType);
        voiceMessage.setAnchorName(content);
        voiceMessage.setAnchorId(length / 1000);
        long radio_time = DateUtils.currentUnixTime();
        voiceMessage.setBeginTime(radio_time);
        callback.onSending();
        // For type 1 the content sent is not the caller's text but the value returned by the
        // upload. Every other type sends content as given.
        if (msgType == 1) {
            uploadVoiceFile(path, length);
        } else {
            sendPrivateMessage(content, targetId, msgType, callback);
        }

    }

    /**
     * content must be JSON with voice_id, voice_name and voice_pic, plus voice_path unless msgType
     * is 4. The request text is voice_id as a string, while the full JSON is kept as the anchor
     * name. A JSONException is only logged, and the callback gets nothing.
     */
    public void sendVoiceFromJson(String content, long targetId, int msgType, PrivateMsgCallback callback) {
        this.callback = callback;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(content);
            voiceMessage = new Broadcast();
            long voice_id = jsonObject.getLong("voice_id");
            if (msgType != 4) {
                String voice_path = jsonObject.getString("voice_path");
                voiceMessage.setShareUrl(voice_path);
            }
            String voice_name = jsonObject.getString("voice_name");
            String voice_pic = jsonObject.getString("voice_pic");
            voiceMessage.setSortIndex(voice_id);
            voiceMessage.setPushUrl(voice_name);
            voiceMessage.setPlayUrl(voice_pic);
            voiceMessage.setListenerCount(AppApplication.currentUser.getTrackId());
            voiceMessage.setEndTime(AppApplication.currentUser.getTrackId());
            voiceMessage.setMaxUsers(targetId);
            voiceMessage.setLikeCount(msgType);
            voiceMessage.setAnchorName(content);
            long radio_time = DateUtils.currentUnixTime();
            voiceMessage.setBeginTime(radio_time);
            sendPrivateMessage("" + voiceMessage.getSortIndex(), targetId, msgType, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A positive createdAt selects the discussion cache. Otherwise it deletes a private dialogue
     * whose other party is maxUsers when the current user is the sender, else the sender. With
     * current user 7, listenerCount 7 and maxUsers 9, the other party is 9. what 201 is posted
     * after either branch.
     */
    public void deleteMessage(Broadcast broadcast, ErrorCallback ec) {
        this.deleteListener = ec;
        if (broadcast.getCreatedAt() > 0) {
            cacheStore.deleteDiscuss(Long.toString(broadcast.getId()), Long.toString(broadcast.getCreatedAt()), Long.toString(broadcast.getEndTime()));

        } else {
            long userId = 0;
            if (broadcast.getListenerCount() == AppApplication.currentUser.getTrackId()) {
                userId = broadcast.getMaxUsers();
            } else {
                userId = broadcast.getListenerCount();
            }
            localStore.deleteDialogue(broadcast.getId(), userId, AppApplication.currentUser.getTrackId());
            DialogueListDao.getInstance().refreshSession(userId);
        }

        android.os.Message msg = new android.os.Message();
        msg.what = 201;
        msg.obj = broadcast.getId();
        handler.sendMessage(msg);
    }

    /**
     * Used only after an upload. The message type is fixed at 1, the content is the uploaded
     * value, and sender and receiver are read from voiceMessage.
     */
    private void sendVoiceMessage() {

        SendPrivateMsgReq req = new SendPrivateMsgReq.Builder()
                .fromUserId(voiceMessage.getListenerCount())
                .toUserId(voiceMessage.getMaxUsers())
                .msgType(1L)
                .msgContent(voiceMessage.getAnchorName())
                .msgLength(voiceMessage.getAnchorId()).build();


        SessionManager.getInstance(AppApplication.context).sendBytes(-268111835, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                // onSending is called here again, on top of the call made in sendVoice.
                callback.onSending();
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    SendPrivateMsgResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), SendPrivateMsgResp.class);


                    if (resp.state == 200) {

                        Logger2.debug("发送语音消息成功：" + resp.toString());
                        voiceMessage.setId(resp.msgId);
                        voiceMessage.setBeginTime(resp.sendTime);
                        voiceMessage.setSendTime(resp.sendTime);
                        voiceMessage.setJoinCount(1);
                        voiceMessage.setUserId(0);
                        // The server id and send time are set before persistTask reads
                        // voiceMessage on its own thread.
                        new Thread(persistTask).start();
                    } else {
                        handler.sendEmptyMessage(102);
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                    // A parse failure calls onError with an empty string, from the session
                    // callback rather than through the handler.
                    callback.onError("");
                }
            }

            @Override
            public void onError(int exception) {
                callback.onError("发送失败");
            }
        });


    }

    /**
     * Here filePath holds the upload response body as JSON. For code 200 the value stored under
     * dataKey in data becomes the message content. Any other code passes error.msg to the
     * callback. Any exception, such as a missing key, posts what 102.
     */
    @Override
    public void onSuccess(String requestURI, String filePath) {
        android.os.Message msg = new android.os.Message();
        try {
            JSONObject jsonObject = new JSONObject(filePath);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                filePath = data.getString(dataKey);
                voiceMessage.setAnchorName(filePath);
                sendVoiceMessage();

            } else {
                JSONObject error = jsonObject.getJSONObject("error");
                callback.onError(error.getString("msg"));
            }

        } catch (Exception e) {
            msg.what = 102;
            msg.obj = "json解析错误";
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(String requestURI, UploadError requestFailureCode) {
        // Only NETWORK_CONNECT_FAILURE gets its own text; every other upload error maps to the
        // generic send failure.
        if (UploadError.NETWORK_CONNECT_FAILURE == requestFailureCode) {
            callback.onError("网络异常");
        } else {
            callback.onError("发送失败");
        }
        Logger2.error("语音发送失败:RequestFailureCode==" + requestFailureCode);
    }

    @Override
    public void onProgress(String s, int i) {

    }

    /**
     * Delegates to the dialogue table; no server request is made.
     */
    public void markRead(long msgId, long userId, long senderId) {

        localStore.markDialogueRead(msgId, userId, senderId);

    }


    /**
     * msgLength comes from voiceMessage, so the caller must have created voiceMessage before this
     * call. Both public send paths do.
     */
    private void sendPrivateMessage(String text, long targetId, int messageType, final PrivateMsgCallback callback) {

        SendPrivateMsgReq req = new SendPrivateMsgReq.Builder()
                .fromUserId(AppApplication.currentUser.getTrackId())
                .toUserId(targetId)
                .msgType((long) messageType)
                .msgContent(text)
                .msgLength(voiceMessage.getAnchorId()).build();

        SessionManager sessionManager = SessionManager.getInstance(AppApplication.context);
        sessionManager.sendBytes(-268111835, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {


            }

            @Override
            public void onMessage(Frame frame) {
                switch (frame.getMsgType()) {
                    case -268111835: {
                        try {
                            handleSendResponse(frame.getMsg());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }

            @Override
            public void onError(int exception) {
                if (callback != null) {
                    callback.onError("发送失败");
                }
            }
        });


    }

    /**
     * A 200 reply updates voiceMessage and starts persistTask. Any other state posts what 102 only
     * if the callback field is set. The debug line is logged in both cases.
     */
    private void handleSendResponse(byte[] resp) throws IOException {
        SendPrivateMsgResp pParrsed = PushHandler.getInstance().wire.parseFrom(resp, SendPrivateMsgResp.class);

        if (200L == pParrsed.state) {
            long sendTime = pParrsed.sendTime;
            long msgId = pParrsed.msgId;
            voiceMessage.setId(msgId);
            voiceMessage.setBeginTime(sendTime);
            voiceMessage.setSendTime(sendTime);
            voiceMessage.setJoinCount(1);
            voiceMessage.setUserId(0);
            new Thread(persistTask).start();
        } else if (callback != null) {
            handler.sendEmptyMessage(102);
        }

        Logger2.debug("发送私信成功：" + pParrsed);

    }

    /**
     * If the file does not exist, nothing is uploaded and no callback is called. The duration is
     * length / 1000 clamped to 1..60, so 500 gives 1 and 75000 gives 60. The file map keys the
     * path by its digest, and the form field "file" names that digest.
     */
    private void uploadVoiceFile(String path, long length) {
        File mImageFile = new File(path);
        if (mImageFile.exists()) {
            String key = FileDigest.digest(mImageFile);
            dataKey = key;
            int time = (int) (length / 1000);
            if (time < 1) {
                time = 1;
            }
            if (time > 60) {
                time = 60;
            }
            Map<String, String> files = new HashMap<String, String>();
            files.put(key, path);
            Map<String, String> fields = new HashMap<String, String>();
            fields.put("file", key);
            Map<String, String> extra = new HashMap<String, String>();
            uploader.uploadFiles("yishuo/api_web/upload/file", key, time, files, fields, extra, false, true);
        }
    }
}
