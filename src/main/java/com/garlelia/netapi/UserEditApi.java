/*
 * Client calls that edit a user's profile. Each posts a form body, or for the avatar a multipart
 * body, to baseUrl plus a /user/edit path and queues it on the shared HttpClient with the caller's
 * callback. The seven update calls from skill to edu also send the uid as decimal text, while
 * updatePrivacy and the edit calls send no uid. State shared across calls is limited to the
 * inherited baseUrl, the HttpClient singleton and the fixed PNG media type.
 */
package com.garlelia.netapi;

import com.google.gson.Gson;
import com.garlelia.model.Gender;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UserEditApi extends ApiConfig{

    /**
     * Parsed once and reused, so every avatar upload is labelled image/png whatever format the
     * file really has.
     */
    private static final MediaType pngMediaType = MediaType.parse("image/png");

    /**
     * @description 修改用户昵称
     *
     * @param nickname 要修改的昵称
     * @param callback 请求回调
     * */
    public static void editNickname(String nickname, HttpCallback callback) {
        // The nickname is sent as given, and its length or emptiness is not checked here.
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("nickname",nickname);
        Request request = new Request.Builder()
                .url(baseUrl+"/user/edit/nickname.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * @description 修改用户密码
     *
     * @param oldPass 旧密码
     * @param newPass 新密码
     * @param callback 请求回调
     * */
    public static void editPassword(String oldPass,String newPass, HttpCallback callback) {
        // The new password goes under the key password, not new_password. The old one goes under
        // old_password.
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("old_password",oldPass);
        requestBody.add("password",newPass);

        Request request = new Request.Builder()
                .url(baseUrl+"/user/edit/password.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * @description 修改用户个性签名
     *
     * @param sign 新的个性签名
     * @param callback 请求回调
     * */
    public static void editSign(String sign, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("sign",sign);
        Request request = new Request.Builder()
                .url(baseUrl+"/user/edit/sign.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * @description 修改用户性别
     *
     * @param gender 用户性别
     * @param callback 请求回调
     * */
    public static void editGender(Gender gender, HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        // gender must be non-null, because its toString() text is what gets sent.
        requestBody.add("gender",gender.toString());
        Request request = new Request.Builder()
                .url(baseUrl+"/user/edit/gender.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * @description 修改用户生日
     *
     * @param birth 用户生日
     * @param callback 请求回调
     * */
    public static void editBirth(String birth, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        // birth is sent exactly as given, and no date format is imposed or checked here.
        requestBody.add("birth",birth);

        Request request = new Request.Builder()
                .url(baseUrl+"/user/edit/birth.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * @description 修改用户头像
     *
     * @param picPath 新的用户头像路径
     * @param callback 请求回调
     * */
    public static void editAvatar(String picPath, HttpCallback callback) {
        // The path is not checked for existence here. The File is only wrapped, and OkHttp reads
        // its bytes when it writes the request body.
        File pic = new File(picPath);
        // The part is named avatar and always carries the file name user_icon.png, whatever the
        // local file is called.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("avatar", "user_icon.png", RequestBody.create(pngMediaType, pic))
                .build();

        Request request = new Request.Builder()
                .url(baseUrl+"/user/edit/avatar.do")
                .post(body)
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    public static void updateSkill(long uid,String skill, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        // uid is sent as decimal text, so 1024 becomes "1024". The same uid-plus-one-field shape
        // repeats in the update calls below.
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("skill",skill);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updateSkill.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }
    public static void updateBusiness(long uid,String business, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("business",business);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updateBusiness.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void updateLocus(long uid,String locus, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("locus",locus);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updateLocus.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void updateHometown(long uid,String hometown, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("hometown",hometown);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updateHometown.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }
    /**
     * shop, work and edu are each sent here as one string, while PrivacyVO holds them as lists of
     * strings. The caller therefore decides how a list becomes this text.
     */
    public static void updateShop(long uid,String shop, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("shop",shop);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updateShop.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void updateWork(long uid,String work, HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("work",work);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updateWork.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void updateEdu(long uid,String edu, HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("edu",edu);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updateEdu.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Only the privacy string is sent, with no uid, unlike the update calls above.
     */
    public static void updatePrivacy(String privacy, HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("privacy",privacy);

        Request request = new Request.Builder()
                .url(baseUrl + "/user/edit/updatePrivacy.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }
}
