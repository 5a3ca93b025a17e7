package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.MineHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Logs in and opens feedback from the My page.
     */
    private FeedBackActivity openFromMyPage() throws Exception {
        AppDriver.addUser(stub.server, "13800000002", "123456", "Me");
        AppDriver.login("13800000002", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_suggestion);
        return AppDriver.openNext(FeedBackActivity.class);
    }

    @Test
    public void sendsFeedback() throws Exception {
        FeedBackActivity screen = openFromMyPage();
        ((EditText) screen.findViewById(R.id.et_problemcontent)).setText("播放时会卡顿");
        ((EditText) screen.findViewById(R.id.et_contact)).setText("qq 12345");
        AppDriver.click(screen, R.id.btn_problemsubmit);
        // The screen finishes only when the server accepts the feedback.
        AppDriver.waitUntil("sent", screen::isFinishing);
        // This test sends exactly one feedback, so the first one stored is it.
        MineHandlers.Feedback f = MineHandlers.feedbacks(stub.server).values().iterator().next();
        assertEquals("播放时会卡顿", f.content);
        assertEquals("qq 12345", f.contact);
        assertEquals("提交成功,谢谢你的宝贵意见!", ShadowToast.getTextOfLatestToast());
    }

    /** An empty text is refused on the phone; spaces only go out and the server refuses them. */
    @Test
    public void emptyTextIsRefused() throws Exception {
        FeedBackActivity screen = openFromMyPage();
        // An empty text is refused before any request is made.
        AppDriver.click(screen, R.id.btn_problemsubmit);
        assertEquals("请输入问题或建议！", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_problemcontent)).setText("   ");
        // Reset, so the wait below sees the server's answer and not the earlier local toast.
        ShadowToast.reset();
        AppDriver.click(screen, R.id.btn_problemsubmit);
        AppDriver.waitUntil("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The server's refusal shows the same message as the local check.
        assertEquals("请输入问题或建议！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(MineHandlers.feedbacks(stub.server).isEmpty());
    }
}
