/*
 * Posts comment and good requests keyed by a share identifier, queuing each on the shared
 * HttpClient so results come back through HttpCallback. The two list methods also carry start and
 * size for paging. The add and delete calls send only their identifying fields and, where needed,
 * content. Numbers are turned into decimal strings before they go into the form.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class CommentGoodApi extends ApiConfig {

    /**
     * start and size pass through as text without checks or adjustment, so start 0 and size 20
     * become the fields "0" and "20".
     */
    public static void listComments(String share_id, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/comment/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
    /**
     * uid is a long sent as its decimal text. content is sent unmodified, so any trimming or
     * length handling has to happen before this call.
     */
    public static void addComment(long uid, String share_id, String content, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        formBuilder.add("share_id", share_id);
        formBuilder.add("content", content);
        Request request = new Request.Builder()
                .url(baseUrl + "/comment/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
    /**
     * Deletes by comment_id alone, while adding a comment needs the user, the share and the
     * content.
     */
    public static void deleteComment(String comment_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("comment_id", comment_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/comment/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void listGoods(String share_id, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/good/list.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
    /**
     * addGood and deleteGood send the same single share_id field and differ only in path.
     */
    public static void addGood(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/good/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
    public static void deleteGood(String share_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("share_id", share_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/good/delete.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
