/*
 * Robolectric tests for the topics screen (all tags, or the tags a user follows) and for a tag's
 * own page with its three tabbed lists and follow button. Each test seeds users, shares and tags
 * through the app's netapi calls, logs in and opens the screen. It then checks the screen text and
 * the server's answers, using tag() for the follow state. The tests reuse DiscoverTest's
 * clickText, share, dragUntil and pullToRefresh, and they check the toasts' text through the
 * custom toast layout.
 */
package com.garlelia.android.discover;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.android.activity.TopicsActivity;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.paging.TagVOPagingInfo;
import com.garlelia.netapi.TagApi;
import com.garlelia.vo.TagVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.garlelia.android.discover.DiscoverTest.clickText;
import static com.garlelia.android.discover.DiscoverTest.share;
import static com.garlelia.android.discover.DiscoverTest.dragUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics (all tags, a user's own tags) and a tag's page: best, newest, top users, follow and unfollow. */
public class TagPagesTest extends AppTest {

    /**
     * Looks the name up in the answer to one listTags call with arguments 0 and 50, and returns
     * null if the name is not in that list.
     */
    private TagVO tag(String name) throws InterruptedException {
        for (TagVO tag : call(TagVOPagingInfo.class, cb -> TagApi.listTags(0, 50, cb)).getData().getList()) {
            if (tag.getTag().equals(name)) return tag;
        }
        return null;
    }

    /** The page the pager shows now. */
    private static View currentPage(ViewGroup pager) {
        // A pager lays its pages side by side, so the page in view is the one whose left edge
        // equals the scroll offset. For example, with a 480 px pager, page 2 has left 960. The
        // method returns null while the scroll is between pages.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    private static String toast() {
        // The app's toasts use a custom view, so the text is read from its tv_content and not from
        // the toast's message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void topicsListAllTagsAndOpenOne() throws Exception {
        LoginVOInfo ann = signUp("13900000021", "secret1", "Ann");
        share("A red bag", "包包");
        share("Blue shoes", "鞋子");
        // 帽子 is added as a tag with no share, so it appears only in the full tag list.
        call(BooleanVOInfo.class, cb -> TagApi.addTag("帽子", cb));
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_discover).performClick();
        waitFor("the topics", () -> screen(main).contains("鞋子"));

        // Topics opened from the discover tab show the recommended (all tags) view.
        clickText(main, "更多话题");
        final TopicsActivity topics = next(main, TopicsActivity.class);
        assertTrue(screen(topics).contains("推荐话题"));
        waitFor("all tags", () -> screen(topics).contains("帽子"));
        assertTrue(screen(topics).contains("包包"));

        clickText(topics, "鞋子");
        TagsTestActivity tag = next(topics, TagsTestActivity.class);
        // The page counts its followers, which is still 0 before the click.
        waitFor("the tag's shares", () -> screen(tag).contains("Blue shoes") && screen(tag).contains("0人关注"));
        // 关注了的标签仍在全部话题里
        tag.findViewById(R.id.btn_follow).performClick();
        waitFor("followed", () -> screen(tag).contains("已关注"));
        // Idling delivers the follow result to every open screen before the topics list is checked
        // again.
        ShadowLooper.idleMainLooper();
        assertTrue(screen(topics).contains("鞋子"));
    }

    @Test
    public void myTagsListTheTagsIFollowUntilIUnfollowOne() throws Exception {
        LoginVOInfo ann = signUp("13900000022", "secret1", "Ann");
        share("A red bag", "包包");
        share("Blue shoes", "鞋子");
        share("A hat", "帽子");
        call(BooleanVOInfo.class, cb -> TagApi.addCollectTag("鞋子", cb));
        call(BooleanVOInfo.class, cb -> TagApi.addCollectTag("帽子", cb));
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        // The mine tab's content inflates after the click, so its follow entry is waited for
        // before it is used.
        main.findViewById(R.id.btn_mine).performClick();
        ShadowLooper.idleMainLooper();
        waitFor("my page", () -> main.findViewById(R.id.personal_self_follow) != null);
        main.findViewById(R.id.personal_self_follow).performClick();

        final TopicsActivity topics = next(main, TopicsActivity.class);
        assertTrue(screen(topics).contains("我的标签"));
        waitFor("my tags", () -> screen(topics).contains("鞋子") && screen(topics).contains("帽子"));
        // Only followed tags are listed, so 包包 (shared but not followed) is absent.
        assertFalse(screen(topics).contains("包包"));

        clickText(topics, "帽子");
        final TagsTestActivity tag = next(topics, TagsTestActivity.class);
        waitFor("followed", () -> screen(tag).contains("已关注"));
        tag.findViewById(R.id.btn_follow).performClick();
        // Unfollowing on the tag page removes the tag from the topics screen still open behind it.
        waitFor("unfollowed", () -> !screen(topics).contains("帽子"));
        assertTrue(screen(topics).contains("鞋子"));
    }

    @Test
    public void tagPageShowsBestNewestAndTopUsersLoadsMoreAndFollows() throws Exception {
        LoginVOInfo user = null;
        for (int i = 1; i <= 11; i++) {
            // Each user posts one share under the new session. For example, i = 11 gives the phone
            // number 13900000111 and "User 11". The last user is kept for logIn.
            user = signUp(String.format("139000001%02d", i), "secret1", String.format("User %02d", i));
            share(String.format("Share %02d", i), "包包");
        }
        logIn(user);
        Intent intent = new Intent(context, TagsTestActivity.class).putExtra("tip_name", "包包");
        final TagsTestActivity page = launch(TagsTestActivity.class, intent);
        // Eleven users each sharing once under 包包 gives "11篇分享".
        waitFor("the tag", () -> screen(page).contains("11篇分享") && screen(page).contains("0人关注"));
        assertTrue(screen(page).contains("包包"));

        TabLayout tabs = (TabLayout) page.findViewById(R.id.tags_tab_layout);
        ViewGroup pager = (ViewGroup) page.findViewById(R.id.tags_view_pager);
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            // The target offset for the tab is its page index times the pager width.
            final int left = tab * pager.getWidth();
            // Each pass advances the clock 16 ms and steps the scroller, until the pager rests
            // exactly on the tab's page.
            while (pager.getScrollX() != left) { // the frames a device draws while the pager scrolls
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.computeScroll();
            }
            // The list is taken afresh for each tab, because each tab has its own RecyclerView
            // page.
            final RecyclerView.Adapter list = ((RecyclerView) currentPage(pager)).getAdapter();
            waitFor("the first page of tab " + tab, () -> list.getItemCount() >= 10);
            final int firstPage = list.getItemCount();
            // There are eleven shares and users, so after a first page of 10 the next page adds
            // exactly one row.
            dragUntil("the next page of tab " + tab, pager, -300, () -> list.getItemCount() == firstPage + 1);
        }

        page.findViewById(R.id.btn_follow).performClick();
        // The follower count rises to 1 when the follow succeeds.
        waitFor("followed", () -> screen(page).contains("已关注") && screen(page).contains("1人关注"));
        assertEquals("关注成功", toast());
        // The server's tag list confirms the follow, not just the button.
        assertTrue(tag("包包").isCollect());

        page.findViewById(R.id.btn_follow).performClick();
        waitFor("unfollowed", () -> screen(page).contains("0人关注"));
        // After unfollowing, the button shows its plain label again.
        assertEquals("关注", ((TextView) page.findViewById(R.id.btn_follow)).getText().toString());
        assertFalse(tag("包包").isCollect());
    }

    @Test
    public void aRefusedFollowOrLostNetworkLeavesTheTagPageAsItWas() throws Exception {
        LoginVOInfo ann = signUp("13900000023", "secret1", "Ann");
        share("A red bag", "包包");
        logIn(ann);
        Intent intent = new Intent(context, TagsTestActivity.class).putExtra("tip_name", "包包");
        final TagsTestActivity page = launch(TagsTestActivity.class, intent);
        waitFor("the tag", () -> screen(page).contains("A red bag"));

        // Dropping the cookies ends the session, so the follow call is refused.
        ClipboardHelper.resetCookies(context);
        page.findViewById(R.id.btn_follow).performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("网络不给力，请稍后再试", toast());
        // The refusal leaves the follower count as it was.
        assertTrue(screen(page).contains("0人关注"));
        // The session is restored so that tag() can query the server.
        useSession(ann);
        assertFalse(tag("包包").isCollect());

        server.stop();
        // Resetting the toast record lets the count below start from 0.
        ShadowToast.reset();
        final TagsTestActivity offline = launch(TagsTestActivity.class, intent);
        // Opening the page offline gives exactly three failure toasts, all with the same text.
        waitFor("the failed loads", () -> ShadowToast.shownToastCount() == 3);
        assertEquals("网络不给力，请稍后再试", toast());
        assertFalse(screen(offline).contains("A red bag"));
    }

    @Test
    public void refusedTagsEndTheRefresh() throws Exception {
        logIn(signUp("13900000025", "secret1", "Ann"));
        Intent gone = new Intent(context, TopicsActivity.class).putExtra(TopicsActivity.MY_TOPIC_EXTRA, true)
                .putExtra(TopicsActivity.UID_EXTRA, 1L); // no such user: the stand-in refuses
        // pullToRefresh passes only if the header closes, which here has to happen on a refused
        // answer.
        DiscoverTest.pullToRefresh(launch(TopicsActivity.class, gone).findViewById(R.id.topics_x_refresh_layout));
    }

    @Test
    public void topicsWithoutNetworkKeepTheDiscoverTopics() throws Exception {
        LoginVOInfo ann = signUp("13900000024", "secret1", "Ann");
        share("A red bag", "包包");
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_discover).performClick();
        waitFor("the topics", () -> screen(main).contains("包包"));
        // The server stops after the tab has loaded, so the topics it shows are already on screen.
        server.stop();

        clickText(main, "更多话题");
        final TopicsActivity topics = next(main, TopicsActivity.class);
        View refresh = topics.findViewById(R.id.topics_x_refresh_layout);
        DiscoverTest.pullToRefresh(refresh);
        // The failed refresh keeps the topics handed over from the discover tab.
        assertTrue(screen(topics).contains("包包"));
    }
}
