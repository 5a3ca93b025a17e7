package com.fenbenix.activities.square;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.RecordAudioActivity;
import com.fenbenix.activities.WonderfulActivity;
import com.fenbenix.model.AlbumDetail;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** 7.4 campaigns: browse from the discover page, vote for an entry. */
@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void votesForAnEntry() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User singer = AppDriver.addUser(stub.server, "13800000002", "123456", "歌手");
        // The server's times are in seconds. The campaign opened an hour ago and closes in a day,
        // so it is running now.
        long now = System.currentTimeMillis() / 1000;
        DiscoverHandlers.Activity campaign = DiscoverHandlers.putActivity(stub.server, "好声音大赛", now - 3600, now + 86400);
        AudioHandlers.Voice entry = AudioHandlers.publishVoice(stub.server, singer.id, "我的参赛歌", "", 30);
        // Ties the voice to the campaign, which makes it one of the campaign's entries.
        entry.activityId = campaign.id;
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The discover page's views appear after the pager loads, so the lookup may be null at
        // first.
        AppDriver.waitUntil("discover page", () -> main.findViewById(R.id.rl_to_interaction) != null);
        AppDriver.click(main, R.id.rl_to_interaction);
        WonderfulActivity campaigns = AppDriver.openNext(WonderfulActivity.class);
        ListView list = campaigns.findViewById(R.id.listView);
        AppDriver.waitUntil("campaigns", () -> list.getChildCount() > 0);
        // Row 0 is the only campaign.
        list.performItemClick(list.getChildAt(0), 0, 0);
        SquareActivity square = AppDriver.openNext(SquareActivity.class);
        AppDriver.waitUntil("the campaign", () -> AppDriver.shows(square, "好声音大赛"));
        ListView page = square.findViewById(R.id.lv_squarelist);
        // Scrolls to the end so the entry rows, which sit below the campaign's header, get laid
        // out.
        page.setSelection(page.getCount() - 1);
        AppDriver.waitUntil("its entries", () -> AppDriver.shows(square, "我的参赛歌") && AppDriver.shows(square, "投票"));

        AppDriver.viewWithText(square, "投票").performClick();
        AppDriver.waitUntil("voted", () -> AppDriver.shows(square, "已投（1票）"));
        synchronized (stub.server.store) {
            // Only one vote was cast, so the first value in the table is that vote.
            DiscoverHandlers.Vote vote = stub.server.store.<DiscoverHandlers.Vote>table("activityVote").values().iterator().next();
            assertEquals(me.id, vote.userId);
            assertEquals(entry.id, vote.voiceId);
        }
    }

    /** The entry button opens the recorder for this campaign; what the publish screen hands back is uploaded as an entry. */
    @Test
    public void submitsAVoice() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        long now = System.currentTimeMillis() / 1000;
        DiscoverHandlers.Activity campaign = DiscoverHandlers.putActivity(stub.server, "好声音大赛", now - 3600, now + 86400);
        AppDriver.login("13800000001", "123456");
        // The campaign reaches the screen as an AlbumDetail under "square" that carries only its
        // id.
        AlbumDetail square = new AlbumDetail();
        square.setId(campaign.id);
        SquareActivity page = AppDriver.open(SquareActivity.class, new Intent().putExtra("square", square));
        AppDriver.waitUntil("the campaign", () -> page.findViewById(R.id.btn_addaudio).isShown());
        AppDriver.click(page, R.id.btn_addaudio);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_record).performClick();
        Intent record = shadowOf(page).getNextStartedActivity();
        assertEquals(RecordAudioActivity.class.getName(), record.getComponent().getClassName());
        // The campaign's id has to travel to the recorder, so the entry can come back tied to it.
        assertEquals(campaign.id, ((AlbumDetail) record.getSerializableExtra("square")).getId());

        // the recording the publish screen hands back
        File wav = File.createTempFile("entry", ".wav");
        // A 3-second WAV from the stub server is saved locally, as a finished recording would be.
        Files.copy(new URL(AppDriver.wav(stub.server, 3)).openStream(), wav.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // These audio extras are what the publish screen returns. Opening with them starts the
        // upload.
        SquareActivity back = AppDriver.open(SquareActivity.class, new Intent().putExtra("square", square)
                .putExtra("audioPath", wav.getPath()).putExtra("audioName", "参赛作品").putExtra("audioLength", 3)
                .putExtra("audioDesc", ""));
        AppDriver.waitUntil("entry uploaded", () -> {
            synchronized (stub.server.store) {
                // The match uses campaign, user and title, so another voice can't satisfy the
                // wait.
                return AudioHandlers.voices(stub.server).values().stream()
                        .anyMatch(v -> v.activityId == campaign.id && v.userId == me.id && "参赛作品".equals(v.title));
            }
        });
        // the campaign's answer turns to the hot tab, so it must come before the tap on the new tab
        AppDriver.waitUntil("the campaign", () -> back.findViewById(R.id.btn_addaudio).isShown());
        AppDriver.click(back, R.id.tv_new);
        ListView list = back.findViewById(R.id.lv_squarelist);
        // Scrolls to the end so the entry rows under the header are laid out.
        list.setSelection(list.getCount() - 1);
        AppDriver.waitUntil("entry listed", () -> AppDriver.shows(back, "参赛作品"));
    }
}
