/*
 * Loads, sends, deletes and marks read the discussion messages of a hardware device group, keeping
 * a local DiscussDao cache in step with a push-socket server. A load first shows the cached page.
 * It then asks the server for the group's discussion ids and fetches their contents in batches;
 * each reply becomes Broadcast rows that are saved, and the first reply posts a refreshed page
 * through mainHandler. A voice message takes two steps: Uploader sends the file over HTTP, then
 * onSuccess sends the returned URL as a discussion. Per-load and per-upload state lives in fields,
 * so a new load or upload replaces what an earlier one stored.
 */
package com.fenbenix.hardware;

import Jjd.messagePush.vo.hardware.req.HwAddDiscussReq;
import Jjd.messagePush.vo.hardware.req.HwDeleteDiscussReq;
import Jjd.messagePush.vo.hardware.req.HwDiscussListReq;
import Jjd.messagePush.vo.hardware.req.HwDiscussNewReq;
import Jjd.messagePush.vo.hardware.req.HwGroupInitReq;
import Jjd.messagePush.vo.hardware.req.HwIncClearReq;
import Jjd.messagePush.vo.hardware.resp.HwAddDiscussResp;
import Jjd.messagePush.vo.hardware.resp.HwDeleteDiscussResp;
import Jjd.messagePush.vo.hardware.resp.HwDiscussListResp;
import Jjd.messagePush.vo.hardware.resp.HwDiscussNewResp;
import Jjd.messagePush.vo.hardware.resp.HwGroupInitResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Group;
import com.fenbenix.callback.ErrorCallback;
import com.fenbenix.h.h.callback.ResultCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.Uploader;
import com.fenbenix.util.UploadError;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own MessageCallback for discussion-list batches and as the Uploader callback for
 * voice files; every other request uses an anonymous callback.
 */
