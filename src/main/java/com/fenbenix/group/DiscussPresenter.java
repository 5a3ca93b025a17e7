/*
 * Loads, caches and sends the discussions of one group and hands them to a ResultCallback.
 * loadDiscuss first shows the database page through refreshTask, then uses the stored update time
 * and interval to decide between an id-list request, direct detail requests, or nothing. onMessage
 * chains detail requests batch by batch, saves each batch and reloads the page through refreshTask
 * and uiHandler. Sending goes straight to sendDiscuss, or through a file upload whose reply, via
 * onSuccess and handleUploadResult, sends the file URL. fetchNewGroupDiscuss runs apart with its
 * own callback, while the other flows share fields that later calls overwrite and that async
 * replies read when they arrive.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.DiscussListInitReq;
import Jjd.messagePush.vo.group.req.DiscussListReq;
import Jjd.messagePush.vo.group.req.GroupDiscussNewReq;
import Jjd.messagePush.vo.group.req.IncClearReq;
import Jjd.messagePush.vo.group.req.SendDiscussReq;
import Jjd.messagePush.vo.group.resp.DiscussListIncResp;
import Jjd.messagePush.vo.group.resp.DiscussListResp;
import Jjd.messagePush.vo.group.resp.GroupDiscussNewResp;
import Jjd.messagePush.vo.group.resp.SendDiscussResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao2;
import com.fenbenix.database.GroupDao;
import com.fenbenix.h.h.callback.ResultCallback;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Group;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscussPresenter implements MessageCallback,Uploader.RequestCallback2{

    //本地存储相关
    private GroupDao groupDao;
    /**
     * Holds the per-group update time and refresh interval under the key "discuss"; loadDiscuss
     * compares against them and onMessage advances the update time.
     */
    private CacheController discussStore;                //缓存加载相关
    private DiscussDao2 discussDao;         //讨论数据库操作
    /**
     * True only while the id-list reply is awaited; onMessage uses it to tell that reply from
     * detail replies and clears it on the first frame it sees.
     */
    private boolean loading = false;               //标记本地和服务器加载状态
    /**
     * Current page as last read from the database by refreshTask; refreshTask saves it back before
     * re-reading it, and sendDiscuss copies it instead of changing it.
     */
    private List<Broadcast> discussList;
    /**
     * Replaced by each public entry point; async replies report to whichever listener is set when
     * they arrive.
     */
    private ResultCallback listener;


    private Group group;
    private long userId;
    private Context context;
    /**
     * Page number passed to getDiscusses with a page size of 20; only page 1 or lower lets
     * loadDiscuss contact the server.
     */
    private int page;
    /**
     * Voice length kept by uploadFile so handleUploadResult can send it once the upload reply
     * arrives.
     */
    private long duration;
    //异步数据相关
    private Uploader uploader;
    /**
     * Digest of the uploaded file; it is the upload key and also the key under which the reply's
     * data holds the file URL.
     */
    private String fileHash;
    /**
     * Group of the pending upload, set by uploadFile; separate from group, which loadDiscuss sets.
     */
    private long groupId;
    /**
     * Detail replies received since the last reset in loadDiscuss; the value 1 marks the first
     * batch, which triggers a page refresh.
     */
    private int loadCount;

    /**
     * Cleared and refilled on every fetchDiscussDetails call.
     */
    private List<Long> pendingIds;      //初次加载尚未加载完毕的id列表
    /**
     * Ids in the detail request currently out; onMessage removes them from pendingIds when a
     * detail reply arrives.
     */
    private List<Long> lastIds;


    /**
     * uiHandler is built by its field initializer before this body runs, so it belongs to the
     * constructing thread.
     */
    public DiscussPresenter(Context context){
        this.context = context;
        discussStore = CacheController.getInstance(context);
        discussDao = DiscussDao2.getInstance(context);
        groupDao = GroupDao.getInstance(context);
        discussList = new ArrayList<>();
        uploader = new Uploader(this);
        pendingIds = new ArrayList<>();
        lastIds = new ArrayList<>();
    }

    /**
     * Sets the fields first and then starts refreshTask, which reads group and page, so local data
     * is shown before any server reply. For page 1 or lower, a stored update time of zero counts
     * as never loaded: the group's own discussion ids are fetched directly if present, otherwise
     * the id list is requested. With a stored time, a list request goes out only when the interval
     * has passed or forceUpdate is set. Example: update time 1000, interval 300 and now 1400 give
     * 400 > 300, so lastUdpTime 1000 is sent. Later pages only read the database.
     */
    public void loadDiscuss(Group group,long userId,int page,boolean forceUpdate,ResultCallback listener){
        this.page = page;
        this.group = group;
        this.userId = userId;
        this.listener = listener;

        // Milliseconds are divided by 1000 so the value can be compared with the stored update
        // time.
        long currentTime = new Date().getTime()/1000;
        //将本地数据库内容进行加载
        new Thread(refreshTask).start();


        if (page <= 1){
            //对讨论缓存列表进行判断
            long updateTime = Long.parseLong(discussStore.getGroupUpdateTime("discuss",group.getGroupId()));
            if (updateTime == 0){
                //第一次加载，如果group中的discussIds不为空则直接请求详情
                if (group.getGroupDiscussIds() != null && group.getGroupDiscussIds().size() > 0){
                    //send detail request
                    loadCount = 0;
                    // loading stays false, so the coming reply is handled as a detail batch.
                    loading = false;
                    fetchDiscussDetails(group.getGroupDiscussIds());
                }else{
                    //send id request
                    loadCount = 0;
                    // Set before sending so that onMessage parses the reply as the id list.
                    loading = true;
                    DiscussListReq discussListReq = new DiscussListReq.Builder().groupId(group.getGroupId())
                            .userId(userId).lastUdpTime(updateTime).build();
                    // This presenter is the callback, so the reply arrives in onMessage.
                    SessionManager.getInstance(context).sendBytes(-267980768,
                            discussListReq.toByteArray(), this);
                }

            }else {
                //对时间间隔及强制更新进行评估
                if (currentTime - updateTime > discussStore.getGroupInterval("discuss",group.getGroupId()) || forceUpdate){
                    loadCount = 0;
                    loading = true;
                    DiscussListReq discussListReq = new DiscussListReq.Builder().groupId(group.getGroupId())
                            .userId(userId).lastUdpTime(updateTime).build();
                    SessionManager.getInstance(context).sendBytes(-267980768,
                            discussListReq.toByteArray(), this);
                }
            }
        }

    }

    /**
     * Records all given ids as pending and requests details for one batch: the whole list when it
     * has 50 ids or fewer, otherwise a slice from its end, remembered in lastIds. onMessage calls
     * this again with the ids still pending, so batches go out one after another until the list is
     * empty. With an empty list and no local page, the listener gets an empty message.
     */
    private void fetchDiscussDetails(List<Long> discussIds){
        // Clearing comes first, which is why onMessage passes a copy instead of pendingIds itself.
        pendingIds.clear();                 //清除未获取列表
        pendingIds.addAll(discussIds);      //将所有详情需求id添加至待获取列表
        if (!discussIds.isEmpty()){
            if (discussIds.size() > 50){
                //最后一组id
                this.lastIds = discussIds.subList(discussIds.size() - 50,discussIds.size() - 1);
                //分割id数组进行分批请求
                DiscussListInitReq discussListInitReq = new DiscussListInitReq.Builder().userId(userId)
                        .groupId(group.getGroupId()).discussIdArray(lastIds).build();
                SessionManager.getInstance(context).sendBytes(-267980777,
                        discussListInitReq.toByteArray(), this);
            }else{
                //直接请求
                this.lastIds = discussIds;
                DiscussListInitReq discussListInitReq = new DiscussListInitReq.Builder().userId(userId)
                        .groupId(group.getGroupId()).discussIdArray(discussIds).build();
                SessionManager.getInstance(context).sendBytes(-267980777,
                        discussListInitReq.toByteArray(), this);
            }
        }else if (discussList == null || discussList.size() == 0){
            listener.onMessage("");
        }

    }

    /**
     * Sends one discussion as the current user. On success it shows the new item at once by
     * appending it to a copy of discussList that reaches listener.onLoaded through uiHandler; the
     * item is not written to the database here. Failures of every kind reach listener.onMessage
     * with the same text.
     */
    public void sendDiscuss(final long groupId, final long discussType, final String content, final long length){
        SendDiscussReq sendDiscussReq = new SendDiscussReq.Builder().groupId(groupId)
                .userId(AppApplication.currentUser.getUserId()).discussType(discussType).discussString(content)
                .discussLength(length).build();
        SessionManager.getInstance(context).sendBytes(-267980781, sendDiscussReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {
                // Reads the listener field at call time, so the listener set by the latest entry
                // point receives it.
                listener.onStart();
            }

            @Override
            public void onMessage(Frame frame) {
                try {
                    final SendDiscussResp sendDiscussResp = PushHandler.getInstance().wire
                            .parseFrom(frame.getMsg(),SendDiscussResp.class);
                    // On success the new item is built off the main thread and sent to the UI
                    // together with a copy of the current list.
                    if (sendDiscussResp.state == 200){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Broadcast fields are reused: type in likeCount, text or URL in
                                // anchorName, group id in createdAt, sender id in listenerCount
                                // and endTime, server id and send time in id and duration.
                                Broadcast discuss = new Broadcast();
                                discuss.setLikeCount(discussType);
                                discuss.setAnchorName(content);
                                discuss.setCreatedAt(groupId);
                                discuss.setListenerCount(AppApplication.currentUser.getUserId());
                                discuss.setEndTime(AppApplication.currentUser.getUserId());
                                discuss.setDescription(AppApplication.currentUser.getNickname());
                                discuss.setCover(AppApplication.currentUser.getAvatar());
                                discuss.setLive(AppApplication.currentUser.isLive());
                                discuss.setId(sendDiscussResp.discussId.longValue());
                                discuss.setDuration(sendDiscussResp.sendTime.longValue());

                                Message message = new Message();
                                // The shared discussList is copied, so this background thread does
                                // not change it.
                                List<Broadcast> sentList = new ArrayList<>(discussList);
                                sentList.add(discuss);
                                message.obj = sentList;

                                uiHandler.sendMessage(message);
                            }
                        }).start();
                    }else{
                        listener.onMessage("发送失败,请稍后再试.");
                    }
                } catch (IOException e) {
                    listener.onMessage("发送失败,请稍后再试.");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode) {
                listener.onMessage("发送失败,请稍后再试.");
            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * built the presenter; lists from refreshTask and sendDiscuss both reach listener.onLoaded
     * through it.
     */
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //发现更新，通知ui进行更新
            listener.onLoaded((List<Broadcast>) msg.obj);
        }
    };

    /**
     * Runs on a background thread: it saves the current discussList, re-reads page `page` of 20
     * rows for the group and current user, and posts that list to uiHandler.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            if (discussList.size() > 0){
                //当从服务器刷新到数据，将其写入数据库
                discussDao.saveDiscusses(discussList,(int) AppApplication.currentUser.getUserId());
            }
            //刷新本地缓存数据
            discussList = discussDao.getDiscusses(group.getGroupId()+"",AppApplication.currentUser.getUserId()+"",page,20);
            message.obj = discussList;
            uiHandler.sendMessage(message);
        }
    };

    @Override
    public void onConnected() {

    }

    @Override
    public void onMessage(Frame frame) {
        // Handles replies to both request types sent with this presenter as callback. The first
        // frame after an id-list request is taken as the id list; every other frame counts as a
        // detail reply.
        try{
            if (loading){
                //处于初次请求状态，尚未加载完毕
                loading = false;
                //处理返回的讨论id解析
                if (frame.getMsgType() == -267980768){
                    DiscussListIncResp discussListIncResp = PushHandler.getInstance().wire
                            .parseFrom(frame.getMsg(),DiscussListIncResp.class);
                    if (discussListIncResp.state == 200){
                        fetchDiscussDetails(discussListIncResp.result.discussIdArray);
                    }else{
                        listener.onMessage(discussListIncResp.msg);
                    }
                }
            }else{
                // loadCount counts detail replies; each one is saved to the database from a list of
                // its own, and the first and the last one trigger the reload below.
                loadCount++;
                //处于发现更新，已经加载完毕，更新页面
                List<Broadcast> batch = new ArrayList<>();
                // The loop variable is a primitive long, so remove boxes it to Long and removes by
                // value, not by index.
                for (long  id: lastIds){
                    pendingIds.remove(id);      //从待检测列表中移除已加载项
                }
                List<Long> leftIds = new ArrayList<>();
                // The next batch is requested from this copy before the current reply is parsed,
                // so lastIds already names that batch by the time of the next reply. An empty copy
                // ends the chain.
                leftIds.addAll(pendingIds);

                //载入下一组数据
                fetchDiscussDetails(leftIds);
                // Only frames of the detail type are parsed; frames of other types still count in
                // loadCount.
                if (frame.getMsgType() == -267980777){
                    //直接处理返回的讨论内容解析
                    DiscussListResp discussListResp = PushHandler.getInstance().wire
                            .parseFrom(frame.getMsg(),DiscussListResp.class);
                    if (discussListResp.state ==200){
                        List<DiscussListResp.ObjDiscuss> discusses = discussListResp.objDiscuss;

                        // The server's time is stored so the next loadDiscuss measures the
                        // interval from it and sends it as lastUdpTime.
                        discussStore.setGroupUpdateTime("discuss",discussListResp.thisUpdTime.longValue(),group.getGroupId());

                        for (DiscussListResp.ObjDiscuss discuss: discusses){
                            // Mapping onto Broadcast: nickname to description, avatar to cover,
                            // time to duration, text to anchorName, level to price, length in
                            // seconds to anchorId, type to likeCount and sender to listenerCount.
                            Broadcast anchorInfo = new Broadcast();
                            anchorInfo.setId((int)discuss.discussId.longValue());
                            anchorInfo.setCreatedAt(group.getGroupId());
                            anchorInfo.setDescription(discuss.nickname);
                            anchorInfo.setCover(discuss.avatar);
                            anchorInfo.setDuration(discuss.discussTime.longValue());

                            anchorInfo.setAnchorName(discuss.discussString);
                            anchorInfo.setPrice(discuss.level.longValue());
                            // Lengths above 1000 are divided by 1000, and the result is capped at
                            // 60. Example: 45000 gives 45, 90000 gives 90 and then 60, and 800
                            // stays 800 and then becomes 60.
                            long voiceTime = discuss.discussLength;
                            if (voiceTime > 1000){
                                voiceTime = voiceTime / 1000;
                            }

                            if (voiceTime > 60){
                                anchorInfo.setAnchorId(60L);
                            }else{
                                anchorInfo.setAnchorId((int)voiceTime);
                            }
                            anchorInfo.setLikeCount((int)discuss.discussType.longValue());
                            anchorInfo.setListenerCount((int)discuss.userId.longValue());
                            batch.add(anchorInfo);
                        }
                        // Only this batch is saved here; the page shown is reloaded from the
                        // database.
                        discussDao.saveDiscusses(batch,(int) AppApplication.currentUser.getUserId());
                        // Example: with three batches, refresh runs after the first reply
                        // (loadCount 1) and after the third, which leaves no ids pending.
                        if (loadCount == 1 || leftIds.isEmpty()){
                            //第一批和最后一批加载完成后刷新页面
                            new Thread(refreshTask).start();
                        }
                    }else{
                        listener.onMessage(discussListResp.msg);
                    }
                }
            }
        }catch (IOException e){
            e.printStackTrace();
            listener.onMessage("解析错误");
        }
    }

    @Override
    public void onError(int errorCode) {
        // Known codes map to localized strings when a context is present; any other code, or a
        // null context, gives an empty message.
        String errorMessage = "";
        switch (errorCode){
            case 501:
                if (context != null){
                    errorMessage = context.getString(R.string.connectFail);
                }
                break;
            case 503:
                if (context != null){
                    errorMessage = context.getString(R.string.overTime);
                }
                break;
            case 504:
                if (context != null){
                    errorMessage = context.getString(R.string.noNetwork);
                }
                break;
        }
       listener.onMessage(errorMessage);
    }


    /**
     * Type 1 uploads the voice file at path and sends its URL once the upload succeeds; any other
     * type sends content right away as that discussion type.
     */
    public void sendDiscussMessage(String content,String path,long voiceTime,final long groupId,int type,ResultCallback listener){

        this.listener = listener;
        // Reset to 1 so that a later refreshTask reads the first page.
        page = 1;
        // Called before the upload or send starts; the onConnected callback in sendDiscuss also
        // calls onStart.
        listener.onStart();
        if (type == 1){
            uploadFile(path,voiceTime,groupId,listener);
        }else{
            sendDiscussByType(type,content,groupId,listener);
        }
    }

    /**
     * 将消息标记为已读
     */
    public void markRead(long groupId,long discussId,long readState){
        // All three values go to the DAO as strings.
        discussDao.updateReadState(""+groupId,""+discussId,""+readState);
    }

    /**
     * Non-voice types are sent with length 0.
     */
    private void sendDiscussByType(int type,String content,long groupId,ResultCallback listener){
        this.listener =  listener;
        sendDiscuss(groupId,type,content,0);
    }

    /**
     * Keeps the group and length in fields for handleUploadResult, then uploads the file keyed by
     * its digest. The duration is sent in whole seconds, from 1 to 60: 2500 ms gives 2, 500 ms
     * gives 1, and 75000 ms gives 75 and then 60.
     */
    private void uploadFile(String path,long voiceTime,long id,ResultCallback listener){
        this.listener = listener;
        groupId = id;
        duration = voiceTime;
        fileHash = FileDigest.digest(new File(path));

        int time = (int)(voiceTime / 1000 >= 1 ? voiceTime / 1000 : 1);
        if (time > 60){
            time = 60;
        }
        Map<String,String> filePaths = new HashMap<>();
        filePaths.put(fileHash,path);
        Map<String,String> params = new HashMap<>();
        params.put("file", fileHash);
        HashMap<String,String> bodyData = new HashMap<>();
        // The reply arrives in onSuccess or onError, because this presenter is the uploader's
        // callback.
        uploader.uploadFiles("yishuo/api_web/upload/file",
                fileHash,time,filePaths,params,bodyData,false,true);
    }

    /**
     * The server returns the file URL under the file hash key; a non-200 code or a missing key
     * is reported to the listener as a send failure.
     */
    private void handleUploadResult(JSONObject jsonObject){
        try {
            int code = jsonObject.getInt("code");
            if (code == 200){
                JSONObject data = jsonObject.getJSONObject("data");
                String url = data.getString(fileHash);
                // Sent as type 1, with the file URL as text and the length as given to uploadFile.
                sendDiscuss(groupId,1,url,duration);
            }else{
                listener.onMessage("发送失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onMessage("发送失败");
        }
    }

    @Override
    public void onProgress(String s, int i) {

    }

    @Override
    public void onSuccess(String s, String s1) {
        try {
            // Malformed JSON gets a message of its own, different from the send failures in
            // handleUploadResult.
            handleUploadResult(new JSONObject(s1));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onMessage("服务器返回错误");
        }
    }

    @Override
    public void onError(String s, UploadError uploadError) {
        listener.onMessage("发送失败");
    }

    /**
     * Asks the server for new discussions across the user's groups and reports them to the given
     * callback, which may be null. It does not use or change listener, discussList or group. A
     * state-200 reply yields onLoaded with the converted list, which may be empty; a failure
     * yields onMessage with an empty string.
     */
    public void fetchNewGroupDiscuss(final long userId, final ResultCallback callback){
        GroupDiscussNewReq discussNewReq = new GroupDiscussNewReq.Builder().userId(userId).build();
        SessionManager.getInstance(context).sendBytes(-267980763, discussNewReq.toByteArray(), new MessageCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onMessage(Frame frame) {
                if (frame.getMsgType() == -267980763){
                    try {
                        GroupDiscussNewResp discussNewResp = PushHandler.getInstance().wire
                                .parseFrom(frame.getMsg(),GroupDiscussNewResp.class);
                        if (discussNewResp.state == 200){
                            List<GroupDiscussNewResp.ObjGroup> objGroups = discussNewResp.result.objGroup;
                            List<Broadcast> newDiscusses = new ArrayList<>();
                            if (objGroups.size() > 0){
                                for (int i = 0;i < objGroups.size();i++){
                                    List<GroupDiscussNewResp.ObjDiscuss> discusses = objGroups.get(i).objDiscuss;
                                    // Each group carries its own id, which is stored on its
                                    // discussions.
                                    long groupId = objGroups.get(i).groupId;
                                    for (GroupDiscussNewResp.ObjDiscuss discuss: discusses){
                                        Broadcast anchorInfo = new Broadcast();
                                        anchorInfo.setId((int)discuss.discussId.longValue());
                                        anchorInfo.setCreatedAt(groupId);
                                        anchorInfo.setDescription(discuss.nickname);
                                        anchorInfo.setCover(discuss.avatar);
                                        anchorInfo.setDuration(discuss.discussTime.longValue());

                                        anchorInfo.setAnchorName(discuss.discussString);
                                        anchorInfo.setPrice(discuss.level.longValue());
                                        // Same length rule as in onMessage: values above 1000 are
                                        // divided by 1000, then capped at 60.
                                        long voiceTime = discuss.discussLength;
                                        if (voiceTime > 1000){
                                            voiceTime = voiceTime / 1000;
                                        }

                                        if (voiceTime > 60){
                                            anchorInfo.setAnchorId(60L);
                                        }else{
                                            anchorInfo.setAnchorId((int)voiceTime);
                                        }
                                        anchorInfo.setLikeCount((int)discuss.discussType.longValue());
                                        anchorInfo.setListenerCount((int)discuss.userId.longValue());
                                        // Results are collected in a list of their own for this
                                        // response.
                                        newDiscusses.add(anchorInfo);

                                        // Sets the group's newMessage column to "3"; this runs
                                        // once per discussion, so a group with several discussions
                                        // gets the same write several times.
                                        String[] edit = new String[]{"newMessage"};
                                        String[] update = new String[]{"3"};
                                        groupDao.updateGroup(edit,update,groupId+"");
                                    }
                                }
                            }

                            if (newDiscusses.size() > 0){
                                //当从服务器刷新到数据，将其写入数据库
                                discussDao.saveDiscusses(newDiscusses,(int) userId);
                            }
                            if (callback != null){
                                callback.onLoaded(newDiscusses);
                            }
                            sendClearNotice(3,userId);
                        }else if (callback != null){
                            callback.onMessage("");
                        }
                    } catch (Exception e) {
                        // Catching Exception also turns a null result or field into the failure
                        // callback.
                        if (callback != null){
                            callback.onMessage("");
                        }
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onError(int errorCode) {
                if (callback != null){
                    callback.onMessage("");
                }
            }
        });
    }

    private void sendClearNotice(int messageType,long userId){
        IncClearReq incClearReq = new IncClearReq.Builder().userId(userId).clearType(messageType).build();

    }

}
