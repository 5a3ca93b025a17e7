package com.fenbenix.favorite;

import Jjd.messagePush.vo.discover.req.BannerReq;
import Jjd.messagePush.vo.discover.resp.BannerResp;
import Jjd.messagePush.vo.user.req.ViewPersonalInfoReq;
import Jjd.messagePush.vo.user.resp.ViewPersonalInfoResp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.AttentionDao;
import com.fenbenix.database.FriendDao;
import com.fenbenix.model.DownloadTask2;
import com.fenbenix.model.RankedItem;
import com.fenbenix.model.SongDetail;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.util.AppUtils;
import com.fenbenix.ad.callback.CommentCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for a profile page; sends a personal-info request and a banner request over the shared
 * session and reports results to the view passed in on each call.
 */
public class ProfilePresenter implements CommentCallbacks.CommentRequestCallback {

	public ProfilePresenter(Context context) {
		this.context = context;
	}

	private SongDetail userInfo;
	private CommentCallbacks.CommentLoadCallback view;
	/**
	 * Every case runs only while a view is set, so a message that arrives before loadProfile has
	 * stored one is dropped. 100 means the request started, 200 means userInfo is filled in, and
	 * any other what is an error code whose obj is its text.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {

			if (view != null){
				switch (msg.what) {
					case 100:
						view.onStart();
							break;
					case 200:

						view.onProfileLoaded(userInfo);
							break;

					default:
						// For an error code other than 501, 503 or 504 from onError, obj is never
						// set, so the view receives a null text.
						String error = (String) msg.obj;
						view.onError(msg.what,error);
						break;
					}
			super.handleMessage(msg);
			}
		}

	};

	@Override
	public void loadProfile(final SongDetail userInfo, final CommentCallbacks.CommentLoadCallback view) {
		this.view = view;
		this.userInfo =userInfo;
		ViewPersonalInfoReq.Builder builder = new ViewPersonalInfoReq.Builder();
		ViewPersonalInfoReq viewPersonalInfoReq = builder.loginUserId(AppApplication.currentUser.getUserId())
				.userId(userInfo.getId()).build();
		// The same code is checked again in handleProfileResponse to pick out this response; both
		// places must change together.
		SessionManager.getInstance(context).sendBytes(-268111870, viewPersonalInfoReq.toByteArray(), new MessageCallback() {

			@Override
			public void onConnected() {
				if (handler != null) {
					handler.sendEmptyMessage(100);
				}
			}

			@Override
			public void onMessage(Frame msg) {
				handleProfileResponse(msg);

			}

			@Override
			public void onError(int e){
				if (handler != null) {
					// This reuses the shared pendingMessage field, which the worker thread in
					// handleProfileResponse also writes, so a send from one path can overwrite the
					// other's message before it is sent.
					pendingMessage = handler.obtainMessage();

					pendingMessage.what = e;
					if (e == 503){
						pendingMessage.obj = context.getResources()
								.getString(R.string.overTime);
					}else if (e == 504){
						pendingMessage.obj = context.getResources()
								.getString(R.string.noNetwork);
					}else if (e == 501){
						pendingMessage.obj = context.getResources()
								.getString(R.string.connectFail);
					}
					handler.sendMessage(pendingMessage);
				}
			}

		});
	}

	private List<DownloadTask2> bannerList;
	@Override
	public void loadBanners(final long userId, long bannerType, final CommentCallbacks.CommentLoadCallback view) {

		// 构建指令:获取banner列表
		BannerReq.Builder builder = new BannerReq.Builder();
		BannerReq addCommentReq = builder.userId(AppApplication.currentUser.getUserId()).loginType(2L).bannerType(4L)
				.build();
		SessionManager.getInstance(AppApplication.context).sendBytes(-268242939,
				addCommentReq.toByteArray(), new MessageCallback() {

			@Override
			public void onConnected() {

			}

			@Override
			public void onMessage(Frame msg) {
				// Frames with another type are ignored, and a failed parse is only printed, so the
				// view never hears about it.
				if (msg.getMsgType() == -268242939) {
					// 当前的消息为获取banner列表指令的响应
					try {
						BannerResp bannerResp = PushHandler.getInstance().wire.parseFrom(msg.getMsg(), BannerResp.class);
						if (bannerResp.state ==200){
							List<BannerResp.ObjBanner> objBanner = bannerResp.result.objBanner;
							bannerList = new ArrayList<DownloadTask2>();
							DownloadTask2 downloadTask1;
							for (int i = 0; i <objBanner.size(); i++){
								// The banner fields are stored in DownloadTask2 setters whose
								// names do not match them; readers of bannerList must use the same
								// mapping.
								downloadTask1 = new DownloadTask2();
								downloadTask1.setName(AppUtils.
										toImageUrl(objBanner.get(i).bannerPic));
								downloadTask1.setId(objBanner.get(i).bannerType);
								downloadTask1.setDuration(objBanner.get(i).relId);
								downloadTask1.setUrl(objBanner.get(i).bannerUrl);

								if (objBanner.get(i).bannerId != null){
									//bannerId可能会为空
									downloadTask1.setTime(objBanner.get(i).bannerId);
								}
								bannerList.add(downloadTask1);
							}
							// An empty result never reaches the view, so banners shown earlier
							// stay on screen.
							if (bannerList != null && bannerList.size() >0){
								// This calls the view given to this method, not the field set by
								// loadProfile.
								view.onBannersLoaded(bannerList);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			}

			@Override
			public void onError(int code) {

			}

		});

	}

	@Override
	public void release() {
	}

	/**
	 * Parses the profile response on a new thread so the DAO reads and writes stay off the
	 * caller's thread. Results reach the view only through handler messages.
	 */
	private void handleProfileResponse(Frame msg) {
		if (msg != null) {
			// The DAOs are built on the calling thread and then used inside the worker thread.
			AttentionDao attentionDao = new AttentionDao(context);
			FriendDao friendDao = new FriendDao(context);
			final Frame frame = msg;
			new Thread() {
				@Override
				public void run() {

					try {

						if (frame.getMsgType() == -268111870) {
							// 获取用户信息响应
							ViewPersonalInfoResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), ViewPersonalInfoResp.class);
							// This writes into the caller's SongDetail in place, so the object
							// passed to loadProfile changes even before the 200 message arrives.
							if (resp.state == 200) {
								// 请求成功
								userInfo.setId(resp.result.userId);
								userInfo.setTitle(resp.result.nickname);
								userInfo.setSubtitle(resp.result.avatar);
								userInfo.setStartTime(resp.result.sex);
								userInfo.setBitrate(resp.result.level);
								userInfo.setRank(resp.result.followCount);

								
								// Null counts keep whatever value userInfo already had instead of
								// being cleared.
								if (resp.result.followerCount != null){
									//关注我的人
									userInfo.setSize(resp.result.followerCount);
								}
								
								userInfo.setEndTime(resp.result.voiceCount);

								
								if (resp.result.albumCount != null){
									//专辑数
									userInfo.setCreateTime(resp.result.albumCount);
								}
								
								userInfo.setHash(resp.result.signature);
								userInfo.setLyric(resp.result.profile);
								
								//关注我的好友数
								userInfo.setScore(resp.result.friendCount);

								
								if (resp.result.likeCount != null){
									userInfo.setOffset(resp.result.likeCount);
								}
								
								// If the user's id is in AppUtils.liveUserIds, the last position
								// is reset to 0.
								if (AppUtils.liveUserIds != null){
									for (int i = 0;i < AppUtils.liveUserIds.size();i++){
										if (AppUtils.liveUserIds.get(i).equals(resp.result.userId)){
											userInfo.setLastPosition(0L);
										}
									}
								}

								if (resp.result.friendState != null){
									//好友关系
									userInfo.setCount(resp.result.friendState);
									// The server's state wins over the local cache. A friend state
									// of 0, or a follow state of false, removes a row that is
									// still stored locally.
									if (resp.result.friendState == 0 && friendDao.isFriend(AppApplication.currentUser.getUserId(), resp.result.userId)){
										//删除好友
										friendDao.deleteFriend(AppApplication.currentUser.getUserId(), resp.result.userId);
									}
								}
								
								if (resp.result.followState != null){
									//关注关系
									userInfo.setHidden(resp.result.followState);
									if (!resp.result.followState && attentionDao.isFollowing(AppApplication.currentUser.getUserId(),resp.result.userId)){
										//删除关注
										attentionDao.unfollow(AppApplication.currentUser.getUserId(),resp.result.userId);
									}
								}

								userInfo.setCoverUrl(AppUtils.toImageUrl(resp.result.largeAvatar));
								//更新自己的信息
								if (AppApplication.currentUser.getUserId() == userInfo.getId()){
									AppApplication.currentUser.setNickname(userInfo.getTitle());
									AppApplication.currentUser.setAvatar(AppUtils.toImageUrl(userInfo.getSubtitle()));
									AppApplication.currentUser.setSex(userInfo.getStartTime());
									AppApplication.currentUser.setLevel(userInfo.getBitrate());
									AppApplication.currentUser.setSignature(userInfo.getHash());
									AppApplication.currentUser.setFollowerCount(userInfo.getSize());
									AppApplication.currentUser.setVoiceCount(userInfo.getEndTime());
									AppApplication.currentUser.setAlbumCount(userInfo.getCreateTime());
									AppApplication.currentUser.setFollowCount(userInfo.getRank());
									AppApplication.currentUser.setProfile(userInfo.getLyric());
									AppApplication.currentUser.setFriendCount(userInfo.getScore());
								}


								if (friendDao.isFriend(AppApplication.currentUser.getUserId(),userInfo.getId())){

									//已经是好友
									RankedItem user = friendDao.getFriend(AppApplication.currentUser.getUserId(), userInfo.getId());
									// The avatar cache is rewritten only when both values exist
									// and the stored URL differs, which avoids a write on every
									// view.
									if (user.getSubtitle() != null && userInfo.getSubtitle() != null){
										if (!user.getSubtitle().equals(AppUtils.toImageUrl(userInfo.getSubtitle()))){
											//更新头像缓存
											String[] columns = {"avatar"};
											String[] versions = {AppUtils.toImageUrl(userInfo.getSubtitle())};
											friendDao.updateFriend(AppApplication.currentUser.getUserId(), userInfo.getId(),columns,versions);
										}
									}
								}

								if (handler != null) {
									handler.sendEmptyMessage(200);
								}
							}else {
								//其它错误情况
								String errorMsg = resp.msg;
								// This narrows the long state to an int for Message.what. A state
								// of 100 or 200 would be handled as start or success, not as an
								// error.
								Integer code =(int) resp.state.longValue();
								if (handler != null) {
									pendingMessage = handler.obtainMessage();
									pendingMessage.what = code;
									pendingMessage.obj = errorMsg;
									handler.sendMessage(pendingMessage);
								}
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}
	Message pendingMessage;
	private Context context;
}
