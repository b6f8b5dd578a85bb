/*
 * Tests the inventory detail screen (TreasureDetailActivity). A two-item inventory is seeded
 * through the netapi and opened from the home feed, once by a follower and once by its owner. The
 * like, favorite, item-tick, share and report actions are checked both on screen and against
 * server state read back through the same API. A third test stops the server and launches the
 * screen directly, to check that its actions do nothing before the detail has loaded.
 */
package com.garlelia.android.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlelia.android.R;
import com.garlelia.android.activity.CheckActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.TreasureDetailActivity;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.InventoryDetailVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.paging.GoodVOPagingInfo;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.model.CurrencyType;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.CommentGoodApi;
import com.garlelia.netapi.FollowApi;
import com.garlelia.netapi.ShareApi;
import com.garlelia.netapi.TreasureInventoryApi;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InventoryDetailTest extends DetailTestBase {

    /**
     * Set by annsInventory, which every test that reads these fields calls first.
     */
    private LoginVOInfo ann;
    private String inventoryId;

    /** Ann's inventory "My makeup" of two items. */
    private void annsInventory() throws Exception {
        ann = signUp("13900000041", "secret1", "Ann");
        String picture = upload(20, 20);
        String lipstick = call(StringVOInfo.class, cb -> TreasureInventoryApi.addTreasure("Lipstick", "Red", CurrencyType.RMB,
                120.0, Collections.singletonList(picture), cb)).getData();
        String perfume = call(StringVOInfo.class, cb -> TreasureInventoryApi.addTreasure("Perfume", "Rose", CurrencyType.RMB,
                300.0, Collections.<String>emptyList(), cb)).getData();
        inventoryId = call(StringVOInfo.class, cb -> TreasureInventoryApi.addInventory("My makeup", "What I use",
                SharePrivilege.DEFAULT, Collections.singletonList("makeup"), Arrays.asList(lipstick, perfume), cb)).getData();
    }

    private TreasureDetailActivity openFromHome(MainActivity main) throws Exception {
        waitFor("the home feed", () -> shown(main).contains("My makeup"));
        clickCard(main, "My makeup");
        TreasureDetailActivity detail = next(main, TreasureDetailActivity.class);
        // Waiting for the second item, "2.Perfume", ensures both item rows are laid out before the
        // caller indexes into the list.
        waitFor("the items", () -> shown(detail).contains("2.Perfume"));
        return detail;
    }

    @Test
    public void inventoryDetail() throws Exception {
        annsInventory();
        LoginVOInfo bob = signUp("13900000042", "secret2", "Bob");
        assertEquals("success", call(BooleanVOInfo.class, cb -> FollowApi.addFollow(ann.getData().getUid(), cb)).getStatus());
        logIn(bob);
        MainActivity main = launch(MainActivity.class);
        TreasureDetailActivity detail = openFromHome(main);
        String text = shown(detail);
        for (String shown : new String[]{"My makeup", "What I use", "makeup", "1.Lipstick", "Red", "Ann"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
        // The owner test checks the same layout is VISIBLE, so this assertion pins the non-owner
        // case.
        assertEquals(View.GONE, detail.findViewById(R.id.self_edit_layout).getVisibility());

        View bottom = detail.findViewById(R.id.treasure_bottom_layout);
        // Tag 1 on the bottom bar is the like, checked by the toast and by exactly one like on the
        // server; tag 4 is the favorite.
        bottom.findViewWithTag(1).performClick();
        waitFor("the like", () -> "点赞成功".equals(toast()));
        assertEquals(1, call(GoodVOPagingInfo.class, cb -> CommentGoodApi.listGoods(inventoryId, 0, 10, cb)).getData().getList().size());
        bottom.findViewWithTag(4).performClick();
        waitFor("the favorite", () -> "收藏成功".equals(toast()));
        // Page 0 of ten favorites must begin with this inventory, so inventories are favorited
        // under share ids.
        assertEquals(inventoryId, call(ShareVOPagingInfo.class, cb -> ShareApi.listFavorites(0, 10, cb)).getData().getList().get(0).getShare_id());

        // not the owner: ticking an item changes nothing
        RecyclerView items = (RecyclerView) detail.findViewById(R.id.treasure_list);
        // Child 1 is the row whose tick the owner test sees on server item 0, the lipstick.
        items.getChildAt(1).findViewById(R.id.treasure_item_choose_image).performClick();
        // Runs the click's posted work; the server is then read once, with no waiting, because no
        // change is expected.
        shown(detail);
        assertFalse(call(InventoryDetailVOInfo.class, cb -> TreasureInventoryApi.getInventory(inventoryId, cb)).getData().getTreasure_list().get(0).isHave());

        ShareAction share = shareVia(detail, R.id.txt_right_second_image, "朋友圈");
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        // The shared link carries the inventory id.
        assertTrue(share.getTargetUrl().contains(inventoryId));

        menu(detail, R.id.txt_right_image, "举报");
        CheckActivity check = next(detail, CheckActivity.class);
        // The report screen receives the inventory id under the "share_id" extra.
        assertEquals(inventoryId, check.getIntent().getStringExtra("share_id"));
    }

    @Test
    public void ownersInventory() throws Exception {
        annsInventory();
        logIn(ann);
        TreasureDetailActivity detail = openFromHome(launch(MainActivity.class));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.self_edit_layout).getVisibility());
        // For the owner, the author block is hidden while the edit layout shows.
        assertEquals(View.GONE, detail.findViewById(R.id.user_info_layout).getVisibility());

        // the owner ticks an item she has
        RecyclerView items = (RecyclerView) detail.findViewById(R.id.treasure_list);
        items.getChildAt(1).findViewById(R.id.treasure_item_choose_image).performClick();
        // Polls the server until the owner's tick sets isHave on item 0; holds lets the throwing
        // call sit inside the waitFor lambda.
        waitFor("the tick", () -> holds(() -> call(InventoryDetailVOInfo.class,
                cb -> TreasureInventoryApi.getInventory(inventoryId, cb)).getData().getTreasure_list().get(0).isHave()));
    }

    @Test
    public void beforeTheDetailLoadsTheBarAndShareSheetDoNothing() throws Exception {
        // With the server stopped, the detail request for id "1" never completes, so the screen
        // stays in its unloaded state.
        server.stop();
        Intent intent = new Intent(context, TreasureDetailActivity.class).putExtra(TreasureDetailActivity.SHARE_ID_EXTRA, "1");
        TreasureDetailActivity detail = launch(TreasureDetailActivity.class, intent);
        // Clicks all four bar items; none may start an activity, which is checked by
        // getNextStartedActivity below.
        for (int item = 1; item <= 4; item++) {
            detail.findViewById(R.id.treasure_bottom_layout).findViewWithTag(item).performClick();
        }
        // A null result means the sheet handed nothing to the share call, because shareVia cleared
        // lastShare first.
        assertNull(shareVia(detail, R.id.txt_right_second_image, "微信"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
