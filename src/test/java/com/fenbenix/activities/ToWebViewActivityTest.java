package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 7.8 open a web page: a discover banner leads to the page, which the screen loads. */
@RunWith(RobolectricTestRunner.class)
public class ToWebViewActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void opensTheBannersPage() throws Exception {
        DiscoverHandlers.Banner banner = DiscoverHandlers.putBanner(stub.server, 3, 7, 0, "", "www.example.com/event");
        AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.waitUntil("the banner", () -> {
            ViewPager pager = main.findViewById(R.id.vp_find);
            // The adapter count proves the banner arrived. The child count proves the pager has
            // built the page view that is clicked next.
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && pager.getChildCount() == 1;
        });
        ((ViewPager) main.findViewById(R.id.vp_find)).getChildAt(0).performClick();
        ToWebViewActivity page = AppDriver.openNext(ToWebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://www.example.com/event", shadowOf(web).getLastLoadedUrl());
        // Opened from a banner, with no type given, the page shows no title.
        assertEquals(View.GONE, page.findViewById(R.id.tv_title).getVisibility());
        // The click is counted on the server asynchronously, so this polls for it.
        AppDriver.waitUntil("click counted", () -> {
            synchronized (stub.server.store) {
                return banner.clicks == 1;
            }
        });

        AppDriver.click(page, R.id.btn_back);
        // Back closes the web page screen.
        assertTrue(page.isFinishing());
    }

    /** The FAQ page (type 2) has its title; a shared page (type 3) its share button. */
    @Test
    public void showsTitleOrShareByType() {
        ToWebViewActivity faq = AppDriver.open(ToWebViewActivity.class,
                new Intent().putExtra("url", "https://example.com/faq").putExtra("type", 2));
        assertTrue(AppDriver.shows(faq, "常见问题"));
        ToWebViewActivity shared = AppDriver.open(ToWebViewActivity.class,
                new Intent().putExtra("url", "https://example.com/share").putExtra("type", 3));
        assertEquals(View.VISIBLE, shared.findViewById(R.id.iv_share).getVisibility());
    }
}
