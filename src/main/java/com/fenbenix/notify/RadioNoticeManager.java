package com.fenbenix.notify;

import Jjd.messagePush.vo.common.req.DeleteManyNotifReq;
import Jjd.messagePush.vo.common.req.PullRadioNotifReq;
import Jjd.messagePush.vo.common.resp.DeleteManyNotifResp;
import Jjd.messagePush.vo.common.resp.PullRadioNotifResp;
import Jjd.messagePush.vo.common.resp.PullRadioNotifResp.ObjRadioNotif;

import de.greenrobot.event.EventBus;
import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.ad.callback.SwitchCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.RadioNoticeDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.DownloadTask;
import com.fenbenix.model.TextHolder;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles radio notifications pushed from the server.
 */
public class RadioNoticeManager
{
	/** 绑定的Activity */
	private ProgressCallback view;
	/** 广播通知对象 */
	private RadioNoticeDao radioDao;
	/** 用户配置信息 */
	private UserDao settingsStore;
	/**
	 * Never assigned here, so the per-notice switch callback is skipped.
	 */
	private SwitchCallback unreadListener;
	/**  Last time a radio notification was received from the server */
	private int lastReqTime;

	/**
	 * Constructor
	 * 
	 * @param callback
	 *          The interface for displaying results
	 */
	public RadioNoticeManager(ProgressCallback callback)
	{
		view = callback;
		radioDao = RadioNoticeDao.getInstance(AppApplication.context);//获取单实例
		settingsStore = UserDao.getInstance(AppApplication.context);
	}


	public void reloadFrom(int offset)
	{
		loadLocalPage(offset);
	}

	/**
	 * 广播拉取电台通知缓存接口
	 */
	public void pullRadioNotices()
	{
		// The stored time is an int widened to long, as in the friend request pull.
		lastReqTime = radioDao.getLatestUpdateTime();//获取上一次更新的时间戳
		//拉取电台通知Protobuffer对象
		final PullRadioNotifReq pullRadioNotifReq = new PullRadioNotifReq.Builder()
				.userId(AppApplication.currentUser.getUserId())//用户id
				.lastReqTime((long)lastReqTime)//拉取请求时间戳
				.build();
		SessionManager.getInstance(AppApplication.context).sendBytes(
				-267796471, pullRadioNotifReq.toByteArray(),
				new MessageCallback() {
					@Override
					public void onMessage(Frame message)
					{
						try{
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

	/**
	 * 从数据库加载新的通知，实现分页面功能
	 */
	private void loadLocalPage(final int offset)
	{
		/*获取分页数据*/
		List<DownloadTask> data =  radioDao.getNoticePage(offset, 100);
		// Rows without a url are left out, so a page of 100 can show fewer items.
		List<DownloadTask> lists = new ArrayList<>();
		/*如果选中*/
		if(data != null && data.size() > 0){
			for(int i=0; i < data.size(); i++){
				// A row whose getSize matches a selected id gets expiry 0; the ids are compared
				// with equals, so their boxed type must match getSize.
				if(AppUtils.selectedIds != null && !AppUtils.selectedIds.isEmpty()){
					for(int j=0;j<AppUtils.selectedIds.size();j++){
						if(AppUtils.selectedIds.get(j).equals(data.get(i).getSize())){
							data.get(i).setExpiry(0);//标记有更新
						}
					}
				}
				if(data.get(i).getUrl() != null)//url为null不显示在列表中
					lists.add(data.get(i));
			}
		}
		view.onSuccess(lists, true);//显示选择项
	}


	/**
	 * 解析获取的网络广播通知数据
	 * 
	 * @param message
	 *          收到的消息
	 */
	private void handlePullResponse(Frame message) throws IOException
	{
			switch (message.getMsgType()) {
			case -267796471:
				PullRadioNotifResp pullRadioNotifResp = PushHandler.getInstance().wire.parseFrom(message.getMsg(), PullRadioNotifResp.class);
				Logger2.log("拉取电台通知成功==" + pullRadioNotifResp, new Object[0]);
				List<DownloadTask> datas = new ArrayList<DownloadTask>();
				// Recorded on every pull of this type, even when no notices come back.
				AppUtils.endTime = AppApplication.currentUser.getServerTime();
				List<ObjRadioNotif> data = pullRadioNotifResp.objRadioNotif;
				if (data != null && !data.isEmpty())
				{
					settingsStore.updateUserFields("" + AppApplication.currentUser
							.getUserId(), new String[]{"hasUnseeNewRelatedToMe"}, new String[]{"1"});
					EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
				}
				// A null list is treated as empty.
				for(int i = 0;data != null && i<data.size();i++){
					if (unreadListener != null) {
						unreadListener.onUnread(4, true);
					}
					DownloadTask notice = new DownloadTask();
					notice.setDescription(data.get(i).voiceName);
					notice.setDuration(data.get(i).voiceId);
					notice.setOffset(data.get(i).releaseTime);
					notice.setSize(data.get(i).userId);
					notice.setCount(0);
					notice.setModifiedTime(AppApplication.currentUser.getUserId());
					notice.setFinishTime(pullRadioNotifResp.thisReqTime);
					datas.add(notice);
				}
				// The server copy is deleted only after the local save, so an error before this
				// point leaves it for the next pull.
				if (datas.size() > 0) {
					radioDao.saveRadioNotices(datas, true);
					deleteServerRadio(pullRadioNotifResp.thisReqTime);
				}
				break;
			}
	}

	/**
	 * 删除服务器端广播通知
	 * @param lastReqTime
	 *          最后一次拉取数据请求时间
	 */
	private void deleteServerRadio(final long lastReqTime)
	{
		DeleteManyNotifReq event = new DeleteManyNotifReq.Builder()
				.userId(AppApplication.currentUser.getUserId())//用户id
				.lastReqTime(lastReqTime)//最后一次拉取数据请求
				.delType(3l)//广播通知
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
								Logger2.log("删除服务器电台通知缓存==" + resp.toString(), new Object[0]);
							} catch (IOException e) {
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
	 * 获取通知页数
	 * 
	 * @return 每页 15 条时的页数
	 */
	public int getPageCount()
	{
		// Counts pages of 15 rows, although loadLocalPage reads pages of 100.
		return radioDao.getPageCount(15);
	}

	/**
	 * 删除记录
	 * 
	 * @param userId
	 *          用户Id
	 */
	public void deleteRadio(long userId)
	{
		radioDao.deleteByUser(userId);
	}

	/**
	 * 设置通知已读或者未读
	 * 
	 * @param userId
	 *          用户Id
	 * @param state
	 *          0:未读；1:已读
	 */
	public void setRadioRead(long userId, int state)
	{
		radioDao.markRead(userId, state);

	}

	/**
	 * 当Activity结束，关闭广播通知数据库
	 */
	public void close()
	{
		radioDao.close();
	}
}
