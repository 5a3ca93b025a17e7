/*
 * Tests the recorder and the publish screen against a stub server: each test records for a number
 * of idle seconds through recordSeconds, then saves a draft or publishes. Publishing may add a
 * picture from a fake media provider or a group picked on the circles screen, and the result is
 * then looked up in the stub's voices. Results of the picker screens are handed back to the
 * publish screen by hand through receiveResult. One test installs a shadow input method that
 * ignores hide requests without a window token. setUp resets the recorder's static state and the
 * local databases before it makes the user and a group they own.
 */
package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.database.GroupDao;
import com.fenbenix.model.ProgramInfo;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Recording a voice clip: kept as a draft, or published with a title, description and a picture. */
@RunWith(RobolectricTestRunner.class)
public class RecordAudioActivityTest {
    /**
     * Gives each test its own stub server, which holds the published voices and the group.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User user;
    /**
     * A group owned by the user, listed later on the circles screen.
     */
    private SocialHandlers.Group group;

    @Before
    public void setUp() throws Exception {
        // recordState is static, so it is reset along with the databases before anything else
        // runs.
        RecordAudioActivity.recordState = 0;
        AppDriver.forgetDatabases();
        user = AppDriver.addUser(stub.server, "13900000004", "123456", "Yu");
        group = SocialHandlers.createGroup(stub.server, user.id, "合唱团", 0);
        AppDriver.login("13900000004", "123456");
    }

    @Test
    public void recordAndKeepAsDraft() {
        RecordAudioActivity record = recordSeconds(6);
        // getGlobalVisibleRect is true only when some part of the button is on screen, so a
        // stopped recording must show the save button.
        assertTrue(record.findViewById(R.id.btn_save).getGlobalVisibleRect(new Rect()));
        AppDriver.click(record, R.id.btn_save);

        // Drafts are read back from the local draft table for this user: page 1 with up to 10
        // rows, which must hold just the one saved here.
        List<ProgramInfo> drafts = new DraftVoiceDao(record).queryPage(1, 10, user.id);
        assertEquals(1, drafts.size());
        File clip = new File(drafts.get(0).getVoicePath());
        // The file must be larger than 44 + 16000 * 2 * 5 = 160044 bytes after a 6 s recording.
        assertTrue(clip.length() > 44 + 16000 * 2 * 5);
    }

    @Test
    public void recordAndPublishWithPicture() throws Exception {
        RecordAudioActivity record = recordSeconds(6);
        AppDriver.click(record, R.id.btn_publish);
        AudioSendPublishActivity publish = AppDriver.openNext(AudioSendPublishActivity.class);
        ((EditText) publish.findViewById(R.id.et_audio_title)).setText("清晨的鸟");
        ((EditText) publish.findViewById(R.id.tv_edit_desc)).setText("窗外录的");

        // The provider must hold the photo before the album screen opens, since that screen
        // queries the gallery as it loads.
        galleryHolds(photo());
        AppDriver.click(publish, R.id.iv_native_pictrue_1);
        PhotoAlbumChoosePictureActivity gallery = AppDriver.openNext(PhotoAlbumChoosePictureActivity.class);
        GridView grid = gallery.findViewById(R.id.gv_choosepicture);
        // The one photo makes the grid show two cells, and cell 1 is the one selected here.
        AppDriver.waitUntil("gallery", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ibtn_selectbtn).performClick();
        AppDriver.click(gallery, R.id.btn_phtoalbumsubmit);
        // The album's result is passed back by hand, so the publish screen gets it as
        // onActivityResult would.
        shadowOf(publish).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(),
                shadowOf(gallery).getResultIntent());

