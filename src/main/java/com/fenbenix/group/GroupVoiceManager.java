/*
 * Loads one group's voice list and keeps it in step with the server and the local database. init
 * records the group and callback, starts a group refresh through initGroup, and reads one page of
 * 15 voices from the database on a worker thread. Depending on the cached voice time, it either
 * asks for voice details directly or first asks for the change list. onMessage then handles every
 * reply: requestPending tells the change-list reply apart from detail batches, which are queued in
 * pendingVoices, saved and reloaded by refreshRunnable, and posted to the handler, which calls the
 * SearchCallback. init must run first, because groupInfo and groupCallback are only set there.
 */
package com.fenbenix.group;

import Jjd.messagePush.vo.group.req.DelGroupVoiceReq;
import Jjd.messagePush.vo.group.req.GroupChgInitReq;
import Jjd.messagePush.vo.group.req.GroupInitReq;
import Jjd.messagePush.vo.group.req.GroupVoiceChgReq;
import Jjd.messagePush.vo.group.req.GroupVoiceListInitReq;
import Jjd.messagePush.vo.group.req.GroupVoiceNewReq;
import Jjd.messagePush.vo.group.req.IncClearReq;
import Jjd.messagePush.vo.group.resp.DelGroupVoiceResp;
import Jjd.messagePush.vo.group.resp.GroupChgInitResp;
import Jjd.messagePush.vo.group.resp.GroupInitResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceChgResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceListResp;
import Jjd.messagePush.vo.group.resp.GroupVoiceNewResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao2;
import com.fenbenix.database.GroupDao;
import com.fenbenix.database.GroupMemberDao2;
import com.fenbenix.database.GroupVoiceDao;
import com.fenbenix.h.h.callback.PageCallback;
import com.fenbenix.h.h.callback.SearchCallback;
import com.fenbenix.h.h.callback.StatusCallback;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupVoiceManager implements MessageCallback {
	/**
	 * Set by init and used by the handler's default branch, onConnected, onError and
	 * parseVoiceList; it is null until init runs.
	 */
	private SearchCallback groupCallback;
	/**
	 * Replaced on every deleteVoice call, so onDeleted reaches the callback of the most recent
	 * delete.
	 */
	private StatusCallback deleteCallback;
	/**
	 * Reassigned whole from worker threads (init, refreshRunnable, syncMembers) and read on the
	 * handler thread. volatile makes the latest reference visible to the handler.
	 */
	private volatile List<Audio> voiceList;
	/**
	 * Guarded by its own monitor: onMessage appends each parsed batch and refreshRunnable drains
	 * it.
	 */
	private final List<Audio> pendingVoices = new ArrayList<Audio>();
	/**
	 * Ids of the batch sent last; when the next detail reply arrives they are removed from idList.
	 */
	private List<Long> voiceIdList;
	/**
	 * Ids still to be fetched, the current batch included.
	 */
	private List<Long> idList;
	private Context context;
	private long userId;
	/**
	 * Starts from the cached group time and is overwritten by the lastReqTime of each successful
	 * detail reply; it is passed on to onLoaded.
	 */
	private long lastReqTime = 0;
	private long lastUpdateTime;
	/**
	 * Page number used for every database reload; the page size is always 15.
	 */
	private int pageIndex;
	/**
	 * Reset to 0 when a change list is requested and raised by one for each detail reply.
	 */
	private int requestCount;
	/**
	 * True while the change-list reply is awaited; onMessage clears it on the next frame, whatever
	 * that frame is.
	 */
	private boolean requestPending = false;
	/**
	 * Filled from the group-init reply on the network callback and passed to onLoaded narrowed to
	 * int.
	 */
	private long isMyself;
	private Group groupInfo;
	private GroupMemberManager memberLoader;
	private CacheController cacheController;
	private GroupVoiceDao voiceDao;
	/**
	 * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
	 * manager must be built on a thread that has one (normally the main thread), and both
	 * callbacks run there.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			switch (msg.what) 
			{
				// 103 is posted only after a successful local delete; 102 and any other code fall
				// to the default branch.
				case 103:
					deleteCallback.onDeleted();
				break;

				default:
					// Hands over the current list reference; a worker thread may replace the field
					// afterwards, but not this list.
					groupCallback.onLoaded(voiceList, lastReqTime, (int)isMyself);
				break;
			}
		}
	};
	
	public GroupVoiceManager(Context ctx)
	{
		this.context = ctx;
		cacheController = CacheController.getInstance(ctx);
		voiceDao = GroupVoiceDao.getInstance(ctx);
		// The user id is taken at construction; later requests use this value or the one passed in
		// as an argument.
		userId = AppApplication.currentUser.getUserId();
		voiceList = new ArrayList<Audio>();
		memberLoader = new GroupMemberManager(ctx);
		idList = new ArrayList<Long>();
		voiceIdList = new ArrayList<Long>();
	}
	
	public void init(long userId, final Group group, final int page, final SearchCallback callback)
	{
		this.groupInfo = group;
		this.pageIndex = page;
		this.groupCallback = callback;
		// Both stored values are parsed with Long.parseLong, so getGroupUpdateTime must return a
		// numeric string or init throws NumberFormatException.
		lastReqTime = Long.parseLong(cacheController.getGroupUpdateTime("_group", group.getGroupId()));
		final long lastVoiceTime = Long.parseLong(cacheController.getGroupUpdateTime("group_voice", group.getGroupId()));
		// Current time in whole seconds, for example 5,250 ms gives 5.
		lastUpdateTime = new Date().getTime()/1000;

		// The group refresh runs alongside the steps below. Its reply changes the group's id lists
		// later, so the check below sees whatever lists the group holds now.
		initGroup(group);
		
		new Thread(new Runnable() {
			@Override
			public void run() 
			{
				// Page query of 15 rows, keyed by the current user and this group.
				voiceList = voiceDao.getVoices(AppApplication.currentUser.getUserId()+"", group.getGroupId()+"", page, 15);
				// && binds tighter than ||, so the result is posted when rows were found, or on
				// any page after the first even if empty.
				if(voiceList != null && voiceList.size() > 0 || page > 1){
					handler.sendEmptyMessage(102);
				}
			}
		}).start();
		
		// A cached voice time of 0 means voice details were never fetched. Nonzero on page 1 asks
		// for changes since that time. Nonzero on a later page sends no request and relies only on
		// the local page read above.
		if(lastVoiceTime == 0)
		{/** 第一次获取语音数据                              **/ 
			if(group.getVoiceIdList() != null && group.getVoiceIdList().size() > 0)
			{/** 群组语音的数据--非第一次--                         **/ 
				// Cleared so that the first reply is taken as a detail batch, not as a change
				// list.
				requestPending = false;
				requestVoiceDetails(group.getVoiceIdList());
			}else 
			{
				requestCount = 0;
				requestPending = true;
				GroupChgInitReq req = new GroupChgInitReq.Builder()
					.groupId(group.getGroupId())
					.lastUdpTime(lastVoiceTime)
					.userId(userId).build();
				// The manager itself is the callback, so the reply arrives in onMessage with
				// requestPending set.
				SessionManager.getInstance(context).sendBytes(-267980760, req.toByteArray(), this);
			}
		}else if(page == 1)
		{/** 第一页刷新，直接请求                                      **/
			requestCount = 0;
			requestPending = true;
			GroupChgInitReq req = new GroupChgInitReq.Builder()
				.groupId(group.getGroupId())
				.lastUdpTime(lastVoiceTime)
				.userId(userId).build();
			SessionManager.getInstance(context).sendBytes(-267980760, req.toByteArray(), this);
		}
	}
	
	
	/**
	 *    私有方法，请求详情
	 * @param voiceIds
	 */
	private void requestVoiceDetails(List<Long> voiceIds)
	{
		// idList is refilled from the argument. Callers must never pass idList itself, or clear
		// would empty it before addAll.
		idList.clear();
		idList.addAll(voiceIds);
		if(!voiceIds.isEmpty())
		{
			// Batches are taken from the end. With 75 ids the first request sends positions 45 to
			// 74, the next 15 to 44, the last 0 to 14. subList is a view backed by voiceIds, so
			// that list must not change size while the batch is pending.
			if(voiceIds.size() > 30){
				//超过30条时分批请求，先取末尾一段
				voiceIdList = voiceIds.subList(voiceIds.size() - 30, voiceIds.size());
				GroupVoiceListInitReq req = new GroupVoiceListInitReq.Builder()
				.userId(userId)
				.groupId(groupInfo.getGroupId())
				.voiceIdArray(voiceIdList)
				.build();
				SessionManager.getInstance(context).sendBytes(-267980775, req.toByteArray(), this);
			}else {
				voiceIdList = voiceIds;
				GroupVoiceListInitReq req = new GroupVoiceListInitReq.Builder()
				.userId(userId)
				.groupId(groupInfo.getGroupId())
				.voiceIdArray(voiceIds)
				.build();
				SessionManager.getInstance(context).sendBytes(-267980775, req.toByteArray(), this);
			}
		}else {
			// With nothing left to fetch, a result is posted only if no rows are loaded, so the
			// caller still gets an onLoaded with an empty list.
			if(voiceList == null || voiceList.size() == 0){
				handler.sendEmptyMessage(102);
			}
		}
	}

	@Override
	public void onConnected() 
	{
		groupCallback.onStart();
	}

	@Override
	public void onMessage(Frame f) 
	{
		// Only the flag decides how the frame is read; the message type is checked only inside
		// this branch.
		if(requestPending)
		{/** 拉取群组详细资料，更新列表                                          **/
			requestPending = false;
			try {
				// A frame of another type is dropped, but the flag has already been cleared.
				if(f.getMsgType() == -267980760)
				{/** 获取群语音，刚开始没数据，初始化一次                            **/
					GroupChgInitResp resp = PushHandler.getInstance().wire.parseFrom(f.getMsg(), GroupChgInitResp.class);
						if(resp.state == 200){
							// Details are requested before the deletions run. Since requestPending
							// is now false, the detail reply goes to the else branch.
							requestVoiceDetails(resp.result.voiceIdArray);
							List<GroupChgInitResp.ObjDelVoice> delVoiceList = resp.result.objDelVoice;
							// Voices the server reports as deleted are removed from the database
							// on the calling thread.
							for (int i = 0; i < delVoiceList.size(); i++)
							{
								voiceDao.deleteVoice(delVoiceList.get(i).voiceId+"", delVoiceList.get(i).voiceType+"", AppApplication.currentUser.getUserId()+"", groupInfo.getGroupId()+"");
							}
						}else {
							groupCallback.onMessage(resp.msg);
						}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			// Every reply that is not the change list counts as a detail batch, even if it failed
			// to parse.
			requestCount ++;
			for(long vioId : voiceIdList){
				// vioId is a primitive long, which cannot narrow to an int index, so this calls
				// remove(Object) with a boxed Long and removes by value.
				idList.remove(vioId);
			}
			// A separate copy is passed because requestVoiceDetails clears idList before refilling
			// it. Once the list is empty, the empty branch there ends the chain.
			List<Long> idList_1 = new ArrayList<Long>();
			idList_1.addAll(idList);
			requestVoiceDetails(idList_1);
			// Each batch is queued in pendingVoices until refreshRunnable saves it.
			List<Audio> batch = parseVoiceList(f);
			synchronized (pendingVoices) {
				pendingVoices.addAll(batch);
			}
			// Every detail reply starts the save-and-reload thread.
			new Thread(refreshRunnable).start();
		}
	}
	
	private Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() 
		{List<Audio> batch = new ArrayList<Audio>();
			synchronized (pendingVoices) {
				batch.addAll(pendingVoices);
				pendingVoices.clear();
			}
			if(batch.size() > 0){
				voiceDao.saveVoices(batch, AppApplication.currentUser.getUserId());
			}
			// The page is reloaded from the database rather than using the batch, so the posted
			// list reflects every saved and deleted row.
			voiceList = voiceDao.getVoices(AppApplication.currentUser.getUserId()+"", groupInfo.getGroupId()+"", pageIndex, 15);
			handler.sendEmptyMessage(102);
		}
	};

	@Override
	public void onError(int eCode) 
	{
		switch (eCode) {
		// 501, 503 and 504 map to text messages, sent only when a context is present.
		case 501:
			if(context != null)
			groupCallback.onMessage(context.getString(R.string.connectFail));
			break;
		case 503:
			if(context != null)
			groupCallback.onMessage(context.getString(R.string.overTime));
			break;
		case 504:
			if(context != null)
			groupCallback.onMessage(context.getString(R.string.noNetwork));
			break;
		default:
			// Any other code posts 102, so the caller gets onLoaded with whatever list is loaded.
			handler.sendEmptyMessage(102);
			break;
		}
	}

	public void deleteVoice(final Group group, final long voiceId, final long voiceType, final StatusCallback callback)
	{
		deleteCallback = callback;
		DelGroupVoiceReq req = new DelGroupVoiceReq.Builder()
		.groupId(group.getGroupId())
		.userId(AppApplication.currentUser.getUserId())
		.voiceId(voiceId)
		.voiceType(voiceType)
		.build();
		// This call has its own callback, so the reply never reaches the manager's onMessage or
		// touches requestPending.
		SessionManager.getInstance(context).sendBytes(-267980782, req.toByteArray(), new MessageCallback() {
			@Override
			public void onConnected() 
			{
				callback.onStart();
			}
			@Override
			public void onMessage(Frame f) 
			{
				try {
					DelGroupVoiceResp resp = PushHandler.getInstance().wire.parseFrom(f.getMsg(), DelGroupVoiceResp.class);
					if(resp.state == 200)
					{/** 删除成功，更新本地列表                                       **/
						// The local row is deleted off the network thread, then 103 makes the
						// handler call deleteCallback on its own thread.
						new Thread(new Runnable() {
							@Override
							public void run() 
							{
								voiceDao.deleteVoice(voiceId+"", voiceType+"", AppApplication.currentUser.getUserId()+"", group.getGroupId()+"");
								handler.sendEmptyMessage(103);
							}
						}).start();
					}else {
						// Server refusals are reported with code 0 and the server's message.
						callback.onFailure(0,resp.msg);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) 
			{
				// Stays empty for codes other than 501, 503 and 504, or when context is null.
				String msg = "";
				switch (code) {
				case 501:
					if(context != null)
					msg = context.getString(R.string.connectFail);
					break;
				case 503:
					if(context != null)
					msg = context.getString(R.string.overTime);
					break;
				case 504:
					if(context != null)
					msg= context.getString(R.string.noNetwork);
					break;
				default:
					break;
				}
				callback.onFailure(code, msg);
			}
		});
	}

	/**
	 *    私有方法，初始化群组数据  多线程方式，不回调失败                                       
	 * @param group
	 */
	private void initGroup(final Group group) 
	{
		GroupInitReq req = new GroupInitReq.Builder()
		.groupId(group.getGroupId())
		.lastUdpTime(0L)
		.userId(AppApplication.currentUser.getUserId())
		.build();
		SessionManager.getInstance(context).sendBytes(-267980780, req.toByteArray(), new MessageCallback() {
			@Override
			public void onConnected() 
			{}
			@Override
			public void onMessage(Frame f) 
			{
				try {
					if(f.getMsgType() == -267980780)
					{
						final GroupInitResp resp = PushHandler.getInstance().wire.parseFrom(f.getMsg(), GroupInitResp.class);
						if(resp.state == 200)
						{/** 在当前界面中同步群组语音和群主信息         ,存储到数据库                    **/ 
							// Changes the same Group object the caller passed to init, so later
							// reads of its id lists see the server's lists.
							group.setVoiceIdList(resp.result.voiceIdArray);
							group.setDiscussIdList(resp.result.discussIdArray);
							group.setMemberIdList(resp.result.memberIdArray);
							final GroupDao groupDataDao = GroupDao.getInstance(context);
							// Set on the network callback thread; the handler reads it when it
							// next posts onLoaded.
							isMyself = resp.result.isMyself;
							new Thread(new Runnable() {//-- 不要在主线程操作
								@Override
								public void run() 
								{
									// Runs before the database update, so syncMembers compares the
									// new server lists against the rows already stored.
									syncMembers(group);//--检查数据是否有更新
									//储存数据库，仅更新
									String[] columns = new String[]{"memberUserId", "groupDiscussId", "groupVoiceId"};
									String[] value = new String[]{
										StringUtils.joinLongs(resp.result.memberIdArray),
										StringUtils.joinLongs(resp.result.discussIdArray),
										StringUtils.joinLongs(resp.result.voiceIdArray)
									};
									groupDataDao.updateGroup(columns, value, group.getGroupId()+"");
									// The stored time is what init parses from the "_group" key on
									// the next call.
									cacheController.setGroupUpdateTime("_group", resp.result.thisUdpTime, group.getGroupId());
								}
							}).start();
							/** 同步群员数据                                                   **/
							memberLoader.loadMembers(userId, group, new PageCallback() {
								@Override
								public void onStart() 
								{}
								@Override
								public void onLoaded(List<GroupMember> list) 
								{
									Logger2.debug("初始化群组成员成功"+list.toString());
								}
								@Override
								public void onError(int code) 
								{
									Logger2.error("初始化群组成员失败"+code);
								}
							});
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int code) 
			{
				// A failed group refresh is only logged, so init goes on using the group's current
				// lists.
				Logger2.error("Group初始化失败-->"+code);
			}
		});
	}
	
	/**
	 *    私有方法，同步成员和语音数据
	 * @param group
	 */
	private void syncMembers(final Group group) 
	{
		// Collects ids found both in the group's list and in the database.
		List<Long> list = new ArrayList<Long>();
		//--------1.----操作语音列表--------
		List<Long> audioLocalIdList = group.getVoiceIdList();
		// Despite its name, this list holds the ids stored in the database for this group.
		List<Long> groupRemoteIdList = voiceDao.getVoiceIds(group.getGroupId()+"", group.getUserId()+"");
		
		for(long l : audioLocalIdList){
			for(long r : groupRemoteIdList){
				if(r == l){
					list.add(r);
				}
			}
		}
		
		// What remains are ids stored in the database but missing from the group's list. For
		// example, group [1,2,3] and database [2,3,4] leave [4]. removeAll drops every copy of a
		// matched id.
		groupRemoteIdList.removeAll(list);

		for(long r : groupRemoteIdList){
		}
		
		// If any such ids exist, the page is reloaded and posted.
		if(groupRemoteIdList.size() > 0){
			new Thread(new Runnable() {
				@Override
				public void run() 
				{
					voiceList = voiceDao.getVoices(AppApplication.currentUser.getUserId()+"", group.getGroupId()+"", pageIndex, 15);
					handler.sendEmptyMessage(102);
				}
			}).start();
		}
		//--------2.----操作成员列表--------
		list.clear();
		List<Long> memberLocalIdList = group.getMemberIdList();
		GroupMemberDao2 dao = GroupMemberDao2.getInstance(context);
		// The same comparison is made for members, using the member ids stored in the database.
		groupRemoteIdList = dao.getMemberIds(group.getGroupId()+"", group.getUserId()+"");
		
		for(long l : memberLocalIdList){
			for(long r : groupRemoteIdList){
				if(r == l){
					list.add(r);
				}
			}
		}
		
		groupRemoteIdList.removeAll(list);
		// Members stored locally but missing from the group's list are deleted from the database.
		for(long r : groupRemoteIdList){
			dao.deleteMember(r+"", group.getGroupId()+"", group.getUserId()+"");
		}
	}

	/**
	 *    私有方法，传入数据解析成 List<Audio> 
	 * @param f
	 * @return	List<Audio>
	 */
	private List<Audio> parseVoiceList(Frame f) 
	{
		// This local list shadows the field, so parsing never replaces the list shown by the
		// handler.
		List<Audio> voiceList = new ArrayList<Audio>();
		try {
			// A null frame or one of another type gives an empty list.
			if(f != null && f.getMsgType() == -267980775)
			{
				GroupVoiceListResp resp = PushHandler.getInstance().wire.parseFrom(f.getMsg(), GroupVoiceListResp.class);
				if(resp.state == 200)
				{
					lastReqTime = resp.result.lastReqTime;
					// Once this is stored, later init calls see a nonzero voice time and take the
					// change-list or local-only path.
					cacheController.setGroupUpdateTime("group_voice", lastReqTime, groupInfo.getGroupId());//--更新请求的最新时间
					for (GroupVoiceListResp.ObjVoice object : resp.result.objVoice) {
						Audio audio = new Audio();
						audio.setUserId(object.userId);
						audio.setGroupId(groupInfo.getGroupId());
						audio.setNickname(object.nickname);
						audio.setAvatar(AppUtils.toImageUrl(object.avatar));
						audio.setLevel(object.level);
						audio.setVoiceId(object.voiceId);
						audio.setVoiceName(object.voiceName);
						audio.setVoiceDesc(object.voiceDesc);
						audio.setVoicePath(AppUtils.toAudioUrl(object.voicePath));
						audio.setVoiceLength(object.voiceLength);
						audio.setVoiceSize(object.voiceSize);
						// liveStatus and voiceType are set only when present. The forward fields
						// below use 0 or "" when absent.
						if(object.liveStatus != null){
							audio.setLiveStatus(object.liveStatus);
						}
						if(object.voiceType != null){
							audio.setVoiceType(object.voiceType);
						}
						// The picture list is never null; a voice without pictures gets an empty
						// list.
						List<String> voicePic = new ArrayList<String>();
						if(object.voicePic != null && object.voicePic.size() > 0){
							for(int i = 0; i < object.voicePic.size(); i++){
								voicePic.add(AppUtils.toImageUrl(object.voicePic.get(i)));
							}
						}
						audio.setVoicePics(voicePic);
						audio.setPlayCount(object.playCount);
						audio.setLikeCount(object.likeCount);
						audio.setCommentCount(object.commentCount);
						audio.setForwardCount(object.forwardCount);
						audio.setLikeState(object.likeState);
						audio.setPublicState(object.publicState);
						audio.setShareTime(object.shareTime);
						audio.setForwardUserId(object.forwardUserId == null ? 0 : object.forwardUserId);
						audio.setForwardNickname(object.forwardNickname == null ? "" : object.forwardNickname);
						audio.setForwardAvatar(object.forwardAvatar == null ? "" : AppUtils.toImageUrl(object.forwardAvatar));
						audio.setForwardLevel(object.forwardLevel == null ? 0 : object.forwardLevel);
						audio.setForwardComment(object.forwardComment == null ? "" : object.forwardComment);
						voiceList.add(audio);
					}
				}else if (resp.state == 409 || resp.state == 400) {
					// 409 and 400 both trigger removal of every local record for this group
					// (members, discussions, voices and the group row) on a worker thread, and the
					// returned list is empty.
					if(resp.state == 409){//群组已经暂解散
						groupCallback.onMessage("该群组已经被解散");
					}else {
						groupCallback.onMessage("你不在此群中");
					}
					//删除所有关于此群组的信息
					new Thread(new Runnable() {
						@Override
						public void run() 
						{
							GroupMemberDao2.getInstance(context).deleteMembersByGroup(userId+"", groupInfo.getGroupId()+"");
							DiscussDao2.getInstance(context).deleteDiscussesByGroup(groupInfo.getGroupId()+"", userId+"");
							voiceDao.deleteByGroupAndOwner(groupInfo.getGroupId()+"", userId+"");
							GroupDao.getInstance(context).deleteGroup(groupInfo.getGroupId()+"", userId+"");
						}
					}).start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voiceList;
	}
	
	public void removeVoiceRecord(long voiceId, long audioType)
	{
		// Both values are passed to the DAO as decimal strings.
		voiceDao.deleteByVoiceAndType(voiceId+"", audioType+"");
	}
	
	/**
	 *    拉取群组语音的增量变化
	 */
	public void fetchUpdates(final long userId, final SearchCallback callback) 
	{
		// The cached "group_update" value must be a numeric string, or this throws
		// NumberFormatException before any request is sent.
		lastUpdateTime = Long.parseLong(cacheController.getUpdateTime("group_update"));
		GroupVoiceChgReq req = new GroupVoiceChgReq.Builder()
		.lastReqTime(lastUpdateTime)
		.userId(userId)
		.build();
		SessionManager.getInstance(context).sendBytes(-267980765, req.toByteArray(), new MessageCallback() {
			@Override
			public void onConnected() {}

			@Override
			public void onMessage(Frame f) 
			{
				if(f.getMsgType() == -267980765)
				{
					try {
						GroupVoiceChgResp resp = PushHandler.getInstance().wire.parseFrom(f.getMsg(), GroupVoiceChgResp.class);
						// The server's lastReqTime becomes the baseline for the next fetchUpdates
						// call.
						cacheController.setUpdateTime("group_update", resp.result.lastReqTime);
						List<GroupVoiceChgResp.ObjGroup> objGroupList = resp.result.objGroup;
						if(objGroupList.size() > 0){
							List<Audio> audioList = new ArrayList<Audio>();
							for (int i = 0; i < objGroupList.size(); i++) 
							{
								List<GroupVoiceChgResp.ObjVoice> objVoiceList = objGroupList.get(i).objVoice;
								long groupId = objGroupList.get(i).groupId;
								List<GroupVoiceChgResp.ObjDelVoice> objDelVoiceList = objGroupList.get(i).objDelVoice;
								// Each group's deletions are applied before its new voices are
								// collected.
								if(objDelVoiceList.size() > 0){
									for(GroupVoiceChgResp.ObjDelVoice vioice : objDelVoiceList){
										voiceDao.deleteVoice(vioice.voiceId+"", vioice.voiceType+"", userId+"",  groupId+"");
									}
								}
								if(objVoiceList.size() > 0){
									for (GroupVoiceChgResp.ObjVoice object : objVoiceList) {
										Audio audio = new Audio();
										audio.setUserId(object.userId);
										audio.setGroupId(groupId);
										audio.setNickname(object.nickname);
										audio.setAvatar(AppUtils.toImageUrl(object.avatar));
										audio.setLevel(object.level);
										audio.setVoiceId(object.voiceId);
										audio.setVoiceName(object.voiceName);
										audio.setVoiceDesc(object.voiceDesc);
										audio.setVoicePath(AppUtils.toAudioUrl(object.voicePath));
										audio.setVoiceLength(object.voiceLength);
										audio.setVoiceSize(object.voiceSize);
										if(object.voiceType != null){
											audio.setVoiceType(object.voiceType);
										}
										if(object.liveStatus != null){
											audio.setLiveStatus(object.liveStatus);
										}
										List<String> voicePic = new ArrayList<String>();
										if(object.voicePic != null && object.voicePic.size() > 0){
											for(int k = 0; k < object.voicePic.size(); k++){
												voicePic.add(AppUtils.toImageUrl(object.voicePic.get(k)));
											}
										}
										audio.setVoicePics(voicePic);
										audio.setPlayCount(object.playCount);
										audio.setLikeCount(object.likeCount);
										audio.setCommentCount(object.commentCount);
										audio.setForwardCount(object.forwardCount);
										audio.setLikeState(object.likeState);
										audio.setPublicState(object.publicState);
										audio.setShareTime(object.shareTime);
										audio.setForwardUserId(object.forwardUserId == null ? 0 : object.forwardUserId);
										audio.setForwardNickname(object.forwardNickname == null ? "" : object.forwardNickname);
										audio.setForwardAvatar(object.forwardAvatar == null ? "" : AppUtils.toImageUrl(object.forwardAvatar));
										audio.setForwardLevel(object.forwardLevel == null ? 0 : object.forwardLevel);
										audio.setForwardComment(object.forwardComment == null ? "" : object.forwardComment);
										audioList.add(audio);
									}
								}
							}
							if(audioList != null && audioList.size() > 0){
								// New voices from all groups are saved in one call, under the
								// current user.
								voiceDao.saveVoices(audioList, AppApplication.currentUser.getUserId());
							}
							if(callback != null){
								// A null list with zeros only signals that something changed; the
								// caller must reload. This happens only when at least one group is
								// reported.
								callback.onLoaded(null, 0, 0);
							}
							sendIncClear(1, userId);
						}
						
					} catch (Exception e) {
						// A parse or database failure is reported as an empty message, as
						// transport errors are below.
						if(callback != null){
							callback.onMessage("");
						}
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int code) 
			{
				if(callback != null){
					callback.onMessage("");
				}
			}
		});
	}

	/**
	 *    动态拉取最新的群消息
	 * @param userId	用户ID
	 * @param callback
	 */
	public void fetchNewVoices(final long userId, final SearchCallback callback) 
	{
		GroupVoiceNewReq req = new GroupVoiceNewReq.Builder()
		.userId(userId)
		.build();
		SessionManager.getInstance(context).sendBytes(-267980764, req.toByteArray(), new MessageCallback() {
			@Override
			public void onConnected() {}

			@Override
			public void onMessage(Frame f) 
			{
				if(f.getMsgType() == -267980764)
				{
					try {
						GroupVoiceNewResp resp = PushHandler.getInstance().wire.parseFrom(f.getMsg(), GroupVoiceNewResp.class);
						Logger2.debug(resp+"====");
						if(resp.state == 200){
							List<GroupVoiceNewResp.ObjGroup> objGroupList = resp.result.objGroup;
							if(objGroupList.size() > 0){
								List<Audio> audioList = new ArrayList<Audio>();
								for (int i = 0; i < objGroupList.size(); i++) 
								{
									List<GroupVoiceNewResp.ObjVoice> objVoiceList = objGroupList.get(i).objVoice;
									long groupId = objGroupList.get(i).groupId;
									//依次取出群消息，储存入库
									if(objVoiceList.size() > 0){
										for (GroupVoiceNewResp.ObjVoice object : objVoiceList) {
											//如果本地有这条记录，直接更新数据
											if(voiceDao.exists(object.voiceId+"", object.voiceType+"", userId+"", groupId+""))
											{
												// Only these five columns are updated. Counts, path
												// and forward fields keep their stored values.
												String[] vioices = new String[]{
														"nickname", "avatar", "voiceName", "voiceDesc", "voicePic"
												};
												List<String> voicePic = new ArrayList<String>();
												if(object.voicePic != null && object.voicePic.size() > 0){
													for(int k = 0; k < object.voicePic.size(); k++){
														voicePic.add(AppUtils.toImageUrl(object.voicePic.get(k)));
													}
												}
												String[] _audios = new String[]{
													object.nickname, AppUtils.toImageUrl(object.avatar),	object.voiceName, object.voiceDesc, voicePic + ""
												};
												// The unary plus before userId leaves the value
												// unchanged.
												voiceDao.updateVoice(vioices, _audios, groupId, object.voiceId, + userId, object.voiceType);
											}else {								//-------------封装----------------
												//本地没有这条记录，直接从网络上同步过来。
												Audio audio = new Audio();
												audio.setUserId(object.userId);
												audio.setGroupId(groupId);
												audio.setNickname(object.nickname);
												audio.setAvatar(AppUtils.toImageUrl(object.avatar));
												audio.setLevel(object.level);
												audio.setVoiceId(object.voiceId);
												audio.setVoiceName(object.voiceName);
												audio.setVoiceDesc(object.voiceDesc);
												audio.setVoicePath(AppUtils.toAudioUrl(object.voicePath));
												audio.setVoiceLength(object.voiceLength);
												audio.setVoiceSize(object.voiceSize);
												if(object.voiceType != null){
													audio.setVoiceType(object.voiceType);
												}
												if(object.liveStatus != null){
													audio.setLiveStatus(object.liveStatus);
												}
												List<String> voicePic = new ArrayList<String>();
												if(object.voicePic != null && object.voicePic.size() > 0){
													for(int k = 0; k < object.voicePic.size(); k++){
														voicePic.add(AppUtils.toImageUrl(object.voicePic.get(k)));
													}
												}
												audio.setVoicePics(voicePic);
												audio.setPlayCount(object.playCount);
												audio.setLikeCount(object.likeCount);
												audio.setCommentCount(object.commentCount);
												audio.setForwardCount(object.forwardCount);
												audio.setLikeState(object.likeState);
												audio.setPublicState(object.publicState);
												audio.setShareTime(object.shareTime);
												audio.setForwardUserId(object.forwardUserId == null ? 0 : object.forwardUserId);
												audio.setForwardNickname(object.forwardNickname == null ? "" : object.forwardNickname);
												audio.setForwardAvatar(object.forwardAvatar == null ? "" : AppUtils.toImageUrl(object.forwardAvatar));
												audio.setForwardLevel(object.forwardLevel == null ? 0 : object.forwardLevel);
												audio.setForwardComment(object.forwardComment == null ? "" : object.forwardComment);
												audioList.add(audio);
											}
										}
									}
								}
								if(audioList != null && audioList.size() > 0){
									voiceDao.saveVoices(audioList, AppApplication.currentUser.getUserId());
								}
								if(callback != null){
									callback.onLoaded(null, 0, 0);
								}
							}
							// Runs on every 200 reply, even when no group is reported.
							sendIncClear(0, userId);
						}
					} catch (Exception e) {
						if(callback != null){
							callback.onMessage("");
						}
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(int code) 
			{
				if(callback != null){
					callback.onMessage("");
				}
			}
		});
	}

	/**
	 * Builds a clear request for the given user with clear type i: 1 after fetchUpdates and 0
	 * after fetchNewVoices.
	 */
	private void sendIncClear(int i, long userId)
	{
		new IncClearReq.Builder()
		.userId(userId)
		.clearType(i)
		.build();
	}
}
