/*
 * Exercises publishing a share through the screens, then reads the share back from the server. The
 * main test goes from the home add button through a gallery pick in DialogActivity and labels in
 * PictureTagActivity and ImageTagActivity. It then chooses a brand, tags and a privilege, and
 * sends. Each next screen is launched from the intent its caller recorded, and answer() passes its
 * result back. The other tests cover a camera picture through the MediaScanner provider, rejected
 * label fields, the ten-tag limit, a refused upload and a text-only share. Before each test,
 * ButterKnife's static click gate is opened.
 */
package com.garlelia.android.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.provider.MediaStore;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.BrandActivity;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.android.activity.DialogActivity;
import com.garlelia.android.activity.EditTagActivity;
import com.garlelia.android.activity.ImageTagActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.PictureTagActivity;
import com.garlelia.android.activity.PublishActivity;
import com.garlelia.android.activity.SharePrivilegeActivity;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.model.ImageTag;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.BrandApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.vo.ShareVO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a share: picture, labels, tags, privilege, text, send. */
public class PublishTest extends AppTest {

    /** ButterKnife's click debouncing is static: a click whose re-enable never ran (an earlier failed test) would block all. */
    @Before
    public void clicksEnabled() throws Exception {
        // The field is static, so it is set on the class with a null instance.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void publishFromHomeAddButtonToTopOfFeed() throws Exception {
        signUp("13900000002", "secret2", "Bob");
        share("Bob's jacket", "leather");
        share("Bob's shoes", "vintage");
        LoginVOInfo ann = signUp("13900000001", "secret1", "Ann");
        share("Ann's old handbag", "handbag");
        for (String name : new String[]{"Gucci", "Prada"}) {
            assertEquals("success", call(BooleanVOInfo.class, cb -> BrandApi.addBrand(name, cb)).getStatus());
        }
        logIn(ann);

        MainActivity main = launch(MainActivity.class);
        waitFor("the home feed", () -> screen(main).contains("Ann's old handbag"));
        main.findViewById(R.id.txt_common_add).performClick();
        PictureTagActivity pictureTag = pick(next(main, DialogActivity.class), R.id.dialog_picture, picture(new File(context.getCacheDir(), "bag.png"), 300, 200));

        // 一个带价格的标签：品牌从常用品牌里选，币种在滚轮上选
        ImageTagActivity imageTag = tapPicture(pictureTag, 40, 30);
        // 标签的位置按图片显示的高度算
        double y = gson.fromJson(imageTag.getIntent().getStringExtra("imageTagForm"), ImageTag.class).getY();
        // The stored y is the tap height over the displayed height; if the image shows 200 px
        // tall, 30 / 200 gives 0.15.
        assertEquals(30.0 / pictureTag.findViewById(R.id.img_picture).getHeight(), y, 1e-9);
        // Usual brands keep their adding order, so position 0 is Gucci.
        chooseBrand(imageTag, 0);
        assertEquals("Gucci", text(imageTag, R.id.tv_brand_name));
        ((EditText) imageTag.findViewById(R.id.et_commodity)).setText("Bag");
        ((EditText) imageTag.findViewById(R.id.et_price)).setText("120");
        imageTag.findViewById(R.id.tv_currency).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        roll(wheel.findViewById(R.id.wheel_dialog_first), 1);
        wheel.findViewById(R.id.wheel_dialog_ok).performClick();
        waitFor("the currency", () -> "美元".equals(text(imageTag, R.id.tv_currency)));
        ((EditText) imageTag.findViewById(R.id.et_good_link)).setText("http://shop.example.com/bag");
        imageTag.findViewById(R.id.txt_common_add).performClick();
        answer(pictureTag, imageTag);

        // 第二个标签：在右边缘，向左展开；加上后长按删除
        ImageTagActivity second = tapPicture(pictureTag, 315, 150);
        chooseBrand(second, 1);
        second.findViewById(R.id.txt_common_add).performClick();
        answer(pictureTag, second);
        ViewGroup labels = (ViewGroup) pictureTag.findViewById(R.id.tagview);
        assertEquals(2, labels.getChildCount());
        View edgeLabel = labels.getChildAt(1);
        assertTrue(edgeLabel.findViewById(R.id.layout_left).isShown());
        assertTrue(edgeLabel.getX() + edgeLabel.getMeasuredWidth() <= labels.getWidth());
        // 点一下不带价格的标签：换到另一边
        edgeLabel.performClick();
        assertTrue(edgeLabel.findViewById(R.id.layout_right).isShown());
        // A long click shows the popup held in the label view's tagPopup field, whose delete entry
        // removes this second label.
        labels.getChildAt(1).performLongClick();
        popup(labels, "tagPopup").getContentView().findViewById(R.id.tv_delte).performClick();
        assertEquals(1, labels.getChildCount());
        // 点一下标签：换到另一边
        labels.getChildAt(0).performClick();

        pictureTag.findViewById(R.id.ib_next).performClick();
        PublishActivity publish = next(pictureTag, PublishActivity.class);

        publish.findViewById(R.id.publish_add_tag).performClick();
        EditTagActivity editTag = launch(EditTagActivity.class, shadowOf(publish).peekNextStartedActivityForResult().intent);
        ViewGroup usuallyTags = (ViewGroup) editTag.findViewById(R.id.usually_tag_wordwrap);
        ViewGroup recommendTags = (ViewGroup) editTag.findViewById(R.id.recommend_tag_wordwrap);
        // Usual tags are Ann's own (handbag); the recommended ones come from Bob's shares
        // (leather, vintage).
        waitFor("usual and recommended tags", () -> usuallyTags.getChildCount() == 1 && recommendTags.getChildCount() == 2);
        usuallyTags.getChildAt(0).performClick();
        child(recommendTags, "vintage").performClick();
        EditText input = (EditText) editTag.findViewById(R.id.et_tag_name);
        ListView searched = (ListView) editTag.findViewById(R.id.lv_search_tag);
        input.setText("lea");
        // "lea" gives the typed row plus leather, so position 1 is leather.
        waitFor("searched tags", () -> searched.getAdapter().getCount() == 2);
        clickItem(searched, 1);
        input.setText("silk");
        settle();
        // After "silk", position 0 is the typed row, which adds silk as a new tag.
        clickItem(searched, 0);
        ViewGroup added = (ViewGroup) editTag.findViewById(R.id.added_tag_wordwrap);
        // The four tags are handbag, vintage, leather and silk, in the order the server later
        // returns them.
        waitFor("the new tag", () -> added.getChildCount() == 4);
        View tag1 = added.getChildAt(0), tag2 = added.getChildAt(1);
        // A second tag must sit to the right of the first or below it, never on top of it.
        assertTrue(tag1.getWidth() > 0 && (tag2.getLeft() >= tag1.getRight() || tag2.getTop() >= tag1.getBottom()));
        editTag.findViewById(R.id.txt_common_add).performClick();
        answer(publish, editTag);

        publish.findViewById(R.id.publish_privilege_layout).performClick();
        SharePrivilegeActivity privilege = launch(SharePrivilegeActivity.class,
                shadowOf(publish).peekNextStartedActivityForResult().intent);
        // Privilege position 1 is shown as 仅好友可见 and stored by the server as FRIEND.
        clickItem((ListView) privilege.findViewById(R.id.lv_share_privilege), 1);
        privilege.findViewById(R.id.txt_common_add).performClick();
        answer(publish, privilege);
        assertEquals("仅好友可见", text(publish, R.id.publish_privilege));

        ((EditText) publish.findViewById(R.id.et_content)).setText("My new bag");
        publish.findViewById(R.id.txt_common_add).performClick();
        waitFor("the share sent", publish::isFinishing);

        // The list is Ann's first page of 10 shares; index 0 is the newest, the one just sent.
        ShareVO sent = call(ShareVOPagingInfo.class, cb -> ShareApi.listShares(ann.getData().getUid(), 0, 10, cb))
                .getData().getList().get(0);
        assertEquals("My new bag", sent.getContent());
        assertEquals("FRIEND", sent.getPrivilege());
        assertEquals(Arrays.asList("handbag", "vintage", "leather", "silk"), sent.getTag_list());
        Picture picture = sent.getPicture_list().get(0);
        assertTrue(picture.getUrl(), picture.getUrl().endsWith("_300x200.png"));
        // Only one label is left after the second was deleted.
        assertEquals(1, picture.getTags().size());
        ImageTag label = picture.getTags().get(0);
        // The label's fields joined with spaces; the typed price 120 comes back as the double
        // 120.0.
        assertEquals("Gucci Bag 120.0 usd http://shop.example.com/bag left",
                label.getBrand() + " " + label.getCommodity() + " " + label.getPrice() + " " + label.getCurrency()
                        + " " + label.getUrl() + " " + label.getDirection());
        ListView feed = (ListView) main.findViewById(R.id.home_listview);
        // The feed must both contain the new share and show it as its first visible row.
        waitFor("the new share on top", () -> screen(main).contains("My new bag") && feed.getFirstVisiblePosition() == 0
                && "My new bag".equals(((TextView) feed.getChildAt(0).findViewById(R.id.tv_text_content)).getText().toString()));
    }

