/*
 * A bound service that uploads one recorded draft audio at a time and then publishes it. startSync
 * sets the ProgramInfo task's bitDepth to 1, which updateSyncState writes to the draft table as
 * syncState, and starts HashCheckThread to send the file's MD5 to the hash-check path. Uploader
 * answers through onSuccess, onError and onProgress, which tell requests apart by path. An error
 * on the hash check starts the file upload, and a code 200 upload reply sends a release request
 * over SessionManager. A successful release stores the voice, sets state 2 and deletes the draft.
 * Results reach the UI as CategoryEntry events with codes 700, 701 and 702.
 */
package com.fenbenix.service;

import Jjd.messagePush.vo.voice.req.AppReleaseVoiceReq;
import Jjd.messagePush.vo.voice.resp.AppReleaseVoiceResp;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.model.CategoryEntry;
import com.fenbenix.model.ProgramInfo;
import com.fenbenix.model.SongInfo;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.FileDigest;
import com.fenbenix.util.UploadError;
import com.fenbenix.util.Uploader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 同步音频服务
 */
public class SyncAudioService extends Service implements Uploader.RequestCallback2
{
	/**
	 * The one task in progress, shared by every callback; each startSync replaces it. getAlbum
	 * holds the local file path and getBitDepth the sync state (0 failed, 1 syncing, 2 done).
	 */
	private ProgramInfo syncTask;
	private DraftVoiceDao draftDao;
	private ReleaseVoiceDao voiceDao;
	private Uploader uploader;
	private HashCheckThread hashCheckThread;
	/**
	 * Set by HashCheckThread; used as the form key for the upload and as the key read from the
	 * upload response.
	 */
	private String fileMd5;
	
	private String hashCheckPath = "yishuo/api_web/upload/voice_file_hash_check";
	
	@Override
	public void onCreate() 
	{
		uploader = new Uploader(this);
		draftDao = new DraftVoiceDao(this);
		voiceDao = new ReleaseVoiceDao(this);
		super.onCreate();
	}
	 @Override
		public IBinder onBind(Intent arg0) 
		{
		    return binder= new SyncBinder();
		}
	  
	
    /**
     * 同步音频服务绑定类
     */
    public class SyncBinder extends Binder implements IBinder{
    	public SyncAudioService getService(){
    		return SyncAudioService.this;
    	}
    }
    private SyncBinder binder;
    
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	/**
	 * Needs onCreate to have run, since updateSyncState uses draftDao; the task must not be null.
	 */
	public void startSync(ProgramInfo task)
	{
		syncTask = task;
		syncTask.setBitDepth(1);
		updateSyncState();
		hashCheckThread = new HashCheckThread();
		hashCheckThread.start();
	}
	
