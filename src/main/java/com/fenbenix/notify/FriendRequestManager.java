package com.fenbenix.notify;

import Jjd.messagePush.vo.common.req.PullReqFriendReq;
import Jjd.messagePush.vo.common.resp.PullReqFriendResp;
import Jjd.messagePush.vo.common.resp.PullReqFriendResp.ObjFriendReq;
import Jjd.messagePush.vo.user.req.FriendReq;
import Jjd.messagePush.vo.user.resp.FriendResp;

import android.os.Handler;
import android.os.Message;

import de.greenrobot.event.EventBus;
import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.ad.callback.SwitchCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.FriendDao;
import com.fenbenix.database.FriendRequestDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.Statistics;
import com.fenbenix.model.TextHolder;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles friend-related notifications, such as friend addition requests and
 * friend addition notices.
 */
public class FriendRequestManager
{
	/**
	 * The interface for displaying query results.
	 */
	private ProgressCallback view;

	/** Operation for handling contact notifications. */
	private FriendRequestDao friendDao;

	/** Operation related to User */
	private UserDao settingsStore;
	/**
	 * Friend list store; only written when an accepted reply is confirmed by the server.
	 */
	private FriendDao messageDao;
	private SwitchCallback unreadListener;
	/**
	 * Page offset kept so a 102 message can reload the same page the caller last asked for.
	 */
	private int offset;//数据库查询偏移基准

