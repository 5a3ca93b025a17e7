package com.fenbenix.activities.message;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.group.req.GroupApplyReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 5.6 group notices: a request to join my group is pushed, listed under 群通知 and accepted there. */
@RunWith(RobolectricTestRunner.class)
public class SystemGroupNoticeActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User other;
    private SocialHandlers.Group group;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        group = SocialHandlers.createGroup(stub.server, me.id, "我的群", 1);
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void acceptsARequestToJoin() throws Exception {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The message tab is opened before the push, so its group notice mark has to appear while
        // it is showing.
        main.findViewById(R.id.tv_main_message).performClick();

        // The join request comes as the other user's client would send it, to the group created
        // before login.
        SocialHandlers.act(stub.server, 0xF006F031, new GroupApplyReq.Builder().groupId(group.id).userId(other.id)
                .msg("我想加入").build());
        // The dot is the first sign the push arrived. The notice list is opened only after it.
        AppDriver.waitUntil("the group notice mark", () -> main.findViewById(R.id.iv_groupnotification_dot).isShown());
        main.findViewById(R.id.rl_group_notification).performClick();
        SystemGroupNoticeActivity notices = AppDriver.openNext(SystemGroupNoticeActivity.class);
        AppDriver.waitUntil("the request", () -> AppDriver.showsPart(notices, "我想加入"));

        // Only one notice is listed, so this join button accepts that request.
        notices.findViewById(R.id.btnCircleJoin).performClick();

        AppDriver.waitUntil("joined", () -> {
            synchronized (stub.server.store) {
                // Accepting adds the other user to the group's members on the server.
                return group.members.containsKey(other.id);
            }
        });
        AppDriver.waitUntil("accepted shown", () -> AppDriver.shows(notices, "已同意"));
    }
}
