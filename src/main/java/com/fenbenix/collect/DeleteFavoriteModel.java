/*
 * Deletes a favorite on the server and, on state 200, removes the favorite and all of its voices
 * from the local tables before reporting success. Any other state passes the server message to the
 * callback, while parse and connection errors pass a fixed text. userId and the callback live in
 * fields that the response listener reads, so a later call replaces them; favoriteId is captured
 * per request.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.user.req.DeleteFavoritesForIdReq;
import Jjd.messagePush.vo.user.resp.DeleteFavoritesForIdResp;

import android.content.Context;

import com.fenbenix.database.CollectDao;
import com.fenbenix.database.CollectVoiceDao;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class DeleteFavoriteModel {
	
	private long userId;
	private Context context;
	private CollectDao dao;
	private DeleteFavoriteCallback callback;
	private CollectVoiceDao voiceDao;
	
	public DeleteFavoriteModel(Context context) {
		this.context = context;
		dao = new CollectDao(context);
		voiceDao = new CollectVoiceDao(context);
		
	}
	
	public void deleteFavorite(long userId, final long favoriteId, DeleteFavoriteCallback callback) {
		this.callback = callback;
		this.userId = userId;
		DeleteFavoritesForIdReq req = new DeleteFavoritesForIdReq.Builder()
				.userId(userId)
				.favoriteId(favoriteId)
				.build();
		// The response is matched by the same type number that the request was sent with.
		SessionManager.getInstance(context).sendBytes(-268111788, req.toByteArray(), new MessageCallback() {
			
			@Override
			public void onConnected() {
			}
			
			@Override
			public void onMessage(Frame frame) {
				try {
					if(frame.getMsgType() == -268111788){
						DeleteFavoritesForIdResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(), DeleteFavoritesForIdResp.class);
						if(resp.state == 200){
							// The favorite row is deleted first, then its voice rows; the callback
							// fires only after both.
							dao.deleteCollect(DeleteFavoriteModel.this.userId, favoriteId);
							voiceDao.deleteVoicesByCollect(DeleteFavoriteModel.this.userId, favoriteId);
							DeleteFavoriteModel.this.callback.onSuccess();
						} else {
							DeleteFavoriteModel.this.callback.onFailure(resp.msg);
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
					DeleteFavoriteModel.this.callback.onFailure("操作失败");
				}
			}
			
			@Override
			public void onError3(int state) {
				DeleteFavoriteModel.this.callback.onFailure("操作失败");
			}
		});
	}

	public interface DeleteFavoriteCallback {
		void onSuccess();
		void onFailure(String text);
	}

}
