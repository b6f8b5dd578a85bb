/*
 * Covers BrandActivity opened from a picture label in ImageTagActivity. Clicking the label's brand
 * name starts it for a result. It lists the usual brands from the server, and typing into et_name
 * switches to a search list. In that list the typed text is its own row, and that row's tv_state
 * button creates the brand. PublishTest.answer hands the result back, and the label's
 * tv_brand_name shows the chosen name. The second test covers clearing the search, a refused add
 * after cookies are reset, and choosing the typed name without creating it.
 */
package com.garlelia.android.publish;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.BrandActivity;
import com.garlelia.android.activity.ImageTagActivity;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.BrandVOInfo;
import com.garlelia.netapi.BrandApi;
import com.garlelia.android.util.ClipboardHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Brands for a picture label: the usual ones, search, a new one; the name goes back to the label. */
public class BrandTest extends AppTest {

    @Test
    public void usualSearchedAndNewBrandBackToLabel() throws Exception {
        logIn(signUp("13900000001", "secret1", "Ann"));
        for (String name : new String[]{"Gucci", "Prada"}) {
            // Two brands are created through the API, so the usual list holds exactly Gucci and
            // Prada.
            assertEquals("success", call(BooleanVOInfo.class, cb -> BrandApi.addBrand(name, cb)).getStatus());
        }
        // The imageTagForm JSON gives the label's position as fractions of the picture.
        ImageTagActivity label = launch(ImageTagActivity.class, new Intent(context, ImageTagActivity.class)
                .putExtra("imageTagForm", "{\"x\":0.2,\"y\":0.3}"));

        BrandActivity brand = openBrands(label);
        ListView usual = (ListView) brand.findViewById(R.id.lv_usually_brand);
        waitFor("the usual brands", () -> usual.getAdapter().getCount() == 2);
        // The rendered text lists the usual brands in the order they were added.
        assertTrue(screen(brand).contains("Gucci\n  Prada"));
        // The search list holds the typed row plus each match: "rad" matches only Prada, so it has
        // 2 rows and position 1 is Prada.
        ListView searched = search(brand, "rad");
        waitFor("the search", () -> searched.getAdapter().getCount() == 2);
        PublishTest.clickItem(searched, 1);
        PublishTest.answer(label, brand);
        assertEquals("Prada", PublishTest.text(label, R.id.tv_brand_name));

        brand = openBrands(label);
        // No brand matches "Hermes", so the only row is the typed one, and its state button
        // creates the brand.
        ListView added = search(brand, "Hermes");
        waitFor("the new brand's row", () -> added.getChildCount() == 1);
        added.getChildAt(0).findViewById(R.id.tv_state).performClick();
        // An effectively final copy, because brand is reassigned and cannot be used in the lambda.
        BrandActivity adding = brand;
        waitFor("the brand added", adding::isFinishing);
        PublishTest.answer(label, brand);
        assertEquals("Hermes", PublishTest.text(label, R.id.tv_brand_name));
        // Hermes comes third, after the two added at the start, at index 2.
        assertEquals("Hermes", call(BrandVOInfo.class, cb -> BrandApi.listBrands(cb)).getData().get(2).getName());
    }

    @Test
    public void nothingFoundClearedOrAddRefused() throws Exception {
        logIn(signUp("13900000001", "secret1", "Ann"));
        ImageTagActivity label = launch(ImageTagActivity.class, new Intent(context, ImageTagActivity.class)
                .putExtra("imageTagForm", "{\"x\":0.2,\"y\":0.3}"));
        BrandActivity brand = openBrands(label);
        // With no brands at all, the search list shows only the typed row.
        ListView searched = search(brand, "Dior");
        waitFor("the typed brand's row", () -> searched.getChildCount() == 1);
        // 清空输入：回到常用品牌
        ((EditText) brand.findViewById(R.id.et_name)).setText("");
        // Emptying the input brings back the usual-brand layout and hides the search list.
        assertEquals(View.VISIBLE, brand.findViewById(R.id.layout_info).getVisibility());
        assertEquals(View.GONE, searched.getVisibility());

        // 会话失效时新建品牌被拒：留在本页
        search(brand, "Dior");
        waitFor("the typed brand's row", () -> searched.getChildCount() == 1);
        // Dropping the cookies leaves no session, so the create request is refused.
        ClipboardHelper.resetCookies(context);
        searched.getChildAt(0).findViewById(R.id.tv_state).performClick();
        // A fixed pause gives the refused request time to be answered before the check that the
        // page stayed open.
        Thread.sleep(500);
        screen(brand);
        assertFalse(brand.isFinishing());

        // 直接点输入的品牌：不新建，带回标签
        PublishTest.clickItem(searched, 0);
        PublishTest.answer(label, brand);
        assertEquals("Dior", PublishTest.text(label, R.id.tv_brand_name));
        // Picking the typed row returned the name without creating a brand, so the server still
        // lists none.
        assertTrue(call(BrandVOInfo.class, cb -> BrandApi.listBrands(cb)).getData().isEmpty());
    }

    /**
     * Only peeks at the started request, so answer() can still take it later.
     */
    private static BrandActivity openBrands(ImageTagActivity label) {
        label.findViewById(R.id.tv_brand_name).performClick();
        return launch(BrandActivity.class, shadowOf(label).peekNextStartedActivityForResult().intent);
    }

    /**
     * Returns the search list, whose rows fill in after the text change.
     */
    private static ListView search(BrandActivity brand, String text) {
        ((EditText) brand.findViewById(R.id.et_name)).setText(text);
        return (ListView) brand.findViewById(R.id.lv_search_brand);
    }
}
