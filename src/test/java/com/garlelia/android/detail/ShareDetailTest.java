/*
 * Tests the share detail screen (DetailActivity). A seeded share with twelve comments and one like
 * is opened by a follower and by its owner. Comments load ten at a time and more are added by an
 * upward drag, while likes toggle and favorites, comments, deletions, the liker list, the share
 * sheet and the report menu are each checked on screen and on the server. Changes made on the
 * detail must also show on the home card once the detail closes.
 */
package com.garlelia.android.detail;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.garlelia.android.R;
import com.garlelia.android.activity.CheckActivity;
import com.garlelia.android.activity.CommendActivity;
import com.garlelia.android.activity.DetailActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.UserListActivity;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.paging.CommentVOPagingInfo;
import com.garlelia.info.paging.GoodVOPagingInfo;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.ShareApi;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ShareDetailTest extends DetailTestBase {

    /**
     * Set by annsShare, or directly in ownerDeletesShareButNotOthersComments.
     */
    private LoginVOInfo ann;
    private LoginVOInfo bob;
    private String shareId;

    /** Ann's share with a labelled picture, liked by Ann, with 11 comments of hers and one of Bob's; Bob follows Ann. */
    private void annsShare() throws Exception {
        ann = signUp("13900000021", "secret1", "Ann");
        shareId = photoShare("A bag from the market", "bags", 1);
        // Ann likes her own share, so the count starts at 1 and Bob's like makes 2.
        assertEquals("success", call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood(shareId, cb)).getStatus());
        for (int i = 1; i <= 11; i++) {
            comment(shareId, "note " + i);
        }
        bob = signUp("13900000022", "secret2", "Bob");
        // Bob's comment is the twelfth, so it lies beyond the first page of ten and appears only
        // after loading more.
        comment(shareId, "Bob was here");
        assertEquals("success", call(BooleanVOInfo.class, cb -> FollowApi.addFollow(ann.getData().getUid(), cb)).getStatus());
    }

    private DetailActivity openFromHome(MainActivity main) throws Exception {
        waitFor("the home feed", () -> shown(main).contains("A bag from the market"));
        clickCard(main, "A bag from the market");
        DetailActivity detail = next(main, DetailActivity.class);
        // "评论(10)" appears once the first page of ten comments has loaded.
        waitFor("the comments", () -> shown(detail).contains("评论(10)"));
        return detail;
    }

    private View bottomItem(DetailActivity detail, int item) {
        // Bottom-bar tags as the tests use them: 1 toggles the like, 2 opens the comment editor, 4
        // favorites.
        return detail.findViewById(R.id.detail_bottom_layout).findViewWithTag(item);
    }

    @Test
    public void shareDetailFromHomeCard() throws Exception {
        annsShare();
        logIn(bob);
        MainActivity main = launch(MainActivity.class);
        DetailActivity detail = openFromHome(main);
        String text = shown(detail);
        for (String shown : new String[]{"Ann", "A bag from the market", "bags", "Gucci  Bag", "1人赞了", "note 10"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
        assertFalse(text, text.contains("Bob was here"));

        // load more: the second page adds to the first
        drag(detail.findViewById(R.id.detail_x_refresh_layout), 1500, 1000);
        waitFor("the second page", () -> shown(detail).contains("Bob was here"));
        text = shown(detail);
        // The counter reads 12, and "note 1\n" with its line break matches "note 1" alone rather
        // than the "note 1" prefix of note 10 or note 11.
        assertTrue(text, text.contains("评论(12)") && text.contains("note 1\n") && text.contains("note 11"));

        // like: the count moves by one, and back
        bottomItem(detail, 1).performClick();
        waitFor("the like", () -> shown(detail).contains("2人赞了"));
        assertEquals(2, call(GoodVOPagingInfo.class, cb -> CommentGoodApi.listGoods(shareId, 0, 10, cb)).getData().getList().size());
        bottomItem(detail, 1).performClick();
        waitFor("the unlike", () -> shown(detail).contains("1人赞了"));
        bottomItem(detail, 1).performClick();
        waitFor("the like again", () -> shown(detail).contains("2人赞了"));

        bottomItem(detail, 4).performClick();
        waitFor("the favorite", () -> "收藏成功".equals(toast()));
        assertEquals(shareId, call(ShareVOPagingInfo.class, cb -> ShareApi.listFavorites(0, 10, cb)).getData().getList().get(0).getShare_id());

        // delete one's own comment (long click, then 删除 in the list dialog)
        longClickText(detail.getWindow().getDecorView(), "Bob was here");
        clickText(dialogView(), "删除");
        waitFor("the comment gone", () -> !shown(detail).contains("Bob was here"));
        // Bob could delete his own comment, leaving 11; a page size of 20 covers all of them.
        assertEquals(11, call(CommentVOPagingInfo.class, cb -> CommentGoodApi.listComments(shareId, 0, 20, cb)).getData().getList().size());

        bottomItem(detail, 2).performClick();
        CommendActivity commend = next(detail, CommendActivity.class);
        ((EditText) commend.findViewById(R.id.et_content)).setText("Nice one");
        commend.findViewById(R.id.tv_send).performClick();
        waitFor("the comment sent", () -> "评论成功".equals(toast()));
        // Finishing the editor returns to the detail, which must then show the new comment.
        commend.finish();
        assertTrue(shown(detail), shown(detail).contains("Nice one"));

        // the home card shows what changed
        detail.findViewById(R.id.img_common_back).performClick();
        assertTrue(detail.isFinishing());
        text = shown(main);
        // "  2\n" matches a number shown as exactly 2 after two spaces, the like count after the
        // re-like, and not the comment count of 12.
        assertTrue(text, text.contains("  2\n") && text.contains("Nice one"));
    }

    @Test
    public void whoLikedAShare() throws Exception {
        annsShare();
        logIn(bob);
        DetailActivity detail = openFromHome(launch(MainActivity.class));
        // Only Ann likes the share here, so she is the one name the liker list must show.
        detail.findViewById(R.id.detail_users_icon_layout).performClick();
        UserListActivity likers = next(detail, UserListActivity.class);
        waitFor("the likers", () -> shown(likers).contains("Ann"));
        assertTrue(shown(likers).contains("赞过的人"));
    }

    @Test
    public void shareSheetAndReport() throws Exception {
        annsShare();
        logIn(bob);
        DetailActivity detail = openFromHome(launch(MainActivity.class));

        // share sheet: WeChat, then copy the link
        ShareAction share = shareVia(detail, R.id.txt_right_second_image, "微信");
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertTrue(share.getTargetUrl().contains(shareId));
        assertEquals("A bag from the market", share.getText());
        // Copying the link must put the same url that WeChat got onto the clipboard, so the
        // returned action is not needed.
        shareVia(detail, R.id.txt_right_second_image, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(share.getTargetUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // not the owner: the menu reports
        menu(detail, R.id.txt_right_image, "举报");
        CheckActivity check = next(detail, CheckActivity.class);
        assertEquals(shareId, check.getIntent().getStringExtra("share_id"));
    }

    @Test
    public void ownerDeletesShareButNotOthersComments() throws Exception {
        ann = signUp("13900000021", "secret1", "Ann");
        // The second share, with no comments, is opened first to check the empty-comments text; it
        // is then finished so that the next card click starts a fresh detail.
        photoShare("Plain shoes", "shoes", 1);
        shareId = photoShare("A bag from the market", "bags", 1);
        signUp("13900000022", "secret2", "Bob");
        comment(shareId, "Bob was here");
        logIn(ann);
        MainActivity main = launch(MainActivity.class);

        waitFor("the home feed", () -> shown(main).contains("Plain shoes"));
        clickCard(main, "Plain shoes");
        DetailActivity shoes = next(main, DetailActivity.class);
        waitFor("the empty comments", () -> shown(shoes).contains("还没有评论"));
        shoes.finish();

        clickCard(main, "A bag from the market");
        DetailActivity detail = next(main, DetailActivity.class);
        waitFor("the comments", () -> shown(detail).contains("Bob was here"));

        // someone else's comment stays
        longClickText(detail.getWindow().getDecorView(), "Bob was here");
        clickText(dialogView(), "删除");
        // The refusal toast is read with no waiting after the click, so it is shown during the
        // click itself. The server still holds the one comment.
        assertEquals("不能删除别人的评论", toast());
        assertEquals(1, call(CommentVOPagingInfo.class, cb -> CommentGoodApi.listComments(shareId, 0, 10, cb)).getData().getList().size());

        // the owner's menu deletes the share, and its card goes
        menu(detail, R.id.txt_right_image, "删除");
        waitFor("the deletion", detail::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals("ShareNotExistException", call(StringVOInfo.class, cb -> ShareApi.getShare(shareId, cb)).getStatus());
        String text = shown(main);
        assertTrue(text, text.contains("Plain shoes") && !text.contains("A bag from the market"));
    }
}
