/*
 * Robolectric tests for the friends tab and the screens it leads to: search, phone contacts, SMS
 * invites, people one may know, the same-school list and the friend-type lists. Each test signs
 * users up and links them through the app's netapi calls (follows, tags, schools), logs one in and
 * drives the screens by clicks. It then checks both the screen and, through waitForServer, the
 * server's follow state. PhoneContacts is registered as the contacts provider so that
 * contact-based screens have a phone book to read. The class-level qualifier gives a screen tall
 * enough to lay out the lists under the tab's header.
 */
package com.garlelia.android.friend;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.ActivityInviteContact;
import com.garlelia.android.activity.ActivityKnowUser;
import com.garlelia.android.activity.AddContactActivity;
import com.garlelia.android.activity.AllFriendListActivity;
import com.garlelia.android.activity.FriendSearchActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.MoreFriendTypesActivity;
import com.garlelia.android.activity.SameInfoActivity;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.model.ContactsForm;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.DiscoverApi;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.netapi.TagApi;
import com.garlelia.netapi.UserEditApi;
import com.umeng.socialize.ShareAction;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists under the friends tab's header are laid out. */
@Config(qualifiers = "w480dp-h1600dp")
public class FriendTest extends AppTest {

    /** ButterKnife's click debounce is re-enabled by a post that a finished test may leave unrun; a new process starts enabled. */
    @Before
    public void clicksEnabled() throws Exception {
        // The field is static and private, so it is opened by reflection.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field takes a null receiver.
        enabled.set(null, true);
    }

    /**
     * Like a BooleanSupplier, but allowed to throw InterruptedException, because call() does.
     */
    interface Check {
        boolean holds() throws InterruptedException;
    }

    /** Waits until what the stand-in holds matches, as seen through the app's own netapi. */
    static void waitForServer(String what, Check check) throws InterruptedException {
        // An interrupted check counts as not yet holding, so waitFor keeps polling until its own
        // limit.
        waitFor(what, () -> {
            try {
                return check.holds();
            } catch (InterruptedException e) {
                return false;
            }
        });
    }

    void share(String content, String tag) throws InterruptedException {
        Picture picture = new Picture();
        // Unlike DiscoverTest.share, the raw hash is used here, and the answer is parsed so that
        // its status can be compared.
        picture.setUrl("/picture/" + content.hashCode() + ".png");
        assertEquals("success", call(StringVOInfo.class, cb -> ShareApi.addShare(content, SharePrivilege.DEFAULT,
                Collections.singletonList(picture), tag, cb)).getStatus());
    }

    boolean follows(LoginVOInfo user) throws InterruptedException {
        // The answer is whether the current session follows the user with this uid.
        return call(BooleanVOInfo.class, cb -> FollowApi.checkFollow(user.getData().getUid(), cb)).isData();
    }

    void follow(LoginVOInfo user) throws InterruptedException {
        assertEquals("success", call(BooleanVOInfo.class, cb -> FollowApi.addFollow(user.getData().getUid(), cb)).getStatus());
    }

