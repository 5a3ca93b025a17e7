/*
 * Covers the device home page: reaching it through the main page's publish button and dialog, what
 * it shows about the device (name, favourite albums, battery, sleep mode), and moving to another
 * of the user's devices. The tests seed stub users and devices, log in and wait for
 * AppApplication.hardwareCache before opening screens through AppDriver. Results are read from
 * both the views and the stub device record. findText is a recursive search used to find a
 * device's row by its label.
 */
package com.fenbenix.activities.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.model.FavoriteItem;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The device home: opened from the main page's "+" menu when a device is bound. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHomeTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @After
    public void closeScreens() {
        AppDriver.closeScreens();
        // no device page is open any more: the app would ask the stopped server for its status
        HomePageActivity.deviceSerial = null;
    }

    @Test
    public void showsTheDeviceItsFavouritesAndBatteryAndSwitchesSleepMode() throws Exception {
        Store.User dad = AppDriver.addUser(stub.server, "13800000102", "secret1", "Dad");
        DeviceHandlers.Device speaker = DeviceHandlers.putDevice(stub.server, dad.id, "SPK-H1", "多多");
        DeviceHandlers.putLocalAlbum(stub.server, 501, 0, "儿歌", "小星星", "一闪一闪");
        AppDriver.login("13800000102", "secret1");
        AppDriver.waitUntil("my devices", 30, () -> AppApplication.hardwareCache.containsKey("SPK-H1"));

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.btn_main_publish);
        // Clicks item index 2 of the dialog the publish button raised. The next started activity
        // must be the device home.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        HomePageActivity home = AppDriver.openNext(HomePageActivity.class);

        // The greeting is built from the nickname 多多 seeded on the device.
        assertEquals("HI,我是多多宝宝", ((TextView) home.findViewById(R.id.tv_nickname)).getText().toString());
        ViewPager favourites = (ViewPager) home.findViewById(R.id.vp_local_albums);
        // The pager fills its pages asynchronously, so the test waits for a first child before
        // treating it as a GridView.
        AppDriver.waitUntil("favourites", () -> favourites.getChildCount() > 0);
        GridView firstPage = (GridView) favourites.getChildAt(0);
        // The first favourite carries the 儿歌 label given to the seeded album, and tapping it must
        // list 小星星 from the same seed.
        assertEquals("儿歌", ((FavoriteItem) firstPage.getAdapter().getItem(0)).getTitle());
        AppDriver.tap(AppDriver.viewWithText(home, "儿歌"));
        LocalAlbumListActivity songs = AppDriver.openNext(LocalAlbumListActivity.class);
        AppDriver.waitUntil("its albums", () -> AppDriver.shows(songs, "小星星"));

        // the device reports its battery
        DeviceHandlers.deviceReport(stub.server, "SPK-H1", true, 80, 1);
        View battery = home.findViewById(R.id.robotBettery);
        AppDriver.waitUntil("battery shown", () -> battery.getVisibility() == View.VISIBLE);

        // Toggling the switch must set sleepMode 1 on the device. The test waits for the switch to
        // be enabled again before expecting it checked.
        home.findViewById(R.id.sw_sleep_mode).performClick();
        AppDriver.waitUntil("sleep mode on the device", () -> speaker.sleepMode == 1);
        AppDriver.waitUntil("switch enabled again", () -> home.findViewById(R.id.sw_sleep_mode).isEnabled());
        assertTrue(((android.widget.Checkable) home.findViewById(R.id.sw_sleep_mode)).isChecked());
    }

    @Test
    public void picksAnotherOfMyDevices() throws Exception {
        Store.User dad = AppDriver.addUser(stub.server, "13800000103", "secret1", "Dad");
        DeviceHandlers.putDevice(stub.server, dad.id, "SPK-L1", "乐乐");
        DeviceHandlers.putDevice(stub.server, dad.id, "SPK-L2", "贝贝");
        AppDriver.login("13800000103", "secret1");
        // The wait is on SPK-L2 so that both devices are cached, while the home opens on SPK-L1.
        AppDriver.waitUntil("my devices", 30, () -> AppApplication.hardwareCache.containsKey("SPK-L2"));
        HomePageActivity home = AppDriver.open(HomePageActivity.class,
                new Intent().putExtra("DeviceInfo", AppApplication.hardwareCache.get("SPK-L1")));

        AppDriver.click(home, R.id.tv_more_device);
        DevicesListActivity list = AppDriver.openNext(DevicesListActivity.class);
        GridView devices = (GridView) list.findViewById(R.id.gv_devices_list);
        AppDriver.waitUntil("device list", () -> devices.getAdapter() != null && devices.getAdapter().getCount() >= 2);
        // The grid's order is not assumed: each row is built from the adapter and searched for 贝贝
        // to find the position to click.
        int other = -1;
        for (int i = 0; i < devices.getAdapter().getCount(); i++) {
            View row = devices.getAdapter().getView(i, null, devices);
            if (findText(row, "贝贝")) {
                other = i;
            }
        }
        devices.performItemClick(null, other, other);
        HomePageActivity second = AppDriver.openNext(HomePageActivity.class);

        // Picking the other device opens a new home: the static deviceSerial now holds SPK-L2 and
        // the first home is finishing.
        assertEquals("SPK-L2", HomePageActivity.deviceSerial);
        assertEquals("HI,我是贝贝宝宝", ((TextView) second.findViewById(R.id.tv_nickname)).getText().toString());
        assertTrue(home.isFinishing());
    }

    /**
     * A depth-first search of a view tree for a TextView whose text equals the given string. It
     * returns true at the first match and false for a leaf that is not a match or for an empty
     * group.
     */
    private static boolean findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (findText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
