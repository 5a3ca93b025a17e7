/*
 * Robolectric tests of the radio hosts screen against the stub server. The first test reaches the
 * screen from the discover page's more-hosts button, follows a host from the hot list and checks
 * the store, then switches to the new-hosts tab. The second test puts 31 hosts on the server so
 * that both tab fragments add a load-more footer. It checks that tapping that footer starts no
 * activity.
 */
package com.fenbenix.activities.transceiver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.adapter.TransceiverPagerAdapter;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 7.7 radio hosts: the hot and the new hosts from the discover page; follow one. */
@RunWith(RobolectricTestRunner.class)
public class TransceiverActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void listsHotAndNewHostsAndFollowsOne() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "电台主播");
        // The host's level is set on the store record before login, as in the second test, so the
        // lists load it with that value.
        host.level = 1;
        AudioHandlers.publishVoice(stub.server, host.id, "午夜电台", "", 60);
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The discover page builds its views after the pager opens, so the button is looked for
        // until it exists.
        AppDriver.waitUntil("discover page", () -> main.findViewById(R.id.btn_morehotUser) != null);
        AppDriver.click(main, R.id.btn_morehotUser);
        TransceiverActivity hosts = AppDriver.openNext(TransceiverActivity.class);
        AppDriver.waitUntil("hot hosts", () -> AppDriver.shows(hosts, "电台主播"));
        AppDriver.click(hosts, R.id.transceiverIsPublic);
        AppDriver.waitUntil("followed", () -> {
            synchronized (stub.server.store) {
                // A follow adds the host's id to my attentionUserIdArray in the store, which is
                // read under the store's monitor.
                return me.ids("attentionUserIdArray").contains(host.id);
            }
        });

        AppDriver.click(hosts, R.id.tv_mybuyalbum_audio);
        AppDriver.waitUntil("new hosts", () -> AppDriver.shows(hosts, "电台主播"));
        // The tab stays selected after the switch, which shows the new-hosts page is the one in
        // front.
        assertTrue(hosts.findViewById(R.id.tv_mybuyalbum_audio).isSelected());
    }

    /** With more hosts than a page (30), a tap on either list's load-more row opens nothing. */
    @Test
    public void tapOnTheLoadMoreRowOpensNoHost() throws Exception {
        AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        // 31 hosts is one more than the page size of 30, so each list gets a load-more row. The
        // phone suffixes run from 10 to 40, which keeps the numbers 11 digits long and unique.
        for (int i = 0; i < 31; i++) {
            Store.User host = AppDriver.addUser(stub.server, "139000000" + (10 + i), "123456", "主播" + i);
            host.level = 1;
            AudioHandlers.publishVoice(stub.server, host.id, "节目" + i, "", 60);
        }
        AppDriver.login("13800000001", "123456");
        TransceiverActivity hosts = AppDriver.open(TransceiverActivity.class, new Intent());
        // The adapter exposes both fragments, so each list can be reached directly.
        TransceiverPagerAdapter pages = (TransceiverPagerAdapter) ((ViewPager) hosts.findViewById(R.id.vp_mybuyalbum_content)).getAdapter();
        tapLoadMoreRow(pages.firstFragment);
        AppDriver.click(hosts, R.id.tv_mybuyalbum_audio);
        tapLoadMoreRow(pages.secondFragment);
    }

    private static void tapLoadMoreRow(Fragment page) {
        // The footer is added only after the first page loads, so the wait covers both the
        // fragment's view and the footer.
        AppDriver.waitUntil("the list's load-more row", () -> page.getView() != null
                && ((ListView) page.getView().findViewById(R.id.lv_transceiverlist)).getFooterViewsCount() > 0);
        ListView list = page.getView().findViewById(R.id.lv_transceiverlist);
        // getCount includes footers, and the footer comes after all rows, so the last index is the
        // load-more row.
        AppDriver.clickItem(list, list.getCount() - 1);
        // Null here means the tap queued no activity start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
