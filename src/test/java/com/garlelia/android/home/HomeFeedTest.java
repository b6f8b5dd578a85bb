/*
 * Checks the home tab's feed by building users, follows, shares and a wish list on the server
 * through the HomeTestBase helpers, then launching MainActivity and scanning its list for cards by
 * text. After each signUp the calls act as that new user, so the order of sign-ups, follows and
 * posts decides who owns what. useSession switches that user explicitly, and logIn sets who the
 * app starts as.
 */
package com.garlelia.android.home;

import android.view.View;
import android.widget.ListView;

import com.garlelia.android.R;
import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.WelComeActivity;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.ShareApi;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home feed: the shares the stand-in holds as cards, the interest cards, pull to refresh, load more. */
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void loggedInFeedRefreshAndLoadMore() throws Exception {
        // Cat signs up before Ann, so the follow below is Ann following Cat, which later makes Cat
        // a suggested person for Bob.
        LoginVOInfo cat = signUp("13900000103", "secret1", "Cat");
        LoginVOInfo ann = signUp("13900000101", "secret1", "Ann");
        follow(cat.getData().getUid());
        // Ten older text shares push the earliest one, "Old 1 share", past the first page, so it
        // only shows after loading more.
        for (int i = 1; i <= 10; i++) {
            share("Old " + i + " share", "", false);
        }
        share("A red bag", "包包", true);
        inventory("Ann's wish list", "Blue shoes");
        // Bob signs up last and follows Ann, so her shares and wish list reach his feed.
        LoginVOInfo bob = signUp("13900000102", "secret1", "Bob");
        follow(ann.getData().getUid());
        logIn(bob);

        final MainActivity main = home("Ann's wish list");
        assertNotNull(card(main, "Blue shoes"));
        assertEquals(View.VISIBLE, inCard(main, "A red bag", R.id.img_picture).getVisibility());
        assertEquals(View.GONE, inCard(main, "Old 10 share", R.id.img_picture).getVisibility());
        assertNull(card(main, "Old 1 share"));
        // 你可能感兴趣的人：Ann 关注的 Cat；关掉这张卡片
        assertTrue(shows(card(main, string(main, R.string.homepage_interest_user)), "Cat"));
        // card scans the whole list, so the null check after the click proves the suggestion card
        // is gone everywhere.
        inCard(main, string(main, R.string.homepage_interest_user), R.id.img_delete).performClick();
        assertNull(card(main, "Cat"));

        // The new share is posted as Ann, then the session goes back to Bob so any later call acts
        // as him.
        useSession(ann);
        share("Fresh from Ann", "", false);
        useSession(bob);
        ListView list = list(main);
        list.setSelection(0);
        screen(main);
        drag(main.findViewById(R.id.refreshView), 400);
        waitFor("the refresh", () -> card(main, "Fresh from Ann") != null);

        // 上拉加载下一页：剩下的心得和你可能感兴趣的标签
        list.setSelection(list.getCount() - 1);
        screen(main);
        // A negative dy drags upward; with the list at its last row this asks for the next page.
        drag(main.findViewById(R.id.refreshView), -400);
        waitFor("the second page", () -> card(main, "Old 1 share") != null);
        assertTrue(shows(card(main, string(main, R.string.homepage_interest_tag)), "包包"));
    }

    @Test
    public void guestFeed() throws Exception {
        LoginVOInfo ann = signUp("13900000101", "secret1", "Ann");
        share("Public bag", "包包", true);
        // A friends-only share next to the public one, to show a guest sees only public shares.
        call(cb -> ShareApi.addShare("Friends only", SharePrivilege.FRIEND, new ArrayList<Picture>(), "", cb));
        signUp("13900000102", "secret1", "Bob");
        // Bob following Ann gives her one follower, which the guest's suggestion card shows.
        follow(ann.getData().getUid());

        WelComeActivity welcome = launch(WelComeActivity.class);
        welcome.findViewById(R.id.btn_look).performClick();
        final MainActivity main = next(welcome, MainActivity.class);
        waitFor("the guest feed", () -> card(main, "Public bag") != null);
        assertNull(card(main, "Friends only"));
        // 粉丝最多的人
        assertTrue(shows(card(main, string(main, R.string.homepage_interest_user)), "1个粉丝"));
        // 看看可以，点赞要先登录
        inCard(main, "Public bag", R.id.tv_good).performClick();
        next(main, LoginActivity.class);
    }

    @Test
    public void emptyFeed() throws Exception {
        logIn(signUp("13900000101", "secret1", "Ann"));
        final MainActivity main = launch(MainActivity.class);
        // Ann has no follows and no shares, so the empty layout replaces the list.
        waitFor("the empty feed", () -> main.findViewById(R.id.layout_empty).isShown());
        assertEquals(View.GONE, list(main).getVisibility());
    }
}
