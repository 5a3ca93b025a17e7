/*
 * Walks the whole first-device flow, from the main page's publish menu to the device home page.
 * The stub server handles users and devices, while Robolectric shadows stand in for the adapter,
 * the scan callback and the GATT link. The test plays each speaker reply at the step where the app
 * waits for it. A scan result follows the scan, a connection change follows picking the device,
 * and two notifications follow the Wi-Fi write. It ends by checking the device record the server
 * kept and the static serial on HomePageActivity, which closeScreens resets.
 */
package com.fenbenix.activities.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.ble.BleUuids;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Binding a new device: the phone finds the speaker over Bluetooth, hands it the Wi-Fi account, and the
 * speaker is registered under the name picked. The speaker's side is played through Robolectric's
 * Bluetooth shadows: it advertises, accepts the GATT connection and answers the app's writes with the
 * notifications BleManager waits for.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @After
    public void closeScreens() {
        // Screens are closed before the static serial is cleared.
        AppDriver.closeScreens();
        // no device page is open any more: the app would ask the stopped server for its status
        HomePageActivity.deviceSerial = null;
    }

    @Test
    public void bindsANewDeviceOverBluetoothAndWifiUnderTheNamePicked() throws Exception {
        Store.User mum = AppDriver.addUser(stub.server, "13800000101", "secret1", "Mum");
        AppDriver.login("13800000101", "secret1");
        // Emptying the hardware cache makes the app know no device, which is what sends the "+"
        // menu to the connection guide.
        AppApplication.hardwareCache.clear();
        // Location permissions are granted before any scan is started.
        appMayFindNearbyDevices();

        // main page "+" → my device: no device is known yet, so the connection guide opens
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.btn_main_publish);
        // Item 2 of the publish dialog's list is the entry that leads to
        // FirstConnectDeviceActivity here.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        FirstConnectDeviceActivity guide = AppDriver.openNext(FirstConnectDeviceActivity.class);
        // the guide page's "connect" button calls the app's bridge
        WebView page = (WebView) guide.findViewById(R.id.wb_fisrtconnectdevice);
        ((FirstConnectDeviceActivity.JsBridge) shadowOf(page).getJavascriptInterface("android")).connectingEquipment();

        ConnDeviceOpenBluetoothActivity bluetooth = AppDriver.openNext(ConnDeviceOpenBluetoothActivity.class);
        // The same button is clicked twice: the first click switches Bluetooth on and the second
        // starts the scan.
        AppDriver.click(bluetooth, R.id.btn_open_bluetooth); // switches Bluetooth on
        AppDriver.click(bluetooth, R.id.btn_open_bluetooth); // scans
        BluetoothDevice speaker = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("12:34:56:78:9A:BC");
        shadowOf(speaker).setName("baobao.speaker");
        // The callback the app registered for its scan gets one result: the named speaker, signal
        // strength −40 and an empty scan record.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(speaker, -40, new byte[0]);
        AppDriver.idle(100);
        ListView found = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_wifi_list);
        // Row 0 of the list of found devices is the speaker; picking it makes the app open a GATT
        // connection to it.
        found.performItemClick(null, 0, 0);

        // the speaker accepts the connection and offers its set-up service
        BluetoothGatt gatt = shadowOf(speaker).getBluetoothGatts().get(0);
        // The speaker's service is built before the connection change below is simulated.
        SpeakerSide side = new SpeakerSide(gatt);
        shadowOf(speaker).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        View next = bluetooth.findViewById(R.id.btn_next_step);
        // The next-step button only becomes visible once the app has handled the connection.
        AppDriver.waitUntil("connected", () -> next.getVisibility() == View.VISIBLE);
        next.performClick();

        ConnDeviceSetWifiAccountActivity wifi = AppDriver.openNext(ConnDeviceSetWifiAccountActivity.class);
        ((EditText) wifi.findViewById(R.id.edt_wifi_name)).setText("HomeNet");
        ((EditText) wifi.findViewById(R.id.edt_wifi_password)).setText("password1");
        AppDriver.click(wifi, R.id.btn_next_step);
        // The most recent write on the connection holds the Wi-Fi account as UTF-8 JSON with name
        // and password fields.
        JSONObject account = new JSONObject(new String(shadowOf(gatt).getLatestWrittenBytes(), "UTF-8"));
        assertEquals("HomeNet", account.getString("name"));
        assertEquals("password1", account.getString("password"));
        // the speaker joins the Wi-Fi: not registered yet, and here is its serial number
        side.notify(BleUuids.registerUuid, "register:0");
        side.notify(BleUuids.statusUuid, "SPK-0001");
        AppDriver.idle(100);

        ConnDeviceSetNickNameActivity name = AppDriver.openNext(ConnDeviceSetNickNameActivity.class);
        GridView names = (GridView) name.findViewById(R.id.gv_setnickname);
        // Position 2 of the name grid is 可可, the nickname the device record is later checked for.
        names.performItemClick(null, 2, 0); // 可可
        AppDriver.click(name, R.id.btn_go_homepage);
        // Registration goes through the server, so the test waits until an activity start is
        // actually queued before taking it.
        AppDriver.waitUntil("device home", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HomePageActivity home = AppDriver.openNext(HomePageActivity.class);

        DeviceHandlers.Device device = DeviceHandlers.device(stub.server, "SPK-0001");
        assertEquals("可可", device.nickname);
        assertEquals(mum.id, device.masterId);
        // HomePageActivity keeps the serial in a static field, which is why closeScreens sets it
        // back to null.
        assertEquals("SPK-0001", HomePageActivity.deviceSerial);
    }

    private static void appMayFindNearbyDevices() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The speaker's GATT side: its set-up service, and the notifications it sends. */
    private static class SpeakerSide {
        private final BluetoothGatt gatt;
        /**
         * The primary service that the speaker offers for discovery; add() fills it with
         * characteristics before it is handed to the GATT shadow.
         */
        private final BluetoothGattService service = new BluetoothGattService(BleUuids.serviceUuid,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);

        SpeakerSide(BluetoothGatt gatt) {
            this.gatt = gatt;
            // The account and 4G-write characteristics take writes; the status, register and
            // 4G-notify ones send notifications.
            add(BleUuids.accountUuid, BluetoothGattCharacteristic.PROPERTY_WRITE);
            add(BleUuids.is4GWriteUuid, BluetoothGattCharacteristic.PROPERTY_WRITE);
            add(BleUuids.statusUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            add(BleUuids.registerUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            add(BleUuids.is4GNotifyUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            shadowOf(gatt).addDiscoverableService(service);
        }

        private void add(java.util.UUID uuid, int property) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, property,
                    BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
            // Only notify characteristics get the client configuration descriptor, the one a
            // client writes to switch notifications on.
            if (property == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                c.addDescriptor(new BluetoothGattDescriptor(BleUuids.clientConfigUuid,
                        BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(c);
        }

        void notify(java.util.UUID uuid, String value) {
            // The characteristic is fetched through the gatt's service rather than the local
            // field.
            BluetoothGattCharacteristic c = gatt.getService(BleUuids.serviceUuid).getCharacteristic(uuid);
            c.setValue(value);
            // The app's own GATT callback is called directly, standing in for a notification sent
            // by the speaker.
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c);
        }
    }
}