    @Test
    public void cameraPictureAndWrongLabels() throws Exception {
        logIn(signUp("13900000001", "secret1", "Ann"));
        // With external storage mounted, the app can hand the camera a file to write into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The fake media store is registered under MediaStore.AUTHORITY, so its call() receives
        // the file path the app sends.
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        DialogActivity dialog = launch(DialogActivity.class);
        dialog.findViewById(R.id.dialog_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(dialog).getNextStartedActivityForResult();
        shadowOf(dialog).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // 取消拍照：不往下走
        shadowOf(dialog).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(dialog).getNextStartedActivity());
        // 拍照：相机写到app给的文件里，不带data
        picture(new File(MediaScanner.scanned), 200, 200);
        shadowOf(dialog).receiveResult(camera.intent, Activity.RESULT_OK, null);
        PictureTagActivity pictureTag = next(dialog, PictureTagActivity.class);
        assertEquals(Uri.fromFile(new File(MediaScanner.scanned)).toString(), pictureTag.getIntent().getStringExtra("photoUri"));

        ImageTagActivity imageTag = tapPicture(pictureTag, 10, 10);
        // tap() runs the main looper after the click, so ButterKnife lets the next click through.
        tap(imageTag.findViewById(R.id.txt_common_add));
        assertEquals(imageTag.getString(R.string.publish_brand_empty), toast());
        ((TextView) imageTag.findViewById(R.id.tv_brand_name)).setText("Gucci");
        ((EditText) imageTag.findViewById(R.id.et_price)).setText(".");
        tap(imageTag.findViewById(R.id.txt_common_add));
        assertEquals(imageTag.getString(R.string.publish_price_invalid), toast());
        assertFalse(imageTag.isFinishing());
        EditText link = (EditText) imageTag.findViewById(R.id.et_good_link);
        link.setText("not a link");
        link.requestFocus();
        // Moving focus away from the link field clears text that is not a link.
        imageTag.findViewById(R.id.et_commodity).requestFocus();
        assertEquals("", link.getText().toString());
    }

