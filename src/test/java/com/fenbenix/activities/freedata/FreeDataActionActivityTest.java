package com.fenbenix.activities.freedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.FreeDataStub;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The free-data package, from the my page: the carrier is chosen, then the phone number is checked. */
@RunWith(RobolectricTestRunner.class)
public class FreeDataActionActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void ordersThePackageWithTheTextedCode() throws Exception {
        // The same number logs in and is typed into the form, so the stub's line for 13800000032
        // is the one that is ordered and later unsubscribed.
        FreeDataActionActivity screen = openAction("13800000032");
        ((EditText) screen.findViewById(R.id.et_cellphone)).setText("13800000032");
        AppDriver.click(screen, R.id.btn_getverifycode);
        AppDriver.waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_verifycode)).setText(FreeDataStub.code(stub.server, "13800000032"));
        AppDriver.click(screen, R.id.btn_complete);
        AppDriver.waitUntil("ordered", () -> "恭喜你,订购成功!".equals(ShadowToast.getTextOfLatestToast()));
        FreeDataStateActivity state = AppDriver.openNext(FreeDataStateActivity.class);
        // The stub's flowpacket line for this number holds 2 after ordering and 3 after
        // unsubscribing, so both steps are checked on the server as well as on screen.
        assertEquals(2, FreeDataStub.line(stub.server, "flowpacket", "13800000032").state);
        assertTrue(AppDriver.shows(state, "一说电信畅听包"));

        // 退订 → 确定 reaches the telecom service that took the order
        AppDriver.click(state, R.id.bt_subscribeaction);
        // The confirm button belongs to the dialog that 退订 opened, so it is taken from the latest
        // dialog right after that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("unsubscribed", () -> AppDriver.shows(state, "已退订，可继续使用至月底"));
        assertEquals(3, FreeDataStub.line(stub.server, "flowpacket", "13800000032").state);
    }

    /** Logged in as phone, from the my page: the free-data entry, then the telecom button. */
    private FreeDataActionActivity openAction(String phone) throws Exception {
        AppDriver.addUser(stub.server, phone, "123456", "Me");
        AppDriver.login(phone, "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_free_flow);
        FreeDataTypeChooseActivity choose = AppDriver.openNext(FreeDataTypeChooseActivity.class);
        AppDriver.click(choose, R.id.bt_telecom);
        return AppDriver.openNext(FreeDataActionActivity.class);
    }

    @Test
    public void wrongNumberIsRefused() throws Exception {
        FreeDataActionActivity screen = openAction("13800000031");
        ((EditText) screen.findViewById(R.id.et_cellphone)).setText("1380000");
        // "1380000" has only seven digits, so it is refused before any code is requested.
        AppDriver.click(screen, R.id.btn_getverifycode);
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());
        // No code was ever sent, so completing gives the second toast rather than an order.
        AppDriver.click(screen, R.id.btn_complete);
        assertEquals("请先获取验证码!", ShadowToast.getTextOfLatestToast());
    }
}
