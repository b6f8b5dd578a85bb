/*
 * Exercises the treasure and inventory API calls against the test backend, with Ann building an
 * inventory and Bob then trying to change it. Treasures are created first and their returned ids
 * are passed into inventory calls. After that the test checks the inventory's detail, list order
 * and deletion. useSession switches the cookies back to Ann without signing in again.
 */
package com.garlelia.netapi;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.InventoryDetailVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.model.CurrencyType;
import com.garlelia.model.SharePrivilege;
import com.garlelia.vo.InventoryDetailVO;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Inventories (treasure lists) and their treasures. */
public class TreasureInventoryApiTest extends StandInTest {

    @Test
    public void anInventoryListsItsTreasures() throws Exception {
        // The login info is kept for Ann's uid and so her session can be restored at the end.
        LoginVOInfo ann = signUp("13800000051", "pw", "Ann");
        // The new treasure's id comes back as string data. The price is a double together with its
        // currency.
        String bag = call(StringVOInfo.class, cb -> TreasureInventoryApi.addTreasure("包", "好看", CurrencyType.RMB, 199.0,
                Collections.singletonList("/picture/bag.png"), cb)).getData();
        String shoe = call(StringVOInfo.class, cb -> TreasureInventoryApi.addTreasure("鞋", "舒服", CurrencyType.USD, 59.5,
                Collections.<String>emptyList(), cb)).getData();
        // The inventory starts with bag only. Tags and treasure ids are plain lists here.
        String inventoryId = call(StringVOInfo.class, cb -> TreasureInventoryApi.addInventory("我的爱物", "两件",
                SharePrivilege.DEFAULT, Arrays.asList("日常"), Arrays.asList(bag), cb)).getData();
        // uploadTreasure takes the ids as one JSON array string, hence gson.toJson; this adds shoe
        // to the inventory.
        assertTrue(call(BooleanVOInfo.class, cb -> TreasureInventoryApi.uploadTreasure(inventoryId, gson.toJson(Arrays.asList(shoe)), cb)).isData());
        // Marks bag as owned; this shows as isHave at 258.
        assertTrue(call(BooleanVOInfo.class, cb -> TreasureInventoryApi.updateTreasureHave(bag, true, cb)).isData());

        // The inventory's image is expected to be its first treasure's picture, because shoe has
        // none.
        InventoryDetailVO detail = call(InventoryDetailVOInfo.class, cb -> TreasureInventoryApi.getInventory(inventoryId, cb)).getData();
        assertEquals("我的爱物", detail.getTitle());
        assertEquals("/picture/bag.png", detail.getImage());
        assertEquals(Arrays.asList("日常"), detail.getTag_list());
        // The order follows insertion: bag from creation, then shoe from the upload.
        assertEquals(2, detail.getTreasure_list().size());
        assertEquals("包", detail.getTreasure_list().get(0).getName());
        assertTrue(detail.getTreasure_list().get(0).isHave());
        assertEquals(59.5, detail.getTreasure_list().get(1).getPrice(), 0.001);

        // appendTreasure creates a treasure and adds it to the inventory in one call, here with an
        // int price.
        call(StringVOInfo.class, cb -> TreasureInventoryApi.appendTreasure(inventoryId, "帽子", "", CurrencyType.RMB, 20,
                Collections.<String>emptyList(), cb));
        // Deleting shoe also drops it from the inventory, leaving bag and then 帽子.
        assertTrue(call(BooleanVOInfo.class, cb -> TreasureInventoryApi.deleteTreasure(shoe, cb)).isData());
        detail = call(InventoryDetailVOInfo.class, cb -> TreasureInventoryApi.getInventory(inventoryId, cb)).getData();
        assertEquals(Arrays.asList("包", "帽子"),
                Arrays.asList(detail.getTreasure_list().get(0).getName(), detail.getTreasure_list().get(1).getName()));

        // Inventories appear in the owner's share feed with type "inventory".
        ShareVOPagingInfo list = call(ShareVOPagingInfo.class, cb -> TreasureInventoryApi.listInventory(ann.getData().getUid(), 0, 10, cb));
        assertEquals("inventory", list.getData().getList().get(0).getType());
        // Crawling any URL is expected to fail with the CrawlException status.
        assertEquals("CrawlException", call(BooleanVOInfo.class, cb -> TreasureInventoryApi.crawlTreasure("http://shop", cb)).getStatus());

        signUp("13800000052", "pw", "Bob");
        // Bob is not the owner, so deletion is refused with a permission status.
        assertEquals("PermissionException", call(BooleanVOInfo.class, cb -> TreasureInventoryApi.deleteInventory(inventoryId, cb)).getStatus());
        // For another user, Ann's treasure is reported as missing rather than refused.
        assertEquals("TreasureNotExistException",
                call(BooleanVOInfo.class, cb -> TreasureInventoryApi.updateTreasureHave(bag, false, cb)).getStatus());
        useSession(ann);
        assertTrue(call(BooleanVOInfo.class, cb -> TreasureInventoryApi.deleteInventory(inventoryId, cb)).isData());
        // Once the inventory is deleted, any status other than success is accepted.
        assertFalse("success".equals(call(InventoryDetailVOInfo.class, cb -> TreasureInventoryApi.getInventory(inventoryId, cb)).getStatus()));
    }
}
