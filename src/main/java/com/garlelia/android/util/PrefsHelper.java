/*
 * Persists login state and assorted app settings in SharedPreferences. Each key opens its own
 * private preferences file with the same name and stores its value under that key. The typed get
 * and put helpers do the storage, and the named accessors fix a key and a default for each
 * setting. saveLoginInfo fans one LoginVOInfo out into a JSON blob plus separate entries, and also
 * pushes the uid into DataManager. Writes use apply, so they reach memory at once and disk
 * asynchronously.
 */
package com.garlelia.android.util;

import android.content.Context;

import com.google.gson.Gson;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.fragment.MineFragment;
import com.garlelia.info.LoginVOInfo;

public class PrefsHelper {
    /**
     * Each key string doubles as a preferences file name, so renaming a key makes the values
     * stored under the old name unreachable.
     */
    private static final String KEY_LOGIN_VO_INFO = "LOGIN_VO_INFO";
    private static final String KEY_SESSION_ID = "SESSION_ID";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_UID = "UID";
    private static final String KEY_FINISHED_UPLOAD_CONTACTS = "FINISHED_UPLOAD_CONTACTS";
    private static final String KEY_NICK_NAME = "NICK_NAME";
    private static final String KEY_NOTIFICATION_START_TIME = "KEY_NOTIFICATION_START_TIME";
    private static final String KEY_NOTIFICATION_DATA = "KEY_NOTIFICATION_DATA";
    //已经设置过密码
    private static final String KEY_SETTED_PASSWORD = "SETTED_PASSWORD";

    private static final String KEY_SHOW_MORE = "SHOW_MORE";

    private static final String KEY_CITY_DATA = "KEY_CITY_DATA";
    private static final String KEY_BUSSINESS_DATA = "KEY_BUSSINESS_DATA";
    private static final String KEY_SKILL_DATA = "KEY_SKILL_DATA";

    private static final String KEY_DEFAULT_USER_BG_INDEX = "KEY_DEFAULT_USER_BG_INDEX";

    private static final String KEY_INTEREST_USER_CLOSE_TIME = "KEY_INTEREST_USER_CLOSE_TIME";

    private static final String KEY_INTEREST_TAG_CLOSE_TIME = "KEY_INTEREST_TAG_CLOSE_TIME";

    private static final String KEY_SHOW_LONG_PROMET = "KEY_SHOW_LONG_PROMET";

    /**
     * Captured once when the class is first used, so GrassApplication.getAppContext must already
     * return a context by then. The int and long helpers always use this field, while the string
     * and boolean helpers take a context argument.
     */
    private static Context context = GrassApplication.getAppContext();

    private static Gson gson = new Gson();

    /**
     * Reads from the file named by key and returns defaultValue when nothing is stored.
     */
    public static String getStringPref(String key, String defaultValue, Context context) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Passing null as value removes the entry. clearLoginInfo relies on this, so the matching
     * getters fall back to their defaults afterwards.
     */
    public static void putStringPref(String key, String value, Context context) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putBooleanPref(String key, boolean value, Context context) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPref(String key, boolean defaultValue, Context context) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putIntPref(String key, int value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getIntPref(String key, int defaultValue) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putLongPref(String key, long value) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static long getLongPref(String key, long defaultValue) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }


    /**
     * info and info.getData() must be non-null. The whole object is stored as JSON for
     * getLoginInfo, and the session id, token, uid and nickname are also stored under their own
     * keys for direct reads.
     */
    public static void saveLoginInfo(LoginVOInfo info) {
        putStringPref(KEY_LOGIN_VO_INFO, gson.toJson(info, LoginVOInfo.class), context);
        setSessionId(info.getData().getSession_id());
        setToken(info.getData().getToken());
        setUid(info.getData().getUid());
        DataManager.getInstance().setUserId(info.getData().getUid());
        setNickName(info.getData().getNickname());
    }

    /**
     * Removes the JSON blob, session id and token, and stores 0 as the uid, which is the same
     * value getUid returns when no uid is saved.
     */
    public static void clearLoginInfo() {
        putStringPref(KEY_LOGIN_VO_INFO, null, context);
        setSessionId(null);
        setToken(null);
        setUid(0);
    }

