/*
 * Drives playback on the device from the app: starting a voice from the device's SD-card list,
 * then using the full player to pause, skip, set volume and play mode, and pick from the queue.
 * Each step makes the app send a command. The test then waits on two sides: the stub device record
 * (voiceId, status, volume, playMode) and the app-wide state in AppUtils or the player's views.
 * The three SD voices are seeded in order, so positions 0 and 2 in the lists below map to first
 * and third.
 */
package com.fenbenix.activities.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.AppUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Controlling what the device plays: start from a list, then the player (pause, next, volume, mode, queue). */
@RunWith(RobolectricTestRunner.class)
public class DevicePlaybackTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @After
    public void closeScreens() {
        AppDriver.closeScreens();
        // no device page is open any more: the app would ask the stopped server for its status
        HomePageActivity.deviceSerial = null;
    }

    @Test
    public void playsOnTheDeviceAndControlsItFromThePlayer() throws Exception {
        Store.User mum = AppDriver.addUser(stub.server, "13800000104", "secret1", "Mum");
        DeviceHandlers.Device speaker = DeviceHandlers.putDevice(stub.server, mum.id, "SPK-P1", "丁丁");
        // Seeded in list order, which the SD list and the queue below are indexed by.
        DeviceHandlers.SdVoice first = DeviceHandlers.putSdVoice(stub.server, "SPK-P1", "一闪一闪", 60);
        DeviceHandlers.SdVoice second = DeviceHandlers.putSdVoice(stub.server, "SPK-P1", "两只老虎", 90);
        DeviceHandlers.SdVoice third = DeviceHandlers.putSdVoice(stub.server, "SPK-P1", "小毛驴", 75);
        AppDriver.login("13800000104", "secret1");
        AppDriver.waitUntil("my devices", 30, () -> AppApplication.hardwareCache.containsKey("SPK-P1"));
        HomePageActivity home = AppDriver.open(HomePageActivity.class,
                new Intent().putExtra("DeviceInfo", AppApplication.hardwareCache.get("SPK-P1")));

        // the device's SD card: play the first voice
        AppDriver.click(home, R.id.rl_sdcard_audio);
        SDCardAudioListDetailActivity sdCard = AppDriver.openNext(SDCardAudioListDetailActivity.class);
        AppDriver.waitUntil("SD card voices", () -> sdCard.findViewById(R.id.lv_devicedownload_list) != null
                && ((ListView) sdCard.findViewById(R.id.lv_devicedownload_list)).getAdapter().getCount() == 3);
        ListView voices = (ListView) sdCard.findViewById(R.id.lv_devicedownload_list);
        View row = voices.getAdapter().getView(0, null, voices);
        // Clicking the item layout of row 0 plays first. The wait requires both the device's
        // voiceId and AppUtils.deviceAudio to name it.
        row.findViewById(R.id.rl_customplay_item).performClick();
        AppDriver.waitUntil("playing on the device", () -> speaker.voiceId == first.id && AppUtils.deviceAudio != null
                && AppUtils.deviceAudio.getVoiceId() == first.id);

        // the mini player opens the player
        sdCard.findViewById(R.id.pv_common_player).performClick();
        DeviceAudioPlayerActivity player = AppDriver.openNext(DeviceAudioPlayerActivity.class);
        TextView name = (TextView) player.findViewById(R.id.tv_voice_name);
        assertEquals("一闪一闪", name.getText().toString());

        AppDriver.click(player, R.id.iv_play);
        // The play button pauses here because a voice is already playing. The test counts device
        // status 2 with devicePlaying false as paused.
        AppDriver.waitUntil("paused", () -> speaker.status == 2 && !AppUtils.devicePlaying);

        AppDriver.click(player, R.id.tv_next);
        // Next moves the device from first to second, and the player's name follows once the app
        // updates.
        AppDriver.waitUntil("next voice", () -> speaker.voiceId == second.id);
        AppDriver.waitUntil("player shows it", () -> "两只老虎".equals(name.getText().toString()));

        SeekBar volume = (SeekBar) player.findViewById(R.id.sb_volume);
        volume.setProgress(70);
        // The volume is sent when tracking stops, so after setProgress the test calls the
        // registered listener directly, as lifting a finger would.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        AppDriver.waitUntil("volume", () -> speaker.volume == 70);

        AppDriver.click(player, R.id.tv_play_mode);
        // One press of the mode button sets playMode 1 on the device, and the button must then
        // read 列表循环.
        AppDriver.waitUntil("play mode", () -> speaker.playMode == 1);
        AppDriver.waitUntil("mode shown", () -> "列表循环".equals(((TextView) player.findViewById(R.id.tv_play_mode)).getText().toString()));

        // the queue: pick the third voice
        AppDriver.click(player, R.id.tv_play_list);
        DevicePlayListActivity queue = AppDriver.openNext(DevicePlayListActivity.class);
        ListView queued = (ListView) queue.findViewById(R.id.lv_deviceplaylist);
        assertEquals(3, queued.getAdapter().getCount());
        // Row index 2 is third, since the queue holds all three SD voices as the assertion just
        // above checks.
        queued.getAdapter().getView(2, null, queued).findViewById(R.id.layout_audiomainlayout).performClick();
        AppDriver.waitUntil("third voice", () -> speaker.voiceId == third.id);
    }
}
