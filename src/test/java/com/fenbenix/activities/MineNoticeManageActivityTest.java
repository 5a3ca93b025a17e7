package com.fenbenix.activities;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.AudioHandlers;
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

/** 5.6 news notices (与我相关): a like on my voice is pushed to the message tab and listed. */
@RunWith(RobolectricTestRunner.class)
public class MineNoticeManageActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;
    private AudioHandlers.Voice voice;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        voice = AudioHandlers.publishVoice(stub.server, me.id, "我的歌", AppDriver.wav(stub.server, 1), 1);
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void listsALikeOnMyVoice() {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The message tab is opened before the push. isShown() needs every ancestor visible, so
        // the notice mark can only pass while its tab is on screen.
        main.findViewById(R.id.tv_main_message).performClick();

        // what the server does when the other user likes the voice (noticeType 2)
        SocialHandlers.newsNotice(stub.server, me.id, other.id, 2, voice.id, 0, "");
        // The notice arrives asynchronously, so this polls instead of checking once.
        AppDriver.waitUntil("the notice mark", () -> main.findViewById(R.id.iv_relative_to_me_dot).isShown());
        main.findViewById(R.id.rl_relative_to_me).performClick();
        // openNext takes the screen started by the row click above.
        MineNoticeManageActivity notices = AppDriver.openNext(MineNoticeManageActivity.class);

        // The listed like carries the liker's nickname, "Other".
        AppDriver.waitUntil("the like", () -> AppDriver.showsPart(notices, "Other"));
    }
}