        AppDriver.click(publish, R.id.btn_send_audio);
        AppDriver.openNext(MainPagerActivity.class);
        // Publishing goes on after the main pager opens, so the test waits for the stub to hold a
        // voice with the typed title.
        AppDriver.waitUntil("voice published", () -> published() != null);
        AudioHandlers.Voice voice = published();
        assertEquals("窗外录的", voice.desc);
        assertEquals(1, voice.pictureUrls.size());
        assertTrue(voice.isPublic);
        // A 6 s recording must be stored as at least 5 s long.
        assertTrue(voice.length >= 5);
    }

    /** Into one of my groups, chosen on the publish screen: the group's page opens and uploads it there;
     * with the title cleared, it takes a dated 一说…录音 name. */
    @Test
    public void recordAndPublishToGroup() throws Exception {
        RecordAudioActivity record = recordSeconds(6);
        AppDriver.click(record, R.id.btn_publish);
        // Clearing the title is what makes the app supply its own name, checked by the pattern
        // below.
        AudioSendPublishActivity publish = AppDriver.openNext(AudioSendPublishActivity.class);
        ((EditText) publish.findViewById(R.id.et_audio_title)).setText("");
        // the circles screen lists what the login's group sync stored on the phone (on its own thread)
        AppDriver.waitUntil("my groups stored", () -> GroupDao.getInstance(RuntimeEnvironment.getApplication())
                .getGroupPage(String.valueOf(user.id), 1, 20).size() == 1);
        // The circles screen is opened only once the group sync has stored the one group locally.
        AppDriver.click(publish, R.id.rl_circle);
        AudioPublishCircleActivity circles = AppDriver.openNext(AudioPublishCircleActivity.class);
        AppDriver.waitUntil("my groups", () -> AppDriver.shows(circles, "合唱团"));
        AppDriver.tap(AppDriver.viewWithText(circles, "合唱团")); // the group's name
        AppDriver.click(circles, R.id.btn_success_circle);
        shadowOf(publish).receiveResult(circles.getIntent(), shadowOf(circles).getResultCode(),
                shadowOf(circles).getResultIntent());
        // The name shown on the publish screen proves that the circles screen's result reached it.
        assertEquals("合唱团", ((TextView) publish.findViewById(R.id.tv_circle_name)).getText().toString());

        AppDriver.click(publish, R.id.btn_send_audio);
        AppDriver.openNext(com.fenbenix.activities.group.GroupDetailsActivity.class);
        // The title is matched as a regular expression: the word 一说, fourteen digits, then 录音.
        AppDriver.waitUntil("voice published", () -> published("一说\\d{14}录音") != null);
        assertEquals(group.id, published("一说\\d{14}录音").groupId);
        assertTrue(published("一说\\d{14}录音").isPublic);
    }

    /** A draft recorded on and then left without saving keeps its clip. */
    @Test
    public void draftKeptAfterRecordingOn() {
        RecordAudioActivity record = recordSeconds(6);
        AppDriver.click(record, R.id.btn_save);
        // Records two more seconds after saving and stops. Going back then may ask whether to
        // leave, and if that dialog shows, the leave-anyway button is pressed.
        AppDriver.click(record, R.id.btn_record);
        AppDriver.idle(2000L);
        AppDriver.click(record, R.id.btn_record);
        AppDriver.click(record, R.id.btn_recordaudioback);
        Dialog asked = ShadowDialog.getLatestDialog();
        if (asked != null && asked.isShowing()) {
            asked.findViewById(R.id.btn_goonback).performClick();
        }

        // The draft saved before must still be there, with its clip file still on disk.
        List<ProgramInfo> drafts = new DraftVoiceDao(record).queryPage(1, 10, user.id);
        assertEquals(1, drafts.size());
        assertTrue(new File(drafts.get(0).getVoicePath()).exists());
    }

    /** A clip under 5 s is not published: the recorder says so and stays open. */
    @Test
    public void tooShortToPublish() {
        RecordAudioActivity record = recordSeconds(2);
        // A 2 s recording is under the 5 s minimum, so publishing shows the toast and starts no
        // screen.
        AppDriver.click(record, R.id.btn_publish);
        assertEquals("录音时间不能少于5s哦，再多说两句吧", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The description dialog forces the keyboard up; confirming it hands the text back and hides the keyboard. */
    @Test
    @Config(shadows = WindowInputMethod.class)
    public void descriptionConfirmHidesTheKeyboard() {
        RecordAudioActivity record = recordSeconds(6);
        AppDriver.click(record, R.id.btn_publish);
        AudioSendPublishActivity publish = AppDriver.openNext(AudioSendPublishActivity.class);
        AppDriver.click(publish, R.id.tv_edit_desc);
        Dialog desc = ShadowDialog.getLatestDialog();
        InputMethodManager keyboard = (InputMethodManager) publish.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The dialog raises the soft keyboard as soon as it opens.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        AppDriver.idle(500L); // the dialog's window comes up, as it has before a user types
        ((EditText) desc.findViewById(R.id.et_audio_desc)).setText("窗外录的");
        desc.findViewById(R.id.btn_audiodesc_confirm).performClick();
        // Confirming copies the text into the publish screen's field, and the keyboard must then
        // be hidden.
        assertEquals("窗外录的", ((EditText) publish.findViewById(R.id.tv_edit_desc)).getText().toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /** The input method as on a phone: a hide request without a window token (its view's window is gone) hides nothing. */
    @Implements(InputMethodManager.class)
    public static class WindowInputMethod extends ShadowInputMethodManager {
        /**
         * A null window token returns false at once, without asking the parent shadow to hide
         * anything.
         */
        @Implementation
        protected boolean hideSoftInputFromWindow(IBinder windowToken, int flags) {
            return windowToken != null && super.hideSoftInputFromWindow(windowToken, flags);
        }
    }

    /** Opens the recorder as the main page's publish menu does and records for this long. */
    private RecordAudioActivity recordSeconds(int seconds) {
        // Opened with a plain intent carrying no extras, then two record clicks around an idle of
        // the given length: the first starts recording and the second stops it.
        RecordAudioActivity record = AppDriver.open(RecordAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordAudioActivity.class));
        AppDriver.click(record, R.id.btn_record);
        AppDriver.idle(seconds * 1000L);
        AppDriver.click(record, R.id.btn_record);
        return record;
    }

    /**
     * Looks up the voice published with the title typed in the picture test.
     */
    private AudioHandlers.Voice published() {
        return published("清晨的鸟");
    }

    /**
     * The title is a regular expression and must match the whole stored title. Only this user's
     * voices are searched, under the store's lock, and the first match is returned, or null if
     * none.
     */
    private AudioHandlers.Voice published(String title) {
        synchronized (stub.server.store) {
            for (AudioHandlers.Voice v : AudioHandlers.voices(stub.server).values()) {
                if (v.userId == user.id && v.title.matches(title)) {
                    return v;
                }
            }
            return null;
        }
    }

    /**
     * Writes a 64 x 64 PNG to a temporary file that is removed when the JVM exits, and returns its
     * path.
     */
    private static String photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The phone's gallery (MediaStore) holds this one photo. */
    private static void galleryHolds(String path) {
        // Builds the provider, registers it under MediaStore's authority so the app's gallery
        // queries reach it, and sets the photo it returns.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get().photo = path;
    }

    /** The device's media provider, with one photo in its "Camera" folder. */
    public static class Gallery extends ContentProvider {
        /**
         * The path the provider's one row returns; it is null until galleryHolds sets it.
         */
        String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri, columns or filter, gets the same one-row cursor: the
            // photo's path and the Camera folder name.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            cursor.addRow(new Object[]{photo, "Camera"});
            return cursor;
        }

        /**
         * None of the other operations is used by these tests; each returns null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
