package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.guide.GuideActivity;
import com.fenbenix.broadcast.JPUSHBroadCastReceiver;
import com.fenbenix.stubserver.AccountHandlers;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher: the splash screen, then the guide on a first run and the main pager later. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Each test starts as a fresh install; tests that need a later run set isFirstInto
        // themselves.
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    /** First run: the server's splash screen shows with its skip button, which leads to the guide. */
    @Test
    public void firstRunShowsTheSplashThenTheGuide() {
        AccountHandlers.addSplash(stub.server, "splash/1.png", "");
        LogoActivity logo = AppDriver.open(LogoActivity.class, launcher());
        View skip = logo.findViewById(R.id.tv_logo_skip);
        // The skip button shows only once the splash has loaded.
        AppDriver.waitUntil("splash", () -> skip.getVisibility() == View.VISIBLE);

        skip.performClick();
        AppDriver.openNext(GuideActivity.class);
    }

    /** Once the guide was seen, the launcher goes on to the main pager by itself. */
    @Test
    public void laterRunsOpenTheMainPager() {
        // isFirstInto 1 in the "yishuo" prefs marks the guide as seen; commit writes it before the
        // launcher reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("yishuo", Context.MODE_PRIVATE)
                .edit().putInt("isFirstInto", 1).commit();
        LogoActivity logo = AppDriver.open(LogoActivity.class, launcher());
        AppDriver.waitUntil("splash time over", logo::isFinishing);
        AppDriver.openNext(MainPagerActivity.class);
    }

    /** A tap on a splash screen with a link is reported to the server and opens the link. */
    @Test
    public void tappedSplashIsCountedAndOpensItsLink() {
        RuntimeEnvironment.getApplication().getSharedPreferences("yishuo", Context.MODE_PRIVATE)
                .edit().putInt("isFirstInto", 1).commit();
        // addSplash returns the splash's id, used below to count its reported clicks.
        long splash = AccountHandlers.addSplash(stub.server, "splash/2.png", "http://www.voiceapp.example/event");
        LogoActivity logo = AppDriver.open(LogoActivity.class, launcher());
        AppDriver.waitUntil("splash", () -> logo.findViewById(R.id.tv_logo_skip).getVisibility() == View.VISIBLE);

        AppDriver.click(logo, R.id.iv_logo_splash);
        ToWebViewActivity web = AppDriver.openNext(ToWebViewActivity.class);
        assertEquals("http://www.voiceapp.example/event", web.getIntent().getStringExtra("url"));
        // A splash link is expected to open the web screen with type 1.
        assertEquals(1, web.getIntent().getIntExtra("type", 0));
        AppDriver.waitUntil("click reported", () -> AccountHandlers.splashClicks(stub.server, splash) == 1);
    }

    /** A push tapped while the app is not running: the launcher, then the main pager and the push's page. */
    @Test
    public void tappedPushOpensItsPageOverTheMainPager() {
        RuntimeEnvironment.getApplication().getSharedPreferences("yishuo", Context.MODE_PRIVATE)
                .edit().putInt("isFirstInto", 1).commit();
        Intent tap = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // content_type 6 opens the page whose dissertation_id is given in desc, here 5.
        tap.putExtra(JPushInterface.EXTRA_EXTRA, "{\"content_type\":6,\"desc\":{\"dissertation_id\":5}}");
        // The receiver is called directly, as on a tapped notification; it starts the launcher.
        new JPUSHBroadCastReceiver().onReceive(RuntimeEnvironment.getApplication(), tap);

        LogoActivity logo = AppDriver.openNext(LogoActivity.class);
        AppDriver.waitUntil("splash time over", logo::isFinishing);
        // the last screen started comes first: the page, then the main pager under it
        SpecialAlbumActivity page = AppDriver.openNext(SpecialAlbumActivity.class);
        // The id is read back as a long extra.
        assertEquals(5, page.getIntent().getLongExtra("dissertation_id", 0));
        AppDriver.openNext(MainPagerActivity.class);
    }

    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent, as a tap on the home screen sends it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }
}
