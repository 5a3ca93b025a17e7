/*
 * Loads the user's channel list and hardware list for one page, merges them by view type, and
 * hands the result to an ItemsCallback through the handler. Each load first shows local database
 * rows from a background thread. On page 1 it then uses stored sync times to decide whether to ask
 * the server. Channel sync has two steps: an incremental list request returns changed ids, unread
 * counts and deleted ids, then detail requests fetch the changed channels in slices, and the first
 * detail reply runs refreshTask to apply the counts, save them and reload. Hardware sync replaces
 * the local hardware rows, members and the shared cache with the server reply. Fields such as
 * page, viewType, callback and both group lists are shared across these threads and callbacks.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.GroupRecommendReq;
import Jjd.messagePush.vo.group.resp.GroupRecommendResp;
import Jjd.messagePush.vo.hardware.req.HwListReq;
import Jjd.messagePush.vo.hardware.resp.HwListResp;
import Jjd.messagePush.vo.mainpage.req.GroupListInitReq;
import Jjd.messagePush.vo.mainpage.req.GroupListReq;
import Jjd.messagePush.vo.mainpage.resp.GroupListIncResp;
import Jjd.messagePush.vo.mainpage.resp.GroupListResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.GroupDao;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.UserDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.model.AudioInfo;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.model.Hardware;
import com.fenbenix.model.TextHolder;
import com.fenbenix.h.h.callback.ItemsCallback;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.DateUtils;
import com.fenbenix.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Serves as the MessageCallback for both the incremental list request and the detail requests, so
 * onMessage relies on waitingInit to tell the two replies apart. Hardware and recommendation
 * requests use their own anonymous callbacks instead.
 */
public class GroupListModel implements MessageCallback {

