/*
 * Drives the account endpoints end to end through the inherited call helper, which returns each
 * reply parsed as the given info class so the test can assert its status and data. Security codes
 * are read back from Store after AccountApi.sendSecurityCode or ForgotPasswordApi.getSecurityCode,
 * so a code must be requested before the register, check or reset that uses it. Session state
 * lives in cookies: saveLoginCookies turns a login reply into a session, resetCookies drops it,
 * and signUp and useSession decide which account later calls act as.
 */
package com.garlelia.netapi;

import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.info.UpgradeVOInfo;
import com.garlelia.model.Gender;
import com.garlelia.server.Store;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Accounts and session: security codes, sign up, login, cookies, passwords, version check. */
public class AccountApiTest extends StandInTest {

    @Test
    public void signUpNeedsTheIssuedCodeAndGivesASession() throws Exception {
        assertEquals("success", call(BooleanVOInfo.class, cb -> AccountApi.sendSecurityCode("13800000001", cb)).getStatus());
        String code = Store.getIssuedCode("13800000001");
        assertNotNull(code);

        // Picks a code that always differs from the issued one: if the issued code is 000000 the
        // wrong one is 111111, otherwise it is 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        // Registration with a wrong code is refused without creating the account, which is why the
        // same number can register right after with the real code.
        LoginVOInfo refused = call(LoginVOInfo.class,
                cb -> UserApi.register("13800000001", "secret1", wrong, "Ann", null, Gender.FEMALE, "", cb));
        assertEquals("SecurityCodeErrorException", refused.getStatus());

        LoginVOInfo info = call(LoginVOInfo.class,
                cb -> UserApi.register("13800000001", "secret1", code, "Ann", null, Gender.FEMALE, "", cb));
        assertEquals("success", info.getStatus());
        assertEquals("Ann", info.getData().getNickname());
        assertEquals("13800000001", info.getData().getPassport());
        // Both a session id and a token come back on sign up; saveLoginCookies later builds the
        // session from this same reply.
        assertNotNull(info.getData().getSession_id());
        assertNotNull(info.getData().getToken());

        // 没有会话的请求被拒绝；装上登录cookie后通过
        MeHomepageVOInfo anonymous = call(MeHomepageVOInfo.class, HomepageApi::getMe);
        // No cookies have been saved yet in this test, since the account was registered through
        // UserApi directly, so the server sees no session.
        assertEquals("NotLoginException", anonymous.getStatus());
        ClipboardHelper.saveLoginCookies(context, info);
        MeHomepageVOInfo me = call(MeHomepageVOInfo.class, HomepageApi::getMe);
        assertEquals("success", me.getStatus());
        // The homepage belongs to the account just registered, and the gender sent as the Gender
        // enum comes back as its name string.
        assertEquals(info.getData().getUid(), me.getData().getUid());
        assertEquals("FEMALE", me.getData().getGender());

        // Dropping the cookies ends the session for the client, so the same call is refused again.
        ClipboardHelper.resetCookies(context);
        assertEquals("NotLoginException", call(MeHomepageVOInfo.class, HomepageApi::getMe).getStatus());
    }

    @Test
    public void codeRequestsAreRefusedForKnownNumbersAndWhenTooFrequent() throws Exception {
        // Registering first makes the number known, so the code request below has to fail.
        signUp("13800000002", "secret2", "Bob");
        // A two-slot array carries message and code out of the anonymous handler, whose methods
        // cannot assign a local variable; the raw handler is used because this refusal is checked
        // through onFail rather than through a parsed status.
        final String[] fail = new String[2];
        CountDownLatch done = new CountDownLatch(1);
        // The latch is counted down in both callbacks, so the wait ends whichever way the request
        // turns out.
        AccountApi.sendSecurityCode("13800000002", new AccountResponseHandler() {
            @Override
            protected void onSuccess(String respondText) {
                done.countDown();
            }

            @Override
            protected void onFail(String strErrorMessage, String strErrorCode) {
                fail[0] = strErrorMessage;
                fail[1] = strErrorCode;
                done.countDown();
            }
        });
        awaitOnMain(done);
        assertEquals("2108", fail[1]);
        assertNotNull(fail[0]);

        assertEquals("success", call(BooleanVOInfo.class, cb -> AccountApi.sendSecurityCode("13800000003", cb)).getStatus());
        // A second request for the same number straight after a successful one is refused as too
        // frequent.
        BooleanVOInfo again = call(BooleanVOInfo.class, cb -> AccountApi.sendSecurityCode("13800000003", cb));
        assertEquals("FrequencyException", again.getStatus());
    }