public class HardwareDiscussPresenter implements MessageCallback, Uploader.RequestCallback2 {
    private Context context;
    private HwGroupDao hwGroupDao;
    private CacheController cacheController;
    private DiscussDao discussDao;
    private Group device;
    private long userId;
    /**
     * Counts discussion-list replies since the last sync started. Only the first reply refreshes
     * the page or reports an error, and onError3 reports only while the count is 0.
     */
    private int requestCount;
    private ResultCallback listener;
    private int page;
    /**
     * Ids still to be fetched in the current sync; rebuilt on each requestDiscussList call.
     */
    private List<Long> pendingDiscussIds;
    /**
     * Ids sent in the latest batch, removed from pendingDiscussIds once that batch's reply
     * arrives.
     */
    private List<Long> lastRequestIds;
    /**
     * Reused by sendVoiceMessage to hold the saved voice row; requestDiscussList posts the final
     * cached page only while this list is empty.
     */
    private List<Broadcast> discussList;
    private Uploader uploader;
    private ResultCallback uploadListener;
    /**
     * serialNum and voiceLength are stored by uploadVoice for sendVoiceMessage, which runs later
     * from onSuccess.
     */
    private String serialNum;
    private long voiceLength;
    /**
     * MD5 of the uploaded file. It names the upload and is the key onSuccess reads the returned
     * URL from, so a second upload before the first reply replaces it.
     */
    private String fileMd5;
    private String uploadUrl = "yishuo/api_web/upload/file";
    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread constructing the
     * presenter, and Handler() throws if that thread has none. Each message carries a
     * List<Broadcast> for listener.onLoaded on that thread.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<Broadcast> discussList = (List<Broadcast>) msg.obj;
            listener.onLoaded(discussList);
        }
    };

    /**
     * Takes the DAO and cache singletons from the context; nothing is sent until a public method
     * is called.
     */
    public HardwareDiscussPresenter(Context context) {
        this.context = context;
        this.cacheController = CacheController.getInstance(context);
        this.discussDao = DiscussDao.getInstance(context);
        this.hwGroupDao = HwGroupDao.getInstance(context);
        this.discussList = new ArrayList<>();
        this.uploader = new Uploader(this);
        this.pendingDiscussIds = new ArrayList<>();
        this.lastRequestIds = new ArrayList<>();
    }

    /**
     * When networkOnly is false, the cached page is delivered at once, 20 rows per page. The
     * network refresh runs only for page 1 or below. It is triggered when there was never a sync
     * (time 0), when the stored interval has passed, or when forceSync or networkOnly is set.
     */
    public void loadDiscussions(Group device, long userId, int page, boolean forceSync, boolean networkOnly, ResultCallback listener) {
        this.page = page;
        this.device = device;
        this.userId = userId;
        this.listener = listener;
        // Current time in seconds, compared with the stored update time and interval for this
        // serial.
        long now = new Date().getTime() / 1000;

        if (!networkOnly) {
            // The page number and a page size of 20 go to the DAO together with the signed-in
            // user's id, so AppApplication.currentUser must be set.
            List<Broadcast> discussList = discussDao.getDiscusses(device.getHardwareInfo().getSerialNum(), page, 20, AppApplication.currentUser.getUserId());
            listener.onLoaded(discussList);
        }

        if (page <= 1) {
            // The stored time is a string, and Long.parseLong throws NumberFormatException if it
            // is not numeric. Example: now 1000, lastTime 400 and an interval of 300 give 600 >
            // 300, so a sync starts.
            long lastTime = Long.parseLong(cacheController.getSerialUpdateTime("hwgroup_discuss", device.getHardwareInfo().getSerialNum()));
            if (lastTime == 0 || now - lastTime > cacheController.getSerialInterval("hwgroup_discuss", device.getHardwareInfo().getSerialNum()) || forceSync || networkOnly) {
                // Reset before the request so the first list reply counts as 1 and is the one that
                // refreshes the page.
                requestCount = 0;
                requestGroupInit(lastTime);
            }

        }
    }

    /**
     * Asks the server for the ids of the device's discussions for userId, with lastUpdateTime sent
     * as 0 whatever lastTime holds. State 200 with ids starts the batch fetch, an empty id list
     * delivers an empty list, and other states pass the server message to the listener.
     */
    private void requestGroupInit(long lastTime) {
        HwGroupInitReq req = new HwGroupInitReq.Builder()
                .userId(userId)
                .serialNum(device.getHardwareInfo().getSerialNum())
                .lastUpdateTime(0l)
                .build();
        SessionManager.getInstance(context).sendBytes(-267259866, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onMessage(Frame frame) {
                // The session can deliver frames of other types to this callback; only the
                // group-init reply type is handled.
                if (frame.getMsgType() == -267259866) {
                    try {
                        HwGroupInitResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwGroupInitResp.class);
                        if (resp.state == 200) {
                            List<Long> discussIds = resp.discussIdArray;
                            if (discussIds != null && !discussIds.isEmpty()) {
                                requestDiscussList(discussIds);
                            } else {
                                if (listener != null) {
                                    listener.onLoaded(new ArrayList<Broadcast>());
                                }
                            }
                        } else {
                            listener.onMessage(resp.msg);
                        }
                    } catch (IOException e) {
                        // A parse failure reports a fixed update-failed message to the listener.
                        e.printStackTrace();
                        listener.onMessage("更新群讨论失败");
                    }
                }
            }

            @Override
            public void onError3(int error_code) {
                String error_message = "";
                // Codes 501, 503 and 504 map to the connect-fail, timeout and no-network strings,
                // and any other code falls back to connect-fail. With a null context the message
                // stays empty but is still passed on.
                switch (error_code) {
                    case 501:
                        if (context != null) {
                            error_message = context.getString(R.string.connectFail);
                        }
                        break;
                    case 503:
                        if (context != null) {
                            error_message = context.getString(R.string.overTime);
                        }
                        break;
                    case 504:
                        if (context != null) {
                            error_message = context.getString(R.string.noNetwork);
                        }
                        break;
                    default:
                        if (context != null) {
                            error_message = context.getString(R.string.connectFail);
                        }
                        break;
                }
                if (listener != null) {
                    listener.onMessage(error_message);
                }
            }
        });
    }

    /**
     * Fetches discussion contents batch by batch. Each call resets pendingDiscussIds to the given
     * ids and sends one batch with this presenter as the callback. onMessage then calls back here
     * with the ids that remain, and an empty list ends the loop.
     */
    private void requestDiscussList(List<Long> discussIds) {
        pendingDiscussIds.clear();
        pendingDiscussIds.addAll(discussIds);
        if (!discussIds.isEmpty()) {
            // ids are requested in batches taken from the end of the list
            if (discussIds.size() > 50) {
                // subList is a view of discussIds. For 120 ids it spans indices 70 to 118. After
                // the reply those 49 ids leave the pending list, and the other 71, including the
                // last id, make up the next call.
                lastRequestIds = discussIds.subList(discussIds.size() - 50, discussIds.size() - 1);
            } else {
                // With 50 ids or fewer, the whole list is one batch.
                lastRequestIds = discussIds;
            }
            HwDiscussListReq req = new HwDiscussListReq.Builder()
                    .serialNum(device.getHardwareInfo().getSerialNum())
                    .discussIdArray(lastRequestIds)
                    .userId(userId)
                    .build();
            // Replies arrive in onMessage and failures in onError3 of this class.
            SessionManager.getInstance(context).sendBytes(-267259851, req.toByteArray(), this);
        } else {
            // End of the loop: the cached page is posted through mainHandler only while the
            // discussList field is empty; the local list declared below shadows that field.
            if (discussList == null || discussList.size() == 0) {
                List<Broadcast> discussList = discussDao.getDiscusses(device.getHardwareInfo().getSerialNum(), page, 20, AppApplication.currentUser.getUserId());
                Message m = mainHandler.obtainMessage();
                m.obj = discussList;
                m.sendToTarget();
            }
        }
    }

    @Override
    public void onConnected() {

    }

    /**
     * Handles one batch reply: converts each discussion into a Broadcast, saves the rows and goes
     * on with the ids still pending. requestCount rises on every frame, including frames of other
     * types.
     */
    @Override
    public void onMessage(Frame frame) {
        try {
            requestCount++;
            if (frame.getMsgType() == -267259851) {
                final HwDiscussListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDiscussListResp.class);
                if (resp.state == 200) {
                    List<HwDiscussListResp.ObjDiscuss> discusses = resp.result.objDiscuss;
                    // The server's request time becomes this serial's update time, which
                    // loadDiscussions compares with its interval on the next load.
                    cacheController.setSerialUpdateTime("hwgroup_discuss", resp.result.thisReqTime, device.getHardwareInfo().getSerialNum());
                    List<Broadcast> discussList = new ArrayList<>();
                    for (HwDiscussListResp.ObjDiscuss discuss : discusses) {
                        // Broadcast fields carry discussion data: title is the serial,
                        // listenerCount the author id, description the nickname, cover the avatar,
                        // price the level, likeCount the type, anchorName the content, anchorId
                        // the length and duration the create time.
                        Broadcast b = new Broadcast();
                        b.setTitle(device.getHardwareInfo().getSerialNum());
                        b.setListenerCount(discuss.userId);
                        b.setDescription(discuss.nickname);
                        b.setCover(discuss.avatar);
                        b.setPrice(discuss.level);
                        b.setId(discuss.discussId);
                        b.setLikeCount(discuss.discussType);
                        b.setAnchorName(discuss.discussContent);
                        // lengths above 1000 are milliseconds
                        long length = discuss.discussLength;
                        // Example: 15000 becomes 15, while 800 and 1000 are kept as they are.
                        if (length > 1000){
                            length = length / 1000;
                        }
                        b.setAnchorId(length);
                        b.setDuration(discuss.createTime);
                        discussList.add(b);
                    }
                    if (discussList.size() > 0) {
                        discussDao.saveDiscusses(discussList, AppApplication.currentUser.getUserId());
                    }
                    // Only the first batch reloads the page from the DAO, so later batches save
                    // rows without refreshing the list shown to the listener.
                    if (requestCount == 1) {
                        List<Broadcast> list = discussDao.getDiscusses(device.getHardwareInfo().getSerialNum(), page, 20, AppApplication.currentUser.getUserId());
                        Message m = mainHandler.obtainMessage();
                        m.obj = list;
                        m.sendToTarget();
                    }
                    for (long discussId : lastRequestIds) {
                        // discussId is a primitive long, so Java boxes it and List.remove(Object)
                        // removes by value, not by index; only the first matching entry is
                        // removed.
                        pendingDiscussIds.remove(discussId);
                    }

                    // A copy is passed because requestDiscussList clears pendingDiscussIds before
                    // adding the ids back.
                    List<Long> list = new ArrayList<>();
                    list.addAll(pendingDiscussIds);
                    requestDiscussList(list);
                } else {
                    // A failed state is shown only for the first reply; later batch failures end
                    // the loop without a message.
                    if (requestCount == 1) {
                        if (listener != null) {
                            listener.onMessage(resp.msg);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during conversion or saving is reported as a parse error, again only
            // for the first reply.
            e.printStackTrace();
            if (requestCount == 1) {
                if (listener != null) {
                    listener.onMessage("解析错误");
                }
            }
        }
    }

    @Override
    public void onError3(int i) {
        String error_message = "";
        switch (i) {
            case 501:
                if (context != null) {
                    error_message = context.getString(R.string.connectFail);
                }
                break;
            case 503:
                if (context != null) {
                    error_message = context.getString(R.string.overTime);
                }
                break;
            case 504:
                if (context != null) {
                    error_message = context.getString(R.string.noNetwork);
                }
                break;
        }
        if (requestCount == 0) {
            if (listener != null) {
                listener.onMessage(error_message);
            }
        }
    }

    /**
     * Type 1 is a voice message: voicePath is uploaded first, and the message is sent once the
     * upload succeeds. Any other type sends message as text content with length 0. page is set
     * back to 1, and callback.onStart runs before anything is sent.
     */
    public void sendDiscuss(final String message, String voicePath, final long length, final String serial, final long type, final ResultCallback callback) {
        page = 1;
        callback.onStart();
        this.uploadListener = callback;
        if (type == 1) {
            uploadVoice(voicePath, length, serial, callback);
        } else {
            HwAddDiscussReq req = new HwAddDiscussReq.Builder()
                    .serialNum(serial)
                    .userId(AppApplication.currentUser.getUserId())
                    .discussType(type)
                    .discussContent(message)
                    .discussLength(0l)
                    .build();
            SessionManager.getInstance(context).sendBytes(-267259850, req.toByteArray(), new MessageCallback() {
                @Override
                public void onConnected() {
                    // onStart can therefore run twice for a text message, once above and once on
                    // connect.
                    callback.onStart();
                }

                @Override
                public void onMessage(Frame frame) {
                    try {
                        HwAddDiscussResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwAddDiscussResp.class);
                        if (resp.state == 200) {
                            final Broadcast b = new Broadcast();
                            b.setId(resp.result.discussId);
                            // The new id also becomes the row's sort index.
                            b.setSortIndex(resp.result.discussId);
                            b.setTitle(serial);
                            b.setListenerCount(AppApplication.currentUser.getUserId());
                            b.setLikeCount(type);
                            b.setAnchorName(message);
                            b.setAnchorId(0l);
                            b.setDuration(resp.result.createTime);
                            // The update time is stored under the serial of device, which an
                            // earlier loadDiscussions call sets, not under serial.
                            cacheController.setSerialUpdateTime("hwgroup_discuss", resp.result.createTime, device.getHardwareInfo().getSerialNum());
                            b.setJoinCount(0l);
                            b.setEndTime(AppApplication.currentUser.getUserId());
                            b.setDescription(AppApplication.currentUser.getNickname());
                            b.setCover(AppApplication.currentUser.getAvatar());
                            b.setPrice(AppApplication.currentUser.getLevel());
                            // The row is saved on a worker thread and handed back through
                            // mainHandler, so callback.onLoaded runs on the handler's thread with
                            // a one-item list.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final List<Broadcast> list = new ArrayList<>();
                                    list.add(b);
                                    discussDao.saveDiscusses(list, AppApplication.currentUser.getUserId());
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (callback != null) {
                                                callback.onLoaded(list);
                                            }
                                        }
                                    });
                                }
                            }).start();

                        } else {
                            // Any non-200 state is reported as the user not being in the group.
                            Log.i("硬件群讨论", "发送失败:用户不在群内");
                            if (callback != null) {
                                callback.onMessage("用户不在群内");
                            }
                        }
                    } catch (IOException e) {
                        // A parse failure is only logged; the callback gets no message.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError3(int i) {
                    Log.i("硬件群讨论", "发送失败:" + i);
                    // 504 gives a no-network message, and every other code a generic send failure.
                    if (i == 504) {
                        if (callback != null) {
                            callback.onMessage("没有网络连接，请检查网络");
                        }
                    } else {
                        if (callback != null) {
                            callback.onMessage("发送失败");
                        }
                    }

                }
            });
        }
    }

    /**
     * Second step of a voice send, called from onSuccess with the uploaded file's URL. It reads
     * serialNum and voiceLength stored by uploadVoice and reports to uploadListener rather than to
     * a callback argument.
     */
    private void sendVoiceMessage(String voiceUrl) {
        HwAddDiscussReq req = new HwAddDiscussReq.Builder()
                .serialNum(serialNum)
                .userId(AppApplication.currentUser.getUserId())
                .discussType(1l)
                .discussContent(voiceUrl)
                .discussLength(voiceLength / 1000)
                .build();
        SessionManager.getInstance(context).sendBytes(-267259850, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    HwAddDiscussResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwAddDiscussResp.class);
                    if (resp.state == 200) {
                        final Broadcast b = new Broadcast();
                        b.setId(resp.result.discussId);
                        b.setTitle(serialNum);
                        b.setListenerCount(AppApplication.currentUser.getUserId());
                        b.setLikeCount(1L);
                        // The content returned by the server passes through AppUtils.toAudioUrl
                        // before it is stored.
                        b.setAnchorName(AppUtils.toAudioUrl(resp.result.discussContent));
                        b.setAnchorId(voiceLength / 1000);
                        b.setDuration(resp.result.createTime);
                        cacheController.setSerialUpdateTime("hwgroup_discuss", resp.result.createTime, device.getHardwareInfo().getSerialNum());
                        b.setJoinCount(0l);
                        b.setEndTime(AppApplication.currentUser.getUserId());
                        b.setDescription(AppApplication.currentUser.getNickname());
                        b.setCover(AppApplication.currentUser.getAvatar());
                        b.setPrice(AppApplication.currentUser.getLevel());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The discussList field is cleared and reused for the single voice
                                // row, which leaves it non-empty for requestDiscussList's final
                                // check.
                                discussList.clear();
                                discussList.add(b);
                                discussDao.saveDiscusses(discussList, (int) AppApplication.currentUser.getUserId());
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadListener.onLoaded(discussList);
                                    }
                                });
                            }
                        }).start();

                    } else {
                        Log.i("硬件群讨论", "发送失败:用户不在群内");
                        if (uploadListener != null) {
                            uploadListener.onMessage("用户不在群内");
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError3(int i) {
                Log.i("硬件群讨论", "发送失败:" + i);
                if (uploadListener != null) {
                    if (i == 504) {
                        uploadListener.onMessage("没有网络连接，请检查网络");
                    } else {
                        uploadListener.onMessage("发送失败");
                    }
                }
            }
        });
    }

    /**
     * The local row is deleted only after the server returns 200. Success is reported through
     * onDeleted with the discussId cast to int.
     */
    public void deleteDiscuss(final long discussId, final String serial, long userId, final ErrorCallback callback) {
        HwDeleteDiscussReq.Builder builder = new HwDeleteDiscussReq.Builder();
        builder.deleteDiscussId(discussId);
        builder.serialNum(serial);
        builder.userId(userId);
        SessionManager.getInstance(context).sendBytes(-267259818, builder.build().toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                // Frames of other types reaching this callback are ignored.
                if (frame.getMsgType() == -267259818) {
                    try {
                        HwDeleteDiscussResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDeleteDiscussResp.class);
                        if (resp.state == 200) {
                            discussDao.deleteDiscuss(discussId, serial, AppApplication.currentUser.getUserId());
                            if (callback != null) {
                                callback.onDeleted((int)discussId);
                            }
                        } else {
                            if (callback != null) {
                                callback.onErrorMessage(resp.msg);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onErrorMessage("删除失败");
                        }
                    }
                }
            }

            @Override
            public void onError3(int i) {
                if (callback != null) {
                    if (i == 504) {
                        callback.onErrorMessage("没有网络连接，请检查网络");
                    } else {
                        callback.onErrorMessage("删除失败");
                    }
                }
            }
        });
    }

    /**
     * Changes only the local read state; nothing is sent to the server.
     */
    public void markRead(String serial, long discussId, long readState){
        discussDao.updateReadState(discussId, serial, readState);
    }

    /**
     * First step of a voice send: stores the serial, length and listener in fields for onSuccess
     * and sendVoiceMessage, then uploads the file. A missing file reports an error and stops here.
     */
    private void uploadVoice(String voicePath, long length, String serial, ResultCallback callback) {
        this.uploadListener = callback;
        this.serialNum = serial;
        this.voiceLength = length;
        File file = new File(voicePath);
        if (!file.exists()) {
            Log.i("硬件群讨论", "发送失败:声音文件不存在");
            callback.onMessage("声音文件不存在");
        } else {

            String str = null;
            try {
                // This digest is only logged; a failure to compute it leaves str null.
                str = FileDigest.md5(voicePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.i("硬件群讨论", "MD5--str:"+str+":路径--"+voicePath);
            // The file's MD5 is both its key in fileParam and its name in params. onSuccess later
            // reads the uploaded URL from the response's data object under this key.
            fileMd5 = FileDigest.md5(file);
            Map<String, String> fileParam = new HashMap<>();
            fileParam.put(fileMd5, voicePath);
            String fileName = fileMd5;
            HashMap<String, String> param = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            params.put("file", fileName);
            Log.i("硬件群讨论", "MD5:"+fileMd5+":路径--" + voicePath);
            // Progress and results come back through onProgress, onSuccess and onError of this
            // class.
            uploader.uploadFiles(uploadUrl, fileMd5, (int) length, fileParam, params, param,
                    false, true);
        }
    }

    /**
     * Expects a JSON body with an integer code. On 200, data maps the file's MD5 to its URL, which
     * is sent as the voice message. Another code passes msg to the listener, and any JSON error
     * reports a server error.
     */
    @Override
    public void onSuccess(String url, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                final String pathUrl = jsonObjectData.getString(fileMd5);
                sendVoiceMessage(pathUrl);
            } else {
                String msg = jsonObject.getString("msg");
                uploadListener.onMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("硬件群讨论", "上传失败:服务器返回错误");
            uploadListener.onMessage("服务器返回错误");
        }
    }

    /**
     * Fetches new discussions for every device of userId at once. For each device the reply's
     * request time becomes that serial's update time. A device with discussions also gets its rows
     * saved, callback.onLoaded(null) called and its group's newMessage column set to 3, so
     * onLoaded can run several times or never for one reply.
     */
    public void fetchNewDiscuss(long userId, final ResultCallback callback){
        HwDiscussNewReq req = new HwDiscussNewReq.Builder()
                .userId(userId)
                .build();
        SessionManager.getInstance(context).sendBytes(-267259783, req.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    HwDiscussNewResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwDiscussNewResp.class);
                    List<HwDiscussNewResp.ObjHw> objHws = resp.result.objHw;
                    for (int i = 0; i < objHws.size(); i++){
                        cacheController.setSerialUpdateTime("hwgroup_discuss", resp.result.thisReqTime, objHws.get(i).serialNum);
                        List<HwDiscussNewResp.ObjDiscuss> discusses = objHws.get(i).objDiscuss;
                        List<Broadcast> discussList = new ArrayList<>();
                        String serial = objHws.get(i).serialNum;
                        if (discusses.size() > 0) {
                            for (HwDiscussNewResp.ObjDiscuss discuss : discusses) {
                                Broadcast b = new Broadcast();
                                b.setTitle(objHws.get(i).serialNum);
                                b.setListenerCount(discuss.userId);
                                b.setDescription(discuss.nickname);
                                b.setCover(discuss.avatar);
                                b.setPrice(discuss.level);
                                b.setId(discuss.discussId);
                                b.setLikeCount(discuss.discussType);
                                b.setAnchorName(discuss.discussContent);
                                long length = discuss.discussLength;
                                if (length > 1000){
                                    length = length / 1000;
                                }
                                b.setAnchorId(length);
                                b.setDuration(discuss.createTime);
                                discussList.add(b);
                            }
                            if (discussList.size() > 0){
                                discussDao.saveDiscusses(discussList, userId);

                            }
                            if (callback != null) {
                                callback.onLoaded(null);
                            }
                            String[] tag = new String[]{"newMessage"};
                            String[] vals = new String[]{"3"};
                            if (hwGroupDao != null) {
                                hwGroupDao.updateGroup(tag, vals, serial, AppApplication.currentUser.getUserId());
                            }
                        }
                    }
                    // Runs once after all devices are processed, with clear type 3.
                    buildIncClearReq(3, userId);
                } catch (Exception e) {
                    // Any failure, including a null result or device list, reaches the callback as
                    // an empty message.
                    if (callback != null) {
                        callback.onMessage("");
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError3(int i) {
                if (callback != null) {
                    callback.onMessage("");
                }
            }
        });
    }

    /**
     * Builds an increment-clear request from the clear type and user id.
     */
    private void buildIncClearReq(int type, long userId){
        HwIncClearReq req = new HwIncClearReq.Builder()
                .clearType(type)
                .userId(userId)
                .build();
    }

    @Override
    public void onError(String url, UploadError error) {
        uploadListener.onMessage("发送失败");
        Log.i("硬件群讨论", "上传失败:"+error);
    }

    @Override
    public void onProgress(String url, int percent) {

    }
}
