/*
 * Exercises shares and what hangs off them: picture upload and serving, privacy, comments, goods,
 * favorites, recommendations, deletion and the home feeds. Each test goes through the inherited
 * call helper, with signUp switching the acting account and useSession or resetCookies changing
 * who the server sees, so where those calls sit decides whether a request acts as owner, as
 * another user or as a guest. Share ids returned by addShare are passed on to the later calls.
 */
package com.garlelia.netapi;

import com.garlelia.android.api.HomeFeedApi;
import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.NewHomepageRichVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.paging.CommentVOPagingInfo;
import com.garlelia.info.paging.GoodVOPagingInfo;
import com.garlelia.info.paging.RecommendVOPagingInfo;
import com.garlelia.info.paging.ShareVOPagingInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.rich.NewHomepageRichVO;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home feeds, shares, pictures, comments, goods, favorites, recommendations. */
public class ShareApiTest extends StandInTest {

    @Test
    public void aSharedPictureIsServedAndListedWithItsOwner() throws Exception {
        LoginVOInfo ann = signUp("13800000011", "pw", "Ann");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The bytes go to a temp file because uploadPicture takes a file path.
        File file = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        StringVOInfo upload = call(StringVOInfo.class, cb -> ShareApi.uploadPicture(file.getPath(), "pic.png", 640, 480, cb));
        assertEquals("success", upload.getStatus());
        // The upload answer is a path relative to the base url, and fetching it must return
        // exactly the bytes written.
        try (InputStream in = new URL(ApiConfig.baseUrl + upload.getData()).openStream()) {
            byte[] served = new byte[png.length];
            assertEquals(png.length, in.read(served));
            assertArrayEquals(png, served);
        }

        Picture picture = new Picture();
        picture.setUrl(upload.getData());
        StringVOInfo added = call(StringVOInfo.class,
                cb -> ShareApi.addShare("my bag", SharePrivilege.DEFAULT, Collections.singletonList(picture), "bags", cb));
        assertEquals("success", added.getStatus());

        RecommendVOPagingInfo list = call(RecommendVOPagingInfo.class,
                cb -> ShareApi.getUserShares(ann.getData().getUid(), 0, 10, cb));
        assertEquals(1, list.getData().getList().size());
        RecommendVO share = list.getData().getList().get(0);
        assertEquals(added.getData(), share.getShare_id());
        // A share with a picture is typed photo, and its single tag argument comes back as a
        // one-item tag list.
        assertEquals("photo", share.getType());
        assertEquals(upload.getData(), share.getPicture_list().get(0).getUrl());
        assertEquals(Arrays.asList("bags"), share.getTag_list());
        assertEquals("Ann", share.getUser().getNickname());

        // 私密心得只有自己看得到
        call(StringVOInfo.class, cb -> ShareApi.addShare("secret", SharePrivilege.PRIVATE, Collections.<Picture>emptyList(), null, cb));
        // As the owner, Ann sees both her public and her private share.
        assertEquals(2, call(RecommendVOPagingInfo.class, cb -> ShareApi.listShares(ann.getData().getUid(), 0, 10, cb))
                .getData().getList().size());
        signUp("13800000012", "pw", "Bob");
        // After Bob signs up, the same list is read under his session and the private share is
        // left out.
        assertEquals(1, call(RecommendVOPagingInfo.class, cb -> ShareApi.listShares(ann.getData().getUid(), 0, 10, cb))
                .getData().getList().size());
    }

