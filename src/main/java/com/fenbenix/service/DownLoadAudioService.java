/*
 * A bound Android service that downloads audio tracks to local files one at a time, resuming from
 * the bytes already on disk. On creation it reloads unfinished records into the static
 * downloadQueue on a background thread. addDownload, enqueue and addDownloads add TrackInfo tasks,
 * skipping any voice id already queued, and hand them to startDownload, which cancels any running
 * DownloadThread and starts a new one. The thread streams the HTTP body into the task's file,
 * posts progress through EventBus and a notification, and ends in onDownloadComplete or
 * onDownloadStopped. Completion reports the download to the server, marks the record finished and,
 * while autoDownload is set, starts the next unfinished task.
 */
package com.fenbenix.service;

import Jjd.messagePush.vo.reporting.req.DownloadRecordReq;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Audio;
import com.fenbenix.model.HttpHeaders;
import com.fenbenix.model.PlaybackStatus;
import com.fenbenix.model.PlaybackStatus.PlayState;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.net.SessionManager;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.MdnChecker;
import com.fenbenix.util.notification.DownloadNotification;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;

/**
 * 内置下载服务
 */
public class DownLoadAudioService extends Service
{
	private DownloadNotification notificationHelper = null;
	private DownloadThread downloadThread = null;
	private DownloadAudioDao downloadRecordDao;
	private PlaybackStatus statusEvent;
	/**
	 * Appended to every built file name and incremented, so two names built within the same second
	 * still differ.
	 */
	private int idCounter;
	/**
	 * Public and static, so other classes read the same list; loadDownloadQueue replaces the whole
	 * list from its own thread rather than filling it.
	 */
	public static LinkedList<TrackInfo> downloadQueue = new LinkedList<TrackInfo>();
	public static boolean isDownloading = false;
	public static boolean autoDownload = true;
	public static Audio downloadingAudio;
	/**
	 * Percentage from 0 to 100, computed as bytes written times 100 divided by the task's total
	 * byte count.
	 */
	public static int downloadProgress = 0;
	/**
	 * Last content length read from the server when a task's total size was unknown.
	 */
	public static int fileLength = 0;
	
	
	
	@Override
	public void onCreate() {
		statusEvent = new PlaybackStatus();
		notificationHelper = new DownloadNotification(this);
		downloadRecordDao = new DownloadAudioDao(this);
		// The DAO must exist before this call because the loader thread queries it.
		loadDownloadQueue();
		super.onCreate();
	}

