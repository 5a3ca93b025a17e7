/*
 * Robolectric tests cover the friends' feed against a stub server. setUp registers two users,
 * makes the first follow the second, publishes a voice by the second and logs in as the first. One
 * test opens the 动态 tab and waits for that voice's title. The other makes the server throw on the
 * friends' voice sync and checks that FriendVoiceNewLoader reports the failure through its
 * callback.
 */
package com.fenbenix.fragment;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.feed.FriendVoiceNewLoader;
import com.fenbenix.feed.RadioNewsCallback;
import com.fenbenix.model.DynamicStats;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.mainpage.req.FriendVoiceNewReq;
import Jjd.messagePush.vo.user.req.FollowUserReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 5.1 the friends' feed: the voices of the users I follow, on the main page's 动态 tab. */
@RunWith(RobolectricTestRunner.class)
public class TrendsFragmentTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        other.level = 1;
        // The follow is sent straight to the server's handler, so it exists before the app logs
        // in.
        SocialHandlers.act(stub.server, 0xF004F009, new FollowUserReq.Builder().userId(me.id).followUserId(other.id).build());
        AudioHandlers.publishVoice(stub.server, other.id, "早安问候", AppDriver.wav(stub.server, 1), 1);
        // Login comes last, after the follow and the voice are already on the server.
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void showsTheVoicesOfFollowedUsers() {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        main.findViewById(R.id.tv_main_trends).performClick();

        AppDriver.waitUntil("the followed user's voice", () -> AppDriver.shows(main, "早安问候"));
    }

    /** When the server fails the sync of my friends' voices (sync case 21), the sync ends and tells its caller. */
    @Test
    public void aFailedSyncOfFriendsVoicesIsReported() {
        // This replaces the handler for this command, so every FriendVoiceNewReq in this test
        // fails.
        stub.server.on(0xF003F013, FriendVoiceNewReq.class, (s, req) -> {
            throw new IllegalStateException("feed down");
        });
        // A one-element array lets the anonymous callback write a value the test can read.
        String[] error = {null};
        new FriendVoiceNewLoader(RuntimeEnvironment.getApplication()).load(AppApplication.currentUser.getUserId(), 1, 20,
                new RadioNewsCallback() {
                    @Override
                    public void onLoaded(DynamicStats dynamicStats) {
                    }

                    @Override
                    public void onError(String message) {
                        error[0] = message;
                    }
                });
        // onError comes asynchronously, so the test waits for the message; onLoaded is left empty
        // and sets nothing.
        AppDriver.waitUntil("the failure", () -> error[0] != null);
    }
}