    /**
     * Returns null when nothing is stored or when the stored JSON cannot be parsed into
     * LoginVOInfo; parse errors are printed and swallowed.
     */
    public static LoginVOInfo getLoginInfo() {

        LoginVOInfo info = null;
        try {
            info = gson.fromJson(getStringPref(KEY_LOGIN_VO_INFO, null, context), LoginVOInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static void setSessionId(String sessionId) {
        putStringPref(KEY_SESSION_ID, sessionId, context);
    }

    public static String getSessionId() {
        return getStringPref(KEY_SESSION_ID, null, context);
    }

    public static void setToken(String token) {
        putStringPref(KEY_TOKEN, token, context);
    }

    public static String getToken() {
        return getStringPref(KEY_TOKEN, null, context);
    }

    public static void setNickName(String nickName) {
        putStringPref(KEY_NICK_NAME, nickName, context);
    }

    /**
     * Defaults to an empty string, whereas the session id and token default to null.
     */
    public static String getNickName() {
        return getStringPref(KEY_NICK_NAME, "", context);
    }


    public static void setUid(long uid) {
        putLongPref(KEY_UID, uid);
    }

    public static long getUid() {
        return getLongPref(KEY_UID, 0);
    }


    public static void setFinishedUploadContacts(boolean finishedUploadContacts) {

        putBooleanPref(KEY_FINISHED_UPLOAD_CONTACTS, finishedUploadContacts, context);
    }

    public static boolean isFinishedUploadContacts() {
        return getBooleanPref(KEY_FINISHED_UPLOAD_CONTACTS, false, context);
    }

    /**
     * A stored 0 counts as unset. The first call stores and returns the current time, and later
     * calls return that same value until setNotificationStartTime replaces it.
     */
    public static long getNotificationStartTime() {
        long time = getLongPref(KEY_NOTIFICATION_START_TIME, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            putLongPref(KEY_NOTIFICATION_START_TIME, time);
        }
        return time;
    }

    public static void setNotificationStartTime(long time) {

        putLongPref(KEY_NOTIFICATION_START_TIME, time);
    }

    /**
     * These data accessors fetch GrassApplication.getAppContext() on each call instead of using
     * the cached field; a missing value reads as an empty string.
     */
    public static void setNotificationData(String data) {
        putStringPref(KEY_NOTIFICATION_DATA, data, GrassApplication.getAppContext());
    }

    public static String getNotificationData() {
        return getStringPref(KEY_NOTIFICATION_DATA, "", GrassApplication.getAppContext());
    }

    public static void setCityData(String data) {
        putStringPref(KEY_CITY_DATA, data, GrassApplication.getAppContext());
    }

    public static String getCityData() {
        return getStringPref(KEY_CITY_DATA, "", GrassApplication.getAppContext());
    }

    public static void setBusinessData(String data) {
        putStringPref(KEY_BUSSINESS_DATA, data, GrassApplication.getAppContext());
    }

    public static String getBusinessData() {
        return getStringPref(KEY_BUSSINESS_DATA, "", GrassApplication.getAppContext());
    }

    public static void setSkillData(String data) {
        putStringPref(KEY_SKILL_DATA, data, GrassApplication.getAppContext());
    }

    public static String getSkillData() {
        return getStringPref(KEY_SKILL_DATA, "", GrassApplication.getAppContext());
    }

    public static boolean isSettedPassword() {
        return getBooleanPref(KEY_SETTED_PASSWORD, false, context);

    }

    public static void setSettedPassword(boolean isSetted) {
        putBooleanPref(KEY_SETTED_PASSWORD, isSetted, context);
    }

    /**
     * Defaults to true when never set, as isShowLongPromet does.
     */
    public static boolean isShowMore() {
        return getBooleanPref(KEY_SHOW_MORE, true, context);
    }

    public static void setShowMore(boolean isShowMore) {
        putBooleanPref(KEY_SHOW_MORE, isShowMore, context);
    }

    /**
     * Returns 0 when no close time has been recorded; the tag close time below behaves the same
     * way.
     */
    public static long getInterestUserCloseTime() {
        return getLongPref(KEY_INTEREST_USER_CLOSE_TIME, 0);
    }

    public static void setInterestUserCloseTime(long time) {
        putLongPref(KEY_INTEREST_USER_CLOSE_TIME, time);
    }

    public static long getInterestTagCloseTime() {
        return getLongPref(KEY_INTEREST_TAG_CLOSE_TIME, 0);
    }

    public static void setInterestTagCloseTime(long time) {
        putLongPref(KEY_INTEREST_TAG_CLOSE_TIME, time);
    }

    /**
     * -1 marks an unset index. The first call picks a random index in [0,
     * MineFragment.BACKGROUNDS.length) and saves it, so every later call returns the same index.
     * For example, with 5 backgrounds, Math.random() returning 0.63 gives (int) 3.15 = 3.
     */
    public static int getDefaultUserBgIndex() {
        int index = getIntPref(KEY_DEFAULT_USER_BG_INDEX, -1);
        if (index < 0) {
            index = (int) (Math.random() * MineFragment.BACKGROUNDS.length);
            setDefaultUserBgIndex(index);
        }
        return index;
    }

    public static void setDefaultUserBgIndex(int index) {
        putIntPref(KEY_DEFAULT_USER_BG_INDEX, index);
    }

    public static boolean isShowLongPromet() {
        return getBooleanPref(KEY_SHOW_LONG_PROMET, true, context);
    }

    public static void setShowLongPromet(boolean showLongPromet) {
        putBooleanPref(KEY_SHOW_LONG_PROMET, showLongPromet, context);
    }
}
