/*
 * Drives the comment screen for one voice against a stub server and checks that the server's
 * stored comments and replies match what the screen shows. Every test starts from setUp, which
 * creates the voice's owner, publishes a voice for them, logs in as the owner, opens the screen
 * with an Audio carrying that voice, and waits for the first comment load. Tests type into the
 * input, tap send or a row's action dialog, and then wait on either the server's maps or the
 * screen before asserting. The private helpers open a row's action dialog, press the emoji panel's
 * delete key, and copy the server's comment and reply maps under the store's lock.
 */
package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Audio;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Comments on a voice: write one, reply to it, delete it; the server keeps what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class CommentAudioActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own rule and stub
     * server, reached below as stub.server.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    /**
     * Published in setUp; tests that reopen the screen reuse its id and its owner's id.
     */
    private AudioHandlers.Voice voice;
    /**
     * Tests that log in as someone else reassign this, so the row helpers read the newest screen.
     */
    private CommentAudioActivity screen;

    @Before
    public void setUp() throws Exception {
        // The owner is created and logged in before the screen opens, so everything this screen
        // sends goes out as the owner.
        Store.User owner = AppDriver.addUser(stub.server, "13900000003", "123456", "Mei");
        voice = AudioHandlers.publishVoice(stub.server, owner.id, "雨声", AppDriver.wav(stub.server, 2), 2);
        AppDriver.login("13900000003", "123456");
        // the player hands the voice it shows (from VoiceInfoResp)
        Audio audio = new Audio();
        audio.setVoiceId(voice.id);
        audio.setUserId(owner.id);
        audio.setVoiceName(voice.title);
        // The screen reads its voice from the "audio" extra, so the Audio must carry at least the
        // voice id and the owner's user id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAudioActivity.class).putExtra("audio", audio);
        screen = AppDriver.open(CommentAudioActivity.class, intent);
        // The adapter is set only once the first comment load has come back, so no test taps the
        // list before it exists.
        AppDriver.waitUntil("comment list", () -> ((ListView) screen.findViewById(R.id.trendsFollowList)).getAdapter() != null);
    }

    @Test
    public void commentReplyAndDelete() {
        ((EditText) screen.findViewById(R.id.ed_commenttext)).setText("好听");
        AppDriver.click(screen, R.id.iv_sendcomment);
        // The server map is checked first; the row on screen may not be drawn yet at this point.
        AppDriver.waitUntil("comment stored", () -> comments().size() == 1);
        assertEquals("好听", comments().get(0).content);
        // The input clearing is taken as the sign that the screen handled the send, so the row
        // tapped next is the new comment.
        AppDriver.waitUntil("comment listed", () -> ((EditText) screen.findViewById(R.id.ed_commenttext)).length() == 0);

        // The reply is typed into the same input; what decides that it goes out as a reply is the
        // reply button tapped here.
        actionsOfFirstComment().findViewById(R.id.btn_replycomment).performClick();
        ((EditText) screen.findViewById(R.id.ed_commenttext)).setText("谢谢");
        AppDriver.click(screen, R.id.iv_sendcomment);
        AppDriver.waitUntil("reply stored", () -> replies().size() == 1);
        assertEquals("谢谢", replies().get(0).content);
        AppDriver.waitUntil("reply listed", () -> ((EditText) screen.findViewById(R.id.ed_commenttext)).length() == 0);

        View delete = actionsOfFirstComment().findViewById(R.id.btn_deletecomment);
        // The voice's owner sees the delete action on a comment on their own voice.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AppDriver.waitUntil("comment deleted", () -> comments().isEmpty());
        // Deleting the comment also removes its reply on the server; it is read straight after the
        // wait, with no further idling.
        assertTrue(replies().isEmpty());
    }

    /** The posted comment's row is laid out above the input bar; the emoji panel stays shut until btn_face. */
    @Test
    public void commentRowOnScreenAndEmojiPanelOnDemand() {
        View emoji = screen.findViewById(R.id.ll_facechoose);
        assertEquals(View.GONE, emoji.getVisibility());
        ((EditText) screen.findViewById(R.id.ed_commenttext)).setText("好听");
        AppDriver.click(screen, R.id.iv_sendcomment);
        AppDriver.waitUntil("comment row", () -> AppDriver.rowWithText(screen, "好听") != null);
        View row = AppDriver.rowWithText(screen, "好听");
        View bar = screen.findViewById(R.id.iv_sendcomment);
        // The row's bottom must not pass the input bar's top, so the comment is not hidden under
        // the bar; the message shows both edges if it fails.
        assertTrue("row ends at " + AppDriver.bottom(row) + ", bar at " + AppDriver.top(bar), AppDriver.bottom(row) <= AppDriver.top(bar));
        // The bar itself must end inside the window's height.
        assertTrue(AppDriver.bottom(bar) <= screen.getWindow().getDecorView().getHeight());
        AppDriver.click(screen, R.id.btn_face);
        assertEquals(View.VISIBLE, emoji.getVisibility());
    }

    /** On another's voice a listener may delete his own comment, not another listener's. */
    @Test
    public void listenerDeletesOnlyHisOwnComment() throws Exception {
        ((EditText) screen.findViewById(R.id.ed_commenttext)).setText("好听");
        AppDriver.click(screen, R.id.iv_sendcomment);
        // Still logged in as the owner from setUp when this comment is sent.
        AppDriver.waitUntil("owner's comment stored", () -> comments().size() == 1);
        AppDriver.addUser(stub.server, "13900000004", "123456", "Tom");
        AppDriver.login("13900000004", "123456");
        Audio audio = new Audio();
        audio.setVoiceId(voice.id);
        // The owner stays the voice's user, so the new login is a listener on someone else's
        // voice.
        audio.setUserId(voice.userId);
        screen = AppDriver.open(CommentAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentAudioActivity.class).putExtra("audio", audio));
        AppDriver.waitUntil("owner's comment listed", () -> AppDriver.rowWithText(screen, "好听") != null);
        // A listener gets no delete action on the owner's comment.
        assertEquals(View.GONE, actionsOf("好听").findViewById(R.id.btn_deletecomment).getVisibility());
        ((EditText) screen.findViewById(R.id.ed_commenttext)).setText("我也爱听");
        AppDriver.click(screen, R.id.iv_sendcomment);
        AppDriver.waitUntil("own comment listed", () -> AppDriver.rowWithText(screen, "我也爱听") != null);
        View delete = actionsOf("我也爱听").findViewById(R.id.btn_deletecomment);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Only the listener's comment goes; the owner's one remains, so the count falls from 2 to
        // 1.
        AppDriver.waitUntil("own comment deleted", () -> comments().size() == 1);
    }

    /** Past one page of comments, the count shown stays the voice's total when one is written and deleted. */
    @Test
    public void countIsTheTotalPastOnePage() {
        // The comments go straight into the server's map under the store's lock, bypassing the
        // screen; each gets the next store id and a create time 60 seconds before now, in seconds.
        synchronized (stub.server.store) {
            for (int i = 0; i < 25; i++) {
                AudioHandlers.Comment c = new AudioHandlers.Comment();
                c.id = stub.server.store.nextId();
                c.voiceId = voice.id;
                c.userId = voice.userId;
                c.content = "第" + i + "条";
                c.createTime = System.currentTimeMillis() / 1000 - 60;
                AudioHandlers.comments(stub.server).put(c.id, c);
            }
        }
        Audio audio = new Audio();
        audio.setVoiceId(voice.id);
        audio.setUserId(voice.userId);
        // Opened after the seeding, so the first load already sees all 25.
        screen = AppDriver.open(CommentAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentAudioActivity.class).putExtra("audio", audio));
        TextView count = screen.findViewById(R.id.tv_commentcount);
        AppDriver.waitUntil("25 comments", () -> "最新评论(25)".equals(count.getText().toString()));

        ((EditText) screen.findViewById(R.id.ed_commenttext)).setText("好听");
        AppDriver.click(screen, R.id.iv_sendcomment);
        AppDriver.waitUntil("comment listed", () -> AppDriver.rowWithText(screen, "好听") != null);
        // Sending one comment moves the count from 25 to 26 without a reload.
        assertEquals("最新评论(26)", count.getText().toString());

        actionsOf("好听").findViewById(R.id.btn_deletecomment).performClick();
        AppDriver.waitUntil("comment deleted", () -> comments().size() == 25);
        // The idle lets the screen finish updating the count after the server has already dropped
        // the comment.
        AppDriver.idle(300);
        assertEquals("最新评论 (25)", count.getText().toString());
    }

    /** The emoji panel's delete key takes what is before the cursor: a whole emoji code, or a lone "]". */
    @Test
    public void emojiDeleteKeyAtTheCursor() {
        EditText input = screen.findViewById(R.id.ed_commenttext);
        AppDriver.click(screen, R.id.btn_face);
        AppDriver.idle(300);
        input.setText("[微笑]好听");
        // "[微笑]" is four characters, so position 4 puts the cursor just after the closing bracket
        // and the delete key removes the whole code, leaving "好听".
        input.setSelection(4);
        pressEmojiDelete();
        assertEquals("好听", input.getText().toString());
        input.setText("好听]");
        // The cursor sits after a "]" with no opening bracket before it, so only that one
        // character goes.
        input.setSelection(input.length());
        pressEmojiDelete();
        assertEquals("好听", input.getText().toString());
    }

    /** Taps the delete key, the last cell of the emoji panel's first page. */
    private void pressEmojiDelete() {
        // Takes the first GridView child of the pager as the open page; if the pager holds none,
        // the test fails with "no emoji page".
        android.view.ViewGroup pager = screen.findViewById(R.id.vp_contains);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof android.widget.GridView) {
                android.widget.GridView page = (android.widget.GridView) pager.getChildAt(i);
                int last = page.getAdapter().getCount() - 1;
                // The last cell's position doubles as its item id.
                page.performItemClick(page.getChildAt(last), last, last);
                return;
            }
        }
        throw new AssertionError("no emoji page");
    }

    /** Taps the text of the comment row showing TEXT, which opens its actions. */
    private Dialog actionsOf(String text) {
        // Throws a NullPointerException if no row shows the text, so callers wait for the row
        // first.
        AppDriver.rowWithText(screen, text).findViewById(R.id.layout_commentlayout).performClick();
        AppDriver.idle(300);
        // Returns the most recently created dialog, which is taken to be the one this tap opened.
        return ShadowDialog.getLatestDialog();
    }

    /** A paid voice not bought can't be commented on. */
    @Test
    public void paidVoiceNotBought() {
        Audio audio = new Audio();
        audio.setVoiceId(voice.id);
        // Marks the voice as not free; setUp never bought it, so the screen must refuse the send.
        audio.setPopularity(1);
        audio.setFree(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAudioActivity.class).putExtra("audio", audio);
        CommentAudioActivity paid = AppDriver.open(CommentAudioActivity.class, intent);
        ((EditText) paid.findViewById(R.id.ed_commenttext)).setText("好听");
        AppDriver.click(paid, R.id.iv_sendcomment);
        assertEquals("购买该声音才能发表评论哦！", ShadowToast.getTextOfLatestToast());
        // The idle gives any request that did go out time to reach the server before checking that
        // it stored nothing.
        AppDriver.idle(500);
        assertTrue(comments().isEmpty());
    }

    /** Taps the first comment's text, which opens its actions. */
    private Dialog actionsOfFirstComment() {
        AppDriver.idle(300);
        ListView list = screen.findViewById(R.id.trendsFollowList);
        // When a ListView has header views, the adapter it returns counts those headers as
        // positions, so the first comment sits at the header count: with one header, at position
        // 1.
        int first = list.getHeaderViewsCount();
        // The adapter builds a new row view with no recycled view, and tapping it fires the same
        // handler an on-screen row would.
        list.getAdapter().getView(first, null, list).findViewById(R.id.layout_commentlayout).performClick();
        AppDriver.idle(300);
        return ShadowDialog.getLatestDialog();
    }

    private java.util.List<AudioHandlers.Comment> comments() {
        synchronized (stub.server.store) {
            // Copies the values under the store's lock, so the caller gets a list that the
            // server's later writes don't change.
            return new java.util.ArrayList<>(AudioHandlers.comments(stub.server).values());
        }
    }

    private java.util.List<AudioHandlers.Reply> replies() {
        synchronized (stub.server.store) {
            // Same snapshot as comments(), taken over the reply map.
            return new java.util.ArrayList<>(AudioHandlers.replies(stub.server).values());
        }
    }
}
