/*
 * Drives the device page's camera and video-call screens and checks both the stubbed device's
 * record and what the app shows. Each test starts with openHome, which seeds a user and a device,
 * logs in, waits for the device to appear in AppApplication.hardwareCache and opens
 * HomePageActivity on it. openHome also sets speaker, whose monitoring and talking flags the tests
 * then poll. The AVChatManager calls play the device's side of a call, answering or ringing when
 * the test says so. The @After step hangs up and clears HomePageActivity.deviceSerial, so a call
 * or status poll from one test cannot reach the next.
 */
package com.fenbenix.activities.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.device.avchat.CallSession;
import com.fenbenix.activities.device.avchat.activity.AVChatActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.video.NEVideoView;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device's camera and video calls with the device (the NIM stand-in: the device answers or calls when the test says so). */
@RunWith(RobolectricTestRunner.class)
public class DeviceCameraAndCallTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * The device record on the stub server for the running test. openHome assigns it, and the
     * tests read its monitoring and talking flags to see what the app asked the device to do.
     */
    private DeviceHandlers.Device speaker;

    /**
     * HomePageActivity is opened with the cached device entry as its DeviceInfo extra, so the
     * login is only considered finished once that entry is in hardwareCache. That wait is given an
     * explicit limit of 30.
     */
    private HomePageActivity openHome(String phone, String serial) throws Exception {
        Store.User dad = AppDriver.addUser(stub.server, phone, "secret1", "Dad");
        speaker = DeviceHandlers.putDevice(stub.server, dad.id, serial, "萌萌");
        AppDriver.login(phone, "secret1");
        AppDriver.waitUntil("my devices", 30, () -> AppApplication.hardwareCache.containsKey(serial));
        // Clears the in-call flag on the CallSession singleton, which outlives a single test, so
        // every test starts with no call marked in progress.
        CallSession.getInstance().setInCall(false);
        return AppDriver.open(HomePageActivity.class, new Intent().putExtra("DeviceInfo", AppApplication.hardwareCache.get(serial)));
    }

    @After
    public void closeScreens() {
        // Hangs up first, so a call a test left open does not stay current in the shared
        // AVChatManager after it.
        AVChatManager.getInstance().hangUp(null);
        AppDriver.closeScreens();
        // no device page is open any more: the app would ask the stopped server for its status
        HomePageActivity.deviceSerial = null;
    }

    @Test
    public void watchesTheDeviceCamera() throws Exception {
        HomePageActivity home = openHome("13800000107", "SPK-V1");

        AppDriver.click(home, R.id.ll_video_monitor);
        VideoMonitorActivity camera = AppDriver.openNext(VideoMonitorActivity.class);
        NEVideoView video = (NEVideoView) camera.findViewById(R.id.video_view);
        // Waits first on the device's flag and then on the video view. Only playing is checked,
        // not what the stream shows.
        AppDriver.waitUntil("camera open on the device", () -> speaker.monitoring);
        AppDriver.waitUntil("the stream plays", video::isPlaying);

        AppDriver.click(camera, R.id.iv_exit);
        // The exit button must both switch monitoring off on the device and finish the camera
        // screen.
        AppDriver.waitUntil("camera closed", () -> !speaker.monitoring && camera.isFinishing());
    }

    @Test
    public void callsTheDeviceAndTheDeviceAnswers() throws Exception {
        HomePageActivity home = openHome("13800000108", "SPK-V2");
        AppDriver.idle(500); // the IM login the home page starts

        AppDriver.click(home, R.id.ll_video_call);
        AVChatActivity call = AppDriver.openNext(AVChatActivity.class);
        // This is checked straight after the call screen opens, with no wait, so the talkback
        // request must already have reached the device by then.
        assertTrue(speaker.talking);
        TextView state = (TextView) call.findViewById(R.id.tv_avchat_state);
        assertEquals(call.getString(R.string.avchat_calling), state.getText().toString());

        // The device answers with chat id 7 and its serial. The state text is asserted without a
        // wait, so it must switch to connected as part of this call.
        AVChatManager.getInstance().answerOutgoingCall(new AVChatData(7, "SPK-V2", ""));
        assertEquals(call.getString(R.string.avchat_connected), state.getText().toString());

        AppDriver.click(call, R.id.btn_avchat_hangup);
        AppDriver.waitUntil("talkback closed", () -> !speaker.talking);
        assertTrue(call.isFinishing());
    }

    @Test
    public void answersTheDevicesCall() throws Exception {
        openHome("13800000109", "SPK-V3");

        // The device rings the app with chat id 8. The app must respond by opening AVChatActivity
        // in its incoming state.
        AVChatManager.getInstance().receiveIncomingCall(new AVChatData(8, "SPK-V3", ""));
        AVChatActivity call = AppDriver.openNext(AVChatActivity.class);
        TextView state = (TextView) call.findViewById(R.id.tv_avchat_state);
        assertEquals(call.getString(R.string.avchat_incoming), state.getText().toString());

        AppDriver.click(call, R.id.btn_avchat_accept);
        AppDriver.waitUntil("connected", () -> call.getString(R.string.avchat_connected).equals(state.getText().toString()));
        // Accepting makes 8 the current chat id. Hanging up below must return it to 0 and finish
        // the screen.
        assertEquals(8, AVChatManager.getInstance().getCurrentChatId());

        AppDriver.click(call, R.id.btn_avchat_hangup);
        assertEquals(0, AVChatManager.getInstance().getCurrentChatId());
        assertTrue(call.isFinishing());
    }
}
