/*
 * Pulls the user's related-to-me notices from the server, stores them and shows the stored list to
 * an ItemListCallback. The constructor registers with EventBus, so frames of the push type reach
 * onEventMainThread and take the same path as pullNews replies; detach must be called to
 * unregister. handlePullResponse keeps notices that carry a sender nickname, saves them, asks the
 * server to drop its copy up to thisReqTime and saves that time as the next pull start. attachView
 * loads the stored list on a worker thread; the mark and delete methods each run one DAO call on
 * their own worker thread.
 */
package com.fenbenix.notify;

import Jjd.messagePush.vo.common.req.DeleteManyNotifReq;
import Jjd.messagePush.vo.common.req.PullNewsNotifReq;
import Jjd.messagePush.vo.common.resp.DeleteManyNotifResp;
import Jjd.messagePush.vo.common.resp.PullNewsNotifResp;
import Jjd.messagePush.vo.common.resp.PullNewsNotifResp.ObjNewsNotif;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;
import com.fenbenix.ad.callback.SwitchCallback;
import com.fenbenix.album.callback.ItemListCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.MineNoticeDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.TextHolder;
import com.fenbenix.model.TransferStats;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches notices related to the current user.
 */
public class NewsNoticeManager
{
	/** 绑定的Activity */
	private ItemListCallback view;
	/**
	 * Told channel 2 once per kept notice, only when non-null.
	 */
	private SwitchCallback unreadListener;
	/** 本地存储类 */
	private CacheController keyValueStore;
	private MineNoticeDao newsDao;
	private UserDao userDao;
	/** 初始化和追加的内容 */
	private List<TransferStats> newsList;
	/**
	 * Notices kept from the current reply only, written to the database in one batch; newsList is
	 * the view's list, replaced by NoticeLoader and prepended to by each reply.
	 */
	private List<TransferStats> pendingNotices;
	private long lastReqTime = 0;
	private Context context;

