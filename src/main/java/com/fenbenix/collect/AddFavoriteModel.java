/*
 * Creates a named favorite on the server and, when the server answers with state 200, stores a
 * matching local record before reporting success. The model is its own response listener, so
 * addFavorite keeps userId, favoriteName and the callback in fields for onMessage to read. A
 * second call before the answer overwrites them.
 */
package com.fenbenix.collect;

import Jjd.messagePush.vo.user.req.AddFavoritesReq;
import Jjd.messagePush.vo.user.resp.AddFavoritesResp;

import android.content.Context;

import com.fenbenix.database.CollectDao;
import com.fenbenix.model.TransferInfo;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;

import java.io.IOException;

public class AddFavoriteModel implements MessageCallback{
	
	private long userId;
	private String favoriteName;
	private Context context;
	private CollectDao dao;
	private AddFavoriteCallback callback;
	
	public AddFavoriteModel(Context context) {
		this.context = context;
		dao = new CollectDao(context);
	}
	
	public void addFavorite(long userId, String favoriteName, AddFavoriteCallback callback) {
		this.callback = callback;
		this.userId = userId;
		this.favoriteName = favoriteName;
		AddFavoritesReq req = new AddFavoritesReq.Builder()
				.userId(userId)
				.favoriteName(favoriteName)
				.build();
		SessionManager.getInstance(context).sendBytes(-268111789, req.toByteArray(), this);
	}

	@Override
	public void onConnected() {
		
	}

	@Override
	public void onMessage(Frame frame) {
		try {
			if(frame.getMsgType() == -268111789){
				AddFavoritesResp resp = PushHandler.getInstance().wire.parseFrom(frame.getMsg(),AddFavoritesResp.class);
				if(resp.state == 200){
					// The local record is a TransferInfo: id holds the server's favoriteId, size
					// holds result.lastTime and duration holds the user id.
					TransferInfo info = new TransferInfo();
					info.setId(resp.result.favoriteId);
					info.setName(favoriteName);
					info.setLabel("");
					info.setUrl("");
					info.setSize(resp.result.lastTime);
					info.setOffset(0);
					info.setDuration(userId);
					
					dao.saveCollect(info);
					callback.onSuccess();
				} else {
					callback.onFailure(resp.msg);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A frame that cannot be parsed is reported as a failure with a fixed text, the same
			// text that connection errors give.
			callback.onFailure("操作失败");
		}
	}

	@Override
	public void onError3(int state) {
		callback.onFailure("操作失败");
	}
	
	public interface AddFavoriteCallback {
		void onSuccess();
		void onFailure(String text);
	}

}
