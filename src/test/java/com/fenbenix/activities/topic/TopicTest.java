package com.fenbenix.activities.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 7.3 topics: from the discover page to a topic, its discussion, a voice post and a like. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void discussesATopicWithAVoicePost() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "Host");
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, host.id, "家乡的河", "", 10);
        // The topic's own voice is the host's voice, which the details page is expected to list.
        DiscoverHandlers.Topic topic = DiscoverHandlers.putTopic(stub.server, "我的家乡", "说说你的家乡", voice.id);
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.waitUntil("discover page", () -> main.findViewById(R.id.btn_morehottopic) != null);
        AppDriver.click(main, R.id.btn_morehottopic);
        TopicListActivity list = AppDriver.openNext(TopicListActivity.class);
        AppDriver.waitUntil("topics", () -> AppDriver.shows(list, "我的家乡"));
        // The topic row is found by its text and tapped.
        AppDriver.tap(AppDriver.viewWithText(list, "我的家乡"));
        TopicDetailsActivity details = AppDriver.openNext(TopicDetailsActivity.class);
        AppDriver.waitUntil("the topic's voices", () -> AppDriver.shows(details, "家乡的河"));
        AppDriver.click(details, R.id.btn_addaudio);
        TopicDiscussActivity discuss = AppDriver.openNext(TopicDiscussActivity.class);

        // switch to voice, hold the record button for two seconds
        AppDriver.click(discuss, R.id.iv_changecommenttype);
        android.view.View record = discuss.findViewById(R.id.btn_recordbutton);
        // Both events share the down time t. The up event comes 2000 ms later.
        long t = SystemClock.uptimeMillis();
        record.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Runs the clock for two seconds while the button is held, so the recording has some
        // length.
        AppDriver.idle(2000);
        record.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.waitUntil("voice post", () -> {
            synchronized (stub.server.store) {
                return !stub.server.store.table("topicDiscuss").isEmpty();
            }
        });
        DiscoverHandlers.Discuss post;
        synchronized (stub.server.store) {
            post = stub.server.store.<DiscoverHandlers.Discuss>table("topicDiscuss").values().iterator().next();
        }
        assertEquals(me.id, post.userId);
        assertEquals(1, post.type);
        // A two-second hold should yield a post at least one second long.
        assertTrue(post.length >= 1);
        assertTrue(stub.server.http().file(post.content).length() > 44);
        // The discussion shows the post's length followed by ''.
        AppDriver.waitUntil("post shown", () -> AppDriver.shows(discuss, post.length + "''"));

        AppDriver.click(discuss, R.id.iv_praise);
        AppDriver.waitUntil("liked", () -> {
            synchronized (stub.server.store) {
                // The server adds likers from its own thread, so likerIds is read under the
                // store's lock.
                return post.likerIds.contains(me.id);
            }
        });
        // The like count now reads 1.
        assertTrue(AppDriver.shows(discuss, "1"));
    }
}