    @Test
    public void commentsGoodsFavoritesAndRecommendationsCountOnTheShare() throws Exception {
        LoginVOInfo ann = signUp("13800000013", "pw", "Ann");
        String shareId = call(StringVOInfo.class,
                cb -> ShareApi.addShare("hello", SharePrivilege.DEFAULT, Collections.<Picture>emptyList(), null, cb)).getData();

        signUp("13800000014", "pw", "Bob");
        // These four actions run as Bob, whose session the last signUp left active.
        assertTrue(call(BooleanVOInfo.class, cb -> CommentGoodApi.addComment(0, shareId, "nice", cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood(shareId, cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> ShareApi.addFavorite(shareId, cb)).isData());
        assertEquals("success", call(StringVOInfo.class, cb -> RecommendApi.recommend(shareId, "look", cb)).getStatus());

        CommentVOPagingInfo comments = call(CommentVOPagingInfo.class, cb -> CommentGoodApi.listComments(shareId, 0, 10, cb));
        assertEquals("nice", comments.getData().getList().get(0).getContent());
        assertEquals("Bob", comments.getData().getList().get(0).getUser().getNickname());
        GoodVOPagingInfo goods = call(GoodVOPagingInfo.class, cb -> CommentGoodApi.listGoods(shareId, 0, 10, cb));
        assertEquals("Bob", goods.getData().getList().get(0).getUser().getNickname());

        // Still under Bob's session, so isGood and isFavorited reflect his own good and favorite,
        // while each count is 1.
        RecommendVO seen = call(RecommendVOPagingInfo.class, cb -> ShareApi.getUserShares(ann.getData().getUid(), 0, 10, cb))
                .getData().getList().get(0);
        assertEquals(1, seen.getGood_count());
        assertEquals(1, seen.getComment_count());
        assertEquals(1, seen.getRecommend_count());
        assertTrue(seen.isGood());
        assertTrue(seen.isFavorited());
        assertEquals(shareId, call(ShareVOPagingInfo.class, cb -> ShareApi.listFavorites(0, 10, cb)).getData().getList().get(0).getShare_id());

        // 别人的评论和心得删不掉
        String commentId = comments.getData().getList().get(0).getComment_id();
        // Bob is not the owner, so deleting the share is refused, while undoing his own favorite
        // and good works.
        assertEquals("PermissionException", call(BooleanVOInfo.class, cb -> NetApi.deleteShare(shareId, cb)).getStatus());
        assertTrue(call(BooleanVOInfo.class, cb -> ShareApi.removeFavorite(shareId, cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> CommentGoodApi.deleteGood(shareId, cb)).isData());

        useSession(ann);
        // Back as the owner, Ann can delete Bob's comment on her share and then the share itself,
        // after which her list is empty.
        assertTrue(call(BooleanVOInfo.class, cb -> CommentGoodApi.deleteComment(commentId, cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> ShareApi.deleteShare(shareId, cb)).isData());
        assertEquals(0, call(RecommendVOPagingInfo.class, cb -> ShareApi.getUserShares(ann.getData().getUid(), 0, 10, cb))
                .getData().getList().size());
    }

    @Test
    public void homeFeedsShowFollowedAndPublicShares() throws Exception {
        LoginVOInfo ann = signUp("13800000015", "pw", "Ann");
        String open = call(StringVOInfo.class,
                cb -> ShareApi.addShare("open", SharePrivilege.DEFAULT, Collections.<Picture>emptyList(), "旅行", cb)).getData();
        call(StringVOInfo.class, cb -> ShareApi.addShare("mine", SharePrivilege.PRIVATE, Collections.<Picture>emptyList(), null, cb));
        signUp("13800000016", "pw", "Bob");
        // Bob follows nobody yet, so his followed feed is empty, but the tag from Ann's public
        // share is already recommended.
        NewHomepageRichVO before = call(NewHomepageRichVOInfo.class, cb -> HomeFeedApi.newstHomepageShareList(0, 10, cb)).getData();
        assertTrue(before.getShareList().getList().isEmpty());
        assertEquals("旅行", before.getRecommend_tag_list().get(0).getTag());

        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(ann.getData().getUid(), cb));
        NewHomepageRichVO after = call(NewHomepageRichVOInfo.class, cb -> HomeFeedApi.newstHomepageShareList(0, 10, cb)).getData();
        assertEquals(1, after.getShareList().getList().size());
        // Once he follows Ann, only her public share appears; the private one stays out of his
        // feed.
        assertEquals(open, after.getShareList().getList().get(0).getShare_id());

        ClipboardHelper.resetCookies(context);
        // Without cookies the followed feed is refused, while the guest homepage still lists the
        // one public share and recommends Ann.
        assertEquals("NotLoginException", call(NewHomepageRichVOInfo.class, cb -> HomeFeedApi.newstHomepageShareList(0, 10, cb)).getStatus());
        NewHomepageRichVO guest = call(NewHomepageRichVOInfo.class, cb -> HomeFeedApi.getNotLoginHomepage(0, 10, cb)).getData();
        assertEquals(1, guest.getShareList().getList().size());
        assertEquals("Ann", guest.getRecommend_user_list().get(0).getNickname());
    }

    @Test
    public void writesNeedASession() throws Exception {
        // No account signs up in this test, so each write is answered by the session check.
        assertEquals("NotLoginException", call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood("s1", cb)).getStatus());
        assertEquals("NotLoginException", call(BooleanVOInfo.class, cb -> CollectApi.collect("s1", cb)).getStatus());
        assertEquals("NotLoginException", call(StringVOInfo.class,
                cb -> ShareApi.addShare("x", SharePrivilege.DEFAULT, Collections.<Picture>emptyList(), null, cb)).getStatus());
    }
}
