/*
 * Client calls for the treasure and inventory endpoints of the server. Each is a static method
 * that fills an OkHttp form body, posts it to the inherited baseUrl plus a fixed path, and hands
 * the request to the shared HttpClient instance with the caller's callback. No method waits for
 * the server or returns a result. List arguments are turned into JSON array text with Gson, so
 * each list reaches the server as one form field. The code here shares no state beyond baseUrl and
 * the HttpClient singleton, and imposes no calling order.
 */
package com.garlelia.netapi;

import com.google.gson.Gson;
import com.garlelia.model.CurrencyType;
import com.garlelia.model.SharePrivilege;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class TreasureInventoryApi extends ApiConfig{

    /**
     * @description 添加好物
     *
     * @param name 物品名字
     * @param content 物品内容，原因
     * @param currency 物品价格的货币
     * @param price 物品价格
     * @param imageList 物品图片url列表
     * @param callback 请求回调
     * */
    public static void addTreasure(String name,String content, CurrencyType currency
            ,double price,List<String> imageList,HttpCallback callback) {
        // currency must be non-null because its toString() text is sent. price goes through
        // String.valueOf, so 12 becomes "12.0" and 10000000 becomes "1.0E7". imageList is sent as
        // JSON text, so a list of a.png and b.png becomes ["a.png","b.png"].
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("name",name);
        requestBody.add("content",content);
        requestBody.add("currency",currency.toString());
        requestBody.add("price",String.valueOf(price));
        requestBody.add("picture",mGson.toJson(imageList));

        Request request = new Request.Builder()
                .url(baseUrl+"/treasure/add.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }
    /**
     * Builds the same fields with the same encoding as addTreasure, plus share_id, and posts them
     * to /treasure/append.do instead.
     */
    public static void appendTreasure(String shareId,String name,String content, CurrencyType currency
            ,double price,List<String> imageList,HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("share_id",shareId);
        requestBody.add("name",name);
        requestBody.add("content",content);
        requestBody.add("currency",currency.toString());
        requestBody.add("price",String.valueOf(price));
        requestBody.add("picture",mGson.toJson(imageList));

        Request request = new Request.Builder()
                .url(baseUrl+"/treasure/append.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * Unlike the other treasure calls, the id list arrives already serialized: treasure_ids_json
     * is posted unchanged as treasure_id, and inventory_id is posted under the key share_id. No
     * Gson conversion happens here, so the server receives exactly the text the caller built.
     */
    public static void uploadTreasure(String inventory_id,String treasure_ids_json, HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("share_id",inventory_id);
        requestBody.add("treasure_id",treasure_ids_json);

        Request request = new Request.Builder()
                .url(baseUrl+"/treasure/upload.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * Unlike addTreasure, currency is a plain String and is sent as given, so the caller decides
     * its text. price and imageList are encoded the same way as in addTreasure.
     */
    public static void updateTreasure(String treasureId,String name,String content,String currency,double price,List<String> imageList,HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("treasure_id",treasureId);
        requestBody.add("name",name);
        requestBody.add("content",content);
        requestBody.add("currency",currency);
        requestBody.add("price",String.valueOf(price));
        requestBody.add("picture",mGson.toJson(imageList));

        Request request = new Request.Builder()
                .url(baseUrl+"/treasure/update.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * Only the id is sent, and it is not checked for null or emptiness here.
     */
    public static void deleteTreasure(String treasureId,  HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("treasure_id",treasureId);
        Request request = new Request.Builder()
                .url(baseUrl+"/treasure/delete.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * @description 是否持有好物
     *
     * @param treasureId 好物id
     * @param have 是否有
     * */
    public static void updateTreasureHave(String treasureId,boolean have, HttpCallback callback) {
        // have is sent as the text true or false through String.valueOf.
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("treasure_id",treasureId);
        requestBody.add("have",String.valueOf(have));
        Request request = new Request.Builder()
                .url(baseUrl+"/treasure/updateHave.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }
    /**
     * The url is posted as an ordinary form value and is not validated here, apart from the form
     * encoding OkHttp applies.
     */
    public static void crawlTreasure(String url,  HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("url",url);
        Request request = new Request.Builder()
                .url(baseUrl+"/treasure/crawl.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * @description 爱物单列表
     *
     * @param uid 用户id号
     * @param start 分页开始的位置
     * @param size 一页包含的数量
     * @param callback 请求回调
     * */
    public static void listInventory(long uid, int start, int size, HttpCallback callback) {
        // All three numbers are sent as decimal text, so uid 42, start 20 and size 10 give
        // uid=42&start=20&size=10. Zero or negative values pass through unchanged.
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("uid", String.valueOf(uid));
        requestBody.add("start", String.valueOf(start));
        requestBody.add("size", String.valueOf(size));

        Request request = new Request.Builder()
                .url(baseUrl+"/inventory/list2.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * Fetches by share_id with a POST rather than a GET, like every call in this class.
     */
    public static void getInventory(String shareId,  HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("share_id", shareId);

        Request request = new Request.Builder()
                .url(baseUrl+"/inventory/get.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * privilege must be non-null because its toString() text is sent. tag_list and treasure_list
     * each become one JSON array field, tag and treasure_id, so an empty list is sent as [].
     */
    public static void addInventory(String title,String content, SharePrivilege privilege, List<String> tag_list, List<String> treasure_list, HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("title",title);
        requestBody.add("content",content);
        requestBody.add("privilege",privilege.toString());
        requestBody.add("tag",mGson.toJson(tag_list));
        requestBody.add("treasure_id",mGson.toJson(treasure_list));

        Request request = new Request.Builder()
                .url(baseUrl+"/inventory/add.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * Sends the same fields as addInventory plus share_id. Only that extra field and the path
     * differ.
     */
    public static void updateInventory(String shareId,String title,String content, SharePrivilege privilege, List<String> tag_list, List<String> treasure_list, HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("share_id",shareId);
        requestBody.add("title",title);
        requestBody.add("content",content);
        requestBody.add("privilege",privilege.toString());
        requestBody.add("tag",mGson.toJson(tag_list));
        requestBody.add("treasure_id",mGson.toJson(treasure_list));

        Request request = new Request.Builder()
                .url(baseUrl+"/inventory/update.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * Builds a body identical, field for field, to the one in updateInventory and only posts it to
     * /inventory/notice.do. A field change in one of these methods should be checked against the
     * other.
     */
    public static void noticeInventory(String shareId,String title,String content, SharePrivilege privilege, List<String> tag_list, List<String> treasure_list, HttpCallback callback) {
        Gson mGson = new Gson();
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("share_id",shareId);
        requestBody.add("title",title);
        requestBody.add("content",content);
        requestBody.add("privilege",privilege.toString());
        requestBody.add("tag",mGson.toJson(tag_list));
        requestBody.add("treasure_id",mGson.toJson(treasure_list));

        Request request = new Request.Builder()
                .url(baseUrl+"/inventory/notice.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }

    /**
     * The parameter is named share_id here but is sent under the same form key as in getInventory.
     */
    public static void deleteInventory(String share_id,  HttpCallback callback) {
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("share_id", share_id);

        Request request = new Request.Builder()
                .url(baseUrl+"/inventory/delete.do")
                .post(requestBody.build())
                .build();

        HttpClient.getInstance().enqueue(request,callback);
    }
}
