/*
 * Tests what a share card in the home feed offers: like, follow the author, the "more" menu
 * (collect, share to platforms, copy link, delete, report) and recommend. Each test first calls
 * bobsFeed, which stores the two users and both share ids in fields. It builds Ann's and Bob's
 * data through the API and opens Bob's home feed. The test then clicks inside cards found by their
 * text and checks the card's labels, the toasts and the server's copy of the share. The refusal
 * tests delete shares on the server while the feed still shows them, so the app's requests fail.
 */
package com.garlelia.android.home;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garlelia.android.R;
import com.garlelia.android.activity.CheckActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.RecommendActivity;
import com.garlelia.android.config.AppConstants;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.netapi.TagApi;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What a home card offers: like, follow, the "more" menu, recommend. */
public class CardTest extends HomeTestBase {

    /**
     * Set by bobsFeed for the test that called it: the two users, the id of Ann's "A red bag"
     * share and the id of Bob's own share.
     */
    LoginVOInfo ann, bob;
    String bag, own;

    /** Ann's "A red bag" and Bob's own share in Bob's feed; Bob follows Ann, or only the tag of her share and list. */
    MainActivity bobsFeed(boolean followAnn) throws Exception {
        // Ann's share carries the tag "包包"; without a follow of Ann, Bob only reaches her content
        // through that tag, so her wish list uses the same tag.
        ann = signUp("13900000101", "secret1", "Ann");
        bag = share("A red bag", "包包", true);
        if (!followAnn) {
            inventory("Ann's wish list", "Blue shoes", "包包");
        }
        bob = signUp("13900000102", "secret1", "Bob");
        if (followAnn) {
            // The follow and the tag follow run in the session left by Bob's signUp, as does the
            // share of Bob's own.
            follow(ann.getData().getUid());
        } else {
            call(cb -> TagApi.followTag("包包", cb));
        }
        own = share("Bob's own", "", false);
        logIn(bob);
        MainActivity main = home("A red bag");
        // Bob's own share must be in his feed too, since later tests act on it.
        assertNotNull(card(main, "Bob's own"));
        return main;
    }

    @Test
    public void likeAndUnlike() throws Exception {
        final MainActivity main = bobsFeed(true);
        // A like selects tv_good and turns its label into the count; an unlike must restore the
        // R.string.good label and a count of 0 on the server.
        inCard(main, "A red bag", R.id.tv_good).performClick();
        waitFor("the like", () -> inCard(main, "A red bag", R.id.tv_good).isSelected());
        assertEquals("1", text(main, "A red bag", R.id.tv_good));
        assertTrue(getShare(bag).data.isGood());
        assertEquals(1, getShare(bag).data.getGood_count());

        inCard(main, "A red bag", R.id.tv_good).performClick();
        waitFor("the unlike", () -> !inCard(main, "A red bag", R.id.tv_good).isSelected());
        assertEquals(string(main, R.string.good), text(main, "A red bag", R.id.tv_good));
        assertFalse(getShare(bag).data.isGood());
        assertEquals(0, getShare(bag).data.getGood_count());
    }

    @Test
    public void followAuthor() throws Exception {
        final MainActivity main = bobsFeed(false);
        // Bob's own card hides the follow button; Ann's cards show it while Bob follows only the
        // tag.
        assertEquals(View.GONE, inCard(main, "Bob's own", R.id.btn_follow).getVisibility());
        inCard(main, "A red bag", R.id.btn_follow).performClick();
        waitFor("the follow", () -> inCard(main, "A red bag", R.id.btn_follow).getVisibility() == View.GONE);
        inCard(main, "Ann's wish list", R.id.btn_follow).performClick();
        waitFor("the follow", () -> inCard(main, "Ann's wish list", R.id.btn_follow).getVisibility() == View.GONE);
        // After the clicks the server must report that Bob follows Ann.
        assertTrue(call(BooleanVOInfo.class, cb -> FollowApi.checkFollow(ann.getData().getUid(), cb)).isData());
    }