    @Test
    public void loginChecksThePasswordAndPasswordsCanBeChangedOrReset() throws Exception {
        signUp("13800000004", "secret4", "Cat");
        // A wrong password is answered with a status in the reply, not with a transport error.
        assertEquals("PasswordWrongException",
                call(LoginVOInfo.class, cb -> AccountApi.login("13800000004", "wrong", cb)).getStatus());

        LoginVOInfo login = call(LoginVOInfo.class, cb -> AccountApi.login("13800000004", "secret4", cb));
        assertEquals("success", login.getStatus());
        useSession(login);
        // The token from this login is handed to AccountApi before setPassword, which is called
        // without any old password.
        AccountApi.setToken(login.getData().getToken());
        assertTrue(call(BooleanVOInfo.class, cb -> AccountApi.setPassword("newpass4", cb)).isData());
        // After setPassword the earlier password is no longer accepted as the current one; only
        // newpass4 works.
        assertEquals("PasswordWrongException",
                call(BooleanVOInfo.class, cb -> UserEditApi.editPassword("secret4", "other4", cb)).getStatus());
        assertTrue(call(BooleanVOInfo.class, cb -> UserEditApi.editPassword("newpass4", "other4", cb)).isData());
        assertEquals("success", call(LoginVOInfo.class, cb -> AccountApi.login("13800000004", "other4", cb)).getStatus());

        // 找回密码：验证码要对得上
        assertEquals("success", call(BooleanVOInfo.class, cb -> ForgotPasswordApi.getSecurityCode("13800000004", cb)).getStatus());
        String code = Store.getIssuedCode("13800000004");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("SecurityCodeErrorException",
                call(BooleanVOInfo.class, cb -> ForgotPasswordApi.checkSecurityCode("13800000004", wrong, cb)).getStatus());
        assertEquals("success",
                call(BooleanVOInfo.class, cb -> ForgotPasswordApi.checkSecurityCode("13800000004", code, cb)).getStatus());
        assertEquals("success",
                call(BooleanVOInfo.class, cb -> ForgotPasswordApi.resetPassword("13800000004", code, "reset4", cb)).getStatus());
        assertEquals("PasswordWrongException",
                call(LoginVOInfo.class, cb -> AccountApi.login("13800000004", "other4", cb)).getStatus());
        assertEquals("success", call(LoginVOInfo.class, cb -> AccountApi.login("13800000004", "reset4", cb)).getStatus());
        // The forgot-password code is refused for an unregistered number, the reverse of the
        // sign-up rule tested above.
        assertEquals("UserNotExistException",
                call(BooleanVOInfo.class, cb -> ForgotPasswordApi.getSecurityCode("13900000000", cb)).getStatus());

        // 服务器答以错误状态码：回调收到错误
        ApiConfig.baseUrl = server.getBaseUrl() + "/old";
        // The overload of call without a class gives the callback outcome as text, here beginning
        // with error: instead of a parsed reply.
        assertTrue(call(cb -> AccountApi.login("13800000004", "reset4", cb)).startsWith("error: "));
    }

    @Test
    public void versionCheckAnswersTheHighestVersionSeen() throws Exception {
        // The first check answers the version it was given, since no higher one has been seen.
        UpgradeVOInfo first = call(UpgradeVOInfo.class, cb -> NotificationApi.checkVersion("1.9", cb));
        assertEquals("1.9", first.getData().getLatest_version());
        call(UpgradeVOInfo.class, cb -> NotificationApi.checkVersion("1.10", cb));
        UpgradeVOInfo old = call(UpgradeVOInfo.class, cb -> NotificationApi.checkVersion("1.2", cb));
        // 1.10 stays the latest after 1.2 and also replaced 1.9, so versions are compared part by
        // part as numbers; a plain string compare would rank 1.9 above 1.10.
        assertEquals("1.10", old.getData().getLatest_version());
        // An older client is still not forced to upgrade.
        assertFalse(old.getData().isForce());
    }
}
