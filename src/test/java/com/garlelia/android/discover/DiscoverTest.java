/*
 * Robolectric tests that drive the discover tab, its more-hot-posts screen and the banner and
 * topic links through real clicks and touch drags. Each test first seeds data through the app's
 * netapi calls (via call) under the session signUp leaves, then logs in, launches MainActivity and
 * switches to the tab. The tests then poll the screen text with waitFor until the expected rows
 * appear. The static helpers share, drag, dragUntil, find, clickText and pullToRefresh are also
 * imported by TagPagesTest. Calling server.stop makes later loads fail, which the offline tests
 * use.
 */
package com.garlelia.android.discover;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.MoreHotPostActivity;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.model.CurrencyType;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.ShareApi;
import com.garlelia.netapi.TreasureInventoryApi;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab (banner, topics, hot shares, pull to refresh, load more) and its more hot posts. */
public class DiscoverTest extends AppTest {

    /** A public share with one picture and a tag, by whoever the session is. */
    static void share(String content, String tag) throws InterruptedException {
        // The picture path comes from the content's hash, so the same content always maps to the
        // same path.
        Picture picture = new Picture();
        picture.setUrl("/picture/" + Math.abs(content.hashCode()) + ".png");
        // The raw answer is only checked for the quoted "success" token, not parsed into a
        // response object.
        assertTrue(call(cb -> ShareApi.addShare(content, SharePrivilege.DEFAULT,
                Collections.singletonList(picture), tag, cb)).contains("\"success\""));
    }

