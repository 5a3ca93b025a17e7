package com.fenbenix.activities.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPlayActivity;
import com.fenbenix.model.Album;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/**
 * Browsing an album, playing its first track, and subscribing then unsubscribing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumDetailActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void browseAlbumPlayTrackAndSubscribe() throws Exception {
        // The player's state is static. It is cleared so "playing" below can only come from this
        // test's tap.
        AudioPlayService.currentItem = null;
        AudioPlayService.playState = -1;
        AudioPlayService.playMode = -1;
        AudioPlayService.playList.clear();
        Store.User host = AppDriver.addUser(stub.server, "13900000001", "123456", "Host");
        Store.User me = AppDriver.addUser(stub.server, "13900000002", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "晚安故事", 0);
        AlbumHandlers.Voice v = AlbumHandlers.putVoice(stub.server, a, "第一集",
                AppDriver.wav(stub.server, 20), 20, 0);
        AppDriver.login("13900000002", "123456");

        // Only the album id is set; the name and tracks shown come from the stub server.
        Album album = new Album();
        album.setAlbumId(a.id);
        AlbumDetailActivity screen = AppDriver.open(AlbumDetailActivity.class, new Intent().putExtra("album", album));
        AppDriver.waitUntil("album name", () -> "晚安故事".equals(((TextView) screen.findViewById(R.id.tv_album_name)).getText().toString()));
        AppDriver.waitUntil("tracks", () -> screen.findViewById(R.id.trendsFollowList) != null
                && ((ListView) screen.findViewById(R.id.trendsFollowList)).getCount() > 1);
        ListView list = (ListView) screen.findViewById(R.id.trendsFollowList);
        assertEquals("第一集", ((Audio) list.getItemAtPosition(1)).getVoiceName());
        list.performItemClick(null, 1, 0);
        AudioPlayActivity player = AppDriver.openNext(AudioPlayActivity.class);
        AppDriver.click(player, R.id.iv_audioplayaction);
        // Both must hold: the player is playing (state 1) and its current item is this album's
        // track.
        AppDriver.waitUntil("playing", () -> AudioPlayService.playState == 1 && AudioPlayService.currentItem.getVoiceId() == v.id);

        AppDriver.click(screen, R.id.iv_album_collect);
        AppDriver.waitUntil("subscribed", () -> AlbumHandlers.subscribers(stub.server, a.id).contains(me.id));
        // The server change and the toast are checked separately; the toast confirms the screen
        // saw the success.
        AppDriver.waitUntil("subscribed shown", () -> ShadowToast.showedToast("订阅成功"));
        // A second tap on the same button undoes the subscription.
        AppDriver.click(screen, R.id.iv_album_collect);
        AppDriver.waitUntil("unsubscribed", () -> !AlbumHandlers.subscribers(stub.server, a.id).contains(me.id));
    }
}
