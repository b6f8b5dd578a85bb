/*
 * Exercises the notification feature from the network to the screen. Accounts are signed up and
 * act on Ann's share through the network APIs. MainActivity is then started with a
 * NotificationService created by hand, whose binder is registered so the app's own bindService
 * reaches it. Each test clicks the notification button and reads the four tabs through tab(),
 * which opens a tab, checks whether its list or its empty page is visible, and flattens the
 * visible texts. kept() reads what ShareContentProvider stores, and answered() waits on the client
 * that watchCalls installs. Later polls are brought on by advancing the main looper by 60 seconds.
 */
package com.garlelia.android.notice;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.DetailActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.PersonalInfoActivity;
import com.garlelia.android.data.ShareContentProvider;
import com.garlelia.android.service.NotificationService;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.HttpClient;
import com.garlelia.netapi.RecommendApi;
import com.garlelia.netapi.ShareApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications: NotificationService fetches the notices, NotificationFragment's four tabs show them. */
public class NoticeTest extends AppTest {

    /**
     * Indexed by tab position, so LISTS[i] must stay in step with the tab order: the tests treat 0
     * as likes, 1 as comments, 2 as recommendations and 3 as fans.
     */
    private static final int[] LISTS = {R.id.good_listview, R.id.comment_listview, R.id.recomment_listview, R.id.fans_listview};

    /**
     * Kept as fields because later assertions compare Bob's and Cat's uids with the UID extra a
     * notice opens.
     */
    private LoginVOInfo ann, bob, cat;
    /**
     * The id addShare returned for Ann's first share, which has no picture; later comments target
     * it.
     */
    private String shareId;
    /**
     * Held so a test can destroy the activity and check that the notice service connection is let
     * go.
     */
    private ActivityController<MainActivity> controller;

    /** The app's http client, watched to know when the service's fetch has been answered. */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Runs before each test, so every request the app makes goes through this client, whose
     * dispatcher answered() inspects.
     */
    @Before
    public void watchCalls() {
        HttpClient.setClient(client);
    }

    /**
     * Only calls already running are counted, so screen(main) comes first and the request is under
     * way before the wait starts; the second screen(main) renders the answered state that later
     * tab() reads see.
     */
    private void answered(MainActivity main) throws InterruptedException {
        screen(main);
        waitFor("the answers", () -> client.dispatcher().runningCallsCount() == 0);
        screen(main);
    }