    /** Ann with twelve shares (Share 12 the newest), logged in on the discover tab. */
    private MainActivity discover() throws Exception {
        // The twelve shares below are posted under the session signUp leaves, and logIn then puts
        // Ann on the device.
        LoginVOInfo ann = signUp("13900000011", "secret1", "Ann");
        for (int i = 1; i <= 12; i++) {
            // Every third share (Share 03, 06, 09, 12) gets 鞋子 and the other eight get 包包. The
            // %02d keeps names distinct as substrings, so "Share 01" is not found inside "Share
            // 12".
            share(String.format("Share %02d", i), i % 3 == 0 ? "鞋子" : "包包");
        }
        logIn(ann);
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_discover).performClick();
        // 鞋子 only shows once the topics answer has been bound, so this is the signal that the tab
        // has loaded.
        waitFor("the topics", () -> screen(main).contains("鞋子"));
        return main;
    }

    /** A slow finger drag over the view from its middle, by dy pixels (up when negative). */
    static void drag(View view, int dy) {
        // Every event's time is an offset from t, so the gesture spans two seconds on the uptime
        // clock.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Coordinates are relative to the view, so the finger starts at its centre.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves adds a tenth of dy 100 ms apart. For example, dy -300 moves by
            // -30 px per step and ends at y-300.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The finger is lifted a second after the last move, at the final offset.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Drags until the condition holds (answers from the stand-in included). */
    static void dragUntil(String what, View view, int dy, BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each drag, so nothing is dragged if it already holds, and
        // at most 30 drags are made.
        for (int i = 0; i < 30 && !condition.getAsBoolean(); i++) {
            drag(view, dy);
            // This gives waitFor one pass with a condition that holds at once, before the sleep
            // and the main-looper idle let answers posted to the main thread be bound.
            waitFor("the list", () -> true);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // If 30 drags did not bring the condition about, this final wait still gives it time and
        // reports a failure under the given name.
        waitFor(what, condition);
    }

    /** Clicks the view showing exactly this text, or the nearest parent that listens for clicks. */
    static void clickText(Activity activity, String text) {
        // The search starts at the decor view, so dialogs and other windows are not searched.
        View view = find(activity.getWindow().getDecorView(), text);
        // The failure message includes the whole screen text, to show what was visible instead.
        assertTrue("no " + text + " in " + screen(activity), view != null);
        // Labels usually have no listener of their own, so the click goes to the first ancestor
        // that has one, such as the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work the click posts, such as starting an activity, before the caller
        // checks for it.
        ShadowLooper.idleMainLooper();
    }

    /** The visible view under this one showing exactly this text, or null. */
    static View find(View view, String text) {
        // GONE and INVISIBLE subtrees are skipped whole, so hidden text never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact, not a substring, and the search returns the first hit in depth-first
        // child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pulls the list down at its top: the header opens for a refresh and closes once the answer or error is in. */
    static void pullToRefresh(View refreshLayout) throws InterruptedException {
        // A 400 px drag down from the middle of the layout is enough to open the header when the
        // list is at its top.
        drag(refreshLayout, 400);
        // The header is taken to be the layout's first child, and its height is read from its
        // layout params.
        final View header = ((ViewGroup) refreshLayout).getChildAt(0);
        // A non-zero height right after the drag shows that a refresh was started.
        assertTrue("no refresh", header.getLayoutParams().height > 0);
        // The height goes back to 0 both after an answer and after a failure, so this wait covers
        // both paths.
        waitFor("the refresh to end", () -> header.getLayoutParams().height == 0);
    }

    @Test
    public void discoverShowsBannerTopicsAndHotSharesRefreshesAndLoadsMore() throws Exception {
        final MainActivity main = discover();
        View refresh = main.findViewById(R.id.discover_x_refresh_layout);
        assertTrue(screen(main).contains("包包"));

        // With ten shares to a page, newest first, the first page ends at Share 03, so Share 01
        // needs the next page.
        dragUntil("the first page", refresh, -300, () -> screen(main).contains("Share 03"));
        dragUntil("the next page", refresh, -300, () -> screen(main).contains("Share 01"));

        // The fresh share carries a new tag, 帽子, which can only appear after a refresh.
        share("Fresh one", "帽子");
        View list = main.findViewById(R.id.dicover_hot_postlist_view);
        // Dragging down until the list cannot scroll further up puts it at its top, which
        // pullToRefresh needs.
        dragUntil("the top", refresh, 300, () -> !list.canScrollVertically(-1));
        pullToRefresh(refresh);
        // The topics are reloaded by the same refresh, so the new tag shows.
        assertTrue(screen(main).contains("帽子"));
        dragUntil("the refreshed list", refresh, -300, () -> screen(main).contains("Fresh one"));

        // After the refresh, the banner leads to the page of the newest share's tag.
        main.findViewById(R.id.discover_banner_image).performClick();
        TagsTestActivity banner = next(main, TagsTestActivity.class);
        assertTrue(screen(banner).contains("帽子"));

        // Clicking the topic label goes to its row's listener through clickText.
        clickText(main, "鞋子");
        TagsTestActivity topic = next(main, TagsTestActivity.class);
        // The 鞋子 page lists Share 12, the newest of the four shares with that tag.
        waitFor("the tag's shares", () -> screen(topic).contains("Share 12"));
    }

    /** A tablet: the drag that reaches the list's end starts while its header (position 0) still shows. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void hotSharesLoadMoreWhileTheHeaderShows() throws Exception {
        // On this tall screen the whole first page fits with the header, so the drag to the end
        // starts with position 0 still on screen.
        final MainActivity main = discover();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.dicover_hot_postlist_view);
        dragUntil("the end", main.findViewById(R.id.discover_x_refresh_layout), -350, () -> !list.canScrollVertically(1));
        // 13 is the header plus all twelve shares (1 + 10 from the first page + 2 from the
        // second).
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void moreHotPostsContinueTheDiscoverPagesAndRefresh() throws Exception {
        final MainActivity main = discover();
        // The link opens MoreHotPostActivity, which starts from the discover tab's shares.
        clickText(main, "更多热门");
        final MoreHotPostActivity more = next(main, MoreHotPostActivity.class);
        final ListView list = (ListView) more.findViewById(R.id.more_hotpost_list_view);
        View refresh = more.findViewById(R.id.more_hotpost_x_refresh_layout);
        assertTrue(screen(more).contains("热门心得"));
        assertTrue(screen(more).contains("Share 12"));
        // The first page holds ten shares, Share 12 down to Share 03.
        assertEquals(10, list.getAdapter().getCount());

        // The next page adds the last two, for 12 in all.
        dragUntil("the next page", refresh, -300, () -> list.getAdapter().getCount() == 12);
        dragUntil("the last share", refresh, -300, () -> screen(more).contains("Share 01"));

        share("Fresh one", "帽子");
        dragUntil("the top", refresh, 300, () -> !list.canScrollVertically(-1));
        pullToRefresh(refresh);
        assertTrue(screen(more).contains("Fresh one"));
        // A refresh loads only the first page again, so 13 shares still show as 10 rows.
        assertEquals(10, list.getAdapter().getCount());

        server.stop();
        pullToRefresh(refresh);
        // With the server stopped the refresh fails, and the rows it already had are kept.
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void moreHotPostsShowAnInventorysItemsWithoutComments() throws Exception {
        LoginVOInfo ann = signUp("13900000011", "secret1", "Ann");
        // addTreasure answers with the new item's id in getData, which is then placed in the
        // inventory's item list.
        String shoes = call(StringVOInfo.class, cb -> TreasureInventoryApi.addTreasure("Blue shoes", "", CurrencyType.RMB,
                99, Collections.<String>emptyList(), cb)).getData();
        call(cb -> TreasureInventoryApi.addInventory("Wish list", "", SharePrivilege.DEFAULT,
                Collections.singletonList("鞋子"), Collections.singletonList(shoes), cb));
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_discover).performClick();
        waitFor("the topics", () -> screen(main).contains("鞋子"));
        clickText(main, "更多热门");
        // The inventory's item name shows among the hot posts.
        assertTrue(screen(next(main, MoreHotPostActivity.class)).contains("Blue shoes"));
    }

    @Test
    public void withoutNetworkTheRefreshEndsAndNothingOpens() throws Exception {
        LoginVOInfo ann = signUp("13900000011", "secret1", "Ann");
        share("Share 01", "包包");
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        // Stopping the server before the tab opens makes every discover load fail.
        server.stop();
        main.findViewById(R.id.btn_discover).performClick();
        ShadowLooper.idleMainLooper();
        View refresh = main.findViewById(R.id.discover_x_refresh_layout);
        pullToRefresh(refresh);
        // No topic was ever bound, so the tag text is absent.
        assertFalse(screen(main).contains("包包"));

        // Each of these three clicks starts nothing while nothing has loaded.
        // getNextStartedActivity would return the first activity any of them had started.
        clickText(main, "更多话题");
        clickText(main, "更多热门");
        main.findViewById(R.id.discover_banner_image).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void withoutAPictureThereIsNoBannerToOpen() throws Exception {
        LoginVOInfo ann = signUp("13900000011", "secret1", "Ann");
        // The share is posted with an empty picture list, so no banner picture exists.
        call(cb -> ShareApi.addShare("Words only", SharePrivilege.DEFAULT, Collections.<Picture>emptyList(), "包包", cb));
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_discover).performClick();
        waitFor("the topics", () -> screen(main).contains("包包"));
        main.findViewById(R.id.discover_banner_image).performClick();
        // A null here means the banner click started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
