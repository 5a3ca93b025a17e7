/*
 * Covers hot groups seen by a user outside them. setUp creates a group owned by another user with
 * no further members, so the test finds it on HotGroupActivity and joins through
 * GroupDetailsNotJoinedActivity and its confirmation dialog. The second test draws the shadow
 * views on the main page's group tab with native graphics and compares each centre pixel with
 * Color.LTGRAY.
 */
package com.fenbenix.activities.group;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** 5.7 browse the hot groups, open one I am not in and join it. */
@RunWith(RobolectricTestRunner.class)
public class HotGroupActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private SocialHandlers.Group group;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        group = SocialHandlers.createGroup(stub.server, other.id, "读书会", 0);
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void findsAndJoinsAGroup() {
        HotGroupActivity hot = AppDriver.open(HotGroupActivity.class, new Intent());
        AppDriver.waitUntil("the group", () -> AppDriver.shows(hot, "读书会"));
        AppDriver.tap(AppDriver.viewWithText(hot, "读书会"));
        GroupDetailsNotJoinedActivity page = AppDriver.openNext(GroupDetailsNotJoinedActivity.class);

        page.findViewById(R.id.btn_group_not_joined_apply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the apply dialog sends the join; the test then waits first on the server's
        // member map and then on the page's joined label.
        dialog.findViewById(R.id.btn_confirm).performClick();

        AppDriver.waitUntil("joined", () -> {
            synchronized (stub.server.store) {
                return group.members.containsKey(me.id);
            }
        });
        AppDriver.waitUntil("shown as joined", () -> AppDriver.shows(page, "已加入"));
    }

    /**
     * The hot groups on the 群组 page: both shadow views over a group's picture paint light grey,
     * not black.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hotGroupShadowIsLightGrey() throws Exception {
        // A group of my own gives the group tab a hot group to draw; the width check waits until
        // layout has run, because Bitmap.createBitmap rejects a zero width.
        SocialHandlers.createGroup(stub.server, me.id, "跑步团", 0);
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        main.findViewById(R.id.tv_main_trends).performClick();
        main.findViewById(R.id.tv_home_group).performClick();
        AppDriver.waitUntil("the hot group", () -> AppDriver.shown(main, R.id.shadow_image) != null
                && AppDriver.shown(main, R.id.shadow_image).getWidth() > 0);
        // Each view draws into a bitmap of its own size, and its centre pixel must equal LTGRAY;
        // comparing hex strings makes a failure print readable ARGB values.
        for (int id : new int[] {R.id.shadow_image, R.id.customShadowView}) {
            View shadow = AppDriver.shown(main, id);
            Bitmap shot = Bitmap.createBitmap(shadow.getWidth(), shadow.getHeight(), Bitmap.Config.ARGB_8888);
            shadow.draw(new Canvas(shot));
            assertEquals(Integer.toHexString(Color.LTGRAY),
                    Integer.toHexString(shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2)));
        }
    }
}
