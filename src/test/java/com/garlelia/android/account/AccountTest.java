/*
 * Drives the account screens under Robolectric against the test backend, acting as a user would:
 * it clicks views with performClick, types with setText, then pumps the main looper before
 * checking the screen, toasts or PrefsHelper. Steps that wait on the server use waitFor, because
 * network answers come back on other threads; purely local screen changes need only idle. Setup
 * that is not under test, such as registering another user or requesting a code early, goes
 * straight through the API with call. The static helpers at the end read toasts and text, type
 * into fields and search the view tree by class.
 */
package com.garlelia.android.account;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.ChangePassWordActivity;
import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.PersonalDataActivity;
import com.garlelia.android.activity.RegisterActivity;
import com.garlelia.android.activity.SettingActivity;
import com.garlelia.android.activity.SettingNewPasswordActivity;
import com.garlelia.android.activity.WelComeActivity;
import com.garlelia.android.util.AppInitializer;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.view.LoginView;
import com.garlelia.android.view.QuickSideBar;
import com.garlelia.android.view.SignupView;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.info.PreferenceVOInfo;
import com.garlelia.model.Gender;
import com.garlelia.netapi.AccountApi;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.ForgotPasswordApi;
import com.garlelia.netapi.HomepageApi;
import com.garlelia.netapi.HttpClient;
import com.garlelia.netapi.UserApi;
import com.garlelia.quicklinks.QuickItemInfo;
import com.garlelia.server.Store;
import com.garlelia.vo.PreferenceVO;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign up, log in, forgot password, passwords and log out, as the user goes through them. */
public class AccountTest extends AppTest {

