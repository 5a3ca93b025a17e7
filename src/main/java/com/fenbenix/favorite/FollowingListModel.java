/*
 * Serves pages of the accounts a user follows to a BookmarkCallbacks.Result view. For the
 * logged-in user, pages are read from AttentionDao on a worker thread, which then also loads the
 * whole stored list for a 300 message. A FollowingSyncTask fetches follow changes since the
 * "attention" timestamp: it runs on refresh, and on a first page once the configured interval has
 * passed. It deletes unfollowed users, saves new ones and then posts 400, which reloads the local
 * page. Other users' pages come straight from the server. All view callbacks go through the shared
 * handler using the codes listed above it.
 */
package com.fenbenix.favorite;

import Jjd.messagePush.vo.user.req.UserListFollowingReq;
import Jjd.messagePush.vo.user.resp.UserListFollowingIncResp;
import Jjd.messagePush.vo.user.resp.UserListFollowingResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.PlayRecord;
import com.fenbenix.model.SongDetail;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.RadioNoticeDao;
import com.fenbenix.sync.FollowSyncTask;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FollowingListModel implements BookmarkCallbacks.Request {
	private long userId;
	private BookmarkCallbacks.Result view;
	private Context context;
	private CacheController preferences;
	private AttentionDao followingDao;
	private RadioNoticeDao userInfoDao;
	private int page;
	private int pageSize;
	private long totalCount;
	private long pageCount;
	private long lastRequestTime = 0;
	/**
	 * followings holds the current page for 200, cachedFollowings the full stored list for 300;
	 * both are replaced whole by worker threads.
	 */
	private ArrayList<SongDetail> followings = new ArrayList<SongDetail>();
	private ArrayList<SongDetail> cachedFollowings = new ArrayList<SongDetail>();
	/**
	 * Set only by refresh; any failed or non-200 sync response then reloads the local page once
	 * and clears it.
	 */
	private boolean reloadPending = false;
	Message pendingMessage;
	// 100: request started, 200: page ready, 300: full list ready, 400: reload from the local store, other: error code
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				view.onStart();
				break;
			case 200:
				// Always a Boolean: the refresh flag from loadLocalFollowings or false from a
				// server page.
				boolean refresh = (Boolean) msg.obj;
				view.onResult(page, pageCount, totalCount, followings,refresh);
				break;
			case 300:
				view.onCachedList(cachedFollowings);
				break;
			case 400:
				loadLocalFollowings(true);
				break;
			default:
				// postMessage puts a String here, an empty one for unknown transport errors.
				String warnning = (String) msg.obj;
				view.onError(msg.what, warnning);
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * The following store is supplied by the caller, while the preference cache and the user-info
	 * store are fetched as singletons.
	 */
	public FollowingListModel(Context context, AttentionDao followingDao) {
		this.context = context;
		this.followingDao = followingDao;
		this.preferences = CacheController.getInstance(context);
		this.userInfoDao = RadioNoticeDao.getInstance(context);
	}

	@Override
	public void load(long userId, int page, int pageSize, BookmarkCallbacks.Result view) {
		this.view = view;
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		// A first page starts the server cursor from 0; for the own list it is replaced by the
		// stored value just below.
		if (page == 1) {
			lastRequestTime = 0;
		}
		
		if (userId == AppApplication.currentUser.getUserId()) {
			loadLocalFollowings(false);
			if (this.page==1) {
				// The stored time is compared with now in seconds, e.g. stored 1000 and now 1600
				// give an interval of 600, and the sync starts only if that exceeds the configured
				// "attention" interval.
				lastRequestTime = Long.parseLong(preferences.getUpdateTime("attention"));
				long now = new Date().getTime() / 1000;
				long interval = now - lastRequestTime;
				if (interval > preferences.getInterval("attention")) {
					new FollowingSyncTask().start();
				}
			}
		}else {
			// Another user's list is never cached, so each page goes to the server.
			requestFollowings(userId,page,pageSize);
		}
	}
	
	private void requestFollowings(long userId, int page, int pageSize) {
		UserListFollowingReq req = new UserListFollowingReq.Builder()
				.loginUserId(AppApplication.currentUser.getUserId()).userId(userId).lastReqTime(lastRequestTime).page(page).pageSize(pageSize).build();
		SessionManager.getInstance(context).sendBytes(
				-268111865, req.toByteArray(), new MessageCallback() {

					@Override
					public void onConnected() {
						if (handler != null) {
							handler.sendEmptyMessage(100);
						}
					}

					@Override
					public void onMessage(Frame message) {
						try {
							// Null frames and frames of other types are skipped.
							if (message != null && message.getMsgType() == -268111865) {
								UserListFollowingResp resp = PushHandler
										.getInstance().wire.parseFrom(
												message.getMsg(),
												UserListFollowingResp.class);
								long state = resp.state;
								if (state == 200) {
									// The cursor and totals from the response are kept for the
									// next page request and the 200 handler.
									lastRequestTime = resp.result.lastReqTime;
									List<UserListFollowingResp.ObjFollowing> objFollowing = resp.result.objFollowing;
									totalCount = resp.result.totalCount;
									pageCount = resp.result.pageCount;
									final ArrayList<SongDetail> pageFollowings = new ArrayList<SongDetail>();
									for (UserListFollowingResp.ObjFollowing following : objFollowing) {
										SongDetail e = new SongDetail();
										e.setUserId(following.userId);
										e.setNickname(following.nickname);
										e.setAvatar(AppUtils.toImageUrl(following.avatar));
										e.setLevel(following.level);
										e.setSignature(following.signature);
										e.setFollowState(following.followState);
										e.setFollowEnabled(true);
										pageFollowings.add(e);
									}
									followings = pageFollowings;
									
									if (handler != null) {
										pendingMessage = handler.obtainMessage();
										pendingMessage.what = 200;
										pendingMessage.obj = false;
										handler.sendMessage(pendingMessage);
									}
								}else{
									// A non-200 state reaches the view as an error carrying the
									// server's message.
									postMessage((int) state, resp.msg);
								}
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(int code) {
						// Codes other than 503, 504 and 501 are reported with an empty warning.
						String warnning = "";
						if (code == 503) {
							// timeout
							warnning = context.getResources().getString(R.string.overTime);
						} else if (code == 504) {
							// no network
							warnning = context.getResources().getString(R.string.noNetwork);
						} else if (code == 501) {
							// connection failed
							warnning = context.getResources().getString(R.string.connectFail);
						}
						postMessage(code, warnning);
					}
				});
	}

	/**
	 * Starts a sync without showing the local page first; reloadPending makes a failed sync fall
	 * back to the local page.
	 */
	@Override
	public void refresh(long userId, int page, int pageSize, BookmarkCallbacks.Result view) {
		this.view = view;
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		reloadPending = true;
		new FollowingSyncTask().start();

	}

	/**
	 * Always reads the local store for the stored userId, whoever that user is.
	 */
	@Override
	public void loadMore(long userId, int page, int pageSize, BookmarkCallbacks.Result view) {
		this.view = view;
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		loadLocalFollowings(true);
	}

	@Override
	public void release() {
		
	}
	
	/**
	 * Runs on a new thread: counts rows, derives pageCount (e.g. 45 rows with pageSize 20 give 3),
	 * posts the page as 200, then reads all rows as one page of size totalCount and posts them as
	 * 300.
	 */
	private void loadLocalFollowings(final boolean refresh){
		Thread thread = new Thread(){
			public void run() {
				totalCount = followingDao.countFollowing(userId);
				pageCount = (int) Math.ceil((double) totalCount / pageSize);
				final ArrayList<SongDetail> pageFollowings = new ArrayList<SongDetail>();
				List<PlayRecord> currentFollowings = followingDao.getFollowing(userId, page, pageSize);
				for (PlayRecord record : currentFollowings) {
					SongDetail f = new SongDetail();
					f.setUserId(record.getUserId());
					f.setNickname(record.getNickname());
					f.setAvatar(record.getAvatar());
					f.setLevel(record.getLevel());
					f.setSignature(record.getSignature());
					f.setFollowState(record.getFollowState());
					f.setFollowEnabled(true);
					pageFollowings.add(f);
				}
				followings = pageFollowings;
				if (handler != null) {
					pendingMessage = handler.obtainMessage();
					pendingMessage.what = 200;
					pendingMessage.obj = refresh;
					handler.sendMessage(pendingMessage);
				}
				
				final ArrayList<SongDetail> allCachedFollowings = new ArrayList<SongDetail>();
				// Requesting page 1 with totalCount rows yields every stored following in a single
				// query.
				List<PlayRecord> allFollowings = followingDao.getFollowing(userId,1,(int) totalCount);
				for(PlayRecord record:allFollowings) {
					SongDetail f = new SongDetail();
					f.setUserId(record.getUserId());
					f.setNickname(record.getNickname());
					f.setAvatar(record.getAvatar());
					f.setLevel(record.getLevel());
					f.setSignature(record.getSignature());
					f.setFollowState(record.getFollowState());
					f.setFollowEnabled(true);
					allCachedFollowings.add(f);
				}
				cachedFollowings = allCachedFollowings;
				if (handler != null) {
					handler.sendEmptyMessage(300);
				}
			};
		};
		thread.start();
	}
	
	/**
	 * Sends a message with the given code and text, or nothing when there is no handler.
	 */
	private void postMessage(int what,String obj){
		if (handler != null) {
			pendingMessage = handler.obtainMessage();
			pendingMessage.what = what;
			pendingMessage.obj = obj;
			handler.sendMessage(pendingMessage);
		}
	}
	
	
	/**
	 * Runs as its own thread and also serves as the callback for the request it sends, so its
	 * reply handling lives in this class.
	 */
	class FollowingSyncTask extends Thread implements
			MessageCallback {
		public FollowingSyncTask() {
		}

		public void run() {
			// Only the logged-in user's list is synced incrementally; any other user gets a plain
			// page request.
			if (AppApplication.currentUser.getUserId() == userId) {
				lastRequestTime = Long.parseLong(preferences.getUpdateTime("attention"));
				try {
					UserListFollowingReq req = new UserListFollowingReq.Builder()
							.loginUserId(AppApplication.currentUser.getUserId()).userId(userId).lastReqTime(lastRequestTime).page(page).pageSize(pageSize).build();
					SessionManager.getInstance(context)
							.sendBytes(
									-268111799,
									req.toByteArray(), this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				requestFollowings(userId, page, pageSize);
			}
		}

		@Override
		public void onConnected() {
			if (handler != null) {
				handler.sendEmptyMessage(100);
			}
		}

		@Override
		public void onMessage(Frame message) {
			try {
				if (message != null
						&& message.getMsgType() == -268111799) {
					UserListFollowingIncResp resp = PushHandler.getInstance().wire
							.parseFrom(message.getMsg(),
									UserListFollowingIncResp.class);
					long state = resp.state;
					if (state == 200) {
						long lastReqTime = resp.result.lastReqTime;
						// On any state-200 reply the cursor is saved before the changes are
						// applied.
						preferences.setUpdateTime("attention", lastReqTime);
						List<Long> userIdArray = resp.result.userIdArray;
						List<Long> delUserIdArray = resp.result.delUserIdArray;
						List<UserListFollowingIncResp.ObjFollowing> objFollowing = resp.result.objFollowing;
						// Unfollowed ids are removed from the store first, whichever branch
						// follows.
						if(delUserIdArray != null && !delUserIdArray.isEmpty()){
							for(int i =0; i<delUserIdArray.size(); i++){
								followingDao.unfollow(AppApplication.currentUser
										.getUserId(), delUserIdArray.get(i));
							}
						}
						// With only ids, a FollowSyncTask fetches the details and receives this
						// handler; with nothing at all, the local page is reloaded right away.
						if (objFollowing == null || objFollowing.isEmpty()) {
							if (userIdArray.size() > 0) {
								new FollowSyncTask(context, handler, 0,
										userIdArray).start();
							}else{
								handler.sendEmptyMessage(400);
							}
						} else {
							List<PlayRecord> currentFollowings = new ArrayList<PlayRecord>();
							for (UserListFollowingIncResp.ObjFollowing following : objFollowing) {
								PlayRecord e = new PlayRecord();
								e.setUserId(following.userId);
								e.setNickname(following.nickname);
								e.setAvatar(AppUtils.toImageUrl(following.avatar));
								e.setLevel(following.level);
								e.setSignature(following.signature);
								e.setFollowState(following.followState);
								e.setOwnerId(AppApplication.currentUser
										.getUserId());
								e.setFollowTime(following.followerTime);
								// Users already in the user-info store get their stored fields
								// updated: nickname and avatar as such, and the third field,
								// voiceName, is given the signature.
								if (userInfoDao.containsUser(following.userId)) {
									String[] field = { "nickname", "avatar", "voiceName" };
									String[] value = { following.nickname, AppUtils.toImageUrl(following.avatar), following.signature, };
									userInfoDao.updateFields(AppApplication.currentUser
											.getUserId(), following.userId, field, value);
								}
								currentFollowings.add(e);
							}
							if (currentFollowings.size() > 0) {
								followingDao.saveUsers(currentFollowings);
							}
							// Posted after saving, so the view is redrawn from the store with
							// refresh set to true.
							handler.sendEmptyMessage(400);
						}
					} else {
						// A non-200 reply still reloads the local page once when a refresh is
						// pending.
						if (reloadPending) {
							loadLocalFollowings(true);
							reloadPending = false;
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// A parse failure gets the same single local reload as a non-200 reply.
				if (reloadPending) {
					loadLocalFollowings(true);
					reloadPending = false;
				}
			}
		}

		@Override
		public void onError(int errcode) {
			// Transport errors are silent unless a refresh is pending.
			if (reloadPending) {
				loadLocalFollowings(true);
				reloadPending = false;
			}
		}
	}
	

}
