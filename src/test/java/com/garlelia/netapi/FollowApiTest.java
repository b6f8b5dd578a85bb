/*
 * Checks the social graph endpoints by creating a few accounts, following, remarking, uploading
 * contacts and hiding, then reading the lists and counts the server derives from those actions.
 * Each signUp leaves the new account's session active, so calls after it act as that user until
 * useSession switches back; the order of signUp and useSession therefore decides who follows whom.
 * Derived views such as fans, friend count and people one may know are read only after the follows
 * that feed them.
 */
package com.garlelia.netapi;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.FriendRichVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.SearchUserVOInfo;
import com.garlelia.info.StringVOInfo;
import com.garlelia.info.UserHomepageVOInfo;
import com.garlelia.info.paging.ContactsUserVOPagingInfo;
import com.garlelia.info.paging.FansVOPagingInfo;
import com.garlelia.info.paging.FollowVOPagingInfo;
import com.garlelia.info.paging.RecommendVOPagingInfo;
import com.garlelia.info.paging.UserCardVOPagingInfo;
import com.garlelia.model.ContactsForm;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Follows and fans, remarks, homepages, friends, contacts, people one may know, search, hiding. */
public class FollowApiTest extends StandInTest {

    @Test
    public void followsMakeFansFriendsAndPeopleOneMayKnow() throws Exception {
        LoginVOInfo ann = signUp("13800000021", "pw", "Ann");
        LoginVOInfo bob = signUp("13800000022", "pw", "Bob");
        LoginVOInfo cat = signUp("13800000023", "pw", "Cat");
        long annId = ann.getData().getUid(), bobId = bob.getData().getUid(), catId = cat.getData().getUid();

        // Cat关注Bob；Ann和Bob互相关注
        assertTrue(call(BooleanVOInfo.class, cb -> FollowApi.addFollow(bobId, cb)).isData());
        useSession(bob);
        assertTrue(call(BooleanVOInfo.class, cb -> FollowApi.addFollow(annId, cb)).isData());
        useSession(ann);
        // checkFollow asks whether the current user follows the target, checkFan whether the
        // target follows the current user; at this point only Bob follows Ann.
        assertFalse(call(BooleanVOInfo.class, cb -> FollowApi.checkFollow(bobId, cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> FollowApi.checkFan(bobId, cb)).isData());
        // Ann follows back, making the follow mutual; the result is not asserted.
        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(bobId, cb));
        // Following oneself is refused with a status instead of being stored.
        assertEquals("FollowSelfException", call(BooleanVOInfo.class, cb -> FollowApi.addFollow(annId, cb)).getStatus());

        FollowVOPagingInfo follows = call(FollowVOPagingInfo.class, cb -> FollowApi.listFollows(annId, 0, 10, cb));
        assertEquals("Bob", follows.getData().getList().get(0).getNickname());
        FansVOPagingInfo fans = call(FansVOPagingInfo.class, cb -> FollowApi.listFans(bobId, 0, 10, cb));
        // Bob's fans are Cat and Ann, hence 2.
        assertEquals(2, fans.getData().getList().size());

        assertTrue(call(BooleanVOInfo.class, cb -> FollowApi.remarkFollow(bobId, "老同学", cb)).isData());
        UserHomepageVOInfo page = call(UserHomepageVOInfo.class, cb -> HomepageApi.getHomepage(bobId, 0, 10, cb));
        // The remark Ann set shows on Bob's homepage as Ann sees it, together with isFollow from
        // her side.
        assertEquals("老同学", page.getData().getRemark());
        assertEquals(2, page.getData().getFans_count());
        assertTrue(page.getData().isFollow());

        FriendRichVOInfo friends = call(FriendRichVOInfo.class, DiscoverApi::getDiscoverIndex2);
        // Only Ann and Bob follow each other, so the friend count is 1; Cat's one-way follow of
        // Bob does not count.
        assertEquals(1, friends.getData().getFriend_count());

        // Bob的粉丝Cat，是Ann可能认识的人（Ann关注了Bob，Bob没关注Cat，所以不算）；Bob关注Cat后才算
        assertEquals(0, call(UserCardVOPagingInfo.class, cb -> DiscoverApi.listKnownUsers2(annId, 0, 10, cb))
                .getData().getList().size());
        useSession(bob);
        call(BooleanVOInfo.class, cb -> FollowApi.addFollow(catId, cb));
        useSession(ann);
        UserCardVOPagingInfo known = call(UserCardVOPagingInfo.class, cb -> DiscoverApi.listKnownUsers2(annId, 0, 10, cb));
        assertEquals(catId, known.getData().getList().get(0).getUid());
        // Ignoring the recommended user takes them off the list even though the follows that put
        // them there remain.
        call(BooleanVOInfo.class, cb -> DiscoverApi.ignoreRecommendUser(catId, cb));
        assertEquals(0, call(UserCardVOPagingInfo.class, cb -> DiscoverApi.listKnownUsers2(annId, 0, 10, cb))
                .getData().getList().size());

        assertTrue(call(BooleanVOInfo.class, cb -> FollowApi.deleteFollow(bobId, cb)).isData());
        assertEquals(0, call(FollowVOPagingInfo.class, cb -> FollowApi.listFollows(annId, 0, 10, cb)).getData().getList().size());
        // With the follow gone, remarking the same user is refused, so a remark needs an existing
        // follow.
        assertEquals("NotFollowException", call(BooleanVOInfo.class, cb -> FollowApi.remarkFollow(bobId, "x", cb)).getStatus());
    }