    /**
     * Covers login through three answers in a row: a wrong password, an empty reply from a second
     * local server, then the right password. Before that, the country code is chosen through the
     * side bar and the country list.
     */
    @Test
    public void logInWithCountryChosenInTheList() throws Exception {
        signUp("13900000001", "secret1", "Ann");
        LoginActivity login = launch(LoginActivity.class);
        LoginView form = find(login.getWindow().getDecorView(), LoginView.class);

        form.findViewById(R.id.txt_country_code).performClick();
        idle();
        QuickSideBar sideBar = (QuickSideBar) login.findViewById(R.id.sidrbar);
        // A fixed 20 by 280 box makes each of the 28 letters 10 pixels tall, so a touch at y=185
        // falls in the band from 180 to 190, index 18.
        sideBar.layout(0, 0, 20, 280);
        // R (日本): the 19th of 28 letters down the bar
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 185, 0));
        ListView countries = (ListView) login.findViewById(R.id.lv_country);
        // Clicks whichever row the side bar touch left selected, rather than a fixed index, so the
        // test follows the list's own order.
        int position = countries.getSelectedItemPosition();
        countries.performItemClick(null, position, 0);
        idle();
        assertEquals("+81", text(form, R.id.txt_country_code));

        type(form, R.id.et_phone_number, "13900000001");
        type(form, R.id.et_password, "wrong1");
        form.findViewById(R.id.btn_next).performClick();
        waitFor("the refusal", () -> "密码错误".equals(toast()));
        // A refused login must start no activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        // 服务器答了空内容：登录失败，进度框关掉
        HttpServer blank = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // In com.sun.net.httpserver, a response length of -1 means no body, so the client receives
        // a 200 with empty content.
        blank.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
        blank.start();
        // Points the next login at the blank server. baseUrl is set back to the test backend at
        // the end of this block, or the later login would hit a stopped server.
        ApiConfig.baseUrl = "http://127.0.0.1:" + blank.getAddress().getPort();
        form.findViewById(R.id.btn_next).performClick();
        waitFor("the failure", () -> "登录失败".equals(toast()));
        // ShadowDialog.getLatestDialog returns the last dialog shown, so this check assumes the
        // progress dialog was the most recent one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        blank.stop(0);
        ApiConfig.baseUrl = server.getBaseUrl();

        type(form, R.id.et_password, "secret1");
        form.findViewById(R.id.btn_next).performClick();
        // peekNextStartedActivity looks without taking the intent, so next can still consume it on
        // the following line.
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        // The login screen must finish once it hands over to MainActivity.
        assertTrue(login.isFinishing());
    }

    /**
     * Walks the reset flow. It chooses a country from both openers, requests a code, types the
     * code the backend issued, and sets a new password. It then logs in with that password from
     * the login form the screen returns to.
     */
    @Test
    public void forgotPasswordThenTheNewOneLogsIn() throws Exception {
        signUp("13900000002", "secret2", "Bob");
        LoginActivity login = launch(LoginActivity.class);
        find(login.getWindow().getDecorView(), LoginView.class).findViewById(R.id.txt_forgot_password).performClick();
        idle();
        View forgot = login.findViewById(R.id.layout_check_phone_number);
        // 区号和它旁边的箭头都打开国家列表，选中的区号显示在找回密码页
        int[] opens = {R.id.txt_country_code, R.id.img_down};
        // Each opener picks a different row, i + 1, so rows 1 and 2 are both tried, and a code
        // left over from the first pass cannot satisfy the second check.
        for (int i = 0; i < opens.length; i++) {
            forgot.findViewById(opens[i]).performClick();
            idle();
            ListView countries = (ListView) login.findViewById(R.id.lv_country);
            countries.performItemClick(null, i + 1, 0);
            idle();
            assertTrue(forgot.isShown());
            // The expected text is read from the clicked list item itself, so the test does not
            // depend on which country sits at that row.
            assertEquals(((QuickItemInfo) countries.getItemAtPosition(i + 1)).getItemNumber(), text(forgot, R.id.txt_country_code));
        }
        type(forgot, R.id.et_phone_number, "13900000002");
        forgot.findViewById(R.id.txt_get_code).performClick();
        // A disabled code button is the sign that the send succeeded and the countdown began.
        waitFor("the countdown", () -> !login.findViewById(R.id.txt_get_code).isEnabled());
        // Store.getIssuedCode reads the code the backend issued for this number, so the test can
        // type it as the user would.
        type(forgot, R.id.et_code, Store.getIssuedCode("13900000002"));
        forgot.findViewById(R.id.btn_next).performClick();
        waitFor("the new password step", () -> login.findViewById(R.id.layout_reset_password).isShown());
        // The new password field is searched from the whole window, not from forgot, because the
        // reset step is the separate layout_reset_password part of the screen.
        type(login.getWindow().getDecorView(), R.id.et_new_password, "newpass2");
        login.findViewById(R.id.btn_save).performClick();
        waitFor("the reset", () -> "密码重置成功".equals(toast()));
        // The extra idle lets the screen switch back to the login form after the success toast,
        // before the form is checked.
        idle();

        LoginView form = find(login.getWindow().getDecorView(), LoginView.class);
        assertTrue(form.isShown());
        type(form, R.id.et_phone_number, "13900000002");
        type(form, R.id.et_password, "newpass2");
        form.findViewById(R.id.btn_next).performClick();
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
    }

    /**
     * Signs up through every step: number and code, nickname, gender, then tags. Afterwards it
     * checks the saved login and the backend's tag use counts.
     */
    @Test
    public void signUpWithCodeNickGenderAndTags() throws Exception {
        // Another user registers first with four tags, so the tags step has exactly four to list
        // when this sign-up reaches it.
        someoneChoseTags("13900000009");

        WelComeActivity welcome = launch(WelComeActivity.class);
        welcome.findViewById(R.id.btn_signup).performClick();
        RegisterActivity register = next(welcome, RegisterActivity.class);
        SignupView form = find(register.getWindow().getDecorView(), SignupView.class);
        // The register screen opens on pager page 1, not 0.
        assertEquals(1, ((ViewPager) register.findViewById(R.id.view_pager)).getCurrentItem());
        type(form, R.id.et_phone_number, "13900000003");
        form.findViewById(R.id.txt_get_code).performClick();
        waitFor("the countdown", () -> !form.findViewById(R.id.txt_get_code).isEnabled());
        type(form, R.id.et_code, Store.getIssuedCode("13900000003"));
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        afterCode(register, form, "Cat");

        TextView done = (TextView) register.findViewById(R.id.btn_next);
        // Until three tags are chosen, the finish button is disabled and shows the minimum. After
        // three, it shows the count in brackets.
        assertFalse(done.isEnabled());
        assertEquals("至少选择3个", done.getText().toString());
        chooseThreeTags(register);
        assertTrue(done.isEnabled());
        assertEquals("完成 (3)", done.getText().toString());
        done.performClick();
        waitFor("the sign-up", () -> shadowOf(register).peekNextStartedActivity() != null);
        next(register, MainActivity.class);
        // Both the welcome and register screens must finish when MainActivity starts.
        assertTrue(welcome.isFinishing() && register.isFinishing());
        assertEquals("Cat", PrefsHelper.getLoginInfo().getData().getNickname());
        // FEMALE is expected because afterCode checks the female radio button.
        assertEquals("FEMALE", PrefsHelper.getLoginInfo().getData().getGender());
        PreferenceVOInfo now = call(PreferenceVOInfo.class, cb -> UserApi.fetchPreferences(cb));
        assertEquals(2, now.getList().get(0).use_count);
        // Zed picked all four tags and this user picks the first three. So the first entry is
        // expected at 2, and the fourth, picked only by Zed, at 1.
        assertEquals(1, now.getList().get(3).use_count);
    }

    /**
     * Checks three refusals on one form: a number the screen rejects itself, a code request made
     * too soon after one sent through the API, and a wrong code found only at the last step.
     */
    @Test
    public void signUpRefusesABadNumberACodeTooSoonAndAWrongCode() throws Exception {
        someoneChoseTags("13900000013");
        RegisterActivity register = launch(RegisterActivity.class);
        SignupView form = find(register.getWindow().getDecorView(), SignupView.class);
        type(form, R.id.et_phone_number, "12345");
        form.findViewById(R.id.txt_get_code).performClick();
        // This is checked right after the click with no waitFor, so the refusal must be shown
        // without waiting for a network answer.
        assertEquals("请输入正确的手机号", toast());

        // A code is requested through the API first, so the screen's own request for the same
        // number comes too soon.
        call(cb -> AccountApi.sendSecurityCode("13900000004", cb));
        type(form, R.id.et_phone_number, "13900000004");
        form.findViewById(R.id.txt_get_code).performClick();
        waitFor("the refusal", () -> "获取验证码太频繁，请稍后再试".equals(toast()));
        // After the refusal, the button stays enabled and no countdown starts.
        assertTrue(form.findViewById(R.id.txt_get_code).isEnabled());

        type(form, R.id.et_code, "000000");
        ((CheckBox) form.findViewById(R.id.cb_agreement)).setChecked(true);
        afterCode(register, form, "Dan");
        chooseThreeTags(register);
        register.findViewById(R.id.btn_next).performClick();
        waitFor("the refusal", () -> "注册失败".equals(toast()));
        assertNull(shadowOf(register).getNextStartedActivity());
        // A failed sign-up must leave no user saved; PrefsHelper.getUid then reads 0.
        assertEquals(0, PrefsHelper.getUid());
    }

    /** Another user signs up with four tags, so the tags step has them to offer. */
    private static void someoneChoseTags(String passport) throws Exception {
        List<PreferenceVO> tags = new ArrayList<>();
        for (String name : new String[]{"街拍", "手作", "咖啡", "旅行"}) {
            PreferenceVO tag = new PreferenceVO();
            tag.setTag(name);
            tags.add(tag);
        }
        // The code is requested first because register takes the code the backend issued for this
        // passport.
        call(cb -> AccountApi.sendSecurityCode(passport, cb));
        // The nickname, gender and four tag names are fixed, so every test that uses this helper
        // starts from the same tag list.
        call(cb -> UserApi.register(passport, "secret", Store.getIssuedCode(passport), "Zed", null,
                Gender.MALE, "", tags, null, null, cb));
    }

    /**
     * Waits until the grid holds four tags, then clicks the first three as a user would tap them.
     */
    private static void chooseThreeTags(Activity register) throws Exception {
        GridView grid = (GridView) register.findViewById(R.id.gv_preference);
        // The count of 4 matches the tags someoneChoseTags registers. Without that earlier call,
        // this wait fails after waitFor's ten-second limit.
        waitFor("the tags", () -> grid.getAdapter().getCount() == 4);
        for (int i = 0; i < 3; i++) {
            // getView with a null convertView has the adapter build and bind a row view, and
            // clicking its layout_item runs the handler the adapter attached.
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.layout_item).performClick();
        }
        idle();
    }

    /** Next with the code, then the nickname and the gender (female): the tags step is shown. */
    private static void afterCode(Activity register, SignupView form, String nickname) {
        // Each btn_next press moves on one step. The idle after each press runs the work the click
        // queued on the main looper before the next field is looked up.
        form.findViewById(R.id.btn_next).performClick();
        idle();
        type(register.getWindow().getDecorView(), R.id.et_nick_name, nickname);
        register.findViewById(R.id.btn_next).performClick();
        idle();
        ((RadioGroup) register.findViewById(R.id.rg_gender)).check(R.id.female);
        register.findViewById(R.id.btn_next).performClick();
        idle();
    }

    /**
     * The welcome pager has three pages and one dot per page. After moving to page 2, the first
     * dot must use default_page and the third default_page_on. Then btn_login must open the login
     * form.
     */
    @Test
    public void welcomePagesWithDotsAndLogIn() throws Exception {
        WelComeActivity welcome = launch(WelComeActivity.class);
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_welcome);
        ViewGroup dots = (ViewGroup) welcome.findViewById(R.id.layout_dots);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        pages.setCurrentItem(2);
        idle();
        // getCreatedFromResId reports which drawable resource the dot's background was built from,
        // so backgrounds can be compared by id.
        assertEquals(R.drawable.default_page, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.default_page_on, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());

        welcome.findViewById(R.id.btn_login).performClick();
        LoginActivity login = next(welcome, LoginActivity.class);
        assertTrue(find(login.getWindow().getDecorView(), LoginView.class).isShown());
    }

    /**
     * After a saved login, a new OkHttpClient and a cleared token reset the client as a fresh
     * process start would. The app's own start then runs, and the welcome screen must skip
     * straight to MainActivity with a working session.
     */
    @Test
    public void savedLoginGoesOnToMainAndSendsItsCookiesAgain() throws Exception {
        logIn(signUp("13900000005", "secret5", "Eve"));
        // the next start of the process: a client without cookies, then the app's own start
        HttpClient.setClient(new OkHttpClient());
        AccountApi.setToken(null);
        // init runs after the reset, so the getMe check below passes only if the app's start
        // restores the session from the saved login data.
        AppInitializer.init((Application) context);

        WelComeActivity welcome = launch(WelComeActivity.class);
        // With a saved login, the welcome screen finishes at once and hands over to MainActivity.
        assertTrue(welcome.isFinishing());
        next(welcome, MainActivity.class);
        MeHomepageVOInfo me = call(MeHomepageVOInfo.class, cb -> HomepageApi.getMe(cb));
        assertEquals("success", me.getStatus());
        assertEquals("Eve", me.getData().getNickname());
    }

    /**
     * Logs out from settings. It checks that both screens finish, the uid and login info are
     * cleared, and the backend no longer accepts the session.
     */
    @Test
    public void logOutFromSettings() throws Exception {
        logIn(signUp("13900000007", "secret7", "Gus"));
        MainActivity main = launch(MainActivity.class);
        SettingActivity setting = settingsOf(main);
        setting.findViewById(R.id.exit_logining).performClick();
        next(setting, WelComeActivity.class);
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertEquals(0, PrefsHelper.getUid());
        assertNull(PrefsHelper.getLoginInfo());
        // getMe not succeeding shows that the server side of the session ended too, not only the
        // local data.
        assertFalse("success".equals(call(MeHomepageVOInfo.class, cb -> HomepageApi.getMe(cb)).getStatus()));
    }

    /**
     * Without a saved password, logging out first asks for one. Saving it completes the log-out,
     * and that password then logs in.
     */
    @Test
    public void logOutWithoutAPasswordAsksForOneFirst() throws Exception {
        logIn(signUp("13900000008", "secret8", "Hal"));
        // Clears the flag that logIn set, so the app treats the account as having no password.
        PrefsHelper.setSettedPassword(false);
        SettingActivity setting = settingsOf(launch(MainActivity.class));
        setting.findViewById(R.id.exit_logining).performClick();
        SettingNewPasswordActivity ask = next(setting, SettingNewPasswordActivity.class);
        // Save stays disabled until a password is typed.
        assertFalse(ask.findViewById(R.id.btn_save).isEnabled());
        type(ask.getWindow().getDecorView(), R.id.et_new_password, "chosen8");
        ask.findViewById(R.id.btn_save).performClick();
        waitFor("the log out", () -> shadowOf(ask).peekNextStartedActivity() != null);
        next(ask, WelComeActivity.class);
        assertTrue(setting.isFinishing());
        assertEquals(0, PrefsHelper.getUid());
        assertEquals("success", call(LoginVOInfo.class, cb -> AccountApi.login("13900000008", "chosen8", cb)).getStatus());
    }

    /**
     * Goes from the Mine tab to personal data to the change-password screen. A wrong old password
     * is refused and the screen stays open; the right one changes it. Afterwards, only the new
     * password logs in.
     */
    @Test
    public void changePasswordThenTheNewOneLogsIn() throws Exception {
        logIn(signUp("13900000010", "secret10", "Ivy"));
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_mine).performClick();
        waitFor("the own page", () -> screen(main).contains("Ivy"));
        main.findViewById(R.id.personal_function_usericon).performClick();
        PersonalDataActivity data = next(main, PersonalDataActivity.class);
        idle();
        RecyclerView rows = (RecyclerView) data.findViewById(R.id.personal_data_info_list);
        // getChildAt counts the rows currently attached, from 0: row 1 shows the phone number and
        // clicking row 2 opens the password change.
        assertEquals("13900000010", text(rows.getChildAt(1), R.id.more_personal_info_item_text));
        rows.getChildAt(2).performClick();
        ChangePassWordActivity change = next(data, ChangePassWordActivity.class);
        // With the old field still empty and only five letters in the new one, save stays
        // disabled.
        type(change.getWindow().getDecorView(), R.id.et_new_password, "short");
        assertFalse(change.findViewById(R.id.btn_save).isEnabled());
        type(change.getWindow().getDecorView(), R.id.et_old_password, "wrong10");
        type(change.getWindow().getDecorView(), R.id.et_new_password, "better10");
        change.findViewById(R.id.btn_save).performClick();
        waitFor("the refusal", () -> "原密码不正确".equals(toast()));
        // A refused change keeps the screen open for another try.
        assertFalse(change.isFinishing());

        type(change.getWindow().getDecorView(), R.id.et_old_password, "secret10");
        change.findViewById(R.id.btn_save).performClick();
        waitFor("the change", () -> "密码修改成功".equals(toast()));
        assertTrue(change.isFinishing());
        assertEquals("success", call(LoginVOInfo.class, cb -> AccountApi.login("13900000010", "better10", cb)).getStatus());
        // The old password must fail afterwards, which shows it was replaced.
        assertFalse("success".equals(call(LoginVOInfo.class, cb -> AccountApi.login("13900000010", "secret10", cb)).getStatus()));
    }

    /** The Mine tab, then its settings row. */
    private static SettingActivity settingsOf(MainActivity main) throws Exception {
        main.findViewById(R.id.btn_mine).performClick();
        // waitFor repeats the lookup, because the row is not in the window right after the tab
        // click, and findViewById returns null until it is.
        waitFor("the settings row", () -> main.findViewById(R.id.personal_self_setting) != null);
        main.findViewById(R.id.personal_self_setting).performClick();
        return next(main, SettingActivity.class);
    }

    /**
     * Three refusals on the reset screen: an unknown number, a second code request too soon, and a
     * wrong code. Then back returns to the login form, and a quick double tap on the link must
     * still end on the number step.
     */
    @Test
    public void forgotPasswordRefusesAnUnknownNumberACodeTooSoonAndAWrongCode() throws Exception {
        signUp("13900000011", "secret11", "Jo");
        LoginActivity login = launch(LoginActivity.class);
        find(login.getWindow().getDecorView(), LoginView.class).findViewById(R.id.txt_forgot_password).performClick();
        idle();
        View forgot = login.findViewById(R.id.layout_check_phone_number);
        type(forgot, R.id.et_phone_number, "13900000012");
        forgot.findViewById(R.id.txt_get_code).performClick();
        waitFor("the refusal", () -> "该手机号未注册".equals(toast()));
        // An unregistered number leaves the code button enabled.
        assertTrue(forgot.findViewById(R.id.txt_get_code).isEnabled());

        call(cb -> ForgotPasswordApi.getSecurityCode("13900000011", cb));
        type(forgot, R.id.et_phone_number, "13900000011");
        forgot.findViewById(R.id.txt_get_code).performClick();
        waitFor("the refusal", () -> "验证码已发送，请稍后再试".equals(toast()));
        // Even after the too-soon refusal, the button becomes disabled as the countdown starts.
        waitFor("the countdown", () -> !forgot.findViewById(R.id.txt_get_code).isEnabled());

        type(forgot, R.id.et_code, "000000");
        forgot.findViewById(R.id.btn_next).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertTrue(forgot.isShown());
        // A wrong code keeps the number step shown and the reset step hidden.
        assertFalse(login.findViewById(R.id.layout_reset_password).isShown());

        login.findViewById(R.id.img_common_back).performClick();
        idle();
        assertTrue(find(login.getWindow().getDecorView(), LoginView.class).isShown());

        // a quick second tap on the link, before the screen has changed
        View link = find(login.getWindow().getDecorView(), LoginView.class).findViewById(R.id.txt_forgot_password);
        link.performClick();
        link.performClick();
        idle();
        // Two taps in a row must still end with the number step showing.
        assertTrue(login.findViewById(R.id.layout_check_phone_number).isShown());
    }

    /**
     * Runs everything already queued on the main looper and returns; it does not wait for work on
     * other threads, which is why network steps use waitFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the latest toast's text. A toast with a custom view is read from its tv_content
     * child; when there is no toast, or the toast has no view, ShadowToast's text is returned
     * instead.
     */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return text(toast.getView(), R.id.tv_content);
    }

    /**
     * A missing id makes getText throw a NullPointerException, and a view that is not a TextView
     * makes the cast throw a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, so no key events are sent, but TextWatchers on the field still see
     * the change.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search that returns root if it matches, otherwise the first match among the
     * children in child order, or null if there is none. Hidden views are searched too.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
