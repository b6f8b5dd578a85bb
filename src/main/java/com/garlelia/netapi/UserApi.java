/*
 * Static wrappers for the user endpoints under baseUrl. fetchPreferences is a GET without
 * parameters and the rest build form POSTs; each request goes, with the caller's callback, to
 * HttpClient.getInstance(). The short register overload passes its arguments on to the full one.
 */
package com.garlelia.netapi;

import com.google.gson.Gson;
import com.garlelia.model.Gender;
import com.garlelia.vo.PreferenceVO;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class UserApi extends ApiConfig {

    /**
     * 注册时可选的兴趣标签
     */
    public static void fetchPreferences(HttpCallback callback) {

        // There is no post() call, so this is a GET without parameters.
        Request request = new Request.Builder()
                .url(baseUrl + "/user/preferences.do")
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void register(String passport, String password, String security_code, String nickname,
                                String avatar, Gender gender, String birth, HttpCallback callback) {
        // Passes null for preferences, sign and invite_code, so none of those three fields is
        // sent.
        register(passport, password, security_code, nickname, avatar, gender, birth, null, null, null, callback);
    }

    /**
     * 注册并登录
     * @param preferences 选中的兴趣标签
     * @param sign 个性签名
     * @param invite_code 邀请码
     */
    public static void register(String passport, String password, String security_code, String nickname,
                                String avatar, Gender gender, String birth, List<PreferenceVO> preferences,
                                String sign, String invite_code, HttpCallback callback) {
        // A new Gson is created on each call and used only to turn the preference list into a JSON
        // string.
        Gson gson = new Gson();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("passport", passport);
        formBuilder.add("password", password);
        formBuilder.add("security_code", security_code);
        formBuilder.add("nickname", nickname);
        // avatar, birth, preference, sign and invite_code are optional: each is added only when
        // present, so an absent value leaves its key out of the form.
        if (avatar != null)
            formBuilder.add("avatar", avatar);
        // Gender is an enum that does not define its own toString, so this sends the constant
        // name, such as "FEMALE".
        formBuilder.add("gender", gender.toString());
        // An empty birth string is treated the same as null and left out.
        if (birth != null && !birth.isEmpty())
            formBuilder.add("birth", birth);
        if (preferences != null)
            formBuilder.add("preference", gson.toJson(preferences));
        if (sign != null)
            formBuilder.add("sign", sign);
        if (invite_code != null)
            formBuilder.add("invite_code", invite_code);
        Request request = new Request.Builder()
                .url(baseUrl + "/user/register.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 资料选项：region、business、skill
     */
    public static void getStaticData(String type, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("type", type);
        Request request = new Request.Builder()
                .url(baseUrl + "/user/staticData.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 资料联想：type为shop、work、edu
     */
    public static void searchInfo(String type, String keyword, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("type", type);
        formBuilder.add("keyword", keyword);
        // The paging values go out as decimal text alongside type and keyword.
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/user/searchInfo.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
