/*
 * Exercises the own-page tab of MainActivity and the screens it opens, under Robolectric, checking
 * each change both on screen and on the server through the netapi. ownPage sets up Ann with one
 * share and opens her page, and me reads her homepage back. find and clickText locate views by
 * exact text, and drag and release send slow touch gestures. Robolectric records the activities
 * the app asks to start instead of running them, so tests launch them from the captured intents
 * and pass each result back with receiveResult, innermost screen first. Calls between a signUp and
 * a useSession act as the user whose session is in use.
 */
package com.garlelia.android.mine;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.config.AppConstants;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.activity.CropImageActivity;
import com.garlelia.android.activity.SuggestActivity;
import com.garlelia.android.activity.SettingActivity;
import com.garlelia.android.activity.PersonalShareListActivity;
import com.garlelia.android.activity.HistoryActivity;
import com.garlelia.android.activity.EditSearchActivity;
import com.garlelia.android.activity.CollcetionActivity;
import com.garlelia.android.activity.EditSignActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.PersonalDataActivity;
import com.garlelia.android.activity.PersonalDataEditActivity;
import com.garlelia.android.activity.PersonalUpdateActivity;
import com.garlelia.android.activity.PictureChooseActivity;
import com.garlelia.android.activity.TagsTestActivity;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.UpgradeVOInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.HomepageApi;
import com.garlelia.netapi.NotificationApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.netapi.UserEditApi;
import com.garlelia.vo.MeHomepageVO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's own page (the "我" tab) and what opens from it. */
public class MineTest extends AppTest {

    /**
     * Set by ownPage or by a test itself, so later steps can log in as Ann or use her uid.
     */
    LoginVOInfo ann;

