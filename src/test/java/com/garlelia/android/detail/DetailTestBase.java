/*
 * Helpers for detail-screen tests that first build server data through the netapi calls (a
 * generated PNG upload, a share whose first picture is labelled, a comment) and then drive the UI
 * through the text visible in the view tree. findText feeds clickText and longClickText, which
 * climb from the matched TextView to the nearest ancestor that handles the gesture, while
 * clickCard searches only the rows of the home ListView. The dialog, popup, toast and share
 * helpers read the latest object Robolectric recorded, so each one sees whatever was shown last.
 * Several helpers idle the main looper first so that posted work and layout have run before
 * anything is read. The 400x3000dp qualifier gives lists room for many rows at once.
 */
package com.garlelia.android.detail;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.model.ImageTag;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.ShareApi;
import com.umeng.socialize.ShareAction;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shares made through the app's own netapi calls, and the gestures a user makes on the detail screens. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class DetailTestBase extends AppTest {

    /**
     * Writes an all-black width x height RGB PNG to a temp file and uploads it together with its
     * size; for example, upload(40, 30) sends a 40x30 image. The returned data string is what
     * photoShare stores as each picture's url.
     */
    protected String upload(int width, int height) throws Exception {
        File file = File.createTempFile("pic", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return call(StringVOInfo.class, cb -> ShareApi.uploadPicture(file.getPath(), file.getName(), width, height, cb)).getData();
    }

    /** A photo share whose first picture carries a brand label, under one tag. */
    protected String photoShare(String content, String tag, int count) throws Exception {
        // The tests look for this label's brand and commodity shown with two spaces between them,
        // in both the detail and the gallery.
        ImageTag label = new ImageTag();
        label.setBrand("Gucci");
        label.setCommodity("Bag");
        label.setPrice(99.0);
        label.setCurrency("元");
        label.setX(0.5);
        label.setY(0.5);
        label.setDirection("right");
        List<Picture> pictures = new ArrayList<>();
        // Each picture is a separate upload made before the share is posted, so count uploads go
        // to the server; a count of 0 posts a share with an empty picture list.
        for (int i = 0; i < count; i++) {
            Picture picture = new Picture();
            picture.setUrl(upload(40, 30));
            // Only picture 0 carries the label. With a count of 2, the gallery shows the label
            // text on the first page and none on the second.
            picture.setTags(i == 0 ? Collections.singletonList(label) : null);
            pictures.add(picture);
        }
        // The data string is the new share's id, which the tests compare with getShare_id and with
        // extras passed to later screens.
        return call(StringVOInfo.class, cb -> ShareApi.addShare(content, SharePrivilege.DEFAULT, pictures, tag, cb)).getData();
    }

    protected void comment(String shareId, String text) throws InterruptedException {
        // The comment is made as whichever account the session holds at that moment. A status
        // other than "success" fails the test during setup rather than later on screen.
        assertEquals("success", call(BooleanVOInfo.class, cb -> CommentGoodApi.addComment(0, shareId, text, cb)).getStatus());
    }

    /** The visible texts once the next frame is drawn (a changed list is laid out then). */
    protected static String shown(Activity activity) {
        // Idling 50 ms of simulated time, rather than only the pending tasks, also runs delayed
        // posts that fall due within that window before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen(activity);
    }

    /**
     * Turns any exception from the check into an AssertionError, so a server read that throws can
     * sit inside a boolean lambda such as a waitFor condition.
     */
    protected static boolean holds(Callable<Boolean> check) {
        try {
            return check.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first, pre-order search for the first view whose text equals the argument exactly, so
     * "note 1" never matches "note 10". Visibility is checked before the descent, so a GONE or
     * INVISIBLE view hides its whole subtree. Returns null when nothing matches.
     */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void longClickText(View root, String text) {
        View view = findText(root, text);
        // The climb starts at the TextView itself, so the gesture goes to the nearest
        // long-clickable view, such as a comment row.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
    }

    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        // Stops at the topmost View in the tree. If no ancestor has a click listener, that top
        // view receives the click.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static void clickCard(Activity main, String text) {
        ListView list = (ListView) main.findViewById(R.id.home_listview);
        // Only the rows currently attached to the ListView are searched, so a card scrolled off
        // screen is not found. The row itself is clicked, not the matched text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no card shows " + text);
    }

    /** Picks a target in the share sheet that the view opens: what the sheet handed Umeng. */
    protected static ShareAction shareVia(Activity activity, int id, String target) {
        // Cleared first so that a click that shares nothing returns null instead of an earlier
        // share.
        ShareAction.lastShare = null;
        activity.findViewById(id).performClick();
        clickText(dialogView(), target);
        // Runs the work posted by the target's click before lastShare is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShareAction.lastShare;
    }

    protected static void menu(Activity activity, int id, String item) {
        activity.findViewById(id).performClick();
        // No idling happens between the two clicks, so the anchor's click must show the popup
        // synchronously for getLatestPopupWindow to see it.
        clickText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    protected static View dialogView() {
        // Lets a dialog shown by posted work appear. Without a new dialog, the previous one in the
        // same test would be returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns "" when no toast has been shown. Otherwise it reads tv_content of the toast's
        // custom view, so only toasts built with that view are readable. The latest toast
        // persists, so an equal earlier text would also satisfy a comparison.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** A finger drawn along the view from y0 to y1: a pull down, or up at the end to load more. */
    protected static void drag(View view, float y0, float y1) {
        // All four events share the down time t and sit 10 ms apart at x = 100, with one move at
        // the midpoint. For example, drag(view, 1500, 1000) goes down at 1500, moves to 1250 and
        // then 1000, and lifts at 1000: an upward swipe of 500 px.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y1, 0));
    }
}
