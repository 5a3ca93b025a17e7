package com.fenbenix.activities.album;

import android.content.Intent;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.database.DownloadAudioDao;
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

/** Choosing album tracks to download, from the album's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumDownLoadActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void chosenTrackIsDownloaded() throws Exception {
        // The host owns the album; the second account is the one that logs in and downloads.
        Store.User host = AppDriver.addUser(stub.server, "13900000011", "123456", "Host");
        AppDriver.addUser(stub.server, "13900000012", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "英语晨读", 0);
        AlbumHandlers.putVoice(stub.server, a, "第一课", AppDriver.wav(stub.server, 1), 1, 0);
        AlbumHandlers.Voice second = AlbumHandlers.putVoice(stub.server, a, "第二课", AppDriver.wav(stub.server, 1), 1, 0);
        AppDriver.login("13900000012", "123456");

        Album album = new Album();
        album.setAlbumId(a.id);
        // Only the album id is passed in. The track list shown afterwards is loaded by the screen
        // itself, so the test waits for it.
        AlbumDetailActivity detail = AppDriver.open(AlbumDetailActivity.class, new Intent().putExtra("album", album));
        AppDriver.waitUntil("tracks", () -> AppDriver.shows(detail, "第二课"));
        AppDriver.click(detail, R.id.iv_album_down);
        AlbumDownLoadActivity screen = AppDriver.openNext(AlbumDownLoadActivity.class);
        AppDriver.waitUntil("choices", () -> AppDriver.shows(screen, "第二课"));
        // The row's selection area is clicked, not the row itself.
        AppDriver.rowWithText(screen, "第二课").findViewById(R.id.layout_downalbumaudioselectlayout).performClick();
        // The start button's label carries the count of chosen tracks, so "1" means the click
        // registered.
        AppDriver.waitUntil("chosen", () -> ((TextView) screen.findViewById(R.id.btn_downloadstart)).getText().toString().contains("1"));
        AppDriver.click(screen, R.id.btn_downloadstart);

        DownloadAudioDao dao = new DownloadAudioDao(RuntimeEnvironment.getApplication());
        // Downloading finishes in the background, so the test polls the local table, keyed by the
        // voice id as an int.
        AppDriver.waitUntil("downloaded", () -> dao.getDownloadedAudio((int) second.id) != null);
    }
}
