package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateConsumerDataActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Kept in a field so the test can pause and resume the my page after the edit screen has
     * finished.
     */
    private ActivityController<MainPagerActivity> main;

    private UpdateConsumerDataActivity openFromMyPage(String phone) throws Exception {
        AppDriver.login(phone, "123456");
        // Built with a controller rather than AppDriver.open, so its lifecycle can be driven by
        // hand at the end.
        main = Robolectric.buildActivity(MainPagerActivity.class, new Intent()).setup();
        AppDriver.click(main.get(), R.id.tv_main_my);
        // Tapping the avatar on the my page is the way into the edit screen.
        AppDriver.click(main.get(), R.id.iv_user_head);
        return AppDriver.openNext(UpdateConsumerDataActivity.class);
    }

    /** A new name and a picture from the album (cropped by the phone's crop screen) are saved on the server. */
    @Test
    public void savesNameAndAvatar() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000003", "123456", "Old");
        UpdateConsumerDataActivity screen = openFromMyPage("13800000003");
        assertEquals("Old", ((EditText) screen.findViewById(R.id.et_updateConsumer_nickname)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_updateConsumer_nickname)).setText("New");
        AppDriver.click(screen, R.id.iv_updateConsumer_head);
        Dialog photos = ShadowDialog.getLatestDialog();
        photos.findViewById(R.id.btn_photoalbum).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album result must point at a file that exists.
        File picture = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request names the output Uri. The test writes the cropped bytes there itself,
        // as the crop screen would, and then returns RESULT_OK with no data.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream o = new FileOutputStream(out.getPath())) {
            o.write("cropped".getBytes());
        }
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        AppDriver.click(screen, R.id.btn_updateConsumer_save);
        // The screen finishing is the sign that the save reply came back.
        AppDriver.waitUntil("saved", screen::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        synchronized (stub.server.store) {
            assertEquals("New", me.nickname);
            // The avatar path must name a file the server's HTTP side holds, which shows the
            // upload arrived; the path is the failure message.
            assertTrue(me.avatar, stub.server.http().file(me.avatar).isFile());
        }
        // The app's cached current user changes too, not only the server's copy.
        assertEquals("New", AppApplication.currentUser.getNickname());
        // back on the my page
        main.pause().resume();
        TextView name = (TextView) main.get().findViewById(R.id.tv_user_name);
        AppDriver.waitUntil("name on my page", () -> "New".contentEquals(name.getText()));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000004", "123456", "Old");
        UpdateConsumerDataActivity screen = openFromMyPage("13800000004");
        ((EditText) screen.findViewById(R.id.et_updateConsumer_nickname)).setText("  ");
        AppDriver.click(screen, R.id.btn_updateConsumer_save);
        assertEquals("亲,请填写昵称！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // This gives any request the screen might still send time to reach the server before
        // checking that the name is unchanged.
        AppDriver.idle(300);
        synchronized (stub.server.store) {
            assertEquals("Old", me.nickname);
        }
    }
}
