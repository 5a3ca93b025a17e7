package com.fenbenix.activities.album;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Album;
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

/** A paid album's page: its details and a free track to audition. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayAlbumDetailActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** The album as the paid store hands it over (PaySectionModel). */
    static Album storeAlbum(AlbumHandlers.Album a) {
        Album album = new Album();
        album.setLength(a.userId);
        album.setAlbumId(a.id);
        album.setName(a.name);
        album.setCategory(String.valueOf(a.price));
        album.setSpecialPrice(String.valueOf(a.special));
        album.setTheme(2L);
        return album;
    }

    @Test
    public void viewAlbumAndAuditionFreeTrack() throws Exception {
        // The player's state is static and survives from earlier tests in the same JVM, so it is
        // reset before the audition is checked.
        AudioPlayService.currentItem = null;
        AudioPlayService.playState = -1;
        AudioPlayService.playMode = -1;
        AudioPlayService.playList.clear();
        Store.User host = AppDriver.addUser(stub.server, "13900000061", "123456", "Host");
        AppDriver.addUser(stub.server, "13900000062", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "红楼梦", 30);
        // The free track (price 0) is the one offered for audition; the one priced 3 is not.
        AlbumHandlers.Voice free = AlbumHandlers.putVoice(stub.server, a, "第一回", AppDriver.wav(stub.server, 20), 20, 0);
        AlbumHandlers.putVoice(stub.server, a, "第二回", AppDriver.wav(stub.server, 20), 20, 3);
        AppDriver.login("13900000062", "123456");

        PayAlbumDetailActivity screen = AppDriver.open(PayAlbumDetailActivity.class,
                new Intent().putExtra("album", storeAlbum(a)));
        AppDriver.waitUntil("details and audition", () -> AppDriver.shows(screen, "红楼梦") && AppDriver.shows(screen, "第一回"));
        AppDriver.shown(screen, R.id.ll_album_audition).findViewById(R.id.iv_playaudio).performClick();
        // The check must match the free voice's id, not just any playback.
        AppDriver.waitUntil("audition playing", () -> AudioPlayService.playState == 1
                && AudioPlayService.currentItem.getVoiceId() == free.id);
    }
}
