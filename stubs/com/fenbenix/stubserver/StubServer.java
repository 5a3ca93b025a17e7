package com.fenbenix.stubserver;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's own server (TCP server.example:7101 and HTTP api.voiceshare.example:8082),
 * which can't be had. It reads the app's frames, decodes each request with the app's message classes
 * (Jjd.messagePush.vo.*), answers it from what the Store holds, and sends pushes and heartbeats.
 * Each area registers its commands in a Module named in MODULES; a module class that is absent is
 * skipped.
 */
public class StubServer {

    /** The commands of one area: register() calls server.on(...) for each. */
    public interface Module {
        void register(StubServer server);
    }

    /** Answers one request; a null answer sends no reply. */
    public interface Command<Q extends Message> {
        Message answer(Session session, Q request) throws Exception;
    }

    /** One module per feature area of the app; then the stand-ins of outside services. */
    private static final String[] MODULES = {
            "com.fenbenix.stubserver.AccountHandlers",
            "com.fenbenix.stubserver.AudioHandlers",
            "com.fenbenix.stubserver.AlbumHandlers",
            "com.fenbenix.stubserver.PayHandlers",
            "com.fenbenix.stubserver.SocialHandlers",
            "com.fenbenix.stubserver.DeviceHandlers",
            "com.fenbenix.stubserver.DiscoverHandlers",
            "com.fenbenix.stubserver.MineHandlers",
            "com.fenbenix.stubserver.FreeDataStub",
    };
    static final int HEARTBEAT = 0xB000B000;
    private static final int LATENCY_MILLIS = 30;
    /** The app's KeepAliveFilter closes a connection after 10 s without traffic. */
    private static final int HEARTBEAT_SECONDS = 8;
    private static final long ROUND_TRIP_MILLIS = 40;
    /** Sent where a frame carries no message. */
    private static final byte[] NO_MESSAGE = new byte[4];

    public final Store store = new Store();
    private final Wire wire = new Wire();
    private final Map<Integer, Entry<?>> commands = new HashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;
    private HttpStub http;
    private ScheduledExecutorService timer;

    /** Registers the answer to a command id (the app's msgType). */
    public <Q extends Message> void on(int msgType, Class<Q> requestClass, Command<Q> command) {
        commands.put(msgType, new Entry<>(requestClass, command));
    }

    /** Starts both servers; a port of 0 takes any free port. */
    public void start(int tcpPort, int httpPort) throws IOException {
        InetAddress host = InetAddress.getByName("localhost");
        serverSocket = new ServerSocket(tcpPort, 50, host);
        http = new HttpStub(host, httpPort);
        // modules register here, once http() exists for their HTTP routes
        for (String name : MODULES) {
            try {
                ((Module) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException e) {
                // that area has no commands yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        daemon(this::accept, "stub-server-accept");
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-heartbeat");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleAtFixedRate(this::heartbeat, HEARTBEAT_SECONDS, HEARTBEAT_SECONDS, TimeUnit.SECONDS);
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) {
            s.close();
        }
        http.stop();
        timer.shutdownNow();
    }

    public int getTcpPort() {
        return serverSocket.getLocalPort();
    }

    public int getHttpPort() {
        return http.getPort();
    }

    public HttpStub http() {
        return http;
    }

    /** Sends a push to every connection logged in as this user. */
    public void push(long userId, int msgType, Message push) {
        for (Session s : sessions) {
            if (s.userId == userId && userId != 0) {
                s.send(msgType, 0, (short) 200, push.toByteArray());
            }
        }
    }

    /** Whether a connection is logged in as this user (a push reaches him now). */
    public boolean online(long userId) {
        for (Session s : sessions) {
            if (s.userId == userId && userId != 0) {
                return true;
            }
        }
        return false;
    }

    /** Sets the sync flag of case syncCase (collect/UpdateFlagsManager) for the user's next frame. */
    public void flag(long userId, int syncCase) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u != null) {
                u.flags |= 1 << (31 - syncCase);
            }
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Session s = new Session(serverSocket.accept());
                sessions.add(s);
                daemon(() -> serve(s), "stub-server-connection");
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Session s) {
        try {
            InputStream in = new BufferedInputStream(s.socket.getInputStream());
            FrameCodec.Request req;
            while ((req = FrameCodec.read(in)) != null) {
                if (req.msgType != HEARTBEAT) {
                    dispatch(s, req);
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            sessions.remove(s);
            s.close();
        }
    }

    private void dispatch(Session s, FrameCodec.Request req) {
        // A reply comes after a network round trip. The app tracks a request's callback only once
        // its write has completed (SessionManager.sendBytes), so an instant reply could overtake it.
        try {
            Thread.sleep(ROUND_TRIP_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Entry<?> entry = commands.get(req.msgType);
        if (entry == null) {
            System.err.println("StubServer: no command 0x" + Integer.toHexString(req.msgType));
            s.send(req.msgType, req.sequenceId, (short) 404, NO_MESSAGE);
            return;
        }
        Message answer;
        try {
            synchronized (store) {
                answer = entry.answer(s, wire.parseFrom(req.payload, entry.requestClass));
            }
        } catch (Exception e) {
            System.err.println("StubServer: command 0x" + Integer.toHexString(req.msgType) + " failed");
            e.printStackTrace();
            s.send(req.msgType, req.sequenceId, (short) 500, NO_MESSAGE);
            return;
        }
        if (answer != null) {
            // a network's delay: the app registers a request's callback only once its write has
            // completed (ConnectionManager 201), so an answer faster than that would find none
            try {
                Thread.sleep(LATENCY_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            s.send(req.msgType, req.sequenceId, (short) 200, answer.toByteArray());
        }
    }

    private void heartbeat() {
        for (Session s : sessions) {
            if (s.userId != 0) {
                s.send(HEARTBEAT, 0, (short) 200, NO_MESSAGE);
            }
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /** One connection of the app. */
    public class Session {
        final Socket socket;
        private final OutputStream out;
        /** The user logged in on this connection; 0 when anonymous. */
        public volatile long userId;
        public String uuid;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            socket.setTcpNoDelay(true);
            out = socket.getOutputStream();
        }

        /** Sends one frame; the user's pending sync flags go with a 200 frame as its commandId. */
        public void send(int msgType, int sessionId, short respCode, byte[] payload) {
            int flags = 0;
            synchronized (store) {
                Store.User u = userId == 0 || respCode != 200 ? null : store.users.get(userId);
                if (u != null) {
                    flags = u.flags;
                    u.flags = 0;
                }
            }
            try {
                synchronized (out) {
                    out.write(FrameCodec.encode(msgType, sessionId, flags, respCode, payload));
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static class Entry<Q extends Message> {
        final Class<Q> requestClass;
        final Command<Q> command;

        Entry(Class<Q> requestClass, Command<Q> command) {
            this.requestClass = requestClass;
            this.command = command;
        }

        Message answer(Session s, Message request) throws Exception {
            return command.answer(s, requestClass.cast(request));
        }
    }
}
