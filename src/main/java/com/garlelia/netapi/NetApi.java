/*
 * deleteShare only forwards its arguments to ShareApi.deleteShare.
 */
package com.garlelia.netapi;

public class NetApi extends ApiConfig {

    public static void deleteShare(String share_id, HttpCallback callback) {
        ShareApi.deleteShare(share_id, callback);
    }
}