    @Test
    public void publishRefusedAndTagLimit() throws Exception {
        logIn(signUp("13900000001", "secret1", "Ann"));
        // The TAG extra already gives the share one tag, bags.
        PublishActivity publish = launch(PublishActivity.class, new Intent(context, PublishActivity.class)
                .putExtra("pictureForm", "{\"tags\":[]}").putExtra("TAG", "bags")
                .putExtra("photoUri", Uri.fromFile(picture(new File(context.getCacheDir(), "a.png"), 50, 50)).toString()));

        // 标签最多10个
        publish.findViewById(R.id.publish_add_tag).performClick();
        EditTagActivity editTag = launch(EditTagActivity.class, shadowOf(publish).peekNextStartedActivityForResult().intent);
        ListView searched = (ListView) editTag.findViewById(R.id.lv_search_tag);
        EditText input = (EditText) editTag.findViewById(R.id.et_tag_name);
        ViewGroup added = (ViewGroup) editTag.findViewById(R.id.added_tag_wordwrap);
        for (int i = 1; i <= 10; i++) {
            input.setText("t" + i);
            settle();
            final int count = i + 1;
            clickItem(searched, 0);
            // With bags already added there are i + 1 tags after i adds, capped at 10: the tenth
            // add, at i = 10, is refused with the limit toast.
            waitFor("tag " + i, () -> added.getChildCount() == Math.min(count, 10));
        }
        assertEquals(editTag.getString(R.string.publish_tag_limit), toast());
        editTag.findViewById(R.id.txt_common_add).performClick();
        answer(publish, editTag);
        assertEquals(10, ((ViewGroup) publish.findViewById(R.id.view_wordwrap)).getChildCount());

        // 会话失效：上传被拒
        ClipboardHelper.resetCookies(context);
        publish.findViewById(R.id.txt_common_add).performClick();
        waitFor("the refusal", () -> publish.getString(R.string.publish_fail).equals(toast()));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void textShareFromLongPressOnAdd() throws Exception {
        LoginVOInfo ann = signUp("13900000001", "secret1", "Ann");
        logIn(ann);
        MainActivity main = launch(MainActivity.class);
        // A long click on add opens PublishActivity directly, with no picture step.
        main.findViewById(R.id.txt_common_add).performLongClick();
        PublishActivity publish = next(main, PublishActivity.class);
        // 没有图片也没有文字：不发
        publish.findViewById(R.id.txt_common_add).performClick();
        assertEquals(publish.getString(R.string.publish_picture_empty), toast());
        assertFalse(publish.isFinishing());

        ((EditText) publish.findViewById(R.id.et_content)).setText("Words only");
        publish.findViewById(R.id.txt_common_add).performClick();
        waitFor("the share sent", publish::isFinishing);
        ShareVO sent = call(ShareVOPagingInfo.class, cb -> ShareApi.listShares(ann.getData().getUid(), 0, 10, cb))
                .getData().getList().get(0);
        // A share without pictures is stored with type text.
        assertEquals("Words only text", sent.getContent() + " " + sent.getType());
    }

    /** The device's media store, which Android asks to scan a file uri handed to the camera (apps below API 30). */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; the test reads the path back
         * from the class.
         */
        static String scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // arg is the path of the file the app asked to be scanned.
            scanned = arg;
            Bundle out = new Bundle();
            // Answers with a content uri under EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    private void share(String content, String tag) throws InterruptedException {
        // Each share has no pictures and exactly one tag.
        assertEquals("success", call(StringVOInfo.class, cb -> ShareApi.addShare(content, SharePrivilege.DEFAULT,
                new ArrayList<Picture>(), tag, cb)).getStatus());
    }

