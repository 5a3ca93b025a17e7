package com.fenbenix.activities.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run guide: it counts as seen, and its last page's three buttons lead on. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // A fresh install makes the guide a first run, so the flag below starts unwritten (read as
        // 0).
        AppDriver.freshInstall();
    }

    @Test
    public void lastPageButtonsLeadToRegisterLoginAndTheMainPager() {
        GuideActivity guide = AppDriver.open(GuideActivity.class, null);
        // Opening the guide alone already stores isFirstInto as 1 in the "yishuo" preferences.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("yishuo", Context.MODE_PRIVATE)
                .getInt("isFirstInto", 0));
        lastPage(guide);
        AppDriver.click(guide, R.id.tv_register);
        // Each button finishes the guide, so it is opened again before the next button is tried.
        assertTrue(guide.isFinishing());
        LoginActivity register = AppDriver.openNext(LoginActivity.class);
        // The fromPage extra decides which panel LoginActivity shows, register here and login
        // below.
        assertEquals("GuideActivityToRegister", register.getIntent().getStringExtra("fromPage"));
        assertTrue(register.findViewById(R.id.ll_register_panel).isShown());
        register.finish();

        guide = AppDriver.open(GuideActivity.class, null);
        lastPage(guide);
        AppDriver.click(guide, R.id.tv_login);
        LoginActivity login = AppDriver.openNext(LoginActivity.class);
        assertEquals("GuideActivity", login.getIntent().getStringExtra("fromPage"));
        assertTrue(login.findViewById(R.id.ll_login_panel).isShown());
        login.finish();

        guide = AppDriver.open(GuideActivity.class, null);
        lastPage(guide);
        AppDriver.click(guide, R.id.btn_startgoto);
        AppDriver.openNext(MainPagerActivity.class);
    }

    /** Swipes on to the third page, where the buttons are. */
    private static void lastPage(GuideActivity guide) {
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Index 2 is the third page; the idle lets the pager settle before its buttons are
        // clicked.
        pager.setCurrentItem(2);
        AppDriver.idle(300);
    }
}
