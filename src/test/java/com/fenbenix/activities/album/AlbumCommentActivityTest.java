/*
 * Covers reviewing a bought album and answering that review, against the stub server. Each test
 * seeds users, an album and, where a review is written, an order straight into the store. It then
 * logs in and drives the screens with AppDriver. After each send it reads the stored comment or
 * reply back from the store. Logging in again as the album's owner partway through switches the
 * acting user while the store and its review stay as they are. The first test also checks the
 * vertical order of the comments screen's title bar, review row and bottom entry bar.
 */
package com.fenbenix.activities.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.PayHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Reviewing a bought album from its page, then reading the album's comments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumCommentActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void reviewBoughtAlbumThenReadComments() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000081", "123456", "Host");
        Store.User me = AppDriver.addUser(stub.server, "13900000082", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "聊斋", 12);
        // The order makes the reviewer a buyer of the album before any screen opens.
        PayHandlers.putOrder(stub.server, me.id, a);
        AppDriver.login("13900000082", "123456");

        PayAlbumDetailActivity detail = AppDriver.open(PayAlbumDetailActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)));
        AppDriver.waitUntil("the album", () -> AppDriver.shows(detail, "聊斋"));
        // tv_album_comment_all on the album page leads to the review form, which openNext picks
        // up.
        AppDriver.click(detail, R.id.tv_album_comment_all);
        AlbumCommentReportActivity review = AppDriver.openNext(AlbumCommentReportActivity.class);
        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) review.findViewById(R.id.et_album_content)).setText("讲得真好");
        AppDriver.click(review, R.id.tv_commentAlbum);
        // Sending raises a confirm dialog; the review is only sent after its confirm button is
        // pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("review sent", review::isFinishing);
        // Only one albumComment exists here, so the first value is this review; its id is used
        // later to match the reply.
        PayHandlers.Comment c = (PayHandlers.Comment) stub.server.store.table("albumComment").values().iterator().next();
        // The four stars set above are stored as 40, ten times the rating: 4 → 40.
        assertEquals(40, c.star);

        AlbumCommentActivity comments = AppDriver.open(AlbumCommentActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)));
        AppDriver.waitUntil("the comment", () -> AppDriver.shows(comments, "讲得真好"));
        // title bar on top, the review row below it and above the 写评论 bar at the bottom of the screen
        View row = AppDriver.rowWithText(comments, "讲得真好"), entry = comments.findViewById(R.id.linear_comment_report);
        assertTrue("返回 above the review", AppDriver.bottom(comments.findViewById(R.id.btn_albumcommentback)) <= AppDriver.top(row));
        assertTrue("review above the 写评论 bar", entry.isShown() && AppDriver.bottom(row) <= AppDriver.top(entry) && AppDriver.bottom(entry) <= entry.getRootView().getHeight());

        // the album's maker taps the review and replies to it
        AppDriver.login("13900000081", "123456");
        AlbumCommentActivity mine = AppDriver.open(AlbumCommentActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)));
        AppDriver.waitUntil("the review", () -> AppDriver.shows(mine, "讲得真好"));
        // The reply input is hidden until 回复 is chosen from the dialog that opens when a review is
        // tapped.
        assertFalse("reply input closed until 回复", mine.findViewById(R.id.rl_bottom).isShown());
        AppDriver.tap(AppDriver.viewWithText(mine, "讲得真好"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_replycomment).performClick();
        assertTrue("reply input opened", mine.findViewById(R.id.ed_commenttext).isShown());
        ((EditText) mine.findViewById(R.id.ed_commenttext)).setText("谢谢支持");
        AppDriver.click(mine, R.id.iv_sendcomment);
        // The reply goes out asynchronously, so the store is polled under its lock. Matching on
        // comment id, sender and text means only the maker's reply to this review counts.
        AppDriver.waitUntil("reply sent", () -> {
            synchronized (stub.server.store) {
                return stub.server.store.<PayHandlers.Reply>table("albumReply").values().stream()
                        .anyMatch(r -> r.commentId == c.id && r.fromUserId == host.id && "谢谢支持".equals(r.text));
            }
        });
    }

    /** On a review's replies screen, a reply typed and sent right after it opens goes to the review. */
    @Test
    public void replyFromTheRepliesScreenIsSent() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000084", "123456", "Host");
        Store.User me = AppDriver.addUser(stub.server, "13900000085", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "聊斋", 12);
        PayHandlers.putOrder(stub.server, me.id, a);
        AppDriver.login("13900000085", "123456");
        // This test opens the review form directly instead of going through the album page; the
        // order above still makes the reviewer a buyer.
        AlbumCommentReportActivity review = AppDriver.open(AlbumCommentReportActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)));
        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(5);
        ((EditText) review.findViewById(R.id.et_album_content)).setText("很好听");
        AppDriver.click(review, R.id.tv_commentAlbum);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("review sent", review::isFinishing);
        PayHandlers.Comment c = (PayHandlers.Comment) stub.server.store.table("albumComment").values().iterator().next();

        AppDriver.login("13900000084", "123456");
        AlbumCommentActivity comments = AppDriver.open(AlbumCommentActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)));
        AppDriver.waitUntil("the review", () -> AppDriver.shows(comments, "很好听"));
        ListView list = (ListView) comments.findViewById(R.id.listView);
        // Adding the header count skips any header rows, so this is the first review item. It is
        // passed to the replies screen as its comment extra.
        Object comment = list.getAdapter().getItem(list.getHeaderViewsCount());
        AlbumCommentDetailActivity replies = AppDriver.open(AlbumCommentDetailActivity.class, new Intent()
                .putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)).putExtra("comment", (java.io.Serializable) comment));
        ((EditText) replies.findViewById(R.id.ed_commenttext)).setText("多谢");
        // Sent immediately after the replies screen opens, with no wait for it to load first.
        AppDriver.click(replies, R.id.iv_sendcomment);
        AppDriver.waitUntil("reply sent", () -> {
            synchronized (stub.server.store) {
                return stub.server.store.<PayHandlers.Reply>table("albumReply").values().stream()
                        .anyMatch(r -> r.commentId == c.id && r.fromUserId == host.id && "多谢".equals(r.text));
            }
        });
    }

    /** The review form: title bar on top, the input on the screen, the emoji panel closed until btn_face. */
    @Test
    public void reviewFormShowsInputAndOpensEmojiPanelOnFace() throws Exception {
        // No order and no login: the form is opened directly only to check its layout and the
        // emoji panel.
        Store.User host = AppDriver.addUser(stub.server, "13900000083", "123456", "Host");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "聊斋", 12);
        AlbumCommentReportActivity review = AppDriver.open(AlbumCommentReportActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)));
        View input = review.findViewById(R.id.et_album_content);
        View panel = review.findViewById(R.id.ll_facechoose);
        // The input must be shown and its bottom edge must lie within the root view's height, so
        // it is on the screen.
        assertTrue("input on the screen", input.isShown() && AppDriver.bottom(input) <= input.getRootView().getHeight());
        assertFalse("emoji panel closed", panel.isShown());
        AppDriver.click(review, R.id.btn_face);
        review.findViewById(R.id.activityRootView).requestLayout(); // on a device the keyboard closing lays the screen out again
        // Lets the main looper run for 200 ms so the layout request above and the panel's change
        // have taken effect before the check.
        AppDriver.idle(200);
        assertTrue("emoji panel opened", panel.isShown());
    }
}
