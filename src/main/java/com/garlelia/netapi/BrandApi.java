/*
 * Sends brand and commodity requests asynchronously and reports results through the supplied
 * HttpCallback. Each method joins baseUrl with a fixed path, builds a request and hands it to the
 * shared HttpClient singleton. The method returns at once, and success or failure arrives later on
 * OkHttp's callback thread.
 */
package com.garlelia.netapi;

import okhttp3.FormBody;
import okhttp3.Request;

public class BrandApi extends ApiConfig {

    /**
     * Has no body, so the request goes out as a GET.
     */
    public static void listBrands(HttpCallback callback) {

        Request request = new Request.Builder()
                .url(baseUrl + "/brand/list.do")
                .build();

        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Sends the name unchanged as the only form field of a POST.
     */
    public static void addBrand(String name, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("name", name);
        Request request = new Request.Builder()
                .url(baseUrl + "/brand/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * size is sent as decimal text, so 20 becomes "20". searchCommodities builds the same form
     * against a commodity path.
     */
    public static void searchBrands(String keyword, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("keyword", keyword);
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/brand/search.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    /**
     * Posts to the commodity path, not a brand path, although the form has the same shape as
     * addBrand.
     */
    public static void addCommodity(String name, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("name", name);
        Request request = new Request.Builder()
                .url(baseUrl + "/commodity/add.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }

    public static void searchCommodities(String keyword, int size, HttpCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("keyword", keyword);
        formBuilder.add("size", String.valueOf(size));
        Request request = new Request.Builder()
                .url(baseUrl + "/commodity/search.do")
                .post(formBuilder.build())
                .build();
        HttpClient.getInstance().enqueue(request, callback);
    }
}