	// 线程处理
	private Handler handler = new Handler() {
		// The no-argument Handler binds to the Looper that was current when this model was built,
		// so handleMessage runs on that thread. Every message carries a List<Group> already merged
		// for the current view.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			List<Group> merged = (List<Group>) msg.obj;
			// 检查频道中的新信息标识
			if (merged != null) {
				for (int i = 0; i < merged.size(); i++) {
					// Each group with unread messages sets the global unread flag and posts a
					// refresh event for the trends page, so one event is posted per such group.
					if (merged.get(i).getNewMessageCount() > 0) {
						AppUtils.groupTrendsUnread = 1;
						de.greenrobot.event.EventBus.getDefault().post(new TextHolder("MainPage_TrendsFragment"));
					}
				}

			}

			// A null list still reaches onLoaded, since only the unread scan checks for null.
			if (callback != null) {
				callback.onLoaded(merged);
			}
		}
	};

	/**
	 * Runs after the first detail reply. It marks the parsed channels with the counts from the
	 * incremental reply and saves them, then reloads and re-sorts the current page, so the view
	 * shows the database page rather than only the fetched slice.
	 */
	private Runnable refreshTask = new Runnable() {

		@Override
		public void run() {
			Message msg = new Message();
			// 用服务器返回的更新数目标记本地频道
			if (storedGroups != null && storedGroups.size() > 0) {
				for (int i = 0; i < storedGroups.size(); i++) {
					if (groupIds != null)
						for (int j = 0; j < groupIds.size(); j++) {
							// groupIds and updateCounts are parallel lists from the same reply, so
							// index j links an id to its count. For example, ids [7, 9] with
							// counts [3, 0] give channel 7 a count of 3 and channel 9 a count of
							// 0.
							if (storedGroups.get(i).getGroupId() == groupIds.get(j)) {
								// A sync time of 0 means there was no earlier sync, so every
								// matched channel gets a count of 0 instead of being marked new.
								if (groupSyncTime == 0) {
									storedGroups.get(i).setNewMessageCount(0);
								} else {
									storedGroups.get(i).setNewMessageCount(updateCounts.get(j));
								}
							}
						}
				}
				groupStore.saveGroups(storedGroups);
			}

			storedGroups = groupStore.getGroupPage(userId + "", page, pageSize);
			sortGroups(storedGroups);
			cachedGroups = hwGroupStore.getGroups(userId, page, 50);
			List<Group> merged = new ArrayList<Group>();
			// viewType 1 shows channels only and 2 shows hardware only; any other value shows
			// hardware first, followed by channels. onMessage and handleHwListResponse repeat the
			// same rule.
			if (viewType == 1) {
				merged.addAll(storedGroups);
			} else if (viewType == 2) {
				merged.addAll(cachedGroups);
			} else {
				merged.addAll(cachedGroups);
				merged.addAll(storedGroups);
			}
			// Called on this worker thread before the list is posted, so the caller hears that
			// loading ended before onLoaded runs on the handler's thread.
			callback.onComplete();
			msg.obj = merged;
			handler.sendMessage(msg);
		}
	};

	private GroupDao groupStore; // 数据库
	private UserDao userStore;
	private GroupMemberDao memberStore;
	private VoiceDao voiceStore;
	private DiscussDao discussStore;

	private HwGroupDao hwGroupStore; // 数据库

	private ItemsCallback callback; // 主线程回调
	private Context context;

	private long userId; // 用户编号
	private int page; // 页号
	private int pageSize; // 分页大小
	private CacheController settings; // 更新时间配置
	private List<Long> groupIds;// 频道communityId列表,用于更新数据库时候做标记
	private List<Long> updateCounts; // 服务器返回的updCount的集合
	/**
	 * Ids still waiting for a detail request. Each detail reply removes the batch that was just
	 * sent, as held in initGroupIds.
	 */
	private List<Long> pendingGroupIds;
	/**
	 * The batch of ids sent in the most recent detail request.
	 */
	private List<Long> initGroupIds;
	private List<Group> storedGroups; // 本地频道列表（当前页号）
	private List<Group> cachedGroups; // 缓存硬件列表（当前页号）
	/**
	 * Unix seconds read from settings key "_group". A value of 0 means no sync has happened yet,
	 * and the value is also passed to onFailure.
	 */
	private int groupSyncTime; // 频道更新时间标识
	/**
	 * Set by onError and cleared by any reply. While it is true, the next first-page load resyncs
	 * whatever the interval.
	 */
	private boolean requestFailed = false; // 请求失败标识
	/**
	 * Set to true just before an incremental list request, so onMessage sends the next reply to
	 * handleGroupIncResponse. It goes back to false once that reply is routed.
	 */
	private boolean waitingInit = false; // 正在初始化标识
	/**
	 * When true, the incremental reply only raises the unread flag and skips deletions and detail
	 * requests.
	 */
	private boolean updatesOnly = false;
	/**
	 * Counts the detail replies since the last sync started; only the first one starts
	 * refreshTask.
	 */
	private int requestCount; // 请求次数
	private int viewType; // 视图类型,分别为 0:全部 1:频道 2:硬件

	/**
	 * Only fetches the DAO and settings singletons and creates empty lists; nothing is sent until
	 * a load method runs.
	 */
	public GroupListModel(Context context) {
		this.context = context;
		groupStore = GroupDao.getInstance(this.context);
		hwGroupStore = HwGroupDao.getInstance(this.context);
		settings = CacheController.getInstance(this.context);
		userStore = UserDao.getInstance(this.context);
		pendingGroupIds = new ArrayList<Long>();
		initGroupIds = new ArrayList<Long>();
		storedGroups = new ArrayList<Group>();
		cachedGroups = new ArrayList<Group>();
		memberStore = GroupMemberDao.getInstance(this.context);
		voiceStore = VoiceDao.getInstance(this.context);
		discussStore = DiscussDao.getInstance(this.context);
	}

	/**
	 * Always uses the combined view (viewType 0) and also requests recommendations. The local page
	 * is posted at once from a new thread, and server sync starts only for page 1 or lower, so
	 * later pages come from the database alone.
	 */
	public void loadGroups(final long userId, final int page, final int pageSize, boolean forceRefresh, ItemsCallback callback) {
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		this.callback = callback;
		viewType = 0;
		// Recommendation replies go to callback.onAppended, which is why the callback is stored
		// before this call.
		loadRecommendGroups();

		new Thread(new Runnable() { // 新建线程更新视图
					public void run() {
						// Hardware is read for the same page number but with a fixed page size of
						// 50, not pageSize.
						storedGroups = groupStore.getGroupPage(userId + "", page, pageSize); // 读取本地数据库中频道
						cachedGroups = hwGroupStore.getGroups(userId, page, 50);

						sortGroups(storedGroups);

						List<Group> list = new ArrayList<Group>();
						list.clear();
						list.addAll(cachedGroups); // 缓存的硬件
						list.addAll(storedGroups); // 存储的频道
						
						Message message = new Message();
						message.obj = list;
						handler.sendMessage(message);
					}

				}).start();

		if (page <= 1) { // 初始化更新(仅在首次加载)
			// 判断是否需要更新频道,以及更新硬件
			
			groupSyncTime = Integer.parseInt(settings.getUpdateTime("_group")); // 频道更新时间
			long currTime = (new Date()).getTime() / 1000; // 系统时间
			
			// With no sync record but with channel ids cached on the user, details are requested
			// directly and the incremental step is skipped. Setting waitingInit to false sends
			// those replies to the detail branch.
			if (groupSyncTime == 0) { // 无频道更新记录
				List<Long> groupIds = StringUtils.splitToLongList(AppApplication.currentUser.getGroupIds()); // 获取缓存的groupid
				if (groupIds != null && groupIds.size() > 0) {
					requestCount = 0;
					waitingInit = false;
					requestGroupDetails(groupIds); // 请求频道详细信息
				} else {
					// 无缓存记录,从服务端同步
					requestCount = 0;
					waitingInit = true;
					GroupListReq drq = new GroupListReq.Builder().userId(userId).lastUpdTime((long) groupSyncTime).build();
					SessionManager.getInstance(context).sendBytes(-268177400, drq.toByteArray(), this);
				}

			} else if (((currTime - groupSyncTime) > settings.getInterval("_group")) || requestFailed || forceRefresh) {
				requestCount = 0;
				waitingInit = true;
				GroupListReq drq = new GroupListReq.Builder().userId(userId).lastUpdTime((long) groupSyncTime).build();
				SessionManager.getInstance(context).sendBytes(-268177400, drq.toByteArray(), this);
			} 
			
			// 更新硬件
			if (((currTime - Long.parseLong(settings.getUpdateTime("hwgroup"))) > settings.getInterval("hwgroup")) || requestFailed || forceRefresh) {
				loadHardwareList(AppApplication.currentUser.getUserId());
			}
		}
	}

	/**
	 * 重新加载频道/硬件列表
	 * 
	 * @param viewType
	 *            视图类型,分别为 0:全部 1:频道 2:硬件
	 */
	public void loadGroupsByView(final long userId, final int page, final int pageSize, boolean forceRefresh, final int viewType, ItemsCallback callback) {

		// Unlike loadGroups, viewType 0 here loads hardware only, and no recommendations are
		// requested. Server sync on page 1 covers channels for view 1 and hardware for any other
		// view.
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		this.callback = callback;
		this.viewType = viewType;

		new Thread(new Runnable() { // 新建线程更新视图
			public void run() {
				List<Group> list = new ArrayList<Group>();

				if (viewType == 1) { // 频道 需要加载
					storedGroups = groupStore.getGroupPage(userId + "", page, pageSize); // 读取本地数据库中频道
					list.addAll(storedGroups);
				} else {// 0,2 硬件
					cachedGroups = hwGroupStore.getGroups(userId, page, 50);
					list.addAll(cachedGroups);
				}

				Message message = new Message();
				message.obj = list;
				handler.sendMessage(message);
			}

		}).start();

		if (page <= 1) { // 初始化更新(仅在首次加载)
			// 判断是否需要更新频道,以及更新硬件
			long currTime = (new Date()).getTime() / 1000; // 系统时间
			if (viewType == 1) { // 更新频道
				groupSyncTime = Integer.parseInt(settings.getUpdateTime("_group")); // 频道更新时间
				if (groupSyncTime == 0) { // 无频道更新记录
					List<Long> groupIds = StringUtils.splitToLongList(AppApplication.currentUser.getGroupIds()); // 获取缓存的groupid
					if (groupIds != null && groupIds.size() > 0) {
						requestCount = 0;
						waitingInit = false;
						requestGroupDetails(groupIds); // 请求频道详细信息
					} else {
						// 无缓存记录,从服务端同步
						requestCount = 0;
						waitingInit = true;
						GroupListReq drq = new GroupListReq.Builder().userId(userId).lastUpdTime((long) groupSyncTime).build();
						SessionManager.getInstance(context).sendBytes(-268177400, drq.toByteArray(), this);
					}

				} else if (((currTime - groupSyncTime) > settings.getInterval("_group")) || requestFailed || forceRefresh) {
					requestCount = 0;
					waitingInit = true;
					GroupListReq drq = new GroupListReq.Builder().userId(userId).lastUpdTime((long) groupSyncTime).build();
					SessionManager.getInstance(context).sendBytes(-268177400, drq.toByteArray(), this);
				}

			} else {// 更新硬件
				if (((currTime - Long.parseLong(settings.getUpdateTime("hwgroup"))) > settings.getInterval("hwgroup")) || requestFailed || forceRefresh) {
					loadHardwareList(AppApplication.currentUser.getUserId());
				}

			}
		}
	}

	/**
	 * Replaces the pending set with the given ids and sends one detail request. onMessage then
	 * removes the sent slice and calls back here with the rest, so slices go out one reply at a
	 * time until the pending list is empty. With more than 50 ids, a slice is taken from the end
	 * of the list; an empty list sends nothing, which ends the chain.
	 */
	private void requestGroupDetails(List<Long> groupIds) {
		pendingGroupIds.clear();
		pendingGroupIds.addAll(groupIds);

		// 获取频道信息
		if (groupIds.isEmpty() == false) {
			if (groupIds.size() > 50) { // 分片
				initGroupIds = groupIds.subList(groupIds.size() - 50, groupIds.size() - 1);
				GroupListInitReq rr = new GroupListInitReq.Builder().userId(userId).groupIdArray(initGroupIds).build();
				SessionManager.getInstance(context).sendBytes(-268177403, rr.toByteArray(), this);
			} else {
				// 获取全部
				initGroupIds = groupIds;
				GroupListInitReq rr = new GroupListInitReq.Builder().userId(userId).groupIdArray(initGroupIds).build();
				SessionManager.getInstance(context).sendBytes(-268177403, rr.toByteArray(), this);
			}
		}
	}

	@Override
	public void onConnected() {
	}

	@Override
	public void onMessage(Frame frame) {
		// Any reply clears the failure flag, so the next load goes back to interval-based sync.
		requestFailed = false;

		if (waitingInit) {
			waitingInit = false;
			handleGroupIncResponse(frame);
		} else { // 频道详细信息
			// Counted before the next slice is requested, so requestCount equals 1 only during the
			// first detail reply.
			requestCount += 1;
			// Removes by value: the long is boxed to Long, which selects remove(Object) rather
			// than the index overload.
			for (long groupId : initGroupIds) {
				pendingGroupIds.remove(groupId);
			}

			// 继续获取列表
			List<Long> list = new ArrayList<Long>();
			list.addAll(pendingGroupIds);
			requestGroupDetails(list);

			// A null frame falls back to local rows and returns before any parsing; the next slice
			// has already been requested above.
			if (frame == null && callback != null) { // 获取不到数据时直接展示本地数据
				storedGroups = groupStore.getGroupPage(AppApplication.currentUser.getUserId() + "", page, pageSize); // 读取本地数据库中频道
				cachedGroups = hwGroupStore.getGroups(AppApplication.currentUser.getUserId(), page, 50);

				List<Group> list2 = new ArrayList<Group>();
				if (viewType == 1) {
					list2.addAll(storedGroups);
				} else if (viewType == 2) {
					list2.addAll(cachedGroups);
				} else {
					list2.addAll(cachedGroups);
					list2.addAll(storedGroups);
				}

				Message msg = handler.obtainMessage();
				msg.obj = list2;
				handler.sendMessage(msg);
				return;
			}

			// storedGroups now holds only the channels in this reply; refreshTask reloads the full
			// page afterwards.
			storedGroups = parseGroupListResponse(frame); // 从新解析

			if (requestCount == 1) { // 首次请求则全量更新
				new Thread(refreshTask).start();
			} else {
				// Replies after the first are only saved, and the view is not refreshed for them.
				new Thread(new Runnable() {
					public void run() {
						// 更新本地对象
						if (storedGroups != null && storedGroups.size() > 0) {
							groupStore.saveGroups(storedGroups);
						}
					}
				}).start();
			}
		}
	}

	@Override
	public void onError(int statusCode) {
		// Only 501, 503 and 504 reach onFailure, each with a message string and the current
		// groupSyncTime; other codes only set requestFailed.
		requestFailed = true;

		if (callback != null) {
			switch (statusCode) {
			case 501:
				callback.onFailure(context.getString(R.string.connectFail), groupSyncTime);
				break;
			case 503:
				callback.onFailure(context.getString(R.string.overTime), groupSyncTime);
				break;
			case 504:
				callback.onFailure(context.getString(R.string.noNetwork), groupSyncTime);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Frames of another message type are ignored, and any parse or runtime error is only printed.
	 * In those cases the callback gets neither onFailure nor onComplete.
	 */
	private void handleGroupIncResponse(Frame frame) {
		try {
			if (frame.getMsgType() == -268177400) {
				GroupListIncResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupListIncResp.class);
				if (resp.state == 200) {
					// Kept in fields so refreshTask can later apply these counts to the detailed
					// channels.
					groupIds = resp.result.groupIdArray;
					updateCounts = resp.result.updCountArray;
					
						if (updatesOnly) { // 只更新未读数目
							for (int i = 0; i < updateCounts.size(); i++) {
	
								if (updateCounts.get(i) > 0) {
									AppUtils.groupTrendsUnread = 1;
									de.greenrobot.event.EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
								}
							}
						}else{ 
							
							// Deleted channels are removed from the database before details are
							// requested, so the next page reload no longer lists them.
							List<Long> delids = resp.result.delGroupIdArray;
							if(delids != null && delids.size()>0){
								for(int i=0; i<delids.size();i++){
									//删除频道本地数据
									groupStore.deleteGroup(delids.get(i)+"", AppApplication.currentUser.getUserId()+"");
								}
							}
							
							// Starts the slice chain; because waitingInit is now false, its
							// replies arrive in onMessage's detail branch.
							requestGroupDetails(groupIds); // 请求频道详细信息
							
							// This covers a reply with no changed channels, since nothing else
							// would end loading in that case.
							if(groupIds != null && groupIds.size() <= 0 && callback != null){
								callback.onComplete();
							}
						}
					
					
				} else {
					// On a non-200 state, the server's message is passed to onFailure.
					if (callback != null) {
						callback.onFailure(resp.msg, groupSyncTime);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns an empty list for another message type, a non-200 state or a parse error. On success
	 * it first stores the reply's request time under "_group", so the next incremental request
	 * starts from that time.
	 */
	private List<Group> parseGroupListResponse(Frame frame) {
		List<Group> result = new ArrayList<Group>();
		try {
			if (frame.getMsgType() == -268177403) {
				GroupListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupListResp.class);
				if (resp.state == 200) {
					List<GroupListResp.ObjGroup> objGroup = resp.result.ObjGroup;
					settings.setUpdateTime("_group", resp.result.thisReqTime);
					for (GroupListResp.ObjGroup item : objGroup) {
						Group group = new Group();
						group.setUserId(AppApplication.currentUser.getUserId());
						group.setGroupId(item.groupId);
						group.setGroupName(item.groupName);
						group.setMasterId(item.groupMasterId);
						group.setMasterName(item.groupMasterName);
						group.setMasterAvatar(item.groupMasterAvatar);
						group.setLogo(item.groupLogo);
						group.setMemberCount(item.memberCount);
						group.setVoiceCount(item.voiceCount);
						group.setDescription(item.groupDesc);
						group.setCreateTime(item.createTime);
						group.setLastUpdateTime(item.lastUpdTime);
						group.setGroupType(item.groupType);
						result.add(group);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Runs only when the "user" sync time is older than its interval. It then deletes every local
	 * channel whose id is absent from the last user's group id string. For example, user ids [1,
	 * 2] and local ids [1, 2, 3] give mergedAll [1, 2], so channel 3 is deleted. An empty or
	 * missing id list deletes nothing.
	 */
	public void cleanupStaleGroups() {
		new Thread(new Runnable() { // 新建线程执行本地与缓存数据库数据合并以及本地频道列表更新
					public void run() {
						long cacheTime = Long.parseLong(settings.getUpdateTime("user")); // 频道服务后台同步时间
						long expire = settings.getInterval("user"); // 频道后台数据更新最大间隔
						long currTime = (new Date()).getTime() / 1000; // 系统时间
						if (currTime - cacheTime >= expire) {
							AudioInfo userInfo = userStore.getLastUser(); // 用户信息
							List<Long> groupIds = StringUtils.splitToLongList(userInfo.getGroupIds());
							if (groupIds != null && groupIds.size() >= 1) {
								// 从本地频道编号列表中找出在缓存中不存在的频道编号
								List<Long> list = groupStore.getGroupIds(userInfo.getUserId() + "");
								List<Long> mergedAll = new ArrayList<Long>();
								for (long groupId : groupIds) {
									for (long mergedId : list) {
										if (groupId == mergedId) {
											mergedAll.add(mergedId);
										}
									}
								}

								list.removeAll(mergedAll);
								// 删除所有没有的频道
								for (long groupId : list) {
									groupStore.deleteGroup(groupId + "", userInfo.getUserId() + "");
								}
							}
						}
					}

				}).start();
	}

	/** 对频道集合进行排序,有未读消息在前 */
	private void sortGroups(List<Group> tempList) {
		// Sorts in place in two passes. The first puts unread channels first, in Group's natural
		// order, followed by read ones. The second is a stable split that puts channels mastered
		// by the current user first. For example, with A(unread, other), B(read, mine) and
		// C(unread, mine), if the sort keeps A before C, the first pass gives [A, C, B] and the
		// second gives [C, B, A].
		List<Group> activeGroups = new ArrayList<Group>();
		List<Group> idleGroups = new ArrayList<Group>();
		for (int i = 0; i < tempList.size(); i++) {
			if (tempList.get(i).getNewMessageCount() > 0) {
				activeGroups.add(tempList.get(i));
			} else {
				idleGroups.add(tempList.get(i));
			}
		}
		// 对有新语音的频道进行排序
		Collections.sort(activeGroups);

		tempList.clear();
		tempList.addAll(activeGroups);
		tempList.addAll(idleGroups);

		// 当前用户创建的频道排在前面
		activeGroups.clear();
		idleGroups.clear();
		for (int i = 0; i < tempList.size(); i++) {
			if (tempList.get(i).getMasterId() == AppApplication.currentUser.getUserId()) {
				activeGroups.add(tempList.get(i));
			} else {
				idleGroups.add(tempList.get(i));
			}
		}
		tempList.clear();
		tempList.addAll(activeGroups);
		tempList.addAll(idleGroups);
	}

	/** 清除群的新信息标识 */
	public void clearGroupNewMessage(String groupId, long userId) {
		// Sets the stored newMessage column to 0 for this channel; lists already in memory keep
		// their counts until the next reload.
		String[] columns = { "newMessage" };
		String[] values = { "0" };

		if (groupStore != null) {
			groupStore.updateGroup(columns, values, groupId);
		}
	}

	/**
	 * Read when a hardware load starts. Each hardware reply builds its own lists for its save
	 * thread.
	 */
	List<Group> hardwareGroups = new ArrayList<Group>(); // 硬件频道集合
	List<String> hardwareSerials = new ArrayList<String>(); // 硬件编号集合

	/** 清除硬件的新信息标识 */
	public void clearHardwareNewMessage(String groupId) {
		// Works like clearGroupNewMessage, except the hardware row is also matched on the current
		// user.
		String[] columns = { "newMessage" };
		String[] values = { "0" };

		if (hwGroupStore != null) {
			hwGroupStore.updateGroup(columns, values, groupId, AppApplication.currentUser.getUserId());
		}

	}

	/** 获取硬件列表 */
	public void loadHardwareList(long userId) {
		// 读取缓存的硬件列表
		hardwareGroups = hwGroupStore.getGroups(userId, 1, 50);

		// If any cached hardware has unread messages, it raises the unread flag and posts one
		// event; the list is then emptied and the scan stops.
		if (hardwareGroups != null && hardwareGroups.size() > 0) {
			for (int i = 0; i < hardwareGroups.size(); i++) {
				if (hardwareGroups.get(i).getNewMessageCount() > 0) {
					AppUtils.groupTrendsUnread = 1;
					de.greenrobot.event.EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
					hardwareGroups.clear();
					break;
				}
			}
		}

		long lastReqTime = Integer.parseInt(settings.getUpdateTime("hwgroup"));
		HwListReq req = new HwListReq.Builder().userId(userId).lastReqTime(lastReqTime).build();
		SessionManager.getInstance(context).sendBytes(-267259888, req.toByteArray(), new MessageCallback() {
			@Override
			public void onConnected() {
			}

			@Override
			public void onMessage(Frame frame) {
				/** 解析硬件列表 */
				handleHwListResponse(frame);
			}

			// 当连接失败时执行此方法
			@Override
			public void onError(int statusCode) {
				// A failed hardware request turns AppUtils.cacheEnabled off, and a successful
				// reply turns it back on.
				AppUtils.cacheEnabled = false;
			}
		});
	}

	/**
	 * Only the hardware list message type is handled, and any exception is only printed.
	 */
	private void handleHwListResponse(Frame frame) {
		if (frame.getMsgType() == -267259888) {
			Log.d("MyGroupListModel", "获取硬件状态成功《《》》");
			try {
				HwListResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), HwListResp.class);
				if (resp.state == 200) {
					settings.setUpdateTime("hwgroup", resp.thisReqTime);
					List<HwListResp.ObjHardware> objHardwares = resp.objHardware;
					final List<Group> hardwareGroups = new ArrayList<Group>();
					final List<String> hardwareSerials = new ArrayList<String>();
					GroupMemberDao memberStore = GroupMemberDao.getInstance(context); // 硬件群成员数据库

					for (HwListResp.ObjHardware item : objHardwares) {
						// An updateStatus of 1 raises the global unread flag and posts an event
						// for each such hardware.
						if(item.updateStatus != null && item.updateStatus == 1){
							AppUtils.groupTrendsUnread = 1;
							de.greenrobot.event.EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
						}
						
						Hardware hardware = new Hardware();
						hardware.setSerialNum(item.serialNum);
						hardware.setAvatar(item.avatar);
						hardware.setNickname(item.nickname);
						hardware.setDescription(item.desc);
						hardware.setMasterId(item.masterId);
						hardware.setMasterNickname(item.masterNickname);
						hardware.setState(item.state);
						hardware.setMemberCount(item.memberCount);
						hardware.setUserId(AppApplication.currentUser.getUserId());
						// Each permission is converted through its string form to an int.
						hardware.setMonitorPermission(Integer.parseInt(item.monitorPermis + ""));
						hardware.setTalkPermission(Integer.parseInt(item.talkPermis + ""));
						hardware.setPlayPermission(Integer.parseInt(item.playPermis + ""));

						// 保存硬件成员列表
						List<GroupMember> memberList = new ArrayList<GroupMember>();
						for (HwListResp.ObjHardware.ObjMember userItem : item.objMember) {
							GroupMember member = new GroupMember();
							member.setMemberId(userItem.userId);
							member.setAvatar(userItem.avatar);
							member.setIsMaster(false);
							member.setHardware(hardware);
							member.setUserId(AppApplication.currentUser.getUserId());
							memberList.add(member);
						}

						// 保存master到成员列表
						GroupMember memberItem = new GroupMember();
						memberItem.setMemberId(0);
						memberItem.setUserId(AppApplication.currentUser.getUserId());
						memberItem.setAvatar(item.avatar);
						memberItem.setNickname(item.nickname);
						memberItem.setIsMaster(true);
						memberItem.setHardware(hardware);
						memberItem.setMemberType(1);
						memberList.add(memberItem);

						if (memberList.size() > 0) {
							memberStore.saveMembers(memberList, AppApplication.currentUser.getUserId(), item.serialNum);
						}

						// 构造硬件频道
						Group group = new Group();
						group.setHardware(hardware);
						group.setIsHardware(true);
						group.setDescription(item.desc);
						group.setLogo(AppUtils.toImageUrl(item.avatar));
						group.setUserId(AppApplication.currentUser.getUserId());
						// 先取本地缓存中保存的值
						group.setMasterId(hwGroupStore.queryMasterId(item.serialNum, AppApplication.currentUser.getUserId()));
						group.setMemberCount(hwGroupStore.queryMemberCount(item.serialNum, AppApplication.currentUser.getUserId()));
						group.setNewMessageCount(hwGroupStore.queryNewMessageCount(item.serialNum, AppApplication.currentUser.getUserId()));
						group.setLastUpdateTime(DateUtils.currentUnixTime());
						group.setMemberCount(item.memberCount);
						if (item.updateStatus != null) {
							group.setNewMessageCount(item.updateStatus);
						}
						
						hardwareGroups.add(group);

						hardwareSerials.add(item.serialNum);
					}

					// The shared hardware map is rebuilt only once every entry has been read, so it
					// holds only the hardware from this reply.
					AppApplication.hardwareCache.clear(); // 清空硬件缓存
					for (Group group : hardwareGroups) {
						AppApplication.hardwareCache.put(group.getHardwareInfo().getSerialNum(), group.getHardwareInfo());
					}
					AppUtils.cacheEnabled = true;
					Log.d("MyGroupListModel", "获取成功");

					// 缓存硬件到本地数据库
					new Thread() {
						public void run() {
							// 删除所有不存在于服务器返回的硬件列表中的硬件、成员、语音、意见
							List<String> serials = hwGroupStore.getSerialNums(AppApplication.currentUser.getUserId()); // 获取全部存储的硬件编号
							for (String item : serials) {
								// Any stored serial that is not in this reply loses its hardware
								// row, members, voices and discussions. For example, stored [A, B]
								// with a reply of [B] removes everything for A.
								if (hardwareSerials.contains(item) == false) {
									hwGroupStore.deleteGroup(item, AppApplication.currentUser.getUserId()); // 删除大群
									// GroupListModel.this is needed because the enclosing method's
									// local memberStore hides the field.
									GroupListModel.this.memberStore.deleteMembersBySerial(item, AppApplication.currentUser.getUserId()); // 删除群成员
									voiceStore.deleteVoicesBySerial(item, AppApplication.currentUser.getUserId());
									discussStore.deleteDiscussesBySerial(item, AppApplication.currentUser.getUserId());
								}

							}

							// 更新或新增硬件列表(本地缓存数据库)
							hwGroupStore.saveGroups(hardwareGroups);

							/*-------------------- 获取数据更新页面 ---------------------*/
							storedGroups = groupStore.getGroupPage(AppApplication.currentUser.getUserId() + "", page, pageSize); // 读取本地数据库中频道

							sortGroups(storedGroups);// 排序
							cachedGroups = hwGroupStore.getGroups(AppApplication.currentUser.getUserId(), page, 50); // 读取缓存中硬件

							List<Group> list3 = new ArrayList<Group>();
							if (viewType == 1) {
								list3.addAll(storedGroups);
							} else if (viewType == 2) {
								list3.addAll(cachedGroups);
							} else {
								list3.addAll(cachedGroups);
								list3.addAll(storedGroups);
							}

							Message message = handler.obtainMessage();
							message.obj = list3;
							handler.sendMessage(message);

							// Here onComplete comes after the list is posted, whereas refreshTask
							// calls it before posting.
							if (callback != null) {
								callback.onComplete();
							}
						};
					}.start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/** 获取推荐频道 */
	public void loadRecommendGroups() {
		// The reply callback fills this list and passes it to onAppended; each call builds its own
		// list.
		final List<Group> grouplist = new ArrayList<Group>();
		// 发送获取推荐频道请求
		GroupRecommendReq req = new GroupRecommendReq.Builder().userId(AppApplication.currentUser.getUserId()).page(1).pageSize(10).build();
		SessionManager.getInstance(context).sendBytes(-267980759, req.toByteArray(), new MessageCallback() {

			@Override
			public void onMessage(Frame frame) {
				// 收到应答
				if (frame.getMsgType() == -267980759) {
					// On a state other than 200, or a parse error, onAppended is not
					// called.
					try {
						GroupRecommendResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), GroupRecommendResp.class);
						if (resp.state == 200) {
							List<GroupRecommendResp.ObjGroup> list = resp.result.objGroup;
							for (int i = 0; i < list.size(); i++) {
								Group group = new Group();
								group.setGroupId(list.get(i).groupId);
								group.setGroupName(list.get(i).groupName);
								group.setJoined(list.get(i).isJoined);
								group.setLogo(list.get(i).groupLogo);
								// groupMasterId may be absent from the reply, so the master id is
								// set only when it is present.
								if (list.get(i).groupMasterId != null) {
									group.setMasterId(list.get(i).groupMasterId);
								}

								group.setGroupType(1); // 频道组
								grouplist.add(group);
							}

							callback.onAppended(grouplist);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int statusCode) {
			}

			@Override
			public void onConnected() {
			}
		});
	}
}