    /** Ann signs up and posts a share; the app starts logged in as her and shows her own page. */
    MainActivity ownPage() throws Exception {
        // The share is posted while Ann's new session is in use, so it is hers; logIn then makes
        // the app start as her.
        ann = signUp("13900000001", "secret1", "Ann");
        post("My first bag", "bags");
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_mine).performClick();
        waitFor("own page", () -> screen(main).contains("Ann"));
        return main;
    }

    void post(String content, String tag) throws Exception {
        // Asserting the status makes a failed setup stop here instead of as a timeout in a later
        // UI wait.
        assertEquals("success", call(StringVOInfo.class, cb -> ShareApi.addShare(content, SharePrivilege.DEFAULT,
                new ArrayList<Picture>(), tag, cb)).getStatus());
    }

    /** The own homepage as the stand-in now holds it. */
    MeHomepageVO me() {
        try {
            // The checked InterruptedException is wrapped so me() can be called inside waitFor
            // conditions and other lambdas.
            return call(MeHomepageVOInfo.class, HomepageApi::getMe).getData();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last custom toast (ToastHelper). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns an empty string before any toast, so equals checks in waitFor keep waiting;
        // otherwise it expects a custom toast view holding R.id.tv_content.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Clicks the view showing this text (or its clickable parent). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        // Labels usually sit in a plain TextView inside a clickable row, so the walk climbs to the
        // first clickable ancestor; it stops at the root, whose parent is not a View, and clicks
        // that even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted to the main looper, such as showing a dialog or starting
        // an activity, before the caller looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // Matches the whole text exactly and ignores visibility; the search is depth first and
        // returns the first match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger drag of dy pixels from the middle of the view, slow enough not to fling. */
    static void drag(View view, float dy, int steps) {
        // Idling afterwards lets the refresh or load the gesture started run its callbacks.
        release(view, dy, steps);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The same drag, with the answers it asks for not yet handled. */
    static void release(View view, float dy, int steps) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            // Moves are 1000 ms apart, so the speed stays low: dy 600 in 6 steps is 100 px per
            // second, which is not a fling.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0));
        }
        // The up comes one step after the last move, at the full distance dy.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + (steps + 1) * 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void ownPageShowsProfileAndFollowsWhatTheUserDoes() throws Exception {
        // Bob signs up first; Ann's sign, her follow of Bob and her share all run in her session,
        // then Bob follows back, making them mutual friends.
        LoginVOInfo bob = signUp("13900000002", "secret2", "Bob");
        ann = signUp("13900000001", "secret1", "Ann");
        call(BooleanVOInfo.class, cb -> UserEditApi.editSign("Bags and more bags", cb));
        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(bob.getData().getUid(), cb));
        post("My first bag", "bags");
        useSession(bob);
        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(ann.getData().getUid(), cb));

        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_mine).performClick();
        waitFor("own page", () -> screen(main).contains("Bags and more bags"));
        String page = screen(main);
        assertTrue(page, page.contains("Ann") && page.contains("1位相互关注的好友"));
        // The count starts at 0 though Ann follows Bob; the tag follow below raises it to 1.
        assertEquals("0", text(main, R.id.personal_self_follow_num));

        // following a tag on its page counts among "my follows" here
        Intent intent = new Intent(main, TagsTestActivity.class);
        // tip_name names the tag whose page opens.
        intent.putExtra("tip_name", "bags");
        TagsTestActivity tag = launch(TagsTestActivity.class, intent);
        waitFor("tag page", () -> screen(tag).contains("bags"));
        tag.findViewById(R.id.btn_follow).performClick();
        // Main updates its count without being touched, and asynchronously, hence the wait.
        waitFor("follow count", () -> "1".equals(text(main, R.id.personal_self_follow_num)));

        // a share posted elsewhere shows after a pull down
        post("A second bag", "bags");
        // Positive dy drags the list down, which reloads the own page and its share count.
        drag(main.findViewById(R.id.personal_function_list), 600, 6);
        waitFor("two shares", () -> screen(main).contains("2\n  草"));
    }

    @Test
    public void avatarIsChosenCroppedAndUploaded() throws Exception {
        MainActivity main = ownPage();
        main.findViewById(R.id.personal_function_usericon).performClick();
        PersonalDataActivity data = next(main, PersonalDataActivity.class);
        data.findViewById(R.id.personal_data_icon_layout).performClick();
        // The chooser is launched by hand from this recorded intent, here and again below.
        Intent chooseIntent = shadowOf(data).getNextStartedActivityForResult().intent;
        // the gallery comes back without a picture: the chooser closes
        PictureChooseActivity cancelled = launch(PictureChooseActivity.class, chooseIntent);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.personal_edit_sign_icon_gallery));
        // Answering the gallery request with RESULT_CANCELED and no data must make the chooser
        // finish with the same code.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        PictureChooseActivity choose = launch(PictureChooseActivity.class, chooseIntent);
        Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), context.getString(R.string.personal_edit_sign_icon_gallery));

        // the gallery answers with a picture
        File picture = new File(context.getCacheDir(), "gallery.png");
        // A non-square 400 x 300 picture, so a square avatar shows the crop actually cut it.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // Once the picture is handed over, the chooser starts the cropper for a result.
        Intent cropIntent = shadowOf(choose).getNextStartedActivityForResult().intent;
        final CropImageActivity crop = launch(CropImageActivity.class, cropIntent);
        // The picture loads asynchronously into the image view.
        waitFor("picture loaded", () -> ((android.widget.ImageView) crop.findViewById(R.id.crop_image_view)).getDrawable() != null);
        View cropView = crop.findViewById(R.id.crop_image_view);
        // the screen draws the picture with its crop frame
        cropView.draw(new android.graphics.Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.findViewById(R.id.crop_image_ok).performClick();
        waitFor("cropped", crop::isFinishing);
        int size = crop.getResources().getDimensionPixelOffset(R.dimen.personal_data_icon);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(AppConstants.AVATAR_PATH);
        // The saved avatar is square, each side the personal_data_icon dimension in pixels.
        assertEquals(size + "x" + size, saved.getWidth() + "x" + saved.getHeight());
        // Results are passed back outward: crop to chooser, then chooser to the data screen, which
        // starts the upload.
        shadowOf(choose).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(choose.isFinishing());
        shadowOf(data).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        waitFor("uploaded", () -> toast().equals(context.getString(R.string.upload_icon_success)));
        String avatar = me().getAvatar();
        assertNotNull(avatar);
        // The avatar path the server stores is also kept in the saved login info.
        assertEquals(avatar, PrefsHelper.getLoginInfo().getData().getAvatar());
        // the stand-in serves the cropped picture
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.getBaseUrl() + avatar).build())
                .execute().body().bytes();
        // Bytes fetched from the server's URL for the avatar must equal the cropped file, so the
        // upload sent the cropped picture.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new File(AppConstants.AVATAR_PATH).toPath()), served));
    }

    @Test
    public void nicknameAndSignature() throws Exception {
        MainActivity main = ownPage();
        main.findViewById(R.id.personal_function_usericon).performClick();
        PersonalDataActivity data = next(main, PersonalDataActivity.class);
        clickText(data.getWindow().getDecorView(), context.getString(R.string.personal_self_nickname));
        // The nickname row starts PersonalDataEditActivity for a result, which is launched from
        // this intent.
        Intent editIntent = shadowOf(data).getNextStartedActivityForResult().intent;
        final PersonalDataEditActivity edit = launch(PersonalDataEditActivity.class, editIntent);
        // The editor opens filled with the current nickname.
        assertEquals("Ann", text(edit, R.id.personal_data_edit_input));

        // an empty nickname is not sent
        ((EditText) edit.findViewById(R.id.personal_data_edit_input)).setText("  ");
        // Whitespace alone counts as empty, so the editor stays open with a toast.
        edit.findViewById(R.id.txt_common_add).performClick();
        assertEquals(context.getString(R.string.personal_data_nickname_empty), toast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.personal_data_edit_input)).setText("Annie");
        edit.findViewById(R.id.txt_common_add).performClick();
        waitFor("nickname saved", edit::isFinishing);
        // Passing the editor's result back and idling lets the data screen rebind its rows, so
        // "Annie" shows there at once while main's title needs a wait.
        shadowOf(data).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(find(data.getWindow().getDecorView(), "Annie"));
        assertEquals("Annie", me().getNickname());
        waitFor("new title", () -> screen(main).contains("Annie"));
        ((RecyclerView) data.findViewById(R.id.personal_data_info_list)).scrollToPosition(5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The scroll above binds the "more" row; find only walks children that exist, so it could
        // not be reached before.
        clickText(data.getWindow().getDecorView(), context.getString(R.string.personal_self_more));
        next(data, PersonalUpdateActivity.class);

        main.findViewById(R.id.self_sign_edit).performClick();
        // The sign editor opens from main itself, not through a result.
        final EditSignActivity sign = next(main, EditSignActivity.class);
        ((EditText) sign.findViewById(R.id.edit_sign_input)).setText("Bags and more bags");
        sign.findViewById(R.id.txt_common_add).performClick();
        waitFor("sign saved", sign::isFinishing);
        // me() confirms the server has the sign before waiting for main to show it.
        assertEquals("Bags and more bags", me().getSign());
        waitFor("new sign", () -> screen(main).contains("Bags and more bags"));
    }

    /** Turns a wheel by whole items (a slow drag, so it settles on the item). */
    static void spin(View wheel, int items) {
        // One item is taken as 40 dp in pixels; e.g. at density 2 one item is 80 px, and
        // spin(wheel, 1) drags -80 px in 4 one-second steps.
        float itemHeight = 40 * wheel.getResources().getDisplayMetrics().density;
        drag(wheel, -items * itemHeight, items * 4);
    }

    static Dialog wheel() {
        // Each row opens a new wheel dialog, so the test calls wheel() again for every lookup
        // instead of keeping one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void profileDetailsWithTheWheel() throws Exception {
        // the option lists the stand-in starts with (static_data.txt)
        MainActivity main = ownPage();
        main.findViewById(R.id.personal_message_update).performClick();
        final PersonalUpdateActivity update = next(main, PersonalUpdateActivity.class);
        // The wheels are filled from these three lists, which the app keeps in PrefsHelper once
        // fetched.
        waitFor("options", () -> !PrefsHelper.getCityData().isEmpty() && !PrefsHelper.getSkillData().isEmpty()
                && !PrefsHelper.getBusinessData().isEmpty());
        // and the profile the screen fills in: a choice made before it arrives is not kept
        settle();

        update.findViewById(R.id.personal_update_locus_layout).performClick();
        // Each wheel moves one item in its first or second column; business stays at its first
        // choice, and OK confirms the selection.
        spin(wheel().findViewById(R.id.wheel_dialog_first), 1);
        wheel().findViewById(R.id.wheel_dialog_ok).performClick();

        update.findViewById(R.id.personal_update_hometown_layout).performClick();
        spin(wheel().findViewById(R.id.wheel_dialog_second), 1);
        wheel().findViewById(R.id.wheel_dialog_ok).performClick();

        update.findViewById(R.id.personal_update_skill_layout).performClick();
        spin(wheel().findViewById(R.id.wheel_dialog_second), 1);
        wheel().findViewById(R.id.wheel_dialog_ok).performClick();

        update.findViewById(R.id.personal_update_business_layout).performClick();
        wheel().findViewById(R.id.wheel_dialog_ok).performClick();

        update.findViewById(R.id.personal_update_privacy_layout).performClick();
        spin(wheel().findViewById(R.id.wheel_dialog_first), 1);
        wheel().findViewById(R.id.wheel_dialog_ok).performClick();

        // The expected texts are what one step from each wheel's start gives with the server's
        // starting option lists.
        assertEquals("北京", text(update, R.id.personal_update_locus));
        assertEquals("浙江 宁波", text(update, R.id.personal_update_hometown));
        assertEquals("风光", text(update, R.id.personal_update_skill));
        assertEquals("产品", text(update, R.id.personal_update_business));
        assertEquals("仅好友可见", text(update, R.id.personal_update_privacy));
        // Privacy "仅好友可见" is stored as FRIEND; the test waits on the last two saves before reading
        // all fields.
        waitFor("saved", () -> "FRIEND".equals(me().getPrivacy()) && "产品".equals(me().getBusiness()));
        MeHomepageVO me = me();
        assertEquals("北京", me.getLocus());
        assertEquals("浙江 宁波", me.getHometown());
        assertEquals("风光", me.getSkill());
        // the own page shows the first two details once it reloads
        drag(main.findViewById(R.id.personal_function_list), 600, 6);
        waitFor("details on the own page", () -> screen(main).contains("风光") && screen(main).contains("产品"));
    }

    @Test
    public void profileDetailsWithoutOptions() throws Exception {
        MainActivity main = ownPage();
        // With the server down, the option fetch the update screen starts must fail.
        server.stop();
        main.findViewById(R.id.personal_message_update).performClick();
        PersonalUpdateActivity update = next(main, PersonalUpdateActivity.class);
        // No running calls means that fetch has ended, so the options are still missing.
        waitFor("options asked", () -> com.garlelia.netapi.HttpClient.getClient().dispatcher().runningCallsCount() == 0);
        Dialog before = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.personal_update_skill_layout).performClick();
        assertEquals(context.getString(R.string.personal_update_data_loading), toast());
        // Identity check: the skill row showed a loading toast and opened no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    static int items(ListView list) {
        // With headers and footers, the ListView's adapter counts them too: e.g. 12 rows, 1
        // header, 1 footer gives 10 shares.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void ownSharesRefreshAndLoadMore() throws Exception {
        ann = signUp("13900000001", "secret1", "Ann");
        // Twelve shares are more than the first page, which holds 10.
        for (int i = 1; i <= 12; i++) post("Bag " + i, "bags");
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_mine).performClick();
        waitFor("own page", () -> screen(main).contains("12\n  草"));
        // The "草" label belongs to the share count; clicking it opens her share list.
        clickText(main.getWindow().getDecorView(), "草");
        final PersonalShareListActivity list = next(main, PersonalShareListActivity.class);
        final ListView shares = (ListView) list.findViewById(R.id.personal_share_list);
        waitFor("first page", () -> items(shares) == 10);
        // Shares come newest first, so Bag 12 is on the first page.
        assertTrue(screen(list).contains("Bag 12"));

        shares.setSelection(shares.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // At the last row a drag up loads the other two shares, giving 12.
        drag(list.findViewById(R.id.personal_share_refresh), -600, 6);
        waitFor("next page", () -> items(shares) == 12);

        post("Bag 13", "bags");
        shares.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(list.findViewById(R.id.personal_share_refresh), 600, 6);
        // A refresh starts again from the first page: 10 rows, the newest Bag 13 among them.
        waitFor("refreshed", () -> items(shares) == 10 && screen(list).contains("Bag 13"));

        // 没有这个人：服务端拒绝，刷新也要结束
        final ViewGroup refused = (ViewGroup) launch(PersonalShareListActivity.class,
                new Intent(context, PersonalShareListActivity.class).putExtra("UID", 1L)).findViewById(R.id.personal_share_refresh);
        // release skips the idle so the header is still pulled open when checked.
        release(refused, 600, 6);
        // During the refresh the header (child 0 of the refresh layout) is taller than zero; it
        // must go back to zero when the refused answer arrives.
        assertTrue(refused.getChildAt(0).getLayoutParams().height > 0);
        waitFor("the refresh to end", () -> refused.getChildAt(0).getLayoutParams().height == 0);
    }

    @Test
    public void shareCountOpensTheListBeforeThePageHasLoaded() throws Exception {
        logIn(signUp("13900000001", "secret1", "Ann"));
        // Stopped before launch, so the own page never loads and a net_fail toast shows.
        server.stop();
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_mine).performClick();
        waitFor("the failure notice", () -> toast().equals(context.getString(R.string.net_fail)));
        // The share list still opens from the count label without the page's data.
        clickText(main.getWindow().getDecorView(), "草");
        next(main, PersonalShareListActivity.class);
    }

    @Test
    public void collection() throws Exception {
        signUp("13900000002", "secret2", "Bob");
        Picture picture = new Picture();
        picture.setUrl("/picture/bag.png");
        // Bob posts one share with a picture and one without, both public.
        String shareId = call(StringVOInfo.class, cb -> ShareApi.addShare("Bob's red bag", SharePrivilege.DEFAULT,
                Collections.singletonList(picture), "bags", cb)).getData();
        String plain = call(StringVOInfo.class, cb -> ShareApi.addShare("Bob's blue bag", SharePrivilege.DEFAULT,
                new ArrayList<Picture>(), "bags", cb)).getData();
        ann = signUp("13900000001", "secret1", "Ann");
        logIn(ann);
        final MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_mine).performClick();
        waitFor("own page", () -> screen(main).contains("Ann"));
        main.findViewById(R.id.personal_self_collect).performClick();
        final CollcetionActivity empty = next(main, CollcetionActivity.class);
        final RecyclerView emptyList = (RecyclerView) empty.findViewById(R.id.collection_list);
        // Waiting for the refresh text to go away as well as for zero items, so the empty state is
        // final and not just not yet loaded.
        waitFor("nothing collected", () -> !screen(empty).contains("正在刷新") && emptyList.getAdapter().getItemCount() == 0);

        // Ann's session is in use after her signUp, so the favourite is hers.
        assertEquals("success", call(BooleanVOInfo.class, cb -> ShareApi.addFavorite(shareId, cb)).getStatus());
        main.findViewById(R.id.personal_self_collect).performClick();
        // A new collection screen loads the favourite.
        final CollcetionActivity collection = next(main, CollcetionActivity.class);
        waitFor("collected share", () -> screen(collection).contains("Bob's red bag") && screen(collection).contains("Bob"));
        final RecyclerView list = (RecyclerView) collection.findViewById(R.id.collection_list);
        // The row of a share with a picture shows an image in comment_detail_header_icon.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.comment_detail_header_icon)).getDrawable());

        // collected later and without pictures, it comes first on a refresh: its row shows no picture
        assertEquals("success", call(BooleanVOInfo.class, cb -> ShareApi.addFavorite(plain, cb)).getStatus());
        drag(collection.findViewById(R.id.collection_refresh), 600, 6);
        waitFor("refreshed", () -> screen(collection).contains("Bob's blue bag"));
        assertEquals(null, ((ImageView) list.getChildAt(0).findViewById(R.id.comment_detail_header_icon)).getDrawable());
    }

    @Test
    public void shopTagsWithSuggestionsAndHistory() throws Exception {
        LoginVOInfo bob = signUp("13900000002", "secret2", "Bob");
        // Bob sets his shop to Muji, so that name exists for the suggestions Ann gets.
        call(BooleanVOInfo.class, cb -> UserEditApi.updateShop(bob.getData().getUid(), "Muji", cb));
        MainActivity main = ownPage();
        main.findViewById(R.id.personal_consume_history_add).performClick();
        final EditSearchActivity search = next(main, EditSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit_input)).setText("Mu");
        final ListView suggestions = (ListView) search.findViewById(R.id.search_suggest_list);
        // Typing "Mu" yields two suggestion rows, Muji the second.
        waitFor("suggestions", () -> items(suggestions) == 2);
        assertEquals("Muji", suggestions.getAdapter().getItem(1));
        // performItemClick needs a row view, so the adapter builds one for position 1.
        suggestions.performItemClick(suggestions.getAdapter().getView(1, null, suggestions), 1, 1);
        waitFor("tag saved", () -> me().getShop().contains("Muji"));
        // The chosen tag is saved on the server and added to the search screen's tag area.
        waitFor("tag shown", () -> find(search.findViewById(R.id.added_tag_wordwrap), "Muji") != null);

        main.findViewById(R.id.personal_consume_history_all).performClick();
        HistoryActivity history = next(main, HistoryActivity.class);
        clickText(history.findViewById(R.id.history_tag_layout), "Muji");
        // A history tag opens its tag page with tip_name set to the tag.
        assertEquals("Muji", shadowOf(history).getNextStartedActivity().getStringExtra("tip_name"));
    }

    @Test
    public void settings() throws Exception {
        MainActivity main = ownPage();
        // The installed version is set to 1.9 for the version checks.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.9";
        main.findViewById(R.id.personal_self_setting).performClick();
        final SettingActivity setting = next(main, SettingActivity.class);

        setting.findViewById(R.id.clean_cache_layout).performClick();
        waitFor("cache cleared", () -> toast().equals(context.getString(R.string.clean_cache_success)));

        setting.findViewById(R.id.check_version_layout).performClick();
        // The server knows no newer version yet.
        waitFor("no newer version", () -> toast().equals(context.getString(R.string.already_new_version)));
        // another client has reported a newer version
        assertEquals("success", call(UpgradeVOInfo.class, cb -> NotificationApi.checkVersion("1.10", cb)).getStatus());

        setting.findViewById(R.id.check_version_layout).performClick();
        waitFor("upgrade dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.check_version_title)) != null);
        // confirming downloads the package over https
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Checks the first DownloadManager request, the one the OK started.
        assertEquals("https", shadowOf(shadowOf(downloads).getRequest(0)).getUri().getScheme());

        setting.findViewById(R.id.upload_suggest_layout).performClick();
        SuggestActivity suggest = next(setting, SuggestActivity.class);
        suggest.findViewById(R.id.txt_common_add).performClick();
        // An empty suggestion is not sent and the screen stays open.
        assertFalse(suggest.isFinishing());
        ((EditText) suggest.findViewById(R.id.suggest_edit)).setText("More colours please");
        suggest.findViewById(R.id.txt_common_add).performClick();
        assertTrue(suggest.isFinishing());
    }
}
