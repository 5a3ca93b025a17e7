package com.fenbenix.net;

import static org.junit.Assert.assertEquals;

import com.fenbenix.net.message.Frame;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import Jjd.messagePush.vo.account.req.SignAnonymousReq;

/** The server session: an anonymous sign-in, and a request whose reply never comes. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * The stub server is given a handler for this command that never answers.
     */
    private static final int UNANSWERED = 0x7FFF0001;
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Without this, an earlier test's user would still be the current one.
        AppDriver.freshInstall();
    }

    @Test
    public void signsInAnonymouslyAndTimesOutWithoutAReply() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<Frame> signedIn = new AtomicReference<>();
        // Sign-in errors are not checked, so its error counter is thrown away.
        session.signInAnonymously(callback(signedIn, new AtomicInteger()));
        AppDriver.waitUntil("anonymous sign-in", () -> signedIn.get() != null);
        assertEquals(200, signedIn.get().getRespCode());

        // A handler that returns null sends no reply.
        stub.server.on(UNANSWERED, SignAnonymousReq.class, (s, q) -> null);
        AtomicInteger error = new AtomicInteger();
        // The body is a sign-in request, but it is sent under the unanswered command.
        session.sendBytes(UNANSWERED, new SignAnonymousReq.Builder().terminal(1024L).build().toByteArray(),
                callback(new AtomicReference<>(), error));
        // This waits 20 s, not the default 15, so the app's own timeout has time to run out first.
        AppDriver.waitUntil("the app's timeout", 20, () -> error.get() != 0);
        // The missing reply is reported through onError3 with 503.
        assertEquals(503, error.get());
    }

    /**
     * Stores the reply or the error type it receives; onConnected is ignored.
     */
    private static MessageCallback callback(AtomicReference<Frame> reply, AtomicInteger error) {
        return new MessageCallback() {
            @Override
            public void onMessage(Frame message) {
                reply.set(message);
            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onError3(int errorType) {
                error.set(errorType);
            }
        };
    }
}