    @Test
    public void contactsSearchAndHiding() throws Exception {
        // Bob signs up and shares first so that his share exists when he is found by search later;
        // Ann's signUp then makes her the acting user.
        LoginVOInfo bob = signUp("13800000025", "pw", "Bobby");
        call(StringVOInfo.class, cb -> ShareApi.addShare("bob's", SharePrivilege.DEFAULT, Collections.<Picture>emptyList(), null, cb));
        LoginVOInfo ann = signUp("13800000024", "pw", "Ann");
        long annId = ann.getData().getUid(), bobId = bob.getData().getUid();

        ContactsForm contact = new ContactsForm();
        contact.setName("鲍勃");
        contact.setMobile("13800000025");
        // The md5 value is read back exactly as it was uploaded with the contacts.
        assertTrue(call(BooleanVOInfo.class, cb -> DiscoverApi.uploadContacts("md5-1", Collections.singletonList(contact), cb)).isData());
        assertEquals("md5-1", call(StringVOInfo.class, DiscoverApi::getContactsMd5sum).getData());
        ContactsUserVOPagingInfo contacts = call(ContactsUserVOPagingInfo.class, cb -> DiscoverApi.listContacts2(annId, 0, 10, cb));
        // A contact whose mobile matches a registered number is listed with that user's uid, and
        // the name from the uploaded contact comes back as the tip.
        assertEquals(bobId, contacts.getData().getList().get(0).getUid());
        assertEquals("鲍勃", contacts.getData().getList().get(0).getTip());
        assertTrue(call(BooleanVOInfo.class, cb -> DiscoverApi.inviteContact("13800000025", cb)).isData());

        // Searching Bob finds the nickname Bobby, so matching is not exact, and each result
        // carries that user's shares.
        SearchUserVOInfo found = call(SearchUserVOInfo.class, cb -> DiscoverApi.searchDiscover("Bob", 0, 10, cb));
        assertEquals(1, found.getData().size());
        assertEquals(1, found.getData().get(0).getShare_list().size());
        assertEquals(0, call(SearchUserVOInfo.class, cb -> DiscoverApi.searchDiscover("Zed", 0, 10, cb)).getData().size());

        // hideUser takes the uid as a string; once hidden, that user's shares come back empty for
        // the one who hid them.
        assertTrue(call(BooleanVOInfo.class, cb -> ShareApi.hideUser(String.valueOf(bobId), cb)).isData());
        assertEquals(0, call(RecommendVOPagingInfo.class, cb -> ShareApi.getUserShares(bobId, 0, 10, cb)).getData().getList().size());
    }
}
