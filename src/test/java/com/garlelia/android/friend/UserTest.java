/*
 * Exercises the user list screen and another user's personal page against the test server, one
 * scenario per test. Each test first builds accounts and follow or share data through the network
 * API helpers, then logs in and launches an activity with an Intent. It drives that activity by
 * clicking views or by simulated drags. It then checks the rendered screen text, or asks the
 * server again until it agrees. The private helpers handle bulk sign-up, finger drags, reading a
 * user's homepage data and finding a share card in the page's list.
 */
package com.garlelia.android.friend;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.CommendActivity;
import com.garlelia.android.activity.PersonalInfoActivity;
import com.garlelia.android.activity.RecommendActivity;
import com.garlelia.android.activity.UserListActivity;
import com.garlelia.android.view.SelectionListLayout;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.UserHomepageVOInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.HomepageApi;
import com.garlelia.netapi.ShareApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.garlelia.android.friend.FriendTest.waitForServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserTest extends AppTest {

    /**
     * Signs up count users whose phone is prefix plus a two-digit index and whose name is "User"
     * plus the index; for example prefix "139000014" with count 12 gives "13900001400" to
     * "13900001411", named User0 to User11.
     */
    private LoginVOInfo[] users(String prefix, int count) throws InterruptedException {
        LoginVOInfo[] users = new LoginVOInfo[count];
        for (int i = 0; i < count; i++) {
            users[i] = signUp(prefix + String.format("%02d", i), "secret1", "User" + i);
        }
        return users;
    }

    /** A finger dragging the list: down pulls to refresh, up at the end loads more. */
    private static void drag(View view, float dy) {
        // All events share downTime t, and the event times step by 1000 ms, so the gesture reads
        // as a slow drag rather than a fling.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six MOVE steps each add dy/6 to y; for dy = -600 the finger rises 100 px per step and
        // ends 600 px above the centre.
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, x, y + dy * i / 6, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 7000, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs the work the gesture posted to the main looper before the caller starts polling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the user's homepage from the server (page 0, size 10); the tests use it for the follow
     * flag and remark that the server currently holds for the logged-in viewer.
     */
    private UserHomepageVOInfo homepage(LoginVOInfo user) throws InterruptedException {
        return call(UserHomepageVOInfo.class, cb -> HomepageApi.getHomepage(user.getData().getUid(), 0, 10, cb));
    }

    @Test
    public void followsWithRefreshAndLoadMore() throws Exception {
        // The others are signed up before Ann, and the follow calls run after Ann's signUp, so the
        // test expects all twelve follows to belong to Ann.
        LoginVOInfo[] others = users("139000014", 12);
        LoginVOInfo ann = signUp("13900001499", "secret1", "Ann");
        for (LoginVOInfo other : others) {
            call(cb -> FollowApi.addFollow(other.getData().getUid(), cb));
        }
        logIn(ann);

        // FUNCTION_ID 1 is the list of users that UID follows, as the checks below expect.
        Intent follows = new Intent(context, UserListActivity.class)
                .putExtra("UID", ann.getData().getUid()).putExtra("FUNCTION_ID", 1);
        final UserListActivity list = launch(UserListActivity.class, follows);
        final RecyclerView view = (RecyclerView) list.findViewById(R.id.user_list_view);
        // Twelve follows with a first page of ten: the second page must add exactly two more.
        waitFor("the first page", () -> view.getAdapter().getItemCount() == 10);
        // Scrolls to the last loaded row so that the upward drag happens at the end of the list
        // and loads more, not refreshes.
        view.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list.findViewById(R.id.user_list_refresh_layout), -600);
        waitFor("the next page", () -> view.getAdapter().getItemCount() == 12);

        // Ann unfollows User0, which leaves eleven; a refresh should reset to a first page of ten
        // without User0.
        call(cb -> FollowApi.deleteFollow(others[0].getData().getUid(), cb));
        view.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(list.findViewById(R.id.user_list_refresh_layout), 600);
        waitFor("the refreshed list", () -> view.getAdapter().getItemCount() == 10 && !screen(list).contains("User0\n"));
    }

    @Test
    public void fansAndMutualFriends() throws Exception {
        LoginVOInfo[] others = users("139000015", 2);
        LoginVOInfo ann = signUp("13900001599", "secret1", "Ann");
        // Ann follows only User0, while both others follow Ann below, so both are fans and only
        // User0 is a mutual friend.
        call(cb -> FollowApi.addFollow(others[0].getData().getUid(), cb));
        for (LoginVOInfo other : others) {
            // Each follow of Ann must be made in that user's own session.
            useSession(other);
            call(cb -> FollowApi.addFollow(ann.getData().getUid(), cb));
        }
        logIn(ann);

        // FUNCTION_ID 2 lists the users who follow UID.
        Intent fans = new Intent(context, UserListActivity.class)
                .putExtra("UID", ann.getData().getUid()).putExtra("FUNCTION_ID", 2);
        final UserListActivity fanList = launch(UserListActivity.class, fans);
        waitFor("the fans", () -> screen(fanList).contains("User1"));
        assertTrue(screen(fanList).contains("User0"));

        // FUNCTION_ID 3 lists mutual friends; User1 follows Ann but Ann does not follow back, so
        // User1 must not appear.
        Intent friends = new Intent(context, UserListActivity.class)
                .putExtra("UID", ann.getData().getUid()).putExtra("FUNCTION_ID", 3);
        final UserListActivity friendList = launch(UserListActivity.class, friends);
        waitFor("the mutual friends", () -> screen(friendList).contains("User0"));
        assertFalse(screen(friendList).contains("User1"));
    }

    @Test
    public void anotherUsersPage() throws Exception {
        // Sign-up order matters: each addFollow right after a signUp is expected to run as the
        // user just signed up, so Bob and then Ann both follow Cat.
        LoginVOInfo cat = signUp("13900001603", "secret1", "Cat");
        LoginVOInfo bob = signUp("13900001601", "secret1", "Bob");
        call(cb -> FollowApi.addFollow(cat.getData().getUid(), cb));
        LoginVOInfo ann = signUp("13900001602", "secret1", "Ann");
        call(cb -> FollowApi.addFollow(cat.getData().getUid(), cb));
        logIn(ann);

        Intent page = new Intent(context, PersonalInfoActivity.class).putExtra("UID", bob.getData().getUid());
        final PersonalInfoActivity personal = launch(PersonalInfoActivity.class, page);
        waitFor("Bob's page", () -> screen(personal).contains("Bob"));
        // 我们有1位共同好友：Ann 和 Bob 都关注的 Cat
        personal.findViewById(R.id.personal_user_layout).performClick();
        final UserListActivity shared = next(personal, UserListActivity.class);
        waitFor("the shared follows", () -> screen(shared).contains("Cat"));

        // The same ImageView toggles follow and unfollow; the test checks the server first, then
        // the drawable the page switched to.
        final ImageView follow = (ImageView) personal.findViewById(R.id.personal_funtion_follow);
        follow.performClick();
        waitForServer("follow", () -> homepage(bob).getData().isFollow());
        waitFor("the followed button", () -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.btn_followed);

        // The title-bar button opens a popup whose content is a SelectionListLayout; its third
        // child opens the remark dialog.
        personal.findViewById(R.id.txt_right_image).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SelectionListLayout items = (SelectionListLayout) menu.getContentView();
        items.getChildAt(2).performClick();
        EditText remark = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_inputarea);
        remark.setText("Bob from school");
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_dialog_ok).performClick();
        // The remark is read back from Bob's homepage as seen by Ann.
        waitForServer("the remark", () -> "Bob from school".equals(homepage(bob).getData().getRemark()));

        // A second click on the now-followed button unfollows.
        follow.performClick();
        waitForServer("unfollow", () -> !homepage(bob).getData().isFollow());
    }

    /** The card of the page's list that shows this share, as the list draws it. */
    private static TextView card(PersonalInfoActivity page, String content, int id) {
        // Builds each row through the adapter's getView instead of reading visible children, so
        // cards scrolled off screen are found too; adapter positions include header views, hence
        // the starting index.
        ListView list = (ListView) page.findViewById(R.id.personal_function_list);
        for (int i = list.getHeaderViewsCount(); ; i++) {
            View card = list.getAdapter().getView(i, null, list);
            if (content.equals(((TextView) card.findViewById(R.id.tv_text_content)).getText().toString())) {
                return (TextView) card.findViewById(id);
            }
        }
    }

    @Test
    public void commentAndRecommendOnAnotherUsersPageThenRefreshWithoutNetwork() throws Exception {
        LoginVOInfo bob = signUp("13900001611", "secret1", "Bob");
        // more shares than a screen shows: a pull down at the top refreshes the page without loading more
        for (String content : new String[]{"Bag 1", "Bag 2", "Bag 3", "A red bag", "A blue bag"}) {
            Picture picture = new Picture();
            // The picture URL only varies with the text's length, for example "Bag 1" gives
            // "/picture/5.png" and "A red bag" gives "/picture/9.png".
            picture.setUrl("/picture/" + content.length() + ".png");
            call(cb -> ShareApi.addShare(content, SharePrivilege.DEFAULT, Collections.singletonList(picture), "", cb));
        }
        logIn(signUp("13900001612", "secret1", "Ann"));
        Intent page = new Intent(context, PersonalInfoActivity.class).putExtra("UID", bob.getData().getUid());
        final PersonalInfoActivity personal = launch(PersonalInfoActivity.class, page);
        waitFor("Bob's shares", () -> screen(personal).contains("A red bag"));

        card(personal, "A red bag", R.id.tv_commend).performClick();
        screen(personal);
        CommendActivity commend = next(personal, CommendActivity.class);
        ((EditText) commend.findViewById(R.id.et_content)).setText("Nice one");
        commend.findViewById(R.id.tv_send).performClick();
        // A card's comment label shows the count once one exists; the untouched "A blue bag" card
        // must still show the plain R.string.comment label.
        waitFor("the comment", () -> "1".equals(card(personal, "A red bag", R.id.tv_commend).getText().toString()));
        assertEquals(context.getString(R.string.comment), card(personal, "A blue bag", R.id.tv_commend).getText().toString());

        card(personal, "A red bag", R.id.tv_recommend).performClick();
        screen(personal);
        final RecommendActivity recommend = next(personal, RecommendActivity.class);
        // Confirming on the recommend screen should turn the red bag's recommend label to "1",
        // while the blue bag keeps the R.string.recomment label.
        recommend.findViewById(R.id.txt_common_add).performClick();
        waitFor("the recommendation", () -> "1".equals(card(personal, "A red bag", R.id.tv_recommend).getText().toString()));
        assertEquals(context.getString(R.string.recomment), card(personal, "A blue bag", R.id.tv_recommend).getText().toString());

        // Clears earlier toasts so that the check below can only match a toast shown after the
        // server stops.
        ShadowToast.reset();
        server.stop();
        // A downward drag on the list triggers a refresh; with the server stopped, the page is
        // expected to show the R.string.net_fail toast.
        drag(personal.findViewById(R.id.personal_function_list), 600);
        waitFor("the failure notice", () -> context.getString(R.string.net_fail).equals(FriendTest.toast()));
    }
}