	/**
	 * Loads the current user's records in state 0 and sets each task's getEndTime to the length of
	 * its file on disk, or 0 when the file is missing, so a resumed request starts after the bytes
	 * already saved; a 40960-byte file gives endTime 40960.
	 */
	private void loadDownloadQueue() 
	{
		new Thread()
		{
			@Override
			public void run() 
			{
				downloadQueue = downloadRecordDao.queryByState(AppApplication.currentUser.getUserId(),0);
				for(TrackInfo task : downloadQueue)
				{
					File file = new File(task.getName());
					if(file.exists())
						task.setEndTime(file.length());
					else
						task.setEndTime(0);

				}
				super.run();
			}
		}.start();
		
	}
	@Override
	public void onStart(Intent intent,int startId)
	{
		super.onStart(intent, startId);
	}
	
	
	/**
	 * In this class getStartTime holds the total byte count, getEndTime the bytes written,
	 * getLevel the state (0 new, 3 started, 1 finished) and getName the file path. A new task is
	 * saved and put at the head of the queue; an existing one is restarted with the current
	 * autoDownload value, so that setting carries over.
	 */
	public void addDownload(Audio audio)
	{
		/*
		 * 保存要下载的音频信息
		 */
		if(audio != null)
		{		
			boolean isNew = true;
			TrackInfo task = null;
			for(TrackInfo obj : downloadQueue)
			{
				if(obj.getInfo().getVoiceId() == audio.getVoiceId())
				{
					isNew = false;
					task = obj;
					break;
				}
			}
			if(isNew)
			{
				task = new TrackInfo();
				task.setInfo(audio);
				task.setStartTime(audio.getVoiceSize());
				task.setSize(System.currentTimeMillis());
				task.setLevel(0);
				task.setName(buildFileName());
				downloadRecordDao.insert(task);
				downloadQueue.addFirst(task);
			}
			if(autoDownload)
				startDownload(task,true);
			else	
				startDownload(task,false);
		}
	}
	/**
	 * Unlike addDownload, a new task goes to the tail and is not saved here, and the download
	 * always starts with auto off, so the queue does not continue after it.
	 */
	public void enqueue(TrackInfo task)
	{
		if(task != null)
		{
			boolean isNew = true;
			for(TrackInfo obj : downloadQueue)
			{
				if(obj.getInfo().getVoiceId() == task.getInfo().getVoiceId())
				{
					isNew = false;
					break;
				}
			}
			if(isNew)
				downloadQueue.add(task);
			startDownload(task,false);
		}
	}
	/**
	 * Each new audio is inserted at the head, so the list order is reversed: [A, B, C] becomes C,
	 * B, A ahead of older tasks, and startNextDownload then picks C.
	 */
	public void addDownloads(ArrayList<Audio> audios)
	{
		if(audios == null || audios.isEmpty())
			return;
		ArrayList<Audio> tempQueue = new ArrayList<Audio>();
		if(tempQueue.size()>0)
			tempQueue.clear();
		tempQueue.addAll(audios);
		for(Audio audio : tempQueue)
		{		
			boolean isNew = true;
			for(TrackInfo obj : downloadQueue)
			{
				if(obj.getInfo().getVoiceId() == audio.getVoiceId())
				{
					isNew = false;
					break;
				}
			}
			if(isNew)
			{
				TrackInfo task = new TrackInfo();
				task.setInfo(audio);
				task.setStartTime(audio.getVoiceSize());
				task.setSize(System.currentTimeMillis());
				task.setLevel(0);
				task.setName(buildFileName());
				downloadRecordDao.insert(task);
				downloadQueue.addFirst(task);
			}
		}
		startNextDownload();
	}
	/**
	 * Starts the first task in queue order whose level is not 1, with auto on so completion chains
	 * to the next one.
	 */
	public void startNextDownload()
	{
		if(!downloadQueue.isEmpty())
		{
			for(int i=0; i<downloadQueue.size(); i++)
			{
				if(downloadQueue.get(i).getLevel() != 1)
				{
					startDownload(downloadQueue.get(i),true);
					break;
				}
			}
		}
	}
	/**
	 * Synchronized so concurrent callers cannot each start a thread. A missing network posts an
	 * ERROR event even when the task is null. Cancelling the old thread only sets its flag; that
	 * thread stops after its current read and saves its own progress.
	 */
	private synchronized void startDownload(TrackInfo task,boolean auto)
	{
		if(!AppUtils.isNetworkAvailable()) {
			notifyStatus(PlayState.ERROR, "网络连接失败");
			return;
		}
		if(task == null)
			return;
		if(downloadThread != null)
		{
			downloadThread.cancel();
			downloadThread = null;
		}
		// These statics must be set before the thread starts, because run reads the URL from
		// downloadingAudio.
		isDownloading = true;
		autoDownload = auto;
		downloadingAudio = task.getInfo();
		// A level-0 task is saved again and moved to level 3 so later starts skip this insert.
		if(task.getLevel() == 0)
		{
			DownloadAudioDao dao = new DownloadAudioDao(DownLoadAudioService.this);
			dao.insert(task);
			task.setLevel(3);
		}
		downloadThread = new DownloadThread(task);
		downloadThread.start();
	}
	/**
	 * Only flags the thread; it notices after its next read and goes through onDownloadStopped,
	 * which saves the offset.
	 */
	public void stopDownload()
	{
		if(downloadThread != null)
		{
			downloadThread.cancel();
			isDownloading = false;
			autoDownload = false;
			downloadingAudio = null;
		}
	}
	
	/*
	 * 发出事件给UI线程，告知状态
	 */
	private void notifyStatus(PlayState state, String message) {
		statusEvent.setState(state);
		if (state == PlayState.ERROR) {
			statusEvent.setMessage(message);
		} else {
			statusEvent.setMessage((String) null);
		}
		EventBus.getDefault().post(statusEvent);
	}
	