	/** 主线程Handler，用来实现通知ui刷新 */
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Whatever the message code, the current newsList goes to the view, so attachView must
			// have set view first.
			view.onListReady(newsList);
		}
	};

	/**
	 * Constructor function
	 * 
	 * @param context
	 *          Application or Activity context
	 */
	public NewsNoticeManager(Context context)
	{
		this.context = context;
		EventBus.getDefault().register(this);
		userDao = UserDao.getInstance(context);
		newsList = new ArrayList<>();
		pendingNotices = new ArrayList<>();
		newsDao = MineNoticeDao.getInstance(context);
		keyValueStore = CacheController.getInstance(context);
	}

	/**
	 * The operations that can be performed in the Activity are bound.
	 */
	public void attachView(ItemListCallback view)
	{
		this.view = view;
		userDao = UserDao.getInstance(context);
		// The list arrives later through uiHandler, not on return.
		new Thread(new NoticeLoader(null)).start();

	}

	/*********************************** 拉取与我相关的通知操作 ***********************************/

	/**
	 * Pull what is related to me from the server.
	 */
	public void pullNews()
	{
		// The stored value is a string and must parse as a long, or Long.parseLong throws before
		// any request is sent.
		lastReqTime = Long.parseLong(keyValueStore
				.getUpdateTime("mine_notice"));//获取上次更新的时间戳
		//拉取与我相关通知Protobuf对象
		final PullNewsNotifReq pullNews = new PullNewsNotifReq.Builder()
				.userId(AppApplication.currentUser.getUserId())//用户id
				.lastReqTime(lastReqTime)//上一次更新请求时间
				.build();
		SessionManager.getInstance(context).sendBytes(
				-267796473, pullNews.toByteArray(),
				new MessageCallback() {
					@Override
					public void onMessage(Frame message)
					{
						// No message type check here; every frame given to this callback is parsed
						// as a pull reply.
						handlePullResponse(message);//处理网络请求
					}
					@Override
					public void onError(int errorType)
					{
					}
					@Override
					public void onConnected() {

					}
				});
	}

	/**
	 * Marks a notice as read.
	 * 
	 * @param notice
	 *          The notice to mark
	 */
	public void markNoticeRead(final TransferStats notice)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				// Start time holds the owner id and end time the notice id, as set in
				// handlePullResponse, so this marks one notice of one owner as read (1).
				newsDao.updateReadState(notice.getStartTime(),
						notice.getEndTime(), 1);
			}
		}).start();
	}

	public void markRead(final long userId)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				// Marks every stored notice of userId as read.
				newsDao.updateAllReadState(userId, 1);
			}
		}).start();
	}

	public void deleteNotice(final TransferStats notice)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				newsDao.deleteNotice(notice);
			}
		}).start();
	}

	public void deleteNoticesOfUser(final long userId)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				newsDao.deleteByOwner(userId);
			}
		}).start();
	}

	class NoticeLoader implements Runnable
	{
		public NoticeLoader(List<TransferStats> notices)
		{
			this.notices = notices;
		}

		private List<TransferStats> notices;
		@Override
		public void run()
		{
			// Replaces newsList with the current user's stored notices before signalling the
			// handler.
			newsList = newsDao.getNotices(AppApplication.currentUser.getUserId());
			uiHandler.sendEmptyMessage(101);
		}
	}

	/**
	 * Process the acquired notice, process the switching state, and store it in
	 * the database.
	 * 
	 * @param message
	 *          The received message carrying the protocol buffer payload
	 */
	private void handlePullResponse(Frame message)
	{
		try{
				PullNewsNotifResp pullNewsResp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), PullNewsNotifResp.class);
				Logger2.log("拉取与我相关通知成功==" + pullNewsResp, new Object[0]);
				List<ObjNewsNotif> data = pullNewsResp.objNewsNotif;
				// Cleared first so a reply stores only its own notices.
				pendingNotices.clear();
				// A non-empty reply sets the unread flag in the user table and in AppUtils, even
				// if every entry is then skipped for lacking a nickname.
				if (data != null && !data.isEmpty())
				{
					userDao.updateUserFields("" + AppApplication.currentUser
							.getUserId(), new String[]{"hasUnseeNewRelatedToMe"}, new String[]{"1"});
					AppUtils.relatedToMeUnread = 1;
					EventBus.getDefault().post(new TextHolder("MainPagerActivity"));

				}
				// Entries with a null or empty nickname are neither stored nor counted.
				for(int i = 0;i<data.size();i++){
					// Convert the data into TransferStats objects before saving
					if (data.get(i).fromNickname != null && data.get(i).fromNickname.length()>0) {//有好友昵称，才接收消息
						if (unreadListener!= null)
							unreadListener.onUnread(2, true);
						TransferStats notice = new TransferStats();
						notice.setStartTime(AppApplication.currentUser.getUserId());
						notice.setTitle(data.get(i).content);
						notice.setRetries(data.get(i).createTime);
						notice.setTimeout(data.get(i).dealTime);
						notice.setUrl(data.get(i).fromNickname);
						notice.setPackets(data.get(i).fromUserId);
						notice.setEndTime(data.get(i).noticeId);
						notice.setDuration(data.get(i).noticeType);
						notice.setBytesReceived(data.get(i).relId);
						notice.setErrors(data.get(i).toUserId);
						notice.setBytesSent(data.get(i).voiceId);
						notice.setCode(0);
						// Inserted at index 0, so pulled notices head the in-memory list in
						// reverse of reply order.
						newsList.add(0, notice);
						pendingNotices.add(notice);
					}
					else{
						continue;
					}
				}
				// The server delete is asked for only after a local insert.
				if (pendingNotices != null && pendingNotices.size() > 0) {
					newsDao.insertNotices(pendingNotices);
					deleteServerNotices(pullNewsResp.thisReqTime);
				}
				// Runs after every parsed reply, even one with nothing kept, so the next pull
				// starts at this reply's time.
				keyValueStore.setUpdateTime(
					"mine_notice", pullNewsResp.thisReqTime);
		}catch (Exception e){
			// Any failure in parsing, storing or sending is only printed.
			e.printStackTrace();
		}
	}


	/*********************************** 删除服务器缓存相关操作********************************/

	/**
	 * Delete the buffer from the server.
	 */
	private void deleteServerNotices(long thisReqTime)
	{
		// Type 1 selects related-to-me notices; the reply is only logged.
		DeleteManyNotifReq event = new DeleteManyNotifReq.Builder()
				.userId(AppApplication.currentUser.getUserId())//用户id
				.lastReqTime(thisReqTime)//最后一次拉取数据请求
				.delType(1l)//与我相关
				.build();
		SessionManager.getInstance(AppApplication.context).sendBytes(
				-267784172, event.toByteArray(),
				new MessageCallback() {
					@Override
					public void onMessage(Frame message)
					{
						if (message.getMsgType() == -267784172) {
							try {
								DeleteManyNotifResp resp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), DeleteManyNotifResp.class);
								Logger2.log("删除服务器与我相关通知缓存==" + resp.toString(), new Object[0]);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					@Override
					public void onError(int errorType)
					{

					}
					@Override
					public void onConnected() {

					}
				});
	}


	/**
	 * EventBus calls this on the main thread for each posted Frame, so for the push type the parse
	 * and the insert run there.
	 */
	public void onEventMainThread(Frame message)
	{
		// Handles pushed notices related to me
		switch (message.getMsgType()) {
		case -267784185: {
			handlePullResponse(message);
			break;
		}
		}
	}

	public void detach()
	{
		// Must pair with the constructor's register, or EventBus keeps holding this manager and
		// keeps delivering frames to it.
		EventBus.getDefault().unregister(this);
	}
}
