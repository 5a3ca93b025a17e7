/*
 * Starts and books a live show as a signed-in user. setUp pauses Robolectric's Choreographer and
 * puts one live tag on the stub server. openNewLive walks from the main page's publish menu
 * through LanchLiveActivity to the new-show screen and waits for that tag, and pickCover sets a
 * cover from the album with a crop. Outcomes are read from the stub server's lives under the store
 * lock, from toasts or from the next screen opened. One test replaces the server's answer for
 * LiveReserveListReq with a refusal.
 */
package com.fenbenix.activities.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.live.req.LiveReserveListReq;
import Jjd.messagePush.vo.live.resp.LiveReserveListResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** 7.6 start my own live show: from the publish menu, with a theme, a tag and a cover. */
@RunWith(RobolectricTestRunner.class)
public class LanchNewLiveAvtivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;

    /** The live room animates without end: frames come as time passes, as on a device. */
    @Before
    public void setUp() throws Exception {
        // While paused, frames are sent only as the clock advances, so idling the looper does not
        // run one frame after another of the room's endless animation.
        ShadowChoreographer.setPaused(true);
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        // This tag's name is what openNewLive waits for, so the screen has loaded its tags before
        // any test types.
        DiscoverHandlers.putLiveTag(stub.server, "聊天");
        AppDriver.login("13800000001", "123456");
    }

    private LanchNewLiveAvtivity openNewLive() {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.btn_main_publish);
        // The publish menu is an AlertDialog list, so item 1, which leads to my live page, is
        // clicked through its ListView.
        ListView menu = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        LanchLiveActivity mine = AppDriver.openNext(LanchLiveActivity.class);
        AppDriver.click(mine, R.id.rl_laucherlive_newlive);
        LanchNewLiveAvtivity screen = AppDriver.openNext(LanchNewLiveAvtivity.class);
        AppDriver.waitUntil("live tags", () -> AppDriver.shows(screen, "聊天"));
        return screen;
    }

    /** The cover: picked from the album, then cropped. */
    private static void pickCover(LanchNewLiveAvtivity screen) throws Exception {
        AppDriver.click(screen, R.id.iv_lanchnewlive_addcover);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photoalbum).performClick();
        // Completes the album pick and the crop for this screen, which come after choosing the
        // album button in the cover dialog.
        AppDriver.pickAndCropPicture(screen);
    }

    @Test
    public void startsAShowNow() throws Exception {
        LanchNewLiveAvtivity screen = openNewLive();
        ((EditText) screen.findViewById(R.id.et_lanchnewlive_livetheme)).setText("周末闲聊");
        pickCover(screen);
        // With a theme and a cover set, start opens the room at once; the server's only live must
        // be mine, on air, with a non-empty cover file on the stub HTTP server.
        AppDriver.click(screen, R.id.rl_lauchernewlive_start);
        LiveBroadcastActivity room = AppDriver.openNext(LiveBroadcastActivity.class);
        AppDriver.waitUntil("my room", () -> AppDriver.shows(room, "周末闲聊"));
        synchronized (stub.server.store) {
            DiscoverHandlers.Live live = DiscoverHandlers.lives(stub.server).values().iterator().next();
            assertEquals(me.id, live.userId);
            assertEquals(DiscoverHandlers.ON_AIR, live.status);
            assertTrue(stub.server.http().file(live.cover).length() > 0);
        }
    }

    /** A show booked for tomorrow (the day column one step on) is kept and listed on my live page. */
    @Test
    public void schedulesAShow() throws Exception {
        LanchNewLiveAvtivity screen = openNewLive();
        ((EditText) screen.findViewById(R.id.et_lanchnewlive_livetheme)).setText("明晚读书");
        pickCover(screen);
        AppDriver.click(screen, R.id.tv_lanchnewlive_ordertime);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Lets the picker dialog lay out first, because the step below is computed from the day
        // column's height.
        AppDriver.idle(300);
        View days = picker.findViewById(R.id.month_pv);
        // One step is the column height divided by 6.5: a 130-pixel column gives 20, so the finger
        // goes down at y=40 and up at y=20, dragging the day column up by one step.
        float step = days.getHeight() / 6.5f;
        long t = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * step, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, step, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, step, 0));
        // Waits for the scroll to settle before tv_select reads the chosen time.
        AppDriver.idle(300);
        picker.findViewById(R.id.tv_select).performClick();

        // A booked show returns to LanchLiveActivity with a success toast instead of opening the
        // room.
        AppDriver.click(screen, R.id.rl_lauchernewlive_start);
        LanchLiveActivity mine = AppDriver.openNext(LanchLiveActivity.class);
        assertEquals("你的直播已经预约成功了", ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil("my booking", () -> AppDriver.shows(mine, "明晚读书"));
        synchronized (stub.server.store) {
            DiscoverHandlers.Live live = DiscoverHandlers.lives(stub.server).values().iterator().next();
            assertEquals(DiscoverHandlers.RESERVED, live.status);
            // beginTime is in seconds and is compared with the current time in seconds plus 23
            // hours.
            assertTrue(live.beginTime > System.currentTimeMillis() / 1000 + 23 * 3600);
        }
    }

    /** My live page when the server refuses the booked list (a state, no result): the refusal is told. */
    @Test
    public void reserveListRefusalIsTold() {
        // The booked-list answer gets state 500 and a message but no result; opening my live page
        // must then show that message as a toast.
        stub.server.on(0xF015F004, LiveReserveListReq.class,
                (s, req) -> new LiveReserveListResp.Builder().state(500L).msg("服务器繁忙").build());
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.btn_main_publish);
        ListView menu = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        AppDriver.openNext(LanchLiveActivity.class);
        AppDriver.waitUntil("the refusal", () -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void asksForATheme() throws Exception {
        LanchNewLiveAvtivity screen = openNewLive();
        // Start with no theme typed produces the prompt toast at once, with no wait.
        AppDriver.click(screen, R.id.rl_lauchernewlive_start);
        assertEquals("请输入直播主题", ShadowToast.getTextOfLatestToast());
    }
}
