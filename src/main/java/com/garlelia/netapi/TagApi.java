/*
 * Each tag endpoint under baseUrl has one static method that builds the request and hands it, with
 * the caller's callback, to HttpClient.getInstance(). Every method except listRichTags sends a
 * form POST; listRichTags sends a GET with no body. The paged calls send start and size as decimal
 * text. addCollectTag and deleteCollectTag pair with /tag/follow.do and /tag/unfollow.do.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class TagApi extends ApiConfig {

    /**
     * Posts the tag name to /tag/follow.do; addCollectTag reuses this method, so any change here
     * changes both calls.
     */
    public static void followTag(String tag, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("tag", tag);
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/follow.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * start and size are sent unchanged, so start 20 and size 10 become "20" and "10"; no range
     * check happens here.
     */
    public static void listTags(int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 某个用户关注的标签
     */
    public static void listUserTags(long uid, int start, int size, HttpCallback callback) {
        // Uses the same paging fields as listTags, with the target user's uid first, also sent as
        // decimal text.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/userList.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Posts to /tag/add.do, an endpoint separate from the follow call.
     */
    public static void addTag(String tag, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("tag", tag);
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 关注（收藏）一个标签
     */
    public static void addCollectTag(String tag, HttpCallback callback) {
        // Uses the same endpoint and form as followTag, so a collect and a follow are the same
        // request.
        followTag(tag, callback);
    }

    /**
     * 取消关注一个标签
     */
    public static void deleteCollectTag(String tag, HttpCallback callback) {
        // The counterpart of followTag: the same single tag field, posted to /tag/unfollow.do.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("tag", tag);
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/unfollow.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void searchTags(String keyword, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Uses the same paging fields as listTags, plus the keyword.
        formBuilder.add("keyword", keyword);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/search.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 推荐标签和自己常用的标签
     */
    public static void listRichTags(HttpCallback callback) {

        // There is no post() call, so OkHttp's builder defaults to GET and the request carries no
        // parameters.
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/rich.do")
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 标签下最热的心得
     */
    public static void listRichShares(String tag, int start, int size, HttpCallback callback) {
        // listRichShares, listNewShares and listMasters build the same tag, start and size form
        // and differ only in the endpoint path.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("tag", tag);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/richShares.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 标签下最新的心得
     */
    public static void listNewShares(String tag, int start, int size, HttpCallback callback) {
        // Only the path differs from listRichShares: /tag/newShares.do.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("tag", tag);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/newShares.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 标签下的达人
     */
    public static void listMasters(String tag, int start, int size, HttpCallback callback) {
        // Uses the same form as listRichShares, sent to /tag/masters.do.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("tag", tag);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/tag/masters.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
