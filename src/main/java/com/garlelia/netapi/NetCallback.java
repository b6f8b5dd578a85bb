/*
 * Adapts HttpCallback to typed callbacks: the body is parsed with Gson into T, and an error string
 * becomes an IOException. The default methods pass null for the request and the response.
 */
package com.garlelia.netapi;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回内容解析成T的回调
 */
public interface NetCallback<T> extends HttpCallback {

    void onSuccess(Request request, Response response, T vo);

    void onFailed(Request request, IOException e);

    @Override
    default void onSuccess(Object body) {
        Type type = Object.class;
        // T is read from the NetCallback<...> interface that the implementing class declares
        // directly; a class that gets NetCallback only through a superclass matches nothing, so
        // Gson parses into Object and yields maps, lists or primitives.
        for (Type t : getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == NetCallback.class) {
                type = ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        T vo = new Gson().fromJson(body.toString(), type);
        onSuccess(null, null, vo);
    }

    @Override
    default void onError(String err) {
        onFailed(null, new IOException(err));
    }
}