    /**
     * The tab is only clicked, not waited for, so callers wait for the content they need.
     */
    static MainActivity friendTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_friend).performClick();
        return main;
    }

    static void clickRow(Activity activity, int listId, int row) {
        ListView list = (ListView) activity.findViewById(listId);
        // The row is used as both the child index and the adapter position, so this only matches
        // while the list starts at position 0.
        list.performItemClick(list.getChildAt(row), row, 0);
    }

    /**
     * The row is a child index, not an adapter position. Callers on a scrolled list subtract the
     * first visible position.
     */
    static void clickInRow(Activity activity, int listId, int row, int viewId) {
        ((ListView) activity.findViewById(listId)).getChildAt(row).findViewById(viewId).performClick();
    }

    @Test
    public void friendsTab() throws Exception {
        LoginVOInfo bob = signUp("13900001401", "secret1", "Bob");
        share("A red bag", "包包");
        // Bob shares under 包包 and follows the tag, and Ann follows it too, so both share a tag.
        call(cb -> TagApi.followTag("包包", cb));
        LoginVOInfo cat = signUp("13900001402", "secret1", "Cat");
        follow(bob);
        LoginVOInfo ann = signUp("13900001403", "secret1", "Ann");
        call(cb -> TagApi.followTag("包包", cb));
        follow(cat);
        // Cat follows Ann back, so Ann and Cat follow each other.
        useSession(cat);
        follow(ann);
        logIn(ann);

        final MainActivity main = friendTab();
        waitFor("people with the same tags", () -> screen(main).contains("Bob"));
        // 手机联系人: 1 (Cat, each following the other); 朋友的朋友: 1 (Bob, whom Cat follows)
        ListView types = (ListView) main.findViewById(R.id.listview_friend);
        for (int i = 0; i < 2; i++) {
            assertEquals("1", ((TextView) types.getChildAt(i).findViewById(R.id.tv_count)).getText().toString());
        }

        RecyclerView list = (RecyclerView) main.findViewById(R.id.friend_recycler_view);
        // Bob's row is the recycler's second child.
        final View button = list.getChildAt(1).findViewById(R.id.ib_operation);
        button.performClick();
        waitForServer("follow", () -> follows(bob));
        // The button's background changes to icon_follow2 once the follow is shown.
        waitFor("the followed button", () -> shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.icon_follow2);
        button.performClick();
        waitForServer("unfollow", () -> !follows(bob));

        ((View) list.getParent().getParent()).findViewById(R.id.txt_common_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        // The shared invite text carries the sender's name, Ann.
        assertTrue(ShareAction.lastShare.getText(), ShareAction.lastShare.getText().contains("Ann"));
    }

    @Test
    public void friendSearch() throws Exception {
        LoginVOInfo bob = signUp("13900001411", "secret1", "Bobby");
        logIn(signUp("13900001412", "secret1", "Ann"));
        final MainActivity main = friendTab();
        waitFor("the friends tab", () -> main.findViewById(R.id.layout_search_friend) != null);
        assertTrue(screen(main).contains("搜索昵称"));
        main.findViewById(R.id.layout_search_friend).performClick();
        final FriendSearchActivity search = next(main, FriendSearchActivity.class);

        EditText input = (EditText) search.findViewById(R.id.et_search_friend);
        // The search matches by part of the name, so "Bob" finds "Bobby".
        input.setText("Bob");
        waitFor("the result", () -> screen(search).contains("Bobby"));
        clickInRow(search, R.id.listview_search, 0, R.id.ib_operation);
        waitForServer("follow", () -> follows(bob));

        input.setText("Nobody");
        waitFor("the empty result", () -> search.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertFalse(screen(search).contains("Bobby"));
    }

    @Test
    public void contactsOnTheApp() throws Exception {
        LoginVOInfo bob = signUp("13900001442", "secret1", "Bobby");
        logIn(signUp("13900001422", "secret1", "Ann"));
        // The provider is registered under the contacts authority, so the app's phone-book query
        // reaches PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, Phone.CONTENT_URI.getAuthority());

        MainActivity main = friendTab();
        waitFor("the friend types", () -> screen(main).contains("手机联系人"));
        clickRow(main, R.id.listview_friend, 0);
        final AddContactActivity contacts = next(main, AddContactActivity.class);
        waitFor("the contacts", () -> screen(contacts).contains("Bob"));
        // Of the phone book's numbers, only 13900001442 (Bob's) belongs to a user, so one person
        // is found.
        assertTrue(screen(contacts).contains("找到1人"));
        clickInRow(contacts, R.id.lv_add_contact, 0, R.id.ib_operation);
        waitForServer("follow", () -> follows(bob));

        // 服务器上的MD5与手机通讯录相同：不再上传
        String md5 = call(StringVOInfo.class, DiscoverApi::getContactsMd5sum).getData();
        // The stored list is emptied and the md5 is kept the same, so a fresh page shows nobody.
        call(cb -> DiscoverApi.uploadContacts(md5, Collections.<ContactsForm>emptyList(), cb));
        final AddContactActivity again = launch(AddContactActivity.class);
        waitFor("the empty page", () -> again.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
    }

    /** The phone's contacts, as the contacts app's provider answers ActivityInviteContact's query. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * There are three fixed rows and twenty generated ones. For example, i = 3 gives id 4,
         * "Amy 3" and 13800001003.
         */
        static final Object[][] ROWS = new Object[23][];

        static {
            ROWS[0] = new Object[]{1L, "张三", "139-0000-1441"};
            ROWS[1] = new Object[]{2L, "Bob", "13900001442"};
            ROWS[2] = new Object[]{3L, "李四", "13900001443"};
            for (int i = 3; i < ROWS.length; i++) ROWS[i] = new Object[]{(long) i + 1, "Amy " + i, "1380000" + (1000 + i)};
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the phone-number URI is expected to be queried.
            assertEquals(Phone.CONTENT_URI, uri);
            // The rows are laid out as id, name and number, so the query's projection must name
            // three columns in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{24L, "10086", "10086"}); // 按名字排序时数字在前
            // Together with the extra row, this gives 24 contacts in all.
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * This short screen cannot show every row, so a jump is needed to reach the last ones.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void inviteContactBySms() throws Exception {
        logIn(signUp("13900001440", "secret1", "Ann"));
        Robolectric.setupContentProvider(PhoneContacts.class, Phone.CONTENT_URI.getAuthority());
        AddContactActivity contacts = launch(AddContactActivity.class);
        contacts.findViewById(R.id.ib_invite).performClick();
        final ActivityInviteContact invite = next(contacts, ActivityInviteContact.class);
        // All 24 rows count, including the one numbered 10086.
        waitFor("the phone's contacts", () -> screen(invite).contains("找到24人"));
        final ListView list = (ListView) invite.findViewById(R.id.lv_contact);
        // The twenty Amy rows take positions 0 to 19, followed by Bob, 李四, 张三 and 10086.
        assertEquals("Amy 3", ((ContactsForm) list.getItemAtPosition(0)).getItemName());
        assertTrue(list.getLastVisiblePosition() < 22);
        assertEquals("Bob", ((ContactsForm) list.getItemAtPosition(20)).getItemName());
        assertEquals("李四", ((ContactsForm) list.getItemAtPosition(21)).getItemName());
        assertEquals("张三", ((ContactsForm) list.getItemAtPosition(22)).getItemName());
        assertEquals("10086", ((ContactsForm) list.getItemAtPosition(23)).getItemName());

        // 右侧字母栏：按下Z，列表跳到张三
        View sideBar = invite.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        // The touch lands in the middle of the 27th of 28 equal bands on the side bar.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 26.5f / 28, 0));
        waitFor("Z's contacts", () -> list.getLastVisiblePosition() == 23);
        // 张三 is at position 22, which is turned into a child index by subtracting the first
        // visible position.
        clickInRow(invite, R.id.lv_contact, 22 - list.getFirstVisiblePosition(), R.id.ib_follow);
        // A one-element array lets the lambda keep the intent, because getNextStartedActivity
        // hands each intent out only once.
        final Intent[] started = new Intent[1];
        waitFor("the SMS", () -> (started[0] = shadowOf(invite).getNextStartedActivity()) != null);
        Intent sms = started[0];
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // 张三's number is stored as 139-0000-1441 and arrives here without its dashes.
        assertEquals("smsto:13900001441", sms.getData().toString());
        assertTrue(sms.getStringExtra("sms_body").contains("Ann"));
    }

    @Test
    public void peopleOneMayKnowAndSameSchool() throws Exception {
        LoginVOInfo bob = signUp("13900001451", "secret1", "Bob");
        // Bob and Ann share a school, and Ann follows Cat, who follows Bob. This makes Bob both a
        // schoolmate and someone Ann may know.
        call(cb -> UserEditApi.updateEdu(bob.getData().getUid(), "北京大学", cb));
        LoginVOInfo cat = signUp("13900001452", "secret1", "Cat");
        follow(bob);
        LoginVOInfo ann = signUp("13900001453", "secret1", "Ann");
        call(cb -> UserEditApi.updateEdu(ann.getData().getUid(), "北京大学", cb));
        follow(cat);
        logIn(ann);

        final MainActivity main = friendTab();
        waitFor("the same school", () -> screen(main).contains("北京大学"));
        // Row 1 of the friend types opens the people-one-may-know screen.
        clickRow(main, R.id.listview_friend, 1);
        final ActivityKnowUser know = next(main, ActivityKnowUser.class);
        waitFor("people one may know", () -> screen(know).contains("Bob"));
        assertTrue(screen(know).contains("你关注的Cat也关注了Ta"));
        clickInRow(know, R.id.lv_know_user, 0, R.id.ib_operation);
        waitForServer("follow", () -> follows(bob));

        clickRow(main, R.id.listview_more, 0);
        final SameInfoActivity same = next(main, SameInfoActivity.class);
        waitFor("the same school", () -> screen(same).contains("Bob"));
        assertTrue(screen(same).contains("找到1人"));

        // Nobody has this school, so the list answers with zero.
        Intent nobody = new Intent(context, SameInfoActivity.class).putExtra("info", "清华大学").putExtra("type", "edu");
        final SameInfoActivity empty = launch(SameInfoActivity.class, nobody);
        // The loading dialog closing marks the answer's arrival.
        waitFor("the answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen(empty).contains("找到0人"));
    }

    @Test
    public void friendTypeLists() throws Exception {
        LoginVOInfo bob = signUp("13900001461", "secret1", "Bob");
        LoginVOInfo cat = signUp("13900001462", "secret1", "Cat");
        follow(bob);
        LoginVOInfo ann = signUp("13900001463", "secret1", "Ann");
        follow(cat);
        logIn(ann);

        // Type 1 opens the friends-of-friends list.
        Intent knowUsers = new Intent(context, AllFriendListActivity.class).putExtra("type", 1);
        final AllFriendListActivity all = launch(AllFriendListActivity.class, knowUsers);
        waitFor("friends of friends", () -> screen(all).contains("Bob"));
        assertTrue(screen(all).contains("朋友的朋友"));

        // 发现更多好友：没有学校、公司、城市时加上两行，第一行是通讯录好友
        final MainActivity main = friendTab();
        // Row 1's count reaching "1" shows that the friend counts have loaded before the more list
        // is opened.
        waitFor("the friend counts", () -> screen(main).contains("手机联系人") && "1".equals(((TextView)
                ((ListView) main.findViewById(R.id.listview_friend)).getChildAt(1).findViewById(R.id.tv_count)).getText().toString()));
        main.findViewById(R.id.tv_find_more).performClick();
        clickRow(main, R.id.listview_more, 0);
        final MoreFriendTypesActivity more = next(main, MoreFriendTypesActivity.class);
        // Ann has no contacts on the app, so the contacts type finds nobody.
        waitFor("the contacts type", () -> screen(more).contains("找到0人"));
        assertTrue(screen(more).contains("通讯录好友"));
    }

    @Test
    public void noContactsOrNoNetwork() throws Exception {
        logIn(signUp("13900001471", "secret1", "Ann"));
        final AddContactActivity none = launch(AddContactActivity.class);
        // No contacts provider is registered here, so the page shows its empty view.
        waitFor("the empty page", () -> none.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // The content layout is hidden while the empty view shows.
        assertEquals(View.GONE, none.findViewById(R.id.layout_content).getVisibility());
        server.stop();

        final MainActivity main = friendTab();
        main.findViewById(R.id.btn_friend).performClick(); // tapped again before the tab shows
        // The failed load shows the network toast.
        waitFor("the friends tab's toast", () -> "网络不给力，请稍后再试".equals(toast()));
        // find more with no friend counts loaded: its two rows, counting none yet
        main.findViewById(R.id.tv_find_more).performClick();
        // The more list has its two rows even though no friend counts were loaded.
        assertEquals(2, ((ListView) main.findViewById(R.id.listview_more)).getAdapter().getCount());
        AddContactActivity contacts = launch(AddContactActivity.class);
        // The contacts page's failure toast has its own, shorter text.
        waitFor("the contacts' toast", () -> "网络异常".equals(toast()));
        Intent school = new Intent(context, SameInfoActivity.class).putExtra("info", "北京大学").putExtra("type", "edu");
        final SameInfoActivity same = launch(SameInfoActivity.class, school);
        waitFor("the empty page", () -> same.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        launch(ActivityKnowUser.class);
        // The spinner still closes after the failed load.
        waitFor("the known users' spinner to close", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // An empty string when no toast has been shown lets wait conditions compare text without a
        // null check.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }
}
