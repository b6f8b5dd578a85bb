/*
 * Sends share, picture, hide and favorite requests. Each method builds a request from baseUrl plus
 * a path and queues it on the shared HttpClient. It returns at once, and results are delivered
 * through HttpCallback. Most calls post small forms; addShare serializes pictures to JSON with
 * Gson, and uploadPicture posts a multipart body that holds the file. Several methods are aliases
 * that forward to another method, so they produce identical requests.
 */
package com.garlelia.netapi;

import com.google.gson.Gson;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ShareApi extends ApiConfig {
    /**
     * Static and shared by every caller. uploadPicture appends each File it sends, and nothing in
     * this class removes entries.
     */
    public static ArrayList<File> uploadedFiles = new ArrayList<>();

    public static void hideShare(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/hide/share.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Receives the user id as a string and sends it unconverted under the field name uid.
     */
    public static void hideUser(String user_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", user_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/hide/user.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void addShare(String content, SharePrivilege privilege, List<Picture> pictures, String tag, HttpCallback callback) {
        // privilege must be non-null, since its toString result is sent. pictures become one JSON
        // array string in the picture field.
        Gson gson = new Gson();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("content", content);
        formBuilder.add("privilege", privilege.toString());
        formBuilder.add("picture", gson.toJson(pictures));
        // tag is optional: a null or empty value leaves the field out of the form instead of
        // sending it blank.
        if (tag != null && !tag.isEmpty())
            formBuilder.add("tag", tag);
        Request request = new Request.Builder()
                .url(baseUrl + "/share/add2.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void uploadPicture(String path, String filename, int width, int height, HttpCallback callback) {
        // The file part is declared as image/png whatever its real format, and filename is the
        // name that part reports. width and height go out as decimal text, so 640 by 480 becomes
        // "640" and "480".
        File file = new File(path);
        uploadedFiles.add(file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("width", String.valueOf(width))
                .addFormDataPart("height", String.valueOf(height))
                .addFormDataPart("picture", filename, RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        Request request = new Request.Builder()
                .url(baseUrl + "/share/upload.do")
                .post(requestBody)
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Pages a user's shares by uid, start and size. getUserShares forwards here unchanged.
     */
    public static void listShares(long uid, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/share/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void deleteShare(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/share/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Posts share_id only; deleteShare sends the same form to a different path.
     */
    public static void getShare(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/share/get.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 发现页的热门心得
     */
    public static void getHotShares(int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/share/hot.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 更多热门心得
     */
    public static void getHotShareList(int start, int size, HttpCallback callback) {
        // Forwards to getHotShares, so both names issue the same request to the same path.
        getHotShares(start, size, callback);
    }

    public static void getUserShares(long uid, int start, int size, HttpCallback callback) {
        // Forwards to listShares with identical arguments.
        listShares(uid, start, size, callback);
    }

    public static void addFavorite(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/favorite/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Mirrors addFavorite, sending the same single field to the delete path.
     */
    public static void removeFavorite(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/favorite/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 收藏心得
     */
    public static void addCollect(String share_id, HttpCallback callback) {
        // Forwards to addFavorite, so collecting and favoriting hit the same path.
        addFavorite(share_id, callback);
    }

    /**
     * 自己收藏的心得
     */
    public static void listFavorites(int start, int size, HttpCallback callback) {
        // Sends no user id, only start and size as decimal text.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/favorite/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
