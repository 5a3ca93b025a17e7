/*
 * Tests the subscription page that sits behind the trends tab and the subscription tab of the main
 * screen, plus the subscription table underneath it. Two tests seed the stub server with a host
 * and albums, log in, switch tabs and wait for album rows. One of them subscribes through a row's
 * button and checks both the server's subscriber set and the row's change into a "my
 * subscriptions" row. The third test drives SubscribeAlbumDao directly to check that removing one
 * user's subscription leaves another user's subscription in place.
 */
package com.fenbenix.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.SubscribeAlbumDao;
import com.fenbenix.model.Album;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** My subscriptions (the feed tab's third page): subscribe to a recommended album, it joins my list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscribeFragment2Test {
    /**
     * A new stub server per test; the rule also points the app at its ports.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void subscribeRecommendedAlbum() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000041", "123456", "Host");
        Store.User me = AppDriver.addUser(stub.server, "13900000042", "123456", "Me");
        // The album to subscribe to gets a one-second silent voice; the second album only makes
        // the recommended list hold more than one row.
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "每日一诗", 0);
        AlbumHandlers.putVoice(stub.server, a, "静夜思", AppDriver.wav(stub.server, 1), 1, 0);
        AlbumHandlers.putAlbum(stub.server, host.id, "成语故事", 0);
        AppDriver.login("13900000042", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The trends tab comes first, then the subscription page inside it; the ids must be
        // clicked in this order.
        AppDriver.click(main, R.id.tv_main_trends);
        AppDriver.click(main, R.id.tv_home_subscribe);
        AppDriver.waitUntil("recommended album", () -> AppDriver.rowWithText(main, "每日一诗") != null);
        // The join button is looked up inside the row that shows the album's name, so the right
        // album's button is pressed.
        AppDriver.rowWithText(main, "每日一诗").findViewById(R.id.btnsubscriptionJoinRecommended).performClick();
        // First the server must record the subscription, checked in its own subscriber set for
        // this album.
        AppDriver.waitUntil("subscribed", () -> AlbumHandlers.subscribers(stub.server, a.id).contains(me.id));
        // Then the same name must be in a row that has a subscriptionName view, which tells a "my
        // subscriptions" row apart from the recommended row it came from.
        AppDriver.waitUntil("in my subscriptions", () -> AppDriver.rowWithText(main, "每日一诗") != null
                && AppDriver.rowWithText(main, "每日一诗").findViewById(R.id.subscriptionName) != null);
    }

    /** A recommend time the server gave in milliseconds, stored from an earlier visit: the list still loads. */
    @Test
    public void storedMillisecondRecommendTime() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000043", "123456", "Host");
        AppDriver.addUser(stub.server, "13900000044", "123456", "Me");
        AlbumHandlers.putAlbum(stub.server, host.id, "每日一诗", 0);
        AppDriver.login("13900000044", "123456");
        // Stores a millisecond value as the recommend list's last update time before the screen
        // opens; the test passes if the list still loads with it.
        CacheController.getInstance(RuntimeEnvironment.getApplication()).setUpdateTime("recommend_album", 1700000000000L);

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_trends);
        AppDriver.click(main, R.id.tv_home_subscribe);
        AppDriver.waitUntil("recommended album", () -> AppDriver.rowWithText(main, "每日一诗") != null);
    }

    /** Two people on one phone subscribe to the same album: one unsubscribing leaves the other's subscription. */
    @Test
    public void unsubscribingLeavesAnotherUsersSubscription() {
        // Runs against the test's own database only: no server, login or screen.
        SubscribeAlbumDao subscriptions = new SubscribeAlbumDao(RuntimeEnvironment.getApplication());
        Album album = new Album();
        album.setId(501);
        album.setAuthor("每日一诗");
        album.setShareCount(1);
        // The same album is saved twice with share counts 1 and 2; the asserts below treat that
        // value as the second key removeAlbum and isSubscribed take.
        subscriptions.saveAlbum(album);
        album.setShareCount(2);
        subscriptions.saveAlbum(album);
        // Removes only the ("501", "2") entry; the ("501", "1") entry must stay.
        subscriptions.removeAlbum("501", "2");
        assertFalse(subscriptions.isSubscribed("501", "2"));
        assertTrue(subscriptions.isSubscribed("501", "1"));
    }
}
