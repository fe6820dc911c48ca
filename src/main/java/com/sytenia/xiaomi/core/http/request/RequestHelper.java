/*
 * Posts any object as a json body asynchronously through one OkHttpClient held by a singleton, so
 * all requests share its connection pool and threads.
 */
package com.sytenia.xiaomi.core.http.request;

import com.google.gson.Gson;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 描述:网络请求
 */
public final class RequestHelper {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static final RequestHelper INSTANCE = new RequestHelper();

    private final OkHttpClient client = new OkHttpClient();

    private RequestHelper() {
    }

    public static RequestHelper getInstance() {
        return INSTANCE;
    }

    /** 以 json 形式异步 POST 请求体 */
    public void executePostRequest(String url, Object bean, Callback callback) {
        // A default Gson per call, so null fields are dropped from the body.
        RequestBody body = RequestBody.create(new Gson().toJson(bean), JSON);
        Request request = new Request.Builder().url(url).post(body).build();
        // Returns at once; OkHttp runs the callback on its own background thread, not the main
        // thread.
        client.newCall(request).enqueue(callback);
    }
}
