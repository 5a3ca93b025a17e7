/*
 * These tests drive the friend-request list against the stub server. Each test logs in as Me with
 * a second user, Other, already stored. It then makes Other's request reach the app through
 * SocialHandlers.act, either with the screen open or before a pull. After clicking a row button or
 * pulling, it polls until the server store and the screen agree. Whenever the test reads server
 * state it holds the monitor of stub.server.store.
 */
package com.fenbenix.activities.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.fenbenix.ad.callback.ProgressCallback;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.FriendRequestDao;
import com.fenbenix.notify.FriendRequestManager;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.user.req.FriendReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 5.3 friend requests: one pushed to the app shows in the list; accepting or refusing it tells the server. */
@RunWith(RobolectricTestRunner.class)
public class FriendIsAgreeActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
        // Local databases are forgotten before the users are added and Me logs in, so no request
        // stored by an earlier test can appear in the list.
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    /** Opens the request list, then the other user asks (the server pushes it to this app). */
    private FriendIsAgreeActivity requestArrives() throws Exception {
        // The screen is opened before the request is acted on, so the row has to appear while the
        // list is already open, not from a load at opening time.
        FriendIsAgreeActivity screen = AppDriver.open(FriendIsAgreeActivity.class, new Intent());
        // userId is the asking user and otherUserId the one asked. Type 0 is the ask itself; the
        // third test sends type 1 in the opposite direction to accept.
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(other.id).otherUserId(me.id)
                .type(0L).msg("加个好友").build());
        AppDriver.waitUntil("the request", () -> AppDriver.shows(screen, "Other"));
        return screen;
    }

    @Test
    public void acceptsARequest() throws Exception {
        FriendIsAgreeActivity screen = requestArrives();

        AppDriver.viewWithText(screen, "同意").performClick();

        // After an accept, friendState for the pair is expected to be 2. The refuse test expects 0
        // for the same pair.
        AppDriver.waitUntil("friends on the server", () -> {
            synchronized (stub.server.store) {
                return SocialHandlers.friendState(stub.server, me.id, other.id) == 2;
            }
        });
        AppDriver.waitUntil("accepted shown", () -> AppDriver.shows(screen, "已同意"));
    }

    @Test
    public void refusesARequest() throws Exception {
        FriendIsAgreeActivity screen = requestArrives();

        AppDriver.viewWithText(screen, "删除").performClick();

        AppDriver.waitUntil("refused on the server", () -> {
            synchronized (stub.server.store) {
                // Only one friendRequest row exists in the store, so the first value is this
                // request. Here state 2 on the request marks the refusal, while the friendship
                // state stays 0.
                return stub.server.store.<SocialHandlers.FriendRequest>table("friendRequest").values().iterator().next()
                        .state == 2;
            }
        });
        assertEquals(0, SocialHandlers.friendState(stub.server, me.id, other.id));
    }

    /** A request this user accepted elsewhere comes with the pull (state 1): it shows 已同意, not 同意 again. */
    @Test
    public void showsAnAcceptedRequestAsAccepted() throws Exception {
        FriendRequestDao dao = new FriendRequestDao(AppApplication.context);
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(other.id).otherUserId(me.id)
                .type(0L).msg("加个好友").build());
        AppDriver.waitUntil("the pushed request", () -> dao.hasRequest(other.id + "", me.id + ""));
        AppDriver.idle(1100); // accepted a second later, so the pull (after the request's time) brings it
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(me.id).otherUserId(other.id)
                .type(1L).msg("").build());
        // Every callback is empty, so the pull is observed only through the DAO status that the
        // wait below checks.
        new FriendRequestManager(new ProgressCallback() {
            public void onSuccess(Object result, boolean more) { }
            public void onGroupApplyDealt(int state) { }
            public void onError(int code, String msg) { }
        }).pullFriendRequests();
        AppDriver.waitUntil("the pulled state", () -> dao.getRequestStatus(other.id + "", me.id + "") == 1);

        FriendIsAgreeActivity screen = AppDriver.open(FriendIsAgreeActivity.class, new Intent());
        AppDriver.waitUntil("accepted shown", () -> AppDriver.shows(screen, "已同意"));
        // Because 已同意 contains 同意, this assertion can only pass alongside the wait above if shows
        // compares a view's whole text rather than a substring.
        assertFalse(AppDriver.shows(screen, "同意"));
    }
}
