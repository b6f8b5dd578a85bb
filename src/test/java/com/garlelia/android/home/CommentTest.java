/*
 * Tests comments on a share: the comment screen opened from a home card, and the comment detail
 * screen. annWithComments signs Ann up, shares "A red bag" and adds the given number of comments
 * through the API. The tests then open the screens, page through and add comments, and check the
 * card's comment label against the server's comment count. commentDetail sets the current share in
 * DataManager instead of going through the feed.
 */
package com.garlelia.android.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garlelia.android.R;
import com.garlelia.android.activity.CommendActivity;
import com.garlelia.android.activity.CommentDetailActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.data.DataManager;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.ShareApi;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Comments on a share: the comment screen of a card, and the comment detail. */
public class CommentTest extends HomeTestBase {

    LoginVOInfo ann;
    String bag;

    /**
     * Adds comments "Comment 1" to "Comment count"; with count 0 the share has none.
     */
    void annWithComments(int count) throws InterruptedException {
        ann = signUp("13900000101", "secret1", "Ann");
        bag = share("A red bag", "", true);
        for (int i = 1; i <= count; i++) {
            // The loop variable is not effectively final, so each lambda captures a fresh final
            // copy of the text.
            final String content = "Comment " + i;
            call(cb -> CommentGoodApi.addComment(ann.getData().getUid(), bag, content, cb));
        }
    }

    @Test
    public void commentsPagedAndAdded() throws Exception {
        annWithComments(12);
        logIn(ann);
        final MainActivity main = home("A red bag");
        assertEquals("12", text(main, "A red bag", R.id.tv_commend));
        inCard(main, "A red bag", R.id.tv_commend).performClick();
        screen(main);
        final CommendActivity commend = next(main, CommendActivity.class);
        final ListView comments = (ListView) commend.findViewById(R.id.listview);
        // Twelve comments with a first page of ten; selecting the last row, then dragging up,
        // loads the other two.
        waitFor("the first page", () -> comments.getAdapter().getCount() == 10);
        comments.setSelection(9);
        screen(commend);
        drag(comments, -300);
        waitFor("the second page", () -> comments.getAdapter().getCount() == 12);

        EditText box = (EditText) commend.findViewById(R.id.et_content);
        View send = commend.findViewById(R.id.tv_send);
        // Send stays disabled for empty or whitespace-only text.
        assertFalse(send.isEnabled());
        box.setText("   ");
        assertFalse(send.isEnabled());
        box.setText("Nice one");
        send.performClick();
        // After a send, the new comment brings the list to 13 rows, and the send button turns
        // disabled again.
        waitFor("the new comment", () -> comments.getAdapter().getCount() == 13);
        comments.setSelection(0);
        assertTrue(screen(commend).contains("Nice one"));
        assertEquals(13, getShare(bag).data.getComment_count());
        assertFalse(send.isEnabled());

        commend.finish();
        // Closing the comment screen must leave the card label at the new count of 13.
        assertEquals("13", text(main, "A red bag", R.id.tv_commend));
    }

    @Test
    public void noCommentsAndRefused() throws Exception {
        annWithComments(0);
        logIn(ann);
        final MainActivity main = home("A red bag");
        inCard(main, "A red bag", R.id.tv_commend).performClick();
        screen(main);
        final CommendActivity commend = next(main, CommendActivity.class);
        // Gives the first, empty page time to load before the empty view is checked.
        Thread.sleep(300);
        screen(commend);
        assertTrue(commend.findViewById(R.id.layout_empty).isShown());

        // Deleting the share makes the next send fail with the server's refusal; send stays
        // enabled and the empty view stays shown.
        call(cb -> ShareApi.deleteShare(bag, cb));
        ((EditText) commend.findViewById(R.id.et_content)).setText("Too late");
        commend.findViewById(R.id.tv_send).performClick();
        waitFor("the refusal", () -> toast().equals("心得不存在"));
        assertTrue(commend.findViewById(R.id.tv_send).isEnabled());
        assertTrue(commend.findViewById(R.id.layout_empty).isShown());
    }

    @Test
    public void commentDetail() throws Exception {
        annWithComments(2);
        logIn(ann);
        // The detail screen shows DataManager's current share, so it is set before launch.
        DataManager.getInstance().setCurrentShare(getShare(bag).data);
        final CommentDetailActivity detail = launch(CommentDetailActivity.class);
        waitFor("the comments", () -> screen(detail).contains("Comment 2"));
        String text = screen(detail);
        assertTrue(text, text.contains("A red bag") && text.contains("Comment 1") && text.contains("Comment 2"));

        // 没有要看的心得时直接关闭
        assertTrue(Robolectric.buildActivity(CommentDetailActivity.class).create().get().isFinishing());
    }
}
