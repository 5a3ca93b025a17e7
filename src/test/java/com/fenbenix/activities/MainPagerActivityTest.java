package com.fenbenix.activities;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.MyPageFragment;
import com.fenbenix.fragment.FindFragment2;
import com.fenbenix.fragment.MessageFragment;
import com.fenbenix.fragment.TrendsFragment;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main pager after a login: each of the four tabs shows its page. */
@RunWith(RobolectricTestRunner.class)
public class MainPagerActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
    }

    @Test
    public void fourTabsShowAfterLogin() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, null);
        shown(main, FindFragment2.class);
        AppDriver.click(main, R.id.tv_main_trends);
        shown(main, TrendsFragment.class);
        AppDriver.click(main, R.id.tv_main_message);
        shown(main, MessageFragment.class);
        AppDriver.click(main, R.id.tv_main_my);
        shown(main, MyPageFragment.class);
    }

    private static void shown(MainPagerActivity main, Class<? extends Fragment> page) {
        AppDriver.idle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.isVisible() && f.getView() != null && f.getView().isShown()) {
                return;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }
}
