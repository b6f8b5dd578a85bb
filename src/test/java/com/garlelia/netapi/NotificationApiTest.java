/*
 * Checks that notices are built from other users' actions on the current user and on her shares.
 * Ann signs up and posts one share, Bob and then Cat act on it under the sessions their own signUp
 * leaves active, and useSession returns to Ann before the notices are read.
 */
package com.garlelia.netapi;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.NoticeRichVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.vo.rich.NoticeRichVO;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notices: comments, goods, recommendations and new fans that reached the user. */
public class NotificationApiTest extends StandInTest {

    @Test
    public void noticesComeFromWhatOthersDid() throws Exception {
        // Without a session the request is refused whatever uid is passed.
        assertEquals("NotLoginException", call(NoticeRichVOInfo.class, cb -> NotificationApi.getNotices(0, cb)).getStatus());
        LoginVOInfo ann = signUp("13800000061", "pw", "Ann");
        NoticeRichVO none = call(NoticeRichVOInfo.class, cb -> NotificationApi.getNotices(ann.getData().getUid(), cb)).getData();
        // A fresh account gets empty lists rather than missing ones.
        assertTrue(none.getFans_list().isEmpty() && none.getComment_list().isEmpty() && none.getGood_list().isEmpty());
        String shareId = call(StringVOInfo.class,
                cb -> ShareApi.addShare("hi", SharePrivilege.DEFAULT, Collections.<Picture>emptyList(), null, cb)).getData();

        signUp("13800000062", "pw", "Bob");
        // Runs as Bob: he follows Ann, then comments on, gives a good to and recommends her share,
        // one source for each notice kind.
        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(ann.getData().getUid(), cb));
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addComment(0, shareId, "赞", cb));
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood(shareId, cb));
        call(BooleanVOInfo.class, cb -> RecommendApi.recommend(shareId, "推荐", cb));
        signUp("13800000063", "pw", "Cat");
        call(BooleanVOInfo.class, cb -> CommentGoodApi.addGood(shareId, cb));

        useSession(ann);
        NoticeRichVO notices = call(NoticeRichVOInfo.class, cb -> NotificationApi.getNotices(ann.getData().getUid(), cb)).getData();
        assertEquals("Bob", notices.getFans_list().get(0).getNickname());
        assertEquals("赞", notices.getComment_list().get(0).getComment().getContent());
        assertEquals(shareId, notices.getComment_list().get(0).getShare().getShare_id());
        // The two goods on one share are grouped into a single notice naming Cat, who gave the
        // later good, with a user count of 2.
        assertEquals(1, notices.getGood_list().size());
        assertEquals("Cat", notices.getGood_list().get(0).getUser().getNickname());
        assertEquals(2, notices.getGood_list().get(0).getUser_count());
        assertEquals("推荐", notices.getRecommend_list().get(0).getContent());
    }
}