	 @Override
	public void onSuccess(String path, String respJSON) {
		 if(hashCheckPath.equals(path)){
			if(respJSON != null){
				try
				{
					JSONObject json = new JSONObject(respJSON);
					if(json.getInt("code") == 200) {
						String status = json.getString("msg");
						if ("VOICE_FILE_EXIST".equals(status)){
							
						}
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}else if("yishuo/api_web/upload/file".equals(path)){
			if(respJSON != null){
				try
				{
					JSONObject json = new JSONObject(respJSON);
					int code = json.getInt("code");
					if(code == 200){
						JSONObject jd = json.getJSONObject("data");
						// The response's data object maps the MD5 key to the stored file path.
						String voicePath = jd.getString(fileMd5);
						ArrayList<String> voicePic = new ArrayList<String>();
						// Publishes with an empty name and description, zero ids, no pictures and
						// the task's getTrackNo as the length.
						AppReleaseVoiceReq.Builder b = new AppReleaseVoiceReq.Builder()
						.userId(AppApplication.currentUser.getUserId())
						.voiceName("")
						.voicePath(voicePath)
						.voiceDesc("")
						.voiceId(0l)
						.groupId(0l)
						.activityId(0l)
						.voiceLength((long)syncTask.getTrackNo())
						.voicePic(voicePic);
						SessionManager.getInstance(AppApplication.context).sendBytes(-268046301, b.build().toByteArray(), new MessageCallback() {
						
							@Override
							public void onMessage(Frame frame) {
								// Frames of any other message type are ignored.
								if (frame.getMsgType() == -268046301){
									try{
									AppReleaseVoiceResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), AppReleaseVoiceResp.class);
									if (resp.state==200){
										// The entry is filled from the current user and the task;
										// its end time is the current time in seconds.
										SongInfo song = new SongInfo();
										song.setLikeCount(resp.result.voiceId);
										song.setId(AppApplication.currentUser.getUserId());
										song.setNickname(AppApplication.currentUser.getNickname());
										song.setName(AppApplication.currentUser.getName());
										song.setCoverUrl(syncTask.getCreateTime()+"");
										song.setDesc(AppUtils.toAudioUrl(resp.result.voicePath));
										song.setStartTime(syncTask.getCreatedAt());
										song.setEndTime(System.currentTimeMillis()/1000);
										song.setCreateTime(syncTask.getTrackNo());
										song.setUpdateTime(syncTask.getSize());
										song.setPriority(0l);
										voiceDao.insert(song);
										syncTask.setBitDepth(2);
										updateSyncState();
										postSyncEvent(700, "同步完成", 100);
										// After a successful release the draft is deleted, keyed by creation time
										// and file path.
										draftDao.deleteByPath(syncTask.getCreatedAt(), syncTask.getAlbum());
									}else{
										markSyncFailed();
									}
									}catch(Exception e){
										e.printStackTrace();
										markSyncFailed();
									}									
								}
							}
							
							@Override
							public void onError3(int status) {
								markSyncFailed();
							}
							
							@Override
							public void onConnected() {
								
							}
						});
					}else if(code == 400){
						JSONObject error = json.getJSONObject("error");
						error.getString("code");
						String codeMsg = error.getString("msg");
						syncTask.setBitDepth(0);
						updateSyncState();
						postSyncEvent(701, codeMsg, 0);
					}
				} catch (Exception e){
					e.printStackTrace();
					syncTask.setBitDepth(0);
					updateSyncState();
					postSyncEvent(701, "同步失败", 0);
				}
			}
		}
	}

	@Override
	public void onError(String path, UploadError error) {
		syncTask.setBitDepth(0);
		updateSyncState();
		String msg = "";
		if("yishuo/api_web/upload/file".equals(path)){
			if(error != null) {
				// An error value outside these cases leaves msg empty.
				switch (error) {
				case NETWORK_CONNECT_FAILURE:
					msg = "网络异常";
					break;
				case SERVICE_CONNECT_FAILURE:
					msg = "服务器连接失败";
					break;
				case REQUEST_PARAMES_ERROR:
					msg = "请求参数错误";
					break;
				case RESPONSE_TIMEOUT:
					msg = "服务器响应超时";
					break;
				case OTHER_ERROR:
					msg = "同步失败";	
				}
			}else{
				msg = "同步失败";
			}
			postSyncEvent(701, msg, 0);
		}else{
			// Maps the MD5 to the file path and names the "file" field by the MD5, which then keys
			// the server's reply.
			Map<String, String> keyValues = new HashMap<String, String>();
			keyValues.put(fileMd5, syncTask.getAlbum());
			Map<String, String> keyFiles = new HashMap<String, String>();
			HashMap<String, String> keyFileName = new HashMap<String, String>();
			keyFiles.put("file", fileMd5);
			uploader.uploadFiles("yishuo/api_web/upload/file", "",
					syncTask.getTrackNo(),keyValues, keyFiles,
					keyFileName, false, true);
		}
	}

	@Override
	public void onProgress(String path, int progress) {
		// Only upload progress is forwarded; hash-check progress is dropped.
		if("yishuo/api_web/upload/file".equals(path))
			postSyncEvent(702, "", progress);
	
	}
	/**
	 * Hashing reads the whole file, so it runs off the main thread. If the file is missing nothing
	 * is posted and the task stays at state 1.
	 */
	class HashCheckThread extends Thread{

		public HashCheckThread(){
			
		}
		@Override
		public void run() {
			if (uploader == null)
				uploader = new Uploader(SyncAudioService.this);
			File file = new File(syncTask.getAlbum());
			if (file.exists()){
				fileMd5 = FileDigest.getMd5(file);
				Map<String, String> keyValue = new HashMap<String, String>();
				keyValue.put("voice_file_md5", fileMd5);
				uploader.postForm(hashCheckPath, keyValue);
			}
		}
		
	}


	/*
	 * 更新数据库中音频任务状态
	 */
	private void updateSyncState()
	{
		// Writes the state to the draft row matched by title and creation time.
		String [] keys = {"syncState"};
		String [] values = {String.valueOf(syncTask.getBitDepth())};
		draftDao.updateFields(keys, values, syncTask.getTitle(), syncTask.getCreatedAt());
	}
	private void markSyncFailed()
	{
		syncTask.setBitDepth(0);
		updateSyncState();
		postSyncEvent(701, "同步失败", 0);
	}
	/*
	 * 发送事件给UI线程
	 */
	private void postSyncEvent(int what, String msg,int progress)
	{
		CategoryEntry obj = new CategoryEntry();
		if(what == 700)
		{
			obj.setIndex(what);
			obj.setLabel(msg);
		}
		else if(what == 701)
		{
			obj.setIndex(what);
			obj.setCategory(syncTask);
			obj.setLabel(msg);
		}
		else if(what == 702)
		{
			obj.setIndex(what);
			obj.setCategory(syncTask);
			obj.setSize(progress);
		}
		EventBus.getDefault().post(obj);
	}

	
}