	/**
	 * Main-thread handler that passes results back to the UI.
	 */
	private Handler uiHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			// 101 carries a filtered page from loadLocalPage, 102 asks for a reload after a status
			// change, 103 shows the already-friends toast.
			switch (msg.what) {
				case 101:
					List<Statistics> items = (List<Statistics>)msg.obj;
					view.onSuccess(items, true);//显示选择项
					break;
				case 102:
					loadLocalPage(offset);//重新加载最新联系人请求数据
					break;
				case 103:
					ToastUtil.show(AppApplication.context, "已经和对方是好友");
					break;
			}
		}
	};

	/**
	 * Constructor
	 * 
	 * @param callback
	 *          The interface for displaying results
	 */
	public FriendRequestManager(ProgressCallback callback)
	{
		view = callback;
		friendDao = new FriendRequestDao(AppApplication.context);//新的好友联系人数据库操作对象
		settingsStore = UserDao.getInstance(AppApplication.context);
		messageDao = new FriendDao(AppApplication.context);
	}

	/**
	 * Stores the offset before loading so later reloads from replyToRequest stay on this page.
	 */
	public void reloadFrom(int offset)
	{
		this.offset = offset;
		loadLocalPage(offset);
	}

	public void pullFriendRequests()
	{
		// The stored time is an int and is widened to long for the request, so only times that fit
		// in an int round-trip through the store.
		int lastReqTime = friendDao.getLatestUpdateTime();
		//拉取好友同步请求protobuf对象
		final PullReqFriendReq pullFriendReq = new PullReqFriendReq.Builder()
				.userId(AppApplication.currentUser.getUserId())//当前登录的用户id
				.lastReqTime((long)lastReqTime)//本地记录的最后一次更新时间
				.build();
		SessionManager.getInstance(AppApplication.context).sendBytes(
				-267796476, pullFriendReq.toByteArray(),
				new MessageCallback() {
					@Override
					public void onMessage(Frame message)
					{
						try{
							// A parse failure is routed to onError(402), whose body is empty, so a
							// bad frame is dropped with no UI feedback.
							handlePullResponse(message);//处理网络请求
						}catch (IOException e){
							e.printStackTrace();
							onError(402);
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

	private void loadLocalPage(final int page)
	{
		// Runs the database read off the main thread; the result only reaches the view through
		// uiHandler, so showItems always runs on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				List<Statistics> items =
						friendDao.getRequestPage(page, 15);
				// Requests whose state is 2 are removed from the page, so a page can show fewer
				// than 15 rows.
				for (Iterator<Statistics> iterator = items.iterator(); iterator
						.hasNext();) {
					Statistics item = iterator.next();
					if(item.getSum() == 2){
						iterator.remove();
					}
				}
				Message msg = new Message();
				msg.what = 101;//通知手机端更新ui
				msg.obj = items;
				uiHandler.sendMessage(msg);

			}
		}).start();
	}

	private void handlePullResponse(Frame message) throws IOException
	{
		switch (message.getMsgType()) {
			// Frames with any other type are ignored, which also skips the response-time and
			// unread updates.
			case -267796476:
				PullReqFriendResp pullFriendResp =
				PushHandler.getInstance().wire.parseFrom(message.getMsg(), PullReqFriendResp.class);
				Logger2.log("拉取好友请求成功==" + pullFriendResp, new Object[0]);
				if (pullFriendResp.state == 200)//成功
				{
					List<ObjFriendReq> data = pullFriendResp.objFriendReq;
					List<Statistics> datas = new ArrayList<Statistics>();
					// Set on every successful pull, even when the response carries no requests.
					AppUtils.elapsedTime= AppApplication.currentUser.getServerTime();
					if (data != null && data.size() > 0) //如果存在回传数据
					{
						//更新最后一次请求时间
						friendDao.updateRequestTime(pullFriendResp.thisReqTime);

						//插入新的好友请求
						for (int i = 0; i < data.size(); i++)
						{
							// Requests the current user sent themselves are skipped, so they are
							// neither counted as unread nor saved.
							if (data.get(i).fromUserId != AppApplication.currentUser.getUserId())
							{
								//更新用户的好友请求标记位状态
								Statistics item = new Statistics();
								item.setSum(data.get(i).state);
								// Only requests whose state is not 3 raise the unread count and
								// launcher badge; state-3 rows are still saved.
								if (data.get(i).state != 3)
								{
									//标记未读数量
									AppUtils.taskCount++;
									//通知个人设置中心有未读内容
									EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
									if(unreadListener != null){
										unreadListener.onUnread(1, true);
									}
									/*小数字*/
									ShortcutBadger.applyCount(AppApplication.context, AppUtils.taskCount);//更新小红点数字
								}
								item.setTotal(data.get(i).fromUserId);
								item.setLabel(data.get(i).fromNickname);
								item.setAverage(data.get(i).toUserId);
								item.setMin(data.get(i).fromLevel);
								item.setNote(data.get(i).msg);//验证信息，可能为空
								item.setMax(data.get(i).dealTime);
								item.setLow(pullFriendResp.thisReqTime);
								item.setPeak(AppApplication.currentUser.getUserId());//当前用户
								item.setUnit(AppUtils.toImageUrl(data.get(i).fromAvatar));
								item.setLabel(data.get(i).fromNickname);
								datas.add(item);
							}
						}

						//标记有未读的好友请求
						AppUtils.likeCount = 1;
						// The flag is written once per non-empty response, even if every entry was
						// skipped as self-sent.
						settingsStore.updateUserFields("" + AppApplication.currentUser.getUserId(), new String[]{"hasUnseeNewFriendRequest"}, new String[]{AppUtils.likeCount + ""});
						//在后台线程保存新的好友请求
						new Thread(new Runnable() {
							@Override
							public void run()
							{
								// Saved on its own thread; datas is not touched again after this
								// point, so the save is the only thing reading it.
								friendDao.saveRequests(datas);
							}
						}).start();
					}
				}
				break;
		}
	}

	/**
	 * Returns the page count at 15 rows per page, matching the page size used in loadLocalPage.
	 */
	public int getPageCount()
	{
		return friendDao.getPageCount(15);
	}

	public void replyToRequest(final Statistics data, final long type, String replyMsg)
	{
		// Types 2 and 3 update the local row right away; type 3 then stops, so it never reaches
		// the server, while type 2 is still sent.
		if(type == 3 || type == 2){
			new Thread(new Runnable() {
				@Override
				public void run()
				{
					friendDao.updateRequestStatus(type, String.valueOf(data.getTotal()));
					//重新加载
					uiHandler.sendEmptyMessage(102);
				}
			}).start();
			if(type == 3){
				return;//忽略，则返回
			}
		}
		//好友同意或者拒绝请求
		FriendReq req = new FriendReq.Builder()
				.userId(AppApplication.currentUser.getUserId())
				.otherUserId(data.getTotal())
				.type(type)
				.msg(replyMsg)
				.build();
		SessionManager.getInstance(AppApplication.context).sendBytes(
				-268111808, req.toByteArray(), new MessageCallback() {
					@Override
					public void onMessage(Frame message)
					{
						try{
							if(message.getMsgType() == -268111808){
								FriendResp resp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), FriendResp.class);
								// 200 and 501 are both treated as done, so the local row is
								// updated either way and the request leaves the list.
								if(resp.state == 200 || resp.state == 501){//同意或者失败，都删除
									new Thread(new Runnable() {
										@Override
										public void run()
										{
											friendDao.updateRequestStatus(type, String.valueOf(data.getTotal()));
											//重新加载
											uiHandler.sendEmptyMessage(102);
											// Only an accepted request adds a friend row; fields
											// come from the request row, the id from getTotal.
											if(type == 1)///好友同意，添加该好友数据
											{
												//插入数据库中
												RankedItem item = new RankedItem();
												item.setId(data.getTotal());//用户id
												item.setTitle(data.getLabel());
												item.setSubtitle(data.getUnit());
												item.setCount(data.getMin());
												item.setRank(DateUtils.currentUnixTime());//刚插入
												item.setSortOrder(2);
												item.setCreatedTime(AppApplication.currentUser.getUserId());
												messageDao.saveFriend(item);
											}
											// A 200 or 501 reply with this exact text also shows
											// the already-friends toast after the local update.
											if(resp.msg != null && "已经和对方是好友".equals(resp.msg)){//已经存在此用户
												uiHandler.sendEmptyMessage(103);
											}
										}
									}).start();
								}
								else{//失败，提示自己
									// Any other state is shown to the view; nothing is written
									// locally, so the request stays pending.
									view.onError(Integer.parseInt(""+resp.state), resp.msg);
								}
							}
						}catch (IOException e){
							e.printStackTrace();
							onError(402);
						}

					}
					@Override
					public void onError(int errorType)
					{
						view.onError(errorType, null);
					}
					@Override
					public void onConnected() {

					}
				});
	}

	/**
	 * Destroy operation.
	 */
	public void close()
	{
		friendDao.close();
	}
}
