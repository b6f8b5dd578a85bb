/*
 * Runs the app's tag, share and brand API calls against the BackendServer that the base class
 * starts for each test, and checks the parsed Info objects they return. Every signUp call installs
 * the new user's login cookies, so each call after it runs as that user until another signUp or
 * useSession replaces them. The tests therefore depend on the order of their steps: who is signed
 * in decides whose goods, follows and collected tags are recorded.
 */
package com.garlelia.netapi;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.BrandVOInfo;
import com.garlelia.info.HotShareRichVOInfo;
import com.garlelia.info.PreferenceVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.TagRichVOInfo;
import com.garlelia.info.TagShareRichVOInfo;
import com.garlelia.info.TagUserRichVOInfo;
import com.garlelia.info.paging.StringVOPagingInfo;
import com.garlelia.info.paging.TagVOPagingInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.vo.TagVO;
import com.garlelia.vo.rich.HotShareRichVO;
import com.garlelia.vo.rich.TagShareRichVO;
import com.garlelia.vo.rich.TagUserRichVO;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Tags and who follows them, tag pages, topics, hot shares and banner, interest tags at sign up, brands. */
public class TagApiTest extends StandInTest {

    @Test
    public void anEmptyStoreAnswersEmptyLists() throws Exception {
        // Page 0 with size 10. On a store with no shares, the expected banner is null rather than
        // an empty object.
        HotShareRichVO hot = call(HotShareRichVOInfo.class, cb -> ShareApi.getHotShares(0, 10, cb)).getData();
        assertNull(hot.getBanner());
        assertTrue(hot.getShare_list().getList().isEmpty());
        assertTrue(call(TagVOPagingInfo.class, cb -> TagApi.listTags(0, 20, cb)).getData().getList().isEmpty());
        // listBrands takes only the callback, so the method reference fits Consumer<HttpCallback>
        // directly.
        assertTrue(call(BrandVOInfo.class, BrandApi::listBrands).getData().isEmpty());
    }