	/**
	 * Calendar fields are concatenated without padding, then the counter; the cache directory is
	 * created before the path is returned.
	 */
	private String buildFileName() {
		String fileName = null;
		Calendar now = Calendar.getInstance();
		fileName = "" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH)
				+ now.get(Calendar.DATE) + now.get(Calendar.HOUR_OF_DAY)
				+ now.get(Calendar.MINUTE) + now.get(Calendar.SECOND)
				+ idCounter++;
		new File(AppUtils.downCacheDir).mkdirs();
		return AppUtils.downCacheDir+fileName;
	}
	private void updateRecord(TrackInfo task)
	{
		DownloadAudioDao dao = new DownloadAudioDao(DownLoadAudioService.this);
		dao.markFinished(task);
	}
	
	 @Override
	public IBinder onBind(Intent arg0) 
	{
	    return binder= new DownloadBinder();
	}
	  
    
    public class DownloadBinder extends Binder implements IBinder{
    	public DownLoadAudioService getService(){
    		return DownLoadAudioService.this;
    	}
    }
    private DownloadBinder binder;
   
	class DownloadThread extends Thread
    {
    	private boolean cancelled = false;
		private TrackInfo task;
    	
    	public DownloadThread(TrackInfo task)
    	{
    		super();
    		this.task = task;
    	}
    	
    	public void cancel() {
    		cancelled = true;
    	}
    	
        @Override
        public void run() 
        {
        	// Starting at the current time delays the first progress update by at least 700 ms.
        	long lastNotifyProgress = System.currentTimeMillis();
        	int filesize = 0; 
        	try
        	{
	       		URL url = new URL(downloadingAudio.getVoiceUrl());
	       		// With freeTrafficMode 2, only the host is replaced and the path is kept. Any query
	       		// string is dropped.
	       		if (AppUtils.freeTrafficMode == 2){
	       		url= new URL("http://media-proxy.example"+url.getPath());
	       		}
				HttpURLConnection conn = null; 

				// When the total size is unknown, a first connection is opened only to read the
				// content length, which becomes the task's total; getContentLength returns -1 when
				// the server sends none, and then no Range header is sent below.
				if(task.getStartTime() <= 0)
				{	
					switch (AppUtils.freeTrafficMode){
					// The proxy path is used only when MdnChecker returns headers; otherwise a
					// direct connection is opened.
					case 1:
						HttpHeaders hh = MdnChecker.getHeaders(0);
						if(hh !=null){
							Logger2.log("电信下载免流量", new Object[0]);
							InetSocketAddress addr = new InetSocketAddress("203.0.113.46", 80);
							Proxy proxy = new Proxy(java.net.Proxy.Type.HTTP, addr);
							conn = (HttpURLConnection)url.openConnection(proxy);
							conn.setRequestProperty("spid", hh.getHost());
							conn.setRequestProperty("x-up-calling-line-id", hh.getReferer());
							conn.setRequestProperty("timestamp", hh.getUserAgent());
							conn.setRequestProperty("token", hh.getOrigin());
						}else{
							conn = (HttpURLConnection)url.openConnection();
						}
						break;
					default:
						conn = (HttpURLConnection)url.openConnection();
						break;
					}
					filesize = conn.getContentLength();
					task.setStartTime(filesize);
					DownLoadAudioService.fileLength = filesize;
				}
				// A second connection carries the actual body, opened the same way as the first.
				switch (AppUtils.freeTrafficMode){
				case 1:
					HttpHeaders hh = MdnChecker.getHeaders(0);
					if(hh !=null){
						Logger2.log("电信下载免流量", new Object[0]);
						InetSocketAddress addr = new InetSocketAddress("203.0.113.46", 80);
						Proxy proxy = new Proxy(java.net.Proxy.Type.HTTP, addr);
						conn = (HttpURLConnection)url.openConnection(proxy);
						conn.setRequestProperty("spid", hh.getHost());
						conn.setRequestProperty("x-up-calling-line-id", hh.getReferer());
						conn.setRequestProperty("timestamp", hh.getUserAgent());
						conn.setRequestProperty("token", hh.getOrigin());
					}else{
						conn = (HttpURLConnection)url.openConnection();
					}
					break;
				default:
					conn = (HttpURLConnection)url.openConnection();
					break;
				}
				conn.setConnectTimeout(5*1000);
				// Identity encoding keeps received bytes equal to file bytes, so offsets and the
				// Range header line up.
				conn.setRequestProperty("Accept-Encoding", "identity");
				// With total 100000 and 40960 bytes written, the header is bytes=40960-99999.
				if(task.getStartTime() >0)
					conn.setRequestProperty("Range", "bytes=" + task.getEndTime() + "-" + (task.getStartTime()-1));
				
				// Mode "rwd" writes file content through to storage on each write.
				RandomAccessFile fileAccessor = new RandomAccessFile(task.getName(), "rwd");
				InputStream inStream = conn.getInputStream();
				byte[] buffer = new byte[2048];
				int readCount = 0;
				
				while(!cancelled && (readCount = inStream.read(buffer)) != -1) {
					// Stops once more bytes than the total have been written.
					if(task.getStartTime() > 0 && task.getEndTime() > task.getStartTime())
						break;
					
					// Each chunk is written at the saved offset, so resumed data lands after what
					// is already on disk.
					fileAccessor.seek(task.getEndTime());
					fileAccessor.write(buffer, 0, readCount);
					task.setEndTime( task.getEndTime() + readCount);
					// 每隔700毫秒通知一次下载进度
					if (System.currentTimeMillis() - lastNotifyProgress >= 700 
							&& DownLoadAudioService.isDownloading) {
						lastNotifyProgress = System.currentTimeMillis();
						// With 40960 of 100000 bytes written this gives 40.
						DownLoadAudioService.downloadProgress = (int)(task.getEndTime()*100/task.getStartTime());
						notifyStatus(PlayState.PROGRESS_UPDATA, null);
						if(notificationHelper != null) 
						{
							notificationHelper.showProgress(task.getInfo().getVoiceName(), 0, downloadProgress);
						}
					}
				}
				if (!cancelled) {
					if(notificationHelper != null ) 
						notificationHelper.cancel();
					// Only a finished stream (read returned -1) counts as complete; a loop left by
					// the overrun check calls neither handler.
					if(readCount <= 0){
						onDownloadComplete(task);
						task = null;
					}
				}else{
					if(notificationHelper != null )
						notificationHelper.cancel();
					onDownloadStopped(task);
					task = null;
				}
				// Closing has its own try so a close failure does not reach the download error
				// handlers below.
				try {
					inStream.close();
					fileAccessor.close();
					conn.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
	        } catch (IOException e) {
	        	// An I/O failure stops downloading and reports the error; the task keeps its
	        	// progress for a later start.
	        	isDownloading = false;
	        	notifyStatus(PlayState.ERROR, "下载失败!");
	        	if(task != null){
	        		onDownloadStopped(task);
	        		task = null;
	        	}
	        } catch (Exception e) {
				// Any other exception reports the same error and saves the offset, and also
				// cancels the notification, but leaves isDownloading unchanged.
				e.printStackTrace();
				notifyStatus(PlayState.ERROR, "下载失败!");
        		if(task != null){
        			onDownloadStopped(task);
        			task = null;
        		}
				if(notificationHelper != null ) 
					notificationHelper.cancel();
			}
	        super.run();
        }
        
    }

	 private void saveProgress(TrackInfo task)
	 {
		DownloadAudioDao dao = new DownloadAudioDao(DownLoadAudioService.this);
        dao.updateProgress(task);
	}
    /**
     * Decides between saving the offset and finishing; a task with total 100000 and 100000 bytes
     * written is treated as complete.
     */
    private void onDownloadStopped(TrackInfo task)
    {
    	// An unfinished task, or one whose size is still unknown, keeps its offset for later; a
    	// task with nothing left is treated as finished.
    	if(task != null && (task.getStartTime() <= 0 || task.getStartTime() > task.getEndTime()))	
    		saveProgress(task);
    	else
    		onDownloadComplete(task);
    }
    /**
     * Sends a download record with the voice and user ids over SessionManager without a callback,
     * then marks the database record finished. The matching queue entry gets level 1, its written
     * count set to the total and its local path recorded before it is removed from the queue.
     * Clearing downloadingAudio and posting COMPLETE_AUDIO happen before the next task is chosen.
     */
    private void onDownloadComplete(TrackInfo task)
    {
    	DownloadRecordReq.Builder builder = new DownloadRecordReq.Builder();
		builder.voiceId(task.getInfo().getVoiceId());
		builder.userId(AppApplication.currentUser.getUserId());
		DownloadRecordReq req = builder.build();
		SessionManager.getInstance(this).sendBytes(-267194364, req.toByteArray(), null);
		updateRecord(task);
		for(int i=0; i<downloadQueue.size(); i++)
		{
			if(downloadQueue.get(i).getInfo().getVoiceId() == task.getInfo().getVoiceId())
			{
				TrackInfo obj = downloadQueue.get(i);
				obj.setLevel(1);
				obj.setEndTime(obj.getStartTime());
				obj.getInfo().setVoicePath(obj.getName());
				obj.getInfo().setNative(true);
				obj.getInfo().setCategory("downloadaudio");
				downloadQueue.remove(i);
				break;
			}
		}
		DownLoadAudioService.downloadingAudio = null;
		notifyStatus(PlayState.COMPLETE_AUDIO, null);
		if(DownLoadAudioService.autoDownload)
			startNextDownload();
		else
			isDownloading = false;
    }
    @Override
    public void onDestroy() 
    {
    	// Unregisters from the default EventBus; the downloadThread reference is not cleared here.
    	EventBus.getDefault().unregister(this);
    	try{
    		if(DownLoadAudioService.isDownloading)
    		{
        		DownLoadAudioService.isDownloading = false;
        		stopDownload();
    		}
    		if(notificationHelper != null)
    			notificationHelper.cancel();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	super.onDestroy();
    }

}