    /** Ann posts a share; Bob follows her, comments, likes and recommends it; Cat likes and comments on it. */
    private void othersActOnAnnsShare() throws Exception {
        // Calls run as whoever signed up last, so Bob's four actions follow his sign-up and Cat's
        // two follow hers.
        ann = signUp("13800000071", "pw", "Ann");
        // getData() of the StringVOInfo answer is the new share's id; the share carries no
        // pictures and no tag.
        shareId = call(StringVOInfo.class, cb -> ShareApi.addShare("A bag from the market", SharePrivilege.DEFAULT,
                Collections.<Picture>emptyList(), null, cb)).getData();
        bob = signUp("13800000072", "pw", "Bob");
        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(ann.getData().getUid(), cb));
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addComment(0, shareId, "Where is it from?", cb));
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood(shareId, cb));
        call(BooleanVOInfo.class, cb -> RecommendApi.recommend(shareId, "Worth a look", cb));
        cat = signUp("13800000073", "pw", "Cat");
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood(shareId, cb));
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addComment(0, shareId, "Love it", cb));
    }

    /**
     * The app started logged in. Robolectric runs no service process: the service is created as Android would
     * (onCreate, onBind with the intent) and its binder is what the app's own bindService call connects to.
     */
    private MainActivity start(LoginVOInfo me) {
        // Logging in comes before the activity is built, so MainActivity starts as the logged-in
        // user.
        logIn(me);
        long uid = me.getData().getUid();
        Intent bind = new Intent(context, NotificationService.class).putExtra(NotificationService.EXTRA_UID, uid);
        NotificationService service = Robolectric.buildService(NotificationService.class, bind).create().get();
        // Without this, Robolectric would have no binder to hand to MainActivity's bindService for
        // the NotificationService component.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, NotificationService.class), service.onBind(bind));
        // setup() takes the activity through create, start and resume, which is where the bind is
        // made.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Intent bound = shadowOf((Application) context).getNextStartedService();
        assertEquals(NotificationService.class.getName(), bound.getComponent().getClassName());
        assertEquals(uid, bound.getLongExtra(NotificationService.EXTRA_UID, 0));
        return main;
    }

    /** What ShareContentProvider holds for the notification tab. */
    private String kept() {
        // The projection names the notification column. The result is null when there is no cursor
        // or no row, otherwise the first column of the first row.
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://" + ShareContentProvider.AUTHORITY),
                new String[]{"notification"}, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(0);
    }

    private static void openTab(MainActivity main, int tab) {
        // Child 0 of the TabLayout holds the tab views, so getChildAt(tab) is the tab at that
        // position.
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tags_tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        screen(main);
    }

    /** The visible rows of a tab's list, or "empty page" when its empty page shows instead. */
    private static String tab(MainActivity main, int tab) {
        // The tab is clicked first so that its list is the one shown before it is read.
        openTab(main, tab);
        RecyclerView list = (RecyclerView) main.findViewById(LISTS[tab]);
        // The empty page is looked up under the list's parent, so each tab finds its own page
        // rather than another tab's.
        View page = ((View) list.getParent()).findViewById(R.id.default_layout);
        // Exactly one of the two shows: a hidden list requires a visible empty page, and a shown
        // list requires a gone one.
        if (list.getVisibility() != View.VISIBLE) {
            assertEquals(View.VISIBLE, page.getVisibility());
            return "empty page";
        }
        assertEquals(View.GONE, page.getVisibility());
        // For example, a single recommendation row whose visible texts are "Bob" and "Worth a
        // look" yields "Bob Worth a look |".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), sb);
            sb.append('|');
        }
        return sb.toString();
    }

    /**
     * Walks depth first and appends each TextView, including its subclasses, followed by a space.
     * Only the TextView's own visibility is checked, so a visible text inside a hidden parent is
     * still included.
     */
    private static void texts(View view, StringBuilder sb) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void noticesReachTheFourTabsAndAreKept() throws Exception {
        // Each tab() call clicks the tab again, so the message argument and the checked value read
        // the same screen twice.
        othersActOnAnnsShare();
        final MainActivity main = start(ann);
        // The recommendation text is waited for in the provider, so the fetch has been stored
        // before any tab is read.
        waitFor("the notices kept", () -> kept() != null && kept().contains("Worth a look"));

        main.findViewById(R.id.btn_notification).performClick();
        screen(main);
        // The likes row joins the share's text, the later liker Cat, and a count of 2 for both
        // likers.
        assertTrue(tab(main, 0), tab(main, 0).contains("A bag from the market Cat 等2人赞了"));
        assertTrue(tab(main, 1), tab(main, 1).contains("Bob Where is it from?") && tab(main, 1).contains("Cat Love it"));
        assertTrue(tab(main, 2), tab(main, 2).contains("Bob Worth a look"));
        // Bob followed Ann, so the fans row starts with his name.
        assertTrue(tab(main, 3), tab(main, 3).startsWith("Bob"));
    }

    @Test
    public void emptyTabsShowTheirEmptyPageUntilAPollBringsNotices() throws Exception {
        // A fresh Ann with no followers, likes, comments or recommendations.
        ann = signUp("13800000074", "pw", "Ann");
        final MainActivity main = start(ann);
        main.findViewById(R.id.btn_notification).performClick();
        answered(main);
        // Even with nothing to show, the answered fetch is stored; its fans_list key is in the
        // provider.
        assertTrue(kept(), kept().contains("fans_list"));
        for (int i = 0; i < 4; i++) {
            assertEquals("empty page", tab(main, i));
        }

        // Signing up Bob switches the session to him, so the follow is his.
        signUp("13800000075", "pw", "Bob");
        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(ann.getData().getUid(), cb));
        // The session goes back to Ann before the next poll, so that poll fetches her notices.
        useSession(ann);
        // Advancing the main looper by 60 seconds brings on the service's next poll.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        answered(main);
        assertTrue(tab(main, 3), tab(main, 3).startsWith("Bob"));
        // Only the fans tab gained a row; the likes tab keeps its empty page.
        assertEquals("empty page", tab(main, 0));

        // the stand-in goes away: the next poll fails and the tabs keep what they show
        server.stop();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        answered(main);
        // After the failed poll, Bob's fans row is still shown.
        assertTrue(tab(main, 3), tab(main, 3).startsWith("Bob"));
    }

    @Test
    public void aRefusedFetchShowsNothingAndKeepsNothing() throws Exception {
        othersActOnAnnsShare();
        // Ann's session id is replaced before start(), so the app and service use it; the
        // assertions below expect that fetch to be refused.
        ann.getData().setSession_id("0000");
        final MainActivity main = start(ann);
        main.findViewById(R.id.btn_notification).performClick();
        answered(main);
        assertEquals("", kept());
        for (int i = 0; i < 4; i++) {
            assertEquals("empty page", tab(main, i));
        }
        // the app closes: the tab lets go of the notice service
        controller.destroy();
        // Destroying the activity must unbind it, leaving no bound service connection.
        assertTrue(shadowOf((Application) context).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aNoticeOpensWhatItIsAbout() throws Exception {
        othersActOnAnnsShare();
        final MainActivity main = start(ann);
        main.findViewById(R.id.btn_notification).performClick();
        answered(main);
        // Tabs 0 to 2 are the like, comment and recommendation tabs. Each of their first rows
        // opens the share's detail, which shows Ann and the share's text but not the
        // recommendation text.
        for (int i = 0; i < 3; i++) {
            tab(main, i);
            ((RecyclerView) main.findViewById(LISTS[i])).getChildAt(0).performClick();
            // next() takes the started activity from main, so each loop pass reads the detail
            // opened by its own click.
            DetailActivity detail = next(main, DetailActivity.class);
            String text = screen(detail);
            assertTrue(text, text.contains("Ann") && text.contains("A bag from the market") && !text.contains("Worth a look"));
        }
        tab(main, 3);
        ((RecyclerView) main.findViewById(R.id.fans_listview)).getChildAt(0).performClick();
        PersonalInfoActivity bobsPage = next(main, PersonalInfoActivity.class);
        // The fans row opens Bob's personal page, which fills in only once its data arrives, hence
        // the wait.
        waitFor("Bob's page", () -> screen(bobsPage).contains("Bob"));

        // the name in a comment or recommendation notice opens the page of whoever commented or recommended
        assertEquals(cat.getData().getUid(), profileOpened(main, 1));
        assertEquals(bob.getData().getUid(), profileOpened(main, 2));
    }

    /**
     * Clicks the user name in the tab's first row and returns the UID extra of the activity that
     * click started, or 0 if there is none.
     */
    private static long profileOpened(MainActivity main, int tab) {
        tab(main, tab);
        ((RecyclerView) main.findViewById(LISTS[tab])).getChildAt(0).findViewById(R.id.notification_comment_user_name).performClick();
        return shadowOf(main).getNextStartedActivity().getLongExtra("UID", 0);
    }

    @Test
    public void aRowShowingAPictureShowsNoneForANoticeOnAShareWithout() throws Exception {
        // Ann then adds a second share with one picture, and Bob comments on it, so the newest
        // comment row is about a share that has a picture.
        othersActOnAnnsShare();
        useSession(ann);
        Picture picture = new Picture();
        // A path-only url is enough, because the test checks only whether the row has a drawable.
        picture.setUrl("/picture/bag.png");
        String pictured = call(StringVOInfo.class, cb -> ShareApi.addShare("A red bag", SharePrivilege.DEFAULT,
                Collections.singletonList(picture), null, cb)).getData();
        useSession(bob);
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addComment(0, pictured, "Nice colour", cb));
        final MainActivity main = start(ann);
        main.findViewById(R.id.btn_notification).performClick();
        answered(main);
        assertTrue(tab(main, 1), tab(main, 1).startsWith("Bob Nice colour"));
        // The row for the pictured share shows a thumbnail.
        assertTrue(thumbnail(main) != null);

        useSession(cat);
        // Cat comments on Ann's first share, which has no picture, and the next poll puts her
        // comment on top.
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addComment(0, shareId, "Still love it", cb));
        useSession(ann);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        answered(main);
        assertTrue(tab(main, 1), tab(main, 1).startsWith("Cat Still love it"));
        // The top row now belongs to a picture-less share, so its icon must hold no drawable left
        // over from the earlier row.
        assertEquals(null, thumbnail(main));
    }

    /**
     * Returns the drawable of the first comment row's header icon, which is null when that row
     * shows no picture.
     */
    private static Object thumbnail(MainActivity main) {
        View row = ((RecyclerView) main.findViewById(R.id.comment_listview)).getChildAt(0);
        return ((ImageView) row.findViewById(R.id.comment_detail_header_icon)).getDrawable();
    }
}
