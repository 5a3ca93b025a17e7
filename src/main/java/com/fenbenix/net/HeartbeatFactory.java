/*
 * Keep-alive factory for MINA's KeepAliveFilter that only answers the server's heartbeats.
 * isRequest spots a heartbeat frame and stores its session id in lastId, which getResponse then
 * uses as the reply's sequence id, so for each frame the two must run in that order. Each reply
 * also ORs the frame's command id into the stored user flags. The client never starts a heartbeat:
 * on idle it closes the session instead.
 */
package com.fenbenix.net;

import android.util.Log;

import com.fenbenix.application.AppApplication;
import com.fenbenix.database.UserDao;
import com.fenbenix.library.util.Logger2;
import com.fenbenix.net.message.Frame;
import com.fenbenix.net.message.Packet;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

/**
 * 心跳工厂：识别服务器发来的心跳包并回复，同时更新本地标志位
 */
public class HeartbeatFactory implements KeepAliveMessageFactory {
	/**
	 * 心跳包的序列号
	 */
	private int lastId = 0;

	/**
	 * 判断是否是心跳包, 是则记下它的序列号
	 */
	@Override
	public boolean isRequest(IoSession session, Object message) {
		if (message instanceof Frame) {
			Frame receiveMessage = (Frame) message;
			// 心跳包类型
			if (receiveMessage.getMsgType() == -1342132224) {
				this.lastId = receiveMessage.getSessionId();// 拿心跳包的序列号
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isResponse(IoSession session, Object message) {
		return false;
	}

	/**
	 * 空闲时不主动发送心跳, 直接关闭会话
	 */
	@Override
	public Object getRequest(IoSession session) {
		session.closeNow();
		return null;

	}

	/**
	 * 回复服务器的心跳包
	 */
	@Override
	public Object getResponse(IoSession session, Object message) {
		Frame receiveMessage = (Frame) message;
		Packet reply = new Packet();
		reply.setSequenceId(lastId);//设置心跳包的序列号
		reply.setUuid("" + session.getAttribute("uid"));
		reply.setMsgType(-1342132224);
		Logger2.debug("心跳测试返回+" + session.getAttribute("uid"), new Object[0]);
		updateUserFlags(receiveMessage);
		
		return reply;
		
	}

	//这个是每次进入都要更新标志位
	private void updateUserFlags(Frame receiveMessage) {
		int insertFlag = receiveMessage.getCommandId();
		Log.d("IoHandler","插入数据库成功" + insertFlag);
		UserDao dao = UserDao.getInstance(AppApplication.context);
		// Example: stored flags 5 and command id 2 give 7, so bits only accumulate. Flags are read
		// from the last stored user but written under the current user's id.
		int flags = insertFlag | dao.getLastUser().getUpdateFlags();
		dao.updateUserFields("" + AppApplication.currentUser.getUserId(), new String[]{"updateFlags"}, new String[]{"" + flags});
	}

}
