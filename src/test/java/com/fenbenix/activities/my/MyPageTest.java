package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** The my tab shows the profile, the number of published voices and the my-page banner. */
    @Test
    public void showsProfileCountsAndBanner() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        // One published voice, so the count on the my page must read 1.
        AudioHandlers.publishVoice(stub.server, me.id, "first", "", 10);
        // The only banner on the server, so the pager below must end up with exactly one page.
        DiscoverHandlers.putBanner(stub.server, 4, 7, 0, "", "http://example.com/");
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        TextView name = (TextView) main.findViewById(R.id.tv_user_name);
        TextView audios = (TextView) main.findViewById(R.id.tv_audio_num);
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewPager);
        // Name and count arrive from the server after the tab opens, so both are polled rather
        // than read once.
        AppDriver.waitUntil("profile", () -> "Me".contentEquals(name.getText()) && "1".contentEquals(audios.getText()));
        // The pager has no adapter until the banners load, hence the null check.
        AppDriver.waitUntil("banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 1);
    }
}
