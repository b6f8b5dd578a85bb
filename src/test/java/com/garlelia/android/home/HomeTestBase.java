package com.garlelia.android.home;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.model.CurrencyType;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.netapi.TreasureInventoryApi;
import com.garlelia.vo.ShareVO;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the home tests share: shares made through the app's netapi, and finding a card in the home list. */
abstract class HomeTestBase extends AppTest {

    /** /share/get.do as the session in use sees it. */
    static class ShareInfo {
        String status;
        ShareVO data;
    }

    /** A public share by the user whose session is in use: with a picture (a photo card) or without (a text card). */
    String share(String content, String tag, boolean picture) throws InterruptedException {
        List<Picture> pictures = new ArrayList<>();
        if (picture) {
            Picture p = new Picture();
            p.setUrl("/picture/" + Math.abs(content.hashCode()) + ".png");
            pictures.add(p);
        }
        return call(StringVOInfo.class, cb -> ShareApi.addShare(content, SharePrivilege.DEFAULT, pictures, tag, cb)).getData();
    }

    String inventory(String title, String treasure, String... tags) throws InterruptedException {
        String treasureId = call(StringVOInfo.class, cb -> TreasureInventoryApi.addTreasure(treasure, "", CurrencyType.values()[0],
                99, new ArrayList<String>(), cb)).getData();
        return call(StringVOInfo.class, cb -> TreasureInventoryApi.addInventory(title, "my list", SharePrivilege.DEFAULT,
                Arrays.asList(tags), Collections.singletonList(treasureId), cb)).getData();
    }

    void follow(long uid) throws InterruptedException {
        assertEquals("success", call(BooleanVOInfo.class, cb -> FollowApi.addFollow(uid, cb)).getStatus());
    }

    ShareInfo getShare(String shareId) {
        try {
            return gson.fromJson(call(cb -> ShareApi.getShare(shareId, cb)), ShareInfo.class);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The home tab, once the card with this text shows. */
    static MainActivity home(String text) throws InterruptedException {
        final MainActivity main = launch(MainActivity.class);
        waitFor("the card " + text, () -> card(main, text) != null);
        return main;
    }

    static ListView list(MainActivity main) {
        return (ListView) main.findViewById(R.id.home_listview);
    }

    /** The card (a child of the home list) that shows this text, scrolling the list to it; null if none. */
    static View card(MainActivity main, String text) {
        ListView list = list(main);
        screen(main);
        for (int position = 0; position <= list.getCount(); position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
            list.setSelection(position);
            screen(main);
        }
        return null;
    }

    /** The view in the card with this text, found anew (the list rebinds its cards). */
    static View inCard(MainActivity main, String text, int id) {
        View card = card(main, text);
        assertNotNull("no card " + text, card);
        return card.findViewById(id);
    }

    static String text(MainActivity main, String card, int id) {
        return ((TextView) inCard(main, card, id)).getText().toString();
    }

    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps an item of the card's "more" menu. */
    void more(MainActivity main, String card, int item) {
        inCard(main, card, R.id.img_more).performClick();
        View menu = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        menu.findViewById(item).performClick();
    }

    /** The text of the last toast, plain or custom. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() != null && toast.getView() instanceof ViewGroup) {
            StringBuilder sb = new StringBuilder();
            collect(toast.getView(), sb);
            return sb.toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    static String string(Activity activity, int id) {
        return activity.getString(id);
    }

    /** A finger drag over the view by dy pixels (down when positive). */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
