package com.fenbenix.activities.album;

import android.content.Intent;

import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The list of recommended albums ("more" on the subscriptions page) and opening one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void listsAlbumsAndOpensOne() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000021", "123456", "Host");
        AppDriver.addUser(stub.server, "13900000022", "123456", "Me");
        // Both albums are free (price 0), and both must be listed before one is clicked.
        AlbumHandlers.putAlbum(stub.server, host.id, "历史故事", 0);
        AlbumHandlers.putAlbum(stub.server, host.id, "科学小知识", 0);
        AppDriver.login("13900000022", "123456");

        AlbumListActivity screen = AppDriver.open(AlbumListActivity.class, new Intent());
        AppDriver.waitUntil("albums", () -> AppDriver.shows(screen, "历史故事") && AppDriver.shows(screen, "科学小知识"));
        // Opening an album from the list leads to its detail page, which shows its name once
        // loaded.
        AppDriver.clickRow(screen, "科学小知识");
        AlbumDetailActivity detail = AppDriver.openNext(AlbumDetailActivity.class);
        AppDriver.waitUntil("album opened", () -> AppDriver.shows(detail, "科学小知识"));
    }
}
