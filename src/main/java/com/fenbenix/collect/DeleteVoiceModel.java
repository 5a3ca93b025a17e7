/*
 * Deletes a voice on the server and then from the local tables, choosing the request by type. Type
 * 2 sends a LiveDeleteReq through the session built on AppApplication.context; other types send a
 * DelVoiceReq through this model's context. Both paths share the same success steps and report
 * through the callback field, which each call replaces.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.live.req.LiveDeleteReq;
import Jjd.messagePush.vo.live.resp.LiveDeleteResp;
import Jjd.messagePush.vo.voice.req.DelVoiceReq;
import Jjd.messagePush.vo.voice.resp.DelVoiceResp;

import android.content.Context;
import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.FriendDynamicDao;
import com.fenbenix.database.GroupVoiceDao;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class DeleteVoiceModel {

	private Context context;
	private ReleaseVoiceDao localVoiceDao;
	private GroupVoiceDao cacheDao;
	private FriendDynamicDao collectDao;
	private DeleteVoiceCallback callback;

	public DeleteVoiceModel(Context context) {
		this.context = context;
		localVoiceDao = new ReleaseVoiceDao(context);
		cacheDao = GroupVoiceDao.getInstance(context);
		collectDao = FriendDynamicDao.getInstance(context);
	}

	public void deleteVoice(final long userId, final long voiceId,
			final boolean isForward, final long type,
			DeleteVoiceCallback callback) {
		this.callback = callback;
		// Only type 2 takes the live path; every other type value, including 0 and negatives, uses
		// DelVoiceReq.
		if (type == 2) {
			LiveDeleteReq req = new LiveDeleteReq(userId, voiceId, isForward);
	          SessionManager sm=SessionManager.getInstance(AppApplication.context);
				sm.sendBytes(-266997739, req.toByteArray(),new MessageCallback() {
				public void onError3(int state) {
					DeleteVoiceModel.this.callback.onFailure("操作失败");
				};

	  			@Override
	  			public void onConnected() {
	  			}

	  			@Override
				public void onMessage(Frame frame) {
					// Frames of other types are ignored, so the callback fires only for the
					// matching answer or for an error.
					if (-266997739==(frame.getMsgType())) {
						try {
							LiveDeleteResp resp = PushHandler
	        						.getInstance().wire
	        						.parseFrom(frame.getMsg(),LiveDeleteResp.class);
							long state = resp.state;
								Log.d("OrderLiveModel","state:" + state);
								// Any state other than 200 on this path reports a failure.
								if (state == 200) {
									// The local voice is deleted on every successful delete,
									// whether the voice was forwarded or not.
									localVoiceDao.deleteVoice(userId, voiceId,
											type);
									// For a non-forwarded voice, two more records are removed: the
									// group cache entries keyed by voice id and type as strings,
									// and the current user's friend dynamic for this voice.
									if (!isForward) {
										cacheDao.deleteByVoiceAndType(
												String.valueOf(voiceId),
												String.valueOf(type));
										collectDao.deleteDynamic(AppApplication.currentUser.getUserId(),
												voiceId);
									}
									DeleteVoiceModel.this.callback.onSuccess();
								} else {
									DeleteVoiceModel.this.callback.onFailure("操作失败");
								}
						} catch (IOException e) {
							// A parse failure here is reported without a stack trace; only
							// IOException is caught on this path.
							DeleteVoiceModel.this.callback.onFailure("操作失败");
						}
						
					}
				}
			});
		
		} else {
			DelVoiceReq req = new DelVoiceReq.Builder().userId(userId)
					.voiceId(voiceId).isForward(isForward).build();
			SessionManager.getInstance(context).sendBytes(
					-268046327, req.toByteArray(),
					new MessageCallback() {
						@Override
						public void onConnected() {
						}
	
						@Override
						public void onMessage(Frame frame) {
							try {
								if (frame.getMsgType() == -268046327) {
	
									DelVoiceResp resp = PushHandler.getInstance().wire
											.parseFrom(frame.getMsg(),
													DelVoiceResp.class);
									if (resp.state == 200) {
										localVoiceDao.deleteVoice(userId, voiceId,
												type);
										if (!isForward) {
											cacheDao.deleteByVoiceAndType(
													String.valueOf(voiceId),
													String.valueOf(type));
											collectDao.deleteDynamic(AppApplication.currentUser.getUserId(),
													voiceId);
										}
										DeleteVoiceModel.this.callback.onSuccess();
									} else {
										// Unlike the live path, this path passes the server's
										// message through as the failure text.
										DeleteVoiceModel.this.callback.onFailure(resp.msg);
									}
								}
							} catch (Exception e) {
								// This path catches any Exception, so an error from the local
								// deletes or from onSuccess also ends in onFailure.
								e.printStackTrace();
								DeleteVoiceModel.this.callback.onFailure("操作失败");
							}
						}
	
						@Override
						public void onError3(int state) {
							// Connection errors on either path give the same fixed failure text.
							DeleteVoiceModel.this.callback.onFailure("操作失败");
						}
					});
		}
	}
	
	public interface DeleteVoiceCallback {
		void onSuccess();
		void onFailure(String text);
	}

}
