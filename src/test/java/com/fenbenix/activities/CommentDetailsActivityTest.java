package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A comment's replies: opened from "more replies" of a comment row; a reply written there shows above the input bar. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @After
    public void tearDown() {
        // Screens opened by a test are closed after it, so none runs on into the next test.
        AppDriver.closeScreens();
    }

    @Test
    public void replyShowsAboveTheInputBar() throws Exception {
        Store.User owner = AppDriver.addUser(stub.server, "13900000091", "123456", "Mei");
        Store.User fan = AppDriver.addUser(stub.server, "13900000092", "123456", "小云");
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, owner.id, "家乡的歌", AppDriver.wav(stub.server, 2), 2);
        synchronized (stub.server.store) {
            // The comment and its replies go straight into the store under its lock, with ids from
            // nextId so none clashes with ids the server hands out.
            AudioHandlers.Comment c = new AudioHandlers.Comment();
            c.id = stub.server.store.nextId();
            c.voiceId = voice.id;
            c.userId = fan.id;
            c.content = "听着像在老家院子里";
            AudioHandlers.comments(stub.server).put(c.id, c);
            // Four replies exist before the new one, so the new row must still fit above the input
            // bar below them.
            for (int i = 1; i <= 4; i++) {
                AudioHandlers.Reply r = new AudioHandlers.Reply();
                r.id = stub.server.store.nextId();
                r.commentId = c.id;
                r.fromUserId = owner.id;
                r.toUserId = fan.id;
                r.content = "谢谢" + i;
                AudioHandlers.replies(stub.server).put(r.id, r);
            }
        }
        AppDriver.login("13900000091", "123456");
        Audio audio = new Audio();
        audio.setVoiceId(voice.id);
        audio.setUserId(owner.id);
        audio.setVoiceName(voice.title);
        CommentAudioActivity comments = AppDriver.open(CommentAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentAudioActivity.class).putExtra("audio", audio));
        ListView list = comments.findViewById(R.id.trendsFollowList);
        AppDriver.waitUntil("the comment", () -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        // The comment sits after the list's headers; its btn_morereply opens
        // CommentDetailsActivity.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.btn_morereply).performClick();
        CommentDetailsActivity details = AppDriver.openNext(CommentDetailsActivity.class);

        View panel = details.findViewById(R.id.ll_facechoose);
        assertEquals(View.GONE, panel.getVisibility());
        ((EditText) details.findViewById(R.id.ed_commenttext)).setText("我也想家了");
        AppDriver.click(details, R.id.iv_sendcomment);
        ListView replies = details.findViewById(R.id.lv_replylist);
        // replyRow searches only rows the list has laid out, so this wait also needs the new reply
        // on screen.
        AppDriver.waitUntil("the reply listed", () -> replyRow(replies, "我也想家了") != null);

        // the new reply's row is laid out on the screen, above the input bar
        Rect row = new Rect();
        // getGlobalVisibleRect returns false for a view not visible at all, so an off-screen row
        // or bar fails here.
        assertTrue(replyRow(replies, "我也想家了").getGlobalVisibleRect(row));
        Rect bar = new Rect();
        assertTrue(details.findViewById(R.id.ed_commenttext).getGlobalVisibleRect(bar));
        // The row must end at or above the top of the input box.
        assertTrue(row.bottom <= bar.top);
        // the emoji panel opens only from btn_face
        AppDriver.click(details, R.id.btn_face);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    private static View replyRow(ListView replies, String text) {
        // Only laid-out children are searched; contains, not equals, lets the row's text hold more
        // than the reply.
        for (int i = 0; i < replies.getChildCount(); i++) {
            TextView reply = replies.getChildAt(i).findViewById(R.id.tv_reply);
            if (reply != null && reply.getText().toString().contains(text)) {
                return replies.getChildAt(i);
            }
        }
        return null;
    }
}