    @Test
    public void tagsTopicsAndHotShares() throws Exception {
        signUp("13800000031", "pw", "Ann");
        assertTrue(call(BooleanVOInfo.class, cb -> TagApi.addTag("包包", cb)).isData());
        // Adding the same tag a second time answers data false, so a duplicate tag is not created
        // twice.
        assertFalse(call(BooleanVOInfo.class, cb -> TagApi.addTag("包包", cb)).isData());
        Picture picture = new Picture();
        picture.setUrl("/picture/x.png");
        // addShare hands back the new share id as string data. This share has no picture, and its
        // tag 鞋子 was never added with addTag, yet later steps expect 鞋子 to be collectable and
        // searchable.
        String quiet = call(StringVOInfo.class,
                cb -> ShareApi.addShare("quiet", SharePrivilege.DEFAULT, Collections.<Picture>emptyList(), "鞋子", cb)).getData();
        String liked = call(StringVOInfo.class,
                cb -> ShareApi.addShare("liked", SharePrivilege.DEFAULT, Collections.singletonList(picture), "包包", cb)).getData();
        // A private share tagged 包包. It is expected to count in the tag's share_count but to be
        // left out of the hot list and the tag page.
        call(StringVOInfo.class,
                cb -> ShareApi.addShare("hidden", SharePrivilege.PRIVATE, Collections.<Picture>emptyList(), "包包", cb));

        // From here the session is Bob's, so the good, the follow and the collected tag below are
        // all his.
        signUp("13800000032", "pw", "Bob");
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood(liked, cb));
        assertTrue(call(BooleanVOInfo.class, cb -> TagApi.followTag("包包", cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> TagApi.addCollectTag("鞋子", cb)).isData());
        // An unknown tag is reported through the status string, not through onError.
        assertEquals("TagNotExistException", call(BooleanVOInfo.class, cb -> TagApi.followTag("没有", cb)).getStatus());

        HotShareRichVO hot = call(HotShareRichVOInfo.class, cb -> ShareApi.getHotShareList(0, 10, cb)).getData();
        // The expected size is 2: liked and quiet, with the private hidden share left out.
        assertEquals(2, hot.getShare_list().getList().size());
        // liked has one good from Bob, so it ranks ahead of quiet, which has none.
        assertEquals(liked, hot.getShare_list().getList().get(0).getShare_id());
        assertEquals(quiet, hot.getShare_list().getList().get(1).getShare_id());
        // The banner is expected to come from the top share: its picture gives the image and its
        // tag gives the url.
        assertEquals("/picture/x.png", hot.getBanner().getImage());
        assertEquals("包包", hot.getBanner().getUrl());
        // getTopci_list is used as the generated getter is spelled.
        assertEquals("包包", hot.getTopci_list().get(0).getTag());
        assertEquals("/picture/x.png", hot.getTopci_list().get(0).getImage());

        TagVO tag = call(TagVOPagingInfo.class, cb -> TagApi.listTags(0, 20, cb)).getData().getList().get(0);
        assertEquals("包包", tag.getTag());
        // share_count 2 counts liked and the private hidden share, since both are tagged 包包;
        // user_count 1 is Bob's follow.
        assertEquals(2, tag.getShare_count());
        assertEquals(1, tag.getUser_count());
        // The test expects followTag to set the collect flag, which deleteCollectTag clears again
        // at the tag page below.
        assertTrue(tag.isCollect());

        PreferenceVOInfo preferences = call(PreferenceVOInfo.class, UserApi::fetchPreferences);
        assertEquals("success", preferences.getStatus());
        // There are two preferences for Bob: 包包, which he followed, and 鞋子, which he collected.
        assertEquals(2, preferences.getList().size());

        // 标签页：最热、最新、达人；取消关注
        TagShareRichVO rich = call(TagShareRichVOInfo.class, cb -> TagApi.listRichShares("包包", 0, 10, cb)).getData();
        // Only liked is listed here. quiet is tagged 鞋子, and the private share is excluded even
        // though share_count counted it.
        assertEquals(liked, rich.getShare_list().getList().get(0).getShare_id());
        assertEquals(1, rich.getShare_list().getList().size());
        TagUserRichVO masters = call(TagUserRichVOInfo.class, cb -> TagApi.listMasters("包包", 0, 10, cb)).getData();
        // Ann wrote the 包包 shares, so she is expected first among the tag's masters.
        assertEquals("Ann", masters.getUser_list().getList().get(0).getNickname());
        assertTrue(call(BooleanVOInfo.class, cb -> TagApi.deleteCollectTag("包包", cb)).isData());
        assertFalse(call(TagShareRichVOInfo.class, cb -> TagApi.listNewShares("包包", 0, 10, cb)).getData().getTag().isCollect());
        // The prefix 鞋 matches only 鞋子 and not 包包.
        assertEquals(Arrays.asList("鞋子"),
                call(StringVOPagingInfo.class, cb -> TagApi.searchTags("鞋", 0, 20, cb)).getData().getList());
        // Both tags are recommended, in this order.
        assertEquals(Arrays.asList("包包", "鞋子"),
                call(TagRichVOInfo.class, TagApi::listRichTags).getData().getRecommend_tag_list());
    }

    @Test
    public void brandsAndCommodities() throws Exception {
        // No login cookies have been installed yet in this test, so adding a brand is refused
        // through the status.
        assertEquals("NotLoginException", call(BooleanVOInfo.class, cb -> BrandApi.addBrand("Gucci", cb)).getStatus());
        signUp("13800000033", "pw", "Ann");
        call(BooleanVOInfo.class, cb -> BrandApi.addBrand("Gucci", cb));
        call(BooleanVOInfo.class, cb -> BrandApi.addBrand("Prada", cb));
        call(BooleanVOInfo.class, cb -> BrandApi.addCommodity("手提包", cb));
        // The commodity 手提包 is kept apart from brands, so the count stays at the two brands.
        assertEquals(2, call(BrandVOInfo.class, BrandApi::listBrands).getData().size());
        // A lowercase query is expected to find Gucci, so matching ignores case; 10 is the result
        // limit.
        BrandVOInfo found = call(BrandVOInfo.class, cb -> BrandApi.searchBrands("guc", 10, cb));
        assertEquals("Gucci", found.getData().get(0).getName());
        assertEquals(1, found.getData().size());
        assertEquals("手提包", call(BrandVOInfo.class, cb -> BrandApi.searchCommodities("提", 10, cb)).getData().get(0).getName());
    }
}
