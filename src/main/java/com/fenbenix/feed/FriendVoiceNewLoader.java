/*
 * Fetches a user's friend voice updates from the server page by page, stores each page in the
 * local friend dynamic table, then serves one page from that table to a RadioNewsCallback. load
 * records the page, page size and listener, reads the stored "friend_dynamic" update time, and
 * starts loadFriendVoices with oldTime 0. Each successful response that carries items is mapped to
 * Audio objects and saved. The method then calls itself with the oldTime from that response, until
 * the server reports zero items or six pages have been saved. After the response to the oldTime 0
 * request, handler message 100 makes refreshFromCache read the requested page and hand it to the
 * listener. updateLikeRemote and updateLikeLocal send like or cancel-like requests and copy the
 * new likeState into local tables.
 */
package com.fenbenix.feed;

import Jjd.messagePush.vo.mainpage.req.FriendVoiceNewReq;
import Jjd.messagePush.vo.mainpage.resp.FriendVoiceNewResp;
import Jjd.messagePush.vo.voice.req.CancelLikeReq;
import Jjd.messagePush.vo.voice.req.LikeVoiceReq;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import de.greenrobot.event.EventBus;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.FriendDynamicDao;
import com.fenbenix.database.GroupVoiceDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Audio;
import com.fenbenix.model.DynamicStats;
import com.fenbenix.model.TextHolder;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendVoiceNewLoader {
	/**
	 * Holds the "friend_dynamic" update time, which load reads and the end of a paging run writes.
	 */
	private CacheController cacheStore;
    private Context context;
    private RadioNewsCallback listener;
    /**
     * Friend dynamic table: each fetched page is saved here, refreshFromCache reads from it, and
     * the like methods update its likeState.
     */
    private final FriendDynamicDao voiceCache;
    private long userId;
    private int page;
    private int pageSize;
    /**
     * Set by load from the stored update time. A nonzero value means an earlier run stored a time,
     * so new items raise the unread badge.
     */
    private long refreshInterval = 0;
    /**
     * Counts the pages saved by this loader. When a response arrives with pageCount at 6, nothing
     * more is saved and the chain ends.
     */
    public int pageCount = 0;
    /**
     * Taken from the first successful response only, and written back as the update time when the
     * chain ends.
     */
    private long newTime = 0;
    /**
     * Set on the first successful response so that later pages in the chain do not overwrite
     * newTime.
     */
    public boolean hasLoaded ;
    private boolean firstLoad = true;

	public FriendVoiceNewLoader(Context context) {
        this.context = context;
        cacheStore = CacheController.getInstance(context);
        voiceCache = FriendDynamicDao.getInstance(context);
	}
	
	public synchronized void loadFriendVoices(final long userId,final long reqTime,final long oldTime) {

		FriendVoiceNewReq req = new FriendVoiceNewReq(userId,reqTime, oldTime);
		// friend voice list message type
		SessionManager.getInstance(context).sendBytes(-268177389,
				req.toByteArray(), new MessageCallback() {

			@Override
			public void onMessage(Frame frame) {
				try {
					FriendVoiceNewResp result = PushHandler.getInstance().wire.parseFrom(frame.getMsg(),
							FriendVoiceNewResp.class);
					// Only state 200 is handled. Any other state produces no listener call and
					// stops the chain.
					if (result.state==200) {
						long count = (long) result.result.allCount;
						if(hasLoaded==false){
							hasLoaded = true;
							newTime = result.result.newTime;
						}
						Long persistOldTime = result.result.oldTime;
						List<FriendVoiceNewResp.ObjNews> objNews = result.result.objNews;
						DynamicStats dynamics = new DynamicStats();
						// End of the chain: the newTime from the first response is stored, so the
						// next load requests from that point. Example: six responses with items
						// raise pageCount from 0 to 6, and the seventh response takes this branch
						// even if it has items.
						if(count == 0 || pageCount>=6){
							cacheStore.setUpdateTime("friend_dynamic",newTime);
							Log.d("MainPageHomeFriendVoice","全部插入成功");
						}else{
                            pageCount++;
                            List<Audio> voices = new ArrayList<Audio>();
                            for(FriendVoiceNewResp.ObjNews news:objNews){
                                Audio dynamic = new Audio();
                                dynamic.setUserId(news.userId);
                                dynamic.setNickname(news.nickname);
                                dynamic.setAvatar(AppUtils.toImageUrl(news.avatar));
                                dynamic.setPublic(true);
                                dynamic.setLevel(news.level);
                                dynamic.setVoiceId(news.voiceId);
                                dynamic.setVoiceName(news.voiceName);
                                dynamic.setVoiceDesc(news.voiceDesc);
                                dynamic.setVoiceLength(news.voiceLength);
                                dynamic.setVoiceSize(news.voiceSize);
                                // voiceType is copied into popularity. Type 2 paths get a fixed
                                // host prefix, while other or missing types go through toAudioUrl.
                                if (news.voiceType!=null) {
                                    dynamic.setPopularity(news.voiceType);
                                    if (news.voiceType == 2){
                                        dynamic.setVoicePath("http://vod.media.example/audio/" + news.voicePath);
                                    }else {
                                        dynamic.setVoicePath(AppUtils.toAudioUrl(news.voicePath));
                                    }
                                }else {
                                    dynamic.setVoicePath(AppUtils.toAudioUrl(news.voicePath));
                                }
                                List<String> smpics = new ArrayList<>();
                                // The small and large picture lists are set only when the response
                                // has entries; otherwise the Audio keeps its defaults.
                                if(news.voicePic.size()>0) {
                                    for(int i=0;i<news.voicePic.size();i++){
                                        smpics.add(AppUtils.toImageUrl(news.voicePic.get(i)));
                                    }
                                    dynamic.setSmallPics(smpics);
                                }
                                List<String> largepics = new ArrayList<>();
                                if(news.largeVoicePic.size()>0){
                                    for(int i=0;i<news.largeVoicePic.size();i++){
                                        largepics.add(AppUtils.toImageUrl(news.largeVoicePic.get(i)));
                                    }
                                    dynamic.setLargePic(largepics);
                                }
                                dynamic.setPlayCount(news.playCount);
                                dynamic.setLikeCount(news.likeCount);
                                dynamic.setCommentCount(news.commentCount);
                                dynamic.setForwardCount(news.forwardCount);
                                dynamic.setRecommended(news.likeState);
                                dynamic.setReleaseTime(news.releaseTime);
                                // Forward fields can be absent, so they fall back to 0 or an empty
                                // string.
                                dynamic.setForwardUserId(news.forwardUserId == null ? 0 : news.forwardUserId);
                                dynamic.setForwardNickname(news.forwardNickname == null ? "" : news.forwardNickname);
                                dynamic.setForwardAvatar(news.forwardAvatar == null ? "" : AppUtils.toImageUrl(news.forwardAvatar));
                                dynamic.setForwardLevel(news.forwardLevel == null ? 0 : news.forwardLevel);
                                dynamic.setForwardComment(news.forwardComment == null ? "" : news.forwardComment);
                                // Price 2 is the default marker; 1 means the author's id is in
                                // AppUtils.liveUserIds.
                                dynamic.setPrice(2);
                                if (AppUtils.liveUserIds != null && !AppUtils.liveUserIds.isEmpty())
                                    for (int j = 0; j < AppUtils.liveUserIds.size(); j++) {
                                        if (AppUtils.liveUserIds.get(j).equals(news.userId)) {
                                            dynamic.setPrice(1);
                                        }
                                    }
                                voices.add(dynamic);
                            }
                            dynamics.setVoices(voices);
                            dynamics.setAllCount(result.result.allCount);
                            dynamics.setNewTime(result.result.newTime);
                            // The unread badge is raised only when a stored update time existed,
                            // and the page is not just one item posted by the current user.
                            // Example: count 1 with the first voice's userId equal to the current
                            // user gives no badge, but count 2 does.
                            if(refreshInterval != 0 && (count != 1 || voices.size() <= 0 || voices.get(0).getUserId() != AppApplication.currentUser.getUserId())){
                                AppUtils.followTrendsUnread = 1;
                                EventBus.getDefault().post(new TextHolder("MainPagerActivity"));
                                EventBus.getDefault().post(new TextHolder("MainPage_TrendsFragment"));
                            }
                            // The page is saved before the next request. That request keeps the
                            // same reqTime and uses the oldTime from this response.
                            voiceCache.saveDynamics(userId,voices,dynamics);
                            loadFriendVoices(userId,reqTime,persistOldTime);
						}
						// Only the request whose oldTime is 0, as started by load, triggers the
						// cache refresh. The listener therefore receives a cached page while later
						// pages may still be loading.
						if(oldTime == 0 && handler != null){
                            handler.sendEmptyMessage(100);
						}
						// Called with null after every state 200 response, once per page in the
						// chain, so the listener must accept a null argument.
						listener.onLoaded((DynamicStats)null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorCode) {
				Log.d("MainPageHomeFriendVoice", "失败"+errorCode);
				// Any error ends the run and goes to the listener; 504 is shown to the user as no
				// network connection.
				if (errorCode!=504){
					listener.onError("获取数据失败");
				}else {
					listener.onError("没有网络连接，请检查网络");
				}
			}

			@Override
			public void onConnected() {

			}
		});
	}

	/**
	 * These parameters are stored for refreshFromCache. Integer.parseInt throws
	 * NumberFormatException if the stored time is not numeric or exceeds the int range, and that
	 * exception reaches the caller before any request is sent.
	 */
	public void load(long userId,int page,int pageSize,RadioNewsCallback listener){
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
        this.listener = listener;
        refreshInterval = Integer.parseInt(cacheStore.getUpdateTime("friend_dynamic"));
        loadFriendVoices(userId,refreshInterval,0L);
	}

    // reloads the cached dynamics once the first page has been fetched
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    refreshFromCache();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the page given to load and recomputes the price marker for each row. When
     * forwardUserId is above 0, the forwarder is checked against liveUserIds instead of the
     * author, unlike the network mapping, which always checks the author.
     */
    private void refreshFromCache(){
		List<Audio> dynamics = voiceCache.getDynamicPage(page,pageSize,userId);
		if(dynamics!=null && dynamics.size()>0){
			for (Audio dynamic : dynamics){
				dynamic.setPublic(true);
				dynamic.setPrice(2);
				if (AppUtils.liveUserIds != null && AppUtils.liveUserIds.size()>0){
					for (int i = 0; i < AppUtils.liveUserIds.size(); i++){
						if(dynamic.getForwardUserId()> 0){
							if (AppUtils.liveUserIds.get(i).equals(dynamic.getForwardUserId())){
								dynamic.setPrice(1);
							}
						} else {
							if (AppUtils.liveUserIds.get(i).equals(dynamic.getUserId())){
								dynamic.setPrice(1);
							}
						}
					}
				}
			}
		}

		// newTime and allCount come from the stored stats. The voices list is passed on even if
		// getDynamicPage returned null or an empty list.
		DynamicStats tmp = voiceCache.getDynamicStats(userId);
		DynamicStats dynamicStats = new DynamicStats();
		dynamicStats.setVoices(dynamics);
		dynamicStats.setNewTime(tmp.getNewTime());
		dynamicStats.setAllCount(tmp.getAllCount());
		if(this.listener != null){
			this.listener.onLoaded(dynamicStats);
		}
	}

    /**
     * likeAction 0 sends a like and 1 sends a cancel; any other value sends nothing. On success,
     * likeState is set to "1" or "0" in the VoiceDao row for serialNum when one is given,
     * otherwise in the friend dynamic row.
     */
    public void updateLikeRemote(final String serialNum,final long userId,final Audio audio,
                                final int likeAction,int position) {
        if (likeAction == 0) {
            LikeVoiceReq req = new LikeVoiceReq.Builder()
                    .userId(userId)
                    .voiceId(audio.getVoiceId())
                    .voiceType(audio.getPopularity())
                    .build();
            SessionManager.getInstance(
                    context).sendBytes(-268046329, req.toByteArray(), new MessageCallback() {

                @Override
                public void onMessage(Frame frame) {
                    // The table write runs on a new thread. The success toast that follows does
                    // not wait for the write to finish.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                           if (serialNum != null){
                               String[] fields={"likeState"};
                               String[] values={"1"};
                               VoiceDao.getInstance(context).updateVoice(fields, values,audio.getVoiceId(), serialNum,userId);
                           }else {
                               voiceCache.updateDynamic(new String[]{"likeState"},new String[]{"1"},audio.getVoiceId(),userId);
                           }
                        }
                    }).start();
                    ToastUtil.show(context,"点赞成功");
                }

                @Override
                public void onError(int errorCode) {
                    ToastUtil.show(context, "操作失败");
                }

                @Override
                public void onConnected() {
                }
            });
        } else if (likeAction == 1) {
            CancelLikeReq req = new CancelLikeReq.Builder()
                    .userId(userId)
                    .voiceId(audio.getVoiceId())
                    .voiceType(audio.getPopularity())
                    .build();
            SessionManager.getInstance(
                    context).sendBytes(-268046328, req.toByteArray(), new MessageCallback() {

                @Override
                public void onMessage(Frame frame) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (serialNum != null){
                                String[] fields={"likeState"};
                                String[] values={"0"};
                                VoiceDao.getInstance(context).updateVoice(fields, values,audio.getVoiceId(), serialNum,userId);
                            }else {
                                voiceCache.updateDynamic(new String[]{"likeState"},new String[]{"0"},audio.getVoiceId(),userId);
                            }
                        }
                    }).start();
                    ToastUtil.show(context, "取消赞成功");
                }

                @Override
                public void onError(int errorCode) {
                    ToastUtil.show(context, "操作失败");
                }

                @Override
                public void onConnected() {
                }
            });
        }
    }


	/**
	 * Sends the same like or cancel requests as updateLikeRemote, but writes the new likeState
	 * directly in the callback. The group voice table is updated when groupId is nonzero, and the
	 * friend dynamic table is updated as well.
	 */
	public void updateLikeLocal(final long groupId,final long userId, final Audio audio, final int likeAction, int position) {
        if (likeAction == 0) {
			LikeVoiceReq req = new LikeVoiceReq.Builder()
					.userId(userId)
					.voiceId(audio.getVoiceId())
					.voiceType(audio.getPopularity())
					.build();
			SessionManager.getInstance(
					context).sendBytes(-268046329, req.toByteArray(), new MessageCallback() {

				@Override
				public void onMessage(Frame frame) {
					// On a like, the group row and the dynamic row are updated only if they
					// already exist.
					if (groupId != 0){
						if(GroupVoiceDao.getInstance(context).exists(audio.getVoiceId() + "", audio.getPopularity() + "", userId + "", groupId + "")){
							String[] fields={"likeState"};
							String[] values={"1"};
							GroupVoiceDao.getInstance(context).updateVoice(fields,values, groupId, userId, audio.getVoiceId(), audio.getPopularity());
						}
					}
					if (voiceCache.hasDynamic(userId, audio.getVoiceId())) {
                        voiceCache.updateDynamic(new String[]{"likeState"},new String[]{"1"},audio.getVoiceId(),userId);
					}

					ToastUtil.show(context,"点赞成功");
				}

				@Override
				public void onError(int errorCode) {
					ToastUtil.show(context, "操作失败");
				}

				@Override
				public void onConnected() {
				}
			});
		} else if (likeAction == 1) {
			CancelLikeReq req = new CancelLikeReq.Builder()
					.userId(userId)
					.voiceId(audio.getVoiceId())
					.voiceType(audio.getPopularity())
					.build();
			SessionManager.getInstance(
					context).sendBytes(-268046328, req.toByteArray(), new MessageCallback() {

				@Override
				public void onMessage(Frame frame) {
					// On a cancel, both updates run without first checking that the rows exist.
					if (groupId != 0){
						String[] fields={"likeState"};
						String[] values={"0"};
						GroupVoiceDao.getInstance(context).updateVoice(fields,values, groupId, userId, audio.getVoiceId(), audio.getPopularity());
					}
                    voiceCache.updateDynamic(new String[]{"likeState"},new String[]{"0"},audio.getVoiceId(),userId);
					ToastUtil.show(context, "取消赞成功");
				}

				@Override
				public void onError(int errorCode) {
					ToastUtil.show(context, "操作失败");
				}

				@Override
				public void onConnected() {
				}
			});
		}
	}

}
