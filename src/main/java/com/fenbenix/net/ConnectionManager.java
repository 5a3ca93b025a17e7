/*
 * Sends protocol packets over one shared MINA socket session, connecting on demand. send queues
 * the packet with its callback, keyed by sequence id, then either posts 101 to flush at once or
 * starts connect on a worker thread. connect builds the connector with codec and keep-alive
 * filters, and posts 101 when it gets a session or 102 when it fails. The main-thread handler does
 * the rest: 101 writes each queued packet on a worker and posts 201 or 202, which fire and drop
 * that packet's callback, and 102 fails all stored callbacks. connector and session are static and
 * shared with disconnect.
 */
package com.fenbenix.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenbenix.library.util.Logger2;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.protocol.MessageCodecFactory;
import com.fenbenix.net.message.Packet;
import com.fenbenix.util.ExecutorManager;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class ConnectionManager {
    /**
     * Created lazily by getInstance; the first Context passed is the one kept.
     */
    private static ConnectionManager instance;
    private static NioSocketConnector connector;
    public static IoSession session;
    /**
     * Set when send starts a connect and cleared by the handler on 101 or 102, so sends made
     * during a connect only queue.
     */
    private boolean connecting = false;
    private Handler handler;
    private Context context;
    /**
     * Packets waiting for the next 101 flush; send keeps only the newest packet of each message
     * type, with one type exempt.
     */
    private List<Packet> pending;
    /**
     * Collects the packets that a newer packet of the same type pushed out of pending.
     */
    private List<Packet> sent;
	/**
	 * Keyed by packet sequence id. An entry is removed when its write is reported, and all entries
	 * go on a failed connect. A repeated id replaces the earlier callback.
	 */
	private Map<Integer, ConnectionCallback> callbacks;
    private final int timeout = 3000;

    public ConnectionManager(Context context)
    {
        handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Runs on the main looper, so every callback here fires on the main thread, even
                // when a worker posted the message.
                switch(msg.what)
                {
                    case 201: // 写入成功
                        final Packet packet1 = (Packet) msg.obj;
                        // Each callback is looked up, fired, then removed, so it runs at most
                        // once; null entries are skipped.
                        if(callbacks != null && callbacks.get(packet1.getSequenceId()) != null)
                        {
                            callbacks.get(packet1.getSequenceId()).onSuccess();
                            callbacks.remove(packet1.getSequenceId());
                        }
                        break;

                    case 202: // 写入失败
                        final Packet packet2 = (Packet) msg.obj;
                        if(callbacks != null && callbacks.get(packet2.getSequenceId()) != null)
                        {
                            // Write failures report 502, distinct from 501 for a failed connect
                            // and 504 for no network.
                            callbacks.get(packet2.getSequenceId()).onError(502);
                            callbacks.remove(packet2.getSequenceId());
                        }
                        break;
                    case 101: // 发送待发送的包
                        if(pending != null)
                        {
                            connecting = false;
                            try {
                                for (final Packet packet : pending) {
                                    // Each write runs on a worker because awaitUninterruptibly
                                    // blocks until the write completes; the outcome comes back
                                    // here as 201 or 202.
                                    ExecutorManager.getInstance().getTaskExecutor().execute(new Runnable() {
                                        @Override
                                        public void run() {

                                            WriteFuture writeFuture = session.write(packet).awaitUninterruptibly();

                                            Message message = new Message();
                                            message.obj = packet;
                                            if (writeFuture.isWritten()) {
                                                message.what = 201;
                                                handler.sendMessage(message);
                                                Logger2.debug("写入成功" + Integer.toHexString(packet.getMsgType()) + "序号:" + packet.getSequenceId(), new Object[0]);
                                            } else {
                                                message.what = 202;
                                                handler.sendMessage(message);
                                                Logger2.error("写入失败" + Integer.toHexString(packet.getMsgType()) + "序号:" + packet.getSequenceId());
                                            }
                                        }

                                    });
                                }
                                // Clearing after submission leaves the tasks unaffected, since
                                // each task captured its own packet reference.
                                pending.clear();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 102: // 连接失败，通知所有等待中的回调
                        connecting = false;
                        if(callbacks != null)
                        {
                            // Every stored callback gets 501, but the packets stay in pending and
                            // go out with the next successful connect.
                            for(ConnectionCallback callback : callbacks.values())
                            {
                                if(callback != null)
                                callback.onError(501);
                            }
                            callbacks.clear();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        this.context = context;
		pending = new ArrayList<Packet>();
        sent = new ArrayList<Packet>();
        callbacks = new HashMap<Integer, ConnectionCallback>();
    }
    public static ConnectionManager getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new ConnectionManager(context);
        }
        return instance;
    }
 	public synchronized void send(
			Packet packet,
			ConnectionCallback callback) {

        // 无网络
        if(!NetworkUtil2.isConnected(context))
        {
            // With no network the call fails at once with 504 and queues nothing.
            if(callback != null)callback.onError(504);
            return;
        }
		if(pending == null || sent == null || callbacks == null)return;
        // 同类型的待发送包只保留最新的一个，-267784172 类型除外
        for(Packet cachedPacket : pending)
        {
            // Example: pending holds A of type X and the new packet is also type X. A moves to
            // sent and leaves pending, so only the new packet goes out, while A's callback stays
            // in callbacks.
            if(cachedPacket.getMsgType() == packet.getMsgType() && cachedPacket.getMsgType() != -267784172)
			{
				sent.add(cachedPacket);
			}
        }
			for(Packet tempPacket : sent)
			{
				pending.remove(tempPacket);
			}
        callbacks.put(packet.getSequenceId(), callback);
        pending.add(packet);

        // An immediate flush needs an active connector, PushHandler.connected and an open,
        // non-closing session. Otherwise the packet waits; a connect starts only if none is
        // running, and that connect's 101 flushes it.
        if(connector != null && connector.isActive() && PushHandler.connected && session != null && session.isConnected() && !session.isClosing())
        {
               handler.sendEmptyMessage(101);
        }else{
            if(!connecting)
            {
                connecting = true;
                connect();
            }
        }
	}
	private void connect()
	{
        ExecutorManager.getInstance().getTaskExecutor().execute(new Runnable() {

            @Override
            public void run() {
                connecting = true;
                Message message = new Message();

                // 释放上一次失败或已断开的连接器；仍有会话的不动，免得关掉在用的连接
                if (connector != null && !connector.isActive()) {
                    connector.dispose();
                }
                connector = new NioSocketConnector();
                HeartbeatFactory heartBeatFactory = new HeartbeatFactory();
                // I/O事件设置为BOTH_IDLE( 意思是无论读写都算"忙"，即双向"忙"或者双向"空闲")
                KeepAliveFilter heartBeat = new KeepAliveFilter(heartBeatFactory, IdleStatus.BOTH_IDLE);
                // 如果心跳包跑丢了也不通知IoHandler
                heartBeat.setForwardEvent(false);
                // 设置心跳间隔时间
                heartBeat.setRequestInterval(12);
                // 连接超时时间设置
                connector.setConnectTimeoutMillis(timeout);


                MessageCodecFactory codecFactory = new MessageCodecFactory(Charset.forName("UTF-8"));
                codecFactory.setEncoderMaxLength(20000);
                codecFactory.setDecoderMaxLength(20000);
                try {
                    // A filter setup failure ends the attempt with 102, which clears connecting
                    // and fails waiting callbacks with 501.
                    connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codecFactory));
                    // 添加到过滤器组
                    connector.getFilterChain().addLast("heartbeat", heartBeat);
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 102;
                    message.obj = "注册过滤器失败";
                    handler.sendMessage(message);
                    return;
                }

                connector.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 10);
                // The shared PushHandler receives session events and holds the connected flag that
                // send checks.
                connector.setHandler(PushHandler.getInstance());

                try {
                    // 连接服务器
                    session = connector.connect(new InetSocketAddress(System.getProperty("app.server.host", "server.example"), Integer.getInteger("app.server.port", 7101))).awaitUninterruptibly().getSession();
                    Logger2.debug("正在连接~~", new Object[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 102;
                    message.obj = "连接失败异常";
                    // Cleared so that later sends skip the immediate-flush path and reconnect.
                    PushHandler.connected = false;
                    handler.sendMessage(message);
                    return;
                }

                // A session posts 101, which flushes every packet queued while this connect ran.
                if (session != null) {
                        handler.sendEmptyMessage(101);
                } else {
                    message.what = 102;
                    message.obj = "连接失败";
                    handler.sendMessage(message);
                    PushHandler.connected = false;
                }
            }
        });
	}
	// 断开连接
	public static void disconnect() {
		// Both references stay set, but send then fails its readiness check and, unless a connect
		// is running, starts a new one.
		if (session != null && connector != null) {
			session.close(true);
			connector.dispose();

		}
	}



}
