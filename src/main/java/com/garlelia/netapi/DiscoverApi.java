/*
 * Wraps the discovery, contact and invitation endpoints. Each method builds a request from baseUrl
 * plus a fixed path and queues it on the shared HttpClient. Calls therefore return immediately,
 * and answers arrive through HttpCallback. Methods without parameters send GET requests; the rest
 * post form fields, with numeric values turned into decimal text. uploadContacts is the only call
 * that carries structured data, which Gson turns into a JSON string inside a single form field.
 */
package com.garlelia.netapi;

import com.google.gson.Gson;
import com.garlelia.model.ContactsForm;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class DiscoverApi extends ApiConfig {

    /**
     * Has no form body, so OkHttp sends it as a GET. getDiscoverIndex2 does the same against a
     * second path.
     */
    public static void getDiscoverIndex(HttpCallback callback) {

        Request request = new Request.Builder()
                .url(baseUrl + "/discover/index.do")
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void getDiscoverIndex2(HttpCallback callback) {

        Request request = new Request.Builder()
                .url(baseUrl + "/discover/index2.do")
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * start and size go out exactly as given, so start 20 with size 10 sends "20" and "10". No
     * range checks happen here.
     */
    public static void listFriends(int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/friends.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Sends no user identifier, unlike listContacts2, which adds a sessUid field.
     */
    public static void listContacts(int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/contacts.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Forwards contacts_id as the caller's string, with no conversion.
     */
    public static void inviteContact(String contacts_id, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("contacts_id", contacts_id);
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/invite.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void listKnownUsers(int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/knowUser.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Takes no input and issues a GET.
     */
    public static void getInviteCode(HttpCallback callback) {

        Request request = new Request.Builder()
                .url(baseUrl + "/discover/inviteCode.do")
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * 忽略一个用户的推荐
     * @param uid
     * @param callback
     */
    public static void ignoreRecommendUser(long uid, HttpCallback callback) {
        // uid is converted with String.valueOf, so 12345 goes out as "12345".
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("uid", String.valueOf(uid));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/ignoreRecommendUser.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
    /**
     * 上传用户手机通讯录联系人信息
     * @param md5sum
     * @param contacts
     * @param callback
     */
    public static void uploadContacts(String md5sum, List<ContactsForm> contacts, HttpCallback callback) {
    	// A new Gson instance serializes the whole list. The ContactsForm entries become one JSON
    	// array string in the contacts field, sent together with md5sum.
    	Gson gson = new Gson();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("md5sum", md5sum);
        formBuilder.add("contacts", gson.toJson(contacts));
        Request request = new Request.Builder()
                .url(baseUrl + "/contacts/upload.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
    /**
     * 获取用户手机通讯录联系人信息MD5sum
     * @param callback
     */
    public static void getContactsMd5sum(HttpCallback callback) {
        // A parameterless GET, unlike the upload call, which posts.
        Request request = new Request.Builder()
                .url(baseUrl + "/contacts/getMd5sum.do")
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Sends keyword verbatim, alongside start and size as text fields.
     */
    public static void searchDiscover(String keyword, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("keyword", keyword);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/search.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }


    /**
     * Sends the uid under the field name sessUid rather than uid. listKnownUsers2 and getSameInfo
     * use the same naming.
     */
    public static void listContacts2(long uid, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("sessUid", String.valueOf(uid));
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/contacts2.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void listKnownUsers2(long uid, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("sessUid", String.valueOf(uid));
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/knowuser2.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
    /**
     * Posts five fields. info and type pass through as given, while uid, start and size become
     * decimal text, so uid 7 goes out as sessUid "7".
     */
    public static void getSameInfo(long uid, String info, String type, int start, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("sessUid", String.valueOf(uid));
        formBuilder.add("info", info);
        formBuilder.add("type", type);
        formBuilder.add("start", String.valueOf(start));
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/discover/getSameInfo.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

}
