/*
 * Tests the owner's device settings screen and the screens it leads to: firmware update, Wi-Fi
 * change, rename, shutdown timer, member permissions, owner transfer and unbinding. openSettings
 * builds each case: it seeds an owner and a device, with an optional member, and logs in. It then
 * loads the group list so the device's family group is stored locally, and opens settings from the
 * device home, leaving owner and speaker set for the test. Each test clicks through with
 * AppDriver, accepts dialogs with confirm and waits until the stub device record shows the change.
 */
package com.fenbenix.activities.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.device.SwitchButton;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.group.GroupListModel;
import com.fenbenix.h.h.callback.ItemsCallback;
import com.fenbenix.model.Group;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The device's settings, opened by its owner from the device home. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Both are set by openSettings for the running test. The tests read speaker's fields to see
     * what the app changed on the server.
     */
    private Store.User owner;
    private DeviceHandlers.Device speaker;

    @After
    public void closeScreens() {
        AppDriver.closeScreens();
        // no device page is open any more: the app would ask the stopped server for its status
        HomePageActivity.deviceSerial = null;
    }

    /** The owner's device (with another family member) and its settings screen, opened from the device home. */
    private DeviceSettingActivity openSettings(String phone, String serial, Store.User member) throws Exception {
        owner = AppDriver.addUser(stub.server, phone, "secret1", "Owner");
        speaker = DeviceHandlers.putDevice(stub.server, owner.id, serial, "一一");
        synchronized (stub.server.store) {
            speaker.versionCode = 123; // the firmware the device runs: 1.2.3
            // A null member seeds no one. A given member is added to speaker.members with the
            // device's createTime as the join time.
            if (member != null) {
                speaker.members.put(member.id, speaker.createTime); // joined the family group earlier
            }
        }
        AppDriver.login(phone, "secret1");
        // my devices and their family groups, loaded as the groups tab does (the background sync first idles 12 s)
        new GroupListModel(RuntimeEnvironment.getApplication()).loadGroups(owner.id, 1, 20, true, new ItemsCallback() {
            public void onLoaded(List<Group> items) { }
            public void onAppended(List<Group> items) { }
            public void onFailure(String msg, int op) { }
            public void onComplete() { }
        });
        // Settings are opened only once both the cached device and this owner's stored group for
        // the serial exist.
        AppDriver.waitUntil("my devices", () -> AppApplication.hardwareCache.containsKey(serial)
                && HwGroupDao.getInstance(RuntimeEnvironment.getApplication()).getGroup(serial, owner.id) != null);
        HomePageActivity home = AppDriver.open(HomePageActivity.class,
                new Intent().putExtra("DeviceInfo", AppApplication.hardwareCache.get(serial)));
        AppDriver.click(home, R.id.ll_setting);
        return AppDriver.openNext(DeviceSettingActivity.class);
    }

    /**
     * Clicks confirm on the newest dialog without waiting, so the dialog must already be showing
     * when this is called.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
    }

    @Test
    public void showsTheFirmwareVersionAndUpdatesIt() throws Exception {
        // The server offers firmware 124 (1.2.4) while the device runs 123, so opening the update
        // item raises a dialog. After confirming, versionCode must become 124.
        DeviceHandlers.putFirmware(stub.server, 124, "1.2.4");
        DeviceSettingActivity settings = openSettings("13800000110", "SPK-S1", null);
        TextView version = (TextView) settings.findViewById(R.id.tv_version);
        AppDriver.waitUntil("version", () -> "1.2.3".equals(version.getText().toString()));

        AppDriver.click(settings, R.id.rl_device_firmware_update);
        AppDriver.waitUntil("update offered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        AppDriver.waitUntil("device updated", () -> speaker.versionCode == 124);
        AppDriver.waitUntil("told", () -> "开始更新".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesTheWifiTheDeviceUses() throws Exception {
        DeviceSettingActivity settings = openSettings("13800000111", "SPK-S2", null);
        ConnDeviceSetWifiAccountActivity wifi = openWifi(settings);
        ((EditText) wifi.findViewById(R.id.edt_wifi_name)).setText("Upstairs");
        ((EditText) wifi.findViewById(R.id.edt_wifi_password)).setText("password2");
        // The name and password typed here are sent to the device. The test waits for wifiAccount,
        // then for a started activity, before checking the password and opening the home.
        AppDriver.click(wifi, R.id.btn_next_step);

        AppDriver.waitUntil("device on the new Wi-Fi", () -> "Upstairs".equals(speaker.wifiAccount));
        // peekNextStartedActivity only looks at the next started activity, so openNext below can
        // still take the same intent.
        AppDriver.waitUntil("back to the device home", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("password2", speaker.wifiPassword);
        HomePageActivity home = AppDriver.openNext(HomePageActivity.class);
        assertEquals("SPK-S2", HomePageActivity.deviceSerial);
    }

    /** The Wi-Fi screen, reached from the settings through 更换网络. */
    private static ConnDeviceSetWifiAccountActivity openWifi(DeviceSettingActivity settings) throws Exception {
        // Grants both location permissions before the screens open, so the Wi-Fi screens run with
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        AppDriver.click(settings, R.id.rl_device_alter_network);
        ChangeDeviceSetWifiAccountActivity network = AppDriver.openNext(ChangeDeviceSetWifiAccountActivity.class);
        AppDriver.click(network, R.id.rl_connect_wifi);
        return AppDriver.openNext(ConnDeviceSetWifiAccountActivity.class);
    }

    /** Changing the Wi-Fi shows the network and password the device reports it uses. */
    @Test
    public void wifiScreenShowsThePasswordTheDeviceReports() throws Exception {
        DeviceSettingActivity settings = openSettings("13800000114", "SPK-S5", null);
        // The device's Wi-Fi is changed after settings are open but before the Wi-Fi screen opens.
        // The name field must therefore show values read from the server at that point.
        synchronized (stub.server.store) {
            speaker.wifiAccount = "Downstairs";
            speaker.wifiPassword = "password3";
        }
        ConnDeviceSetWifiAccountActivity wifi = openWifi(settings);
        EditText name = (EditText) wifi.findViewById(R.id.edt_wifi_name);
        AppDriver.waitUntil("the device's Wi-Fi", () -> "Downstairs".equals(name.getText().toString()));
        // Read without a wait of its own once the name shows, so the test expects both fields to
        // be filled together.
        assertEquals("password3", ((EditText) wifi.findViewById(R.id.edt_wifi_password)).getText().toString());
    }

    @Test
    public void renamesTheDevice() throws Exception {
        DeviceSettingActivity settings = openSettings("13800000112", "SPK-S3", null);

        AppDriver.click(settings, R.id.rl_device_info_manage);
        InfoManageActivity info = AppDriver.openNext(InfoManageActivity.class);
        assertEquals("一一", ((TextView) info.findViewById(R.id.tv_device_nickname)).getText().toString());
        AppDriver.click(info, R.id.rl_device_nickname);
        ConnDeviceSetNickNameActivity names = AppDriver.openNext(ConnDeviceSetNickNameActivity.class);
        ((GridView) names.findViewById(R.id.gv_setnickname)).performItemClick(null, 4, 4); // 贝贝
        AppDriver.click(names, R.id.btn_go_homepage);
        // The rename screen's result is handed back to InfoManageActivity by hand: the pending
        // request's intent, the result code and the result intent go to receiveResult. This is how
        // the info screen learns the new name.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());

        AppDriver.waitUntil("renamed on the server", () -> "贝贝".equals(speaker.nickname));
        AppDriver.waitUntil("shown", () -> "贝贝".equals(((TextView) info.findViewById(R.id.tv_device_nickname)).getText().toString()));
    }

    @Test
    public void setsTheShutdownTimer() throws Exception {
        DeviceSettingActivity settings = openSettings("13800000113", "SPK-S4", null);

        AppDriver.click(settings, R.id.rl_shutdow_setting);
        DeviceShutdownSettingActivity shutdown = AppDriver.openNext(DeviceShutdownSettingActivity.class);
        AppDriver.click(shutdown, R.id.ll_shutdown_timing);
        DeviceShutdownSetTimeActivity timer = AppDriver.openNext(DeviceShutdownSetTimeActivity.class);
        AppDriver.click(timer, R.id.rl_thirty_minute);

        // Choosing thirty minutes must set speaker.timing to 30.
        AppDriver.waitUntil("timer on the device", () -> speaker.timing == 30);
    }

    @Test
    public void givesAMemberPermissionsAndThenTheDevice() throws Exception {
        Store.User grandma = AppDriver.addUser(stub.server, "13800000115", "secret1", "Grandma");
        DeviceSettingActivity settings = openSettings("13800000114", "SPK-S5", grandma);

        // the member may not watch the camera
        AppDriver.click(settings, R.id.rl_device_set_permissions);
        DevicePermissionsManageActivity members = AppDriver.openNext(DevicePermissionsManageActivity.class);
        AppDriver.waitUntil("members", () -> members.findViewById(R.id.plv_device_permisssionmanage) != null
                && ((ListView) members.findViewById(R.id.plv_device_permisssionmanage)).getAdapter().getCount() >= 1);
        ((ListView) members.findViewById(R.id.plv_device_permisssionmanage)).performItemClick(null, 0, 0);
        DevicePermissionDetailsActivity details = AppDriver.openNext(DevicePermissionDetailsActivity.class);
        assertEquals("Grandma", ((TextView) details.findViewById(R.id.tv_member_name)).getText().toString());
        ((SwitchButton) details.findViewById(R.id.sw_monitor_permission)).setChecked(false);
        // Turning the monitor switch off must write 0 at index 1 of her permission array, while
        // index 0 stays 1.
        AppDriver.waitUntil("permission on the server", () -> speaker.permissions.containsKey(grandma.id)
                && speaker.permissions.get(grandma.id)[1] == 0);
        assertEquals(1, speaker.permissions.get(grandma.id)[0]);

        // the member becomes the device's owner
        AppDriver.click(settings, R.id.rl_device_alter_owner);
        confirm();
        AlterOwnerActivity alter = AppDriver.openNext(AlterOwnerActivity.class);
        ListView candidates = (ListView) alter.findViewById(R.id.lv_friend_list);
        AppDriver.waitUntil("members", () -> candidates.getAdapter() != null && candidates.getAdapter().getCount() >= 1
                && AppDriver.rowWithText(alter, "Grandma") != null);
        AppDriver.rowWithText(alter, "Grandma").findViewById(R.id.rl_alterowner_item).performClick();
        AppDriver.click(alter, R.id.tv_change_end);
        confirm();
        // The server record changes first. The home opened afterwards must hold Grandma's id as
        // the static ownerId.
        AppDriver.waitUntil("new owner", () -> speaker.masterId == grandma.id);
        AppDriver.openNext(HomePageActivity.class);
        assertEquals(grandma.id, HomePageActivity.ownerId);
    }

    @Test
    public void unbindsTheDevice() throws Exception {
        DeviceSettingActivity settings = openSettings("13800000116", "SPK-S6", null);

        AppDriver.click(settings, R.id.rl_device_logoff);
        // Unbinding is confirmed twice. Each confirm clicks the newest dialog, so the second
        // dialog must be showing once the first click returns.
        confirm();
        confirm();
        // The lookup runs while holding the store's lock, like the other store access here. A null
        // result means the device is gone from the server.
        AppDriver.waitUntil("signed off", () -> {
            synchronized (stub.server.store) {
                return DeviceHandlers.device(stub.server, "SPK-S6") == null;
            }
        });
        AppDriver.openNext(MainPagerActivity.class);
        // Afterwards the app returns to the main page, SPK-S6 is gone from hardwareCache and the
        // settings screen is finishing.
        assertFalse(AppApplication.hardwareCache.containsKey("SPK-S6"));
        assertTrue(settings.isFinishing());
    }
}