    /** A real image file, as the gallery or camera would hand back. */
    static File picture(File file, int width, int height) throws Exception {
        // A solid red PNG of the given size. PNG is lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Picks a picture in the publish dialog: the gallery answers the intent the app asked for. */
    private static PictureTagActivity pick(DialogActivity dialog, int button, File file) {
        // The button starts a picker for a result; it is answered RESULT_OK with the file's uri as
        // data, as a gallery would.
        dialog.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(dialog).getNextStartedActivityForResult();
        shadowOf(dialog).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return next(dialog, PictureTagActivity.class);
    }

    private static ImageTagActivity tapPicture(PictureTagActivity activity, float x, float y) throws InterruptedException {
        ImageView image = (ImageView) activity.findViewById(R.id.img_picture);
        waitFor("the picture", () -> image.getDrawable() != null);
        // A single ACTION_DOWN at view coordinates is the only tap the picture gets. The drawable
        // is awaited first so that the tap lands on a loaded image.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return launch(ImageTagActivity.class, shadowOf(activity).peekNextStartedActivityForResult().intent);
    }

    /** Hands the result of {@code to} back to the activity that started it for a result. */
    static void answer(Activity from, Activity to) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // Fails if the pending request was not for the activity whose result is passed back.
        assertEquals(to.getClass().getName(), request.intent.getComponent().getClassName());
        shadowOf(from).receiveResult(request.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** Label brand: the usual brand at {@code position}, chosen in BrandActivity. */
    private static void chooseBrand(ImageTagActivity imageTag, int position) throws InterruptedException {
        imageTag.findViewById(R.id.tv_brand_name).performClick();
        BrandActivity brand = launch(BrandActivity.class, shadowOf(imageTag).peekNextStartedActivityForResult().intent);
        ListView usual = (ListView) brand.findViewById(R.id.lv_usually_brand);
        // Waits until the adapter has a row at the requested position.
        waitFor("the usual brands", () -> usual.getAdapter().getCount() > position);
        clickItem(usual, position);
        answer(imageTag, brand);
    }

    private static View child(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child is cast to TextView, so the group must hold only text views.
            if (text.equals(((TextView) group.getChildAt(i)).getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text);
    }

    static void clickItem(ListView list, int position) {
        // The item view is built from the adapter, so rows that are not laid out can be clicked
        // too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
    }

    /** Drags the wheel up by {@code rows} rows, slowly, and lets go. */
    private static void roll(View wheel, int rows) {
        // One row is 40 dp in pixels; at density 1, rolling 1 row moves the finger from y 200 to y
        // 160.
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        // The move comes 2 seconds after the down and the up 2 seconds later, a slow drag rather
        // than a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, 200 - row * rows, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 10, 200 - row * rows, 0));
    }

    private static PopupWindow popup(Object owner, String field) throws Exception {
        // Reads the private popup field by reflection and asserts the popup is showing before
        // returning it.
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        assertTrue(((PopupWindow) f.get(owner)).isShowing());
        return (PopupWindow) f.get(owner);
    }

    /** A click, then the main looper runs (ButterKnife lets the next click through only then). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads tv_content in the toast's own view, and returns null if no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }
}