    @Test
    public void collectShareAndCopyLink() throws Exception {
        final MainActivity main = bobsFeed(true);
        more(main, "A red bag", R.id.tv_collect);
        waitFor("the collect", () -> toast().equals("收藏成功"));
        // The newest favorite, first in page 0, must be the collected share.
        assertEquals(bag, call(ShareVOPagingInfo.class, cb -> ShareApi.listFavorites(0, 10, cb)).getData().getList().get(0).getShare_id());

        // items and platforms are parallel arrays: the button at index i must start a share to
        // platforms[i], with a link of SHARE_URL_PREFIX plus the share id.
        int[] items = {R.id.share_wechat, R.id.share_moments, R.id.share_qq, R.id.share_qzone, R.id.share_weibo};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
        for (int i = 0; i < items.length; i++) {
            // The "more" menu is reopened on each pass, and the loop waits for the sheet to close,
            // so getLatestDialog returns the fresh sheet each time.
            more(main, "A red bag", R.id.tv_share);
            final Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(items[i]).performClick();
            assertEquals(platforms[i], ShareAction.lastShare.getPlatform());
            assertEquals(AppConstants.SHARE_URL_PREFIX + bag, ShareAction.lastShare.getTargetUrl());
            waitFor("the share sheet closing", () -> !sheet.isShowing());
        }

        more(main, "A red bag", R.id.tv_share);
        // Copy link writes the same URL to the clipboard and shows the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(AppConstants.SHARE_URL_PREFIX + bag, clipboard.getText().toString());
        assertEquals(string(main, R.string.share_copy_link_success), toast());
    }

    @Test
    public void deleteOwnShareAndReport() throws Exception {
        final MainActivity main = bobsFeed(true);
        more(main, "Bob's own", R.id.tv_delete);
        waitFor("the delete", () -> card(main, "Bob's own") == null);
        // After the delete, the server must no longer answer the lookup of Bob's share with
        // "success".
        assertNotEquals("success", getShare(own).status);

        more(main, "A red bag", R.id.tv_complain);
        screen(main);
        final CheckActivity check = next(main, CheckActivity.class);
        // Submitting before a reason is chosen must show R.string.check_choose_reason and keep the
        // screen open.
        check.findViewById(R.id.txt_common_add).performClick();
        assertEquals(string(check, R.string.check_choose_reason), toast());
        assertFalse(check.isFinishing());
        screen(check);
        assertTrue(((RecyclerView) check.findViewById(R.id.check_list)).getChildCount() > 1);
        ((RecyclerView) check.findViewById(R.id.check_list)).getChildAt(0).performClick();
        check.findViewById(R.id.txt_common_add).performClick();
        waitFor("the report", check::isFinishing);
        assertEquals(string(check, R.string.check_success), toast());
    }

    @Test
    public void moreMenuRefused() throws Exception {
        final MainActivity main = bobsFeed(true);
        // Bob's own share is deleted in his session and Ann's in hers, while the feed still shows
        // both cards.
        call(cb -> ShareApi.deleteShare(own, cb));
        useSession(ann);
        call(cb -> ShareApi.deleteShare(bag, cb));
        useSession(bob);

        more(main, "A red bag", R.id.tv_collect);
        // Collecting the deleted share shows the server's refusal text as the toast.
        waitFor("the refused collect", () -> toast().equals("心得不存在"));
        more(main, "Bob's own", R.id.tv_delete);
        waitFor("the refused delete", () -> ShadowToast.showedToast("删除失败"));
        // A refused delete shows a failure toast and keeps the card.
        assertNotNull(card(main, "Bob's own"));
    }

    @Test
    public void recommendWithComment() throws Exception {
        final MainActivity main = bobsFeed(true);
        inCard(main, "A red bag", R.id.tv_recommend).performClick();
        screen(main);
        final RecommendActivity recommend = next(main, RecommendActivity.class);
        assertTrue(screen(recommend).contains("A red bag"));
        ((EditText) recommend.findViewById(R.id.et_recommend_content)).setText("Worth it");
        ((CheckBox) recommend.findViewById(R.id.cb_recommend_comment)).setChecked(true);
        recommend.findViewById(R.id.txt_common_add).performClick();
        waitFor("the recommendation", recommend::isFinishing);
        waitFor("the recommendation's answer", () -> ShadowToast.showedToast("发表成功"));
        waitFor("the comment", () -> getShare(bag).data.getComment_count() == 1);
        assertEquals(1, getShare(bag).data.getRecommend_count());
        assertEquals("1", text(main, "A red bag", R.id.tv_recommend));
    }

    @Test
    public void recommendRefused() throws Exception {
        final MainActivity main = bobsFeed(true);
        // Ann deletes her share while Bob's feed still shows it; recommending it must fail and
        // leave the recommend screen open.
        useSession(ann);
        call(cb -> ShareApi.deleteShare(bag, cb));
        useSession(bob);
        inCard(main, "A red bag", R.id.tv_recommend).performClick();
        screen(main);
        final RecommendActivity recommend = next(main, RecommendActivity.class);
        recommend.findViewById(R.id.txt_common_add).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("发表失败"));
        assertFalse(recommend.isFinishing());
    }
}
