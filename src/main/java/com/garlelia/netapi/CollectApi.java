/*
 * collect only forwards the share id and callback to ShareApi.addFavorite, so both calls end in
 * the same request.
 */
package com.garlelia.netapi;

public class CollectApi extends ApiConfig {

    /**
     * 收藏心得
     */
    public static void collect(String share_id, HttpCallback callback) {
        ShareApi.addFavorite(share_id, callback);
    }
}
