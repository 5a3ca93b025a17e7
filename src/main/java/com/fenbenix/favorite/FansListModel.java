/*
 * Serves pages of a user's followers to a BookmarkCallbacks.Result view, choosing the source by
 * whose list is asked for. For the logged-in user the page is read from the local FansDao store.
 * On the first page, and on refresh, new followers since the timestamp saved under "fans_add" are
 * fetched and stored, and a 400 message then reloads the local page. For any other user each page
 * is requested from the server and parsed on a worker thread. syncFansChanges applies server-side
 * deletions and field updates since the "fans_update" timestamp. Every result reaches the view
 * through the shared handler, whose message codes are listed above it.
 */
package com.fenbenix.favorite;

import Jjd.messagePush.vo.user.req.UserListFollowerChgReq;
import Jjd.messagePush.vo.user.req.UserListFollowerNewReq;
import Jjd.messagePush.vo.user.req.UserListFollowerReq;
import Jjd.messagePush.vo.user.resp.UserListFollowerChgResp;
import Jjd.messagePush.vo.user.resp.UserListFollowerNewResp;
import Jjd.messagePush.vo.user.resp.UserListFollowerResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.SongDetail;
import com.fenbenix.contract.BookmarkCallbacks;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.FansDao;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.sync.FollowerUserListLoader;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FansListModel implements BookmarkCallbacks.Request {
	private long userId;
	private BookmarkCallbacks.Result view;
	private Context context;
	private CacheController preferences;
	private FansDao fansDao;
	/**
	 * page and pageSize are overwritten by every public entry point; the handler reads them later,
	 * so the view gets the values of the most recent call.
	 */
	private int page;
	private int pageSize;
	private long totalCount;
	private long pageCount;
	/**
	 * Cursor sent to the server: 0 for a first page, a stored preference value during syncs, or
	 * the server's lastReqTime after a parsed page.
	 */
	private long lastRequestTime = 0;
	private ArrayList<SongDetail> users = new ArrayList<SongDetail>();
	/**
	 * Set by refresh and syncFansChanges so that a failed sync still falls back to the local page
	 * once; the error handlers clear it after that reload.
	 */
	private boolean reloadPending = false;
	/**
	 * Holds whichever message was obtained last; each sender overwrites it before sending.
	 */
	Message pendingMessage;
	// 100: request started, 200: list ready, 400: reload from the local store, other: error code
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				view.onStart();
				break;
			case 200:
				// The obj is a Boolean refresh flag: the caller's flag from loadLocalFans, and
				// always false from parseFansResponse.
				boolean refresh = (Boolean) msg.obj;
				view.onResult(page, pageCount, totalCount, users,refresh);
				break;
			case 400:
				// Sent after a sync has written to the store, so the view is redrawn from stored
				// data with refresh set to true.
				loadLocalFans(true);
				break;
			default:
				// sendErrorMessage leaves obj null for codes other than 503, 504 and 501, so the
				// view can receive a null warning.
				String warnning = (String) msg.obj;
				view.onError(msg.what, warnning);
				break;
			}
			super.handleMessage(msg);
		}
	};

	public FansListModel(Context context) {
		this.context = context;
		this.preferences = CacheController.getInstance(context);
		this.fansDao = FansDao.getInstance(context);
	}

	@Override
	public void load(long userId, int page, int pageSize,
			com.fenbenix.contract.BookmarkCallbacks.Result view) {
		this.view = view;
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		Log.d("FansListModel", "userId:"+userId+":"+AppApplication.currentUser.getUserId());
		// Only the logged-in user's own followers are kept locally; any other id goes to the
		// server.
		if (userId == AppApplication.currentUser.getUserId()) {
			// The stored page is shown at once, before the first-page sync below can add newer
			// followers.
			loadLocalFans(false);
			if (page==1) {
				syncNewFans();
			}
			
		} else {
			requestFans(userId, page, pageSize);
		}
	}
	
	
	private void syncNewFans() {
		if (AppApplication.currentUser.getUserId() == userId) {
			// The stored update time is parsed as a long and becomes the lower bound of the
			// new-follower query.
			lastRequestTime = Long.parseLong(preferences.getUpdateTime("fans_add"));
			Log.d("FansListModel", "mLastRequestTime:"+lastRequestTime);
			UserListFollowerNewReq req = new UserListFollowerNewReq(
					AppApplication.currentUser.getUserId(), lastRequestTime);
			SessionManager.getInstance(context).sendBytes(
					-268111773, req.toByteArray(), new MessageCallback() {

						@Override
						public void onConnected() {
						}

						@Override
						public void onMessage(Frame message) {
							// Frames of any other type reaching this callback are ignored.
							if (message.getMsgType() == -268111773) {
								try {
									UserListFollowerNewResp resp = PushHandler.getInstance().wire
											.parseFrom(
													message.getMsg(),
													UserListFollowerNewResp.class);
									long state = resp.state;
									// Only state 200 is handled; other states send nothing to the
									// view.
									if (state == 200) {
										Long lastReqTime = resp.result.lastReqTime;
										List<Long> userIdArray = resp.result.userIdArray;
										List<UserListFollowerNewResp.ObjFollower> objFollower = resp.result.objFollower;
										// When the response carries only ids and no follower
										// objects, the ids are handed, with this model's handler,
										// to a FollowerUserListLoader; the saved timestamp is not
										// advanced on this path.
										if (objFollower == null || objFollower.isEmpty()) {
											if (userIdArray.size() > 0) {
												new FollowerUserListLoader(context,handler, 0, userIdArray, 1)
														.requestFriends();
											}
										} else {
											// The "fans_add" cursor moves forward only when full
											// follower objects arrive.
											preferences.setUpdateTime("fans_add", lastReqTime);
											users.clear();
											for (UserListFollowerNewResp.ObjFollower follower : objFollower) {
												SongDetail e = new SongDetail();
												e.setUserId(follower.userId);
												e.setNickname(follower.nickname);
												e.setAvatar(AppUtils.toImageUrl(follower.avatar));
												e.setLevel(follower.level);
												e.setSignature(follower.signature);
												e.setFollowState(follower.followState);
												e.setFriendState(follower.friendState);
												e.setFollowEnabled(true);
												users.add(e);
											}
											if (users.size()>0) {
												// Any incoming follower not yet in the store sets
												// the global fansUnread flag to 1 before the batch
												// is saved.
												for(int i = 0;i<users.size();i++){
													if (!fansDao.exists(AppApplication.currentUser.getUserId(), users.get(i).getUserId())) {
														AppUtils.fansUnread = 1;
													}
												}
												fansDao.saveAll(AppApplication.currentUser.getUserId(), users);
											}
										
										// Posted only on the branch that stored followers; the
										// id-only branch relies on the loader instead.
										handler.sendEmptyMessage(400);
										}
										// Reached for every state-200 response, on either branch.
										view.onComplete();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onError(int code) {
							// Errors are reported to nothing unless a refresh or change sync is
							// pending, in which case the local page is reloaded once.
							if (reloadPending) {
								loadLocalFans(true);
								reloadPending = false;
							}
						}
					});
		} else {
			requestFans(userId, page, pageSize);
		}
	}
	
	/**
	 * Counts the stored followers to derive the page count, e.g. 45 followers with pageSize 20
	 * gives ceil(2.25) = 3 pages, then loads the requested page and posts 200.
	 */
	private void loadLocalFans(final boolean refresh){
		Log.d("FansListModel", "拿去数据");
		totalCount = fansDao.countFans(AppApplication.currentUser.getUserId());
		pageCount = (int) Math.ceil((double) totalCount / pageSize);
		users.clear();
		List<SongDetail> currentFans = fansDao.queryPage(AppApplication.currentUser.getUserId(), page, pageSize);
		// Also copies the stored follower count into the current user object.
		AppApplication.currentUser.setFansCount(fansDao.countFans(AppApplication.currentUser.getUserId()));
		for(SongDetail s:currentFans){
			SongDetail f = new SongDetail();
			f.setUserId(s.getUserId());
			f.setNickname(s.getNickname());
			f.setAvatar(AppUtils.toImageUrl(s.getAvatar()));
			f.setLevel(s.getLevel());
			f.setSignature(s.getSignature());
			f.setFollowState(s.getFollowState());
			f.setFriendState(s.getFriendState());
			f.setFollowEnabled(true);
			users.add(s);
		}
		if (handler != null) {
			pendingMessage = handler.obtainMessage();
			pendingMessage.what = 200;
			// Passed through to view.onResult so the view can tell a reload from a first display.
			pendingMessage.obj = refresh;
			handler.sendMessage(pendingMessage);
		}
	}
	
	

	private void requestFans(long userId, int page, int pageSize) {
		// A first page resets the cursor so the server lists from the start; later pages send the
		// lastReqTime from the previous response.
		if (page == 1) {
			lastRequestTime = 0;
		}
		UserListFollowerReq req = new UserListFollowerReq.Builder()
				.loginUserId(AppApplication.currentUser.getUserId()).userId(userId)
				.lastReqTime(lastRequestTime).page(page).pageSize(pageSize)
				.build();
		SessionManager.getInstance(context).sendBytes(
				-268111864, req.toByteArray(),
				new MessageCallback() {

					@Override
					public void onConnected() {
						// Connection up means 100, which calls view.onStart.
						if (handler != null) {
							handler.sendEmptyMessage(100);
						}
					}

					@Override
					public void onMessage(Frame message) {
						parseFansResponse(message);
					}

					@Override
					public void onError(int code) {
						sendErrorMessage(code);
					}
				});
	}

	/**
	 * Turns a transport error code into a handler message whose what is the code itself, with a
	 * localized text for the three known codes.
	 */
	private void sendErrorMessage(int code) {
		if (handler != null) {
			pendingMessage = handler.obtainMessage();
			pendingMessage.what = code;
			if (code == 503) {
				// timeout
				pendingMessage.obj = context.getResources().getString(
						R.string.overTime);;
			} else if (code == 504) {
				// no network
				pendingMessage.obj = context.getResources().getString(
						R.string.noNetwork);;
			} else if (code == 501) {
				// connection failed
				pendingMessage.obj = context.getResources().getString(
						R.string.connectFail);;
			}
			handler.sendMessage(pendingMessage);
		}
	}

	/**
	 * Unlike load, no local page is shown first; the sync (or a server request for another user)
	 * produces the result, and reloadPending guarantees a local reload if it fails.
	 */
	@Override
	public void refresh(long userId, int page, int pageSize,
			com.fenbenix.contract.BookmarkCallbacks.Result view) {
		this.page = page;
		this.pageSize = pageSize;
		this.view = view;
		this.userId = userId;
		reloadPending = true;
		syncNewFans();

	}

	/**
	 * userId is not stored here, so the field keeps the value from the last load or refresh.
	 */
	@Override
	public void loadMore(long userId, int page, int pageSize,
			com.fenbenix.contract.BookmarkCallbacks.Result view) {
		this.view = view;
		this.page = page;
		this.pageSize = pageSize;
		if (userId == AppApplication.currentUser.getUserId()) {
			loadLocalFans(true);
		} else {
			requestFans(userId, page, pageSize);
		}
	}

	/**
	 * Always works on the logged-in user's store, whatever userId was last set.
	 */
	public void syncFansChanges(int page ,int pageSize,final com.fenbenix.contract.BookmarkCallbacks.Result view) {
		this.view = view;
		this.page = page;
		this.pageSize = pageSize;
		reloadPending = true;
		// Uses its own "fans_update" cursor, separate from the "fans_add" cursor of new-follower
		// syncs.
		lastRequestTime = Long.parseLong(preferences.getUpdateTime("fans_update"));
		UserListFollowerChgReq req = new UserListFollowerChgReq(
				AppApplication.currentUser.getUserId(), lastRequestTime);
		SessionManager.getInstance(context).sendBytes(
				-268111774, req.toByteArray(), new MessageCallback() {

					@Override
					public void onConnected() {
					}

					@Override
					public void onMessage(Frame message) {
						if (message.getMsgType() == -268111774) {
							try {
								UserListFollowerChgResp resp = PushHandler.getInstance().wire
										.parseFrom(
												message.getMsg(),
												UserListFollowerChgResp.class);
								List<Long> delUserIdArray = resp.result.delUserIdArray;
								Long lastReqTime = resp.result.lastReqTime;
								List<Long> userIdArray = resp.result.userIdArray;
								List<UserListFollowerChgResp.ObjFollower> objFollower = resp.result.objFollower;
								// Deletions are applied before either branch below, so they take
								// effect even when only ids arrive.
								if(delUserIdArray != null && !delUserIdArray.isEmpty()){
									for(int i =0; i<delUserIdArray.size(); i++){
										fansDao.delete(AppApplication.currentUser.getUserId(), delUserIdArray.get(i));
									}
								}
								
								// Same id-only path as the new-follower sync, but the loader gets
								// 2 as its last argument instead of 1.
								if (objFollower == null || objFollower.isEmpty()) {
									if (userIdArray.size() > 0) {
										new FollowerUserListLoader(context,handler, 0, userIdArray, 2)
												.requestFriends();
									}
								} else {
									preferences.setUpdateTime("fans_update", lastReqTime);
									for (int i = 0; i < objFollower.size(); i++) {
										// The two arrays are matched by position: booleans become
										// "1" or "0" and numbers their decimal text, e.g. level 5
										// is written as "5".
										String[] updateField = {"nickname","avatar","signature","followState","level","friendState"};
										UserListFollowerChgResp.ObjFollower follower = objFollower.get(i);
										String[] updateValue = {follower.nickname,follower.avatar,follower.signature,follower.followState?1+"":0+"",follower.level+"",follower.friendState+""};
										fansDao.updateFields(AppApplication.currentUser.getUserId(), objFollower.get(i).userId, updateField, updateValue);
									} 
								}
								// The 400 reload and onComplete follow every parsed change
								// response, including one that only carried deletions.
								if (handler != null) {
									handler.sendEmptyMessage(400);
								}
								view.onComplete();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					
					}

					@Override
					public void onError(int code) {
						if (reloadPending) {
							loadLocalFans(true);
							reloadPending = false;
						}
					}
				});
		
	}

	/**
	 * Holds nothing to free; the handler and callbacks stay referenced by this object.
	 */
	@Override
	public void release() {
		
	}
	
	/**
	 * A null frame is ignored; the frame's message type is not checked here, so any frame handed
	 * in is parsed as a follower page.
	 */
	private void parseFansResponse(final Frame frame){
		if (frame!=null) {
			// Parsing runs on a new thread, so totalCount and pageCount are written off the handler's
			// thread while the handler may be reading them; the page goes into a new list.
			new Thread(){ public void run() {
				try {
					UserListFollowerResp resp = PushHandler
							.getInstance().wire.parseFrom(
									frame.getMsg(),
									UserListFollowerResp.class);
					long state = resp.state;
					if (state  == 200) {
						// The server's cursor and totals replace the local ones and are used by
						// the next page request and by the 200 handler.
						lastRequestTime = resp.result.lastReqTime;
						totalCount = resp.result.totalCount;
						pageCount = resp.result.pageCount;
						List<UserListFollowerResp.ObjFollower> objFollower = resp.result.objFollower;
						final ArrayList<SongDetail> pageUsers = new ArrayList<SongDetail>();
						for (UserListFollowerResp.ObjFollower follower : objFollower) {
							SongDetail e = new SongDetail();
							e.setUserId(follower.userId);
							e.setNickname(follower.nickname);
							e.setAvatar(AppUtils.toImageUrl(follower.avatar));
							e.setLevel(follower.level);
							e.setSignature(follower.signature);
							e.setFollowState(follower.followState);
							e.setFriendState(follower.friendState);
							e.setFollowEnabled(true);
							pageUsers.add(e);
						}
						// The finished page replaces the list reference in one assignment.
						users = pageUsers;

						if (handler != null) {
							pendingMessage = handler.obtainMessage();
							pendingMessage.what = 200;
							pendingMessage.obj = false;
							handler.sendMessage(pendingMessage);
						}
					} else {
						// A non-200 state is forwarded as the error code with the server's message
						// as the warning text.
						String msg = resp.msg;
						if (handler != null) {
							pendingMessage = handler.obtainMessage();
							pendingMessage.what = (int) state;
							pendingMessage.obj = msg;
							handler.sendMessage(pendingMessage);
						}
					}

				} catch (Exception e) {
					// A parse failure is only printed; the view receives no message.
					e.printStackTrace();
				}
				
				
			};}.start();
		}
	
	}

}
