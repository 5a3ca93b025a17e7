/*
 * A JUnit rule that gives each test its own stub server: before() starts it on free ports, writes
 * its address into the system properties the app reads, and clears the connection state an earlier
 * test left behind. after() stops the server once the test is over.
 */
package com.fenbenix.testing;

import com.fenbenix.net.ConnectionManager;
import com.fenbenix.net.SessionManager;
import com.fenbenix.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the stand-in server (stubs/com/fenbenix/stubserver) on free ports for a test, points the
 * app at it (app.server.host, app.server.port, app.api.base, app.speech.base, app.freedata.base) and stops
 * it afterwards.
 */
public class StubServerRule extends ExternalResource {
    /**
     * JUnit makes a new test instance, and with it a new rule and server, for each test.
     */
    public final StubServer server = new StubServer();

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose free ports; the real TCP port is read back below.
        server.start(0, 0);
        // Set before the test opens any screen, so the app connects to this test's ports.
        System.setProperty("app.server.host", "localhost");
        System.setProperty("app.server.port", String.valueOf(server.getTcpPort()));
        System.setProperty("app.api.base", server.http().base());
        System.setProperty("app.speech.base", server.http().base());
        System.setProperty("app.freedata.base", server.http().base());
        // A new process has no connection yet: an earlier test's connection manager may still be connecting to
        // that test's stopped server, and would fail this test's first requests with it (501).
        ReflectionHelpers.setStaticField(ConnectionManager.class, "instance", null);
        // Cleared along with the connection manager, so the first request of this test does not
        // wait on an earlier reconnect.
        SessionManager.reconnecting = false;
    }

    @Override
    protected void after() {
        // ExternalResource runs this after the test even when it fails, so no server outlives its
        // test.
        server.stop();
    }
}
