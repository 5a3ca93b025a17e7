package com.fenbenix.activities.group;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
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
import org.robolectric.shadows.ShadowDialog;

/** 5.9 a group's info page: leave it, dismiss my own, rename it, remove and invite members. */
@RunWith(RobolectricTestRunner.class)
public class GroupIntroduceActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;
    private Store.User third;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        third = AppDriver.addUser(stub.server, "13800000003", "123456", "Third");
        // Only Third is my friend; Other enters groups only through createGroup's trailing member
        // argument.
        SocialHandlers.befriend(stub.server, me.id, third.id);
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    private GroupIntroduceActivity openInfo(String name) {
        // The group must already exist with me as a member, because openMyGroup looks for it among
        // my groups; each test creates it before calling.
        GroupDetailsActivity page = GroupDetailsActivityTest.openMyGroup(name);
        page.findViewById(R.id.btn_group_deco).performClick();
        return AppDriver.openNext(GroupIntroduceActivity.class);
    }

    /**
     * Reads the server-side member map under the store lock, as every store read in these tests
     * does.
     */
    private boolean member(SocialHandlers.Group g, Store.User u) {
        synchronized (stub.server.store) {
            return g.members.containsKey(u.id);
        }
    }

    private static void confirm() {
        // Takes the most recently shown dialog, so it must be called right after the click that
        // opens the dialog, before any other dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialogconfirm).performClick();
    }

    @Test
    public void leavesAGroup() throws Exception {
        SocialHandlers.Group g = SocialHandlers.createGroup(stub.server, other.id, "读书会", 0, me.id);
        GroupIntroduceActivity info = openInfo("读书会");

        info.findViewById(R.id.btn_group_introduce_cancel).performClick();
        confirm();

        AppDriver.waitUntil("left", () -> !member(g, me));
        AppDriver.waitUntil("the page closed", info::isFinishing);
    }

    @Test
    public void dismissesMyGroup() throws Exception {
        SocialHandlers.Group g = SocialHandlers.createGroup(stub.server, me.id, "我的群", 0, other.id);
        GroupIntroduceActivity info = openInfo("我的群");

        info.findViewById(R.id.btn_group_introduce_cancel).performClick();
        confirm();

        AppDriver.waitUntil("dismissed", () -> {
            synchronized (stub.server.store) {
                // Dismissal shows on the server only as a non-zero dismissTime; the group stays in
                // the store.
                return g.dismissTime != 0;
            }
        });
    }

    @Test
    public void renamesMyGroup() throws Exception {
        SocialHandlers.Group g = SocialHandlers.createGroup(stub.server, me.id, "我的群", 0, other.id);
        GroupIntroduceActivity info = openInfo("我的群");

        // Tapping the name opens GroupEditActivity, and its right-hand title button saves the new
        // name.
        info.findViewById(R.id.tv_group_introduce_name).performClick();
        GroupEditActivity edit = AppDriver.openNext(GroupEditActivity.class);
        ((EditText) edit.findViewById(R.id.edt_group_edit_title)).setText("新名字");
        edit.findViewById(R.id.tv_group_edit_right).performClick();

        AppDriver.waitUntil("renamed on the server", () -> {
            synchronized (stub.server.store) {
                return "新名字".equals(g.name);
            }
        });
    }

    @Test
    public void removesAndInvitesMembers() throws Exception {
        SocialHandlers.Group g = SocialHandlers.createGroup(stub.server, me.id, "我的群", 0, other.id);
        GroupIntroduceActivity info = openInfo("我的群");
        // the member icons come with the group's members (read from the database on another thread, or the group's answer)
        AppDriver.waitUntil("the member icons", () -> info.findViewById(R.id.linear_group_introduce_one).findViewWithTag(0) != null);

        // In the member icon row, tag 0 opens AddOrDeleteMembersActivity for removing and tag 1
        // further down opens it for inviting.
        info.findViewById(R.id.linear_group_introduce_one).findViewWithTag(0).performClick();
        AddOrDeleteMembersActivity remove = AppDriver.openNext(AddOrDeleteMembersActivity.class);
        AppDriver.waitUntil("the members", () -> AppDriver.shows(remove, "Other"));
        AppDriver.tap(AppDriver.viewWithText(remove, "Other"));
        // Removal asks for confirmation before anything is sent; the invite below goes through
        // without a dialog.
        remove.findViewById(R.id.tv_group_friend_right).performClick();
        confirm();
        AppDriver.waitUntil("removed", () -> !member(g, other));

        info.findViewById(R.id.linear_group_introduce_one).findViewWithTag(1).performClick();
        AddOrDeleteMembersActivity invite = AppDriver.openNext(AddOrDeleteMembersActivity.class);
        AppDriver.waitUntil("my friends", () -> AppDriver.shows(invite, "Third"));
        AppDriver.tap(AppDriver.viewWithText(invite, "Third"));
        invite.findViewById(R.id.tv_group_friend_right).performClick();
        AppDriver.waitUntil("invited", () -> member(g, third));
        assertTrue(member(g, me));
        assertFalse(member(g, other));
    }

    /** Members added on the members screen come back to the info page when that screen is left with its back button. */
    @Test
    public void leavingTheMembersScreenHandsBackItsList() throws Exception {
        SocialHandlers.Group g = SocialHandlers.createGroup(stub.server, me.id, "我的群", 0, other.id);
        GroupIntroduceActivity info = openInfo("我的群");
        // This time the invite starts from the members screen, not from the icon row.
        info.findViewById(R.id.tv_group_introduce_member).performClick();
        GroupMembersActivity members = AppDriver.openNext(GroupMembersActivity.class);
        AppDriver.waitUntil("the members", () -> AppDriver.shows(members, "Other"));

        members.findViewById(R.id.tv_group_friend_right).performClick();
        AddOrDeleteMembersActivity invite = AppDriver.openNext(AddOrDeleteMembersActivity.class);
        AppDriver.waitUntil("my friends", () -> AppDriver.shows(invite, "Third"));
        AppDriver.tap(AppDriver.viewWithText(invite, "Third"));
        invite.findViewById(R.id.tv_group_friend_right).performClick();
        AppDriver.waitUntil("invited", () -> member(g, third) && invite.isFinishing());
        // Results are delivered by hand: the invite screen's result code and intent go to the
        // members screen, matched to the intent it started for a result.
        shadowOf(members).receiveResult(shadowOf(members).getNextStartedActivityForResult().intent,
                shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());

        members.findViewById(R.id.btn_group_friend_back).performClick();
        // The same happens one level up, from the members screen to the info page, whose count
        // then reads 3 for me, Other and Third.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        assertTrue(AppDriver.shows(info, "查看群成员(3)"));
    }
}
