/*
 * Edits a new user's profile through UserEditApi and reads the results back from HomepageApi and
 * UserApi, all against the per-test backend. The first test chains the edits and checks them on
 * the own homepage and profile; it also seeds region data straight into the server's Store. The
 * second test checks refusals: no session yet, another user's uid, and a wrong old password.
 */
package com.garlelia.netapi;

import com.garlelia.info.BooleanStringDataVOInfo;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.info.ProfileVOInfo;
import com.garlelia.info.StaticDataVOInfo;
import com.garlelia.info.paging.StringVOPagingInfo;
import com.garlelia.model.Gender;
import com.garlelia.vo.MeHomepageVO;
import com.garlelia.vo.PrivacyVO;
import com.garlelia.vo.StaticDataVO;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Profile edits: nickname, sign, gender, birth, avatar, profile details and their options, privacy. */
public class UserEditApiTest extends StandInTest {

    @Test
    public void editsShowOnTheOwnHomepageAndProfile() throws Exception {
        LoginVOInfo ann = signUp("13800000041", "pw", "Ann");
        // The profile update calls below name the user by uid.
        long uid = ann.getData().getUid();
        assertTrue(call(BooleanVOInfo.class, cb -> UserEditApi.editNickname("Annie", cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> UserEditApi.editSign("hello", cb)).isData());
        assertTrue(call(BooleanVOInfo.class, cb -> UserEditApi.editGender(Gender.MALE, cb)).isData());
        // The birth date is sent as a yyyy-MM-dd string; the age check below depends on today's
        // clock.
        assertTrue(call(BooleanVOInfo.class, cb -> UserEditApi.editBirth("2000-01-02", cb)).isData());

        // Only the file path goes to editAvatar; the three bytes just make the file non-empty.
        File file = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The avatar's URL comes back as data, and the homepage is expected to show the same
        // value.
        BooleanStringDataVOInfo avatar = call(BooleanStringDataVOInfo.class, cb -> UserEditApi.editAvatar(file.getPath(), cb));
        assertEquals("success", avatar.getStatus());

        MeHomepageVO me = call(MeHomepageVOInfo.class, HomepageApi::getMe).getData();
        assertEquals("Annie", me.getNickname());
        assertEquals("hello", me.getSign());
        // Gender comes back as the enum constant's name.
        assertEquals("MALE", me.getGender());
        assertEquals(avatar.getData(), me.getAvatar());
        assertTrue(me.getAge() > 20);

        call(BooleanVOInfo.class, cb -> UserEditApi.updateSkill(uid, "摄影", cb));
        call(BooleanVOInfo.class, cb -> UserEditApi.updateLocus(uid, "上海", cb));
        call(BooleanVOInfo.class, cb -> UserEditApi.updateEdu(uid, "复旦大学", cb));
        // Work is sent as a JSON array string, while skill, locus and education are plain strings.
        call(BooleanVOInfo.class, cb -> UserEditApi.updateWork(uid, "[\"A公司\",\"B公司\"]", cb));
        call(BooleanVOInfo.class, cb -> UserEditApi.updatePrivacy("FRIEND", cb));
        PrivacyVO profile = call(ProfileVOInfo.class, cb -> HomepageApi.getProfile(uid, cb)).getData();
        assertEquals("摄影", profile.getSkill());
        assertEquals("上海", profile.getLocus());
        // A single education string comes back as a list with one element.
        assertEquals(Arrays.asList("复旦大学"), profile.getEdu());
        assertEquals(Arrays.asList("A公司", "B公司"), profile.getWork());
        // The hometown result is not checked.
        call(BooleanVOInfo.class, cb -> UserEditApi.updateHometown(uid, "浙江 杭州", cb));
        // Region data is written straight into the server Store as name and child pairs.
        server.getStore().putStaticData("region", "澳门", "澳门");
        server.getStore().putStaticData("region", "浙江", "杭州");
        List<StaticDataVO> regions = call(StaticDataVOInfo.class, cb -> UserApi.getStaticData("region", cb)).getData();
        // 澳门 was stored first but is expected last, with 浙江 first, so the list is not kept in
        // insertion order.
        assertEquals("澳门", regions.get(regions.size() - 1).getName());
        StaticDataVO region = regions.get(0);
        assertEquals("浙江", region.getName());
        assertEquals(Arrays.asList("杭州"), region.getDatalist());
        // Searching the work field for "B" matches B公司 only.
        assertEquals(Arrays.asList("B公司"),
                call(StringVOPagingInfo.class, cb -> UserApi.searchInfo("work", "B", 0, 20, cb)).getData().getList());
        me = call(MeHomepageVOInfo.class, HomepageApi::getMe).getData();
        // The privacy set with updatePrivacy shows on the homepage, and work comes back as the
        // list.
        assertEquals("FRIEND", me.getPrivacy());
        assertEquals(Arrays.asList("A公司", "B公司"), me.getWork());
    }

    @Test
    public void editsAreRefusedWithoutSessionOrForOthers() throws Exception {
        // No session has been installed in this test yet.
        assertEquals("NotLoginException", call(BooleanVOInfo.class, cb -> UserEditApi.editNickname("x", cb)).getStatus());
        LoginVOInfo ann = signUp("13800000042", "pw", "Ann");
        // uid + 1 names a user other than Ann, so the skill update is refused.
        assertEquals("PermissionException",
                call(BooleanVOInfo.class, cb -> UserEditApi.updateSkill(ann.getData().getUid() + 1, "x", cb)).getStatus());
        // The old password does not match, and this is reported through the status.
        assertEquals("PasswordWrongException",
                call(BooleanVOInfo.class, cb -> UserEditApi.editPassword("wrong", "new", cb)).getStatus());
    }
}
